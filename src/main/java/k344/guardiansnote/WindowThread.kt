/*
 * Drives every screen of the app from the shared game state in activity.data, using a timer that
 * repeats on the main thread. The constructor inflates one row view per human, guardian, item and
 * enemy record. It wires click handlers that write selection fields in activity.data and then call
 * setWindow or setPopup for an immediate redraw. Each run rescales the root view, then re-renders
 * the window and popup recorded in activity.data. setWindow shows only the chosen window and
 * dispatches to one private renderer, and setPopup does the same for overlays. Renderers read the
 * selection fields, so a selection must be stored before its screen is switched to; start begins
 * the loop and stop ends it.
 */
package k344.guardiansnote

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import java.util.Locale
import java.util.TimeZone

/**
 * Implements Runnable so the same instance can be posted to the handler again and again. The
 * constructor looks up views and walks the data sets at once, so it needs the activity's layout to
 * be set and activity.data to be filled before it is built.
 */
class WindowThread(private val activity: MainActivity): Runnable {

    /**
     * Bound to the main looper, so run and every view change it causes happen on the UI thread.
     * start posts to this handler, run reposts through it, and stop removes from it.
     */
    private var handler = Handler(Looper.getMainLooper())
    // 画像比率を合わせるための設定値
    private var baseHeight: Float = 1280f
    /**
     * Reference portrait size; adjustScale divides the main view's real width and height by this
     * pair and the height above to find how much to scale the back view.
     */
    private var baseWidth: Float = 720f
    /**
     * Vertical step for each visible human row. setHumanList moves the nth visible row down by n
     * times this and sets the container height to the visible count times this.
     */
    private val listHeightBase = 144
    /**
     * Same stepping rule as listHeightBase, used by setEnemyList for the enemy rows and their
     * container.
     */
    private val enemyListHeightBase = 35
    /**
     * Last sample instant taken by setHistoryDetail; it only moves forward when tool.time has
     * advanced, which keeps the elapsed time used as a divisor above zero.
     */
    private var preTime = 0L
    /**
     * Stock value recorded at the last history sample, kept together with preTime for the next
     * speed figure.
     */
    private var preStock = 0L
    /**
     * Height of the log screen's content measured after the previous refresh. logSet compares it
     * with the viewport bottom to tell whether the user was already at the end.
     */
    private var preLogCenter = 0
    /**
     * Same as preLogCenter, for the log shown on the home screen; it is updated in setHomeDetail.
     */
    private var preHomeLogCenter = 0

    /**
     * Builds every list row exactly once. Later renderers only fill rows and show or hide them, so
     * the number of rows for each set is fixed here and must match the set sizes at construction.
     */
    init {
        // 常にスリープしない
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // 人間リスト関連
        val humanListCenter = activity.findViewById<FrameLayout>(R.id.humanListCenter)
        // inflate with a root attaches the new row to humanListCenter and returns the container,
        // so the new row is always its last child. Storing it on the data object lets renderers
        // reach it later without searching.
        for (h in activity.data.humanSet) {
            activity.layoutInflater.inflate(R.layout.human_list_part, humanListCenter)
            h.listView = humanListCenter.getChildAt(humanListCenter.childCount-1)
            // 人間リスト項目のクリック設定
            h.listView!!.setOnClickListener {
                // 選択した人間に設定して詳細へ移行
                activity.data.selectHuman = h.human
                // setWindow reads selectHuman right away to choose the record to render, so the
                // assignment above has to happen before this call.
                activity.windowThread.setWindow(EnumWindow.HumanDetail)
                activity.sound.soundStart(SoundEnum.SE)
            }
            // 人間リスト項目の右画像の項目をクリックして変更画面へ
            h.listView!!.findViewById<View>(R.id.humanListPartRightImg).setOnClickListener {
                // 選択したガーディアンに設定して詳細へ移行
                activity.data.selectGuardian = h.right
                // selectHand records which slot is being edited. selectGuardianChange set to true
                // makes setGuardianDetail show the resonance, evolution and change buttons;
                // opening the detail from the guardian list sets it to false instead.
                activity.data.selectHand = EnumHand.Right
                activity.data.selectGuardianChange = true
                activity.data.selectHuman = h.human
                activity.windowThread.setWindow(EnumWindow.GuardianDetail)
                activity.sound.soundStart(SoundEnum.SE)
            }
            // 人間リスト項目の左画像の項目をクリックして変更画面へ
            h.listView!!.findViewById<View>(R.id.humanListPartLeftImg).setOnClickListener {
                // 選択したガーディアンに設定して詳細へ移行
                activity.data.selectGuardian = h.left
                activity.data.selectHand = EnumHand.Left
                activity.data.selectGuardianChange = true
                activity.data.selectHuman = h.human
                activity.windowThread.setWindow(EnumWindow.GuardianDetail)
                activity.sound.soundStart(SoundEnum.SE)
            }
        }
        // 広告
        activity.tool.setExist(R.id.adView, activity.data.noAdTime < activity.tool.time)

        // ガーディアンリスト関連
        val guardianListCenter = activity.findViewById<LinearLayout>(R.id.guardianListCenter)
        // Guardian rows are shared by five list windows. What a click does is decided when the
        // click happens, from activity.data.selectWindow, not when the row is created. Any other
        // window ignores the click.
        for (g in activity.data.guardianSet) {
            activity.layoutInflater.inflate(R.layout.guardian_list_part, guardianListCenter)
            g.listView = guardianListCenter.getChildAt(guardianListCenter.childCount-1)
            g.listView!!.setOnClickListener {
                when (activity.data.selectWindow) {
                    EnumWindow.GuardianList -> {
                        // 選択したガーディアンに設定して詳細へ移行
                        activity.data.selectGuardian = g.guardian
                        // Opened from the plain list, the detail is view-only: the change buttons
                        // are hidden and the caution text is shown.
                        activity.data.selectGuardianChange = false
                        activity.windowThread.setWindow(EnumWindow.GuardianDetail)
                        activity.sound.soundStart(SoundEnum.SE)
                    }
                    EnumWindow.GuardianbuyList -> {
                        // 選択したガーディアンに設定してポップアップへ移行
                        activity.data.selectGuardian = g.guardian
                        activity.windowThread.setPopup(PopupEnum.GuardianbuyDetail)
                        activity.sound.soundStart(SoundEnum.SE)
                    }
                    EnumWindow.GuardiansellList -> {
                        // 選択したガーディアンに設定してポップアップへ移行
                        activity.data.selectGuardian = g.guardian
                        activity.windowThread.setPopup(PopupEnum.GuardiansellDetail)
                        activity.sound.soundStart(SoundEnum.SE)
                    }
                    // Equips the tapped guardian in the selected human's right hand. One copy
                    // leaves the inventory and the replaced guardian is returned to it. oldG is
                    // looked up while h.right still holds the old guardian; after the assignment
                    // the lookup would find the new one. Choosing the guardian already held gives
                    // a net change of zero. Both lookups throw if no matching record exists.
                    EnumWindow.GuardianrightList -> {
                        // 反映
                        val h = activity.data.humanSet.firstOrNull { it.human == activity.data.selectHuman }!!
                        val oldG = activity.data.guardianSet.firstOrNull { it.guardian == h.right }!!
                        g.num--
                        h.right = g.guardian
                        oldG.num++
                        activity.windowThread.setWindow(EnumWindow.HumanDetail)
                        // Saving happens after the redraw on every swap, so the stored counts and
                        // hands always match what the detail screen shows.
                        activity.data.saveData()
                        activity.sound.soundStart(SoundEnum.SE)
                    }
                    // Same swap as the right-hand branch, applied to h.left.
                    EnumWindow.GuardianleftList -> {
                        // 反映
                        val h = activity.data.humanSet.firstOrNull { it.human == activity.data.selectHuman }!!
                        val oldG = activity.data.guardianSet.firstOrNull { it.guardian == h.left }!!
                        g.num--
                        h.left = g.guardian
                        oldG.num++
                        activity.windowThread.setWindow(EnumWindow.HumanDetail)
                        activity.data.saveData()
                        activity.sound.soundStart(SoundEnum.SE)
                    }
                    else -> { /* Do nothing */ }
                }
            }
        }

        // アイテムリスト関連
        val itemListCenter = activity.findViewById<LinearLayout>(R.id.itemListCenter)
        // Items marked forHumans get a second row in the human detail screen as well as their shop
        // row, and both views are kept on the same item record.
        val humanDetailCenter = activity.findViewById<LinearLayout>(R.id.humanDetailCenter)
        for (i in activity.data.itemSet) {
            activity.layoutInflater.inflate(R.layout.item_list_part, itemListCenter)
            i.listView = itemListCenter.getChildAt(itemListCenter.childCount-1)
            // Shop row clicks only act in the buy and sell list windows, where they store
            // selectItem and open the matching popup.
            i.listView!!.setOnClickListener {
                when (activity.data.selectWindow) {
                    EnumWindow.ItembuyList -> {
                        activity.data.selectItem = i.item
                        activity.windowThread.setPopup(PopupEnum.ItembuyDetail)
                        activity.sound.soundStart(SoundEnum.SE)
                    }
                    EnumWindow.ItemsellList -> {
                        activity.data.selectItem = i.item
                        activity.windowThread.setPopup(PopupEnum.ItemsellDetail)
                        activity.sound.soundStart(SoundEnum.SE)
                    }
                    else -> { /* Do nothing */ }
                }
            }
            if (i.item.forHumans) {
                activity.layoutInflater.inflate(R.layout.human_detail_part, humanDetailCenter)
                i.itemListView = humanDetailCenter.getChildAt(humanDetailCenter.childCount-1)
                // Use-item handler. Each branch uses up one item only when its condition holds,
                // then redraws the human detail, saves and plays a sound. With a stock of zero, or
                // a failed condition, nothing changes.
                i.itemListView!!.setOnClickListener {
                    // アイテム数が0ではないとき
                    if (i.num > 0L) {
                        // Acts on the human currently shown in the detail screen; this throws if
                        // selectHuman has no record in humanSet.
                        val h = activity.data.humanSet.firstOrNull { it.human == activity.data.selectHuman }!!
                        when (i.item) {
                            // Heals 100, capped at hMax. Example: hNow 950 with hMax 1000 becomes
                            // 1050 and is then clamped to 1000. At full health the item is kept.
                            ItemEnum.Item1 -> {
                                // 効果適用
                                if (h.hNow < activity.data.hMax(h)) {
                                    i.num--
                                    h.hNow+=100
                                    if (h.hNow > activity.data.hMax(h)) h.hNow = activity.data.hMax(h)
                                    activity.windowThread.setWindow(EnumWindow.HumanDetail)
                                    activity.data.saveData()
                                    activity.sound.soundStart(SoundEnum.SE)
                                }
                            }
                            // Sends the human home at once. Both position and goal become home, so
                            // no further travel is pending. The item is kept if the human is
                            // already home.
                            ItemEnum.Item2 -> {
                                // 効果適用
                                if (h.position != h.home) {
                                    i.num--
                                    h.position = h.home
                                    h.goal = h.home
                                    activity.windowThread.setWindow(EnumWindow.HumanDetail)
                                    activity.data.saveData()
                                    activity.sound.soundStart(SoundEnum.SE)
                                }
                            }
                            // Adds 100 with no cap, unlike Item1, so hNow can end above hMax. It
                            // is allowed while hNow is at most hMax; for example, 1000 of 1000
                            // becomes 1100.
                            ItemEnum.Item3 -> {
                                if (h.hNow <= activity.data.hMax(h)) {
                                    // 効果適用
                                    i.num--
                                    h.hNow+=100
                                    activity.windowThread.setWindow(EnumWindow.HumanDetail)
                                    activity.data.saveData()
                                    activity.sound.soundStart(SoundEnum.SE)
                                }
                            }
                            // Same rule as Item3, applied to aNow and aMax.
                            ItemEnum.Item4 -> {
                                if (h.aNow <= activity.data.aMax(h)) {
                                    // 効果適用
                                    i.num--
                                    h.aNow+=100
                                    activity.windowThread.setWindow(EnumWindow.HumanDetail)
                                    activity.data.saveData()
                                    activity.sound.soundStart(SoundEnum.SE)
                                }
                            }
                            // Items 5, 6 and 7 raise hAdd, aAdd or sAdd by one. They need nothing
                            // but stock and have no upper bound here.
                            ItemEnum.Item5 -> {
                                // 効果適用
                                i.num--
                                h.hAdd++
                                activity.windowThread.setWindow(EnumWindow.HumanDetail)
                                activity.data.saveData()
                                activity.sound.soundStart(SoundEnum.SE)
                            }
                            ItemEnum.Item6 -> {
                                // 効果適用
                                i.num--
                                h.aAdd++
                                activity.windowThread.setWindow(EnumWindow.HumanDetail)
                                activity.data.saveData()
                                activity.sound.soundStart(SoundEnum.SE)
                            }
                            ItemEnum.Item7 -> {
                                // 効果適用
                                i.num--
                                h.sAdd++
                                activity.windowThread.setWindow(EnumWindow.HumanDetail)
                                activity.data.saveData()
                                activity.sound.soundStart(SoundEnum.SE)
                            }
                            else -> { /* Do nothing */ }
                        }
                    }
                }
            }
        }

        // エネミーリスト関連
        val enemyListCenter = activity.findViewById<FrameLayout>(R.id.enemyListCenter)
        // Enemy rows get no click handler; setEnemyList only fills them, positions them and shows
        // or hides them.
        for (e in activity.data.enemySet) {
            activity.layoutInflater.inflate(R.layout.enemy_list_part, enemyListCenter)
            e.listView = enemyListCenter.getChildAt(enemyListCenter.childCount-1)
        }
    }

