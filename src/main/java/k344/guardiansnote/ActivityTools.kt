/*
 * Wraps repeated view lookups on the main activity into one-line helpers for visibility, alpha,
 * progress bars, text, images, text color and backgrounds. It also reads back text, heights and
 * scroll offsets. Every call looks its view up again by id, so nothing is cached between calls. A
 * view is searched on the whole activity, inside a given view, or inside the view found for a
 * first id. It also supplies the current time in whole seconds.
 */
package k344.guardiansnote

import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

class ActivityTools(private val activity: MainActivity) {

    /**
     * Setting GONE removes the view from layout so its neighbours close the gap; the two-id form
     * searches for id2 only inside the subtree of the view found for id1, so the same inner id can
     * repeat across several included blocks.
     */
    fun setExist(id1: Int, id2: Int, vis: Boolean) {
        if (vis) { activity.findViewById<View>(id1).findViewById<View>(id2).visibility = View.VISIBLE }
        else { activity.findViewById<View>(id1).findViewById<View>(id2).visibility = View.GONE }
    }

    fun setExist(view: View, id: Int, vis: Boolean) {
        if (vis) { view.findViewById<View>(id).visibility = View.VISIBLE }
        else { view.findViewById<View>(id).visibility = View.GONE }
    }

    fun setExist(id: Int, vis: Boolean) {
        if (vis) { activity.findViewById<View>(id).visibility = View.VISIBLE }
        else { activity.findViewById<View>(id).visibility = View.GONE }
    }

    fun setExist(view: View, vis: Boolean) {
        if (vis) { view.visibility = View.VISIBLE }
        else { view.visibility = View.GONE }
    }

    /**
     * Unlike setExist, hiding here uses INVISIBLE, which keeps the view's space in the layout.
     */
    fun setVisible(id: Int, vis: Boolean) {
        if (vis) { activity.findViewById<View>(id).visibility = View.VISIBLE }
        else { activity.findViewById<View>(id).visibility = View.INVISIBLE }
    }

    fun setVisible(v: View, vis: Boolean) {
        if (vis) { v.visibility = View.VISIBLE }
        else { v.visibility = View.INVISIBLE }
    }

    fun setAlpha(id: Int, alpha: Float) {
        activity.findViewById<View>(id).alpha = alpha
    }

    fun setPrgMax(id: Int, max: Int) {
        activity.findViewById<ProgressBar>(id).max = max
    }

    fun setPrgPrg(id: Int, prg: Int) {
        activity.findViewById<ProgressBar>(id).progress = prg
    }

    /**
     * Casts to EditText, so the id must belong to an editable field; setStr accepts any TextView.
     */
    fun getStr(id: Int):String {
        return activity.findViewById<EditText>(id).text.toString()
    }

    fun setStr(id: Int, str: String) {
        activity.findViewById<TextView>(id).text = str
    }

    fun setStr(view: View, id2: Int, str: String) {
        view.findViewById<TextView>(id2).text = str
    }

    fun setStr(id1: Int, id2: Int, str: String) {
        activity.findViewById<View>(id1).findViewById<TextView>(id2).text = str
    }

    fun setImg(id: Int, img: Int) {
        activity.findViewById<ImageView>(id).setImageResource(img)
    }

    fun setImg(view: View, id: Int, img: Int) {
        view.findViewById<ImageView>(id).setImageResource(img)
    }

    fun setImg(id1: Int, id2: Int, img: Int) {
        activity.findViewById<View>(id1).findViewById<ImageView>(id2).setImageResource(img)
    }

    /**
     * The string goes through Color.parseColor, which accepts forms like "#RRGGBB" and throws
     * IllegalArgumentException on text it cannot parse.
     */
    fun setColor(view: View, id: Int, color: String) {
        view.findViewById<TextView>(id).setTextColor(Color.parseColor(color))
    }

    fun setBack(id: Int, back: Int) {
        activity.findViewById<View>(id).background = activity.getDrawable(back)
    }

    /**
     * Recomputed on every read; integer division truncates milliseconds, so 12,999 ms reads as 12.
     */
    val time: Long get() = System.currentTimeMillis() / 1000

    fun getHeight(id: Int): Int {
        return activity.findViewById<View>(id).height
    }

    fun getScroll(id: Int): Int {
        return activity.findViewById<ScrollView>(id).scrollY
    }

    fun scrollMax(id: Int) {
        // a very large offset; ScrollView clamps it to the bottom
        activity.findViewById<ScrollView>(id).scrollY = 1073741823
    }
}
