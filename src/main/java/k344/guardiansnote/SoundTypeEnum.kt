/*
 * Splits sounds into BGM and SE, which get separate volume levels.
 */
package k344.guardiansnote

enum class SoundTypeEnum {
    BGM,
    SE,
}
