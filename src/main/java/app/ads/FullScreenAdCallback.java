/*
 * Keeps the shared flags in AdManager and SplashActivity in step with the lifecycle of a Google
 * Mobile Ads full-screen ad, and tells an AdDismissListener when the ad goes away. Every callback
 * first increments fullScreenEventCount. A shown ad sets isAdShowing and clears
 * isInterstitialReady. Dismissal or a failure to show restores the splash flags and calls
 * onDismiss. Dismissal also drops appOpenAd, may move the app from the splash flow into
 * MainActivity, and requests the next ad through reloadAd.
 */
package app.ads;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.galretra.development.MainActivity;
import com.galretra.development.MyApplication;
import com.galretra.development.SplashActivity;


public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final AdDismissListener callback;
    public final AdManager manager;

    public FullScreenAdCallback(AdManager manager, AdDismissListener callback) {
        super();
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked() {
        AdManager.fullScreenEventCount++;
        int i = MyApplication.counter + 1;
        MyApplication.counter = i;
        AdManager adManager = this.manager;
        // The result is discarded. The call only makes a null manager throw NullPointerException
        // here.
        adManager.getClass();
        // Once clicks bring MyApplication.counter to MyApplication.max, NativeAd entries are removed
        // from MainActivity.feedItems. A null list is skipped.
        if (MyApplication.max <= i && MainActivity.feedItems != null) {
            for (int i2 = 0; i2 < MainActivity.feedItems.size(); i2++) {
                if (MainActivity.feedItems.get(i2) instanceof NativeAd) {
                    // Stepping back after a removal re-checks the slot the next entry slid into.
                    // With [A, N1, N2, B], removing N1 at index 1 sets i2 to 0, and the loop's
                    // increment then finds N2 at index 1.
                    MainActivity.feedItems.remove(i2--);
                }
            }
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdManager.fullScreenEventCount++;
        AdManager adManager = this.manager;
        // A full-screen ad can be shown only once, so the used one is dropped before reloadAd
        // fetches another.
        adManager.appOpenAd = null;
        this.callback.onDismiss();
        AdManager.isAdShowing = false;
        SplashActivity.isInterstitialReady = true;
        SplashActivity.isRewardGranted = false;
        // Only a show flagged by SplashActivity.isAdShown leads on to MainActivity. finishAffinity
        // then closes this activity and those below it in the task, so Back does not return to the
        // splash.
        if (SplashActivity.isAdShown) {
            SplashActivity.isAdShown = false;
            Intent intent = new Intent(adManager.activity.getApplicationContext(), MainActivity.class);
            adManager.activity.startActivity(intent);
            adManager.activity.finishAffinity();
        }
        adManager.reloadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        AdManager.fullScreenEventCount++;
        this.callback.onDismiss();
        SplashActivity.isInterstitialReady = true;
        SplashActivity.isRewardGranted = false;
        System.out.println("CEK_OPEN_AD : " + error.getMessage() + " | " + MyApplication.adUnitRewarded);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdManager.fullScreenEventCount++;
        SplashActivity.splashCounter++;
        AdManager.isAdShowing = true;
        SplashActivity.isInterstitialReady = false;
        SplashActivity.isRewardGranted = true;
        AdManager.adShowCount++;
    }
}
