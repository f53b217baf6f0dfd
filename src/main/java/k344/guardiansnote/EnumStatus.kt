/*
 * Each of the four statuses bundles a name string, a text image, a #rrggbb color string and an
 * icon drawable. One value therefore drives the whole display of that status.
 */
package k344.guardiansnote

enum class EnumStatus
(val nameId: Int, val imgId:Int, val color: String, val icon: Int){
    Waiting(R.string.waiting, R.drawable.parts_text_wait, "#fff600", R.drawable.icon_wait),
    Sortieing(R.string.sortieing, R.drawable.parts_text_sortie, "#ff235f", R.drawable.icon_sortie),
    Resting(R.string.resting, R.drawable.parts_text_rest, "#00deff", R.drawable.icon_rest),
    Returning(R.string.returning, R.drawable.parts_text_return, "#ff9000", R.drawable.icon_return_map)
}
