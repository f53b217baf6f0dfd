/*
 * On and Off each supply an ss drawable and an s drawable for the button.
 */
package k344.guardiansnote

enum class EnumSwitch(
        val ssImgId: Int,
        val sImgId: Int
){
    On(R.drawable.btn_ss_on, R.drawable.btn_s_on),
    Off(R.drawable.btn_ss_off, R.drawable.btn_s_off)
}
