/*
 * Holds one human's progress and settings: level, experience, current and added heart, attack and
 * speed, two assigned guardians, and goal and position floors. It persists them to
 * SharedPreferences under keys prefixed by the human enum's name. Enum fields are stored by name
 * and looked up again on load, and the level-up and death checks change this state directly.
 */
package k344.guardiansnote

import android.content.SharedPreferences
import android.view.View

class HumanData(
    val human: HumanEnum
) {
    var available = false
    var levelNow = 0
    var expNow: Long = 0
    var hNow: Long = 0
    var aNow: Long = 0
    var sNow: Long = 0
    var hAdd: Long = 0
    var aAdd: Long = 0
    var sAdd: Long = 0
    var sStock: Long = 0
    val home = DungeonEnum.Dungeon0.floorMax
    var autoSortie = EnumSwitch.On
    var returnHPer = 50
    var right = GuardianEnum.Guardian1
    var left = GuardianEnum.Guardian2
    var goal = home
    var goalTmp = DungeonEnum.Dungeon20.floorMax
    var position = home

    var listView: View? = null

    fun loadData(p: SharedPreferences) {

        available = p.getBoolean(human.name+"available", available)
        levelNow = p.getInt(human.name+"levelNow", levelNow)
        expNow = p.getLong(human.name+"expNow", expNow)
        hNow = p.getLong(human.name+"hNow", hNow)
        aNow = p.getLong(human.name+"aNow", aNow)
        sNow = p.getLong(human.name+"sNow", sNow)
        hAdd = p.getLong(human.name+"hAdd", hAdd)
        aAdd = p.getLong(human.name+"aAdd", aAdd)
        sAdd = p.getLong(human.name+"sAdd", sAdd)
        sStock = p.getLong(human.name+"sStock", sStock)
        // A stored name that matches no EnumSwitch constant makes find return null and the !!
        // throw; a missing key falls back to the current value's name.
        autoSortie = EnumSwitch.values().find{
            it.name == p.getString(human.name+"autoSortie", autoSortie.name)
        }!!
        returnHPer = p.getInt(human.name+"returnHPer", returnHPer)
        right = GuardianEnum.values().find{
            it.name == p.getString(human.name+"right", right.name)
        }!!
        left = GuardianEnum.values().find{
            it.name == p.getString(human.name+"left", left.name)
        }!!
        goal = p.getInt(human.name+"goal", goal)
        goalTmp = p.getInt(human.name+"goalTmp", goalTmp)
        position = p.getInt(human.name+"position", position)

    }

    fun saveData(e: SharedPreferences.Editor) {

        e.putBoolean(human.name+"available", available)
        e.putInt(human.name+"levelNow", levelNow)
        e.putLong(human.name+"expNow", expNow)
        e.putLong(human.name+"hNow", hNow)
        e.putLong(human.name+"aNow", aNow)
        e.putLong(human.name+"sNow", sNow)
        e.putLong(human.name+"hAdd", hAdd)
        e.putLong(human.name+"aAdd", aAdd)
        e.putLong(human.name+"sAdd", sAdd)
        e.putLong(human.name+"sStock", sStock)
        e.putString(human.name+"autoSortie", autoSortie.name)
        e.putInt(human.name+"returnHPer", returnHPer)
        e.putString(human.name+"right", right.name)
        e.putString(human.name+"left", left.name)
        e.putInt(human.name+"goal", goal)
        e.putInt(human.name+"goalTmp", goalTmp)
        e.putInt(human.name+"position", position)

    }

    /**
     * Experience needed grows with the square of levelNow: level 3 needs 3 * 3 * 256 = 2304, and
     * at level 0 it is 0, so any non-negative expNow passes.
     */
    val expMax:Int
        get() = levelNow * levelNow * 256
    /**
     * Raises the level by at most one per call even if expNow covers several thresholds; expNow
     * itself is not reduced, so repeated calls can climb further.
     */
    fun upLevel():Boolean{
        var upper = false
        if(expNow >= expMax){ levelNow++; upper = true }
        return upper
    }

    fun checkDeath():Boolean{
        var death = false
        // Zero or negative heart resets both goal and position to home, and true reports that a
        // death occurred.
        if(hNow <= 0){ goal = home; position = home; death = true }
        return death
    }

}
