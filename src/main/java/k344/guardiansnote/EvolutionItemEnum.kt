/*
 * Defines a fixed table of 108 evolution items, each pairing a string resource and a drawable
 * thumbnail with a rarity value and a reward amount. Rows are grouped six per rarity value, from 0
 * through 17 in declaration order, so an item's rarity equals its ordinal divided by 6 with
 * integer division. The reward steps up at two rarity boundaries: 1 for rarity 0 to 2, 2 for
 * rarity 3 to 8, and 3 for rarity 9 to 17. Declaration order is also the order values() returns,
 * so reordering rows changes ordinals and breaks the rarity pattern.
 */
package k344.guardiansnote

/**
 * Every constant supplies, in this order, a string resource id for its name, a drawable id for its
 * thumbnail, a rarity value and a reward amount. In every row the constant's number, the string
 * resource's number and the thumbnail's three-digit number agree, so a new row should keep all
 * three aligned.
 */
enum class EvolutionItemEnum(val nameId: Int, val imgId: Int, val rarity: Int, val reward: Int) {
    /**
     * Rarity 0 tier, items 1 to 6. Item n sits in rarity (n - 1) / 6 with integer division, here
     * (1 - 1) / 6 = 0, and every row of this tier gives reward 1.
     */
    Evolutionitem1(R.string.evolutionitem1, R.drawable.thumb_evolution_001, 0, 1),
    Evolutionitem2(R.string.evolutionitem2, R.drawable.thumb_evolution_002, 0, 1),
    Evolutionitem3(R.string.evolutionitem3, R.drawable.thumb_evolution_003, 0, 1),
    Evolutionitem4(R.string.evolutionitem4, R.drawable.thumb_evolution_004, 0, 1),
    Evolutionitem5(R.string.evolutionitem5, R.drawable.thumb_evolution_005, 0, 1),
    Evolutionitem6(R.string.evolutionitem6, R.drawable.thumb_evolution_006, 0, 1),
    /**
     * Rarity 1 tier, items 7 to 12: (7 - 1) / 6 = 1, with reward still 1.
     */
    Evolutionitem7(R.string.evolutionitem7, R.drawable.thumb_evolution_007, 1, 1),
    Evolutionitem8(R.string.evolutionitem8, R.drawable.thumb_evolution_008, 1, 1),
    Evolutionitem9(R.string.evolutionitem9, R.drawable.thumb_evolution_009, 1, 1),
    Evolutionitem10(R.string.evolutionitem10, R.drawable.thumb_evolution_010, 1, 1),
    Evolutionitem11(R.string.evolutionitem11, R.drawable.thumb_evolution_011, 1, 1),
    Evolutionitem12(R.string.evolutionitem12, R.drawable.thumb_evolution_012, 1, 1),
    /**
     * Rarity 2 tier, items 13 to 18, is the last tier whose reward is 1.
     */
    Evolutionitem13(R.string.evolutionitem13, R.drawable.thumb_evolution_013, 2, 1),
    Evolutionitem14(R.string.evolutionitem14, R.drawable.thumb_evolution_014, 2, 1),
    Evolutionitem15(R.string.evolutionitem15, R.drawable.thumb_evolution_015, 2, 1),
    Evolutionitem16(R.string.evolutionitem16, R.drawable.thumb_evolution_016, 2, 1),
    Evolutionitem17(R.string.evolutionitem17, R.drawable.thumb_evolution_017, 2, 1),
    Evolutionitem18(R.string.evolutionitem18, R.drawable.thumb_evolution_018, 2, 1),
    /**
     * Reward first rises to 2 at rarity 3, items 19 to 24: (19 - 1) / 6 = 3.
     */
    Evolutionitem19(R.string.evolutionitem19, R.drawable.thumb_evolution_019, 3, 2),
    Evolutionitem20(R.string.evolutionitem20, R.drawable.thumb_evolution_020, 3, 2),
    Evolutionitem21(R.string.evolutionitem21, R.drawable.thumb_evolution_021, 3, 2),
    Evolutionitem22(R.string.evolutionitem22, R.drawable.thumb_evolution_022, 3, 2),
    Evolutionitem23(R.string.evolutionitem23, R.drawable.thumb_evolution_023, 3, 2),
    Evolutionitem24(R.string.evolutionitem24, R.drawable.thumb_evolution_024, 3, 2),
    /**
     * Rarity 4 tier, items 25 to 30, reward 2; Evolutionitem25 has ordinal 24, and 24 / 6 = 4, so
     * rarity also equals ordinal / 6.
     */
    Evolutionitem25(R.string.evolutionitem25, R.drawable.thumb_evolution_025, 4, 2),
    Evolutionitem26(R.string.evolutionitem26, R.drawable.thumb_evolution_026, 4, 2),
    Evolutionitem27(R.string.evolutionitem27, R.drawable.thumb_evolution_027, 4, 2),
    Evolutionitem28(R.string.evolutionitem28, R.drawable.thumb_evolution_028, 4, 2),
    Evolutionitem29(R.string.evolutionitem29, R.drawable.thumb_evolution_029, 4, 2),
    Evolutionitem30(R.string.evolutionitem30, R.drawable.thumb_evolution_030, 4, 2),
    /**
     * Rarity 5 tier, items 31 to 36, reward 2.
     */
    Evolutionitem31(R.string.evolutionitem31, R.drawable.thumb_evolution_031, 5, 2),
    Evolutionitem32(R.string.evolutionitem32, R.drawable.thumb_evolution_032, 5, 2),
    Evolutionitem33(R.string.evolutionitem33, R.drawable.thumb_evolution_033, 5, 2),
    Evolutionitem34(R.string.evolutionitem34, R.drawable.thumb_evolution_034, 5, 2),
    Evolutionitem35(R.string.evolutionitem35, R.drawable.thumb_evolution_035, 5, 2),
    Evolutionitem36(R.string.evolutionitem36, R.drawable.thumb_evolution_036, 5, 2),
    /**
     * Rarity 6 tier, items 37 to 42, reward 2.
     */
    Evolutionitem37(R.string.evolutionitem37, R.drawable.thumb_evolution_037, 6, 2),
    Evolutionitem38(R.string.evolutionitem38, R.drawable.thumb_evolution_038, 6, 2),
    Evolutionitem39(R.string.evolutionitem39, R.drawable.thumb_evolution_039, 6, 2),
    Evolutionitem40(R.string.evolutionitem40, R.drawable.thumb_evolution_040, 6, 2),
    Evolutionitem41(R.string.evolutionitem41, R.drawable.thumb_evolution_041, 6, 2),
    Evolutionitem42(R.string.evolutionitem42, R.drawable.thumb_evolution_042, 6, 2),
    /**
     * Rarity 7 tier, items 43 to 48, reward 2.
     */
    Evolutionitem43(R.string.evolutionitem43, R.drawable.thumb_evolution_043, 7, 2),
    Evolutionitem44(R.string.evolutionitem44, R.drawable.thumb_evolution_044, 7, 2),
    Evolutionitem45(R.string.evolutionitem45, R.drawable.thumb_evolution_045, 7, 2),
    Evolutionitem46(R.string.evolutionitem46, R.drawable.thumb_evolution_046, 7, 2),
    Evolutionitem47(R.string.evolutionitem47, R.drawable.thumb_evolution_047, 7, 2),
    Evolutionitem48(R.string.evolutionitem48, R.drawable.thumb_evolution_048, 7, 2),
    /**
     * Rarity 8 tier, items 49 to 54, is the last with reward 2; six tiers in a row, rarity 3
     * through 8, share that reward.
     */
    Evolutionitem49(R.string.evolutionitem49, R.drawable.thumb_evolution_049, 8, 2),
    Evolutionitem50(R.string.evolutionitem50, R.drawable.thumb_evolution_050, 8, 2),
    Evolutionitem51(R.string.evolutionitem51, R.drawable.thumb_evolution_051, 8, 2),
    Evolutionitem52(R.string.evolutionitem52, R.drawable.thumb_evolution_052, 8, 2),
    Evolutionitem53(R.string.evolutionitem53, R.drawable.thumb_evolution_053, 8, 2),
    Evolutionitem54(R.string.evolutionitem54, R.drawable.thumb_evolution_054, 8, 2),
    /**
     * Reward rises to 3 at rarity 9, items 55 to 60: (55 - 1) / 6 = 9. From here to the end every
     * row gives 3, so the reward no longer changes with each rarity step.
     */
    Evolutionitem55(R.string.evolutionitem55, R.drawable.thumb_evolution_055, 9, 3),
    Evolutionitem56(R.string.evolutionitem56, R.drawable.thumb_evolution_056, 9, 3),
    Evolutionitem57(R.string.evolutionitem57, R.drawable.thumb_evolution_057, 9, 3),
    Evolutionitem58(R.string.evolutionitem58, R.drawable.thumb_evolution_058, 9, 3),
    Evolutionitem59(R.string.evolutionitem59, R.drawable.thumb_evolution_059, 9, 3),
    Evolutionitem60(R.string.evolutionitem60, R.drawable.thumb_evolution_060, 9, 3),
    /**
     * Rarity 10 tier, items 61 to 66, reward 3.
     */
    Evolutionitem61(R.string.evolutionitem61, R.drawable.thumb_evolution_061, 10, 3),
    Evolutionitem62(R.string.evolutionitem62, R.drawable.thumb_evolution_062, 10, 3),
    Evolutionitem63(R.string.evolutionitem63, R.drawable.thumb_evolution_063, 10, 3),
    Evolutionitem64(R.string.evolutionitem64, R.drawable.thumb_evolution_064, 10, 3),
    Evolutionitem65(R.string.evolutionitem65, R.drawable.thumb_evolution_065, 10, 3),
    Evolutionitem66(R.string.evolutionitem66, R.drawable.thumb_evolution_066, 10, 3),
    /**
     * Rarity 11 tier, items 67 to 72.
     */
    Evolutionitem67(R.string.evolutionitem67, R.drawable.thumb_evolution_067, 11, 3),
    Evolutionitem68(R.string.evolutionitem68, R.drawable.thumb_evolution_068, 11, 3),
    Evolutionitem69(R.string.evolutionitem69, R.drawable.thumb_evolution_069, 11, 3),
    Evolutionitem70(R.string.evolutionitem70, R.drawable.thumb_evolution_070, 11, 3),
    Evolutionitem71(R.string.evolutionitem71, R.drawable.thumb_evolution_071, 11, 3),
    Evolutionitem72(R.string.evolutionitem72, R.drawable.thumb_evolution_072, 11, 3),
    /**
     * Rarity 12 tier, items 73 to 78.
     */
    Evolutionitem73(R.string.evolutionitem73, R.drawable.thumb_evolution_073, 12, 3),
    Evolutionitem74(R.string.evolutionitem74, R.drawable.thumb_evolution_074, 12, 3),
    Evolutionitem75(R.string.evolutionitem75, R.drawable.thumb_evolution_075, 12, 3),
    Evolutionitem76(R.string.evolutionitem76, R.drawable.thumb_evolution_076, 12, 3),
    Evolutionitem77(R.string.evolutionitem77, R.drawable.thumb_evolution_077, 12, 3),
    Evolutionitem78(R.string.evolutionitem78, R.drawable.thumb_evolution_078, 12, 3),
    /**
     * Rarity 13 tier, items 79 to 84.
     */
    Evolutionitem79(R.string.evolutionitem79, R.drawable.thumb_evolution_079, 13, 3),
    Evolutionitem80(R.string.evolutionitem80, R.drawable.thumb_evolution_080, 13, 3),
    Evolutionitem81(R.string.evolutionitem81, R.drawable.thumb_evolution_081, 13, 3),
    Evolutionitem82(R.string.evolutionitem82, R.drawable.thumb_evolution_082, 13, 3),
    Evolutionitem83(R.string.evolutionitem83, R.drawable.thumb_evolution_083, 13, 3),
    Evolutionitem84(R.string.evolutionitem84, R.drawable.thumb_evolution_084, 13, 3),
    /**
     * Rarity 14 tier, items 85 to 90.
     */
    Evolutionitem85(R.string.evolutionitem85, R.drawable.thumb_evolution_085, 14, 3),
    Evolutionitem86(R.string.evolutionitem86, R.drawable.thumb_evolution_086, 14, 3),
    Evolutionitem87(R.string.evolutionitem87, R.drawable.thumb_evolution_087, 14, 3),
    Evolutionitem88(R.string.evolutionitem88, R.drawable.thumb_evolution_088, 14, 3),
    Evolutionitem89(R.string.evolutionitem89, R.drawable.thumb_evolution_089, 14, 3),
    Evolutionitem90(R.string.evolutionitem90, R.drawable.thumb_evolution_090, 14, 3),
    /**
     * Rarity 15 tier, items 91 to 96.
     */
    Evolutionitem91(R.string.evolutionitem91, R.drawable.thumb_evolution_091, 15, 3),
    Evolutionitem92(R.string.evolutionitem92, R.drawable.thumb_evolution_092, 15, 3),
    Evolutionitem93(R.string.evolutionitem93, R.drawable.thumb_evolution_093, 15, 3),
    Evolutionitem94(R.string.evolutionitem94, R.drawable.thumb_evolution_094, 15, 3),
    Evolutionitem95(R.string.evolutionitem95, R.drawable.thumb_evolution_095, 15, 3),
    Evolutionitem96(R.string.evolutionitem96, R.drawable.thumb_evolution_096, 15, 3),
    /**
     * Rarity 16 tier, items 97 to 102.
     */
    Evolutionitem97(R.string.evolutionitem97, R.drawable.thumb_evolution_097, 16, 3),
    Evolutionitem98(R.string.evolutionitem98, R.drawable.thumb_evolution_098, 16, 3),
    Evolutionitem99(R.string.evolutionitem99, R.drawable.thumb_evolution_099, 16, 3),
    Evolutionitem100(R.string.evolutionitem100, R.drawable.thumb_evolution_100, 16, 3),
    Evolutionitem101(R.string.evolutionitem101, R.drawable.thumb_evolution_101, 16, 3),
    Evolutionitem102(R.string.evolutionitem102, R.drawable.thumb_evolution_102, 16, 3),
    /**
     * Rarity 17 tier, items 103 to 108, is the highest; 108 rows in 18 tiers of six give
     * Evolutionitem108 ordinal 107 and rarity 107 / 6 = 17.
     */
    Evolutionitem103(R.string.evolutionitem103, R.drawable.thumb_evolution_103, 17, 3),
    Evolutionitem104(R.string.evolutionitem104, R.drawable.thumb_evolution_104, 17, 3),
    Evolutionitem105(R.string.evolutionitem105, R.drawable.thumb_evolution_105, 17, 3),
    Evolutionitem106(R.string.evolutionitem106, R.drawable.thumb_evolution_106, 17, 3),
    Evolutionitem107(R.string.evolutionitem107, R.drawable.thumb_evolution_107, 17, 3),
    /**
     * The last entry has no trailing comma or semicolon because the enum declares no body; adding
     * properties or functions would need a semicolon after this entry.
     */
    Evolutionitem108(R.string.evolutionitem108, R.drawable.thumb_evolution_108, 17, 3)
}
