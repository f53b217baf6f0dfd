/*
 * Runs the game simulation in the background: a timer repeatedly calls run, which converts the
 * time elapsed since the last call into whole turns and plays each one through runTurn. Each turn,
 * available humans and enemies add their speed to a stock, and whoever holds the largest stock of
 * at least speedBlank acts next. An action either attacks the weakest opposing unit on the same
 * floor or moves one floor toward the unit's goal and then picks a new goal. All state is read
 * from and written to activity.data, which holds positions, HP, money, counters and the log list
 * that every event is appended to.
 */
package k344.guardiansnote

import java.util.Timer
import java.util.TimerTask
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * Being a TimerTask, run executes on the Timer's own background thread, so every mutation of
 * activity.data below happens off the thread that created this object.
 */
class BackThread(private val activity: MainActivity) : TimerTask() {
    /**
     * Each instance owns its own Timer, and the task is scheduled on it at construction time.
     */
    private var timer = Timer()
    /**
     * Serves two purposes: it is the sStock cost of one action and the threshold for acting, and
     * it is also the initial timer delay in milliseconds.
     */
    private val speedBlank = 1000

    init {
        // First run after 1000 ms, then every 500 ms; run catches up on all elapsed turns, so the
        // period only sets how often the backlog is drained.
        timer.schedule(this, speedBlank.toLong(), speedBlank.toLong() / 2)
    }

    /**
     * Plays one turn: per-turn upkeep for humans, unlocking, enemy upkeep and enemy availability
     * come first, then the loop that spends stocked speed on actions.
     */
    private fun runTurn() {
        for (human in activity.data.humanSet.filter { it.available }) {

            // Humans gain one experience point per turn simply for being away from home, on top of
            // the point gained from each attack or hit taken.
            if (human.position != human.home) {
                human.expNow++
            }

            // upLevel is called once per turn, so at most one LevelUp entry is logged per human
            // per turn, followed by a Space entry used as a separator.
            if (human.upLevel()) {
                activity.data.logSet.add(
                        LogData(
                                getTurnTime(),
                                human.position,
                                EnumLogData.LevelUp,
                                human,
                                null,
                                null,
                                null,
                                null,
                                human.levelNow.toLong()
                        )
                )
                activity.data.logSet.add(
                        LogData(
                                getTurnTime(),
                                human.position,
                                EnumLogData.Space,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null
                        )
                )
            }

            // Speed accumulates every turn; with sNow 300 and speedBlank 1000, a human acts on
            // roughly three turns out of ten.
            human.sStock += human.sNow
            activity.data.adjustParam(human)
        }

        // Runs over all humans, not only available ones, since this is what switches locked
        // humans on.
        for (human in activity.data.humanSet) {
            // A null enableCondition makes the let yield null, which is not true, so such humans
            // are left unchanged; this loop only ever sets available to true and never back to
            // false.
            if (human.human.enableCondition?.let { it ->
                        activity.data.revivalNum >= it.toInt()
                    } == true) {
                human.available = true
            }
        }

        // Only available enemies stock speed, so enemies that are locked out do not build up a
        // burst of actions for when they appear.
        for (enemy in activity.data.enemySet.filter { it.available }) {
            enemy.sStock += enemy.sNow
            activity.data.adjustParam(enemy)
        }

        // Availability is recomputed for every enemy on every turn from reachFloor, so this runs
        // after the upkeep above and before any action.
        for (e in activity.data.enemySet) {
            addEnemy(e)
        }

        // Whoever has stocked the most speed acts first, until nobody has a full turn left
        var maxHuman = activity.data.humanSet.filter { it.available && it.sStock >= speedBlank }.maxByOrNull { it.sStock }
        var maxEnemy = activity.data.enemySet.filter { it.available && it.sStock >= speedBlank }.maxByOrNull { it.sStock }
        while (maxHuman != null || maxEnemy != null) {
            if (maxHuman != null && maxEnemy != null) {
                // Ties go to the human: with both stocks at 1500, the human acts first.
                if (maxHuman.sStock >= maxEnemy.sStock) {
                    humanTask(maxHuman)
                } else {
                    enemyTask(maxEnemy)
                }
            } else if (maxHuman != null && maxEnemy == null) {
                humanTask(maxHuman)
            } else if (maxHuman == null && maxEnemy != null) {
                enemyTask(maxEnemy)
            }
            // Both picks are recomputed after every action because the acting unit's stock dropped
            // by speedBlank and attacks may have changed HP; the loop ends because each action
            // lowers some stock by 1000.
            maxHuman = activity.data.humanSet.filter { it.available && it.sStock >= speedBlank }.maxByOrNull { it.sStock }
            maxEnemy = activity.data.enemySet.filter { it.available && it.sStock >= speedBlank }.maxByOrNull { it.sStock }
        }
    }

