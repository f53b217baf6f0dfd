/*
 * Drives a fresh start from the title screen to home in one test: it checks the title labels, the
 * starting money and the looping music, then that the banner shows once the no-ad time counter is
 * lowered, and that the tutorial popup opens after a tick and closes again on back.
 */
package k344.guardiansnote

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : GameRig() {

    @Test
    fun opensOnTitleAndGoesHomeWithTheTutorialOnce() {
        assertEquals(EnumWindow.TitleDetail, data.selectWindow)
        assertTrue(shown(R.id.titleDetail))
        assertEquals(activity.getString(R.string.titleDetail), text(R.id.topTitle))
        assertEquals("Home", text(R.id.topReachFloor))
        assertEquals("100 G", text(R.id.topMoney))
        assertTrue(player(SoundEnum.BGM).isPlaying && player(SoundEnum.BGM).isLooping)

        // The banner shows once the no-ad time, which starts at the first start, has passed.
        data.noAdTime--
        tap(R.id.titleDetail)
        assertTrue(shown(R.id.homeDetail))
        assertTrue(shown(R.id.adView))
        // The tutorial popup is only checked after a tick, not straight after the tap.
        tick()
        assertEquals(PopupEnum.TutorialDetail, data.selectPopup)
        assertTrue(shown(R.id.tutorialDetail))
        // Inside the tutorial popup, its help part is expected to stay hidden.
        assertFalse(activity.findViewById<View>(R.id.tutorialDetail).findViewById<View>(R.id.helpDetailHelp).isShown)
        back()
        tick()
        assertNull(data.selectPopup)
        assertFalse(shown(R.id.tutorialDetail))
    }
}
