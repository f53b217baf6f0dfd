/*
 * Holds a fixed table of 108 resonance entries, each pairing one GuardianEnum constant with the
 * EvolutionItemEnum constant of the same number and two Long item counts. Entries come in 18
 * blocks of six, and within a block both counts equal the block's position, so the counts rise by
 * one every six entries. Nothing here computes anything; callers read the properties off a
 * constant.
 */
package k344.guardiansnote

/**
 * In every entry dedicateItemNum and generalItemNum hold the same value, and for entry number n
 * that value is (n - 1) / 6 + 1 with integer division; for example Resonance20 gives 19 / 6 = 3,
 * plus 1 = 4. This rule only holds while entries keep this order and each block keeps exactly six
 * entries, so a new entry must go in the block whose value it should carry.
 */
enum class ResonanceEnum(val guardian:GuardianEnum, val evolutionItem:EvolutionItemEnum, val dedicateItemNum:Long, val generalItemNum:Long) {

    /**
     * Block 1, ordinals 0 to 5: both counts are 1, since (1 - 1) / 6 + 1 = 1 and (6 - 1) / 6 + 1 =
     * 1.
     */
    Resonance1(GuardianEnum.Guardian1, EvolutionItemEnum.Evolutionitem1, 1,1),
    Resonance2(GuardianEnum.Guardian2, EvolutionItemEnum.Evolutionitem2, 1,1),
    Resonance3(GuardianEnum.Guardian3, EvolutionItemEnum.Evolutionitem3, 1,1),
    Resonance4(GuardianEnum.Guardian4, EvolutionItemEnum.Evolutionitem4, 1,1),
    Resonance5(GuardianEnum.Guardian5, EvolutionItemEnum.Evolutionitem5, 1, 1),
    Resonance6(GuardianEnum.Guardian6, EvolutionItemEnum.Evolutionitem6, 1,1),

    /**
     * Block 2: Resonance7 is the first entry where the counts step up, because (7 - 1) / 6 + 1 =
     * 2.
     */
    Resonance7(GuardianEnum.Guardian7, EvolutionItemEnum.Evolutionitem7, 2,2),
    Resonance8(GuardianEnum.Guardian8, EvolutionItemEnum.Evolutionitem8, 2,2),
    Resonance9(GuardianEnum.Guardian9, EvolutionItemEnum.Evolutionitem9, 2,2),
    Resonance10(GuardianEnum.Guardian10, EvolutionItemEnum.Evolutionitem10, 2,2),
    Resonance11(GuardianEnum.Guardian11, EvolutionItemEnum.Evolutionitem11, 2,2),
    Resonance12(GuardianEnum.Guardian12, EvolutionItemEnum.Evolutionitem12, 2,2),

    /**
     * Block 3: Resonance13 gives 12 / 6 + 1 = 3, and Resonance18 gives 17 / 6 + 1 = 3.
     */
    Resonance13(GuardianEnum.Guardian13, EvolutionItemEnum.Evolutionitem13, 3,3),
    Resonance14(GuardianEnum.Guardian14, EvolutionItemEnum.Evolutionitem14, 3,3),
    Resonance15(GuardianEnum.Guardian15, EvolutionItemEnum.Evolutionitem15, 3,3),
    Resonance16(GuardianEnum.Guardian16, EvolutionItemEnum.Evolutionitem16, 3,3),
    Resonance17(GuardianEnum.Guardian17, EvolutionItemEnum.Evolutionitem17, 3,3),
    Resonance18(GuardianEnum.Guardian18, EvolutionItemEnum.Evolutionitem18, 3,3),

    /**
     * Block 4: counts of 4, for example Resonance24 gives 23 / 6 + 1 = 4.
     */
    Resonance19(GuardianEnum.Guardian19, EvolutionItemEnum.Evolutionitem19, 4,4),
    Resonance20(GuardianEnum.Guardian20, EvolutionItemEnum.Evolutionitem20, 4,4),
    Resonance21(GuardianEnum.Guardian21, EvolutionItemEnum.Evolutionitem21, 4,4),
    Resonance22(GuardianEnum.Guardian22, EvolutionItemEnum.Evolutionitem22, 4,4),
    Resonance23(GuardianEnum.Guardian23, EvolutionItemEnum.Evolutionitem23, 4,4),
    Resonance24(GuardianEnum.Guardian24, EvolutionItemEnum.Evolutionitem24, 4,4),

