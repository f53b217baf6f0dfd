/*
 * Holds the game's mutable state in one object built with the activity: counters, current UI
 * selections, and one data object for each value of several enums (humans, guardians, items,
 * enemies, evolution items, treasures). On construction it fills those sets from every enum value
 * and then overwrites the defaults from SharedPreferences. saveData writes the same keys back
 * through one shared editor and applies them at the end. It also derives stats. A human's maximum
 * heart, attack and speed add its base value, a level term, both equipped guardians and a flat
 * bonus, while enemy maxima are multiplied by the revival count; adjustParam moves current values
 * one step toward those maxima per call.
 */
package k344.guardiansnote

import android.content.Context.MODE_PRIVATE
import kotlin.math.sqrt
import kotlin.random.Random

class DataHub(private val activity: MainActivity){
    /**
     * Every entity's loadData and saveData receives this same preferences file, so all their keys
     * share one namespace.
     */
    private val p = activity.getSharedPreferences("LiveIce", MODE_PRIVATE)
    /**
     * One editor is created once and reused for every save; its puts pile up until apply is called
     * in saveData.
     */
    private val e = p.edit()

    /**
     * Divisor of the level term in the max formulas: at levelNow 99 that term equals the base
     * stat, doubling it.
     */
    private val baseLevel = 99
    private val maxRarity = 18

    /**
     * Defaults to the current time; loadData replaces it when a saved value exists.
     */
    var preTime = activity.tool.time
    var reachFloor = DungeonEnum.Dungeon0.floorMin
    var money = 100L
    var startTime = activity.tool.time
    var defeatedEnemyNum = 0
    var totalDamage = 0L
    var maxDamage = 0L
    var totalMoney = 0L
    var sortieNum = 0L
    var returnNum = 0L
    var attackNum = 0L
    var revivalNum = 0
    var noAdTime = activity.tool.time

    /**
     * Current UI selections; saveData itself writes none of these, so they start from these
     * defaults on each construction.
     */
    var selectWindow = EnumWindow.TitleDetail
    var selectHuman = HumanEnum.Human1
    var selectGuardian = GuardianEnum.Guardian1
    var selectItem = ItemEnum.Item1
    var selectPercent = 50
    var selectStep = DungeonEnum.Dungeon20.floorMax
    var selectAutoSortie = EnumSwitch.Off
    var selectTreasure = EnumTreasureData.Treasure1
    var selectEvolutionItem = EvolutionItemEnum.Evolutionitem7
    var selectSort = SortEnum.F
    var selectLoading = LoadingEnum.Load1
    var tutorial = true

    var humanSet = mutableSetOf<HumanData>()
    var guardianSet = mutableSetOf<GuardianData>()
    var evolutionItemSet = mutableSetOf<EvolutionItemData>()
    var itemSet = mutableSetOf<ItemData>()
    var enemySet = mutableSetOf<EnemyData>()
    var treasureSet = mutableSetOf<TreasureData>()
    /**
     * Not filled in init and not saved or loaded here, so its contents live only in memory.
     */
    var logSet = mutableListOf<LogData>()

    var turnStock = 0L

    init{
        for(x in HumanEnum.values()){
            humanSet.add(HumanData(x))
        }
        guardianSet = GuardianEnum.values().map{ GuardianData(it) }.toMutableSet()
        itemSet = ItemEnum.values().map{ ItemData(it) }.toMutableSet()
        enemySet = EnumEnemyData.values().map{ EnemyData(it) }.toMutableSet()
        evolutionItemSet = EvolutionItemEnum.values().map{ EvolutionItemData(it) }.toMutableSet()
        treasureSet = EnumTreasureData.values().map{ TreasureData(it) }.toMutableSet()

        // Must run after the sets are filled, because each entry restores only its own keys; an
        // entry with no saved key keeps its constructor defaults.
        loadData()
    }

    private fun loadData(){
        preTime = p.getLong("preTime",preTime)
        turnStock = p.getLong("turnStock",turnStock)
        reachFloor = p.getInt("reachFloor",reachFloor)
        money = p.getLong("money",money)
        startTime = p.getLong("startTime",startTime)
        defeatedEnemyNum = p.getInt("defeatedEnemyNum",defeatedEnemyNum)
        totalDamage = p.getLong("totalDamage",totalDamage)
        maxDamage = p.getLong("maxDamage",maxDamage)
        totalMoney = p.getLong("totalMoney",totalMoney)
        sortieNum = p.getLong("sortieNum",sortieNum)
        returnNum = p.getLong("returnNum",returnNum)
        attackNum = p.getLong("attackNum",attackNum)
        revivalNum = p.getInt("revivalNum",revivalNum)
        noAdTime = p.getLong("noAdTime",noAdTime)
        tutorial = p.getBoolean("tutorial",tutorial)

        humanSet.forEach { it.loadData(p) }

        guardianSet.forEach { it.loadData(p) }

        enemySet.forEach { it.loadData(p) }

        evolutionItemSet.forEach { it.loadData(p) }

        itemSet.forEach { it.loadData(p) }

        treasureSet.forEach { it.loadData(p) }

        activity.sound.loadData(p)
    }

