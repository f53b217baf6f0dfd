/*
 * Lists the app's screens, each pairing a view id from R.id with a title string from R.string.
 * Several constants share one view id and some share one title, so the constant itself, not its
 * id, is what tells screens apart.
 */
package k344.guardiansnote

enum class EnumWindow(val id: Int, val nameId: Int) {
    //アプリウィンドウ
    TitleDetail(R.id.titleDetail, R.string.titleDetail),
    HomeDetail(R.id.homeDetail, R.string.homeDetail),

    GuardianList(R.id.guardianList, R.string.guardianList),
    EvolutionDetail(R.id.evolutionDetail, R.string.evolutionDetail),
    /**
     * The title here is the string resource named reinforcementDetail.
     */
    ResonanceDetail(R.id.resonanceDetail, R.string.reinforcementDetail),
    GuardianDetail(R.id.guardianDetail, R.string.guardianDetail),

    HumanmenuList(R.id.humanmenuList, R.string.humanmenuList),
    OperationList(R.id.operationList, R.string.operationList),
    HumanList(R.id.humanList, R.string.humanList),
    HumanDetail(R.id.humanDetail, R.string.humanDetail),
    SummonList(R.id.summonList, R.string.summonList),
    SummonDetail(R.id.summonDetail, R.string.summonDetail),

    ShopList(R.id.shopList, R.string.shopList),
    /**
     * Buy and sell both use R.id.itemList, so only the constant and its title separate them.
     */
    ItembuyList(R.id.itemList, R.string.itemBuyList),
    ItemsellList(R.id.itemList, R.string.itemSellList),

    LogList(R.id.logList, R.string.logList),
    EnemyList(R.id.enemyList, R.string.enemyList),
    LogDetail(R.id.logDetail, R.string.logDetail),

    /**
     * Both entries point at R.id.bookList, so a lookup by view id alone cannot tell these two
     * screens apart.
     */
    EvolutionitemList(R.id.bookList, R.string.evolutionaryMaterial),
    TreasureList(R.id.bookList, R.string.treasureList),
    TreasureDetail(R.id.treasureDetail, R.string.treasureDetail),

    RewardDetail(R.id.rewardDetail, R.string.rewardDetail),
    /**
     * These four and GuardianList all use R.id.guardianList. The sell, right and left entries also
     * share one title, so those three differ only in name and ordinal.
     */
    GuardianbuyList(R.id.guardianList, R.string.guardianBuyList),
    GuardiansellList(R.id.guardianList, R.string.guardianSellList),
    GuardianrightList(R.id.guardianList, R.string.guardianSellList),
    GuardianleftList(R.id.guardianList, R.string.guardianSellList),

    HistoryDetail(R.id.historyDetail, R.string.battleHistory),
    SettingDetail(R.id.settingDetail, R.string.setting),

    /**
     * This entry shares its title with EvolutionitemList but has its own view id.
     */
    EvolutionitemDetail(R.id.evolutionitemDetail, R.string.evolutionaryMaterial),

    PrivacyPolicy(R.id.privacyPolicy, R.string.privacyPolicy),
}