    /**
     * Block 5: counts of 5, for example Resonance25 gives 24 / 6 + 1 = 5.
     */
    Resonance25(GuardianEnum.Guardian25, EvolutionItemEnum.Evolutionitem25, 5,5),
    Resonance26(GuardianEnum.Guardian26, EvolutionItemEnum.Evolutionitem26, 5,5),
    Resonance27(GuardianEnum.Guardian27, EvolutionItemEnum.Evolutionitem27, 5,5),
    Resonance28(GuardianEnum.Guardian28, EvolutionItemEnum.Evolutionitem28, 5,5),
    Resonance29(GuardianEnum.Guardian29, EvolutionItemEnum.Evolutionitem29, 5,5),
    Resonance30(GuardianEnum.Guardian30, EvolutionItemEnum.Evolutionitem30, 5,5),

    /**
     * Block 6: counts of 6; the guardian and the evolution item number still match the entry
     * number, so Resonance31 uses Guardian31 and Evolutionitem31.
     */
    Resonance31(GuardianEnum.Guardian31, EvolutionItemEnum.Evolutionitem31, 6,6),
    Resonance32(GuardianEnum.Guardian32, EvolutionItemEnum.Evolutionitem32, 6,6),
    Resonance33(GuardianEnum.Guardian33, EvolutionItemEnum.Evolutionitem33, 6,6),
    Resonance34(GuardianEnum.Guardian34, EvolutionItemEnum.Evolutionitem34, 6,6),
    Resonance35(GuardianEnum.Guardian35, EvolutionItemEnum.Evolutionitem35, 6,6),
    Resonance36(GuardianEnum.Guardian36, EvolutionItemEnum.Evolutionitem36, 6,6),

    /**
     * Block 7: counts of 7, for example Resonance42 gives 41 / 6 + 1 = 7.
     */
    Resonance37(GuardianEnum.Guardian37, EvolutionItemEnum.Evolutionitem37, 7,7),
    Resonance38(GuardianEnum.Guardian38, EvolutionItemEnum.Evolutionitem38, 7,7),
    Resonance39(GuardianEnum.Guardian39, EvolutionItemEnum.Evolutionitem39, 7,7),
    Resonance40(GuardianEnum.Guardian40, EvolutionItemEnum.Evolutionitem40, 7,7),
    Resonance41(GuardianEnum.Guardian41, EvolutionItemEnum.Evolutionitem41, 7,7),
    Resonance42(GuardianEnum.Guardian42, EvolutionItemEnum.Evolutionitem42, 7,7),

    /**
     * Block 8: counts of 8, for example Resonance43 gives 42 / 6 + 1 = 8.
     */
    Resonance43(GuardianEnum.Guardian43, EvolutionItemEnum.Evolutionitem43, 8,8),
    Resonance44(GuardianEnum.Guardian44, EvolutionItemEnum.Evolutionitem44, 8,8),
    Resonance45(GuardianEnum.Guardian45, EvolutionItemEnum.Evolutionitem45, 8,8),
    Resonance46(GuardianEnum.Guardian46, EvolutionItemEnum.Evolutionitem46, 8,8),
    Resonance47(GuardianEnum.Guardian47, EvolutionItemEnum.Evolutionitem47, 8,8),
    Resonance48(GuardianEnum.Guardian48, EvolutionItemEnum.Evolutionitem48, 8,8),

