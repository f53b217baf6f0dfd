/*
 * Sets up mobile ads for the main activity: a banner in adView and three rewarded-ad holders, then
 * wires the reward buttons to them. Each reward button shows its holder's ad only when one is
 * loaded; otherwise the click does nothing. The reward callback changes the game data held by the
 * activity, saves it and asks the same holder to load the next ad. For item rewards it then opens
 * a popup. The three exclusive-item buttons share one holder, so a single loaded ad serves
 * whichever of them is pressed first.
 */
package k344.guardiansnote

import android.view.View

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class AdsenseTools(private val activity: MainActivity) {

    private lateinit var adRequest: AdRequest
    private lateinit var noAdRewardedAdData: RewardAdData
    private lateinit var sharedRewardedAdData: RewardAdData
    private lateinit var exclusiveRewardedAdData: RewardAdData

    /**
     * One AdRequest is built and reused for the banner and all three rewarded holders; the holders
     * are assigned before setButton, and each listener reads its lateinit field.
     */
    init {
        MobileAds.initialize(activity) { }
        adRequest = AdRequest.Builder().build()
        activity.findViewById<AdView>(R.id.adView).loadAd(adRequest)
        noAdRewardedAdData = RewardAdData(activity,adRequest,R.string.noAdRewardAdId)
        exclusiveRewardedAdData = RewardAdData(activity, adRequest, R.string.item1RewardAdId)
        sharedRewardedAdData = RewardAdData(activity, adRequest,R.string.item2RewardAdId)
        setButton()
    }

    private fun setButton() {
        activity.findViewById<View>(R.id.rewardDetailNoAd).setOnClickListener {
            val noAdRewardAd = noAdRewardedAdData.adRewardedAd
            if (noAdRewardAd != null) {
                noAdRewardAd.show(activity) {
                    // Extends an active ad-free period by one day (86,400 seconds), or starts a
                    // new day from now if it has lapsed. With time 1,000 and noAdTime 5,000 the
                    // result is 91,400; with noAdTime 500 it is 87,400.
                    if (activity.data.noAdTime > activity.tool.time) {
                        activity.data.noAdTime += 24 * 60 * 60
                    } else {
                        activity.data.noAdTime = activity.tool.time + 24 * 60 * 60
                    }
                    activity.data.saveData()
                    noAdRewardedAdData.rewardAdLoad()
                }
            }
        }
        activity.findViewById<View>(R.id.rewardDetailSharedItem).setOnClickListener {
            val sharedRewardedAd = sharedRewardedAdData.adRewardedAd
            if (sharedRewardedAd != null) {
                sharedRewardedAd.show(activity) {
                    // Requires itemSet to hold an Item11 entry, since the !! throws otherwise; the
                    // granted item is recorded as selectItem before the ItemGetDetail popup opens.
                    val data = activity.data.itemSet.find { it.item == ItemEnum.Item11 }!!
                    data.num++
                    activity.data.selectItem = data.item
                    activity.data.saveData()
                    sharedRewardedAdData.rewardAdLoad()
                    activity.windowThread.setPopup(PopupEnum.ItemGetDetail)
                }
            }
        }
        activity.findViewById<View>(R.id.rewardDetailExclusiveItem1).setOnClickListener {
            val exclusiveRewardedAd = exclusiveRewardedAdData.adRewardedAd
            if (exclusiveRewardedAd != null) {
                exclusiveRewardedAd.show(activity) {
                    // Draws with evolutionItemRandom and redraws until the entry's reward equals
                    // 1. The drawn entry is then counted, marked discovered and set as
                    // selectEvolutionItem before saving.
                    var evolution = activity.data.evolutionItemRandom(0.9f)
                    while (evolution.evolutionItem.reward != 1) {
                        evolution = activity.data.evolutionItemRandom(0.9f)
                    }
                    evolution.num++
                    evolution.discover = true
                    activity.data.selectEvolutionItem = evolution.evolutionItem
                    activity.data.saveData()
                    exclusiveRewardedAdData.rewardAdLoad()
                    activity.windowThread.setPopup(PopupEnum.EvolutionItemGetDetail)
                }
            }
        }
        activity.findViewById<View>(R.id.rewardDetailExclusiveItem2).setOnClickListener {
            val exclusiveRewardedAd = exclusiveRewardedAdData.adRewardedAd
            if (exclusiveRewardedAd != null) {
                exclusiveRewardedAd.show(activity) {
                    // Same draw loop with its own argument, keeping only an entry whose reward is
                    // 2.
                    var evolution = activity.data.evolutionItemRandom(0.99f)
                    while (evolution.evolutionItem.reward != 2) {
                        evolution = activity.data.evolutionItemRandom(0.99f)
                    }
                    evolution.num++
                    evolution.discover = true
                    activity.data.selectEvolutionItem = evolution.evolutionItem
                    activity.data.saveData()
                    exclusiveRewardedAdData.rewardAdLoad()
                    activity.windowThread.setPopup(PopupEnum.EvolutionItemGetDetail)
                }
            }
        }
        activity.findViewById<View>(R.id.rewardDetailExclusiveItem3).setOnClickListener {
            val exclusiveRewardedAd = exclusiveRewardedAdData.adRewardedAd
            if (exclusiveRewardedAd != null) {
                exclusiveRewardedAd.show(activity) {
                    // Third variant: redraws until reward is 3.
                    var evolution = activity.data.evolutionItemRandom(0.91f)
                    while (evolution.evolutionItem.reward != 3) {
                        evolution = activity.data.evolutionItemRandom(0.91f)
                    }
                    evolution.num++
                    evolution.discover = true
                    activity.data.selectEvolutionItem = evolution.evolutionItem
                    activity.data.saveData()
                    exclusiveRewardedAdData.rewardAdLoad()
                    activity.windowThread.setPopup(PopupEnum.EvolutionItemGetDetail)
                }
            }
        }
        // Opens the PercentDetail popup directly; no ad is involved.
        activity.findViewById<View>(R.id.rewardQuestion).setOnClickListener {
            activity.windowThread.setPopup(PopupEnum.PercentDetail)
        }
    }
}
