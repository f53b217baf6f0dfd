/*
 * Checks the reward window, the enemy list, the item and treasure books and the history window
 * against the game data behind them. Rewards must extend the ad-free time, grant items with their
 * popups and store the ad-free deadline. The enemy list must stack only living active enemies. The
 * books must page through fixed slots and open details only for discovered or reached entries.
 * History must show computed records, build a share text and open the privacy policy with its
 * outbound link. Clock-based values are checked against ranges taken from activity.tool.time
 * around the tap, so a second passing mid-test does not fail them.
 */
package k344.guardiansnote

import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows

class RewardsBooksTest : GameRig() {

    private fun s(id: Int) = activity.getString(id)

    /**
     * Reads the text of one TextView inside a list row; a null row fails at once.
     */
    private fun part(row: View?, id: Int) = row!!.findViewById<TextView>(id).text.toString()

    @Test
    fun rewardsGrantADayWithoutAdsAndItems() {
        // The deadline is set one second in the past, so the ad shows and the first reward counts
        // from now instead of extending an old deadline.
        data.noAdTime = activity.tool.time - 1
        goHome()
        tap(R.id.homeToReward)
        assertEquals(EnumWindow.RewardDetail, data.selectWindow)
        assertTrue(shown(R.id.adView))
        val t0 = activity.tool.time
        tap(R.id.rewardDetailNoAd)
        // One tap sets noAdTime to the tap moment plus one day (86400 s); start recovers that
        // moment, which must lie between the clock reads taken around the tap.
        val start = data.noAdTime - 86400
        assertTrue(start in t0..activity.tool.time)
        // A second tap adds a day onto the existing deadline, not onto the current time, giving
        // start + 172800.
        tap(R.id.rewardDetailNoAd)
        assertEquals(start + 2 * 86400, data.noAdTime)
        // The new deadline is already in the "LiveIce" preferences under noAdTime right after the
        // tap.
        assertEquals(data.noAdTime, activity.getSharedPreferences("LiveIce", 0).getLong("noAdTime", 0))
        tick()
        assertFalse(shown(R.id.adView))

        // The shared reward adds one Item11 and opens the item popup with its name; that popup's
        // back button closes it.
        tap(R.id.rewardDetailSharedItem)
        assertEquals(1L, item(ItemEnum.Item11).num)
        assertEquals(PopupEnum.ItemGetDetail, data.selectPopup)
        assertEquals(s(R.string.item11), text(R.id.itemgetDetail, R.id.getDetailName))
        tap(R.id.itemgetDetail, R.id.getDetailBack)
        assertNull(data.selectPopup)

        // Each exclusive button grants an evolution item of its own tier (1, 2, 3), marks it
        // discovered and opens the evolution popup, closed by its front button; the three taps
        // leave exactly three items in total.
        for ((button, tier) in listOf(R.id.rewardDetailExclusiveItem1 to 1, R.id.rewardDetailExclusiveItem2 to 2, R.id.rewardDetailExclusiveItem3 to 3)) {
            tap(button)
            val got = data.selectEvolutionItem
            assertEquals(tier, got.reward)
            assertTrue(evo(got).discover)
            assertEquals(PopupEnum.EvolutionItemGetDetail, data.selectPopup)
            assertEquals(s(got.nameId), text(R.id.evolutionitemgetDetail, R.id.getDetailName))
            tap(R.id.evolutionitemgetDetail, R.id.getDetailFront)
            assertNull(data.selectPopup)
        }
        assertEquals(3L, data.evolutionItemSet.sumOf { it.num })

        tap(R.id.rewardQuestion)
        assertEquals(PopupEnum.PercentDetail, data.selectPopup)
        assertTrue(shown(R.id.percentDetail))
    }

