/*
 * Drives the human screens through Robolectric taps: summoning, the human list with its status
 * filters and sort, the human detail with its goal and return-limit popups and items, and the
 * operations that act on every hired human. Tests hire humans straight through GameRig and set
 * their fields before a window opens, so each screen is built from that state. rows reads the
 * hired humans whose list rows are shown, ordered by translationY, which is their top-to-bottom
 * place on screen; shownItems makes the same check for the human-usable item rows in the detail.
 * openDetail and openSummon walk from the bottom bar through the human menu.
 */
package k344.guardiansnote

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class HumansTest : GameRig() {

    private fun alpha(id: Int) = activity.findViewById<View>(id).alpha

    private fun hired() = data.humanSet.filter { it.available }

    /**
     * Rows are placed by translationY rather than by child order, so sorting on it gives the order
     * the player sees.
     */
    private fun rows() = data.humanSet.filter { it.listView!!.isShown }.sortedBy { it.listView!!.translationY }

    private fun row(i: ItemEnum) = item(i).itemListView!!

    /**
     * Filters on forHumans first, so only items a human can use are looked at.
     */
    private fun shownItems() = ItemEnum.values().filter { it.forHumans && row(it).isShown }

    private fun openDetail(h: HumanData) {
        tap(R.id.bottomToHuman)
        tap(R.id.humanMenuToHumanList)
        h.listView!!.performClick()
    }

    private fun openSummon() {
        tap(R.id.bottomToHuman)
        tap(R.id.humanMenuListToSummon)
    }

    @Test
    fun summonPaysForANewHumanWithShopGuardiansAndShowsIt() {
        goHome()
        hire(HumanEnum.Human1)
        hire(HumanEnum.Human2)
        // With two humans hired the summon costs 400, leaving 600 after one summon; afterwards,
        // with three hired, the price shown is 900.
        data.money = 1000
        openSummon()
        assertEquals("400", text(R.id.summonListMoney))
        assertEquals(1f, alpha(R.id.summonListToSummonDetail), 0f)
        // The summoned human is the one hired entry missing from this snapshot; single fails if a
        // summon hires none or more than one.
        val before = hired()
        tap(R.id.summonListToSummonDetail)
        val h = hired().single { it !in before }
        assertEquals(FamilyEnum.Human, h.human.family)
        assertEquals(600L, data.money)
        // A summon gives the new human full health and two guardians that are sold in the shop,
        // both marked discovered.
        assertTrue(h.right.shop && h.left.shop && guardian(h.right).discover && guardian(h.left).discover)
        assertEquals(data.hMax(h), h.hNow)
        assertTrue(shown(R.id.summonListCircle))

        // The circle plays first; after 1.5 s of ticks the list gives way to the summon detail,
        // titled for it, showing the new human and its guardians.
        tick(1500)
        assertTrue(shown(R.id.summonDetail))
        assertFalse(shown(R.id.summonList))
        assertEquals(activity.getString(R.string.summonDetail), text(R.id.topTitle))
        assertEquals(activity.getString(h.human.nameId), text(R.id.summonDetailHumanName))
        assertEquals(h.human.imageId, img(R.id.summonDetailHumanImg))
        assertEquals(h.hNow.toString(), text(R.id.summonDetailHumanParam, R.id.humanParamPartHNow))
        assertEquals(h.right.imageId, img(R.id.summonDetailRightImg))
        assertEquals(guardian(h.left).hMax().toString(), text(R.id.summonDetailLeftParam, R.id.guardianParamPartHNow))
        // The hire and the lower money are already saved when the detail shows.
        assertTrue(prefs.getBoolean(h.human.name + "available", false))
        assertEquals(600L, prefs.getLong("money", 0))

        tap(R.id.summonDetailReturn)
        assertTrue(shown(R.id.summonList))
        assertFalse(shown(R.id.summonDetail))
        assertEquals("900", text(R.id.summonListMoney))
    }

    @Test
    fun summonIsRefusedWithoutTheMoneyDuringTheFadeAndWithNobodyLeft() {
        goHome()
        hire(HumanEnum.Human1)
        hire(HumanEnum.Human2)
        // 399 is one short of the 400 price: the button is dimmed to half alpha and a tap changes
        // neither money nor who is hired.
        data.money = 399
        openSummon()
        assertEquals(0.5f, alpha(R.id.summonListToSummonDetail), 0f)
        tap(R.id.summonListToSummonDetail)
        assertEquals(399L, data.money)
        assertEquals(2, hired().size)

        // Money is set directly, and then the window is opened again before its dim is read.
        data.money = 400
        openSummon()
        assertEquals(1f, alpha(R.id.summonListToSummonDetail), 0f)
        tap(R.id.summonListToSummonDetail)
        assertEquals(0L, data.money)
        // While the summon's fade plays, both at once and 300 ms in, taps are refused even with
        // 10,000 in hand, so money stays put and three remain hired.
        data.money = 10000
        tap(R.id.summonListToSummonDetail)
        tick(300)
        tap(R.id.summonListToSummonDetail)
        assertEquals(10000L, data.money)
        assertEquals(3, hired().size)

        // After the fade the window is SummonDetail; back and one more tick return to the list.
        tick(1500)
        assertEquals(EnumWindow.SummonDetail, data.selectWindow)
        back()
        tick()
        assertTrue(shown(R.id.summonList))
        // With every human of the Human family hired, the button dims even at 1,000,000, and no
        // human of another family is summoned.
        HumanEnum.values().filter { it.family == FamilyEnum.Human }.forEach { hire(it) }
        data.money = 1_000_000
        openSummon()
        assertEquals(0.5f, alpha(R.id.summonListToSummonDetail), 0f)
        tap(R.id.summonListToSummonDetail)
        assertEquals(1_000_000L, data.money)
        assertTrue(hired().all { it.human.family == FamilyEnum.Human })
    }

    @Test
    fun humanListShowsHiredHumansByStatusAndSortAndOpensDetails() {
        goHome()
        // The variables name the status each setup should produce: wait at full health, rest at
        // hNow 10, sortie at position 50 heading to 100, and ret at position 30 with its goal left
        // as it was; the filter loop checks that each one lands in its own list.
        val wait = hire(HumanEnum.Human1).apply { levelNow = 3; data.recoveryParam(this) }
        val rest = hire(HumanEnum.Human2).apply { levelNow = 1; hNow = 10 }
        val sortie = hire(HumanEnum.Human3).apply { levelNow = 9; hNow = 40; position = 50; goal = 100 }
        val ret = hire(HumanEnum.Human4).apply { levelNow = 5; hNow = 20; position = 30 }
        tap(R.id.bottomToHuman)
        tap(R.id.humanMenuToHumanList)
        // Rows stand 144 apart, and under the default sort the sortieing and returning humans come
        // first.
        assertEquals(listOf(0f, 144f, 288f, 432f), rows().map { it.listView!!.translationY })
        assertEquals(listOf(sortie, ret), rows().take(2))
        val part = sortie.listView!!
        // A sortieing row shows its position with a floor suffix and the sortieing status text.
        assertEquals("50 F", part.findViewById<TextView>(R.id.humanListPartPosition).text.toString())
        assertEquals(activity.getString(R.string.sortieing), part.findViewById<TextView>(R.id.humanListPartStatus).text.toString())

        // Back returns to the human menu before each filter; each filtered list holds just its one
        // human, moved up to the top.
        for ((id, h) in listOf(
            R.id.humanMenuToRestingList to rest,
            R.id.humanMenuToReturningList to ret,
            R.id.humanMenuToSortieingList to sortie,
            R.id.humanMenuToWaitingList to wait)) {
            back()
            tap(id)
            assertEquals(listOf(h), rows())
            assertEquals(0f, h.listView!!.translationY, 0f)
        }

        // Each tap on the sort setting changes the order the list is built in, which is seen after
        // reopening it; two taps give these two orders in turn.
        for (order in listOf(listOf(wait, sortie, ret, rest), listOf(sortie, ret, wait, rest))) {
            tap(R.id.bottomToSetting)
            tap(R.id.settingDetailSort)
            tap(R.id.bottomToHuman)
            tap(R.id.humanMenuToHumanList)
            assertEquals(order, rows())
        }

        // A row's body opens the human detail for that human.
        ret.listView!!.performClick()
        assertEquals(EnumWindow.HumanDetail, data.selectWindow)
        assertEquals(ret.human, data.selectHuman)
        // A hand image inside a row opens that guardian's detail instead and records the human and
        // the hand; here a change is allowed, unlike a detail reached from the guardian list.
        for ((id, hand) in listOf(R.id.humanListPartRightImg to EnumHand.Right, R.id.humanListPartLeftImg to EnumHand.Left)) {
            back()
            sortie.listView!!.findViewById<View>(id).performClick()
            assertEquals(EnumWindow.GuardianDetail, data.selectWindow)
            assertEquals(if (hand == EnumHand.Right) sortie.right else sortie.left, data.selectGuardian)
            assertEquals(hand, data.selectHand)
            assertEquals(sortie.human, data.selectHuman)
            assertTrue(data.selectGuardianChange && shown(R.id.guardianDetailChange))
            assertEquals(activity.getString(data.selectGuardian.nameId), text(R.id.guardianDetailName))
            back()
        }
    }

    @Test
    fun humanDetailShowsTheHumanSetsItsOrdersAndUsesItems() {
        goHome()
        // Level 2 with recoveryParam gives full health at that level, so the shown maximum is
        // data.hMax(h).
        val h = hire(HumanEnum.Human1).apply { levelNow = 2; data.recoveryParam(this) }
        openDetail(h)
        assertTrue(shown(R.id.humanDetail))
        assertEquals(activity.getString(h.human.nameId), text(R.id.humanDetailHumanName))
        assertEquals("2", text(R.id.humanDetailHumanParam, R.id.humanParamPartLvNow))
        assertEquals(data.hMax(h).toString(), text(R.id.humanDetailHumanParam, R.id.humanParamPartHMax))
        assertEquals(EnumStatus.Waiting.imgId, img(R.id.humanHumanStatusImg))
        assertEquals(guardian(h.right).hMax().toString(), text(R.id.humanDetailRightParam, R.id.guardianParamPartHNow))
        assertEquals(h.left.imageId, img(R.id.humanDetailLeftImg))

        // One tap leaves auto sortie Off, and the switch image follows it.
        tap(R.id.humanDetailAutoSortieSwt)
        assertEquals(EnumSwitch.Off, h.autoSortie)
        assertEquals(EnumSwitch.Off.sImgId, img(R.id.humanDetailAutoSortieSwt))

        // The goal popup starts at 10000: minus 1000 twice, minus 100, plus 1000 and plus 100 give
        // 9000, 8000, 7900, 8900 and 9000.
        tap(R.id.humanDetailGoal)
        assertEquals(PopupEnum.StepDetail, data.selectPopup)
        assertEquals("10000", text(R.id.stepDetailStepTxt))
        listOf(R.id.stepDetail1000Minus, R.id.stepDetail1000Minus, R.id.stepDetail100Minus,
            R.id.stepDetail1000Plus, R.id.stepDetail100Plus).forEach { tap(it) }
        assertEquals("9000", text(R.id.stepDetailStepTxt))
        // OK stores only goalTmp, which is shown with a floor suffix and saved; goal itself
        // changes only at sortie.
        tap(R.id.stepDetailOK)
        assertNull(data.selectPopup)
        assertFalse(shown(R.id.stepDetail))
        assertEquals(9000, h.goalTmp)
        assertEquals("9000 F", text(R.id.humanDetailGoalTxt))
        assertEquals(9000, prefs.getInt("Human1goalTmp", 0))

        // The return limit starts at 50; plus 10 and then minus 10 twice leaves 40, which OK keeps
        // and saves.
        tap(R.id.humanDetailReturnHPer)
        assertEquals(PopupEnum.LimitDetail, data.selectPopup)
        assertEquals("50", text(R.id.limitDetailPerTxt))
        listOf(R.id.limitDetail10Plus, R.id.limitDetail10Minus, R.id.limitDetail10Minus).forEach { tap(it) }
        tap(R.id.limitDetailOK)
        assertEquals(EnumWindow.HumanDetail, data.selectWindow)
        assertEquals(40, h.returnHPer)
        assertEquals("40", text(R.id.humanDetailReturnHPerTxt))
        assertEquals(40, prefs.getInt("Human1returnHPer", 0))

        assertTrue(shown(R.id.humanDetailSortie))
        assertFalse(shown(R.id.humanDetailReturn))
        // Sortie copies goalTmp into goal and swaps the Sortie button for Return; Return sets the
        // goal back to home and hides both.
        tap(R.id.humanDetailSortie)
        assertEquals(9000, h.goal)
        assertEquals(EnumStatus.Sortieing.imgId, img(R.id.humanHumanStatusImg))
        assertFalse(shown(R.id.humanDetailSortie))
        assertTrue(shown(R.id.humanDetailReturn))
        tap(R.id.humanDetailReturn)
        assertEquals(h.home, h.goal)
        assertEquals(EnumStatus.Returning.imgId, img(R.id.humanHumanStatusImg))
        assertFalse(shown(R.id.humanDetailSortie) || shown(R.id.humanDetailReturn))

        // Health is set 50 under the maximum with one of each human item, and the item rows are
        // read only after a tick.
        val hMax = data.hMax(h)
        val aMax = data.aMax(h)
        h.hNow = hMax - 50
        ItemEnum.values().filter { it.forHumans }.forEach { item(it).num = 1 }
        tick()
        // While returning, only these four items are offered; Item2 brings the human home, after
        // which Item1, Item3 and Item4 are offered as well.
        assertEquals(listOf(ItemEnum.Item2, ItemEnum.Item5, ItemEnum.Item6, ItemEnum.Item7), shownItems())
        assertEquals("1", row(ItemEnum.Item2).findViewById<TextView>(R.id.humanDetailPartNum).text.toString())
        row(ItemEnum.Item2).performClick()
        assertEquals(h.home, h.position)
        assertEquals(listOf(ItemEnum.Item1, ItemEnum.Item3, ItemEnum.Item4, ItemEnum.Item5, ItemEnum.Item6, ItemEnum.Item7), shownItems())
        // Item1 refills the 50 missing health to the maximum; Item3 and Item4 then leave health
        // and aNow 100 above their maximums, and Item5 to Item7 raise hAdd, aAdd and sAdd to 1.
        row(ItemEnum.Item1).performClick()
        assertEquals(hMax, h.hNow)
        row(ItemEnum.Item3).performClick()
        row(ItemEnum.Item4).performClick()
        listOf(ItemEnum.Item5, ItemEnum.Item6, ItemEnum.Item7).forEach { row(it).performClick() }
        assertEquals(listOf(hMax + 100, aMax + 100, 1L, 1L, 1L), listOf(h.hNow, h.aNow, h.hAdd, h.aAdd, h.sAdd))
        assertEquals((hMax + 100).toString(), text(R.id.humanDetailHumanParam, R.id.humanParamPartHNow))
        // Each use spends the single item, so no row is left, and the bonus is saved per human.
        assertTrue(shownItems().isEmpty() && ItemEnum.values().filter { it.forHumans }.all { item(it).num == 0L })
        assertEquals(1L, prefs.getLong("Human1sAdd", 0))
    }

    @Test
    fun operationsApplyToAllHiredHumans() {
        goHome()
        // Human2 starts away from home, so the operations cover humans in different places.
        val all = listOf(hire(HumanEnum.Human1), hire(HumanEnum.Human2).apply { position = 20; goal = 100 })
        tap(R.id.bottomToHuman)
        tap(R.id.humanMenuToOperation)
        // The switch image starts Off; each tap sets every hired human to the state shown, On and
        // then Off.
        assertEquals(EnumSwitch.Off.sImgId, img(R.id.operationListAutoSortieImg))
        for (s in listOf(EnumSwitch.On, EnumSwitch.Off)) {
            tap(R.id.operationListAutoSortieImg)
            assertEquals(s.sImgId, img(R.id.operationListAutoSortieImg))
            assertTrue(all.all { it.autoSortie == s })
        }

        // The shared goal popup also starts at 10000, so one minus 1000 gives 9000 to every
        // goalTmp.
        tap(R.id.operationListToStepDetail)
        assertEquals(PopupEnum.AllStepDetail, data.selectPopup)
        assertTrue(shown(R.id.stepDetail))
        tap(R.id.stepDetail1000Minus)
        tap(R.id.stepDetailOK)
        assertEquals(EnumWindow.OperationList, data.selectWindow)
        assertNull(data.selectPopup)
        assertTrue(all.all { it.goalTmp == 9000 })

        // Sortie copies 9000 into every goal and hides its button; Return sends every goal home
        // and hides its own button.
        tap(R.id.operationListToSortie)
        assertTrue(all.all { it.goal == 9000 })
        assertFalse(shown(R.id.operationListToSortie))
        tap(R.id.operationListToReturn)
        assertTrue(all.all { it.goal == it.home })
        assertFalse(shown(R.id.operationListToReturn))

        // The shared limit starts at 50, and one plus 10 gives 60 to all, saved per human along
        // with goalTmp.
        tap(R.id.operationListToLimitDetail)
        assertEquals(PopupEnum.AllLimitDetail, data.selectPopup)
        tap(R.id.limitDetail10Plus)
        tap(R.id.limitDetailOK)
        assertEquals(EnumWindow.OperationList, data.selectWindow)
        assertTrue(all.all { it.returnHPer == 60 })
        assertEquals(60, prefs.getInt("Human2returnHPer", 0))
        assertEquals(9000, prefs.getInt("Human2goalTmp", 0))
    }

    @Test
    fun goalAndReturnPopupsKeepTheirBoundsAndDimTheButtonAtEach() {
        goHome()
        val h = hire(HumanEnum.Human1)
        openDetail(h)
        // A step that would leave the range 100 to 10000 is refused rather than clamped, and a
        // refused button is drawn at half alpha.
        val steps = listOf(R.id.stepDetail100Plus, R.id.stepDetail1000Plus, R.id.stepDetail100Minus, R.id.stepDetail1000Minus)
        fun step(value: Int, vararg dim: Int) {
            assertEquals(value.toString(), text(R.id.stepDetailStepTxt))
            for (b in steps) assertEquals(if (b in dim) 0.5f else 1f, alpha(b), 0f)
        }
        tap(R.id.humanDetailGoal)
        // At 10000 both plus buttons are dim and do nothing.
        step(10000, R.id.stepDetail100Plus, R.id.stepDetail1000Plus)
        tap(R.id.stepDetail100Plus)
        tap(R.id.stepDetail1000Plus)
        step(10000, R.id.stepDetail100Plus, R.id.stepDetail1000Plus)
        tap(R.id.stepDetail1000Minus)
        tap(R.id.stepDetail100Plus)
        tap(R.id.stepDetail1000Plus)
        // From 9100, plus 1000 would give 10100, so it is dim and refused; minus 100 to 9000 makes
        // it usable again, reaching 10000.
        step(9100, R.id.stepDetail1000Plus)
        tap(R.id.stepDetail100Minus)
        tap(R.id.stepDetail1000Plus)
        step(10000, R.id.stepDetail100Plus, R.id.stepDetail1000Plus)
        // Nine minus 1000 taps reach 1000, and the tenth would give 0, so only minus 1000 dims
        // there.
        repeat(10) { tap(R.id.stepDetail1000Minus) }
        step(1000, R.id.stepDetail1000Minus)
        // Plus 100 gives 1100 and minus 1000 gives 100, where minus 100 is refused too.
        tap(R.id.stepDetail100Plus)
        tap(R.id.stepDetail1000Minus)
        tap(R.id.stepDetail100Minus)
        step(100, R.id.stepDetail100Minus, R.id.stepDetail1000Minus)
        // Back throws the value away, so goalTmp stays 10000.
        tap(R.id.stepDetailBack)
        assertNull(data.selectPopup)
        assertEquals(10000, h.goalTmp)

        val limits = listOf(R.id.limitDetail10Plus, R.id.limitDetail10Minus)
        fun limit(value: Int, vararg dim: Int) {
            assertEquals(value.toString(), text(R.id.limitDetailPerTxt))
            for (b in limits) assertEquals(if (b in dim) 0.5f else 1f, alpha(b), 0f)
        }
        // The limit runs from 10 to 90 in steps of 10: the fifth plus tap and the ninth minus tap
        // are refused, and Back keeps 50.
        tap(R.id.humanDetailReturnHPer)
        limit(50)
        repeat(5) { tap(R.id.limitDetail10Plus) }
        limit(90, R.id.limitDetail10Plus)
        repeat(9) { tap(R.id.limitDetail10Minus) }
        limit(10, R.id.limitDetail10Minus)
        tap(R.id.limitDetailBack)
        assertEquals(50, h.returnHPer)
    }
}
