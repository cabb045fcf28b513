/*
 * loadRewardedAd only starts an asynchronous load. Nothing in this class assigns interstitialAd or
 * rewardedAd, which stay unchanged until RewardedLoadCallback, built with this manager and mode 0,
 * responds.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

/** Holds an AdMob interstitial and rewarded ad loaded through the type-0 load callbacks. */
public final class RewardedAdManager {
    public final Context context;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public int rewardedRetryCount;

    public RewardedAdManager(Context context) {
        this.context = context;
    }

    public final void loadRewardedAd(String adUnitId) {
        RewardedAd.load(context, adUnitId, new AdRequest.Builder().build(), new RewardedLoadCallback(this, 0));
    }
}