    @Test
    fun enemyListShowsActiveLivingEnemiesByFloor() {
        goHome()
        // At floor 150, after five turns, Enemy1 and Enemy2 are listed and Enemy3 is not.
        data.reachFloor = 150
        turns(5)
        tap(R.id.homeToEnemyInfo)
        assertEquals(EnumWindow.EnemyList, data.selectWindow)
        val (e1, e2, e3) = listOf(EnumEnemyData.Enemy1, EnumEnemyData.Enemy2, EnumEnemyData.Enemy3).map { enemy(it) }
        assertTrue(e1.listView!!.isShown && e2.listView!!.isShown)
        assertFalse(e3.listView!!.isShown)
        // A row shows the floor with " F", the enemy's name and its current H, A and S.
        assertEquals("199 F", part(e2.listView, R.id.enemyListPartPosition))
        assertEquals(s(R.string.enemy2), part(e2.listView, R.id.enemyListPartName))
        assertEquals(listOf(e2.hNow, e2.aNow, e2.sNow).map { it.toString() },
            listOf(R.id.enemyListPartH, R.id.enemyListPartA, R.id.enemyListPartS).map { part(e2.listView, it) })
        assertTrue(e2.hNow > 0)
        // Rows stack 35 apart, with Enemy2 at 199 F in the top slot and Enemy1 one row below. The
        // centre view is 35 per listed row, so 70 for two.
        assertEquals(0f to 35f, e2.listView!!.translationY to e1.listView!!.translationY)
        assertEquals(70, activity.findViewById<View>(R.id.enemyListCenter).layoutParams.height)

        // An enemy at zero H drops out: its row hides, Enemy1 moves to the top slot and the centre
        // shrinks to one row.
        e2.hNow = 0
        tick()
        assertFalse(e2.listView!!.isShown)
        assertEquals(0f, e1.listView!!.translationY)
        assertEquals(35, activity.findViewById<View>(R.id.enemyListCenter).layoutParams.height)
    }

    @Test
    fun booksShowDiscoveredItemsAndReachedTreasures() {
        goHome()
        // Setup: Evolutionitem7 and Evolutionitem21 are discovered, with three of item 7 held;
        // Guardian1 is discovered; floor 2 is reached.
        evo(EvolutionItemEnum.Evolutionitem7).apply { discover = true; num = 3 }
        evo(EvolutionItemEnum.Evolutionitem21).discover = true
        guardian(GuardianEnum.Guardian1).discover = true
        data.reachFloor = 2
        tap(R.id.bottomToLog)
        tap(R.id.logListToEvolutionItem)
        assertEquals(EnumWindow.EvolutionitemList, data.selectWindow)
        // Pages hold 20 slots, so 108 items make 6 pages: item 7 is page 1 slot 7 and item 21 is
        // page 2 slot 1. Undiscovered slots show the question image.
        assertEquals("1" to "6", text(R.id.bookListNow) to text(R.id.bookListMax))
        assertEquals(R.drawable.thumb_evolution_question, img(R.id.bookList1))
        assertEquals(R.drawable.thumb_evolution_007, img(R.id.bookList7))
        tap(R.id.bookList7)
        assertEquals(EnumWindow.EvolutionitemDetail, data.selectWindow)
        assertEquals(s(R.string.evolutionitem7), text(R.id.evolutionItemDetailName))
        assertEquals("3", text(R.id.evolutionItemDetailNum))
        // The detail names the guardian before and after the evolution, and an undiscovered
        // guardian reads as the question string.
        assertTrue(shown(R.id.evolutionDetailGuardian))
        assertEquals(s(R.string.guardian1), text(R.id.evolutionItemDetailBeforeName))
        assertEquals(s(R.string.question), text(R.id.evolutionItemDetailAfterName))

        back()
        tap(R.id.bookListRight)
        assertEquals("2", text(R.id.bookListNow))
        assertEquals(R.drawable.thumb_evolution_021, img(R.id.bookList1))
        tap(R.id.bookListLeft)
        assertEquals(R.drawable.thumb_evolution_007, img(R.id.bookList7))

        back()
        tap(R.id.logListToTresureList)
        assertEquals(EnumWindow.TreasureList, data.selectWindow)
        // Floor 2 reaches only the first treasure, so slot 2 shows the closed image.
        assertEquals("1" to "3", text(R.id.bookListNow) to text(R.id.bookListMax))
        assertEquals(R.drawable.thumb_takara_001, img(R.id.bookList1))
        assertEquals(R.drawable.thumb_takara_000, img(R.id.bookList2))
        tap(R.id.bookList1)
        assertEquals(EnumWindow.TreasureDetail, data.selectWindow)
        assertEquals(s(R.string.treasure1), text(R.id.treasureDetailName))
    }

