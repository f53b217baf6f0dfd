package k344.guardiansnote

import android.content.SharedPreferences
import android.media.MediaPlayer
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/**
 * Starts MainActivity as the program does, with BackThread's timer stopped so that the tests run
 * the turns themselves.
 */
@RunWith(RobolectricTestRunner::class)
abstract class GameRig {
    lateinit var activity: MainActivity
    val data: DataHub get() = activity.data

    @Before
    fun startGame() {
        // An hour a sound: the shadow player's loop restarts pile up on the main looper.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.back.cancel()
    }

    fun tap(id: Int) = activity.findViewById<View>(id).performClick()

    fun tap(container: Int, id: Int) = activity.findViewById<View>(container).findViewById<View>(id).performClick()

    fun back() {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /** Lets WindowThread tick for the given milliseconds. */
    fun tick(ms: Long = 1000) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /** Runs n game turns through BackThread's catch-up. */
    fun turns(n: Long) {
        data.preTime = activity.tool.time - n
        activity.back.run()
    }

    fun text(id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun text(container: Int, id: Int): String =
        activity.findViewById<View>(container).findViewById<TextView>(id).text.toString()

    fun shown(id: Int) = activity.findViewById<View>(id).isShown

    fun human(h: HumanEnum) = data.humanSet.first { it.human == h }

    fun guardian(g: GuardianEnum) = data.guardianSet.first { it.guardian == g }

    fun item(i: ItemEnum) = data.itemSet.first { it.item == i }

    fun enemy(e: EnumEnemyData) = data.enemySet.first { it.enemy == e }

    fun evo(e: EvolutionItemEnum) = data.evolutionItemSet.first { it.evolutionItem == e }

    /** The drawable resource an ImageView shows. */
    fun img(id: Int) = shadowOf(activity.findViewById<ImageView>(id).drawable).createdFromResId

    val prefs: SharedPreferences get() = activity.getSharedPreferences("LiveIce", 0)

    fun player(sound: SoundEnum) = SoundData::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }
        .get(activity.sound.soundSet.first { it.sound == sound }) as MediaPlayer

    /** Hires a human at full strength, as a summon does. */
    fun hire(h: HumanEnum): HumanData = human(h).also {
        it.available = true
        data.recoveryParam(it)
    }

    /** Leaves the title and closes the tutorial popup, as a first start does. */
    fun goHome() {
        tap(R.id.titleDetail)
        tick()
        back()
    }
}
