/*
 * Connects the buttons of the main activity's layout to the game state: on construction it looks
 * up each view by id and attaches a click handler, and setBackButton routes the back key. Nearly
 * every handler follows one path. It reads or changes fields of activity.data, asks
 * activity.windowThread for a window or popup through setWindow or setPopup, and plays the SE
 * sound through activity.sound. Handlers that change money, items, guardians or humans usually
 * finish with activity.data.saveData(). Every handler reads activity.data at tap time, so
 * selection fields set by one handler, such as selectHuman, selectGuardian, selectHand,
 * selectItem, selectPopup and selectPage, steer later ones.
 */
package k344.guardiansnote

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import java.net.URLEncoder

/**
 * Holds only the activity, and every read and write goes through its data, windowThread, sound and
 * tool members. The listeners are attached in init, so an instance must be built after the layout
 * holding all these ids is in place. findViewById gives null for an id it cannot find, and the
 * setOnClickListener call on that null then throws.
 */
class ButtonSet(private val activity:MainActivity) {

    /**
     * Runs setButton once per instance. A View keeps a single click listener, so building a second
     * ButtonSet replaces every listener with a new one bound to the same activity.
     */
    init {
        this.setButton()
    }

    /**
     * Registers all listeners in one pass. At registration only the view lookups and the
     * BookIdEnum loop run. Every game value a handler tests is read later, when the user taps, so
     * the handlers always see the current state.
     */
    private fun setButton(){
        //ホーム移動
        activity.findViewById<View>(R.id.titleDetail).setOnClickListener {
            // The title tap selects HomeDetail without clearing the popup, unlike the bottom bar
            // buttons below.
            activity.windowThread.setWindow(EnumWindow.HomeDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }

        //ログ表示
        activity.findViewById<View>(R.id.top).setOnClickListener {
            // The popup is cleared first, so no popup chosen on the previous screen stays selected
            // over the history window.
            activity.windowThread.setPopup(null)
            activity.windowThread.setWindow(EnumWindow.HistoryDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }

        //ボトム画面移動
        activity.findViewById<View>(R.id.bottomToHome).setOnClickListener {
            // Every bottom bar button clears the popup before it switches windows. Moving between
            // the main sections therefore always starts with no popup selected, whatever was open
            // before.
            activity.windowThread.setPopup(null)
            activity.windowThread.setWindow(EnumWindow.HomeDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.bottomToGuardian).setOnClickListener {
            activity.windowThread.setPopup(null)
            activity.windowThread.setWindow(EnumWindow.GuardianList)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.bottomToHuman).setOnClickListener {
            activity.windowThread.setPopup(null)
            activity.windowThread.setWindow(EnumWindow.HumanmenuList)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.bottomToshop).setOnClickListener {
            activity.windowThread.setPopup(null)
            activity.windowThread.setWindow(EnumWindow.ShopList)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.bottomToLog).setOnClickListener {
            activity.windowThread.setPopup(null)
            activity.windowThread.setWindow(EnumWindow.LogList)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.bottomToSetting).setOnClickListener {
            activity.windowThread.setPopup(null)
            activity.windowThread.setWindow(EnumWindow.SettingDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }



        //設定詳細
        activity.findViewById<View>(R.id.settingDetailToHistory).setOnClickListener {
            // From settings, History opens without touching the popup. Settings opens its own
            // popups (revival, skip and help) from this same window.
            activity.windowThread.setWindow(EnumWindow.HistoryDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.settingDetailToRevival).setOnClickListener {
            // Revival is offered only once reachFloor is at least Dungeon20.floorMax. Below that
            // the tap returns early, so nothing changes and no sound plays.
            if (activity.data.reachFloor < DungeonEnum.Dungeon20.floorMax) return@setOnClickListener
            activity.windowThread.setPopup(PopupEnum.RevivalDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.settingDetailBgmPlus).setOnClickListener {
            // Each volume button changes the level through the sound object first. It then selects
            // SettingDetail again, the window these buttons sit on, and plays SE last.
            activity.sound.plusBgmVolume()
            activity.windowThread.setWindow(EnumWindow.SettingDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.settingDetailBgmMinus).setOnClickListener {
            activity.sound.minusBgmVolume()
            activity.windowThread.setWindow(EnumWindow.SettingDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.settingDetailSePlus).setOnClickListener {
            activity.sound.plusSeVolume()
            activity.windowThread.setWindow(EnumWindow.SettingDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.settingDetailSeMinus).setOnClickListener {
            activity.sound.minusSeVolume()
            activity.windowThread.setWindow(EnumWindow.SettingDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }

        // Back and No both only close the revival popup, and no data changes.
        activity.findViewById<View>(R.id.revivalDetailBack).setOnClickListener {
            activity.windowThread.setPopup(null)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.revivalDetailNo).setOnClickListener {
            activity.windowThread.setPopup(null)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.revivalDetailYes).setOnClickListener {
            // revivalNum rises by one before the unlock search below, because that search compares
            // each human's enableCondition with the new count. For example, revivalNum 2 becomes
            // 3, and a locked human whose enableCondition is 3 is the one unlocked.
            activity.data.revivalNum ++
            for (i in activity.data.humanSet){
                // Every human in humanSet, available or not, is put back on Dungeon0.floorMin, and
                // reachFloor drops to that same floor.
                i.position = DungeonEnum.Dungeon0.floorMin
            }
            activity.data.reachFloor = DungeonEnum.Dungeon0.floorMin
            // The popup is closed and HomeDetail selected before the search. If no human matches,
            // the user ends on the home window with no popup.
            activity.windowThread.setPopup(null)
            activity.windowThread.setWindow(EnumWindow.HomeDetail)
            activity.sound.soundStart(SoundEnum.SE)

            var unite : HumanData? = null
            // Takes the first human in humanSet order that is still locked and has a non-null
            // enableCondition equal to revivalNum. Humans whose condition is null are never
            // unlocked by this loop, and at most one human is unlocked per revival.
            for (i in activity.data.humanSet){
                val condition = i.human.enableCondition
                val revivalNum = activity.data.revivalNum
                if (i.available) continue
                if (condition == null) continue
                if (condition != revivalNum) continue
                unite = i
                break
            }
            unite ?: return@setOnClickListener
            // A match is unlocked and becomes selectHuman. Its UniteGetDetail popup replaces the
            // null popup set above, and the data is saved.
            unite.available = true
            activity.data.selectHuman = unite.human
            activity.windowThread.setPopup(PopupEnum.UniteGetDetail)
            activity.data.saveData()
        }

        // The getDetailBack and getDetailFront ids occur inside three containers. Each lookup
        // therefore starts from its own container to reach that container's button, because a
        // lookup from the activity would return only the first match in the tree.
        activity.findViewById<View>(R.id.itemgetDetail).findViewById<View>(R.id.getDetailBack).setOnClickListener {
            activity.windowThread.setPopup(null)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.itemgetDetail).findViewById<View>(R.id.getDetailFront).setOnClickListener {
            activity.windowThread.setPopup(null)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.evolutionitemgetDetail).findViewById<View>(R.id.getDetailBack).setOnClickListener {
            activity.windowThread.setPopup(null)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.evolutionitemgetDetail).findViewById<View>(R.id.getDetailFront).setOnClickListener {
            activity.windowThread.setPopup(null)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.unitegetDetail).findViewById<View>(R.id.getDetailBack).setOnClickListener {
            activity.windowThread.setPopup(null)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.unitegetDetail).findViewById<View>(R.id.getDetailFront).setOnClickListener {
            activity.windowThread.setPopup(null)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.settingDetailToSkip).setOnClickListener {
            // Skip opens only when more than 1000 turns are stocked. A stock of 1000 does nothing,
            // and 1001 opens SkipDetail.
            if (activity.data.turnStock <= 1000) return@setOnClickListener
            activity.windowThread.setPopup(PopupEnum.SkipDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.settingDetailSort).setOnClickListener {
            val enum = SortEnum.values()
            val index = enum.indexOf(activity.data.selectSort)
            // Cycles to the next sort order and wraps after the last one. If the current value is
            // not found, indexOf gives -1, so the choice falls back to the first value.
            activity.data.selectSort = enum.elementAt((index + 1) % enum.size)
            activity.windowThread.setWindow(EnumWindow.SettingDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.settingDetailHelp).setOnClickListener {
            activity.windowThread.setPopup(PopupEnum.HelpDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.skipDetailYes).setOnClickListener {
            // Skipping turns the whole stock into money at once. The value is earningEfficiency()
            // times turnStock, cut to an Int by toInt, and then the stock is set to 0. For
            // example, a rate of 2.5 and a stock of 2000 add 5000.
            activity.data.money += (activity.data.earningEfficiency() * activity.data.turnStock).toInt()
            activity.data.turnStock = 0
            activity.windowThread.setPopup(null)
            activity.windowThread.setWindow(EnumWindow.HomeDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.skipDetailBack).setOnClickListener {
            activity.windowThread.setPopup(null)
            activity.sound.soundStart(SoundEnum.SE)
        }




        //ホーム詳細
        activity.findViewById<View>(R.id.homeToReward).setOnClickListener {
            activity.windowThread.setWindow(EnumWindow.RewardDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.homeToEnemyInfo).setOnClickListener {
            activity.windowThread.setWindow(EnumWindow.EnemyList)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.homeToLog).setOnClickListener {
            activity.windowThread.setWindow(EnumWindow.LogDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.homeToHuman).setOnClickListener {
            // A null selectStatus is the value set by every unfiltered route to HumanList. The
            // human menu buttons further down set Resting, Returning, Sortieing or Waiting
            // instead.
            activity.data.selectStatus = null
            activity.windowThread.setWindow(EnumWindow.HumanList)
            activity.sound.soundStart(SoundEnum.SE)
        }


        //履歴詳細
        activity.findViewById<View>(R.id.historyDetailTwitter).setOnClickListener {
            //ツイート文章作成
            var twitterText = activity.getString(R.string.twitterTitle)+"\n"
            twitterText += activity.getString(R.string.playTime)+activity.getString(R.string.colon)
            // startTime is subtracted from activity.tool.time and the result is divided by 3600
            // with integer division, then labelled with the hour string. A difference of 5399
            // gives 1.
            twitterText += (activity.tool.time - activity.data.startTime)/3600
            twitterText += activity.getString(R.string.hour)+"\n"
            twitterText += activity.getString(R.string.reachingDistance)+activity.getString(R.string.colon)
            twitterText += activity.data.reachFloor
            // The reached floor is shown over Dungeon20.floorMax as the maximum.
            twitterText += activity.getString(R.string.slash)+DungeonEnum.Dungeon20.floorMax+activity.getString(R.string.F)+"\n"
            twitterText += activity.getString(R.string.money)+activity.getString(R.string.colon)
            twitterText += activity.data.money
            twitterText += activity.getString(R.string.gold)+"\n"
            twitterText += activity.getString(R.string.memberNum)+activity.getString(R.string.colon)
            // The member count is the number of available humans over the number of HumanEnum
            // values, so locked humans count only in the denominator.
            twitterText += activity.data.humanSet.count{ it.available }
            twitterText += activity.getString(R.string.slash)+HumanEnum.values().size+"\n"
            twitterText += activity.getString(R.string.numberOfEnemiesDefeated)+activity.getString(R.string.colon)
            twitterText += activity.data.defeatedEnemyNum
            twitterText += activity.getString(R.string.bodies)+"\n"
            twitterText += activity.getString(R.string.damageMax)+activity.getString(R.string.colon)
            twitterText += activity.data.maxDamage.toString()+"\n"
            twitterText += activity.getString(R.string.revivalNum)+activity.getString(R.string.colon)
            twitterText += activity.data.revivalNum.toString()+"\n"
            // The same hour figure is computed again for the rate. The zero check stops the Long
            // division from throwing during the first 3600 units of play, when the rate shows as
            // 0. For example, a totalMoney of 9000 over 3 hours gives 3000.
            val elapsedHour = (activity.tool.time - activity.data.startTime)/3600
            val earningEfficiency = if(elapsedHour != 0L) activity.data.totalMoney/elapsedHour else 0L
            twitterText += activity.getString(R.string.earningEfficiency)+activity.getString(R.string.colon)
            twitterText += earningEfficiency
            twitterText += activity.getString(R.string.gPerHour)+"\n"
            twitterText += "#GuardiansNote\n#SampleStudio"
            //この文章からツイッターに飛ぶ
            val twitterUrl = URLEncoder.encode(twitterText, "UTF-8")
            // getString fills the encoded text into the format resource, and ACTION_VIEW hands the
            // resulting URI to whichever app handles it.
            val shareIntent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.twitterUrl,twitterUrl)))
            activity.startActivity(shareIntent)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.historyDetailPrivacyPolicy).setOnClickListener {
            activity.windowThread.setWindow(EnumWindow.PrivacyPolicy)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.privacyPolicyToAds).setOnClickListener {
            // Opens a fixed external policy page through ACTION_VIEW, the same way as the share
            // button.
            val shareIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.google.com/technologies/ads"))
            activity.startActivity(shareIntent)
            activity.sound.soundStart(SoundEnum.SE)
        }



        //ホームで選択中の人間を変更
        activity.findViewById<View>(R.id.homeFamilyChange).setOnClickListener {
            // The when has no else branch, so Human and Unite are the only families. The target is
            // the first available member of the other family in humanSet order, not a remembered
            // earlier choice.
            val otherFamilyHuman = when(activity.data.selectHuman.family){
                FamilyEnum.Human -> activity.data.humanSet.filter { it.human.family == FamilyEnum.Unite }.find { it.available }
                FamilyEnum.Unite -> activity.data.humanSet.filter { it.human.family == FamilyEnum.Human }.find { it.available }
            }
            // If the other family has no available member, the selection stays the same, but
            // HomeDetail is still selected again and the sound still plays.
            if(otherFamilyHuman != null)activity.data.selectHuman = otherFamilyHuman.human
            activity.windowThread.setWindow(EnumWindow.HomeDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }
        //ホームで選択中の人間を左選択
        activity.findViewById<View>(R.id.homeSelectLeft).setOnClickListener {
            // Left and right cycle only through available humans that share the selected human's
            // family, in humanSet order. An empty list makes the tap do nothing at all.
            val humanSet = activity.data.humanSet.filter{
                it.available && it.human.family == activity.data.selectHuman.family
            }
            val length = humanSet.size
            if(length > 0) {
                // If the selected human is missing from the filtered list, find gives null and
                // indexOf gives -1. Left moves to (index + length - 1) % length, so with 4 members
                // and index 0 it picks index 3, the last member.
                val index = humanSet.indexOf(humanSet.find { it.human == activity.data.selectHuman })
                activity.data.selectHuman = humanSet[(index + length - 1) % length].human
                activity.windowThread.setWindow(EnumWindow.HomeDetail)
                activity.sound.soundStart(SoundEnum.SE)
            }
        }
        //ホームで選択中の人間を右選択
        activity.findViewById<View>(R.id.homeSelectRight).setOnClickListener {
            val humanSet = activity.data.humanSet.filter{
                it.available && it.human.family == activity.data.selectHuman.family
            }
            val length = humanSet.size
            if(length > 0) {
                // Right uses (index + 1) % length. Index 3 of 4 wraps to 0, and a missing
                // selection at -1 also lands on 0.
                val index = humanSet.indexOf(humanSet.find { it.human == activity.data.selectHuman })
                activity.data.selectHuman = humanSet[(index + 1) % length].human
                activity.windowThread.setWindow(EnumWindow.HomeDetail)
                activity.sound.soundStart(SoundEnum.SE)
            }
        }

        //ホームのログを削除
        activity.findViewById<View>(R.id.homeLogDelete).setOnClickListener {
            // Both log containers are emptied together with logSet, so neither the home window nor
            // log detail shows old rows. logSet is replaced by a new empty list, not cleared in
            // place.
            activity.findViewById<LinearLayout>(R.id.homeLogCenter).removeAllViews()
            activity.findViewById<LinearLayout>(R.id.logDetailCenter).removeAllViews()
            activity.data.logSet = arrayListOf()
            activity.sound.soundStart(SoundEnum.SE)
        }

        //ガーディアン詳細
        activity.findViewById<View>(R.id.guardianDetailResonance).setOnClickListener {
            // Resonance opens only when selectGuardianChange is true. The two hand image buttons
            // in human detail set it to true, and otherwise the tap does nothing.
            if (!activity.data.selectGuardianChange) return@setOnClickListener
            activity.windowThread.setWindow(EnumWindow.ResonanceDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.resonanceDetailResonance).setOnClickListener {
            // Each !! requires a matching entry: a ResonanceEnum for selectGuardian, its evolution
            // item in evolutionItemSet, the Item11 entry in itemSet and the selected human in
            // humanSet. A missing one throws.
            val resonanceEnum = ResonanceEnum.values().find { it.guardian == activity.data.selectGuardian }!!
            val evolution = activity.data.evolutionItemSet.find { it.evolutionItem == resonanceEnum.evolutionItem }!!
            val general = activity.data.itemSet.find { it.item == ItemEnum.Item11 }!!
            // Both counts are checked before either is reduced, so a short supply leaves both
            // unchanged. For example, needing 3 dedicated and 10 general items while holding 3 and
            // 9 changes nothing.
            if (evolution.num < resonanceEnum.dedicateItemNum || general.num < resonanceEnum.generalItemNum) return@setOnClickListener
            evolution.num -= resonanceEnum.dedicateItemNum
            general.num -= resonanceEnum.generalItemNum
            val human = activity.data.humanSet.find { it.human == activity.data.selectHuman }!!
            when(activity.data.selectHand){
                EnumHand.Right -> {
                    // The level raised belongs to the guardianSet entry of the guardian kind held
                    // in that hand. It is not stored on the human, so every human holding the same
                    // kind shares it.
                    val guardian = activity.data.guardianSet.find { it.guardian == human.right }!!
                    guardian.level ++
                }
                EnumHand.Left -> {
                    val guardian = activity.data.guardianSet.find { it.guardian == human.left }!!
                    guardian.level ++
                }
                else -> {}
            }
            // ResonanceDetail is selected again after the level change, and the data is saved.
            activity.windowThread.setWindow(EnumWindow.ResonanceDetail)
            activity.data.saveData()
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.guardianDetailEvolusion).setOnClickListener {
            // Evolution opens only for a guardian reached through a human's hand, which is the
            // same flag the resonance button checks.
            if (activity.data.selectGuardianChange) {
                activity.windowThread.setWindow(EnumWindow.EvolutionDetail)
            }
        }

        activity.findViewById<View>(R.id.guardianDetailChange).setOnClickListener {
            if (activity.data.selectGuardianChange) {
                // Change opens the right or left guardian list, chosen by the hand picked in human
                // detail.
                when(activity.data.selectHand){
                    EnumHand.Right -> activity.windowThread.setWindow(EnumWindow.GuardianrightList)
                    EnumHand.Left -> activity.windowThread.setWindow(EnumWindow.GuardianleftList)
                    else -> {}
                }
                activity.sound.soundStart(SoundEnum.SE)
            }
        }

        activity.findViewById<View>(R.id.evolutionDetailEvolution).setOnClickListener {
            // If selectGuardian has no EvolutionEnum entry, the tap does nothing. The checks then
            // run in order: dedicated items, Item11, and the count from trainingNow for the
            // entry's trainingType. Items are reduced only after all three checks pass.
            val evolutionEnum = EvolutionEnum.values().find { it.beforeGuardian == activity.data.selectGuardian }
            evolutionEnum ?: return@setOnClickListener
            val guardianEvolution = activity.data.evolutionItemSet.find{ it.evolutionItem == evolutionEnum.evolutionItem }!!
            val itemEvolution = activity.data.itemSet.find{ it.item == ItemEnum.Item11 }!!
            if (guardianEvolution.num < evolutionEnum.dedicateItemNum) return@setOnClickListener
            if (itemEvolution.num < evolutionEnum.generalItemNum) return@setOnClickListener
            val trainingNum = activity.data.trainingNow(evolutionEnum.trainingType)
            if(trainingNum < evolutionEnum.trainingNum) return@setOnClickListener
            guardianEvolution.num -= evolutionEnum.dedicateItemNum
            itemEvolution.num -= evolutionEnum.generalItemNum
            val human = activity.data.humanSet.find{ it.human == activity.data.selectHuman }!!
            when(activity.data.selectHand){
                EnumHand.Right -> {
                    // Only the chosen hand's guardian is replaced by afterGuardian, and the other
                    // hand keeps its guardian.
                    human.right = evolutionEnum.afterGuardian
                }
                EnumHand.Left -> {
                    human.left = evolutionEnum.afterGuardian
                }
                else -> {}
            }
            // The new guardian is marked discovered and becomes selectGuardian, so the windows
            // opened next refer to it.
            activity.data.guardianSet.find { it.guardian == evolutionEnum.afterGuardian }!!.discover = true
            activity.data.selectGuardian = evolutionEnum.afterGuardian
            // If afterGuardian has an evolution entry of its own, EvolutionDetail stays open so
            // the chain can go on. Otherwise GuardianDetail opens. For a chain A to B to C, the
            // window stays after A becomes B and returns after B becomes C.
            val evolutionable = EvolutionEnum.values().any{it.beforeGuardian == activity.data.selectGuardian}
            if(evolutionable) {
                activity.windowThread.setWindow(EnumWindow.EvolutionDetail)
            } else {
                activity.windowThread.setWindow(EnumWindow.GuardianDetail)
            }
            activity.data.saveData()
            activity.sound.soundStart(SoundEnum.SE)
        }




        //ガーディアン購入・出售
        activity.findViewById<View>(R.id.guardianBuyDetailBack).setOnClickListener {
            // Each buy and sell back button only closes its popup.
            activity.windowThread.setPopup(null)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.guardianSellDetailBack).setOnClickListener {
            activity.windowThread.setPopup(null)
            activity.sound.soundStart(SoundEnum.SE)
        }



        //アイテム購入・出售
        activity.findViewById<View>(R.id.itemBuyDetailBack).setOnClickListener {
            activity.windowThread.setPopup(null)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.itemSellDetailBack).setOnClickListener {
            activity.windowThread.setPopup(null)
            activity.sound.soundStart(SoundEnum.SE)
        }



        //召喚リスト詳細
        activity.findViewById<View>(R.id.summonListToSummonDetail).setOnClickListener {
            // Summoning draws only from locked humans of the Human family, and the two hands draw
            // from guardians whose shop flag is set.
            val humanSet = activity.data.humanSet.filter { !it.available && it.human.family == FamilyEnum.Human }
            val summonPrice = activity.data.summonCost()
            val guardianSet = activity.data.guardianSet.filter{ it.guardian.shop }
            // Three conditions gate a summon: a locked Human is left, money covers summonCost(),
            // and white is 0. white becomes 1 after a summon and returns to 0 through the return
            // button, the human menu entry and the back key on SummonDetail. That allows one
            // summon until one of these runs.
            if (
                humanSet.isNotEmpty() &&
                activity.data.money >= summonPrice &&
                activity.data.white == 0
            ) {
                activity.data.money -= summonPrice
                // random() throws on an empty list. humanSet is checked above, while guardianSet
                // must hold at least one shop guardian. The two hands are drawn independently and
                // may get the same guardian.
                val unlockHuman = humanSet.random()
                unlockHuman.available = true
                val unlockRightGuardian = guardianSet.random()
                val unlockLeftGuardian = guardianSet.random()
                unlockHuman.right = unlockRightGuardian.guardian
                unlockHuman.left = unlockLeftGuardian.guardian
                unlockRightGuardian.discover = true
                unlockLeftGuardian.discover = true
                // recoveryParam runs once both hands are set, before the human becomes selectHuman
                // and the data is saved.
                activity.data.recoveryParam(unlockHuman)
                activity.data.selectHuman = unlockHuman.human
                activity.data.white = 1
                activity.windowThread.setWindow(EnumWindow.SummonList)
                activity.data.saveData()
                activity.sound.soundStart(SoundEnum.SE)
            }
        }

        activity.findViewById<View>(R.id.summonDetailReturn).setOnClickListener {
            // Clearing white allows the next summon from SummonList.
            activity.data.white = 0
            activity.windowThread.setWindow(EnumWindow.SummonList)
            activity.sound.soundStart(SoundEnum.SE)
        }



        //人間リスト
        activity.findViewById<View>(R.id.humanListToEnemyList).setOnClickListener {
            activity.windowThread.setWindow(EnumWindow.EnemyList)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.humanListToLog).setOnClickListener {
            activity.windowThread.setWindow(EnumWindow.LogDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }



        //人間詳細
        //オーダーを変更
        activity.findViewById<View>(R.id.humanDetailAutoSortieSwt).setOnClickListener {
            // Toggles only the selected human's switch. The operation list's switch later
            // overwrites every human at once.
            val data = activity.data.humanSet.find { it.human == activity.data.selectHuman }!!
            data.autoSortie = when(data.autoSortie) {
                EnumSwitch.On -> EnumSwitch.Off
                EnumSwitch.Off -> EnumSwitch.On
            }
            activity.windowThread.setWindow(EnumWindow.HumanDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }
        //目標階変更のポップアップ画面に飛ばす
        activity.findViewById<View>(R.id.humanDetailGoal).setOnClickListener {
            // The popup starts from the human's goalTmp. selectStep is written back only by the OK
            // button, so the back button discards the change.
            activity.data.selectStep = activity.data.humanSet.find { it.human == activity.data.selectHuman }!!.goalTmp
            activity.windowThread.setPopup(PopupEnum.StepDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }
        //帰還HP％変更のポップアップ画面に飛ばす
        activity.findViewById<View>(R.id.humanDetailReturnHPer).setOnClickListener {
            // The limit popup follows the same pattern: it starts from returnHPer, and only OK
            // writes selectPercent back.
            activity.data.selectPercent = activity.data.humanSet.find { it.human == activity.data.selectHuman }!!.returnHPer
            activity.windowThread.setPopup(PopupEnum.LimitDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }
        //出撃させる
        activity.findViewById<View>(R.id.humanDetailSortie).setOnClickListener {
            val data = activity.data.humanSet.find { it.human == activity.data.selectHuman }!!
            // Sortie copies goalTmp into goal, so a value set in StepDetail takes effect only here
            // or through the operation list's sortie button.
            data.goal = data.goalTmp
            data.position ++
            activity.windowThread.setWindow(EnumWindow.HumanDetail)
            activity.data.saveData()
            activity.sound.soundStart(SoundEnum.SE)
        }
        //帰還させる
        activity.findViewById<View>(R.id.humanDetailReturn).setOnClickListener {
            val data = activity.data.humanSet.find { it.human == activity.data.selectHuman }!!
            // Return does not move the human. It only makes home the goal.
            data.goal = data.home
            activity.windowThread.setWindow(EnumWindow.HumanDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }
        //左右の手のガーディアン選択
        activity.findViewById<View>(R.id.humanDetailRightImg).setOnClickListener {
            activity.data.selectGuardian = activity.data.humanSet.find { it.human == activity.data.selectHuman }!!.right
            // The hand buttons set selectHand and selectGuardianChange together. GuardianDetail,
            // its resonance, evolution and change buttons, and the back key all read them.
            activity.data.selectHand = EnumHand.Right
            activity.data.selectGuardianChange = true
            activity.windowThread.setWindow(EnumWindow.GuardianDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.humanDetailLeftImg).setOnClickListener {
            activity.data.selectGuardian = activity.data.humanSet.find { it.human == activity.data.selectHuman }!!.left
            activity.data.selectHand = EnumHand.Left
            activity.data.selectGuardianChange = true
            activity.windowThread.setWindow(EnumWindow.GuardianDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }



        //帰還HP%変更
        activity.findViewById<View>(R.id.limitDetail10Plus).setOnClickListener {
            // The percent moves in steps of 10 and stays between 10 and 90 when it starts on a
            // multiple of ten. From 80, plus gives 90, and at 90 it stays. The popup is selected
            // again from selectPopup, so the single or all version stays shown.
            if (activity.data.selectPercent < 90) activity.data.selectPercent += 10
            activity.windowThread.setPopup(activity.data.selectPopup)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.limitDetail10Minus).setOnClickListener {
            // From 20, minus gives 10, and at 10 the value stays.
            if (activity.data.selectPercent > 10) activity.data.selectPercent -= 10
            activity.windowThread.setPopup(activity.data.selectPopup)
            activity.sound.soundStart(SoundEnum.SE)
        }

        //目標階変更
        activity.findViewById<View>(R.id.stepDetail100Plus).setOnClickListener {
            // Adds 100 only while selectStep is below Dungeon20.floorMax.
            if (activity.data.selectStep < DungeonEnum.Dungeon20.floorMax) activity.data.selectStep += 100
            activity.windowThread.setPopup(activity.data.selectPopup)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.stepDetail1000Plus).setOnClickListener {
            // Adds 1000 only while selectStep is below 9100. From 9000 it becomes 10000, and from
            // 9100 it stays.
            if (activity.data.selectStep < 9100) activity.data.selectStep += 1000
            activity.windowThread.setPopup(activity.data.selectPopup)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.stepDetail100Minus).setOnClickListener {
            // Subtracts 100 only while selectStep is above 100. From 200 it becomes 100 and then
            // stays.
            if (activity.data.selectStep > 100) activity.data.selectStep -= 100
            activity.windowThread.setPopup(activity.data.selectPopup)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.stepDetail1000Minus).setOnClickListener {
            // Subtracts 1000 only while selectStep is above 1000. From 1500 it becomes 500, and at
            // 1000 it stays.
            if (activity.data.selectStep > 1000) activity.data.selectStep -= 1000
            activity.windowThread.setPopup(activity.data.selectPopup)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.stepDetailOK).setOnClickListener {
            // selectPopup tells which version is open. AllStepDetail writes goalTmp on every entry
            // in humanSet, locked or not, and returns to OperationList. StepDetail writes only the
            // selected human and returns to HumanDetail. Either way the popup closes and the data
            // is saved.
            when(activity.data.selectPopup){
                PopupEnum.AllStepDetail -> {
                    for (i in activity.data.humanSet) i.goalTmp = activity.data.selectStep
                    activity.windowThread.setWindow(EnumWindow.OperationList)
                }
                PopupEnum.StepDetail -> {
                    val data = activity.data.humanSet.find{ it.human == activity.data.selectHuman }!!
                    data.goalTmp = activity.data.selectStep
                    activity.windowThread.setWindow(EnumWindow.HumanDetail)
                }
                else -> {}
            }
            activity.windowThread.setPopup(null)
            activity.data.saveData()
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.limitDetailOK).setOnClickListener {
            // The limit OK splits the same way on selectPopup, writing returnHPer either for every
            // human or for the selected one only.
            when(activity.data.selectPopup){
                PopupEnum.AllLimitDetail -> {
                    for (i in activity.data.humanSet) i.returnHPer = activity.data.selectPercent
                    activity.windowThread.setWindow(EnumWindow.OperationList)
                }
                PopupEnum.LimitDetail -> {
                    val data = activity.data.humanSet.find{ it.human == activity.data.selectHuman }!!
                    data.returnHPer = activity.data.selectPercent
                    activity.windowThread.setWindow(EnumWindow.HumanDetail)
                }
                else -> {}
            }
            activity.windowThread.setPopup(null)
            activity.data.saveData()
            activity.sound.soundStart(SoundEnum.SE)
        }



        //操作
        //AutoSortieの切り替え
        activity.findViewById<View>(R.id.operationListAutoSortieImg).setOnClickListener {
            // Flips the global selectAutoSortie and copies it onto every human, including locked
            // ones, so any per-human setting is overwritten.
            activity.data.selectAutoSortie = when(activity.data.selectAutoSortie){
                EnumSwitch.On -> EnumSwitch.Off
                EnumSwitch.Off -> EnumSwitch.On
            }
            for(data in activity.data.humanSet){
                data.autoSortie = activity.data.selectAutoSortie
            }
            activity.windowThread.setWindow(EnumWindow.OperationList)
            activity.sound.soundStart(SoundEnum.SE)
        }
        //見えてる階層の目標を変更
        activity.findViewById<View>(R.id.operationListToSortie).setOnClickListener {
            // Copies goalTmp into goal for available humans only, and locked humans keep their
            // current goal.
            for (human in activity.data.humanSet.filter { it.available }){
                human.goal = human.goalTmp
            }
            activity.windowThread.setWindow(EnumWindow.OperationList)
            activity.sound.soundStart(SoundEnum.SE)
        }
        //見えてる階層の目標を変更
        activity.findViewById<View>(R.id.operationListToReturn).setOnClickListener {
            // Sets home as the goal for every available human.
            for (human in activity.data.humanSet.filter { it.available }){
                human.goal = human.home
            }
            activity.windowThread.setWindow(EnumWindow.OperationList)
            activity.sound.soundStart(SoundEnum.SE)
        }



        //人間リスト
        activity.findViewById<View>(R.id.humanMenuListToSummon).setOnClickListener {
            // Entering SummonList from the menu clears white, which allows a summon again.
            activity.data.white = 0
            activity.windowThread.setWindow(EnumWindow.SummonList)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.humanMenuToOperation).setOnClickListener {
            activity.windowThread.setWindow(EnumWindow.OperationList)
            activity.sound.soundStart(SoundEnum.SE)
        }



        //操作リスト
        activity.findViewById<View>(R.id.operationListToStepDetail).setOnClickListener {
            // The All versions are told apart from the single versions only through selectPopup,
            // which the OK handlers check.
            activity.windowThread.setPopup(PopupEnum.AllStepDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.operationListToLimitDetail).setOnClickListener {
            activity.windowThread.setPopup(PopupEnum.AllLimitDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }

        //目標階変更
        activity.findViewById<View>(R.id.limitDetailBack).setOnClickListener {
            activity.windowThread.setPopup(null)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.stepDetailBack).setOnClickListener {
            activity.windowThread.setPopup(null)
            activity.sound.soundStart(SoundEnum.SE)
        }



        //人間リスト
        activity.findViewById<View>(R.id.humanMenuToRestingList).setOnClickListener {
            // Each menu entry sets the status filter that HumanList uses, while the plain entry
            // sets it to null.
            activity.data.selectStatus = EnumStatus.Resting
            activity.windowThread.setWindow(EnumWindow.HumanList)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.humanMenuToReturningList).setOnClickListener {
            activity.data.selectStatus = EnumStatus.Returning
            activity.windowThread.setWindow(EnumWindow.HumanList)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.humanMenuToSortieingList).setOnClickListener {
            activity.data.selectStatus = EnumStatus.Sortieing
            activity.windowThread.setWindow(EnumWindow.HumanList)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.humanMenuToWaitingList).setOnClickListener {
            activity.data.selectStatus = EnumStatus.Waiting
            activity.windowThread.setWindow(EnumWindow.HumanList)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.humanMenuToHumanList).setOnClickListener {
            activity.data.selectStatus = null
            activity.windowThread.setWindow(EnumWindow.HumanList)
            activity.sound.soundStart(SoundEnum.SE)
        }



        //ショップリスト
        activity.findViewById<View>(R.id.shopListToGuardianBuyList).setOnClickListener {
            activity.windowThread.setWindow(EnumWindow.GuardianbuyList)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.shopListToGuardianSellList).setOnClickListener {
            activity.windowThread.setWindow(EnumWindow.GuardiansellList)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.shopListToItemBuyList).setOnClickListener {
            activity.windowThread.setWindow(EnumWindow.ItembuyList)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.shopListToItemSellList).setOnClickListener {
            activity.windowThread.setWindow(EnumWindow.ItemsellList)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.shopListToRewardDetail).setOnClickListener {
            activity.windowThread.setWindow(EnumWindow.RewardDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }



        //ガーディアン購入
        activity.findViewById<View>(R.id.guardianBuyDetailBuy).setOnClickListener {
            // A purchase spends the cost and adds one guardian. The popup then stays open only
            // while money still covers another one. For example, at a cost of 300, holding 700
            // leaves 400 and keeps it open, while holding 500 leaves 200 and closes it.
            if (activity.data.money < activity.data.selectGuardian.cost) return@setOnClickListener
            activity.data.money -= activity.data.selectGuardian.cost
            val guardian = activity.data.guardianSet.find{ it.guardian == activity.data.selectGuardian }!!
            guardian.num ++
            guardian.discover = true
            when(activity.data.money){
                in activity.data.selectGuardian.cost .. Long.MAX_VALUE ->
                    activity.windowThread.setPopup(PopupEnum.GuardianbuyDetail)
                else -> activity.windowThread.setPopup(null)
            }
            activity.windowThread.setWindow(EnumWindow.GuardianbuyList)
            activity.data.saveData()
            activity.sound.soundStart(SoundEnum.SE)
        }

        //ガーディアン返却
        activity.findViewById<View>(R.id.guardianSellDetailSell).setOnClickListener {
            val guardian = activity.data.guardianSet.find{ it.guardian == activity.data.selectGuardian }!!
            // Selling refunds the full cost of one guardian. The popup stays open while at least
            // one is left.
            if (guardian.num <= 0) return@setOnClickListener
            guardian.num --
            activity.data.money += activity.data.selectGuardian.cost
            when(guardian.num){
                in 1 .. Int.MAX_VALUE ->
                    activity.windowThread.setPopup(PopupEnum.GuardiansellDetail)
                else -> activity.windowThread.setPopup(null)
            }
            activity.windowThread.setWindow(EnumWindow.GuardiansellList)
            activity.data.saveData()
            activity.sound.soundStart(SoundEnum.SE)
        }

        //ガーディアン全部返却
        activity.findViewById<View>(R.id.guardianSellDetailSellAll).setOnClickListener {
            val guardian = activity.data.guardianSet.find{ it.guardian == activity.data.selectGuardian }!!
            if (guardian.num <= 0) return@setOnClickListener
            // Sell all refunds the cost times the count in one step and closes the popup. A cost
            // of 300 with 4 held adds 1200.
            activity.data.money += activity.data.selectGuardian.cost * guardian.num
            guardian.num = 0
            activity.windowThread.setPopup(null)
            activity.windowThread.setWindow(EnumWindow.GuardiansellList)
            activity.data.saveData()
            activity.sound.soundStart(SoundEnum.SE)
        }

        //アイテム購入
        activity.findViewById<View>(R.id.itemBuyDetailBuy).setOnClickListener {
            // An item purchase follows the same rule as a guardian purchase: the popup stays open
            // while one more item is affordable.
            if (activity.data.money < activity.data.selectItem.cost) return@setOnClickListener
            activity.data.money -= activity.data.selectItem.cost
            val item = activity.data.itemSet.find{ it.item == activity.data.selectItem }!!
            item.num ++
            when(activity.data.money){
                in activity.data.selectItem.cost .. Long.MAX_VALUE ->
                    activity.windowThread.setPopup(PopupEnum.ItembuyDetail)
                else -> activity.windowThread.setPopup(null)
            }
            activity.windowThread.setWindow(EnumWindow.ItembuyList)
            activity.data.saveData()
            activity.sound.soundStart(SoundEnum.SE)
        }

        //アイテム購入
        activity.findViewById<View>(R.id.itemBuyDetailBuy10).setOnClickListener {
            // The bulk buy checks and charges the cost times 10, but the popup stays open whenever
            // a single item is still affordable. For example, at a cost of 50, holding 600 pays
            // 500, and the 100 left keeps the popup open.
            if (activity.data.money < activity.data.selectItem.cost * 10) return@setOnClickListener
            activity.data.money -= activity.data.selectItem.cost * 10
            val item = activity.data.itemSet.find{ it.item == activity.data.selectItem }!!
            item.num += 10
            when(activity.data.money){
                in activity.data.selectItem.cost .. Long.MAX_VALUE ->
                    activity.windowThread.setPopup(PopupEnum.ItembuyDetail)
                else -> activity.windowThread.setPopup(null)
            }
            activity.windowThread.setWindow(EnumWindow.ItembuyList)
            activity.data.saveData()
            activity.sound.soundStart(SoundEnum.SE)
        }

        //アイテム購入
        activity.findViewById<View>(R.id.itemBuyDetailBuy100).setOnClickListener {
            // The same pattern applies with a factor of 100.
            if (activity.data.money < activity.data.selectItem.cost * 100) return@setOnClickListener
            activity.data.money -= activity.data.selectItem.cost * 100
            val item = activity.data.itemSet.find{ it.item == activity.data.selectItem }!!
            item.num += 100
            when(activity.data.money){
                in activity.data.selectItem.cost .. Long.MAX_VALUE ->
                    activity.windowThread.setPopup(PopupEnum.ItembuyDetail)
                else -> activity.windowThread.setPopup(null)
            }
            activity.windowThread.setWindow(EnumWindow.ItembuyList)
            activity.data.saveData()
            activity.sound.soundStart(SoundEnum.SE)
        }

        //アイテム購入
        activity.findViewById<View>(R.id.itemBuyDetailBuy1000).setOnClickListener {
            // The same pattern applies with a factor of 1000.
            if (activity.data.money < activity.data.selectItem.cost * 1000) return@setOnClickListener
            activity.data.money -= activity.data.selectItem.cost * 1000
            val item = activity.data.itemSet.find{ it.item == activity.data.selectItem }!!
            item.num += 1000
            when(activity.data.money){
                in activity.data.selectItem.cost .. Long.MAX_VALUE ->
                    activity.windowThread.setPopup(PopupEnum.ItembuyDetail)
                else -> activity.windowThread.setPopup(null)
            }
            activity.windowThread.setWindow(EnumWindow.ItembuyList)
            activity.data.saveData()
            activity.sound.soundStart(SoundEnum.SE)
        }

        //アイテム返却
        activity.findViewById<View>(R.id.itemSellDetailSell).setOnClickListener {
            val item = activity.data.itemSet.find{ it.item == activity.data.selectItem }!!
            // Selling refunds one item's cost, and the popup stays open while at least one is
            // left.
            if (item.num <= 0) return@setOnClickListener
            item.num --
            activity.data.money += activity.data.selectItem.cost
            when(item.num){
                in 1 .. Long.MAX_VALUE ->
                    activity.windowThread.setPopup(PopupEnum.ItemsellDetail)
                else -> activity.windowThread.setPopup(null)
            }
            activity.windowThread.setWindow(EnumWindow.ItemsellList)
            activity.data.saveData()
            activity.sound.soundStart(SoundEnum.SE)
        }

        //アイテム全部返却
        activity.findViewById<View>(R.id.itemSellDetailSellAll).setOnClickListener {
            val item = activity.data.itemSet.find{ it.item == activity.data.selectItem }!!
            if (item.num <= 0) return@setOnClickListener
            // Sell all refunds the cost times the held count and closes the popup.
            activity.data.money += activity.data.selectItem.cost * item.num
            item.num = 0
            activity.windowThread.setPopup(null)
            activity.windowThread.setWindow(EnumWindow.ItemsellList)
            activity.data.saveData()
            activity.sound.soundStart(SoundEnum.SE)
        }



        //図鑑リスト
        activity.findViewById<View>(R.id.logListToEnemyList).setOnClickListener {
            activity.windowThread.setWindow(EnumWindow.EnemyList)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.logListToLogDetail).setOnClickListener {
            activity.windowThread.setWindow(EnumWindow.LogDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.logListToTresureList).setOnClickListener {
            // The treasure and evolution item lists share selectPage, so each entry point resets
            // it to 0.
            activity.data.selectPage = 0
            activity.windowThread.setWindow(EnumWindow.TreasureList)
            activity.sound.soundStart(SoundEnum.SE)
        }

        activity.findViewById<View>(R.id.logListToEvolutionItem).setOnClickListener {
            activity.data.selectPage = 0
            activity.windowThread.setWindow(EnumWindow.EvolutionitemList)
            activity.sound.soundStart(SoundEnum.SE)
        }

        //ログ詳細
        activity.findViewById<View>(R.id.logDetailToEnemyList).setOnClickListener {
            activity.windowThread.setWindow(EnumWindow.EnemyList)
            activity.sound.soundStart(SoundEnum.SE)
        }

        //ログ詳細内のログを削除
        activity.findViewById<View>(R.id.logDetailLogDelete).setOnClickListener {
            // Clears the logs exactly as the home delete button does.
            activity.findViewById<LinearLayout>(R.id.homeLogCenter).removeAllViews()
            activity.findViewById<LinearLayout>(R.id.logDetailCenter).removeAllViews()
            activity.data.logSet = arrayListOf()
            activity.sound.soundStart(SoundEnum.SE)
        }

        //エネミーリスト
        activity.findViewById<View>(R.id.enemyListToLogDetail).setOnClickListener {
            activity.windowThread.setWindow(EnumWindow.LogDetail)
            activity.sound.soundStart(SoundEnum.SE)
        }

        //人間リスト
        activity.findViewById<View>(R.id.logDetailToHumanList).setOnClickListener {
            activity.data.selectStatus = null
            activity.windowThread.setWindow(EnumWindow.HumanList)
            activity.sound.soundStart(SoundEnum.SE)
        }

        //人間リスト
        activity.findViewById<View>(R.id.enemyListToHumanList).setOnClickListener {
            activity.data.selectStatus = null
            activity.windowThread.setWindow(EnumWindow.HumanList)
            activity.sound.soundStart(SoundEnum.SE)
        }



        //進化アイテム＆宝物リスト
        activity.findViewById<View>(R.id.bookListLeft).setOnClickListener {
            // The page buttons are shared by both lists, and selectWindow picks the branch. On any
            // other window they do nothing, and the page never goes below 0.
            when (activity.data.selectWindow) {
                EnumWindow.EvolutionitemList -> {
                    if (activity.data.selectPage <= 0) return@setOnClickListener
                    activity.data.selectPage --
                    activity.windowThread.setWindow(EnumWindow.EvolutionitemList)
                    activity.sound.soundStart(SoundEnum.SE)
                }
                EnumWindow.TreasureList -> {
                    if (activity.data.selectPage <= 0) return@setOnClickListener
                    activity.data.selectPage --
                    activity.windowThread.setWindow(EnumWindow.TreasureList)
                    activity.sound.soundStart(SoundEnum.SE)
                }
                else -> {}
            }
        }

        activity.findViewById<View>(R.id.bookListRight).setOnClickListener {
            when (activity.data.selectWindow) {
                EnumWindow.EvolutionitemList -> {
                    // The last reachable page is the item count less one divided by the number of
                    // slot ids, with integer division. With 45 entries and 20 slots, pages 0 to 2
                    // open; with exactly 40 entries, pages 0 and 1.
                    if (activity.data.selectPage >= (activity.data.evolutionItemSet.size-1)/BookIdEnum.values().size) return@setOnClickListener
                    activity.data.selectPage ++
                    activity.windowThread.setWindow(EnumWindow.EvolutionitemList)
                    activity.sound.soundStart(SoundEnum.SE)
                }
                EnumWindow.TreasureList -> {
                    // The last page is computed the same way as above, counted over treasureSet.
                    if (activity.data.selectPage >= (activity.data.treasureSet.size-1)/BookIdEnum.values().size) return@setOnClickListener
                    activity.data.selectPage ++
                    activity.windowThread.setWindow(EnumWindow.TreasureList)
                    activity.sound.soundStart(SoundEnum.SE)
                }
                else -> {}
            }
        }

        // Attaches one listener per slot id. A slot maps to list index selectPage times the slot
        // count plus itemId, so with 20 slots, page 2 and itemId 5 give index 45.
        for (i in BookIdEnum.values()){
            activity.findViewById<View>(i.bookId).setOnClickListener{
                val pageId = activity.data.selectPage * BookIdEnum.values().size + i.itemId
                when (activity.data.selectWindow) {
                    EnumWindow.EvolutionitemList -> {
                        // On the last page, slots past the end of the list do nothing, and an
                        // undiscovered item does not open.
                        if (pageId >= activity.data.evolutionItemSet.size) return@setOnClickListener

                        val evolutionItemData = activity.data.evolutionItemSet.elementAt(pageId)
                        if (!evolutionItemData.discover) return@setOnClickListener

                        activity.data.selectEvolutionItem = evolutionItemData.evolutionItem
                        activity.windowThread.setWindow(EnumWindow.EvolutionitemDetail)
                        activity.sound.soundStart(SoundEnum.SE)
                    }
                    EnumWindow.TreasureList -> {
                        if (pageId >= activity.data.treasureSet.size) return@setOnClickListener
                        activity.data.selectTreasure = activity.data.treasureSet.elementAt(pageId).treasure
                        // A treasure opens only when its getFloor is at most
                        // reachFloorAndRevival(). selectTreasure is assigned before this test.
                        val reached = activity.data.selectTreasure.getFloor <= activity.data.reachFloorAndRevival()
                        if (!reached) return@setOnClickListener
                        activity.windowThread.setWindow(EnumWindow.TreasureDetail)
                        activity.sound.soundStart(SoundEnum.SE)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Handles the back key. An open popup is only closed. Otherwise selectWindow is mapped to a
     * parent window, and on TitleDetail the activity finishes. A window not listed stays where it
     * is, and the SE sound plays in every case.
     */
    fun setBackButton(){
        when(activity.data.selectPopup) {
            null -> {
                when (activity.data.selectWindow) {
                    EnumWindow.TitleDetail -> {
                        activity.finish()
                    }
                    EnumWindow.HomeDetail -> {
                        activity.windowThread.setWindow(EnumWindow.TitleDetail)
                    }
                    EnumWindow.GuardianList -> {
                        activity.windowThread.setWindow(EnumWindow.HomeDetail)
                    }
                    EnumWindow.EvolutionDetail -> {
                        activity.windowThread.setWindow(EnumWindow.GuardianDetail)
                    }
                    EnumWindow.ResonanceDetail -> {
                        activity.windowThread.setWindow(EnumWindow.GuardianDetail)
                    }
                    EnumWindow.GuardianDetail -> {
                        // GuardianDetail returns to HumanDetail when it was opened from a hand and
                        // to GuardianList otherwise. This uses the same flag that gates the detail
                        // buttons.
                        if(activity.data.selectGuardianChange){
                            activity.windowThread.setWindow(EnumWindow.HumanDetail)
                        } else{
                            activity.windowThread.setWindow(EnumWindow.GuardianList)
                        }
                    }
                    EnumWindow.HumanmenuList -> {
                        activity.windowThread.setWindow(EnumWindow.HomeDetail)
                    }
                    EnumWindow.OperationList -> {
                        activity.windowThread.setWindow(EnumWindow.HumanmenuList)
                    }
                    EnumWindow.HumanList -> {
                        activity.windowThread.setWindow(EnumWindow.HumanmenuList)
                    }
                    EnumWindow.HumanDetail -> {
                        activity.windowThread.setWindow(EnumWindow.HumanList)
                    }
                    EnumWindow.SummonList -> {
                        activity.windowThread.setWindow(EnumWindow.HumanmenuList)
                    }
                    EnumWindow.SummonDetail -> {
                        // Leaving SummonDetail by the back key clears white, just as the return
                        // button does.
                        activity.data.white = 0
                        activity.windowThread.setWindow(EnumWindow.SummonList)
                    }
                    EnumWindow.ShopList -> {
                        activity.windowThread.setWindow(EnumWindow.HomeDetail)
                    }
                    EnumWindow.ItembuyList -> {
                        activity.windowThread.setWindow(EnumWindow.ShopList)
                    }
                    EnumWindow.ItemsellList -> {
                        activity.windowThread.setWindow(EnumWindow.ShopList)
                    }
                    EnumWindow.LogList -> {
                        activity.windowThread.setWindow(EnumWindow.HomeDetail)
                    }
                    EnumWindow.EnemyList -> {
                        activity.windowThread.setWindow(EnumWindow.LogList)
                    }
                    EnumWindow.LogDetail -> {
                        activity.windowThread.setWindow(EnumWindow.LogList)
                    }
                    EnumWindow.EvolutionitemList -> {
                        activity.windowThread.setWindow(EnumWindow.LogList)
                    }
                    EnumWindow.TreasureList -> {
                        activity.windowThread.setWindow(EnumWindow.LogList)
                    }
                    EnumWindow.TreasureDetail -> {
                        activity.windowThread.setWindow(EnumWindow.TreasureList)
                    }
                    EnumWindow.RewardDetail -> {
                        activity.windowThread.setWindow(EnumWindow.ShopList)
                    }
                    EnumWindow.GuardianbuyList -> {
                        activity.windowThread.setWindow(EnumWindow.ShopList)
                    }
                    EnumWindow.GuardiansellList -> {
                        activity.windowThread.setWindow(EnumWindow.ShopList)
                    }
                    EnumWindow.GuardianrightList -> {
                        activity.windowThread.setWindow(EnumWindow.GuardianDetail)
                    }
                    EnumWindow.GuardianleftList -> {
                        activity.windowThread.setWindow(EnumWindow.GuardianDetail)
                    }
                    EnumWindow.HistoryDetail -> {
                        activity.windowThread.setWindow(EnumWindow.SettingDetail)
                    }
                    EnumWindow.PrivacyPolicy -> {
                        activity.windowThread.setWindow(EnumWindow.HistoryDetail)
                    }
                    EnumWindow.SettingDetail -> {
                        activity.windowThread.setWindow(EnumWindow.HomeDetail)
                    }
                    EnumWindow.EvolutionitemDetail -> {
                        activity.windowThread.setWindow(EnumWindow.EvolutionitemList)
                    }
                    else -> {}
                }
            }
            else -> activity.windowThread.setPopup(null)
        }
        // The sound plays even when the window and popup did not change.
        activity.sound.soundStart(SoundEnum.SE)
    }
}
