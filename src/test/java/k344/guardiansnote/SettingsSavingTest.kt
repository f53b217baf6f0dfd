/*
 * Covers the settings window end to end: volume steps and the player volumes they set, the sort
 * cycle, the help popup, the skip and revival popups with their thresholds, and the saving of
 * progress to preferences. The last test saves through a purchase and a pause, then builds a
 * second MainActivity. That instance must load the same money, counters, human, guardian, item,
 * evolution item and volume levels. Each activity's back is cancelled or checked, so turns from
 * one instance cannot write over the next.
 */
package k344.guardiansnote

import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows

class SettingsSavingTest : GameRig() {

    private fun s(id: Int) = activity.getString(id)

    /**
     * Reads the left-channel volume set on the player behind a sound, through its Robolectric
     * shadow.
     */
    private fun volume(sound: SoundEnum) = Shadows.shadowOf(player(sound)).leftVolume

    @Test
    fun settingsSetVolumesSortHelpSkipAndRevival() {
        goHome()
        tap(R.id.bottomToSetting)
        assertEquals(EnumWindow.SettingDetail, data.selectWindow)
        tap(R.id.settingDetailBgmPlus)
        assertEquals("5", text(R.id.settingDetailBgmTxt))
        // Six minuses from 5 still read 0, so the level stops at 0.
        repeat(6) { tap(R.id.settingDetailBgmMinus) }
        assertEquals("0", text(R.id.settingDetailBgmTxt))
        tap(R.id.settingDetailSeMinus)
        tap(R.id.settingDetailSeMinus)
        tap(R.id.settingDetailSePlus)
        assertEquals("4", text(R.id.settingDetailSeTxt))
        // The player volume is the level over 5: BGM level 0 → 0 and SE level 4 → 0.8.
        assertEquals(0f to 0.8f, volume(SoundEnum.BGM) to volume(SoundEnum.SE))
        // Each tap advances the sort, and the button text shows the new sort's name: H, then Lv,
        // then F.
        val sorts = (1..3).map { tap(R.id.settingDetailSort); text(R.id.settingDetailSort) }
        assertEquals(listOf(SortEnum.H, SortEnum.Lv, SortEnum.F).map { s(it.nameId) }, sorts)
        tap(R.id.settingDetailHelp)
        assertEquals(PopupEnum.HelpDetail, data.selectPopup)
        assertTrue(activity.findViewById<View>(R.id.helpDetail).findViewById<View>(R.id.helpDetailHelp).isShown)
        // With the help popup open, back only closes the popup.
        back()
        assertNull(data.selectPopup)

        // totalMoney 200000 over 100000 s of play is the 2 G a second the skip pays, and a
        // turnStock above 1000 makes the skip button show.
        data.turnStock = 5000
        data.startTime = activity.tool.time - 100_000
        data.totalMoney = 200_000
        data.money = 0
        tick()
        assertTrue(shown(R.id.settingDetailToSkip))
        tap(R.id.settingDetailToSkip)
        assertEquals(PopupEnum.SkipDetail, data.selectPopup)
        // 2 G a second for 5000 turns, less a little if a second passes
        assertTrue(text(R.id.skipDetailGoldTxt).toInt() in 9990..10000)
        // Accepting adds the offered gold to money, empties turnStock and returns to Home with no
        // popup.
        tap(R.id.skipDetailYes)
        assertTrue(data.money in 9990L..10000L)
        assertEquals(0L, data.turnStock)
        assertEquals(EnumWindow.HomeDetail, data.selectWindow)
        assertNull(data.selectPopup)

        // Floor 10000 makes revival available; h is placed at floor 500 to show the reset.
        data.reachFloor = 10000
        val h = hire(HumanEnum.Human1).apply { position = 500 }
        tap(R.id.bottomToSetting)
        assertTrue(shown(R.id.settingDetailToRevival))
        tap(R.id.settingDetailToRevival)
        assertEquals(PopupEnum.RevivalDetail, data.selectPopup)
        // Revival counts 1, resets the reached floor and h's position to 0 and unlocks Unite1
        // only. It then opens the Unite popup on Home, and the unlock flag and count are already
        // in preferences.
        tap(R.id.revivalDetailYes)
        assertEquals(1, data.revivalNum)
        assertEquals(0 to 0, data.reachFloor to h.position)
        assertTrue(human(HumanEnum.Unite1).available)
        assertFalse(human(HumanEnum.Unite2).available)
        assertEquals(EnumWindow.HomeDetail, data.selectWindow)
        assertEquals(PopupEnum.UniteGetDetail, data.selectPopup)
        assertEquals(s(R.string.unite1), text(R.id.unitegetDetail, R.id.getDetailName))
        assertTrue(prefs.getBoolean("Unite1available", false))
        assertEquals(1, prefs.getInt("revivalNum", 0))
    }