    /**
     * Entity data and sound settings are put into the same editor, and one apply at the end writes
     * everything together in the background.
     */
    fun saveData(){
        e.putLong("preTime",preTime)
        e.putLong("turnStock",turnStock)
        e.putInt("reachFloor",reachFloor)
        e.putLong("money",money)
        e.putLong("startTime",startTime)
        e.putInt("defeatedEnemyNum",defeatedEnemyNum)
        e.putLong("totalDamage",totalDamage)
        e.putLong("maxDamage",maxDamage)
        e.putLong("totalMoney",totalMoney)
        e.putLong("sortieNum",sortieNum)
        e.putLong("returnNum",returnNum)
        e.putLong("attackNum",attackNum)
        e.putInt("revivalNum",revivalNum)
        e.putLong("noAdTime",noAdTime)
        e.putBoolean("tutorial",tutorial)

        humanSet.forEach { it.saveData(e) }

        guardianSet.forEach { it.saveData(e) }

        enemySet.forEach { it.saveData(e) }

        evolutionItemSet.forEach { it.saveData(e) }

        itemSet.forEach { it.saveData(e) }

        treasureSet.forEach { it.saveData(e) }

        activity.sound.saveData(e)

        e.apply()
    }

    /**
     * Counts consecutive successes, so each higher result is less likely: with per 0.5, 0 comes
     * half the time, 1 a quarter, 2 an eighth. per must be below 1, because nextFloat is always
     * below 1 and the loop would not end.
     */
    private fun rarityRandom(per: Float): Int {
        var higherCount = 0
        while (Random.nextFloat() < per) {
            higherCount++
        }
        return higherCount
    }

    fun evolutionItemRandom(per: Float): EvolutionItemData{
        // The modulo wraps high counts back into 0..17, so 19 becomes 1; random() throws
        // NoSuchElementException if no evolution item has that rarity.
        val rarity = rarityRandom(per) % maxRarity
        return evolutionItemSet.filter {
            it.evolutionItem.rarity == rarity
        }.random()
    }

    fun earningEfficiency(): Double{
        //経過時間あたりの累計獲得金額
        return totalMoney.toDouble() / (activity.tool.time - startTime)
    }

    fun trainingNow(training: TrainingEnum): Long{
        //修行の種類に応じた現在の累計値
        return when(training){
            // Maps each training kind to the cumulative counter it is measured against.
            TrainingEnum.Training1 -> attackNum
            TrainingEnum.Training2 -> sortieNum
            TrainingEnum.Training3 -> returnNum
            TrainingEnum.Training4 -> totalMoney
            TrainingEnum.Training5 -> totalDamage
            TrainingEnum.Training6 -> maxDamage
        }
    }

    fun reachFloorAndRevival(): Int{
        //復活回数を加味した到達階層
        return reachFloor + revivalNum * DungeonEnum.Dungeon20.floorMax
    }

    //ステータス判定
    fun humanStatus(human: HumanData): EnumStatus{
        // A human at home is Resting until hNow reaches hMax, and Waiting after that; away from
        // home, the goal decides between Sortieing and Returning.
        return if(human.position == human.home && human.hNow < hMax(human)){
            EnumStatus.Resting
        }else if(human.position == human.home && human.hNow >= hMax(human)){
            EnumStatus.Waiting
        }else if(human.position != human.home && human.goal != human.home){
            EnumStatus.Sortieing
        }else if(human.position != human.home && human.goal == human.home){
            EnumStatus.Returning
        }else{
            EnumStatus.Waiting
        }
    }

    //体力の割合が選択した閾値以上か判定
    fun percentCheck(h: HumanData): Boolean{
        // Integer percent: hNow 45 with hMax 60 gives 4500 / 60 = 75, which is then compared with
        // returnHPer; an hMax of 0 throws ArithmeticException.
        return ((100 * h.hNow) / hMax(h)) >= h.returnHPer
    }

    //召喚の値段処理
    fun summonCost(): Long{
        val count = humanSet.count{it.available}
        // The cost grows with the square of available humans: 3 available gives 900.
        return count * count * 100L
    }

    //数値→文字列の変換
    fun displayDungeonFloor(f: Int): String{
        // Floors up to Dungeon0's maximum show the home label instead of a floor number.
        return if(f <= DungeonEnum.Dungeon0.floorMax){
            activity.getString(R.string.homeDetail)
        }else{
            "${f} ${activity.getString(R.string.F)}"
        }
    }

