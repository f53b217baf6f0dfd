/*
 * Lists six training kinds, each holding the string resource id of its name.
 */
package k344.guardiansnote

enum class TrainingEnum(val nameId: Int) {
    Training1(R.string.training1),
    Training2(R.string.training2),
    Training3(R.string.training3),
    Training4(R.string.training4),
    Training5(R.string.training5),
    Training6(R.string.training6),
}
