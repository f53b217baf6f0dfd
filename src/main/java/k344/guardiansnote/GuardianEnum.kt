/*
 * Defines a fixed catalogue of 108 guardian entries and no behaviour: every entry binds a string
 * resource, three drawable resources (main image, thumbnail, and the `_bk` thumbnail variant),
 * four Long numbers named heart, attack, speed and cost, a shop flag and a `GuardianTypeEnum`
 * value. Entries are declared in eighteen groups of six that always cycle Type1 to Type6 in that
 * order, with one shared cost per group that rises from 100 to 600. Only the first group,
 * Guardian1 to Guardian6, has `shop` set to true. Callers read these properties directly, and
 * `values()` and `ordinal` follow the declaration order.
 */
package k344.guardiansnote

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Every argument is a constructor value fixed at compile time, so each entry's data is immutable.
 * The annotations make Android lint check that `nameId` receives an `R.string` id and the three
 * image fields receive `R.drawable` ids; a swapped id would fail lint rather than show the wrong
 * kind of resource. In every entry, heart + attack + speed equals cost, and at least one of the
 * three numbers is 0. Keep both patterns when adding or editing entries so the new entry matches
 * the table. Inserting entries anywhere but the end shifts the `ordinal` of every later entry.
 */
enum class GuardianEnum (
    @StringRes val nameId: Int
    , @DrawableRes val imageId: Int
    , @DrawableRes val thumbId: Int
    , @DrawableRes val bkThumbId: Int
    , val heart: Long
    , val attack: Long
    , val speed: Long
    , val cost: Long
    , val shop: Boolean
    , val type: GuardianTypeEnum
) {
    /**
     * The stat split follows the type. Type1 puts half the cost into heart and half into attack.
     * Type2 splits it evenly between attack and speed, and Type3 between heart and speed. Type4
     * splits it between heart and attack, with attack 80 higher. Type5 puts the whole cost into
     * heart. Type6 splits it between heart and speed, with speed 80 higher. For example, this
     * entry has cost 100 and Type1, giving 50 heart, 50 attack and 0 speed. Guardian4 has cost 100
     * and Type4, giving heart 10 and attack 90. Guardian100 has cost 500 and Type4, giving heart
     * 210 and attack 290, since 290 − 210 = 80.
     */
    Guardian1( R.string.guardian1
        , R.drawable.main_guard_001
        , R.drawable.thumb_guard_001
        , R.drawable.thumb_guard_001_bk
        , 50, 50, 0, 100, true, GuardianTypeEnum.Type1
    )
    , Guardian2(R.string .guardian2
        ,R.drawable.main_guard_002
        ,R.drawable.thumb_guard_002
        ,R.drawable.thumb_guard_002_bk
        ,0, 50, 50, 100, true, GuardianTypeEnum.Type2
    )
    , Guardian3(R.string .guardian3
        ,R.drawable.main_guard_003
        ,R.drawable.thumb_guard_003
        ,R.drawable.thumb_guard_003_bk
        ,50, 0, 50, 100, true, GuardianTypeEnum.Type3
    )
    , Guardian4(R.string .guardian4
        ,R.drawable.main_guard_004
        ,R.drawable.thumb_guard_004
        ,R.drawable.thumb_guard_004_bk
        ,10, 90, 0, 100, true, GuardianTypeEnum.Type4
    )
    , Guardian5(R.string .guardian5
        ,R.drawable.main_guard_005
        ,R.drawable.thumb_guard_005
        ,R.drawable.thumb_guard_005_bk
        ,100, 0, 0, 100, true, GuardianTypeEnum.Type5
    )
    , Guardian6(R.string .guardian6
        ,R.drawable.main_guard_006
        ,R.drawable.thumb_guard_006
        ,R.drawable.thumb_guard_006_bk
        ,10, 0, 90, 100, true, GuardianTypeEnum.Type6
    )
    , Guardian7(R.string .guardian7
        ,R.drawable.main_guard_007
        ,R.drawable.thumb_guard_007
        ,R.drawable.thumb_guard_007_bk
        ,60, 60, 0, 120, false, GuardianTypeEnum.Type1
    )
    , Guardian8(R.string .guardian8
        ,R.drawable.main_guard_008
        ,R.drawable.thumb_guard_008
        ,R.drawable.thumb_guard_008_bk
        ,0, 60, 60, 120, false, GuardianTypeEnum.Type2
    )
    , Guardian9(R.string .guardian9
        ,R.drawable.main_guard_009
        ,R.drawable.thumb_guard_009
        ,R.drawable.thumb_guard_009_bk
        ,60, 0, 60, 120, false, GuardianTypeEnum.Type3
    )
    , Guardian10(R.string .guardian10
        ,R.drawable.main_guard_010
        ,R.drawable.thumb_guard_010
        ,R.drawable.thumb_guard_010_bk
        ,20, 100, 0, 120, false, GuardianTypeEnum.Type4
    )
    , Guardian11(R.string .guardian11
        ,R.drawable.main_guard_011
        ,R.drawable.thumb_guard_011
        ,R.drawable.thumb_guard_011_bk
        ,120, 0, 0, 120, false, GuardianTypeEnum.Type5
    )
    , Guardian12(R.string .guardian12
        ,R.drawable.main_guard_012
        ,R.drawable.thumb_guard_012
        ,R.drawable.thumb_guard_012_bk
        ,20, 0, 100, 120, false, GuardianTypeEnum.Type6
    )
    , Guardian13(R.string.guardian13
        , R.drawable.main_guard_013
        , R.drawable.thumb_guard_013
        , R.drawable.thumb_guard_013_bk
        , 70, 70, 0, 140, false, GuardianTypeEnum.Type1
    )
    , Guardian14(R.string.guardian14
        , R.drawable.main_guard_014
        , R.drawable.thumb_guard_014
        , R.drawable.thumb_guard_014_bk
        , 0, 70, 70, 140, false, GuardianTypeEnum.Type2
    )
    , Guardian15(R.string.guardian15
        , R.drawable.main_guard_015
        , R.drawable.thumb_guard_015
        , R.drawable.thumb_guard_015_bk
        , 70, 0, 70, 140, false, GuardianTypeEnum.Type3
    )
    , Guardian16(R.string.guardian16
        , R.drawable.main_guard_016
        , R.drawable.thumb_guard_016
        , R.drawable.thumb_guard_016_bk
        , 30, 110, 0, 140, false, GuardianTypeEnum.Type4
    )
    , Guardian17(R.string.guardian17
        , R.drawable.main_guard_017
        , R.drawable.thumb_guard_017
        , R.drawable.thumb_guard_017_bk
        , 140, 0, 0, 140, false, GuardianTypeEnum.Type5
    )
    , Guardian18(R.string.guardian18
        , R.drawable.main_guard_018
        , R.drawable.thumb_guard_018
        , R.drawable.thumb_guard_018_bk
        , 30, 0, 110, 140, false, GuardianTypeEnum.Type6
    )
    , Guardian19(R.string.guardian19
        , R.drawable.main_guard_019
        , R.drawable.thumb_guard_019
        , R.drawable.thumb_guard_019_bk
        , 80, 80, 0, 160, false, GuardianTypeEnum.Type1
    )
    , Guardian20(R.string.guardian20
        , R.drawable.main_guard_020
        , R.drawable.thumb_guard_020
        , R.drawable.thumb_guard_020_bk
        , 0, 80, 80, 160, false, GuardianTypeEnum.Type2
    )
    , Guardian21(R.string.guardian21
        , R.drawable.main_guard_021
        , R.drawable.thumb_guard_021
        , R.drawable.thumb_guard_021_bk
        , 80, 0, 80, 160, false, GuardianTypeEnum.Type3
    )
    , Guardian22(R.string.guardian22
        , R.drawable.main_guard_022
        , R.drawable.thumb_guard_022
        , R.drawable.thumb_guard_022_bk
        , 40, 120, 0, 160, false, GuardianTypeEnum.Type4
    )
    , Guardian23(R.string.guardian23
        , R.drawable.main_guard_023
        , R.drawable.thumb_guard_023
        , R.drawable.thumb_guard_023_bk
        , 160, 0, 0, 160, false, GuardianTypeEnum.Type5
    )
    , Guardian24(R.string.guardian24
        , R.drawable.main_guard_024
        , R.drawable.thumb_guard_024
        , R.drawable.thumb_guard_024_bk
        , 40, 0, 120, 160, false, GuardianTypeEnum.Type6
    )
    , Guardian25(R.string.guardian25
        , R.drawable.main_guard_025
        , R.drawable.thumb_guard_025
        , R.drawable.thumb_guard_025_bk
        , 90, 90, 0, 180, false, GuardianTypeEnum.Type1
    )
    , Guardian26(R.string.guardian26
        , R.drawable.main_guard_026
        , R.drawable.thumb_guard_026
        , R.drawable.thumb_guard_026_bk
        , 0, 90, 90, 180, false, GuardianTypeEnum.Type2
    )
    , Guardian27(R.string.guardian27
        , R.drawable.main_guard_027
        , R.drawable.thumb_guard_027
        , R.drawable.thumb_guard_027_bk
        , 90, 0, 90, 180, false, GuardianTypeEnum.Type3
    )
    , Guardian28(R.string.guardian28
        , R.drawable.main_guard_028
        , R.drawable.thumb_guard_028
        , R.drawable.thumb_guard_028_bk
        , 50, 130, 0, 180, false, GuardianTypeEnum.Type4
    )
    , Guardian29(R.string.guardian29
        , R.drawable.main_guard_029
        , R.drawable.thumb_guard_029
        , R.drawable.thumb_guard_029_bk
        , 180, 0, 0, 180, false, GuardianTypeEnum.Type5
    )
    , Guardian30(R.string.guardian30
        , R.drawable.main_guard_030
        , R.drawable.thumb_guard_030
        , R.drawable.thumb_guard_030_bk
        , 50, 0, 130, 180, false, GuardianTypeEnum.Type6
    )
    , Guardian31(R.string.guardian31
        , R.drawable.main_guard_031
        , R.drawable.thumb_guard_031
        , R.drawable.thumb_guard_031_bk
        , 100, 100, 0, 200, false, GuardianTypeEnum.Type1
    )
    , Guardian32(R.string.guardian32
        , R.drawable.main_guard_032
        , R.drawable.thumb_guard_032
        , R.drawable.thumb_guard_032_bk
        , 0, 100, 100, 200, false, GuardianTypeEnum.Type2
    )
    , Guardian33(R.string.guardian33
        , R.drawable.main_guard_033
        , R.drawable.thumb_guard_033
        , R.drawable.thumb_guard_033_bk
        , 100, 0, 100, 200, false, GuardianTypeEnum.Type3
    )
    , Guardian34(R.string.guardian34
        , R.drawable.main_guard_034
        , R.drawable.thumb_guard_034
        , R.drawable.thumb_guard_034_bk
        , 60, 140, 0, 200, false, GuardianTypeEnum.Type4
    )
    , Guardian35(R.string.guardian35
        , R.drawable.main_guard_035
        , R.drawable.thumb_guard_035
        , R.drawable.thumb_guard_035_bk
        , 200, 0, 0, 200, false, GuardianTypeEnum.Type5
    )
    , Guardian36(R.string.guardian36
        , R.drawable.main_guard_036
        , R.drawable.thumb_guard_036
        , R.drawable.thumb_guard_036_bk
        , 60, 0, 140, 200, false, GuardianTypeEnum.Type6
    )
    , Guardian37(R.string.guardian37
        , R.drawable.main_guard_037
        , R.drawable.thumb_guard_037
        , R.drawable.thumb_guard_037_bk
        , 110, 110, 0, 220, false, GuardianTypeEnum.Type1
    )
    , Guardian38(R.string.guardian38
        , R.drawable.main_guard_038
        , R.drawable.thumb_guard_038
        , R.drawable.thumb_guard_038_bk
        , 0, 110, 110, 220, false, GuardianTypeEnum.Type2
    )
    , Guardian39(R.string.guardian39
        , R.drawable.main_guard_039
        , R.drawable.thumb_guard_039
        , R.drawable.thumb_guard_039_bk
        , 110, 0, 110, 220, false, GuardianTypeEnum.Type3
    )
    , Guardian40(R.string.guardian40
        , R.drawable.main_guard_040
        , R.drawable.thumb_guard_040
        , R.drawable.thumb_guard_040_bk
        , 70, 150, 0, 220, false, GuardianTypeEnum.Type4
    )
    , Guardian41(R.string.guardian41
        , R.drawable.main_guard_041
        , R.drawable.thumb_guard_041
        , R.drawable.thumb_guard_041_bk
        , 220, 0, 0, 220, false, GuardianTypeEnum.Type5
    )
    , Guardian42(R.string.guardian42
        , R.drawable.main_guard_042
        , R.drawable.thumb_guard_042
        , R.drawable.thumb_guard_042_bk
        , 70, 0, 150, 220, false, GuardianTypeEnum.Type6
    )
    , Guardian43(R.string.guardian43
        , R.drawable.main_guard_043
        , R.drawable.thumb_guard_043
        , R.drawable.thumb_guard_043_bk
        , 120, 120, 0, 240, false, GuardianTypeEnum.Type1
    )
    , Guardian44(R.string.guardian44
        , R.drawable.main_guard_044
        , R.drawable.thumb_guard_044
        , R.drawable.thumb_guard_044_bk
        , 0, 120, 120, 240, false, GuardianTypeEnum.Type2
    )
    , Guardian45(R.string.guardian45
        , R.drawable.main_guard_045
        , R.drawable.thumb_guard_045
        , R.drawable.thumb_guard_045_bk
        , 120, 0, 120, 240, false, GuardianTypeEnum.Type3
    )
    , Guardian46(R.string.guardian46
        , R.drawable.main_guard_046
        , R.drawable.thumb_guard_046
        , R.drawable.thumb_guard_046_bk
        , 80, 160, 0, 240, false, GuardianTypeEnum.Type4
    )
    , Guardian47(R.string.guardian47
        , R.drawable.main_guard_047
        , R.drawable.thumb_guard_047
        , R.drawable.thumb_guard_047_bk
        , 240, 0, 0, 240, false, GuardianTypeEnum.Type5
    )
    , Guardian48(R.string.guardian48
        , R.drawable.main_guard_048
        , R.drawable.thumb_guard_048
        , R.drawable.thumb_guard_048_bk
        , 80, 0, 160, 240, false, GuardianTypeEnum.Type6
    )
    , Guardian49(R.string.guardian49
        , R.drawable.main_guard_049
        , R.drawable.thumb_guard_049
        , R.drawable.thumb_guard_049_bk
        , 130, 130, 0, 260, false, GuardianTypeEnum.Type1
    )
    , Guardian50(R.string.guardian50
        , R.drawable.main_guard_050
        , R.drawable.thumb_guard_050
        , R.drawable.thumb_guard_050_bk
        , 0, 130, 130, 260, false, GuardianTypeEnum.Type2
    )
    , Guardian51(R.string.guardian51
        , R.drawable.main_guard_051
        , R.drawable.thumb_guard_051
        , R.drawable.thumb_guard_051_bk
        , 130, 0, 130, 260, false, GuardianTypeEnum.Type3
    )
    , Guardian52(R.string.guardian52
        , R.drawable.main_guard_052
        , R.drawable.thumb_guard_052
        , R.drawable.thumb_guard_052_bk
        , 90, 170, 0, 260, false, GuardianTypeEnum.Type4
    )
    , Guardian53(R.string.guardian53
        , R.drawable.main_guard_053
        , R.drawable.thumb_guard_053
        , R.drawable.thumb_guard_053_bk
        , 260, 0, 0, 260, false, GuardianTypeEnum.Type5
    )
    , Guardian54(R.string.guardian54
        , R.drawable.main_guard_054
        , R.drawable.thumb_guard_054
        , R.drawable.thumb_guard_054_bk
        , 90, 0, 170, 260, false, GuardianTypeEnum.Type6
    )
    , Guardian55(R.string.guardian55
        , R.drawable.main_guard_055
        , R.drawable.thumb_guard_055
        , R.drawable.thumb_guard_055_bk
        , 140, 140, 0, 280, false, GuardianTypeEnum.Type1
    )
    , Guardian56(R.string.guardian56
        , R.drawable.main_guard_056
        , R.drawable.thumb_guard_056
        , R.drawable.thumb_guard_056_bk
        , 0, 140, 140, 280, false, GuardianTypeEnum.Type2
    )
    , Guardian57(R.string.guardian57
        , R.drawable.main_guard_057
        , R.drawable.thumb_guard_057
        , R.drawable.thumb_guard_057_bk
        , 140, 0, 140, 280, false, GuardianTypeEnum.Type3
    )
    , Guardian58(R.string.guardian58
        , R.drawable.main_guard_058
        , R.drawable.thumb_guard_058
        , R.drawable.thumb_guard_058_bk
        , 100, 180, 0, 280, false, GuardianTypeEnum.Type4
    )
    , Guardian59(R.string.guardian59
        , R.drawable.main_guard_059
        , R.drawable.thumb_guard_059
        , R.drawable.thumb_guard_059_bk
        , 280, 0, 0, 280, false, GuardianTypeEnum.Type5
    )
    , Guardian60(R.string.guardian60
        , R.drawable.main_guard_060
        , R.drawable.thumb_guard_060
        , R.drawable.thumb_guard_060_bk
        , 100, 0, 180, 280, false, GuardianTypeEnum.Type6
    )
    , Guardian61(R.string.guardian61
        , R.drawable.main_guard_061
        , R.drawable.thumb_guard_061
        , R.drawable.thumb_guard_061_bk
        , 150, 150, 0, 300, false, GuardianTypeEnum.Type1
    )
    , Guardian62(R.string.guardian62
        , R.drawable.main_guard_062
        , R.drawable.thumb_guard_062
        , R.drawable.thumb_guard_062_bk
        , 0, 150, 150, 300, false, GuardianTypeEnum.Type2
    )
    , Guardian63(R.string.guardian63
        , R.drawable.main_guard_063
        , R.drawable.thumb_guard_063
        , R.drawable.thumb_guard_063_bk
        , 150, 0, 150, 300, false, GuardianTypeEnum.Type3
    )
    , Guardian64(R.string.guardian64
        , R.drawable.main_guard_064
        , R.drawable.thumb_guard_064
        , R.drawable.thumb_guard_064_bk
        , 110, 190, 0, 300, false, GuardianTypeEnum.Type4
    )
    , Guardian65(R.string.guardian65
        , R.drawable.main_guard_065
        , R.drawable.thumb_guard_065
        , R.drawable.thumb_guard_065_bk
        , 300, 0, 0, 300, false, GuardianTypeEnum.Type5
    )
    , Guardian66(R.string.guardian66
        , R.drawable.main_guard_066
        , R.drawable.thumb_guard_066
        , R.drawable.thumb_guard_066_bk
        , 110, 0, 190, 300, false, GuardianTypeEnum.Type6
    )
    , Guardian67(R.string.guardian67
        , R.drawable.main_guard_067
        , R.drawable.thumb_guard_067
        , R.drawable.thumb_guard_067_bk
        , 160, 160, 0, 320, false, GuardianTypeEnum.Type1
    )
    , Guardian68(R.string.guardian68
        , R.drawable.main_guard_068
        , R.drawable.thumb_guard_068
        , R.drawable.thumb_guard_068_bk
        , 0, 160, 160, 320, false, GuardianTypeEnum.Type2
    )
    , Guardian69(R.string.guardian69
        , R.drawable.main_guard_069
        , R.drawable.thumb_guard_069
        , R.drawable.thumb_guard_069_bk
        , 160, 0, 160, 320, false, GuardianTypeEnum.Type3
    )
    , Guardian70(R.string.guardian70
        , R.drawable.main_guard_070
        , R.drawable.thumb_guard_070
        , R.drawable.thumb_guard_070_bk
        , 120, 200, 0, 320, false, GuardianTypeEnum.Type4
    )
    , Guardian71(R.string.guardian71
        , R.drawable.main_guard_071
        , R.drawable.thumb_guard_071
        , R.drawable.thumb_guard_071_bk
        , 320, 0, 0, 320, false, GuardianTypeEnum.Type5
    )
    , Guardian72(R.string.guardian72
        , R.drawable.main_guard_072
        , R.drawable.thumb_guard_072
        , R.drawable.thumb_guard_072_bk
        , 120, 0, 200, 320, false, GuardianTypeEnum.Type6
    )
    , Guardian73(R.string.guardian73
        , R.drawable.main_guard_073
        , R.drawable.thumb_guard_073
        , R.drawable.thumb_guard_073_bk
        , 170, 170, 0, 340, false, GuardianTypeEnum.Type1
    )
    , Guardian74(R.string.guardian74
        , R.drawable.main_guard_074
        , R.drawable.thumb_guard_074
        , R.drawable.thumb_guard_074_bk
        , 0, 170, 170, 340, false, GuardianTypeEnum.Type2
    )
    , Guardian75(R.string.guardian75
        , R.drawable.main_guard_075
        , R.drawable.thumb_guard_075
        , R.drawable.thumb_guard_075_bk
        , 170, 0, 170, 340, false, GuardianTypeEnum.Type3
    )
    , Guardian76(R.string.guardian76
        , R.drawable.main_guard_076
        , R.drawable.thumb_guard_076
        , R.drawable.thumb_guard_076_bk
        , 130, 210, 0, 340, false, GuardianTypeEnum.Type4
    )
    , Guardian77(R.string.guardian77
        , R.drawable.main_guard_077
        , R.drawable.thumb_guard_077
        , R.drawable.thumb_guard_077_bk
        , 340, 0, 0, 340, false, GuardianTypeEnum.Type5
    )
    , Guardian78(R.string.guardian78
        , R.drawable.main_guard_078
        , R.drawable.thumb_guard_078
        , R.drawable.thumb_guard_078_bk
        , 130, 0, 210, 340, false, GuardianTypeEnum.Type6
    )
    , Guardian79(R.string.guardian79
        , R.drawable.main_guard_079
        , R.drawable.thumb_guard_079
        , R.drawable.thumb_guard_079_bk
        , 180, 180, 0, 360, false, GuardianTypeEnum.Type1
    )
    , Guardian80(R.string.guardian80
        , R.drawable.main_guard_080
        , R.drawable.thumb_guard_080
        , R.drawable.thumb_guard_080_bk
        , 0, 180, 180, 360, false, GuardianTypeEnum.Type2
    )
    , Guardian81(R.string.guardian81
        , R.drawable.main_guard_081
        , R.drawable.thumb_guard_081
        , R.drawable.thumb_guard_081_bk
        , 180, 0, 180, 360, false, GuardianTypeEnum.Type3
    )
    , Guardian82(R.string.guardian82
        , R.drawable.main_guard_082
        , R.drawable.thumb_guard_082
        , R.drawable.thumb_guard_082_bk
        , 140, 220, 0, 360, false, GuardianTypeEnum.Type4
    )
    , Guardian83(R.string.guardian83
        , R.drawable.main_guard_083
        , R.drawable.thumb_guard_083
        , R.drawable.thumb_guard_083_bk
        , 360, 0, 0, 360, false, GuardianTypeEnum.Type5
    )
    , Guardian84(R.string.guardian84
        , R.drawable.main_guard_084
        , R.drawable.thumb_guard_084
        , R.drawable.thumb_guard_084_bk
        , 140, 0, 220, 360, false, GuardianTypeEnum.Type6
    )
    , Guardian85(R.string.guardian85
        , R.drawable.main_guard_085
        , R.drawable.thumb_guard_085
        , R.drawable.thumb_guard_085_bk
        , 200, 200, 0, 400, false, GuardianTypeEnum.Type1
    )
    , Guardian86(R.string.guardian86
        , R.drawable.main_guard_086
        , R.drawable.thumb_guard_086
        , R.drawable.thumb_guard_086_bk
        , 0, 200, 200, 400, false, GuardianTypeEnum.Type2
    )
    , Guardian87(R.string.guardian87
        , R.drawable.main_guard_087
        , R.drawable.thumb_guard_087
        , R.drawable.thumb_guard_087_bk
        , 200, 0, 200, 400, false, GuardianTypeEnum.Type3
    )
    , Guardian88(R.string.guardian88
        , R.drawable.main_guard_088
        , R.drawable.thumb_guard_088
        , R.drawable.thumb_guard_088_bk
        , 160, 240, 0, 400, false, GuardianTypeEnum.Type4
    )
    , Guardian89(R.string.guardian89
        , R.drawable.main_guard_089
        , R.drawable.thumb_guard_089
        , R.drawable.thumb_guard_089_bk
        , 400, 0, 0, 400, false, GuardianTypeEnum.Type5
    )
    , Guardian90(R.string.guardian90
        , R.drawable.main_guard_090
        , R.drawable.thumb_guard_090
        , R.drawable.thumb_guard_090_bk
        , 160, 0, 240, 400, false, GuardianTypeEnum.Type6
    )
    , Guardian91(R.string.guardian91
        , R.drawable.main_guard_091
        , R.drawable.thumb_guard_091
        , R.drawable.thumb_guard_091_bk
        , 220, 220, 0, 440, false, GuardianTypeEnum.Type1
    )
    , Guardian92(R.string.guardian92
        , R.drawable.main_guard_092
        , R.drawable.thumb_guard_092
        , R.drawable.thumb_guard_092_bk
        , 0, 220, 220, 440, false, GuardianTypeEnum.Type2
    )
    , Guardian93(R.string.guardian93
        , R.drawable.main_guard_093
        , R.drawable.thumb_guard_093
        , R.drawable.thumb_guard_093_bk
        , 220, 0, 220, 440, false, GuardianTypeEnum.Type3
    )
    , Guardian94(R.string.guardian94
        , R.drawable.main_guard_094
        , R.drawable.thumb_guard_094
        , R.drawable.thumb_guard_094_bk
        , 180, 260, 0, 440, false, GuardianTypeEnum.Type4
    )
    , Guardian95(R.string.guardian95
        , R.drawable.main_guard_095
        , R.drawable.thumb_guard_095
        , R.drawable.thumb_guard_095_bk
        , 440, 0, 0, 440, false, GuardianTypeEnum.Type5
    )
    , Guardian96(R.string.guardian96
        , R.drawable.main_guard_096
        , R.drawable.thumb_guard_096
        , R.drawable.thumb_guard_096_bk
        , 180, 0, 260, 440, false, GuardianTypeEnum.Type6
    )
    , Guardian97(R.string.guardian97
        , R.drawable.main_guard_097
        , R.drawable.thumb_guard_097
        , R.drawable.thumb_guard_097_bk
        , 250, 250, 0, 500, false, GuardianTypeEnum.Type1
    )
    , Guardian98(R.string.guardian98
        , R.drawable.main_guard_098
        , R.drawable.thumb_guard_098
        , R.drawable.thumb_guard_098_bk
        , 0, 250, 250, 500, false, GuardianTypeEnum.Type2
    )
    , Guardian99(R.string.guardian99
        , R.drawable.main_guard_099
        , R.drawable.thumb_guard_099
        , R.drawable.thumb_guard_099_bk
        , 250, 0, 250, 500, false, GuardianTypeEnum.Type3
    )
    , Guardian100(R.string.guardian100
        , R.drawable.main_guard_100
        , R.drawable.thumb_guard_100
        , R.drawable.thumb_guard_100_bk
        , 210, 290, 0, 500, false, GuardianTypeEnum.Type4
    )
    , Guardian101(R.string.guardian101
        , R.drawable.main_guard_101
        , R.drawable.thumb_guard_101
        , R.drawable.thumb_guard_101_bk
        , 500, 0, 0, 500, false, GuardianTypeEnum.Type5
    )
    , Guardian102(R.string.guardian102
        , R.drawable.main_guard_102
        , R.drawable.thumb_guard_102
        , R.drawable.thumb_guard_102_bk
        , 210, 0, 290, 500, false, GuardianTypeEnum.Type6
    )
    , Guardian103(R.string.guardian103
        , R.drawable.main_guard_103
        , R.drawable.thumb_guard_103
        , R.drawable.thumb_guard_103_bk
        , 300, 300, 0, 600, false, GuardianTypeEnum.Type1
    )
    , Guardian104(R.string.guardian104
        , R.drawable.main_guard_104
        , R.drawable.thumb_guard_104
        , R.drawable.thumb_guard_104_bk
        , 0, 300, 300, 600, false, GuardianTypeEnum.Type2
    )
    , Guardian105(R.string.guardian105
        , R.drawable.main_guard_105
        , R.drawable.thumb_guard_105
        , R.drawable.thumb_guard_105_bk
        , 300, 0, 300, 600, false, GuardianTypeEnum.Type3
    )
    , Guardian106(R.string.guardian106
        , R.drawable.main_guard_106
        , R.drawable.thumb_guard_106
        , R.drawable.thumb_guard_106_bk
        , 260, 340, 0, 600, false, GuardianTypeEnum.Type4
    )
    , Guardian107(R.string.guardian107
        , R.drawable.main_guard_107
        , R.drawable.thumb_guard_107
        , R.drawable.thumb_guard_107_bk
        , 600, 0, 0, 600, false, GuardianTypeEnum.Type5
    )
    , Guardian108(R.string.guardian108
        , R.drawable.main_guard_108
        , R.drawable.thumb_guard_108
        , R.drawable.thumb_guard_108_bk
        , 260, 0, 340, 600, false, GuardianTypeEnum.Type6
    )
}
