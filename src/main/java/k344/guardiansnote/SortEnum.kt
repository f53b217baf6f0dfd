/*
 * Lists the sort choices, each carrying the string resource id of its label.
 */
package k344.guardiansnote

enum class SortEnum(val nameId:Int) {
    H(R.string.sortOfH),
    Lv(R.string.sortOfLv),
    F(R.string.sortOfPos),
}
