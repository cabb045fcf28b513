/*
 * AppLovin MAX interstitial listener with two behaviours. When displayed, mode 0 counts the show
 * and marks an ad as showing. When hidden, it clears those flags and the AdManager's
 * maxInterstitialAd. It calls reloadAd after a hide, a load failure or a display failure. Any
 * other mode only logs display and hide, loads maxInterstitialAd again directly after a display
 * failure, and after a load failure schedules a retry whose delay grows until an ad loads.
 */
package app.ads;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.galretra.development.SplashActivity;

import java.util.concurrent.TimeUnit;

import tasks.MaxReloadRunnable;

public final class MaxInterstitialListener implements MaxAdListener {
    public final int mode;
    public final AdManager manager;

    public MaxInterstitialListener(AdManager adManager, int mode) {
        this.mode = mode;
        this.manager = adManager;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdManager adManager = this.manager;
        switch (mode) {
            case 0:
                System.out.println("CEK APPLOVIN RETURN 2 : " + error.getMessage());
                adManager.reloadAd();
                return;
            default:
                System.out.println("CEK APPLOVIN RETURN FAIL DISPLAY : " + error.getMessage());
                adManager.maxInterstitialAd.loadAd();
                return;
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        switch (mode) {
            case 0:
                SplashActivity.splashCounter++;
                System.out.println("CEK APPLOVIN RETURN DISPLAY 2");
                AdManager.isInterstitialShowing = true;
                AdManager.isAdShowing = true;
                AdManager.adShowCount++;
                return;
            default:
                System.out.println("CEK APPLOVIN RETURN DISPLAY 1");
        }
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        switch (mode) {
            case 0:
                System.out.println("CEK APPLOVIN RETURN HIDDEN 2");
                AdManager.isInterstitialShowing = false;
                AdManager adManager = this.manager;
                // The reference is nulled before reloadAd, so no handle to the used ad remains.
                adManager.maxInterstitialAd = null;
                AdManager.isAdShowing = false;
                adManager.reloadAd();
                return;
            default:
                System.out.println("CEK APPLOVIN RETURN HIDDEN 1");
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        AdManager adManager = this.manager;
        switch (mode) {
            case 0:
                System.out.println("CEK APPLOVIN RETURN 1 : " + error.getMessage());
                adManager.reloadAd();
                return;
            default:
                System.out.println("CEK APPLOVIN RETURN 1A : " + error.getMessage());
                // retryAttempt lives on AdManager, so it is shared by every listener for that
                // manager and keeps growing across failures until onAdLoaded resets it.
                int retryAttempt = adManager.retryAttempt + 1;
                adManager.retryAttempt = retryAttempt;
                // exponential backoff, capped at 64 seconds
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(6, retryAttempt)));
                // Handler() binds to the calling thread's Looper, so the runnable, built with this
                // listener and code 21, runs on that thread.
                new Handler().postDelayed(new MaxReloadRunnable(this, 21), delayMillis);
                return;
        }
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        switch (mode) {
            case 0:
                return;
            default:
                // A successful load restarts the backoff, so the next failure waits 2 s again.
                this.manager.retryAttempt = 0;
                return;
        }
    }
}