    //到達階層を含むダンジョンを返す
    fun selectedDungeon(): DungeonEnum{
        // Takes the first dungeon, in declaration order, whose range contains reachFloor, and
        // falls back to Dungeon0.
        return DungeonEnum.values().firstOrNull {
            it.floorMin <= reachFloor && it.floorMax >= reachFloor
        }?: DungeonEnum.Dungeon0
    }

    fun damage(aNow: Long, aMax: Long, sMax: Long): Long{
        var rankDamage = 0f
        for(i in 0..15){
            // aNow * aMax / sMax is computed in Long with truncation before the float factors
            // apply, and sMax 0 throws. Each sample multiplies three uniform floats, whose mean is
            // 1/8. Example: 100, 100, 100 gives a base of 100, an average near 12.5, plus
            // sqrt(100) = 10, so about 22.
            rankDamage += (aNow * aMax / sMax * Random.nextFloat() * Random.nextFloat() * Random.nextFloat())
        }
        return (rankDamage / 16 + sqrt(sMax.toFloat())).toLong()
    }

    /**
     * Moves each current value one unit toward its maximum per call, so a large gap closes only
     * over many calls; a value already equal is left alone.
     */
    fun adjustParam(h: HumanData){
        if(h.hNow > hMax(h)){
            h.hNow--
        }else if(h.hNow < hMax(h)){
            h.hNow++
        }

        if(h.aNow > aMax(h)){
            h.aNow--
        }else if(h.aNow < aMax(h)){
            h.aNow++
        }

        if(h.sNow > sMax(h)){
            h.sNow--
        }else if(h.sNow < sMax(h)){
            h.sNow++
        }
    }

    /**
     * Same single-step approach as for humans, using the enemy maxima that scale with revivals.
     */
    fun adjustParam(e: EnemyData){
        if(e.hNow > hMax(e)){
            e.hNow--
        }else if(e.hNow < hMax(e)){
            e.hNow++
        }

        if(e.aNow > aMax(e)){
            e.aNow--
        }else if(e.aNow < aMax(e)){
            e.aNow++
        }

        if(e.sNow > sMax(e)){
            e.sNow--
        }else if(e.sNow < sMax(e)){
            e.sNow++
        }
    }

    /**
     * Unlike adjustParam, this jumps all three values straight to their maxima.
     */
    fun recoveryParam(h: HumanData){
        h.hNow = hMax(h)
        h.aNow = aMax(h)
        h.sNow = sMax(h)
    }

    fun totalMax(h: HumanData): Long{
        return hMax(h) + aMax(h) + sMax(h)
    }

    fun totalMax(e: EnemyData): Long{
        return hMax(e) + aMax(e) + sMax(e)
    }

    fun hMax(e: EnemyData): Long{
        // Scales with revivals: heart 50 with revivalNum 2 gives 150.
        return (e.enemy.heart * (revivalNum+1)).toLong()
    }

    fun aMax(e: EnemyData): Long{
        return (e.enemy.attack * (revivalNum+1)).toLong()
    }

    fun sMax(e: EnemyData): Long{
        return (e.enemy.speed * (revivalNum+1)).toLong()
    }

    fun hMax(h: HumanData): Long{
        // The level term uses integer division: heart 200 at levelNow 50 adds 10000 / 99 = 101,
        // for 301 before guardians. Only the Human family adds both equipped guardians; first
        // throws NoSuchElementException if neither matches.
        return h.human.heart +
                (h.human.heart * h.levelNow / baseLevel) +
                (if(h.human.family == FamilyEnum.Human){
                    guardianSet.first { it.guardian == h.right }.hMax() +
                            guardianSet.first { it.guardian == h.left }.hMax()
                }else 0) + h.hAdd
    }

    /**
     * Same formula as hMax, applied to attack with the guardians' aMax and aAdd.
     */
    fun aMax(h: HumanData): Long{
        return h.human.attack +
                (h.human.attack * h.levelNow / baseLevel) +
                (if(h.human.family == FamilyEnum.Human){
                    guardianSet.first { it.guardian == h.right }.aMax() +
                            guardianSet.first { it.guardian == h.left }.aMax()
                }else 0) + h.aAdd
    }

    /**
     * Same formula as hMax, applied to speed with the guardians' sMax and sAdd.
     */
    fun sMax(h: HumanData): Long{
        return h.human.speed +
                (h.human.speed * h.levelNow / baseLevel) +
                (if(h.human.family == FamilyEnum.Human){
                    guardianSet.first { it.guardian == h.right }.sMax() +
                            guardianSet.first { it.guardian == h.left }.sMax()
                }else 0) + h.sAdd
    }


    /**
     * More UI selection state; saveData does not write these fields.
     */
    var selectHand = EnumHand.Right
    var selectPopup: PopupEnum? = null
    var selectStatus: EnumStatus? = null
    var selectGuardianChange = false
    var selectPage = 0
    var white = 0
}