    /**
     * The cost is paid before acting, so a unit with sStock 2300 acts twice in this turn and
     * carries 300 into the next.
     */
    private fun humanTask(human: HumanData) {
        human.sStock -= speedBlank
        // An available human fights whenever a live enemy shares its floor; it moves only when
        // there is nothing to fight.
        val target = humanSearch(human)
        if (target == null) {
            humanMove(human)
            humanGoalChange(human)
        } else {
            humanAttack(human, target)
        }
    }

    private fun humanSearch(h: HumanData): EnemyData? {
        // Both sides must be available and have positive HP; among the candidates, the enemy with
        // the lowest hNow is chosen, which focuses attacks on the one closest to death.
        return activity.data.enemySet.filter { h.available && it.available && h.position == it.position && h.hNow > 0 && it.hNow > 0 }.minByOrNull { it.hNow }
    }

    /**
     * Moves exactly one floor toward goal, or stays put when already there, then updates the
     * deepest floor reached and applies the Skill11 regeneration.
     */
    private fun humanMove(h: HumanData) {
        when {
            h.position < h.goal -> {
                // Sortie is counted and logged only when the step begins at home, so it is
                // recorded once per departure rather than once per floor.
                if (h.position == h.home) {
                    activity.data.sortieNum++
                    activity.data.logSet.add(
                            LogData(
                                    getTurnTime(),
                                    h.position,
                                    EnumLogData.Sortie,
                                    h,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                            )
                    )
                    activity.data.logSet.add(
                            LogData(
                                    getTurnTime(),
                                    h.position,
                                    EnumLogData.Space,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                            )
                    )
                }
                // Incremented after the home check, because the check needs the position before
                // the step.
                h.position++
            }
            h.position > h.goal -> {
                // Decremented before the home check, because arrival at home is what counts as a
                // return.
                h.position--
                if (h.position == h.home) {
                    activity.data.returnNum++
                }
                if (h.position == h.home) {
                    activity.data.logSet.add(
                            LogData(
                                    getTurnTime(),
                                    h.position,
                                    EnumLogData.Return,
                                    h,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                            )
                    )
                    activity.data.logSet.add(
                            LogData(
                                    getTurnTime(),
                                    h.position,
                                    EnumLogData.Space,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                            )
                    )
                }
            }
        }
        // reachFloor only ever rises here; addEnemy compares it against enemy homes to decide
        // which enemies exist.
        if (activity.data.reachFloor < h.position) {
            activity.data.reachFloor = h.position
        }

        // Regeneration only happens away from home and below max HP; Skill11 gives a one-in-four
        // chance of 1 HP per move, and one copy of the skill is enough.
        if (h.position != h.home && h.hNow < activity.data.hMax(h)) {
            if (Random.nextInt(4) == 0 && (h.human.skill1 == EnumSkill.Skill11 || h.human.skill2 == EnumSkill.Skill11)) {
                h.hNow += 1
            }
        }
    }