    /**
     * Shows only the overlay whose id matches p, or hides every overlay when p is null, then fills
     * the chosen one. The popup is stored last; run calls setWindow before setPopup, so the top
     * bar title follows this popup from the next setWindow onward.
     */
    fun setPopup(p: PopupEnum?) {
        for (i in PopupEnum.values()) {
            if (p == null) {
                activity.tool.setExist(i.id, false)
            } else {
                activity.tool.setExist(i.id, i.id == p.id)
            }
        }
        // Each popup has at most one filler. The limit and step fillers are shared by their single
        // and All variants, and popups not listed here are only shown.
        if (p == PopupEnum.GuardianbuyDetail) setGuardianBuyDetail()
        if (p == PopupEnum.GuardiansellDetail) setGuardianSellDetail()
        if (p == PopupEnum.ItembuyDetail) setItemBuyDetail()
        if (p == PopupEnum.ItemsellDetail) setItemSellDetail()
        if (p == PopupEnum.LimitDetail) setLimitDetail()
        if (p == PopupEnum.StepDetail) setStepDetail()
        if (p == PopupEnum.AllLimitDetail) setLimitDetail()
        if (p == PopupEnum.AllStepDetail) setStepDetail()
        if (p == PopupEnum.SkipDetail) setSkipDetail()
        if (p == PopupEnum.UniteGetDetail) setUniteGetDetail()
        if (p == PopupEnum.EvolutionItemGetDetail) setEvolutionItemGetDetail()
        if (p == PopupEnum.ItemGetDetail) setItemGetDetail()
        if (p == PopupEnum.HelpDetail) setHelpDetail()
        if (p == PopupEnum.TutorialDetail) setTutorialDetail()
        activity.data.selectPopup = p
    }
    /**
     * Renders window w in a fixed order: the top bar, the ad, window visibility, the loading
     * indicator, the stored selectWindow, and then the window's own content. run calls it every
     * tick, and click handlers call it for an immediate redraw.
     */
    fun setWindow(w: EnumWindow) {
        // 階層や資金は常に変動するため常時更新
        activity.tool.setStr(R.id.topReachFloor, activity.data.displayDungeonFloor(activity.data.reachFloor))
        // Floor and money are refreshed on every call, whatever the window, because both change
        // while the game runs.
        activity.tool.setStr(R.id.topMoney, "${activity.data.money} ${activity.getString(R.string.G)}")
        // A recorded popup takes over the title. Otherwise the window's nameId is used, except for
        // the human detail of a Unite-family human, which uses the unite string.
        if(activity.data.selectPopup == null) {
            when {
                // ユナイトの人間詳細ではタイトル文字を"ユナイト"に変更するための設定
                w == EnumWindow.HumanDetail && activity.data.selectHuman.family == FamilyEnum.Unite -> {
                    activity.tool.setStr(R.id.topTitle, activity.getString(R.string.unite))
                }
                else -> {
                    activity.tool.setStr(R.id.topTitle, activity.getString(w.nameId))
                }
            }
        } else {
            activity.tool.setStr(R.id.topTitle, activity.getString(activity.data.selectPopup!!.nameId))
        }
        // 広告
        activity.tool.setExist(R.id.adView, activity.data.noAdTime < activity.tool.time)
        // 表示するウィンドウを設定
        for (i in EnumWindow.values()) {
            // Toggles every window view, so only the view whose id equals w.id stays; two windows
            // sharing an id would show together.
            activity.tool.setExist(i.id, i.id == w.id)
        }
        // ローディング設定
        val loadings = LoadingEnum.values()
        val len = loadings.size
        val index = loadings.indexOf(activity.data.selectLoading)
        // Steps to the next loading frame on each call and wraps around. Example with four frames:
        // index 3 gives (3+4+1)%4 = 0. If selectLoading is not found, indexOf returns -1 and the
        // result is frame 0.
        activity.data.selectLoading = loadings[(index + len + 1) % len]
        activity.tool.setImg(R.id.topLoading, activity.data.selectLoading.img)
        // The indicator shows only while turnStock is above 1000, the same threshold that
        // setSettingDetail uses for the skip button.
        activity.tool.setVisible(R.id.topLoading, activity.data.turnStock > 1000L)
        // 現在表示のステータスとして記録
        activity.data.selectWindow = w
        // 以下で各ウィンドウの調整
        if (w == EnumWindow.SummonDetail) setSummonDetail()
        if (w == EnumWindow.SummonList) setSummonList()
        if (w == EnumWindow.HomeDetail) setHomeDetail()
        if (w == EnumWindow.ItembuyList) setItemBuyList()
        if (w == EnumWindow.ItemsellList) setItemSellList()
        if (w == EnumWindow.HumanList) setHumanList()
        if (w == EnumWindow.HumanDetail) setHumanDetail()
        if (w == EnumWindow.GuardianList) setGuardianList()
        if (w == EnumWindow.GuardianbuyList) setGuardianBuyList()
        if (w == EnumWindow.GuardiansellList) setGuardianSellList()
        if (w == EnumWindow.GuardianrightList) setGuardianRightList()
        if (w == EnumWindow.GuardianleftList) setGuardianLeftList()
        if (w == EnumWindow.GuardianDetail) setGuardianDetail()
        if (w == EnumWindow.EnemyList) setEnemyList()
        if (w == EnumWindow.LogDetail) setLogDetail()
        if (w == EnumWindow.OperationList) setOperationList()
        if (w == EnumWindow.HistoryDetail) setHistoryDetail()
        if (w == EnumWindow.EvolutionDetail) setEvolutionDetail()
        if (w == EnumWindow.ResonanceDetail) setResonanceDetail()
        if (w == EnumWindow.EvolutionitemList) setEvolutionitemList()
        if (w == EnumWindow.TreasureList) setTreasureList()
        if (w == EnumWindow.EvolutionitemDetail) setEvolutionItemDetail()
        if (w == EnumWindow.TreasureDetail) setTreasureDetail()
        if (w == EnumWindow.SettingDetail) setSettingDetail()
    }

    /**
     * Clears activity.data.tutorial, so run stops forcing the tutorial popup on later ticks.
     */
    private fun setTutorialDetail() {
        activity.tool.setExist(R.id.tutorialDetail, R.id.helpDetailHelp, false)
        activity.data.tutorial = false
    }

    /**
     * Makes sure the help body inside the help popup is present each time the popup is filled.
     */
    private fun setHelpDetail() {
        activity.tool.setExist(R.id.helpDetail, R.id.helpDetailHelp, true)
    }

    /**
     * Filled from selectItem, which must already hold the item that was just obtained.
     */
    private fun setItemGetDetail() {
        activity.tool.setStr(R.id.itemgetDetail, R.id.getDetailName, activity.getString(activity.data.selectItem.nameId))
        activity.tool.setImg(R.id.itemgetDetail, R.id.getDetailImg, activity.data.selectItem.thumbId)
    }

    /**
     * Filled from selectEvolutionItem, using its imgId rather than a thumbnail.
     */
    private fun setEvolutionItemGetDetail() {
        activity.tool.setStr(R.id.evolutionitemgetDetail, R.id.getDetailName, activity.getString(activity.data.selectEvolutionItem.nameId))
        activity.tool.setImg(R.id.evolutionitemgetDetail, R.id.getDetailImg, activity.data.selectEvolutionItem.imgId)
    }

    /**
     * Reuses selectHuman for the newly obtained Unite, showing its name and thumbnail.
     */
    private fun setUniteGetDetail() {
        activity.tool.setStr(R.id.unitegetDetail, R.id.getDetailName, activity.getString(activity.data.selectHuman.nameId))
        activity.tool.setImg(R.id.unitegetDetail, R.id.getDetailImg, activity.data.selectHuman.thumbId)
    }

    /**
     * Gold preview: the product of earningEfficiency and turnStock, cut to an Int; any fractional
     * part is dropped.
     */
    private fun setSkipDetail() {
        activity.tool.setStr(R.id.skipDetailGoldTxt, (activity.data.earningEfficiency()*activity.data.turnStock).toInt().toString())
    }

