package k344.guardiansnote

import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    lateinit var adsense: AdsenseTools
    lateinit var tool: ActivityTools
    lateinit var sound: SoundTools
    lateinit var data: DataHub
    lateinit var windowThread: WindowThread
    private lateinit var button: ButtonSet
    lateinit var back: BackThread

    /**
     * Every helper receives this activity, and all are created here before onResume can use window
     * or sound.
     */
    override fun onCreate(s: Bundle?) {
        super.onCreate(s)
        setContentView(R.layout.activity_main)

        adsense = AdsenseTools(this)
        tool = ActivityTools(this)
        sound = SoundTools(this)
        data = DataHub(this)
        windowThread = WindowThread(this)
        button = ButtonSet(this)
        back = BackThread(this)
    }

    override fun onResume() {
        super.onResume()
        windowThread.start()
        sound.soundStart(SoundEnum.BGM)
    }

    /**
     * Saving on every pause keeps progress if the process is later killed while in the background.
     */
    override fun onPause() {
        super.onPause()
        windowThread.stop()
        data.saveData()
        sound.soundPause(SoundEnum.BGM)
    }

    /**
     * The turn timer and the sound players would outlive this activity: an old timer would go on
     * saving its own, older game over the next start's.
     */
    override fun onDestroy() {
        super.onDestroy()
        back.cancel()
        sound.soundSet.forEach { it.soundRelease() }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val result = super.onKeyDown(keyCode, event)
        // super.onKeyDown has already run before this check, and false reports the key as
        // unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            button.setBackButton()
            return false
        }
        return result
    }

}
