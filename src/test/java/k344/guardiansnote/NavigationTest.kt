/*
 * Drives the game screen through its bottom bar, menu buttons, cross links, popups and the back
 * key. After each step it checks which window the game data has selected, which view is shown and
 * what the title reads. The go and backTo helpers bundle those checks, so each move is verified on
 * arrival. The first test walks the menu trees and the links between lists and logs. The second
 * checks the order in which back unwinds popups, details and windows, and the third checks what
 * Home shows for hired humans and where its shortcuts lead.
 */
package k344.guardiansnote

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class NavigationTest : GameRig() {

    /**
     * Asserts a full arrival: the trigger is on screen before it is tapped, the target window is
     * selected in data, its view is shown and the top title holds the window's name string.
     */
    private fun go(id: Int, w: EnumWindow) {
        assertTrue(shown(id))
        tap(id)
        assertEquals(w, data.selectWindow)
        assertTrue(shown(w.id))
        assertEquals(activity.getString(w.nameId), text(R.id.topTitle))
    }

    /**
     * Presses back and asserts the expected window is selected and shown; unlike go it does not
     * check the title.
     */
    private fun backTo(w: EnumWindow) {
        back()
        assertEquals(w, data.selectWindow)
        assertTrue(shown(w.id))
    }

    @Test
    fun barsAndMenuButtonsOpenTheirWindowsAndBackGoesToTheParent() {
        goHome()
        // Each entry pairs a bottom-bar button and its window with the menu buttons reachable from
        // that window, so the destructuring below reads bottom as a (button, window) pair and
        // children as its list.
        val menus = listOf(
            R.id.bottomToHuman to EnumWindow.HumanmenuList to listOf(
                R.id.humanMenuListToSummon to EnumWindow.SummonList,
                R.id.humanMenuToOperation to EnumWindow.OperationList,
                R.id.humanMenuToHumanList to EnumWindow.HumanList),
            R.id.bottomToshop to EnumWindow.ShopList to listOf(
                R.id.shopListToGuardianBuyList to EnumWindow.GuardianbuyList,
                R.id.shopListToGuardianSellList to EnumWindow.GuardiansellList,
                R.id.shopListToItemBuyList to EnumWindow.ItembuyList,
                R.id.shopListToItemSellList to EnumWindow.ItemsellList,
                R.id.shopListToRewardDetail to EnumWindow.RewardDetail),
            R.id.bottomToLog to EnumWindow.LogList to listOf(
                R.id.logListToEnemyList to EnumWindow.EnemyList,
                R.id.logListToLogDetail to EnumWindow.LogDetail,
                R.id.logListToTresureList to EnumWindow.TreasureList,
                R.id.logListToEvolutionItem to EnumWindow.EvolutionitemList),
            R.id.bottomToSetting to EnumWindow.SettingDetail to listOf(
                R.id.settingDetailToHistory to EnumWindow.HistoryDetail))
        for ((bottom, children) in menus) {
            go(bottom.first, bottom.second)
            // Every child window must lead back to the menu window it was opened from, so backTo
            // follows each go before the next child button is tapped.
            for ((id, w) in children) {
                go(id, w)
                backTo(bottom.second)
            }
        }
        // The guardian and home bars have no children in this walk, so they are only checked for
        // arrival.
        go(R.id.bottomToGuardian, EnumWindow.GuardianList)
        go(R.id.bottomToHome, EnumWindow.HomeDetail)

        go(R.id.bottomToHuman, EnumWindow.HumanmenuList)
        go(R.id.humanMenuToHumanList, EnumWindow.HumanList)
        // Human list, enemy list and log detail link to each other directly; this chain checks
        // each cross link in both directions without passing through a menu.
        go(R.id.humanListToEnemyList, EnumWindow.EnemyList)
        go(R.id.enemyListToLogDetail, EnumWindow.LogDetail)
        go(R.id.logDetailToHumanList, EnumWindow.HumanList)
        go(R.id.humanListToLog, EnumWindow.LogDetail)
        go(R.id.logDetailToEnemyList, EnumWindow.EnemyList)
        go(R.id.enemyListToHumanList, EnumWindow.HumanList)

        // The bars close an open popup.
        go(R.id.bottomToSetting, EnumWindow.SettingDetail)
        tap(R.id.settingDetailHelp)
        assertTrue(shown(R.id.helpDetail))
        // Tapping the top area opens the history window, and the help popup must be gone both in
        // data and on screen.
        go(R.id.top, EnumWindow.HistoryDetail)
        assertNull(data.selectPopup)
        assertFalse(shown(R.id.helpDetail))
        go(R.id.historyDetailPrivacyPolicy, EnumWindow.PrivacyPolicy)
        backTo(EnumWindow.HistoryDetail)
        go(R.id.bottomToHuman, EnumWindow.HumanmenuList)
        go(R.id.humanMenuToOperation, EnumWindow.OperationList)
        // The step detail is a popup over the operation list, so tap is used here instead of go,
        // which would expect a window change.
        tap(R.id.operationListToStepDetail)
        assertTrue(shown(R.id.stepDetail))
        go(R.id.bottomToHome, EnumWindow.HomeDetail)
        assertNull(data.selectPopup)
        assertFalse(shown(R.id.stepDetail))
    }

    @Test
    fun backClosesThePopupFirstThenGoesToTheParentAndFinishesOnTheTitle() {
        goHome()
        hire(HumanEnum.Human1)
        tap(R.id.bottomToHuman)
        tap(R.id.humanMenuToOperation)
        tap(R.id.operationListToLimitDetail)
        assertTrue(shown(R.id.limitDetail))
        // With a popup open, the first back only closes it: the window stays on the operation list
        // and the popup is cleared in data and on screen.
        backTo(EnumWindow.OperationList)
        assertNull(data.selectPopup)
        assertFalse(shown(R.id.limitDetail))

        // A guardian's detail goes back to where it was opened from: a hand or the guardian list.
        backTo(EnumWindow.HumanmenuList)
        tap(R.id.humanMenuToHumanList)
        // Tapping the hired human's row opens its detail, whose right image opens the guardian
        // detail.
        human(HumanEnum.Human1).listView!!.performClick()
        tap(R.id.humanDetailRightImg)
        assertEquals(EnumWindow.GuardianDetail, data.selectWindow)
        backTo(EnumWindow.HumanDetail)
        backTo(EnumWindow.HumanList)
        tap(R.id.bottomToGuardian)
        guardian(GuardianEnum.Guardian1).listView!!.performClick()
        assertEquals(EnumWindow.GuardianDetail, data.selectWindow)
        backTo(EnumWindow.GuardianList)

        backTo(EnumWindow.HomeDetail)
        // Home's parent is the title; the activity is still running there, and only the next back
        // finishes it.
        backTo(EnumWindow.TitleDetail)
        assertFalse(activity.isFinishing)
        back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeShowsTheDungeonAndTheSelectedHumanAndLeadsToItsShortcuts() {
        goHome()
        // Before anyone is hired, Home hides the human panel and shows the first dungeon, with the
        // floor read as "Home".
        assertFalse(shown(R.id.homeHumanInfo))
        assertEquals(activity.getString(R.string.dungeon0), text(R.id.homeDungeonTitle))
        assertEquals("Home", text(R.id.homeDungeonStep))

        // Floor 600 lies in the third dungeon. h2 is set on its way (position 20 toward goal 100),
        // so it reads Sortieing, while h1 is left as hired and reads Waiting.
        data.reachFloor = 600
        val h1 = hire(HumanEnum.Human1)
        val h2 = hire(HumanEnum.Human2).apply { levelNow = 5; position = 20; goal = 100 }
        val h3 = hire(HumanEnum.Human3)
        tick()
        assertEquals(activity.getString(R.string.dungeon2), text(R.id.homeDungeonTitle))
        assertEquals("600 F", text(R.id.homeDungeonStep))
        assertEquals(R.drawable.thumb_dungeon_002, img(R.id.homeDungeonImg))
        assertTrue(shown(R.id.homeHumanInfo))
        assertFalse(shown(R.id.homeFamilyChange))
        // The panel starts on h1 and shows its computed maximum H, its status image and both
        // guardians; the right guardian's attack part reads that guardian's own aMax.
        assertEquals(h1.human.imageId, img(R.id.homeHumanImg))
        assertEquals(data.hMax(h1).toString(), text(R.id.homeDetailHumanParam, R.id.humanParamPartHMax))
        assertEquals(EnumStatus.Waiting.imgId, img(R.id.homeHumanStatusImg))
        assertEquals(h1.left.imageId, img(R.id.homeGuardianLeftImg))
        assertEquals(guardian(h1.right).aMax().toString(), text(R.id.homeDetailRightParam, R.id.guardianParamPartANow))

        // The arrows step through hired humans and wrap: right goes from h1 to h2, two lefts go h2
        // to h1 to h3, and right from h3 returns to h1.
        tap(R.id.homeSelectRight)
        assertEquals(h2.human, data.selectHuman)
        assertEquals("5", text(R.id.homeDetailHumanParam, R.id.humanParamPartLvNow))
        assertEquals(EnumStatus.Sortieing.imgId, img(R.id.homeHumanStatusImg))
        assertTrue(shown(R.id.homeDetailStatusIcon2))
        tap(R.id.homeSelectLeft)
        tap(R.id.homeSelectLeft)
        assertEquals(h3.human, data.selectHuman)
        tap(R.id.homeSelectRight)
        assertEquals(h1.human, data.selectHuman)

        // Hiring a Unite makes the family switch appear. It toggles the selection between the
        // Unite and the humans, and while the Unite is shown the human image, right guardian image
        // and right arrow are hidden.
        val unite = hire(HumanEnum.Unite1)
        tick()
        assertTrue(shown(R.id.homeFamilyChange))
        tap(R.id.homeFamilyChange)
        assertEquals(unite.human, data.selectHuman)
        assertTrue(shown(R.id.homeUniteImg))
        assertFalse(shown(R.id.homeHumanImg) || shown(R.id.homeGuardianRightImg) || shown(R.id.homeSelectRight))
        assertEquals(data.hMax(unite).toString(), text(R.id.homeDetailHumanParam, R.id.humanParamPartHMax))
        tap(R.id.homeFamilyChange)
        assertEquals(h1.human, data.selectHuman)
        assertTrue(shown(R.id.homeHumanImg))

        // Each Home shortcut opens its window, and the home bar returns so the next shortcut can
        // be tapped.
        for ((id, w) in listOf(
            R.id.homeToReward to EnumWindow.RewardDetail,
            R.id.homeToEnemyInfo to EnumWindow.EnemyList,
            R.id.homeToLog to EnumWindow.LogDetail)) {
            go(id, w)
            go(R.id.bottomToHome, EnumWindow.HomeDetail)
        }
        // The sortieing list is opened first, and Home's human shortcut must still leave no status
        // filter. Waiting h1 and sortieing h2 are then both listed.
        tap(R.id.bottomToHuman)
        tap(R.id.humanMenuToSortieingList)
        go(R.id.bottomToHome, EnumWindow.HomeDetail)
        go(R.id.homeToHuman, EnumWindow.HumanList)
        assertNull(data.selectStatus)
        assertTrue(h1.listView!!.isShown && h2.listView!!.isShown)
    }
}