    /**
     * Refreshed on every tick, so the volume figures follow changes made through activity.sound
     * and the sort name follows selectSort at once.
     */
    private fun setSettingDetail() {
        // ダンジョン20の最大階層に到達すると転生が開放
        activity.tool.setExist(R.id.settingDetailToRevival, activity.data.reachFloor >= DungeonEnum.Dungeon20.floorMax)
        // 経過時間が一定数より多いかどうかでスキップ実行可否を設定
        activity.tool.setExist(R.id.settingDetailToSkip, activity.data.turnStock > 1000L)
        // サウンド設定
        activity.tool.setStr(R.id.settingDetailBgmTxt, activity.sound.bgmVolumeInt.toString())
        activity.tool.setStr(R.id.settingDetailSeTxt, activity.sound.seVolumeInt.toString())
        // ソート設定
        activity.tool.setStr(R.id.settingDetailSort, activity.getString(activity.data.selectSort.nameId))
    }

    /**
     * Shows selectTreasure, which has to be set before TreasureDetail is opened.
     */
    private fun setTreasureDetail() {
        activity.tool.setStr(R.id.treasureDetailName, activity.getString(activity.data.selectTreasure.nameId))
        activity.tool.setStr(R.id.treasureDetailSubName, activity.getString(activity.data.selectTreasure.subTitleId))
        activity.tool.setImg(R.id.treasureDetailImg, activity.data.selectTreasure.imgId)
        activity.tool.setStr(R.id.treasureDetailDescription, activity.getString(activity.data.selectTreasure.descriptionId))
    }

    /**
     * Looks up the owned count of selectEvolutionItem, and throws if the item is missing from
     * evolutionItemSet. If some EvolutionEnum uses that item, it also shows the guardians before
     * and after that evolution. A guardian not yet discovered appears as the question string with
     * its bkThumbId image.
     */
    private fun setEvolutionItemDetail() {
        val evolutionItemData = activity.data.evolutionItemSet.firstOrNull { it.evolutionItem == activity.data.selectEvolutionItem }!!
        activity.tool.setStr(R.id.evolutionItemDetailName, activity.getString(evolutionItemData.evolutionItem.nameId))
        activity.tool.setImg(R.id.evolutionItemDetailImg, evolutionItemData.evolutionItem.imgId)
        activity.tool.setStr(R.id.evolutionItemDetailNum, evolutionItemData.num.toString())
        val evolutionEnum = EvolutionEnum.values().firstOrNull { e -> e.evolutionItem == activity.data.selectEvolutionItem }
        if (evolutionEnum != null) {
            val beforeGuardianData = activity.data.guardianSet.firstOrNull { it.guardian == evolutionEnum.beforeGuardian }!!
            val afterGuardianData = activity.data.guardianSet.firstOrNull { it.guardian == evolutionEnum.afterGuardian }!!
            if (beforeGuardianData.discover) {
                activity.tool.setStr(R.id.evolutionItemDetailBeforeName, activity.getString(evolutionEnum.beforeGuardian.nameId))
                activity.tool.setImg(R.id.evolutionItemDetailBeforeImg, evolutionEnum.beforeGuardian.thumbId)
            } else if (beforeGuardianData.discover.not()) {
                activity.tool.setStr(R.id.evolutionItemDetailBeforeName, activity.getString(R.string.question))
                activity.tool.setImg(R.id.evolutionItemDetailBeforeImg, evolutionEnum.beforeGuardian.bkThumbId)
            }
            if (afterGuardianData.discover) {
                activity.tool.setStr(R.id.evolutionItemDetailAfterName, activity.getString(evolutionEnum.afterGuardian.nameId))
                activity.tool.setImg(R.id.evolutionItemDetailAfterImg, evolutionEnum.afterGuardian.thumbId)
            } else if (afterGuardianData.discover.not()) {
                activity.tool.setStr(R.id.evolutionItemDetailAfterName, activity.getString(R.string.question))
                activity.tool.setImg(R.id.evolutionItemDetailAfterImg, evolutionEnum.afterGuardian.bkThumbId)
            }
        }
        // The before/after guardian panel is hidden when no evolution uses this item, so its stale
        // contents cannot be seen.
        activity.tool.setVisible(R.id.evolutionDetailGuardian, evolutionEnum != null)
    }

    /**
     * Pages through treasureSet with one slot per BookIdEnum value. Slot i on page p shows element
     * i + p*slots, and slots past the end are hidden. A treasure whose getFloor is above
     * reachFloorAndRevival shows a placeholder image instead of its own.
     */
    private fun setTreasureList() {
        // IDを順番にマーカー
        var i = 0
        for (book in BookIdEnum.values()) {
            if (i+activity.data.selectPage*BookIdEnum.values().size < activity.data.treasureSet.size) {
                activity.tool.setVisible(book.bookId, true)
                val treasureData = activity.data.treasureSet.elementAt(i+activity.data.selectPage*BookIdEnum.values().size)
                if (treasureData.treasure.getFloor <= activity.data.reachFloorAndRevival()) {
                    activity.tool.setImg(book.bookId, treasureData.treasure.imgId)
                } else {
                    activity.tool.setImg(book.bookId, R.drawable.thumb_takara_000)
                }
            } else {
                // 対応がないときは非表示
                activity.tool.setVisible(book.bookId, false)
            }
            i++
        }
        activity.tool.setStr(R.id.bookListNow, (activity.data.selectPage+1).toString())
        // Page count is a ceiling division. Example with 12 slots: 25 treasures give (25-1)/12+1 =
        // 3. An empty set still shows 1, because -1/12 truncates to 0.
        activity.tool.setStr(R.id.bookListMax, ((activity.data.treasureSet.size-1)/BookIdEnum.values().size+1).toString())
    }

    /**
     * Same paging and page count as setTreasureList, over evolutionItemSet. Undiscovered items are
     * still listed, but with a question thumbnail.
     */
    private fun setEvolutionitemList() {
        // IDを順番にマーカー
        var i = 0
        for (book in BookIdEnum.values()) {
            if (i+activity.data.selectPage*BookIdEnum.values().size < activity.data.evolutionItemSet.size) {
                val evolutionItemData = activity.data.evolutionItemSet.elementAt(i+activity.data.selectPage*BookIdEnum.values().size)
                if (evolutionItemData.discover) {
                    activity.tool.setImg(book.bookId, evolutionItemData.evolutionItem.imgId)
                } else {
                    activity.tool.setImg(book.bookId, R.drawable.thumb_evolution_question)
                }
                activity.tool.setVisible(book.bookId, true)
            } else {
                // 対応がないときは非表示
                activity.tool.setVisible(book.bookId, false)
            }
            i++
        }
        activity.tool.setStr(R.id.bookListNow, (activity.data.selectPage+1).toString())
        activity.tool.setStr(R.id.bookListMax, ((activity.data.evolutionItemSet.size-1)/BookIdEnum.values().size+1).toString())
    }

    /**
     * Fills the screen only when the selected guardian is the before side of some EvolutionEnum;
     * otherwise no view is written. Item11's stock is read as the general material here and in
     * setResonanceDetail. Each lookup throws if its record is missing.
     */
    private fun setEvolutionDetail() {
        val evolutionEnum = EvolutionEnum.values().firstOrNull { it.beforeGuardian == activity.data.selectGuardian }
        if (evolutionEnum != null) {
            val beforeGuardianData = activity.data.guardianSet.firstOrNull { it.guardian == evolutionEnum.beforeGuardian }!!
            val afterGuardianData = activity.data.guardianSet.firstOrNull { it.guardian == evolutionEnum.afterGuardian }!!
            val evolutionItemData = activity.data.evolutionItemSet.firstOrNull { it.evolutionItem == evolutionEnum.evolutionItem }!!
            val generalItemData = activity.data.itemSet.firstOrNull { it.item == ItemEnum.Item11 }!!
            // 進化前情報を反映
            activity.tool.setImg(R.id.evolutionDetailImg, activity.data.selectGuardian.imageId)
            activity.tool.setStr(R.id.evolutionDetailName, activity.getString(beforeGuardianData.guardian.nameId))
            activity.tool.setStr(R.id.evolutionDetailBeforeParam, R.id.guardianParamPartLvNow, beforeGuardianData.level.toString())
            activity.tool.setStr(R.id.evolutionDetailBeforeParam, R.id.guardianParamPartHNow, beforeGuardianData.hMax().toString())
            activity.tool.setStr(R.id.evolutionDetailBeforeParam, R.id.guardianParamPartANow, beforeGuardianData.aMax().toString())
            activity.tool.setStr(R.id.evolutionDetailBeforeParam, R.id.guardianParamPartSNow, beforeGuardianData.sMax().toString())
            activity.tool.setImg(R.id.evolutionDetailBeforeParam, R.id.guardianParamPartTypeImg, beforeGuardianData.guardian.type.imgId)
            // 進化後情報を反映
            activity.tool.setStr(R.id.evolutionDetailAfterParam, R.id.guardianParamPartLvNow, afterGuardianData.level.toString())
            activity.tool.setStr(R.id.evolutionDetailAfterParam, R.id.guardianParamPartHNow, afterGuardianData.hMax().toString())
            activity.tool.setStr(R.id.evolutionDetailAfterParam, R.id.guardianParamPartANow, afterGuardianData.aMax().toString())
            activity.tool.setStr(R.id.evolutionDetailAfterParam, R.id.guardianParamPartSNow, afterGuardianData.sMax().toString())
            activity.tool.setImg(R.id.evolutionDetailAfterParam, R.id.guardianParamPartTypeImg, afterGuardianData.guardian.type.imgId)
            // 進化後プラス情報を反映
            activity.tool.setStr(R.id.evolutionDetailAfterHPlus, (afterGuardianData.hMax()-beforeGuardianData.hMax()).toString())
            activity.tool.setStr(R.id.evolutionDetailAfterAPlus, (afterGuardianData.aMax()-beforeGuardianData.aMax()).toString())
            activity.tool.setStr(R.id.evolutionDetailAfterSPlus, (afterGuardianData.sMax()-beforeGuardianData.sMax()).toString())
            // 専用進化素材情報を反映
            activity.tool.setImg(R.id.evolutionDetailDedicatedItemImg, evolutionItemData.evolutionItem.imgId)
            activity.tool.setStr(R.id.evolutionDetailDedicatedItemName, activity.getString(evolutionItemData.evolutionItem.nameId))
            activity.tool.setStr(R.id.evolutionDetailDedicatedItemNow, evolutionItemData.num.toString())
            activity.tool.setStr(R.id.evolutionDetailDedicatedItemMax, evolutionEnum.dedicateItemNum.toString())
            // 汎用素材情報を反映
            activity.tool.setStr(R.id.evolutionDetailGeneralItemNow, generalItemData.num.toString())
            activity.tool.setStr(R.id.evolutionDetailGeneralItemMax, evolutionEnum.generalItemNum.toString())
            // 進化に関わる修行情報を反映
            activity.tool.setStr(R.id.evolutionDetailTrainingTxt, activity.getString(evolutionEnum.trainingType.nameId))
            // Training progress comes from activity.data.trainingNow for the training type this
            // evolution needs, shown beside the required trainingNum.
            activity.tool.setStr(R.id.evolutionDetailTrainingNow, activity.data.trainingNow(evolutionEnum.trainingType).toString())
            activity.tool.setStr(R.id.evolutionDetailTrainingMax, evolutionEnum.trainingNum.toString())
        }
    }

