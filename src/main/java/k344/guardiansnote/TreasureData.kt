/*
 * Tracks whether one treasure is available and persists that flag under the treasure's name
 * followed by "available".
 */
package k344.guardiansnote

import android.content.SharedPreferences

class TreasureData(val treasure:EnumTreasureData) {

    var available:Boolean = false

    fun loadData(p: SharedPreferences) {
        // Keeps the current value when the key is missing, which is false on a new object.
        available = p.getBoolean(treasure.name+"available", available)
    }

    fun saveData(e: SharedPreferences.Editor) {
        e.putBoolean(treasure.name+"available", available)
    }
}