    /**
     * Runs only after a move, so goals are never re-evaluated during a turn spent fighting.
     */
    private fun humanGoalChange(h: HumanData) {
        if (h.position == h.goal) {
            if (h.goal == h.home) {
                // A human waiting at home leaves again, toward goalTmp, only when at full HP and
                // with autoSortie switched on; otherwise it stays home.
                if (h.hNow >= activity.data.hMax(h) && h.autoSortie == EnumSwitch.On) {
                    h.goal = h.goalTmp
                }
            } else {
                // Reaching any goal other than home turns the human back toward home.
                h.goal = h.home
            }
        }

        // Integer percentage check applied after the goal logic: with hNow 29, max 100 and
        // returnHPer 30, 2900 / 100 = 29 < 30, so the human heads home.
        if ((h.hNow * 100) / activity.data.hMax(h) < h.returnHPer) {
            h.goal = h.home
        }
    }

    /**
     * Computes damage, applies at most one of the Skill8 double or the Skill5 kill, subtracts HP,
     * updates statistics, then applies the on-hit skills and handles the enemy's death and loot.
     */
    private fun humanAttack(h: HumanData, e: EnemyData) {
        var damage = activity.data.damage(h.aNow, activity.data.aMax(h), h.sNow)

        // Skill8 is rolled first; Skill5 is tried only if the human lacks Skill8 or its one-in-two
        // roll failed, so the two never stack.
        if ((h.human.skill1 == EnumSkill.Skill8 || h.human.skill2 == EnumSkill.Skill8) && Random.nextInt(2) == 0) {
            damage *= 2
            activity.data.logSet.add(
                    LogData(
                            getTurnTime(),
                            h.position,
                            EnumLogData.BigAttack,
                            h,
                            e,
                            null,
                            null,
                            null,
                            damage
                    )
            )
        } else if ((h.human.skill1 == EnumSkill.Skill5 || h.human.skill2 == EnumSkill.Skill5) && Random.nextInt(4) == 0) {
            // Adding the enemy's current HP means the subtraction below leaves hNow at minus the
            // base damage; for example, with base 7 and enemy HP 40, damage becomes 47 and HP
            // becomes -7.
            damage += e.hNow
            activity.data.logSet.add(
                    LogData(
                            getTurnTime(),
                            h.position,
                            EnumLogData.Kill,
                            h,
                            e,
                            null,
                            null,
                            null,
                            null
                    )
            )
        } else {
            activity.data.logSet.add(
                    LogData(
                            getTurnTime(),
                            h.position,
                            EnumLogData.HumanAttack,
                            h,
                            e,
                            null,
                            null,
                            null,
                            damage
                    )
            )
        }

        // The boosted value also feeds totalDamage, maxDamage and the Skill4 and Skill3 amounts,
        // so a Skill5 kill counts the enemy's remaining HP as damage.
        e.hNow -= damage

        activity.data.totalDamage += damage
        activity.data.attackNum++
        if (damage > activity.data.maxDamage) {
            activity.data.maxDamage = damage
        }

        // The heal is floor(sqrt(damage) + 1): a hit of 10 heals 4 (sqrt 3.16 + 1) and a hit of
        // 100 heals 11, with a one-in-eight chance, only while below max HP.
        if ((h.human.skill1 == EnumSkill.Skill4 || h.human.skill2 == EnumSkill.Skill4) && h.hNow < activity.data.hMax(h)) {
            if (Random.nextInt(8) == 0) {
                h.hNow += (sqrt(damage.toFloat()) + 1).toLong()
                activity.data.logSet.add(
                        LogData(
                                getTurnTime(),
                                h.position,
                                EnumLogData.Recovery,
                                h,
                                e,
                                null,
                                null,
                                null,
                                (sqrt(damage.toFloat()) + 1).toLong()
                        )
                )
            }
        }
        // The check is made before adding, so attack can exceed its max once: with aMax 100 and
        // aNow 100 it becomes 125, after which further Skill2 boosts stop until aNow falls back to
        // 100 or below.
        if ((h.human.skill1 == EnumSkill.Skill2 || h.human.skill2 == EnumSkill.Skill2)) {
            if (h.aNow <= activity.data.aMax(h)) {
                h.aNow += activity.data.aMax(h) / 4
                activity.data.logSet.add(
                        LogData(
                                getTurnTime(),
                                h.position,
                                EnumLogData.APlus,
                                h,
                                e,
                                null,
                                null,
                                null,
                                activity.data.aMax(h) / 4
                        )
                )
            }
        }
        // Lowers the enemy's attack by a quarter of the damage, but only when that leaves it
        // positive; with damage 20 the enemy needs aNow above 5 to lose 5.
        if (h.human.skill1 == EnumSkill.Skill3 || h.human.skill2 == EnumSkill.Skill3) {
            if (e.aNow > damage / 4) {
                e.aNow -= damage / 4
                activity.data.logSet.add(
                        LogData(
                                getTurnTime(),
                                h.position,
                                EnumLogData.AAttack,
                                h,
                                e,
                                null,
                                null,
                                null,
                                damage / 4
                        )
                )
            }
        }

        // The attacker gains one experience point per attack whether or not the enemy dies.
        h.expNow++

        if (e.checkDeath()) {
            activity.data.defeatedEnemyNum++

            activity.data.logSet.add(
                    LogData(
                            getTurnTime(),
                            h.position,
                            EnumLogData.EnemyDeath,
                            null,
                            e,
                            null,
                            null,
                            null,
                            null
                    )
            )

            // itemSet.random() throws NoSuchElementException on an empty set, so every kill needs
            // at least one item defined.
            val drop = activity.data.itemSet.random()
            // The evolution roll is independent of the normal drop: a one-in-a-hundred chance,
            // with evolutionItemRandom choosing which one.
            if (Random.nextInt(100) == 0) {
                val evolution = activity.data.evolutionItemRandom(0.45F)
                evolution.discover = true
                evolution.num++
                activity.data.logSet.add(
                        LogData(
                                getTurnTime(),
                                h.position,
                                EnumLogData.GetEvolution,
                                h,
                                e,
                                null,
                                null,
                                evolution,
                                null
                        )
                )
            }
            // nextLong(cost) returns a value in [0, cost), and dividing by 10 gives 0 when it is
            // below 10, so the drop chance is 10 / cost, capped at certain; cost 50 gives 20%, and
            // a cost of 10 or less always drops. The cost must be positive or nextLong throws.
            if (Random.nextLong(drop.item.cost) / 10 == 0L) {
                // The item's cost is added to totalMoney but not to money.
                drop.num++
                activity.data.totalMoney += drop.item.cost
                activity.data.logSet.add(
                        LogData(
                                getTurnTime(),
                                h.position,
                                EnumLogData.GetItem,
                                h,
                                e,
                                null,
                                drop,
                                null,
                                null
                        )
                )
            }
            // Skill10 adds a second, independent roll on a freshly chosen item with chance 100 /
            // cost; cost 400 gives 25%.
            if (h.human.skill1 == EnumSkill.Skill10 || h.human.skill2 == EnumSkill.Skill10) {
                val optionDrop = activity.data.itemSet.random()
                if (Random.nextLong(optionDrop.item.cost) / 100 == 0L) {
                    optionDrop.num++
                    activity.data.totalMoney += optionDrop.item.cost
                    activity.data.logSet.add(
                            LogData(
                                    getTurnTime(),
                                    h.position,
                                    EnumLogData.GetItemOption,
                                    h,
                                    e,
                                    null,
                                    optionDrop,
                                    null,
                                    null
                            )
                    )
                }
            }

            // Money gained is floor(sqrt(totalMax * 10) * r) + 1, with r in [0, 1). totalMax 40
            // yields 1..20.
            val gainedMoney = (sqrt((activity.data.totalMax(e) * 10).toDouble()) * Random.nextDouble()).toLong() + 1
            // money and totalMoney grow by the same amount here, whereas item drops raise only
            // totalMoney.
            activity.data.money += gainedMoney
            activity.data.totalMoney += gainedMoney
            activity.data.logSet.add(
                    LogData(getTurnTime(), h.position, EnumLogData.GetMoney, h, e, null, null, null, gainedMoney)
            )

            // The separator is logged only on a kill, and at position 0 rather than the fight's
            // floor.
            activity.data.logSet.add(
                    LogData(getTurnTime(), 0, EnumLogData.Space, null, null, null, null, null, null)
            )
        }
    }

