/*
 * Pins the game's arithmetic by calling its rules directly on data, humans, enemies and guardians.
 * It covers summon cost, the return-percent check, floor naming and dungeon choice, stat maxima,
 * per-call stat drift, damage spread, level-ups, death and guardian growth. Two tests run a single
 * turn on a staged encounter to check what a hit does to positions, counters, stats and the log.
 * The expected numbers are traced from the base stats given in the comments, so a changed formula
 * shows up as a concrete mismatch.
 */
package k344.guardiansnote

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RulesTest : GameRig() {

    @Test
    fun summonCostIsTheSquareOfHiredHumansTimes100() {
        // With n hired humans the cost is n² × 100: 0, then 1 → 100, then 3 → 900, with the Unite
        // counted like the others.
        assertEquals(0L, data.summonCost())
        hire(HumanEnum.Human1)
        assertEquals(100L, data.summonCost())
        hire(HumanEnum.Human2)
        hire(HumanEnum.Unite1)
        assertEquals(900L, data.summonCost())
    }

    @Test
    fun percentCheckComparesTheIntegerPercentOfHMaxWithTheHumansReturnPercent() {
        val h = hire(HumanEnum.Human1)
        // The check passes when hNow × 100 / hMax, truncated, is at least returnHPer: 75 of 150
        // gives 50 and passes, 74 gives 49 and fails.
        data.selectPercent = 10
        h.returnHPer = 50
        h.hNow = 75
        assertTrue(data.percentCheck(h))
        h.hNow = 74
        assertFalse(data.percentCheck(h))
        // hMax 151: 75 is 49.7 %
        h.hAdd = 1
        h.hNow = 75
        assertFalse(data.percentCheck(h))
        h.hNow = 76
        assertTrue(data.percentCheck(h))
    }

    @Test
    fun floorsShowAsHomeOrNumbersAndPickTheirDungeon() {
        // Floors 0 and 1 read "Home"; higher floors read as "n F".
        assertEquals(listOf("Home", "Home", "2 F", "10000 F"), listOf(0, 1, 2, 10000).map { data.displayDungeonFloor(it) })
        val dungeons = listOf(0, 1, 2, 500, 501, 10000, 10001).map {
            data.reachFloor = it
            data.selectedDungeon()
        }
        // Floors up to 1 give Dungeon0, 2 to 500 Dungeon1, 501 Dungeon2 and 10000 Dungeon20; past
        // 10000 the choice falls back to Dungeon0.
        assertEquals(
            listOf(DungeonEnum.Dungeon0, DungeonEnum.Dungeon0, DungeonEnum.Dungeon1, DungeonEnum.Dungeon1,
                DungeonEnum.Dungeon2, DungeonEnum.Dungeon20, DungeonEnum.Dungeon0),
            dungeons
        )
    }

    @Test
    fun maxStatsAddLevelAndGuardiansOnlyForTheHumanFamily() {
        fun stats(h: HumanData) = listOf(data.hMax(h), data.aMax(h), data.sMax(h))
        val h = human(HumanEnum.Human1)
        // 95/95/110 with Guardian1 (55/55/0) and Guardian2 (0/55/55)
        assertEquals(listOf(150L, 205L, 165L), stats(h))
        h.levelNow = 50
        h.hAdd = 1
        assertEquals(listOf(198L, 252L, 220L), stats(h))
        // At level 9 Guardian1 has 100 H and A, 45 over its base 55, so H and A each rise by 45
        // while S stays.
        guardian(GuardianEnum.Guardian1).level = 9
        assertEquals(listOf(243L, 297L, 220L), stats(h))
        // A Unite keeps 200 in each stat even with a guardian on its right, yet hAdd still adds
        // one per point (5 → 205).
        val u = human(HumanEnum.Unite1)
        u.right = GuardianEnum.Guardian1
        assertEquals(listOf(200L, 200L, 200L), stats(u))
        u.hAdd = 5
        assertEquals(205L, data.hMax(u))
        // Enemy maxima are read after one revival.
        data.revivalNum = 1
        val e = enemy(EnumEnemyData.Enemy1)
        assertEquals(listOf(120L, 300L, 300L), listOf(data.hMax(e), data.aMax(e), data.sMax(e)))
    }

    @Test
    fun adjustParamStepsEachStatOneTowardItsMax() {
        val h = human(HumanEnum.Human1)
        fun step(h: HumanData, a: Long, b: Long, c: Long): List<Long> {
            h.hNow = a
            h.aNow = b
            h.sNow = c
            data.adjustParam(h)
            return listOf(h.hNow, h.aNow, h.sNow)
        }
        // H above its max of 150 steps down one (160 → 159), A at 0 steps up to 1, and S at its
        // max of 165 stays. The second call shows the same from the other side: 0 → 1, 205 stays,
        // 170 → 169.
        assertEquals(listOf(159L, 1L, 165L), step(h, 160, 0, 165))
        assertEquals(listOf(1L, 205L, 169L), step(h, 0, 205, 170))
        val e = enemy(EnumEnemyData.Enemy1)
        // The enemy overload runs the same steps against maxima of 60, 150 and 150.
        fun step(e: EnemyData, a: Long, b: Long, c: Long): List<Long> {
            e.hNow = a
            e.aNow = b
            e.sNow = c
            data.adjustParam(e)
            return listOf(e.hNow, e.aNow, e.sNow)
        }
        assertEquals(listOf(60L, 1L, 150L), step(e, 61, 0, 150))
        assertEquals(listOf(1L, 150L, 150L), step(e, 0, 150, 151))
    }

    @Test
    fun damageIsTheSpeedRootPlusAtMostTheAttackTerm() {
        // 100 * 100 / 25 = 400, sqrt(25) = 5
        val draws = (1..2000).map { data.damage(100, 100, 25) }
        // With 400 as the attack term and 5 as the root, every draw lies in 5..404 and not all
        // draws are equal. An attack of 0 removes the term, leaving exactly 5.
        assertTrue(draws.all { it in 5L..404L })
        assertTrue(draws.toSet().size > 1)
        assertTrue((1..100).all { data.damage(0, 100, 25) == 5L })
    }

    @Test
    fun aHitGrowsWithTheAttackersAttackNotItsHp() {
        val h = hire(HumanEnum.Human2)
        val e = enemy(EnumEnemyData.Enemy1)
        data.reachFloor = 50
        // Both meet on floor 50 with a full action stocked; the human hits first.
        fun meet(humanA: Long, enemyA: Long, enemyH: Long) {
            h.apply { position = 50; goal = 100; sStock = 1000; aNow = humanA }
            e.apply { available = true; position = 50; hNow = enemyH; aNow = enemyA; sNow = data.sMax(e); sStock = 1000 }
            turns(1)
        }
        // A huge attack against huge enemy H records a hit over 1000, and the human keeps its
        // floor. A zero-attack human facing a huge enemy attack is sent home and counted once in
        // returnNum, though the enemy has only 1000 H.
        meet(1_000_000, 0, 1_000_000)
        assertTrue(data.maxDamage > 1000)
        assertEquals(50, h.position)
        meet(0, 1_000_000, 1000)
        assertEquals(listOf(h.home, 1L), listOf(h.position, data.returnNum))
    }

    @Test
    fun skill9RaisesAttackByHalfItsMaxWhenHitAndLogsThatRise() {
        val h = hire(HumanEnum.Human9).apply { position = 50; goal = 100 }
        val e = enemy(EnumEnemyData.Enemy1)
        data.reachFloor = 50
        e.apply { available = true; position = 50; hNow = 1_000_000; aNow = 10; sNow = data.sMax(e); sStock = 1000 }
        turns(1)
        // The rise is the integer half of aMax; aNow ends at aMax + rise, and the log holds one
        // APlus entry carrying that rise.
        val rise = data.aMax(h) / 2
        assertEquals(data.aMax(h) + rise, h.aNow)
        assertEquals(listOf(rise), data.logSet.filter { it.log == EnumLogData.APlus }.map { it.param })
    }

    @Test
    fun evolutionItemRarityStaysWithinTheEighteenTiers() {
        // A factor of 0 yields rarity 0 in all 200 draws; at 0.95 all 500 draws stay within 0..17.
        assertTrue((1..200).all { data.evolutionItemRandom(0f).evolutionItem.rarity == 0 })
        // at 0.95 about 40 % of the counts reach 18 and wrap
        assertTrue((1..500).all { data.evolutionItemRandom(0.95f).evolutionItem.rarity in 0..17 })
    }

    @Test
    fun upLevelClimbsOneLevelPerCallAndKeepsTheExperience() {
        val h = human(HumanEnum.Human1)
        h.expNow = 10000
        // expMax = level^2 * 256: levels 0..6 need at most 9216
        assertEquals(List(7) { true } + false, (1..8).map { h.upLevel() })
        // Level 7 needs 7² × 256 = 12544, above the 10000 held, so the eighth call fails; exp is
        // compared and never spent.
        assertEquals(7, h.levelNow)
        assertEquals(10000L, h.expNow)
        assertEquals(12544, h.expMax)
    }

    @Test
    fun checkDeathSendsHomeAtZeroHNowOrBelow() {
        val h = human(HumanEnum.Human1)
        // hNow 1 keeps the human in place; 0 and -5 send it back, with position and goal both set
        // to 1.
        for ((hNow, dead) in listOf(1L to false, 0L to true, -5L to true)) {
            h.hNow = hNow
            h.position = 50
            h.goal = 100
            assertEquals(dead, h.checkDeath())
            assertEquals(if (dead) listOf(1, 1) else listOf(50, 100), listOf(h.position, h.goal))
        }
    }

    @Test
    fun guardianHMaxMultipliesBeforeDividingAndNextIsOneLevelUp() {
        val g = guardian(GuardianEnum.Guardian1)
        // Guardian1 has 55 H with 61 next, and 100 with 105 next at level 9. The loop then checks
        // that nextHMax at each level 1..20 equals hMax one level higher.
        assertEquals(listOf(55L, 61L), listOf(g.hMax(), g.nextHMax()))
        g.level = 9
        assertEquals(listOf(100L, 105L), listOf(g.hMax(), g.nextHMax()))
        for (level in 1..20) {
            g.level = level
            val next = g.nextHMax()
            g.level = level + 1
            assertEquals(next, g.hMax())
        }
    }
}
