/*
 * A choice between the right hand and the left hand.
 */
package k344.guardiansnote

enum class EnumHand{
    Right,
    Left
}