    /**
     * An enemy exists only once humans have reached within 98 floors of its home: with home 150 it
     * becomes available when reachFloor is 52 or more.
     */
    private fun addEnemy(e: EnemyData) {
        if (activity.data.reachFloor >= e.enemy.home - 98) {
            e.available = true
        } else {
            // While locked, the enemy is reset to its home every turn, so when it appears it
            // always starts from home.
            e.available = false
            e.position = e.enemy.home
        }
    }

    /**
     * Same pattern as humanTask, except that after an unopposed move the enemy also tries to raid
     * home before choosing its next goal.
     */
    private fun enemyTask(enemy: EnemyData) {
        enemy.sStock -= speedBlank
        val target = enemySearch(enemy)
        if (target == null) {
            enemyMove(enemy)
            enemyRaidHome(enemy)
            enemyGoalChange(enemy)
        } else {
            enemyAttack(enemy, target)
        }
    }

    private fun enemySearch(e: EnemyData): HumanData? {
        // Picks the human with the lowest hNow on the enemy's floor, requiring both sides to be
        // available and alive.
        return activity.data.humanSet.filter { it.available && e.available && it.position == e.position && it.hNow > 0 && e.hNow > 0 }.minByOrNull { it.hNow }
    }

    /**
     * One floor per action toward goal, with no floor tracking or logging for enemies.
     */
    private fun enemyMove(e: EnemyData) {
        when {
            e.position < e.goal -> {
                e.position++
            }
            e.position > e.goal -> {
                e.position--
            }
        }
    }

