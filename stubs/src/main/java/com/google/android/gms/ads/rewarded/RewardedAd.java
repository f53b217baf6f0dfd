// Stand-in for Google Mobile Ads' rewarded ad (ad services are not rebuilt here): a load hands
// the callback an ad at once, and showing it grants the reward at once, as a watched ad would.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    public interface OnUserEarnedRewardListener {
        void onUserEarnedReward();
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        callback.onAdLoaded(new RewardedAd());
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        listener.onUserEarnedReward();
    }
}