    @Test
    fun skipNeedsMoreThan1000TurnsAndRevivalFloor10000() {
        goHome()
        // 1000 turns and floor 9999 sit just below the thresholds: both buttons are hidden and
        // tapping them opens nothing.
        data.turnStock = 1000
        data.reachFloor = 9999
        tap(R.id.bottomToSetting)
        assertFalse(shown(R.id.settingDetailToSkip) || shown(R.id.settingDetailToRevival))
        tap(R.id.settingDetailToSkip)
        tap(R.id.settingDetailToRevival)
        assertNull(data.selectPopup)

        // One more turn and floor 10000 make both work. Back on skip keeps the turns, and No on
        // revival changes neither the count nor the floor.
        data.turnStock = 1001
        data.reachFloor = 10000
        tap(R.id.settingDetailToSkip)
        assertEquals(PopupEnum.SkipDetail, data.selectPopup)
        tap(R.id.skipDetailBack)
        assertEquals(null to 1001L, data.selectPopup to data.turnStock)
        tap(R.id.settingDetailToRevival)
        tap(R.id.revivalDetailNo)
        assertNull(data.selectPopup)
        assertEquals(0 to 10000, data.revivalNum to data.reachFloor)

        // the second revival unlocks the Unite of condition 2 only
        data.revivalNum = 1
        tap(R.id.settingDetailToRevival)
        tap(R.id.revivalDetailYes)
        assertEquals(2, data.revivalNum)
        assertEquals(false to true, human(HumanEnum.Unite1).available to human(HumanEnum.Unite2).available)
        // The newly unlocked Unite2 becomes the selected human.
        assertEquals(HumanEnum.Unite2, data.selectHuman)
        // the next turn switches on the locked Unite whose condition the count has passed
        turns(1)
        assertTrue(human(HumanEnum.Unite1).available)
    }

    @Test
    fun progressIsSavedOnEachChangeAndOnPauseAndLoadedOnTheNextStart() {
        goHome()
        tap(R.id.bottomToshop)
        tap(R.id.shopListToGuardianBuyList)
        // Buying Guardian4 writes money (left at 0) and its count to preferences right away,
        // before any pause.
        guardian(GuardianEnum.Guardian4).listView!!.performClick()
        tap(R.id.guardianBuyDetailBuy)
        assertEquals(0L to 1, prefs.getLong("money", -1) to prefs.getInt("Guardian4num", 0))

        // These values are set straight on data, then pause is called so the second activity can
        // read them.
        hire(HumanEnum.Human1).apply { levelNow = 3; right = GuardianEnum.Guardian4; returnHPer = 70; position = 250; goal = 250 }
        guardian(GuardianEnum.Guardian4).level = 2
        item(ItemEnum.Item3).num = 4
        data.evolutionItemSet.first { it.evolutionItem == EvolutionItemEnum.Evolutionitem9 }.apply { num = 2; discover = true }
        data.money = 4321
        data.reachFloor = 321
        data.defeatedEnemyNum = 8
        data.totalMoney = 999
        data.maxDamage = 77
        data.revivalNum = 2
        tap(R.id.bottomToSetting)
        tap(R.id.settingDetailBgmMinus)
        tap(R.id.settingDetailSeMinus)
        tap(R.id.settingDetailSeMinus)
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)

        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Cancelling next's back keeps its turns from changing the loaded values while they are
        // checked.
        next.back.cancel()
        val d = next.data
        assertEquals(listOf(4321L, 321L, 8L, 999L, 77L, 2L),
            listOf(d.money, d.reachFloor.toLong(), d.defeatedEnemyNum.toLong(), d.totalMoney, d.maxDamage, d.revivalNum.toLong()))
        assertEquals("4321 G", next.findViewById<TextView>(R.id.topMoney).text.toString())
        assertFalse(d.tutorial)
        val h = d.humanSet.first { it.human == HumanEnum.Human1 }
        assertTrue(h.available)
        assertEquals(listOf(3, 70, 250), listOf(h.levelNow, h.returnHPer, h.position))
        assertEquals(GuardianEnum.Guardian4, h.right)
        val g = d.guardianSet.first { it.guardian == GuardianEnum.Guardian4 }
        assertEquals(1 to 2, g.num to g.level)
        assertEquals(4L, d.itemSet.first { it.item == ItemEnum.Item3 }.num)
        val e = d.evolutionItemSet.first { it.evolutionItem == EvolutionItemEnum.Evolutionitem9 }
        assertEquals(2L to true, e.num to e.discover)
        // One BGM minus and two SE minuses from the starting level 5 give the saved 4 and 3.
        assertEquals(4 to 3, next.sound.bgmVolumeInt to next.sound.seVolumeInt)

        // a closed game's turns end with it, so they can't save over the next start's
        val closed = Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy().get()
        // cancel() returning false on the destroyed activity shows its back had already been
        // stopped.
        assertFalse(closed.back.cancel())
    }
}
