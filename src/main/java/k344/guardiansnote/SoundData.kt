/*
 * Wraps one MediaPlayer built for a SoundEnum entry and loops it only when that sound's type is
 * BGM, passing start, pause, release and volume calls straight through.
 */
package k344.guardiansnote

import android.media.MediaPlayer

class SoundData(val activity: MainActivity, val sound:SoundEnum) {

    private val mediaPlayer:MediaPlayer = MediaPlayer.create(activity, sound.rawId).also {it.isLooping = sound.type == SoundTypeEnum.BGM}

    fun soundStart() {
        mediaPlayer.start()
    }

    fun soundPause() {
        mediaPlayer.pause()
    }

    fun soundRelease() {
        mediaPlayer.release()
    }

    /**
     * Applies the same level to the left and right channels.
     */
    fun setVolume(volume:Float) {
        mediaPlayer.setVolume(volume,volume)
    }
}
