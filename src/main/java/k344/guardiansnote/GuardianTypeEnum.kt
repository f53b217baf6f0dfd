package k344.guardiansnote

enum class GuardianTypeEnum(val imgId: Int) {
    Type1(R.drawable.icon_guard_lv_01),
    Type2(R.drawable.icon_guard_lv_02),
    Type3(R.drawable.icon_guard_lv_03),
    Type4(R.drawable.icon_guard_lv_04),
    Type5(R.drawable.icon_guard_lv_05),
    Type6(R.drawable.icon_guard_lv_06)
}
