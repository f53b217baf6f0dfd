/*
 * Lists the popups, pairing each view id with its title string resource.
 */
package k344.guardiansnote

enum class PopupEnum(val id: Int, val nameId:Int) {
    StepDetail(R.id.stepDetail, R.string.stepDetail),
    LimitDetail(R.id.limitDetail, R.string.limitDetail),
    /**
     * AllStepDetail and AllLimitDetail reuse the view id and title of StepDetail and LimitDetail,
     * so a lookup by id cannot tell them apart.
     */
    AllStepDetail(R.id.stepDetail, R.string.stepDetail),
    AllLimitDetail(R.id.limitDetail, R.string.limitDetail),
    GuardianbuyDetail(R.id.guardianbuyDetail, R.string.guardianbuyDetail),
    GuardiansellDetail(R.id.guardiansellDetail, R.string.guardiansellDetail),
    ItembuyDetail(R.id.itembuyDetail, R.string.itembuyDetail),
    ItemsellDetail(R.id.itemsellDetail, R.string.itemsellDetail),
    RevivalDetail(R.id.revivalDetail, R.string.revival),
    SkipDetail(R.id.skipDetail, R.string.skip),
    /**
     * These three get popups share one title but each has its own view.
     */
    UniteGetDetail(R.id.unitegetDetail, R.string.get),
    EvolutionItemGetDetail(R.id.evolutionitemgetDetail, R.string.get),
    ItemGetDetail(R.id.itemgetDetail, R.string.get),
    HelpDetail(R.id.helpDetail, R.string.help),
    TutorialDetail(R.id.tutorialDetail, R.string.tutorial),
    PercentDetail(R.id.percentDetail, R.string.probability)
}
