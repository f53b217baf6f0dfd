/*
 * Holds one guardian's count, level and discovered flag, persisted in SharedPreferences under keys
 * prefixed by the guardian enum's name. It also derives stat maxima from the guardian's base
 * heart, attack and speed scaled by level.
 */
package k344.guardiansnote

import android.content.SharedPreferences
import android.view.View

class GuardianData(
    val guardian: GuardianEnum
) {

    var num = 0
    private val baseLevel = 9
    var level = 1
    var discover = false

    var listView: View? = null

    fun loadData(p: SharedPreferences) {

        // Each stored value falls back to the field's current value, so a missing key keeps the
        // initial value.
        num = p.getInt(guardian.name + "num", num)
        level = p.getInt(guardian.name + "level", level)
        discover = p.getBoolean(guardian.name + "discover", discover)

    }

    fun saveData(e: SharedPreferences.Editor) {

        e.putInt(guardian.name + "num", num)
        e.putInt(guardian.name + "level", level)
        e.putBoolean(guardian.name + "discover", discover)

    }

    fun totalMax():Long{
        return hMax() + aMax() + sMax()
    }
    fun hMax():Long{
        // Integer division by baseLevel 9: heart 90 at level 1 gives 90 + 90 / 9 = 100, and at
        // level 9 the base doubles.
        return guardian.heart + (guardian.heart * level) / baseLevel
    }
    fun aMax():Long{
        return guardian.attack + (guardian.attack * level) / baseLevel
    }
    fun sMax():Long{
        return guardian.speed + (guardian.speed * level) / baseLevel
    }
    /**
     * Same formula as hMax with level + 1, giving the value one level ahead.
     */
    fun nextHMax():Long{
        return guardian.heart + (guardian.heart * (level + 1)) / baseLevel
    }
    fun nextAMax():Long{
        return guardian.attack + (guardian.attack * (level + 1)) / baseLevel
    }
    fun nextSMax():Long{
        return guardian.speed + (guardian.speed * (level + 1)) / baseLevel
    }

}
