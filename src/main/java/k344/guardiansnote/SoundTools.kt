/*
 * Keeps one SoundData per SoundEnum value, plus separate integer volume levels for BGM and SE in
 * the range 0 to 5. Each step up or down is checked against that range, and setVolume then gives
 * every player of the matching type the level divided by 5. Levels are read from and written to
 * SharedPreferences under fixed keys.
 */
package k344.guardiansnote

import android.content.SharedPreferences

class SoundTools(private val activity: MainActivity) {

    var soundSet = mutableSetOf<SoundData>().apply{
        SoundEnum.values().forEach { sound ->
            add(SoundData(activity, sound))
        }
    }

    val volumeMin = 0f
    val volumeMax = 5f

    var bgmVolumeInt:Int = 5
    var seVolumeInt:Int = 5

    fun soundStart(sound: SoundEnum) {
        // The set is filled with every SoundEnum value at construction, so find matches here;
        // without a match, !! would throw.
        soundSet.find { it.sound == sound }!!.soundStart()
    }

    fun soundPause(sound: SoundEnum) {
        soundSet.find { it.sound == sound }!!.soundPause()
    }

    fun setVolume() {
        soundSet.forEach { soundData ->
            when(soundData.sound.type) {
                // Converts the level to a player volume, for example 3 / 5f = 0.6 and 5 / 5f =
                // 1.0.
                SoundTypeEnum.BGM -> soundData.setVolume(bgmVolumeInt/volumeMax)
                SoundTypeEnum.SE -> soundData.setVolume(seVolumeInt/volumeMax)
            }
        }
    }

    fun plusBgmVolume() {
        // The check runs before the step, so a level that starts within range stays within 0 to 5.
        if (bgmVolumeInt < volumeMax) {
            bgmVolumeInt++
            setVolume()
        }
    }

    fun minusBgmVolume() {
        if (bgmVolumeInt > volumeMin) {
            bgmVolumeInt--
            setVolume()
        }
    }

    fun plusSeVolume() {
        if (seVolumeInt < volumeMax) {
            seVolumeInt++
            setVolume()
        }
    }

    fun minusSeVolume() {
        if (seVolumeInt > volumeMin) {
            seVolumeInt--
            setVolume()
        }
    }

    /**
     * Keeps the current level when a key is missing; stored values are taken as they are and
     * applied at once.
     */
    fun loadData(p: SharedPreferences) {
        bgmVolumeInt = p.getInt("bgmVolumeInt", bgmVolumeInt)
        seVolumeInt = p.getInt("seVolumeInt", seVolumeInt)
        setVolume()
    }

    /**
     * Only writes into the editor; the caller must apply or commit it.
     */
    fun saveData(e: SharedPreferences.Editor) {
        e.putInt("bgmVolumeInt", bgmVolumeInt)
        e.putInt("seVolumeInt", seVolumeInt)
    }
}
