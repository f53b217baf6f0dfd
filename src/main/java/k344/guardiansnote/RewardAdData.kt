/*
 * Starts loading one rewarded ad as soon as the object is built and keeps it in adRewardedAd,
 * which stays null until the load succeeds and is set back to null on failure.
 */
package k344.guardiansnote

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * adUnitId is a string resource id that getString resolves into the ad unit string.
 */
class RewardAdData(private val activity: MainActivity, private val adRequest: AdRequest, private val adUnitId: Int) {

    var adRewardedAd: RewardedAd? = null

    init {
        rewardAdLoad()
    }

    fun rewardAdLoad() {
        val adLoadCallback = object : RewardedAdLoadCallback() {

            override fun onAdFailedToLoad(adError: LoadAdError) {
                adRewardedAd = null
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                adRewardedAd = rewardedAd
            }
        }
        // The load runs asynchronously, so adRewardedAd can still be null just after construction
        // or after a call here.
        RewardedAd.load(activity, activity.getString(adUnitId), adRequest, adLoadCallback)
    }
}
