/*
 * Holds the changeable state of one enemy kind. loadData and saveData move every field except
 * listView to and from SharedPreferences under keys made of enemy.name plus the field name, so the
 * two methods must keep the same key strings.
 */
package k344.guardiansnote

import android.content.SharedPreferences
import android.view.View

class EnemyData(val enemy: EnumEnemyData) {
    var available = false
    var hNow: Long = 0
    var aNow: Long = 0
    var sNow: Long = 0
    var sStock: Long = 0
    var position: Int = enemy.home
    /**
     * Starts at floor 0, but checkDeath resets it to enemy.home instead.
     */
    var goal: Int = DungeonEnum.Dungeon0.floorMin
    var listView: View? = null

    /**
     * When hNow has dropped to zero or below, this sends position and goal back to enemy.home and
     * reports true.
     */
    fun checkDeath(): Boolean {
        if (this.hNow <= 0) {
            this.position = enemy.home
            this.goal = enemy.home
            return true
        }
        return false
    }

    /**
     * Each read falls back to the field's current value, so missing keys keep the defaults.
     */
    fun loadData(p: SharedPreferences) {
        available = p.getBoolean(enemy.name + "available", available)
        hNow = p.getLong(enemy.name + "hNow", hNow)
        aNow = p.getLong(enemy.name + "aNow", aNow)
        sNow = p.getLong(enemy.name + "sNow", sNow)
        sStock = p.getLong(enemy.name + "sStock", sStock)
        position = p.getInt(enemy.name + "position", position)
        goal = p.getInt(enemy.name + "goal", goal)
    }

    /**
     * Only stages the values on the editor; the caller must still apply or commit.
     */
    fun saveData(e: SharedPreferences.Editor) {
        e.putBoolean(enemy.name + "available", available)
        e.putLong(enemy.name + "hNow", hNow)
        e.putLong(enemy.name + "aNow", aNow)
        e.putLong(enemy.name + "sNow", sNow)
        e.putLong(enemy.name + "sStock", sStock)
        e.putInt(enemy.name + "position", position)
        e.putInt(enemy.name + "goal", goal)
    }
}