    /**
     * Previews one resonance step: current level and stats beside level+1 and the nextHMax,
     * nextAMax and nextSMax values. It throws if the selected guardian has no ResonanceEnum entry,
     * or no record in guardianSet or evolutionItemSet.
     */
    private fun setResonanceDetail() {
        val resonanceEnum = ResonanceEnum.values().firstOrNull { it.guardian == activity.data.selectGuardian }!!
        val guardianData = activity.data.guardianSet.firstOrNull { it.guardian == resonanceEnum.guardian }!!
        val evolutionItemData = activity.data.evolutionItemSet.firstOrNull { it.evolutionItem == resonanceEnum.evolutionItem }!!
        val generalItemData = activity.data.itemSet.firstOrNull { it.item == ItemEnum.Item11 }!!
        // 強化前情報を反映
        activity.tool.setImg(R.id.resonanceDetailImg, guardianData.guardian.imageId)
        activity.tool.setStr(R.id.resonanceDetailName, activity.getString(guardianData.guardian.nameId))
        activity.tool.setStr(R.id.resonanceDetailBeforeParam, R.id.guardianParamPartLvNow, guardianData.level.toString())
        activity.tool.setStr(R.id.resonanceDetailBeforeParam, R.id.guardianParamPartHNow, guardianData.hMax().toString())
        activity.tool.setStr(R.id.resonanceDetailBeforeParam, R.id.guardianParamPartANow, guardianData.aMax().toString())
        activity.tool.setStr(R.id.resonanceDetailBeforeParam, R.id.guardianParamPartSNow, guardianData.sMax().toString())
        activity.tool.setImg(R.id.resonanceDetailBeforeParam, R.id.guardianParamPartTypeImg, guardianData.guardian.type.imgId)
        // 強化後情報を反映
        activity.tool.setStr(R.id.resonanceDetailAfterParam, R.id.guardianParamPartLvNow, (guardianData.level+1).toString())
        activity.tool.setStr(R.id.resonanceDetailAfterParam, R.id.guardianParamPartHNow, guardianData.nextHMax().toString())
        activity.tool.setStr(R.id.resonanceDetailAfterParam, R.id.guardianParamPartANow, guardianData.nextAMax().toString())
        activity.tool.setStr(R.id.resonanceDetailAfterParam, R.id.guardianParamPartSNow, guardianData.nextSMax().toString())
        activity.tool.setImg(R.id.resonanceDetailAfterParam, R.id.guardianParamPartTypeImg, guardianData.guardian.type.imgId)
        // 強化後プラス情報を反映
        activity.tool.setStr(R.id.resonanceDetailAfterHPlus, (guardianData.nextHMax()-guardianData.hMax()).toString())
        activity.tool.setStr(R.id.resonanceDetailAfterAPlus, (guardianData.nextAMax()-guardianData.aMax()).toString())
        activity.tool.setStr(R.id.resonanceDetailAfterSPlus, (guardianData.nextSMax()-guardianData.sMax()).toString())
        // 専用進化素材情報を反映
        activity.tool.setImg(R.id.resonanceDetailDedicatedItemImg, evolutionItemData.evolutionItem.imgId)
        activity.tool.setStr(R.id.resonanceDetailDedicatedItemName, activity.getString(evolutionItemData.evolutionItem.nameId))
        activity.tool.setStr(R.id.resonanceDetailDedicatedItemNow, evolutionItemData.num.toString())
        activity.tool.setStr(R.id.resonanceDetailDedicatedItemMax, resonanceEnum.dedicateItemNum.toString())
        // 汎用素材情報を反映
        activity.tool.setStr(R.id.resonanceDetailGeneralItemNow, generalItemData.num.toString())
        activity.tool.setStr(R.id.resonanceDetailGeneralItemMax, resonanceEnum.generalItemNum.toString())
    }

    /**
     * Shows the selected guardian's level and computed stats. The action buttons depend on
     * selectGuardianChange, which the click handlers in init set according to where the detail was
     * opened from.
     */
    private fun setGuardianDetail() {
        val guardianData = activity.data.guardianSet.firstOrNull { it.guardian == activity.data.selectGuardian }!!
        val evolutionEnum = EvolutionEnum.values().firstOrNull { it.beforeGuardian == activity.data.selectGuardian }
        // ガーディアン自体の情報を反映
        activity.tool.setImg(R.id.guardianDetailImg, guardianData.guardian.imageId)
        activity.tool.setStr(R.id.guardianDetailName, activity.getString(activity.data.selectGuardian.nameId))
        activity.tool.setStr(R.id.guardianDetailParam, R.id.guardianParamPartLvNow, guardianData.level.toString())
        activity.tool.setStr(R.id.guardianDetailParam, R.id.guardianParamPartHNow, guardianData.hMax().toString())
        activity.tool.setStr(R.id.guardianDetailParam, R.id.guardianParamPartANow, guardianData.aMax().toString())
        activity.tool.setStr(R.id.guardianDetailParam, R.id.guardianParamPartSNow, guardianData.sMax().toString())
        activity.tool.setImg(R.id.guardianDetailParam, R.id.guardianParamPartTypeImg, guardianData.guardian.type.imgId)
        // ガーディアン変更が可能な場合のみ進化ボタンと変更ボタンを表示
        activity.tool.setExist(R.id.guardianDetailResonance, activity.data.selectGuardianChange)
        // The evolution button needs both change mode and an EvolutionEnum that starts from this
        // guardian; resonance and change need only change mode.
        activity.tool.setExist(R.id.guardianDetailEvolusion, activity.data.selectGuardianChange && evolutionEnum != null)
        activity.tool.setExist(R.id.guardianDetailChange, activity.data.selectGuardianChange)
        activity.tool.setExist(R.id.guardianDetailCaution, !activity.data.selectGuardianChange)
        // 進化可能で修行がある場合は修行情報を表示
        if (evolutionEnum != null) {
            activity.tool.setStr(R.id.guardianDetailTrainingTxt, activity.getString(evolutionEnum.trainingType.nameId))
            activity.tool.setStr(R.id.guardianDetailTrainingMax, evolutionEnum.trainingNum.toString())
            activity.tool.setStr(R.id.guardianDetailTrainingNow, activity.data.trainingNow(evolutionEnum.trainingType).toString())
        }
    }

    /**
     * playHours is an integer division by 3600, so partial hours are dropped. The efficiency
     * figure returns 0 in that case instead of dividing by zero. Example: totalMoney 7000 after 2
     * hours shows 3500.
     */
    private fun setHistoryDetail() {
        val playHours = (activity.tool.time-activity.data.startTime)/3600
        // プレイ時間を表示
        activity.tool.setStr(R.id.historyDetailPlayTime, playHours.toString())
        // 最高到達階層を表示
        activity.tool.setStr(R.id.historyDetailReachFloor, activity.data.reachFloor.toString())
        // 所持金を表示
        activity.tool.setStr(R.id.historyDetailPossessionGold, activity.data.money.toString())
        // 雇用数を表示
        val employedNum = activity.data.humanSet.count { it.available }
        activity.tool.setStr(R.id.historyDetailNumberOfHumans, employedNum.toString())
        // 討伐数を表示
        activity.tool.setStr(R.id.historyDetailNumberOfEnemiesDefeated, activity.data.defeatedEnemyNum.toString())
        // 最大ダメージを表示
        activity.tool.setStr(R.id.historyDetailMaximumDamage, activity.data.maxDamage.toString())
        // 1時間あたりの稼ぎ効率を表示
        val earningEfficiency = if (playHours == 0L) 0L else activity.data.totalMoney/playHours
        activity.tool.setStr(R.id.historyDetailEarningEfficiency, earningEfficiency.toString())
        // 転生回数を表示
        activity.tool.setStr(R.id.historyDetailNumberOfRevival, activity.data.revivalNum.toString())
        // アプリバージョンを表示
        activity.tool.setStr(R.id.historyDetailAppVersion, BuildConfig.VERSION_NAME)
        // 広告非表示残り時間
        activity.tool.setStr(R.id.historyDetailNoAdTimeTxt, (activity.data.noAdTime-activity.tool.time).toString())
        // The ad-free row is shown only while noAdTime is still ahead of tool.time, so the
        // remaining figure is positive whenever it can be seen.
        activity.tool.setExist(R.id.historyDetailNoAdTime, activity.data.noAdTime > activity.tool.time)
        // スキップ関連
        val nowTime = activity.tool.time
        // Samples only when tool.time has moved past the previous sample, which keeps the elapsed
        // time used as a divisor above zero. preTime and preStock are then saved for the next
        // sample.
        if (nowTime-preTime > 0) {
            val stock = activity.data.turnStock + (nowTime-activity.data.preTime)
            activity.tool.setStr(R.id.historyDetailCalcuratingTxt, stock.toString())
            if (activity.data.turnStock <= 1000L) {
                // 制限込みの経過時間が存在しないので全てのスキップ関連を非表示
                activity.tool.setStr(R.id.historyDetailCalcuratingTxt, "0")
                activity.tool.setExist(R.id.historyDetailCalcuration, false)
                activity.tool.setExist(R.id.historyDetailCalcurationSpeed, false)
            } else {
                activity.tool.setStr(R.id.historyDetailCalcutationSpeedTxt, ((preStock-stock)/(nowTime-preTime)).toInt().toString())
                activity.tool.setExist(R.id.historyDetailCalcuration, true)
                activity.tool.setExist(R.id.historyDetailCalcurationSpeed, true)
            }
            preTime=nowTime
            preStock=stock
        }
    }

    /**
     * Only employed humans, those marked available, count; an unemployed human never enables the
     * sortie or return operation.
     */
    private fun setOperationList() {
        // 自動出撃の設定を変更
        activity.tool.setImg(R.id.operationListAutoSortieImg, activity.data.selectAutoSortie.sImgId)
        // 出撃オペレーションができるか判断
        activity.tool.setExist(R.id.operationListToSortie, activity.data.humanSet.filter { it.available }.any { it.goal != it.goalTmp })
        // 帰還オペレーションができるか判断
        activity.tool.setExist(R.id.operationListToReturn, activity.data.humanSet.filter { it.available }.any { it.goal != it.home })
    }