    /**
     * Block 9: counts of 9, for example Resonance54 gives 53 / 6 + 1 = 9.
     */
    Resonance49(GuardianEnum.Guardian49, EvolutionItemEnum.Evolutionitem49, 9,9),
    Resonance50(GuardianEnum.Guardian50, EvolutionItemEnum.Evolutionitem50, 9,9),
    Resonance51(GuardianEnum.Guardian51, EvolutionItemEnum.Evolutionitem51, 9,9),
    Resonance52(GuardianEnum.Guardian52, EvolutionItemEnum.Evolutionitem52, 9,9),
    Resonance53(GuardianEnum.Guardian53, EvolutionItemEnum.Evolutionitem53, 9,9),
    Resonance54(GuardianEnum.Guardian54, EvolutionItemEnum.Evolutionitem54, 9,9),

    /**
     * Block 10: counts of 10, the first two-digit value, for example Resonance55 gives 54 / 6 + 1
     * = 10.
     */
    Resonance55(GuardianEnum.Guardian55, EvolutionItemEnum.Evolutionitem55, 10,10),
    Resonance56(GuardianEnum.Guardian56, EvolutionItemEnum.Evolutionitem56, 10,10),
    Resonance57(GuardianEnum.Guardian57, EvolutionItemEnum.Evolutionitem57, 10,10),
    Resonance58(GuardianEnum.Guardian58, EvolutionItemEnum.Evolutionitem58, 10,10),
    Resonance59(GuardianEnum.Guardian59, EvolutionItemEnum.Evolutionitem59, 10,10),
    Resonance60(GuardianEnum.Guardian60, EvolutionItemEnum.Evolutionitem60, 10,10),

    /**
     * Block 11: counts of 11, for example Resonance66 gives 65 / 6 + 1 = 11.
     */
    Resonance61(GuardianEnum.Guardian61, EvolutionItemEnum.Evolutionitem61, 11,11),
    Resonance62(GuardianEnum.Guardian62, EvolutionItemEnum.Evolutionitem62, 11,11),
    Resonance63(GuardianEnum.Guardian63, EvolutionItemEnum.Evolutionitem63, 11,11),
    Resonance64(GuardianEnum.Guardian64, EvolutionItemEnum.Evolutionitem64, 11,11),
    Resonance65(GuardianEnum.Guardian65, EvolutionItemEnum.Evolutionitem65, 11,11),
    Resonance66(GuardianEnum.Guardian66, EvolutionItemEnum.Evolutionitem66, 11, 11),

    /**
     * Block 12: counts of 12, for example Resonance67 gives 66 / 6 + 1 = 12.
     */
    Resonance67(GuardianEnum.Guardian67, EvolutionItemEnum.Evolutionitem67, 12,12),
    Resonance68(GuardianEnum.Guardian68, EvolutionItemEnum.Evolutionitem68, 12,12),
    Resonance69(GuardianEnum.Guardian69, EvolutionItemEnum.Evolutionitem69, 12,12),
    Resonance70(GuardianEnum.Guardian70, EvolutionItemEnum.Evolutionitem70, 12,12),
    Resonance71(GuardianEnum.Guardian71, EvolutionItemEnum.Evolutionitem71, 12,12),
    Resonance72(GuardianEnum.Guardian72, EvolutionItemEnum.Evolutionitem72, 12,12),

    /**
     * Block 13: counts of 13, for example Resonance78 gives 77 / 6 + 1 = 13.
     */
    Resonance73(GuardianEnum.Guardian73, EvolutionItemEnum.Evolutionitem73, 13,13),
    Resonance74(GuardianEnum.Guardian74, EvolutionItemEnum.Evolutionitem74, 13,13),
    Resonance75(GuardianEnum.Guardian75, EvolutionItemEnum.Evolutionitem75, 13,13),
    Resonance76(GuardianEnum.Guardian76, EvolutionItemEnum.Evolutionitem76, 13,13),
    Resonance77(GuardianEnum.Guardian77, EvolutionItemEnum.Evolutionitem77, 13,13),
    Resonance78(GuardianEnum.Guardian78, EvolutionItemEnum.Evolutionitem78, 13,13),