    /**
     * Every unopposed move that ends on Dungeon0.floorMin costs money. The loss is floor(totalMax
     * * r1 * r2) + 1, capped at current money: with totalMax 40 and both rolls 0.5 it is 11, and
     * with money 0 the cap makes it 0, so nothing is taken or logged.
     */
    private fun enemyRaidHome(e: EnemyData) {
        if (e.position == DungeonEnum.Dungeon0.floorMin) {
            var lostMoney = (activity.data.totalMax(e) * Random.nextDouble() * Random.nextDouble()).toLong() + 1
            if (lostMoney > activity.data.money) {
                lostMoney = activity.data.money
            }
            if (lostMoney > 0) {
                activity.data.money -= lostMoney
                activity.data.totalMoney -= lostMoney
                activity.data.logSet.add(
                        LogData(
                                getTurnTime(),
                                e.position,
                                EnumLogData.RaidHome,
                                null,
                                e,
                                null,
                                null,
                                null,
                                lostMoney
                        )
                )
                activity.data.logSet.add(
                        LogData(
                                getTurnTime(),
                                0,
                                EnumLogData.Space,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null
                        )
                )
            }
        }
    }

    /**
     * Enemies walk from home to Dungeon0.floorMin, then back home, and leave again only once home
     * at full HP.
     */
    private fun enemyGoalChange(e: EnemyData) {
        if (e.position == e.goal) {
            if (e.goal == e.enemy.home) {
                if (e.hNow >= activity.data.hMax(e)) {
                    e.goal = DungeonEnum.Dungeon0.floorMin
                }
            } else {
                e.goal = e.enemy.home
            }
        }
    }