    /**
     * Drives the summon button and a fade counter held in activity.data.white. This window
     * refreshes every 100 ms in run, so the counter steps ten times a second.
     */
    private fun setSummonList() {
        // 召喚可能かのチェック
        val size = activity.data.humanSet.filter { !it.available && it.human.family == FamilyEnum.Human }.size
        // Summoning needs at least one unemployed Human-family record, enough money for
        // summonCost, and no fade in progress (white equal to 0).
        val canSummon = size > 0 && activity.data.money >= activity.data.summonCost() && activity.data.white == 0
        // AvailableEnum turns the boolean into an alpha value; the !! requires an entry for each
        // boolean value.
        val available = AvailableEnum.values().firstOrNull { it.boolean == canSummon }!!
        activity.tool.setAlpha(R.id.summonListToSummonDetail, available.visible)
        // 白色を動かした後に召喚詳細へ移るためのチェック
        activity.tool.setAlpha(R.id.summonListWhite, activity.data.white/10f)
        // 0 means idle. Values 1 to 9 go up by one on each refresh, once something outside this
        // method has started the counter. At 10 the summon detail opens. The counter is not reset
        // in this method.
        when (activity.data.white) {
            0 -> {
                // 召喚金額を表示
                activity.tool.setStr(R.id.summonListMoney, activity.data.summonCost().toString())
                // 円を非表示
                activity.tool.setExist(R.id.summonListCircle, false)
            }
            10 -> {
                // 召喚詳細に移行
                setWindow(EnumWindow.SummonDetail)
                // 円を非表示
                activity.tool.setExist(R.id.summonListCircle, false)
            }
            else -> {
                // 白色を動かす
                activity.data.white++
                // 円を表示
                activity.tool.setExist(R.id.summonListCircle, true)
            }
        }
    }

    /**
     * Shows selectHuman's record. Guardian images and parameters appear only for the Human family,
     * and the unite image only for Unite. Every lookup throws if its record is missing.
     */
    private fun setSummonDetail() {
        val humanData = activity.data.humanSet.firstOrNull { it.human == activity.data.selectHuman }!!
        // 召喚対象の画像を設定
        activity.tool.setImg(R.id.summonDetailHumanImg, humanData.human.imageId)
        activity.tool.setImg(R.id.summonDetailUniteImg, humanData.human.imageId)
        // 召喚対象の画像をユナイトかそれ以外かで変動させる
        activity.tool.setExist(R.id.summonDetailHumanImg, humanData.human.family == FamilyEnum.Human)
        activity.tool.setExist(R.id.summonDetailUniteImg, humanData.human.family == FamilyEnum.Unite)
        activity.tool.setExist(R.id.summonDetailRightImg, humanData.human.family == FamilyEnum.Human)
        activity.tool.setExist(R.id.summonDetailLeftImg, humanData.human.family == FamilyEnum.Human)
        activity.tool.setExist(R.id.summonDetailRightParam, humanData.human.family == FamilyEnum.Human)
        activity.tool.setExist(R.id.summonDetailLeftParam, humanData.human.family == FamilyEnum.Human)
        // 召喚対象の名前を設定
        activity.tool.setStr(R.id.summonDetailHumanName, activity.getString(humanData.human.nameId))
        // 召喚対象のガーディアン画像を設定
        activity.tool.setImg(R.id.summonDetailRightImg, humanData.right.imageId)
        activity.tool.setImg(R.id.summonDetailLeftImg, humanData.left.imageId)
        // 召喚対象の人間パラメータを設定
        activity.tool.setStr(R.id.summonDetail, R.id.humanParamPartLvNow, humanData.levelNow.toString())
        activity.tool.setStr(R.id.summonDetailHumanParam, R.id.humanParamPartHNow, humanData.hNow.toString())
        activity.tool.setStr(R.id.summonDetailHumanParam, R.id.humanParamPartHMax, activity.data.hMax(humanData).toString())
        activity.tool.setStr(R.id.summonDetailHumanParam, R.id.humanParamPartANow, humanData.aNow.toString())
        activity.tool.setStr(R.id.summonDetailHumanParam, R.id.humanParamPartAMax, activity.data.aMax(humanData).toString())
        activity.tool.setStr(R.id.summonDetailHumanParam, R.id.humanParamPartSNow, humanData.sNow.toString())
        activity.tool.setStr(R.id.summonDetailHumanParam, R.id.humanParamPartSMax, activity.data.sMax(humanData).toString())
        // 召喚対象のスキルを設定
        activity.tool.setStr(R.id.summonDetailSkill, activity.getString(humanData.human.skill1.descriptionId))
        // 召喚対象の右手ガーディアンパラメータを設定
        val rightGuardianData = activity.data.guardianSet.firstOrNull{ it.guardian == humanData.right }!!
        activity.tool.setStr(R.id.summonDetailRightParam, R.id.guardianParamPartLvNow, rightGuardianData.level.toString())
        activity.tool.setStr(R.id.summonDetailRightParam, R.id.guardianParamPartHNow, rightGuardianData.hMax().toString())
        activity.tool.setStr(R.id.summonDetailRightParam, R.id.guardianParamPartANow, rightGuardianData.aMax().toString())
        activity.tool.setStr(R.id.summonDetailRightParam, R.id.guardianParamPartSNow, rightGuardianData.sMax().toString())
        activity.tool.setImg(R.id.summonDetailRightParam, R.id.guardianParamPartTypeImg, rightGuardianData.guardian.type.imgId)
        // 召喚対象の左手ガーディアンパラメータを設定
        val leftGuardianData = activity.data.guardianSet.firstOrNull { it.guardian == humanData.left }!!
        activity.tool.setStr(R.id.summonDetailLeftParam, R.id.guardianParamPartLvNow, leftGuardianData.level.toString())
        activity.tool.setStr(R.id.summonDetailLeftParam, R.id.guardianParamPartHNow, leftGuardianData.hMax().toString())
        activity.tool.setStr(R.id.summonDetailLeftParam, R.id.guardianParamPartANow, leftGuardianData.aMax().toString())
        activity.tool.setStr(R.id.summonDetailLeftParam, R.id.guardianParamPartSNow, leftGuardianData.sMax().toString())
        activity.tool.setImg(R.id.summonDetailLeftParam, R.id.guardianParamPartTypeImg, leftGuardianData.guardian.type.imgId)
    }

    private fun setHomeDetail() {
        // ダンジョン表示
        activity.tool.setImg(R.id.homeDungeonImg, activity.data.selectedDungeon().thumbnailId)
        activity.tool.setStr(R.id.homeDungeonTitle, activity.getString(activity.data.selectedDungeon().nameId))
        activity.tool.setStr(R.id.homeDungeonDescription, activity.getString(activity.data.selectedDungeon().descriptionId))
        activity.tool.setStr(R.id.homeDungeonStep, activity.data.displayDungeonFloor(activity.data.reachFloor))
        // 人間管理画面ログ表示
        logSet()
        // 末尾表示中ならログを最下部までスクロール
        if (activity.tool.getHeight(R.id.homeDetailHorizonalScl)+activity.tool.getScroll(R.id.homeDetailVirticalScl)
            >= preHomeLogCenter) { activity.tool.scrollMax(R.id.homeDetailVirticalScl) }
        // logSet may have just appended an entry. If the viewport bottom (height plus scroll)
        // reached the content height recorded last tick, the user was at the end, so the view
        // follows the new entry; otherwise the scroll is left alone. The new height is recorded
        // for the next comparison.
        preHomeLogCenter = activity.tool.getHeight(R.id.homeLogCenter)
        // 現在の雇用状態に応じて表示を変更
        activity.tool.setExist(R.id.homeHumanInfo, activity.data.humanSet.filter { it.available }.size > 0)
        activity.tool.setExist(R.id.homeHumanInfo2, activity.data.humanSet.filter { it.available }.size > 0)
        // 現在編成のファミリー状態に合わせた表示の設定
        val size = when (activity.data.selectHuman.family) {
            FamilyEnum.Human -> {
                activity.data.humanSet.filter { it.human.family == FamilyEnum.Human && it.available }.size
            }
            FamilyEnum.Unite -> {
                activity.data.humanSet.filter { it.human.family == FamilyEnum.Unite && it.available }.size
            }
        }
        // 他選択肢があるため変更ボタンを表示
        activity.tool.setExist(R.id.homeSelectRight, size > 1)
        activity.tool.setExist(R.id.homeSelectLeft, size > 1)
        // ユナイトが1体でも解禁されたかどうかの判断
        val unite = activity.data.humanSet.firstOrNull { it.available && it.human.family == FamilyEnum.Unite }
        // The family change button exists once any Unite-family human is employed.
        activity.tool.setExist(R.id.homeFamilyChange, unite != null)
        // 現在編成の人間とパラメータ属性を表示
        val humanData = activity.data.humanSet.firstOrNull { it.human == activity.data.selectHuman && it.available }
            ?: activity.data.humanSet.firstOrNull { it.available }
        // Falls back to the first employed human when selectHuman is not employed. With nobody
        // employed, the panel views are not written at all.
        if (humanData != null) {
            // 人間情報を設定
            activity.tool.setImg(R.id.homeHumanImg, humanData.human.imageId)
            activity.tool.setImg(R.id.homeUniteImg, humanData.human.imageId)
            activity.tool.setExist(R.id.homeHumanImg, humanData.human.family == FamilyEnum.Human)
            activity.tool.setExist(R.id.homeUniteImg, humanData.human.family == FamilyEnum.Unite)
            activity.tool.setExist(R.id.homeGuardianRightImg, humanData.human.family == FamilyEnum.Human)
            activity.tool.setExist(R.id.homeGuardianLeftImg, humanData.human.family == FamilyEnum.Human)
            activity.tool.setExist(R.id.homeDetailRightParam, humanData.human.family == FamilyEnum.Human)
            activity.tool.setExist(R.id.homeDetailLeftParam, humanData.human.family == FamilyEnum.Human)
            // The button image names the family to switch to, the opposite of the one shown.
            activity.tool.setImg(R.id.homeFamilyChange, when(humanData.human.family) {
                FamilyEnum.Human -> { R.drawable.btn_change_unite }
                FamilyEnum.Unite -> { R.drawable.btn_change_hum_gar }
            })
            activity.tool.setImg(R.id.homeHumanCtl, humanData.human.controlId)
            activity.tool.setImg(R.id.homeGuardianRightImg, humanData.right.imageId)
            activity.tool.setImg(R.id.homeGuardianLeftImg, humanData.left.imageId)
            activity.tool.setStr(R.id.homeDetailHumanParam, R.id.humanParamPartLvNow, humanData.levelNow.toString())
            activity.tool.setStr(R.id.homeDetailHumanParam, R.id.humanParamPartHNow, humanData.hNow.toString())
            activity.tool.setStr(R.id.homeDetailHumanParam, R.id.humanParamPartHMax, activity.data.hMax(humanData).toString())
            activity.tool.setStr(R.id.homeDetailHumanParam, R.id.humanParamPartANow, humanData.aNow.toString())
            activity.tool.setStr(R.id.homeDetailHumanParam, R.id.humanParamPartAMax, activity.data.aMax(humanData).toString())
            activity.tool.setStr(R.id.homeDetailHumanParam, R.id.humanParamPartSNow, humanData.sNow.toString())
            activity.tool.setStr(R.id.homeDetailHumanParam, R.id.humanParamPartSMax, activity.data.sMax(humanData).toString())
            activity.tool.setImg(R.id.homeHumanStatusImg, activity.data.humanStatus(humanData).imgId)
            activity.tool.setImg(R.id.homeDetailStatusIcon1, activity.data.humanStatus(humanData).icon)
            activity.tool.setImg(R.id.homeDetailStatusIcon2, activity.data.humanStatus(humanData).icon)
            // An exhaustive when over the four statuses: Waiting and Resting show the first icon,
            // Returning and Sortieing the second. A new status value would need a branch here
            // before this compiles.
            val isHereReturnHome = when(activity.data.humanStatus(humanData)) {
                EnumStatus.Waiting, EnumStatus.Resting -> { false }
                EnumStatus.Returning, EnumStatus.Sortieing -> { true }
            }
            activity.tool.setExist(R.id.homeDetailStatusIcon1, !isHereReturnHome)
            activity.tool.setExist(R.id.homeDetailStatusIcon2, isHereReturnHome)
            // 右手ガーディアンパラメータを設定
            val rightGuardianData = activity.data.guardianSet.firstOrNull{ it.guardian == humanData.right }!!
            activity.tool.setStr(R.id.homeDetailRightParam, R.id.guardianParamPartLvNow, rightGuardianData.level.toString())
            activity.tool.setStr(R.id.homeDetailRightParam, R.id.guardianParamPartHNow, rightGuardianData.hMax().toString())
            activity.tool.setStr(R.id.homeDetailRightParam, R.id.guardianParamPartANow, rightGuardianData.aMax().toString())
            activity.tool.setStr(R.id.homeDetailRightParam, R.id.guardianParamPartSNow, rightGuardianData.sMax().toString())
            activity.tool.setImg(R.id.homeDetailRightParam, R.id.guardianParamPartTypeImg, rightGuardianData.guardian.type.imgId)
            // 左手ガーディアンパラメータを設定
            val leftGuardianData = activity.data.guardianSet.firstOrNull { it.guardian == humanData.left }!!
            activity.tool.setStr(R.id.homeDetailLeftParam, R.id.guardianParamPartLvNow, leftGuardianData.level.toString())
            activity.tool.setStr(R.id.homeDetailLeftParam, R.id.guardianParamPartHNow, leftGuardianData.hMax().toString())
            activity.tool.setStr(R.id.homeDetailLeftParam, R.id.guardianParamPartANow, leftGuardianData.aMax().toString())
            activity.tool.setStr(R.id.homeDetailLeftParam, R.id.guardianParamPartSNow, leftGuardianData.sMax().toString())
            activity.tool.setImg(R.id.homeDetailLeftParam, R.id.guardianParamPartTypeImg, leftGuardianData.guardian.type.imgId)
        }
    }