    @Test
    fun bookPagingStopsAtBothEndsAndClosedSlotsDoNotOpen() {
        goHome()
        tap(R.id.bottomToLog)
        tap(R.id.logListToEvolutionItem)
        // Left on page 1 stays on page 1, and tapping an undiscovered slot stays on the list.
        tap(R.id.bookListLeft)
        assertEquals("1", text(R.id.bookListNow))
        tap(R.id.bookList1)
        repeat(6) { tap(R.id.bookListRight) }
        assertEquals("6", text(R.id.bookListNow))
        // 108 items: the last page holds 101 to 108
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bookList8).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.bookList9).visibility)
        // Slot 8 is shown but undiscovered and slot 9 is hidden past the end; neither opens a
        // detail.
        tap(R.id.bookList8)
        tap(R.id.bookList9)
        assertEquals(EnumWindow.EvolutionitemList, data.selectWindow)

        back()
        tap(R.id.logListToTresureList)
        assertEquals("1", text(R.id.bookListNow))
        tap(R.id.bookList1)
        repeat(3) { tap(R.id.bookListRight) }
        assertEquals("3", text(R.id.bookListNow))
        // Page 3 holds treasures 41 to 55, so slot 15 is the last treasure and slot 16 is hidden.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.bookList16).visibility)
        tap(R.id.bookList16)
        tap(R.id.bookList15)
        assertEquals(EnumWindow.TreasureList, data.selectWindow)
        // a revival counts as 10000 reached floors
        data.revivalNum = 1
        tap(R.id.bookList15)
        assertEquals(EnumWindow.TreasureDetail, data.selectWindow)
        assertEquals(s(R.string.treasure55), text(R.id.treasureDetailName))
    }

    @Test
    fun historyShowsTheRecordSharesItAndOpensThePolicy() {
        goHome()
        val now = activity.tool.time
        // 18100 s is 5 whole hours (5.03), the play time shown. Efficiency is totalMoney per whole
        // hour: 1000 / 5 = 200.
        data.startTime = now - 18_100
        data.reachFloor = 1234
        data.money = 5000
        hire(HumanEnum.Human1)
        hire(HumanEnum.Human2)
        data.defeatedEnemyNum = 7
        data.maxDamage = 99
        data.totalMoney = 1000
        data.revivalNum = 1
        data.noAdTime = now + 600
        data.turnStock = 2000
        tap(R.id.top)
        assertEquals(EnumWindow.HistoryDetail, data.selectWindow)
        val ids = listOf(R.id.historyDetailPlayTime, R.id.historyDetailReachFloor, R.id.historyDetailPossessionGold,
            R.id.historyDetailNumberOfHumans, R.id.historyDetailNumberOfEnemiesDefeated, R.id.historyDetailMaximumDamage,
            R.id.historyDetailEarningEfficiency, R.id.historyDetailNumberOfRevival, R.id.historyDetailAppVersion)
        assertEquals(listOf("5", "1234", "5000", "2", "7", "99", "200", "1", "2"), ids.map { text(it) })
        assertTrue(shown(R.id.historyDetailNoAdTime))
        // Ad-free time left shows while noAdTime is ahead: 600 s set, read a few seconds later.
        assertTrue(text(R.id.historyDetailNoAdTimeTxt).toLong() in 590..600)
        assertTrue(shown(R.id.historyDetailCalcuration))
        // The turn figure shown is read within 100 above the stocked 2000.
        assertTrue(text(R.id.historyDetailCalcuratingTxt).toLong() in 2000..2100)

        // Sharing starts a view intent on the tweet page, with the record carried in the text
        // query parameter.
        tap(R.id.historyDetailTwitter)
        val tweet = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tweet.action)
        assertTrue(tweet.dataString!!.startsWith("https://twitter.com/intent/tweet?text="))
        val message = tweet.data!!.getQueryParameter("text")!!
        // The text opens with the title and the play time in hours. It also holds the floor out of
        // 10000, hired humans out of all HumanEnum values and gold per hour.
        assertTrue(message.startsWith(s(R.string.twitterTitle) + "\n" + s(R.string.playTime) + s(R.string.colon) + "5" + s(R.string.hour) + "\n"))
        assertTrue(message.contains(s(R.string.colon) + "1234/10000"))
        assertTrue(message.contains(s(R.string.colon) + "2/" + HumanEnum.values().size + "\n"))
        assertTrue(message.contains(s(R.string.colon) + "200" + s(R.string.gPerHour)))
        // '#' and line breaks survive only when the text is URL-encoded
        assertTrue(message.endsWith("\n#GuardiansNote\n#SampleStudio"))

        tap(R.id.historyDetailPrivacyPolicy)
        assertEquals(EnumWindow.PrivacyPolicy, data.selectWindow)
        assertTrue(shown(R.id.privacyPolicy))
        // The ads link is opened with a view intent; back from the policy returns to history.
        tap(R.id.privacyPolicyToAds)
        val ads = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://policies.google.com/technologies/ads", ads.action to ads.dataString)
        back()
        assertEquals(EnumWindow.HistoryDetail, data.selectWindow)
    }
}
