/*
 * Ten loading steps share four icons, so the icon changes only at Load3, Load6 and Load8.
 */
package k344.guardiansnote

enum class LoadingEnum(val img:Int) {
    Load1(R.drawable.icon_loading01),
    Load2(R.drawable.icon_loading01),
    Load3(R.drawable.icon_loading02),
    Load4(R.drawable.icon_loading02),
    Load5(R.drawable.icon_loading02),
    Load6(R.drawable.icon_loading03),
    Load7(R.drawable.icon_loading03),
    Load8(R.drawable.icon_loading04),
    Load9(R.drawable.icon_loading04),
    Load10(R.drawable.icon_loading04)
}
