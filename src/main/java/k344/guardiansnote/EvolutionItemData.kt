/*
 * Tracks one evolution item's count and discovered flag, reading and writing both through
 * SharedPreferences under keys built from the item's enum name.
 */
package k344.guardiansnote

import android.content.SharedPreferences

class EvolutionItemData(val evolutionItem: EvolutionItemEnum){
    var num = 0L
    var discover = false
    fun loadData(p : SharedPreferences){
        // A missing key leaves the current value, so a new item stays at 0 and undiscovered.
        num = p.getLong("${evolutionItem.name}num", num)
        discover = p.getBoolean("${evolutionItem.name}discover", discover)
    }
    fun saveData(e: SharedPreferences.Editor){
        e.putLong("${evolutionItem.name}num", num)
        e.putBoolean("${evolutionItem.name}discover", discover)
    }
}
