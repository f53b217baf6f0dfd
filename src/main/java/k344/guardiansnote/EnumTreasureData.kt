/*
 * Static catalogue of 55 treasures. Each one pairs string resource ids for a name, a subtitle and
 * a description with a drawable thumbnail id and a plain integer getFloor. The entries hold only
 * constants and have no behaviour, so callers read the fields or iterate values(). values()
 * returns entries in declaration order, which is not sorted by getFloor. Many getFloor values
 * repeat across entries, so a search by floor can match several treasures, and the order of the
 * results follows the declarations.
 */
package k344.guardiansnote

/**
 * The four resource fields are ids generated into the R class. They only resolve against this
 * app's resources and can change between builds, so the enum name or ordinal is the stable handle
 * for an entry. getFloor is a literal number, not a resource, and its lowest value anywhere in the
 * table is 2, not 1.
 */
enum class EnumTreasureData(val nameId: Int, val subTitleId: Int, val descriptionId: Int, val imgId: Int, val getFloor: Int) {
    /**
     * Treasures 1 to 4 step getFloor by 2500 starting from 2, giving 2, 2501, 5001 and 7501.
     * Treasures 5 to 8 repeat exactly those four values, so each of these floors belongs to two
     * entries.
     */
    Treasure1(R.string.treasure1, R.string.treasure1sub, R.string.treasure1description, R.drawable.thumb_takara_001, 2),
    Treasure2(R.string.treasure2, R.string.treasure2sub, R.string.treasure2description, R.drawable.thumb_takara_002, 2501),
    Treasure3(R.string.treasure3, R.string.treasure3sub, R.string.treasure3description, R.drawable.thumb_takara_003, 5001),
    Treasure4(R.string.treasure4, R.string.treasure4sub, R.string.treasure4description, R.drawable.thumb_takara_004, 7501),
    /**
     * The same four-value, 2500-step block continues with its start raised by 500 for each pair of
     * blocks: 9–16 start at 501, 17–24 at 1001, 25–32 at 1501 and 33–40 at 2001. Each block of
     * four is duplicated by the block after it.
     */
    Treasure5(R.string.treasure5, R.string.treasure5sub, R.string.treasure5description, R.drawable.thumb_takara_005, 2),
    Treasure6(R.string.treasure6, R.string.treasure6sub, R.string.treasure6description, R.drawable.thumb_takara_006, 2501),
    Treasure7(R.string.treasure7, R.string.treasure7sub, R.string.treasure7description, R.drawable.thumb_takara_007, 5001),
    Treasure8(R.string.treasure8, R.string.treasure8sub, R.string.treasure8description, R.drawable.thumb_takara_008, 7501),
    Treasure9(R.string.treasure9, R.string.treasure9sub, R.string.treasure9description, R.drawable.thumb_takara_009, 501),
    Treasure10(R.string.treasure10, R.string.treasure10sub, R.string.treasure10description, R.drawable.thumb_takara_010, 3001),
    Treasure11(R.string.treasure11, R.string.treasure11sub, R.string.treasure11description, R.drawable.thumb_takara_011, 5501),
    Treasure12(R.string.treasure12, R.string.treasure12sub, R.string.treasure12description, R.drawable.thumb_takara_012, 8001),
    Treasure13(R.string.treasure13, R.string.treasure13sub, R.string.treasure13description, R.drawable.thumb_takara_013, 501),
    Treasure14(R.string.treasure14, R.string.treasure14sub, R.string.treasure14description, R.drawable.thumb_takara_014, 3001),
    Treasure15(R.string.treasure15, R.string.treasure15sub, R.string.treasure15description, R.drawable.thumb_takara_015, 5501),
    Treasure16(R.string.treasure16, R.string.treasure16sub, R.string.treasure16description, R.drawable.thumb_takara_016, 8001),
    Treasure17(R.string.treasure17, R.string.treasure17sub, R.string.treasure17description, R.drawable.thumb_takara_017, 1001),
    Treasure18(R.string.treasure18, R.string.treasure18sub, R.string.treasure18description, R.drawable.thumb_takara_018, 3501),
    Treasure19(R.string.treasure19, R.string.treasure19sub, R.string.treasure19description, R.drawable.thumb_takara_019, 6001),
    Treasure20(R.string.treasure20, R.string.treasure20sub, R.string.treasure20description, R.drawable.thumb_takara_020, 8501),
    Treasure21(R.string.treasure21, R.string.treasure21sub, R.string.treasure21description, R.drawable.thumb_takara_021, 1001),
    Treasure22(R.string.treasure22, R.string.treasure22sub, R.string.treasure22description, R.drawable.thumb_takara_022, 3501),
    Treasure23(R.string.treasure23, R.string.treasure23sub, R.string.treasure23description, R.drawable.thumb_takara_023, 6001),
    Treasure24(R.string.treasure24, R.string.treasure24sub, R.string.treasure24description, R.drawable.thumb_takara_024, 8501),
    Treasure25(R.string.treasure25, R.string.treasure25sub, R.string.treasure25description, R.drawable.thumb_takara_025, 1501),
    Treasure26(R.string.treasure26, R.string.treasure26sub, R.string.treasure26description, R.drawable.thumb_takara_026, 4001),
    Treasure27(R.string.treasure27, R.string.treasure27sub, R.string.treasure27description, R.drawable.thumb_takara_027, 6501),
    Treasure28(R.string.treasure28, R.string.treasure28sub, R.string.treasure28description, R.drawable.thumb_takara_028, 9001),
    Treasure29(R.string.treasure29, R.string.treasure29sub, R.string.treasure29description, R.drawable.thumb_takara_029, 1501),
    Treasure30(R.string.treasure30, R.string.treasure30sub, R.string.treasure30description, R.drawable.thumb_takara_030, 4001),
    Treasure31(R.string.treasure31, R.string.treasure31sub, R.string.treasure31description, R.drawable.thumb_takara_031, 6501),
    Treasure32(R.string.treasure32, R.string.treasure32sub, R.string.treasure32description, R.drawable.thumb_takara_032, 9001),
    /**
     * This block ends at 9501, the highest getFloor below the round values that follow.
     */
    Treasure33(R.string.treasure33, R.string.treasure33sub, R.string.treasure33description, R.drawable.thumb_takara_033, 2001),
    Treasure34(R.string.treasure34, R.string.treasure34sub, R.string.treasure34description, R.drawable.thumb_takara_034, 4501),
    Treasure35(R.string.treasure35, R.string.treasure35sub, R.string.treasure35description, R.drawable.thumb_takara_035, 7001),
    Treasure36(R.string.treasure36, R.string.treasure36sub, R.string.treasure36description, R.drawable.thumb_takara_036, 9501),
    Treasure37(R.string.treasure37, R.string.treasure37sub, R.string.treasure37description, R.drawable.thumb_takara_037, 2001),
    Treasure38(R.string.treasure38, R.string.treasure38sub, R.string.treasure38description, R.drawable.thumb_takara_038, 4501),
    Treasure39(R.string.treasure39, R.string.treasure39sub, R.string.treasure39description, R.drawable.thumb_takara_039, 7001),
    Treasure40(R.string.treasure40, R.string.treasure40sub, R.string.treasure40description, R.drawable.thumb_takara_040, 9501),
    /**
     * Treasures 41 to 43 leave the pattern with 10000, 20000 and 30000. They are the only entries
     * at or above 10000, and no two of them share a value.
     */
    Treasure41(R.string.treasure41, R.string.treasure41sub, R.string.treasure41description, R.drawable.thumb_takara_041, 10000),
    Treasure42(R.string.treasure42, R.string.treasure42sub, R.string.treasure42description, R.drawable.thumb_takara_042, 20000),
    Treasure43(R.string.treasure43, R.string.treasure43sub, R.string.treasure43description, R.drawable.thumb_takara_043, 30000),
    /**
     * Treasures 44 to 51 climb by 1000 instead of 2500, from 1501 to 8501. Every one of these
     * values also appears in an earlier block; for example, 2501 is also held by Treasure2 and
     * Treasure6.
     */
    Treasure44(R.string.treasure44, R.string.treasure44sub, R.string.treasure44description, R.drawable.thumb_takara_044, 1501),
    Treasure45(R.string.treasure45, R.string.treasure45sub, R.string.treasure45description, R.drawable.thumb_takara_045, 2501),
    Treasure46(R.string.treasure46, R.string.treasure46sub, R.string.treasure46description, R.drawable.thumb_takara_046, 3501),
    Treasure47(R.string.treasure47, R.string.treasure47sub, R.string.treasure47description, R.drawable.thumb_takara_047, 4501),
    Treasure48(R.string.treasure48, R.string.treasure48sub, R.string.treasure48description, R.drawable.thumb_takara_048, 5501),
    Treasure49(R.string.treasure49, R.string.treasure49sub, R.string.treasure49description, R.drawable.thumb_takara_049, 6501),
    Treasure50(R.string.treasure50, R.string.treasure50sub, R.string.treasure50description, R.drawable.thumb_takara_050, 7501),
    Treasure51(R.string.treasure51, R.string.treasure51sub, R.string.treasure51description, R.drawable.thumb_takara_051, 8501),
    /**
     * The last four reuse the 2001 start and 2500 step of Treasures 33 to 40. As a result, 2001,
     * 7001 and 9501 each have three owners, and 4501 has four, because Treasure47 holds it too.
     */
    Treasure52(R.string.treasure52, R.string.treasure52sub, R.string.treasure52description, R.drawable.thumb_takara_052, 2001),
    Treasure53(R.string.treasure53, R.string.treasure53sub, R.string.treasure53description, R.drawable.thumb_takara_053, 4501),
    Treasure54(R.string.treasure54, R.string.treasure54sub, R.string.treasure54description, R.drawable.thumb_takara_054, 7001),
    Treasure55(R.string.treasure55, R.string.treasure55sub, R.string.treasure55description, R.drawable.thumb_takara_055, 9501),
}
