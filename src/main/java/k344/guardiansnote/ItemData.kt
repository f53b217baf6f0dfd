/*
 * Keeps one item's count, stored in SharedPreferences under the item's name plus "num".
 */
package k344.guardiansnote

import android.content.SharedPreferences
import android.view.View

class ItemData(val item: ItemEnum) {
    var num:Long = 0

    var listView: View? = null
    var itemListView: View? = null

    /**
     * With no saved key, num keeps its current value.
     */
    fun loadData(p: SharedPreferences) = with(p) {num = getLong(item.name + "num",num)}

    fun saveData(e: SharedPreferences.Editor) {
        e.putLong(item.name + "num", num)
    }

}