    /**
     * The human's Skill1 is applied first, and then at most one of the Skill6 miss, the Skill7
     * drain or a normal hit.
     */
    private fun enemyAttack(e: EnemyData, h: HumanData) {
        val damage = activity.data.damage(e.aNow, activity.data.aMax(e), e.sNow)
        var exec = damage
        if (h.human.skill1 == EnumSkill.Skill1 || h.human.skill2 == EnumSkill.Skill1) {
            // Halves incoming damage, plus one: 9 becomes 5, and 0 becomes 1.
            exec = damage / 2 + 1
        }

        // Each slot holding Skill6 gets its own one-in-two roll, so Skill6 in both slots gives a
        // three-in-four miss chance.
        if (h.human.skill1 == EnumSkill.Skill6 && Random.nextInt(2) == 0) {
            exec = 0
            activity.data.logSet.add(
                    LogData(
                            getTurnTime(),
                            h.position,
                            EnumLogData.Miss,
                            h,
                            e,
                            null,
                            null,
                            null,
                            null
                    )
            )
        } else if (h.human.skill2 == EnumSkill.Skill6 && Random.nextInt(2) == 0) {
            exec = 0
            activity.data.logSet.add(
                    LogData(
                            getTurnTime(),
                            h.position,
                            EnumLogData.Miss,
                            h,
                            e,
                            null,
                            null,
                            null,
                            null
                    )
            )
        } else if ((h.human.skill1 == EnumSkill.Skill7 || h.human.skill2 == EnumSkill.Skill7) && Random.nextInt(8) == 0) {
            // Negating exec turns the subtraction below into a heal of the same size; the log
            // records the positive amount.
            exec = -exec
            activity.data.logSet.add(
                    LogData(
                            getTurnTime(),
                            h.position,
                            EnumLogData.Drain,
                            h,
                            e,
                            null,
                            null,
                            null,
                            -exec
                    )
            )
        } else {
            activity.data.logSet.add(
                    LogData(
                            getTurnTime(),
                            h.position,
                            EnumLogData.EnemyAttack,
                            h,
                            e,
                            null,
                            null,
                            null,
                            exec
                    )
            )
        }

        h.hNow -= exec

        // Triggered whenever the human is hit, even on a miss or drain, and like Skill2 it can
        // push attack above its max once, here by aMax / 2.
        if ((h.human.skill1 == EnumSkill.Skill9 || h.human.skill2 == EnumSkill.Skill9) && h.aNow <= activity.data.aMax(h)) {
            h.aNow += activity.data.aMax(h) / 2
            activity.data.logSet.add(
                    LogData(
                            getTurnTime(),
                            h.position,
                            EnumLogData.APlus,
                            h,
                            e,
                            null,
                            null,
                            null,
                            activity.data.aMax(h) / 2
                    )
            )
        }

        // Being attacked also earns the defender one experience point.
        h.expNow++

        if (h.checkDeath()) {
            // A death is counted as a return in returnNum.
            activity.data.returnNum++

            var lostMoney = (activity.data.totalMax(h) * Random.nextDouble() * Random.nextDouble()).toLong() + 1
            if (lostMoney > activity.data.money) {
                lostMoney = activity.data.money
            }
            if (lostMoney > 0) {
                activity.data.money -= lostMoney
                activity.data.totalMoney -= lostMoney
                // The HumanDeath entry is logged only when money was actually lost, but the Space
                // separator below is always added.
                activity.data.logSet.add(
                        LogData(
                                getTurnTime(),
                                e.position,
                                EnumLogData.HumanDeath,
                                h,
                                e,
                                null,
                                null,
                                null,
                                lostMoney
                        )
                )
            }

            activity.data.logSet.add(
                    LogData(getTurnTime(), 0, EnumLogData.Space, null, null, null, null, null, null)
            )
        }
    }

    /**
     * Stamps log entries with the game time of the turn being played rather than the current clock
     * time.
     */
    private fun getTurnTime(): Long {
        return activity.tool.time - activity.data.turnStock
    }

    /**
     * Elapsed time is added to turnStock and preTime is advanced, so a large gap between calls,
     * including one restored from saved data, is replayed as that many turns within this single
     * call.
     */
    override fun run() {
        val nowTime = activity.tool.time
        activity.data.turnStock += nowTime - activity.data.preTime
        activity.data.preTime = nowTime

        while (activity.data.turnStock > 0) {
            // Decremented before runTurn so that getTurnTime stamps each queued turn in order. With
            // time 1000 and 3 pending turns, the turns are stamped 998, 999 and 1000.
            activity.data.turnStock--
            runTurn()
            // Each turn has a one-in-a-hundred chance to persist the data, so saves happen on
            // average once per hundred turns.
            if (Random.nextInt(100) == 0) {
                activity.data.saveData()
            }
        }
    }
}