    /**
     * Rows keep their inflation order in the container. Only translationY gives the visual order,
     * which is sorted by descending position.
     */
    private fun setEnemyList() {
        var n = 0
        for (e in activity.data.enemySet.sortedByDescending { it.position }) {
            activity.tool.setStr(e.listView!!, R.id.enemyListPartPosition, activity.data.displayDungeonFloor(e.position))
            activity.tool.setStr(e.listView!!, R.id.enemyListPartName, activity.getString(e.enemy.nameId))
            activity.tool.setStr(e.listView!!, R.id.enemyListPartH, e.hNow.toString())
            activity.tool.setStr(e.listView!!, R.id.enemyListPartA, e.aNow.toString())
            activity.tool.setStr(e.listView!!, R.id.enemyListPartS, e.sNow.toString())
            // 出現情報に合わせて表示設定
            val available = e.available && e.hNow > 0
            activity.tool.setExist(e.listView!!, available)
            // 複数の敵リストを位置に応じて調整
            e.listView!!.translationY = (enemyListHeightBase*n).toFloat()
            if (available) n++
            // 中央画面の高さを調整
            activity.findViewById<View>(R.id.enemyListCenter).layoutParams.height = enemyListHeightBase*n
        }
    }

    /**
     * Buy and sell lists use the same row views. Each refresh refills and re-toggles every row, so
     * switching between the two needs no cleanup.
     */
    private fun setItemBuyList() {
        // 全アイテムを表示する
        for (i in activity.data.itemSet) {
            setItemListPart(i)
            activity.tool.setExist(i.listView!!, true)
        }
    }
    private fun setItemSellList() {
        // 所持しているアイテムだけを表示する
        for (i in activity.data.itemSet) {
            setItemListPart(i)
            activity.tool.setExist(i.listView!!, i.num > 0L)
        }
    }
    /**
     * Fills the shared item row from the item enum and the owned count. The caller decides whether
     * the row is shown.
     */
    private fun setItemListPart(i: ItemData) {
        activity.tool.setImg(i.listView!!, R.id.itemListPartItemImg, i.item.thumbId)
        activity.tool.setStr(i.listView!!, R.id.itemListPartName, activity.getString(i.item.nameId))
        activity.tool.setStr(i.listView!!, R.id.itemListPartNum, i.num.toString())
        activity.tool.setStr(i.listView!!, R.id.itemListPartCost, i.item.cost.toString())
        activity.tool.setStr(i.listView!!, R.id.itemListPartDescription, activity.getString(i.item.describeId))
    }
    /**
     * Reads selectItem's record and throws if it is missing. The counts and prices shown are
     * refreshed on every tick while the popup is open.
     */
    private fun setItemBuyDetail() {
        // アイテムの情報を表示
        val i = activity.data.itemSet.firstOrNull { it.item == activity.data.selectItem }!!
        activity.tool.setImg(R.id.itemBuyDetailItemImg, i.item.thumbId)
        activity.tool.setStr(R.id.itemBuyDetailName, activity.getString(i.item.nameId))
        activity.tool.setStr(R.id.itemBuyDetailDescription, activity.getString(i.item.describeId))
        activity.tool.setStr(R.id.itemBuyDetailNum, i.num.toString())
        activity.tool.setStr(R.id.itemBuyDetailCost, i.item.cost.toString())
        // 購入条件を満たしているかどうかで表示を変更
        activity.tool.setAlpha(R.id.itemBuyDetailBuy, (AvailableEnum.values().firstOrNull{ it.boolean == (activity.data.money >= activity.data.selectItem.cost) }!!).visible)
        activity.tool.setAlpha(R.id.itemBuyDetailBuy10, (AvailableEnum.values().firstOrNull{ it.boolean == (activity.data.money >= activity.data.selectItem.cost*10) }!!).visible)
        activity.tool.setAlpha(R.id.itemBuyDetailBuy100, (AvailableEnum.values().firstOrNull{ it.boolean == (activity.data.money >= activity.data.selectItem.cost*100) }!!).visible)
        activity.tool.setAlpha(R.id.itemBuyDetailBuy1000, (AvailableEnum.values().firstOrNull{ it.boolean == (activity.data.money >= activity.data.selectItem.cost*1000) }!!).visible)
    }
    /**
     * Same layout as the buy detail, with no affordability check; the cost shown is the item's
     * cost field.
     */
    private fun setItemSellDetail() {
        // アイテムの情報を表示
        val i = activity.data.itemSet.firstOrNull { it.item == activity.data.selectItem }!!
        activity.tool.setImg(R.id.itemSellDetailItemImg, i.item.thumbId)
        activity.tool.setStr(R.id.itemSellDetailName, activity.getString(i.item.nameId))
        activity.tool.setStr(R.id.itemSellDetailDescription, activity.getString(i.item.describeId))
        activity.tool.setStr(R.id.itemSellDetailNum, i.num.toString())
        activity.tool.setStr(R.id.itemSellDetailCost, i.item.cost.toString())
    }

    /**
     * Dims the plus button once selectPercent is 90 or more, and the minus button once it is 10 or
     * less. Only the alpha changes here; the click handling is elsewhere.
     */
    private fun setLimitDetail() {
        // まずはパーセント値のテキスト表示
        activity.tool.setStr(R.id.limitDetailPerTxt, activity.data.selectPercent.toString())
        // 加算システム時にパーセント値制限値に達した時に加算ボタンを無効化する
        activity.tool.setAlpha(R.id.limitDetail10Plus, (if (activity.data.selectPercent < 90) AvailableEnum.available else AvailableEnum.unavailable).visible)
        activity.tool.setAlpha(R.id.limitDetail10Minus, (if (activity.data.selectPercent > 10) AvailableEnum.available else AvailableEnum.unavailable).visible)
    }

    /**
     * Each plus or minus button is dimmed when selectStep has reached its bound. The plus 100
     * bound is Dungeon20's floorMax.
     */
    private fun setStepDetail() {
        // まずはステップ値のテキスト表示
        activity.tool.setStr(R.id.stepDetailStepTxt, activity.data.selectStep.toString())
        // 加算システム時にステップ値制限値に達した時に加算ボタンを無効化する
        activity.tool.setAlpha(R.id.stepDetail100Plus, (if (activity.data.selectStep < DungeonEnum.Dungeon20.floorMax) AvailableEnum.available else AvailableEnum.unavailable).visible)
        activity.tool.setAlpha(R.id.stepDetail1000Plus, (if (activity.data.selectStep < 9100) AvailableEnum.available else AvailableEnum.unavailable).visible)
        activity.tool.setAlpha(R.id.stepDetail100Minus, (if (activity.data.selectStep > 100) AvailableEnum.available else AvailableEnum.unavailable).visible)
        activity.tool.setAlpha(R.id.stepDetail1000Minus, (if (activity.data.selectStep > 1000) AvailableEnum.available else AvailableEnum.unavailable).visible)
    }

