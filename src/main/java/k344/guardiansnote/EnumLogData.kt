/*
 * Links each kind of log entry to the string resource it shows, through logId. RaidHome is the one
 * entry whose resource name, logRaid, does not match its own name.
 */
package k344.guardiansnote

enum class EnumLogData
(val logId: Int){
    Space(R.string.logSpace),
    Sortie(R.string.logSortie),
    Return(R.string.logReturn),
    HumanAttack(R.string.logHumanAttack),
    EnemyAttack(R.string.logEnemyAttack),
    HumanDeath(R.string.logHumanDeath),
    EnemyDeath(R.string.logEnemyDeath),
    LevelUp(R.string.logLevelUp),
    GetMoney(R.string.logGetMoney),
    GetGuardian(R.string.logGetGuardian),
    GetItem(R.string.logGetItem),
    RaidHome(R.string.logRaid),
    GetEvolution(R.string.logGetEvolution),
    APlus(R.string.logAPlus),
    AAttack(R.string.logAAttack),
    Recovery(R.string.logRecovery),
    Kill(R.string.logKill),
    Miss(R.string.logMiss),
    Drain(R.string.logDrain),
    BigAttack(R.string.logBigAttack),
    GetItemOption(R.string.logGetItemOption)
}
