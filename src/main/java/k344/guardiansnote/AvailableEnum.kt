/*
 * Two availability states, each pairing a Boolean flag with a visible value of 1 or 0.5.
 */
package k344.guardiansnote

enum class AvailableEnum(val boolean: Boolean, val visible: Float) {
    available(true,1f), unavailable(false,0.5f);
}