    /**
     * The shown count is inventory plus every employed Human-family human equipping the guardian
     * in either hand. Example: num 1, held in the right hand by two humans and in the left by one,
     * shows 4. A human holding it in both hands counts twice.
     */
    private fun setGuardianList() {
        // 全ガーディアンの情報を表示
        for (g in activity.data.guardianSet) {
            setGuardianListPart(g)
            // 装備に登録されているものを含めた数を表示
            val count = g.num +
                    activity.data.humanSet.filter{ h -> h.available }.filter{ h -> h.human.family == FamilyEnum.Human }.filter { h -> h.right == g.guardian }.size +
                    activity.data.humanSet.filter{ h -> h.available }.filter{ h -> h.human.family == FamilyEnum.Human }.filter { h -> h.left == g.guardian }.size
            activity.tool.setStr(g.listView!!, R.id.guardianListPartNum, count.toString())
            // 0のガーディアンは表示にしない
            val available = count > 0
            activity.tool.setExist(g.listView!!, available)
        }
    }
    /**
     * The shop list shows every guardian whose enum marks it as shop, whether or not any are
     * owned.
     */
    private fun setGuardianBuyList() {
        // 全ガーディアンの情報を表示
        for (g in activity.data.guardianSet) {
            setGuardianListPart(g)
            activity.tool.setStr(g.listView!!, R.id.guardianListPartNum, g.num.toString())
            // 購入できないガーディアンは表示しない
            activity.tool.setExist(g.listView!!, g.guardian.shop)
        }
    }
    /**
     * Sell, right and left lists share one rule: only guardians with inventory above 0 are shown,
     * and equipped copies are not counted.
     */
    private fun setGuardianSellList() {
        // 所有しているガーディアンのみを表示
        for (g in activity.data.guardianSet) {
            setGuardianListPart(g)
            activity.tool.setStr(g.listView!!, R.id.guardianListPartNum, g.num.toString())
            // 所有していないガーディアンは表示しない
            activity.tool.setExist(g.listView!!, g.num > 0)
        }
    }
    /**
     * Rows tapped here are handled by the GuardianrightList branch in init, which swaps the right
     * hand.
     */
    private fun setGuardianRightList() {
        // 所有しているガーディアンのみを表示
        for (g in activity.data.guardianSet) {
            setGuardianListPart(g)
            activity.tool.setStr(g.listView!!, R.id.guardianListPartNum, g.num.toString())
            // 所有していないガーディアンは表示しない
            activity.tool.setExist(g.listView!!, g.num > 0)
        }
    }
    /**
     * Rows tapped here are handled by the GuardianleftList branch in init, which swaps the left
     * hand.
     */
    private fun setGuardianLeftList() {
        // 所有しているガーディアンのみを表示
        for (g in activity.data.guardianSet) {
            setGuardianListPart(g)
            activity.tool.setStr(g.listView!!, R.id.guardianListPartNum, g.num.toString())
            // 所有していないガーディアンは表示しない
            activity.tool.setExist(g.listView!!, g.num > 0)
        }
    }
    /**
     * Fills the shared guardian row with the enum's base heart, attack and speed and the owned
     * level. Each caller sets the count text itself.
     */
    private fun setGuardianListPart(g: GuardianData) {
        activity.tool.setImg(g.listView!!, R.id.guardianListPartImg, g.guardian.thumbId)
        activity.tool.setStr(g.listView!!, R.id.guardianListPartLvTxt, g.level.toString())
        activity.tool.setStr(g.listView!!, R.id.guardianListPartName, activity.getString(g.guardian.nameId))
        activity.tool.setStr(g.listView!!, R.id.guardianListPartH, g.guardian.heart.toString())
        activity.tool.setStr(g.listView!!, R.id.guardianListPartA, g.guardian.attack.toString())
        activity.tool.setStr(g.listView!!, R.id.guardianListPartS, g.guardian.speed.toString())
        activity.tool.setImg(g.listView!!, R.id.guardianListPartTypeImg, g.guardian.type.imgId)
    }
    /**
     * Reads selectGuardian's record and throws if it is missing. The buy button is dimmed while
     * money is below the guardian's cost.
     */
    private fun setGuardianBuyDetail() {
        // 所持しているガーディアンの取得
        val g = activity.data.guardianSet.firstOrNull { it.guardian == activity.data.selectGuardian }!!
        // ガーディアンの情報を表示
        activity.tool.setImg(R.id.guardianBuyDetailGuardianImg, g.guardian.thumbId)
        activity.tool.setStr(R.id.guardianBuyDetailName, activity.getString(g.guardian.nameId))
        activity.tool.setStr(R.id.guardianBuyDetailNum, g.num.toString())
        activity.tool.setStr(R.id.guardianBuyDetailCost, g.guardian.cost.toString())
        activity.tool.setStr(R.id.guardianBuyDetailH, g.guardian.heart.toString())
        activity.tool.setStr(R.id.guardianBuyDetailA, g.guardian.attack.toString())
        activity.tool.setStr(R.id.guardianBuyDetailS, g.guardian.speed.toString())
        // 購入条件を満たしているかどうかで表示を変更
        activity.tool.setAlpha(R.id.guardianBuyDetailBuy, (AvailableEnum.values().firstOrNull{ it.boolean == (activity.data.money >= g.guardian.cost) }!!).visible)
    }
    /**
     * Shows the same fields as the buy detail, with no affordability check.
     */
    private fun setGuardianSellDetail() {
        // 所持しているガーディアンの取得
        val g = activity.data.guardianSet.firstOrNull { it.guardian == activity.data.selectGuardian }!!
        // ガーディアンの情報を表示
        activity.tool.setImg(R.id.guardianSellDetailGuardianImg, g.guardian.thumbId)
        activity.tool.setStr(R.id.guardianSellDetailName, activity.getString(g.guardian.nameId))
        activity.tool.setStr(R.id.guardianSellDetailNum, g.num.toString())
        activity.tool.setStr(R.id.guardianSellDetailCost, g.guardian.cost.toString())
        activity.tool.setStr(R.id.guardianSellDetailH, g.guardian.heart.toString())
        activity.tool.setStr(R.id.guardianSellDetailA, g.guardian.attack.toString())
        activity.tool.setStr(R.id.guardianSellDetailS, g.guardian.speed.toString())
    }

    /**
     * The sort key comes from selectSort: position, hNow or levelNow, all descending. The when
     * covers all three SortEnum values.
     */
    private fun setHumanList() {
        // 編成情報を反映
        val sortList = when(activity.data.selectSort) {
            SortEnum.F -> activity.data.humanSet.sortedByDescending { it.position }
            SortEnum.H -> activity.data.humanSet.sortedByDescending { it.hNow }
            SortEnum.Lv -> activity.data.humanSet.sortedByDescending { it.levelNow }
        }
        var n = 0
        for (h in sortList) {
            activity.tool.setImg(h.listView!!, R.id.humanListPartHumanImg, h.human.thumbId)
            activity.tool.setStr(h.listView!!, R.id.humanListPartPosition, activity.data.displayDungeonFloor(h.position))
            activity.tool.setStr(h.listView!!, R.id.humanListPartLv, h.levelNow.toString())
            activity.tool.setStr(h.listView!!, R.id.humanListPartH, h.hNow.toString())
            // Positive hNow uses the Plus colour; zero or below uses the Minus colour.
            if (h.hNow > 0L) activity.tool.setColor(h.listView!!, R.id.humanListPartH, EnumH.Plus.color)
            else if (h.hNow <= 0L) activity.tool.setColor(h.listView!!, R.id.humanListPartH, EnumH.Minus.color)
            activity.tool.setStr(h.listView!!, R.id.humanListPartA, h.aNow.toString())
            activity.tool.setStr(h.listView!!, R.id.humanListPartS, h.sNow.toString())
            activity.tool.setStr(h.listView!!, R.id.humanListPartStatus, activity.getString(activity.data.humanStatus(h).nameId))
            activity.tool.setColor(h.listView!!, R.id.humanListPartStatus, activity.data.humanStatus(h).color)
            activity.tool.setImg(h.listView!!, R.id.humanListPartRightImg, h.right.thumbId)
            activity.tool.setImg(h.listView!!, R.id.humanListPartLeftImg, h.left.thumbId)
            // ファミリーに応じた設定
            activity.tool.setExist(h.listView!!, R.id.humanListPartLeftImg, h.human.family == FamilyEnum.Human)
            activity.tool.setExist(h.listView!!, R.id.humanListPartRightImg, h.human.family == FamilyEnum.Human)
            // 雇っている人員のみを対象とする、ステータス選択時にそのステータスしか表示しない
            val available = if (activity.data.selectStatus == null) {
                h.available
            } else {
                // フィルタがかかっている場合はそのステータスのみを表示
                h.available && activity.data.humanStatus(h) == activity.data.selectStatus
            }
            // Hidden rows keep an offset but do not advance n, so visible rows pack with no gaps.
            // With 144 per row, the third visible row sits at 288 and the container is sized to
            // match after the loop.
            activity.tool.setExist(h.listView!!, available)
            // 複数の人間リストを重ならないように調整
            h.listView!!.translationY = (listHeightBase*n).toFloat()
            // 表示されたもののみカウント
            if (available) n++
        }
        // 編成数に合わせた中央画面の高さ設定
        activity.findViewById<View>(R.id.humanListCenter).layoutParams.height = listHeightBase*n
    }

