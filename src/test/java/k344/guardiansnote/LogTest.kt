/*
 * Checks that log entries made by game turns appear in the home log and in the log window one at a
 * time as the window timer ticks, and that either delete button empties both and the log data.
 * hhmm formats a log time the way the rows are expected to show it, using the default zone's raw
 * offset.
 */
package k344.guardiansnote

import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone

class LogTest : GameRig() {

    private val both = listOf(R.id.homeLogCenter, R.id.logDetailCenter)

    private fun rows(c: Int) = activity.findViewById<LinearLayout>(c).childCount

    private fun row(c: Int, i: Int) = listOf(R.id.logDetailPartTime, R.id.logDetailPartPosition, R.id.logDetailPartDescription)
        .map { activity.findViewById<LinearLayout>(c).getChildAt(i).findViewById<TextView>(it).text.toString() }

    private fun hhmm(t: Long) = Instant.ofEpochSecond(t).atOffset(ZoneOffset.ofTotalSeconds(TimeZone.getDefault().rawOffset / 1000))
        .format(DateTimeFormatter.ofPattern("HH:mm"))

    @Test
    fun homeAndLogWindowRevealOneEntryPerTickAndEitherDeleteClearsBoth() {
        goHome()
        hire(HumanEnum.Human1)
        // Thirteen catch-up turns with Human1 hired produce a level-up and a sortie, each followed
        // by a Space entry.
        turns(13)
        val kinds = listOf(EnumLogData.LevelUp, EnumLogData.Space, EnumLogData.Sortie, EnumLogData.Space)
        assertEquals(kinds, data.logSet.map { it.log })
        // queued turns are stamped back in time: the level-up came 12 turns before the sortie
        assertEquals(12L, data.logSet[2].time - data.logSet[0].time)
        tick(100)
        for (c in both) {
            assertEquals(1, rows(c))
            assertEquals(listOf(hhmm(data.logSet[0].time), "Home", "Human 1 reaches level 1."), row(c, 0))
        }
        tick(100)
        // The Space entry fills a row with a blank time and position and a single-space
        // description.
        assertEquals(listOf("", "", " "), row(R.id.homeLogCenter, 1))
        assertEquals(2, rows(R.id.logDetailCenter))
        // Deleting in home also empties the log window and logSet.
        tap(R.id.homeLogDelete)
        assertEquals(listOf(0, 0), both.map { rows(it) })
        assertTrue(data.logSet.isEmpty())

        tap(R.id.homeToLog)
        assertEquals(EnumWindow.LogDetail, data.selectWindow)
        assertTrue(shown(R.id.logDetail))
        hire(HumanEnum.Human2)
        turns(1)
        tick(100)
        for (c in both) assertEquals(listOf(hhmm(data.logSet[0].time), "Home", "Human 2 reaches level 1."), row(c, 0))
        tap(R.id.logDetailLogDelete)
        assertEquals(listOf(0, 0), both.map { rows(it) })
        assertTrue(data.logSet.isEmpty())
    }
}
