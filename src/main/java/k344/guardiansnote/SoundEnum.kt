/*
 * Maps each sound to its raw resource id and its type, BGM or SE.
 */
package k344.guardiansnote

enum class SoundEnum(val rawId: Int, val type: SoundTypeEnum) {
    BGM(R.raw.bgm, SoundTypeEnum.BGM),
    SE(R.raw.se, SoundTypeEnum.SE),
}
