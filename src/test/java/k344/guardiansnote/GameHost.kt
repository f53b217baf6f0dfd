package k344.guardiansnote

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

/**
 * The start: Robolectric hosts MainActivity, performs the steps of -Dtaps= and prints each screen.
 * Run with `mvn -B -ntp test -Dtest=GameHost -Dtaps=titleDetail,bottomToHuman,wait:2`.
 */
class GameHost : GameRig() {

    @Test
    fun start() {
        // GameRig stopped BackThread's timer: game time passes only through wait steps.
        ShadowLooper.idleMainLooper()
        show("start")
        for (step in System.getProperty("taps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            when {
                step == "back" -> back()
                step.startsWith("wait:") -> {
                    val seconds = step.removePrefix("wait:").toLong()
                    turns(seconds)
                    tick(seconds * 1000)
                }
                else -> tap(step)
            }
            ShadowLooper.idleMainLooper()
            show(step)
        }
        val log = activity.findViewById<ViewGroup>(R.id.logDetailCenter)
        println("== newest log lines")
        (maxOf(0, log.childCount - 10) until log.childCount).map { log.getChildAt(it) }.forEach { row ->
            println("  " + listOf(R.id.logDetailPartTime, R.id.logDetailPartPosition, R.id.logDetailPartDescription)
                .joinToString(" ") { row.findViewById<TextView>(it).text })
        }
    }

    /** Taps the k-th shown view with the id (name@k, k from 1), on its nearest clickable view at or above it. */
    private fun tap(step: String) {
        val name = step.substringBefore('@')
        val k = step.substringAfter('@', "1").toInt()
        val id = activity.resources.getIdentifier(name, "id", activity.packageName)
        val shown = mutableListOf<View>()
        fun collect(v: View) {
            if (v.id == id && id != 0 && v.isShown) shown.add(v)
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(activity.window.decorView)
        var target: View? = shown.getOrNull(k - 1) ?: return println("!! no shown view $step")
        while (target != null && !target.isClickable) target = target.parent as? View
        target?.performClick() ?: println("!! nothing clickable at $step")
    }

    private fun show(step: String) {
        println("== after $step: window ${data.selectWindow}, popup ${data.selectPopup}")
        println("  top: " + listOf(R.id.topTitle, R.id.topReachFloor, R.id.topMoney).joinToString(" | ") { activity.findViewById<TextView>(it).text })
        // A window may show another's container (the summon fade ends on the summon detail).
        EnumWindow.values().map { it.id }.distinct().filter { activity.findViewById<View>(it).isShown }
            .forEach { println("  window: " + texts(activity.findViewById<View>(it)).joinToString(" | ")) }
        data.selectPopup?.let { println("  popup: " + texts(activity.findViewById<View>(it.id)).joinToString(" | ")) }
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
