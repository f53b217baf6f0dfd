/*
 * Drives the guardian list and detail, resonance, evolution, hand change and shop windows through
 * Robolectric taps, then checks DataHub fields, shown views and saved preferences. Each test
 * starts with goHome and then sets game state straight on the data objects that GameRig's helpers
 * look up (hire, guardian, item, evo) before tapping, so each window is built from that state when
 * it opens. row and count read the list row view that a guardian's data holds. openHand walks from
 * the bottom bar through the human list to one hand of Human1, landing on that guardian's detail.
 */
package k344.guardiansnote

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class GuardiansShopTest : GameRig() {

    /**
     * The !! makes a test fail with a NullPointerException if the guardian has no list row yet.
     */
    private fun row(g: GuardianEnum) = guardian(g).listView!!

    private fun count(g: GuardianEnum) = row(g).findViewById<TextView>(R.id.guardianListPartNum).text.toString()

    /**
     * Clicks Human1's row through its view, so each caller hires Human1 first; the last tap picks
     * the hand whose guardian detail opens.
     */
    private fun openHand(hand: Int) {
        tap(R.id.bottomToHuman)
        tap(R.id.humanMenuToHumanList)
        human(HumanEnum.Human1).listView!!.performClick()
        tap(hand)
    }

    @Test
    fun guardianListCountsOwnedAndEquippedAndItsDetailShowsTheCaution() {
        goHome()
        hire(HumanEnum.Human1).left = GuardianEnum.Guardian3
        hire(HumanEnum.Human2)
        hire(HumanEnum.Unite1)
        // Guardian3's expected count of 3 below is these 2 in stock plus the one in Human1's left
        // hand.
        guardian(GuardianEnum.Guardian3).num = 2
        tap(R.id.bottomToGuardian)
        assertEquals(EnumWindow.GuardianList, data.selectWindow)
        // Unite1 and the unhired humans also hold Guardian1 and Guardian2 but don't count
        assertEquals(listOf("2", "1", "3"), listOf(GuardianEnum.Guardian1, GuardianEnum.Guardian2, GuardianEnum.Guardian3).map { count(it) })
        // Guardian4 is neither stocked nor held by a hired human here, and its row is expected to
        // stay hidden.
        assertTrue(row(GuardianEnum.Guardian3).isShown)
        assertFalse(row(GuardianEnum.Guardian4).isShown)

        // Opened from the list rather than from a hand, the detail shows the caution in place of
        // the resonance, evolution and change buttons.
        row(GuardianEnum.Guardian3).performClick()
        assertEquals(EnumWindow.GuardianDetail, data.selectWindow)
        assertEquals(activity.getString(R.string.guardian3), text(R.id.guardianDetailName))
        assertTrue(shown(R.id.guardianDetailCaution))
        assertFalse(shown(R.id.guardianDetailResonance) || shown(R.id.guardianDetailEvolusion) || shown(R.id.guardianDetailChange))
        // performClick still fires on hidden views, so these taps check that the buttons do
        // nothing here and the window stays GuardianDetail.
        tap(R.id.guardianDetailResonance)
        tap(R.id.guardianDetailEvolusion)
        tap(R.id.guardianDetailChange)
        assertEquals(EnumWindow.GuardianDetail, data.selectWindow)
        back()
        assertEquals(EnumWindow.GuardianList, data.selectWindow)
    }

    @Test
    fun handGuardianResonatesEvolvesAndChanges() {
        goHome()
        val h = hire(HumanEnum.Human1)
        // This stocks one resonance (Evolutionitem1 plus one Item11) and one evolution
        // (Evolutionitem7 plus the other Item11); the refusal test shows that an evolution also
        // needs attackNum of at least 100.
        evo(EvolutionItemEnum.Evolutionitem1).num = 1
        evo(EvolutionItemEnum.Evolutionitem7).num = 1
        item(ItemEnum.Item11).num = 2
        data.attackNum = 100
        // One Guardian4 in stock gives the right-hand change list something to pick.
        guardian(GuardianEnum.Guardian4).num = 1
        openHand(R.id.humanDetailRightImg)
        assertEquals(EnumWindow.GuardianDetail, data.selectWindow)
        assertTrue(shown(R.id.guardianDetailResonance) && shown(R.id.guardianDetailEvolusion) && shown(R.id.guardianDetailChange))
        assertFalse(shown(R.id.guardianDetailCaution))

        // Resonance takes one Evolutionitem1 and one Item11 and raises Guardian1, the right hand,
        // from level 1 to 2; the before panel is expected to show the new level.
        tap(R.id.guardianDetailResonance)
        tap(R.id.resonanceDetailResonance)
        assertEquals(2, guardian(GuardianEnum.Guardian1).level)
        assertEquals("2", text(R.id.resonanceDetailBeforeParam, R.id.guardianParamPartLvNow))
        assertEquals(0L, evo(EvolutionItemEnum.Evolutionitem1).num)
        assertEquals(1L, item(ItemEnum.Item11).num)

        back()
        tap(R.id.guardianDetailEvolusion)
        assertEquals(EnumWindow.EvolutionDetail, data.selectWindow)
        // Evolution replaces the guardian in the hand itself: h.right becomes Guardian7, which is
        // marked discovered, and the last Evolutionitem7 and Item11 are used up.
        tap(R.id.evolutionDetailEvolution)
        assertEquals(GuardianEnum.Guardian7, h.right)
        assertTrue(guardian(GuardianEnum.Guardian7).discover)
        assertEquals(0L, evo(EvolutionItemEnum.Evolutionitem7).num + item(ItemEnum.Item11).num)
        // Guardian7 evolves further, so its evolution window follows
        assertEquals(EnumWindow.EvolutionDetail, data.selectWindow)
        assertEquals(activity.getString(R.string.guardian7), text(R.id.evolutionDetailName))

        back()
        tap(R.id.guardianDetailChange)
        assertEquals(EnumWindow.GuardianrightList, data.selectWindow)
        assertFalse(row(GuardianEnum.Guardian1).isShown)
        // Picking Guardian4 puts it in the right hand and returns the replaced Guardian7 to stock,
        // so their counts go from 1 and 0 to 0 and 1, and the window goes back to HumanDetail.
        row(GuardianEnum.Guardian4).performClick()
        assertEquals(EnumWindow.HumanDetail, data.selectWindow)
        assertEquals(GuardianEnum.Guardian4, h.right)
        assertEquals(0 to 1, guardian(GuardianEnum.Guardian4).num to guardian(GuardianEnum.Guardian7).num)

        // The left hand still holds Guardian2; choosing Guardian7 from stock swaps them the same
        // way, leaving Guardian2 at 1 and Guardian7 at 0.
        tap(R.id.humanDetailLeftImg)
        tap(R.id.guardianDetailChange)
        assertEquals(EnumWindow.GuardianleftList, data.selectWindow)
        row(GuardianEnum.Guardian7).performClick()
        assertEquals(GuardianEnum.Guardian7, h.left)
        assertEquals(1 to 0, guardian(GuardianEnum.Guardian2).num to guardian(GuardianEnum.Guardian7).num)
        // Each hand is saved under the human's name followed by the hand, holding the guardian's
        // name.
        assertEquals("Guardian7", prefs.getString("Human1left", null))
    }

    @Test
    fun shopBuysAndSellsGuardiansAndItems() {
        goHome()
        // 300 buys exactly three Guardian1 at the cost of 100 shown below.
        data.money = 300
        tap(R.id.bottomToshop)
        tap(R.id.shopListToGuardianBuyList)
        assertFalse(row(GuardianEnum.Guardian7).isShown)
        row(GuardianEnum.Guardian1).performClick()
        assertEquals(PopupEnum.GuardianbuyDetail, data.selectPopup)
        assertEquals("100", text(R.id.guardianBuyDetailCost))
        // After two buys 100 is left and the popup stays; the third buy leaves 0, and the popup is
        // expected to close with 3 in stock.
        tap(R.id.guardianBuyDetailBuy)
        tap(R.id.guardianBuyDetailBuy)
        assertEquals(PopupEnum.GuardianbuyDetail, data.selectPopup)
        assertEquals("2", text(R.id.guardianBuyDetailNum))
        tap(R.id.guardianBuyDetailBuy)
        assertNull(data.selectPopup)
        assertEquals(3, guardian(GuardianEnum.Guardian1).num)
        assertEquals("0 G", text(R.id.topMoney))

        back()
        // Selling pays 100 each: one sale leaves 2 and raises money from 0 to 100, and selling all
        // adds 200 more; at zero stock the popup closes and the row is hidden.
        tap(R.id.shopListToGuardianSellList)
        assertEquals("3", count(GuardianEnum.Guardian1))
        row(GuardianEnum.Guardian1).performClick()
        assertEquals(PopupEnum.GuardiansellDetail, data.selectPopup)
        tap(R.id.guardianSellDetailSell)
        assertEquals(PopupEnum.GuardiansellDetail, data.selectPopup)
        assertEquals(2 to 100L, guardian(GuardianEnum.Guardian1).num to data.money)
        tap(R.id.guardianSellDetailSellAll)
        assertNull(data.selectPopup)
        assertEquals(0 to 300L, guardian(GuardianEnum.Guardian1).num to data.money)
        assertFalse(row(GuardianEnum.Guardian1).isShown)

        back()
        tap(R.id.shopListToItemBuyList)
        // 111,150 covers the 1, 10, 100 and 1000 buttons at 100 each: 1,111 items cost 111,100,
        // leaving 50, less than one more item, and then the popup is expected to close.
        data.money = 111_150
        item(ItemEnum.Item1).listView!!.performClick()
        assertEquals(PopupEnum.ItembuyDetail, data.selectPopup)
        tap(R.id.itemBuyDetailBuy)
        tap(R.id.itemBuyDetailBuy10)
        tap(R.id.itemBuyDetailBuy100)
        assertEquals(PopupEnum.ItembuyDetail, data.selectPopup)
        tap(R.id.itemBuyDetailBuy1000)
        assertNull(data.selectPopup)
        assertEquals(1111L to 50L, item(ItemEnum.Item1).num to data.money)

        back()
        // Item2, of which none was bought, stays hidden in the sell list.
        tap(R.id.shopListToItemSellList)
        assertTrue(item(ItemEnum.Item1).listView!!.isShown)
        assertFalse(item(ItemEnum.Item2).listView!!.isShown)
        item(ItemEnum.Item1).listView!!.performClick()
        // One sale pays 100 (50 to 150), and selling all pays 1,110 × 100, bringing money back to
        // 111,150; this is saved along with the count, under the item's name followed by num.
        tap(R.id.itemSellDetailSell)
        assertEquals(PopupEnum.ItemsellDetail, data.selectPopup)
        assertEquals(1110L to 150L, item(ItemEnum.Item1).num to data.money)
        tap(R.id.itemSellDetailSellAll)
        assertNull(data.selectPopup)
        assertEquals(0L to 111_150L, item(ItemEnum.Item1).num to data.money)
        assertEquals(111_150L, prefs.getLong("money", 0))
        assertEquals(0L, prefs.getLong("Item1num", -1))
    }

    @Test
    fun shopRefusesBuyingWithoutMoneyAndSellingWithoutStock() {
        goHome()
        // 99 is one short of Guardian1's cost, so the buy button is drawn at half alpha and the
        // tap leaves stock and money alone.
        data.money = 99
        tap(R.id.bottomToshop)
        tap(R.id.shopListToGuardianBuyList)
        row(GuardianEnum.Guardian1).performClick()
        assertEquals(0.5f, activity.findViewById<View>(R.id.guardianBuyDetailBuy).alpha)
        tap(R.id.guardianBuyDetailBuy)
        assertEquals(0 to 99L, guardian(GuardianEnum.Guardian1).num to data.money)

        // The first back closes the popup and the second leaves the buy list for the shop list.
        back()
        back()
        tap(R.id.shopListToItemBuyList)
        item(ItemEnum.Item1).listView!!.performClick()
        // Each button is tried with one less than its total at 100 an item (100, 1,000, 10,000,
        // 100,000), and none of them buys.
        val short = listOf(R.id.itemBuyDetailBuy to 99L, R.id.itemBuyDetailBuy10 to 999L, R.id.itemBuyDetailBuy100 to 9_999L, R.id.itemBuyDetailBuy1000 to 99_999L)
        for ((button, money) in short) {
            data.money = money
            tap(button)
            assertEquals(0L to money, item(ItemEnum.Item1).num to data.money)
        }

        // a second tap on a sell button after the last one was sold
        guardian(GuardianEnum.Guardian1).num = 1
        back()
        back()
        tap(R.id.shopListToGuardianSellList)
        row(GuardianEnum.Guardian1).performClick()
        // The first Sell adds 100, to 100,099, and the second Sell and SellAll add nothing once
        // stock is 0; the item check below adds 100 the same way, to 100,199.
        tap(R.id.guardianSellDetailSell)
        tap(R.id.guardianSellDetailSell)
        tap(R.id.guardianSellDetailSellAll)
        assertEquals(0 to 100_099L, guardian(GuardianEnum.Guardian1).num to data.money)
        item(ItemEnum.Item1).num = 1
        back()
        tap(R.id.shopListToItemSellList)
        item(ItemEnum.Item1).listView!!.performClick()
        tap(R.id.itemSellDetailSell)
        tap(R.id.itemSellDetailSell)
        tap(R.id.itemSellDetailSellAll)
        assertEquals(0L to 100_199L, item(ItemEnum.Item1).num to data.money)
    }

    @Test
    fun resonanceAndEvolutionRefuseShortOfItemsOrTraining() {
        goHome()
        val h = hire(HumanEnum.Human1)
        openHand(R.id.humanDetailRightImg)
        tap(R.id.guardianDetailResonance)
        // Resonance needs both Evolutionitem1 and Item11: with only one of them the level stays 1
        // and neither count is spent.
        for ((dedicated, general) in listOf(1L to 0L, 0L to 1L)) {
            evo(EvolutionItemEnum.Evolutionitem1).num = dedicated
            item(ItemEnum.Item11).num = general
            tap(R.id.resonanceDetailResonance)
            assertEquals(1, guardian(GuardianEnum.Guardian1).level)
            assertEquals(dedicated to general, evo(EvolutionItemEnum.Evolutionitem1).num to item(ItemEnum.Item11).num)
        }

        back()
        tap(R.id.guardianDetailEvolusion)
        // Evolution needs Evolutionitem7, Item11 and attackNum of at least 100; each case lacks
        // one of these, so the right hand stays Guardian1 and nothing is used.
        for ((dedicated, general, attacks) in listOf(Triple(0L, 1L, 100L), Triple(1L, 0L, 100L), Triple(1L, 1L, 99L))) {
            evo(EvolutionItemEnum.Evolutionitem7).num = dedicated
            item(ItemEnum.Item11).num = general
            data.attackNum = attacks
            tap(R.id.evolutionDetailEvolution)
            assertEquals(GuardianEnum.Guardian1, h.right)
            assertEquals(dedicated to general, evo(EvolutionItemEnum.Evolutionitem7).num to item(ItemEnum.Item11).num)
        }
        // The refused evolutions don't mark Guardian7 as discovered.
        assertFalse(guardian(GuardianEnum.Guardian7).discover)
    }
}
