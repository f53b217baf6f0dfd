/*
 * Checks the turn loop's rules by setting fields on data, a hired human or an enemy, running turns
 * through the rig, and then reading data counters, the log set and the shown text. The tests cover
 * sorties, fights and levels, catching up on time that passed while the app was closed, counting
 * sorties and returns at home, the integer-percent return threshold, raids capped by the money
 * held, and enemies switching on and off with the reach floor.
 */
package k344.guardiansnote

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TurnsTest : GameRig() {

    @Test
    fun aHiredHumanSortiesFightsAndLevelsAndClosedTimeIsCaughtUp() {
        goHome()
        val h = hire(HumanEnum.Human1)
        turns(600)
        tick(100)
        assertEquals(1L, data.sortieNum)
        assertTrue(h.position > 1 && data.reachFloor >= h.position)
        assertTrue(data.defeatedEnemyNum >= 1 && data.money > 100)
        assertTrue(h.levelNow >= 2)
        assertEquals("${data.reachFloor} F", text(R.id.topReachFloor))
        assertEquals("${data.money} G", text(R.id.topMoney))
        assertEquals(h.levelNow.toString(), text(R.id.homeDetailHumanParam, R.id.humanParamPartLvNow))

        // closed 100 s ago: the next start loads the saved preTime and runs the missed turns
        val exp = h.expNow
        data.preTime -= 100
        data.saveData()
        // A new DataHub reloads what saveData wrote, so the start reads the shifted preTime.
        activity.data = DataHub(activity)
        activity.back.run()
        // The catch-up spends every stocked turn, and expNow grows by at least 100 over it.
        assertEquals(0L, data.turnStock)
        assertTrue(human(HumanEnum.Human1).expNow >= exp + 100)
    }

    @Test
    fun sortiesAndReturnsAreCountedAtHomeAndReachFloorOnlyGrows() {
        // state() packs the sortie count, return count, position, goal and reach floor into one
        // string.
        val h = hire(HumanEnum.Human1).apply { goalTmp = 3 }
        fun state() = "${data.sortieNum} ${data.returnNum} ${h.position} ${h.goal} ${data.reachFloor}"
        // speed 165: an action on turns 7 (goal set), 13 (leaves), 19, 25, 31 (lands home), 37
        turns(22)
        // After 22 turns there is one sortie, and the human stands on floor 3 with goal 1, heading
        // home.
        assertEquals("1 0 3 1 3", state())
        turns(11)
        assertEquals("1 1 1 3 3", state())
        turns(6)
        assertEquals("2 1 2 3 3", state())
        val moves = data.logSet.filter { it.log == EnumLogData.Sortie || it.log == EnumLogData.Return }
        // Each move is logged with position 1.
        assertEquals(listOf("Sortie 1", "Return 1", "Sortie 1"), moves.map { "${it.log} ${it.position}" })
        assertTrue(moves.all { it.human == h })
    }

    @Test
    fun aHumanHeadsHomeBelowTheReturnPercentInIntegerMath() {
        val h = hire(HumanEnum.Human1).apply { hAdd = 1 }
        // hMax 151; the turn adds 1 hNow before the step: 75 of 151 is 49 %, 76 of 151 is 50 %
        for ((hNow, goal) in listOf(75L to h.home, 76L to 10)) {
            h.position = 5
            h.goal = 10
            // hNow is set one lower so that the turn's +1 lands on the tested value.
            h.hNow = hNow - 1
            // sStock is topped up so that it makes 1000 with sNow, and the step from 5 to 6 shows
            // that one move happens in the turn.
            h.sStock = 1000 - h.sNow
            turns(1)
            assertEquals(6, h.position)
            assertEquals(goal, h.goal)
        }
    }

    @Test
    fun restedEnemiesWalkDownAndRaidNoMoreThanTheMoneyHeld() {
        data.reachFloor = 1
        val e = enemy(EnumEnemyData.Enemy1)
        // act() resets the money and the enemy's stats, runs one turn, and returns every RaidHome
        // log so far, so the list grows across calls.
        fun act(position: Int, goal: Int, money: Long): List<LogData> {
            data.money = money
            e.available = true
            e.position = position
            e.goal = goal
            e.hNow = 60
            e.aNow = 150
            e.sNow = 150
            e.sStock = 850
            turns(1)
            return data.logSet.filter { it.log == EnumLogData.RaidHome }
        }
        // A rested enemy at 99 gets goal 0 and walks down.
        act(99, 99, 100)
        assertEquals(0, e.goal)
        // totalMax 360: a raid takes 1..360
        val raids = act(1, 0, 1000)
        // Landing on 0 raids home and resets the goal to 99.
        assertEquals(listOf(0, 99), listOf(e.position, e.goal))
        assertEquals(1, raids.size)
        // 1000 minus a raid of 1..360 lies in 640..999, and the log's param is the amount taken.
        assertTrue(data.money in 640L..999L && data.money + raids[0].param!! == 1000L)
        assertEquals(data.money - 1000, data.totalMoney)
        repeat(5) {
            // Each call adds one raid log (2 through 6), and a holding of 1 drops to 0.
            assertEquals(it + 2, act(1, 0, 1).size)
            assertEquals(0L, data.money)
        }
        assertEquals(1L, data.logSet.last { it.log == EnumLogData.RaidHome }.param)
        // With 0 held, no raid log is added, so the count stays 6.
        assertEquals(6, act(1, 0, 0).size)
        assertEquals(0L, data.money)
    }

    @Test
    fun enemiesSwitchOn98FloorsBelowTheirHomeAndOffBackHome() {
        // on() sets the reach floor, runs one turn and returns the enemies that are switched on,
        // sorted.
        fun on(reach: Int): List<EnumEnemyData> {
            data.reachFloor = reach
            turns(1)
            return data.enemySet.filter { it.available }.map { it.enemy }.sorted()
        }
        assertEquals(listOf(EnumEnemyData.Enemy1), on(100))
        assertEquals(listOf(EnumEnemyData.Enemy1, EnumEnemyData.Enemy2), on(101))
        enemy(EnumEnemyData.Enemy1).position = 50
        // Reach 0 switches every enemy off, and Enemy1, moved to 50, is put back at 99.
        assertEquals(emptyList<EnumEnemyData>(), on(0))
        assertEquals(99, enemy(EnumEnemyData.Enemy1).position)
    }
}