    /**
     * Block 14: counts of 14, for example Resonance79 gives 78 / 6 + 1 = 14.
     */
    Resonance79(GuardianEnum.Guardian79, EvolutionItemEnum.Evolutionitem79,14,14),
    Resonance80(GuardianEnum.Guardian80, EvolutionItemEnum.Evolutionitem80, 14,14),
    Resonance81(GuardianEnum.Guardian81, EvolutionItemEnum.Evolutionitem81, 14,14),
    Resonance82(GuardianEnum.Guardian82, EvolutionItemEnum.Evolutionitem82, 14,14),
    Resonance83(GuardianEnum.Guardian83, EvolutionItemEnum.Evolutionitem83, 14,14),
    Resonance84(GuardianEnum.Guardian84, EvolutionItemEnum.Evolutionitem84, 14,14),

    /**
     * Block 15: counts of 15, for example Resonance90 gives 89 / 6 + 1 = 15.
     */
    Resonance85(GuardianEnum.Guardian85, EvolutionItemEnum.Evolutionitem85, 15,15),
    Resonance86(GuardianEnum.Guardian86, EvolutionItemEnum.Evolutionitem86, 15,15),
    Resonance87(GuardianEnum.Guardian87, EvolutionItemEnum.Evolutionitem87, 15,15),
    Resonance88(GuardianEnum.Guardian88, EvolutionItemEnum.Evolutionitem88, 15,15),
    Resonance89(GuardianEnum.Guardian89, EvolutionItemEnum.Evolutionitem89, 15,15),
    Resonance90(GuardianEnum.Guardian90, EvolutionItemEnum.Evolutionitem90, 15,15),

    /**
     * Block 16: counts of 16, for example Resonance91 gives 90 / 6 + 1 = 16.
     */
    Resonance91(GuardianEnum.Guardian91, EvolutionItemEnum.Evolutionitem91, 16,16),
    Resonance92(GuardianEnum.Guardian92, EvolutionItemEnum.Evolutionitem92, 16,16),
    Resonance93(GuardianEnum.Guardian93, EvolutionItemEnum.Evolutionitem93, 16,16),
    Resonance94(GuardianEnum.Guardian94, EvolutionItemEnum.Evolutionitem94, 16,16),
    Resonance95(GuardianEnum.Guardian95, EvolutionItemEnum.Evolutionitem95, 16,16),
    Resonance96(GuardianEnum.Guardian96, EvolutionItemEnum.Evolutionitem96, 16, 16),

    /**
     * Block 17: counts of 17, for example Resonance100 gives 99 / 6 + 1 = 17.
     */
    Resonance97(GuardianEnum.Guardian97, EvolutionItemEnum.Evolutionitem97, 17,17),
    Resonance98(GuardianEnum.Guardian98, EvolutionItemEnum.Evolutionitem98, 17,17),
    Resonance99(GuardianEnum.Guardian99, EvolutionItemEnum.Evolutionitem99, 17,17),
    Resonance100(GuardianEnum.Guardian100, EvolutionItemEnum.Evolutionitem100, 17,17),
    Resonance101(GuardianEnum.Guardian101, EvolutionItemEnum.Evolutionitem101, 17,17),
    Resonance102(GuardianEnum.Guardian102, EvolutionItemEnum.Evolutionitem102, 17,17),

    /**
     * Block 18, the last: the highest counts of 18, reached by Resonance103 through Resonance108
     * (107 / 6 + 1 = 18).
     */
    Resonance103(GuardianEnum.Guardian103, EvolutionItemEnum.Evolutionitem103, 18,18),
    Resonance104(GuardianEnum.Guardian104, EvolutionItemEnum.Evolutionitem104, 18,18),
    Resonance105(GuardianEnum.Guardian105, EvolutionItemEnum.Evolutionitem105, 18,18),
    Resonance106(GuardianEnum.Guardian106, EvolutionItemEnum.Evolutionitem106, 18,18),
    Resonance107(GuardianEnum.Guardian107, EvolutionItemEnum.Evolutionitem107, 18,18),
    Resonance108(GuardianEnum.Guardian108, EvolutionItemEnum.Evolutionitem108, 18,18),

}
