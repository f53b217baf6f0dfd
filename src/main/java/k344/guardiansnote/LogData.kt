/*
 * A log entry: time, position, kind, optional related objects and a number; display starts false.
 */
package k344.guardiansnote

class LogData(
    var time: Long,
    var position: Int,
    var log: EnumLogData,
    var human: HumanData?,
    var enemy: EnemyData?,
    var guardian: GuardianData?,
    var item: ItemData?,
    var evolution: EvolutionItemData?,
    var param: Long?
) {
    var display: Boolean = false
}