    /**
     * Throws if selectHuman has no record. Visibility uses selectHuman.family, and the images come
     * from the record found.
     */
    private fun setHumanDetail() {
        val humanData = activity.data.humanSet.firstOrNull { it.human == activity.data.selectHuman }!!
        // 編成の画像情報を反映
        activity.tool.setImg(R.id.humanDetailHumanImg, humanData.human.imageId)
        activity.tool.setImg(R.id.humanDetailUniteImg, humanData.human.imageId)
        activity.tool.setExist(R.id.humanDetailHumanImg, activity.data.selectHuman.family == FamilyEnum.Human)
        activity.tool.setExist(R.id.humanDetailUniteImg, activity.data.selectHuman.family == FamilyEnum.Unite)
        activity.tool.setExist(R.id.humanDetailRightImg, activity.data.selectHuman.family == FamilyEnum.Human)
        activity.tool.setExist(R.id.humanDetailLeftImg, activity.data.selectHuman.family == FamilyEnum.Human)
        activity.tool.setExist(R.id.humanDetailRightParam, activity.data.selectHuman.family == FamilyEnum.Human)
        activity.tool.setExist(R.id.humanDetailLeftParam, activity.data.selectHuman.family == FamilyEnum.Human)
        activity.tool.setImg(R.id.humanDetailRightImg, humanData.right.imageId)
        activity.tool.setImg(R.id.humanDetailLeftImg, humanData.left.imageId)
        activity.tool.setStr(R.id.humanDetailPosition, activity.data.displayDungeonFloor(humanData.position))
        activity.tool.setStr(R.id.humanDetailExpNow, humanData.expNow.toString())
        activity.tool.setStr(R.id.humanDetailExpMax, humanData.expMax.toString())
        activity.tool.setStr(R.id.humanDetailHumanParam, R.id.humanParamPartLvNow, humanData.levelNow.toString())
        activity.tool.setStr(R.id.humanDetailHumanParam, R.id.humanParamPartHNow, humanData.hNow.toString())
        activity.tool.setStr(R.id.humanDetailHumanParam, R.id.humanParamPartHMax, activity.data.hMax(humanData).toString())
        activity.tool.setStr(R.id.humanDetailHumanParam, R.id.humanParamPartANow, humanData.aNow.toString())
        activity.tool.setStr(R.id.humanDetailHumanParam, R.id.humanParamPartAMax, activity.data.aMax(humanData).toString())
        activity.tool.setStr(R.id.humanDetailHumanParam, R.id.humanParamPartSNow, humanData.sNow.toString())
        activity.tool.setStr(R.id.humanDetailHumanParam, R.id.humanParamPartSMax, activity.data.sMax(humanData).toString())
        activity.tool.setImg(R.id.humanHumanStatusImg, activity.data.humanStatus(humanData).imgId)
        // オートステータスの設定
        activity.tool.setImg(R.id.humanDetailAutoSortieSwt, humanData.autoSortie.sImgId)
        activity.tool.setStr(R.id.humanDetailGoalTxt, activity.data.displayDungeonFloor(humanData.goalTmp))
        activity.tool.setStr(R.id.humanDetailReturnHPerTxt, humanData.returnHPer.toString())
        // Sortie is offered only when the human is at home with its goal at home and percentCheck
        // passes. Return is offered only when the human is away and its goal is not home.
        activity.tool.setExist(R.id.humanDetailSortie, humanData.position == humanData.home && humanData.goal == humanData.home && activity.data.percentCheck(humanData))
        activity.tool.setExist(R.id.humanDetailReturn, humanData.position != humanData.home && humanData.goal != humanData.home)
        // 右手ガーディアンパラメータを設定
        val rightGuardianData = activity.data.guardianSet.firstOrNull{ it.guardian == humanData.right }!!
        activity.tool.setStr(R.id.humanDetailRightParam, R.id.guardianParamPartLvNow, rightGuardianData.level.toString())
        activity.tool.setStr(R.id.humanDetailRightParam, R.id.guardianParamPartHNow, rightGuardianData.hMax().toString())
        activity.tool.setStr(R.id.humanDetailRightParam, R.id.guardianParamPartANow, rightGuardianData.aMax().toString())
        activity.tool.setStr(R.id.humanDetailRightParam, R.id.guardianParamPartSNow, rightGuardianData.sMax().toString())
        activity.tool.setImg(R.id.humanDetailRightParam, R.id.guardianParamPartTypeImg, rightGuardianData.guardian.type.imgId)
        // 左手ガーディアンパラメータを設定
        val leftGuardianData = activity.data.guardianSet.firstOrNull { it.guardian == humanData.left }!!
        activity.tool.setStr(R.id.humanDetailLeftParam, R.id.guardianParamPartLvNow, leftGuardianData.level.toString())
        activity.tool.setStr(R.id.humanDetailLeftParam, R.id.guardianParamPartHNow, leftGuardianData.hMax().toString())
        activity.tool.setStr(R.id.humanDetailLeftParam, R.id.guardianParamPartANow, leftGuardianData.aMax().toString())
        activity.tool.setStr(R.id.humanDetailLeftParam, R.id.guardianParamPartSNow, leftGuardianData.sMax().toString())
        activity.tool.setImg(R.id.humanDetailLeftParam, R.id.guardianParamPartTypeImg, leftGuardianData.guardian.type.imgId)
        // 名前とスキル情報を反映
        activity.tool.setStr(R.id.humanDetailHumanName, activity.getString(humanData.human.nameId))
        // Unite humans list two skills on separate lines, so skill2 must be non-null for them or
        // the !! throws.
        activity.tool.setStr(R.id.humanDetailSkill, when(humanData.human.family) {
            FamilyEnum.Human -> activity.getString(humanData.human.skill1.descriptionId)
            FamilyEnum.Unite -> "1:"+activity.getString(humanData.human.skill1.descriptionId)+activity.getString(R.string.newLine)+"2:"+activity.getString(humanData.human.skill2!!.descriptionId)
        })
        // 人間向けアイテムの数だけループ
        for (i in activity.data.itemSet.filter { it.item.forHumans }) {
            // Row visibility follows the conditions in the use-item handler in init. For Items 1,
            // 3 and 4 the human must also be at home.
            activity.tool.setImg(i.itemListView!!, R.id.humanDetailPartItemImg, i.item.thumbId)
            activity.tool.setStr(i.itemListView!!, R.id.humanDetailPartName, activity.getString(i.item.nameId))
            activity.tool.setStr(i.itemListView!!, R.id.humanDetailPartCost, i.item.cost.toString())
            activity.tool.setStr(i.itemListView!!, R.id.humanDetailPartNum, i.num.toString())
            activity.tool.setStr(i.itemListView!!, R.id.humanDetailPartDescription, activity.getString(i.item.describeId))
            when (i.item) {
                ItemEnum.Item1 -> {
                    // 使用可能なときのみ表示
                    activity.tool.setExist(i.itemListView!!, i.num > 0L && humanData.hNow < activity.data.hMax(humanData) && humanData.position == humanData.home)
                }
                ItemEnum.Item2 -> {
                    // 使用可能なときのみ表示
                    activity.tool.setExist(i.itemListView!!, i.num > 0L && humanData.position != humanData.home)
                }
                ItemEnum.Item3 -> {
                    // 使用可能なときのみ表示
                    activity.tool.setExist(i.itemListView!!, i.num > 0L && humanData.hNow <= activity.data.hMax(humanData) && humanData.position == humanData.home)
                }
                ItemEnum.Item4 -> {
                    // 使用可能なときのみ表示
                    activity.tool.setExist(i.itemListView!!, i.num > 0L && humanData.aNow <= activity.data.aMax(humanData) && humanData.position == humanData.home)
                }
                ItemEnum.Item5 -> {
                    // 使用可能なときのみ表示
                    activity.tool.setExist(i.itemListView!!, i.num > 0L)
                }
                ItemEnum.Item6 -> {
                    // 使用可能なときのみ表示
                    activity.tool.setExist(i.itemListView!!, i.num > 0L)
                }
                ItemEnum.Item7 -> {
                    // 使用可能なときのみ表示
                    activity.tool.setExist(i.itemListView!!, i.num > 0L)
                }
                else -> { /* Do nothing */ }
            }
        }
    }

    /**
     * Appends at most one log entry per call. setHomeDetail also calls logSet, so the log screen
     * and the home log grow together.
     */
    private fun setLogDetail() {
        logSet()
    }

    /**
     * Adds the next undisplayed log entry as a row in both the log screen and the home screen,
     * first scrolling the log screen to its end if the user was already there.
     */
    private fun logSet() {
        try {
            // ログの表示
            val logDetailCenter = activity.findViewById<LinearLayout>(R.id.logDetailCenter)
            val homeLogCenter = activity.findViewById<LinearLayout>(R.id.homeLogCenter)

            // スクロールバーチェック
            if (activity.tool.getHeight(R.id.logDetailBase)+activity.tool.getScroll(R.id.logDetailSclCenter)
                >= preLogCenter) { activity.tool.scrollMax(R.id.logDetailSclCenter) }
            // The height is recorded before this call's row is added, so the comparison on the
            // next call runs against content that lacks that row.
            preLogCenter = activity.tool.getHeight(R.id.logDetailCenter)

            // count equals the rows already added, since each displayed entry added one row to
            // each container. After inflating, getChildAt(count) is the new row.
            val count = activity.data.logSet.count { it.display }
            // Entries are taken in logSet order, one per call. A backlog therefore drains one
            // entry per tick, every 100 ms on the home and log windows.
            val data = activity.data.logSet.firstOrNull { it.display.not() }
            if (data != null) {
                data.display = true
                // Space entries show no time and no position.
                val time = if (data.log == EnumLogData.Space) "" else getLocalTime(data.time)
                val pos = if (data.log == EnumLogData.Space) "" else activity.data.displayDungeonFloor(data.position)
                // Missing references fall back to R.string.space, so the format call always
                // receives six arguments.
                val humanName = activity.getString(data.human?.human?.nameId ?: R.string.space)
                val enemyName = activity.getString(data.enemy?.enemy?.nameId ?: R.string.space)
                val guardianName = activity.getString(data.guardian?.guardian?.nameId ?: R.string.space)
                val itemName = activity.getString(data.item?.item?.nameId ?: R.string.space)
                val evolutionName = activity.getString(data.evolution?.evolutionItem?.nameId ?: R.string.space)
                val num = data.param?.toString() ?: ""

                // ログスクロール
                activity.layoutInflater.inflate(R.layout.log_detail_part, logDetailCenter)
                val logDetailPart = logDetailCenter.getChildAt(count)
                activity.layoutInflater.inflate(R.layout.log_detail_part, homeLogCenter)
                val homeLogPart = homeLogCenter.getChildAt(count)

                activity.tool.setStr(logDetailPart, R.id.logDetailPartTime, time)
                activity.tool.setStr(logDetailPart, R.id.logDetailPartPosition, pos)
                // logId is a format string. It gets the human, enemy, guardian, item and evolution
                // names and then the number, in that order.
                activity.tool.setStr(logDetailPart, R.id.logDetailPartDescription, activity.getString(data.log.logId, humanName, enemyName, guardianName, itemName, evolutionName, num))

                activity.tool.setStr(homeLogPart, R.id.logDetailPartTime, time)
                activity.tool.setStr(homeLogPart, R.id.logDetailPartPosition, pos)
                activity.tool.setStr(homeLogPart, R.id.logDetailPartDescription, activity.getString(data.log.logId, humanName, enemyName, guardianName, itemName, evolutionName, num))
            }
        } catch (e: Exception) {
            // Any exception is logged under the tag ThreadError and not rethrown, so run goes on
            // to reschedule itself.
            Log.e("ThreadError", e.toString())
        }
    }

    /**
     * Only the zone's standard raw offset is added, so daylight-saving shifts are
     * not applied. Hours wrap at 24. Example: with offset 0, 90125 seconds give 25 h 2 min, shown as
     * 01:02.
     */
    private fun getLocalTime(seconds: Long): String {
        // rawOffset is in milliseconds; dividing by 1000 gives the seconds added before the split
        // into hours and minutes.
        val zoneOffsetSeconds: Long = TimeZone.getDefault().rawOffset.toLong() / 1000
        var minutes = (seconds + zoneOffsetSeconds) / 60
        var hours = minutes / 60 % 24
        minutes %= 60
        // Locale.US keeps ASCII digits whatever the device locale.
        return (String.format(Locale.US,"%02d",hours) + ":" +
                String.format(Locale.US,"%02d",minutes))
    }

    /**
     * Recomputed on every tick, so size changes of the main view are picked up at the next run.
     */
    private fun adjustScale() {
        //　画面比率などを調整する
        val mainView = activity.findViewById<View>(R.id.main)
        val backView = activity.findViewById<View>(R.id.back)
        val pageH = mainView.height.toFloat()
        val pageW = mainView.width.toFloat()
        // Scales by the smaller of the two ratios so the whole 720x1280 reference fits. Example: a
        // 1440x1920 view gives ratios 2 and 1.5, so both axes scale by 1.5.
        if ((pageW/baseWidth) > (pageH/baseHeight)) {
            backView.scaleX = (pageH/baseHeight)
            backView.scaleY = (pageH/baseHeight)
        } else {
            backView.scaleX = (pageW/baseWidth)
            backView.scaleY = (pageW/baseWidth)
        }
    }

    /**
     * One refresh tick: rescale, force the tutorial if needed, render the window and then the
     * popup, and post the next tick.
     */
    override fun run() {
        adjustScale()
        // タイトル画面以外でチュートリアル未完了ならチュートリアルを表示
        if (activity.data.selectWindow != EnumWindow.TitleDetail && activity.data.tutorial) activity.data.selectPopup = PopupEnum.TutorialDetail
        // The tutorial popup is stored before rendering, so setPopup shows it on this same tick.
        setWindow(activity.data.selectWindow)
        setPopup(activity.data.selectPopup)
        // Reposting from run keeps the loop going. The delay is read after rendering, so a window
        // switch made during this tick, such as the summon fade opening SummonDetail, uses the new
        // window's delay.
        handler.postDelayed(this, when(activity.data.selectWindow) {
            EnumWindow.HomeDetail -> { 100L }
            EnumWindow.SummonList -> { 100L }
            EnumWindow.LogDetail -> { 100L }
            else -> { 1000L }
        })
    }

    /**
     * Posts run for a later turn of the main loop instead of calling it directly.
     */
    fun start() {
        handler.post(this)
    }

    /**
     * Removes any pending post of this runnable, which ends the loop until start is called again.
     */
    fun stop() {
        handler.removeCallbacks(this)
    }
}
