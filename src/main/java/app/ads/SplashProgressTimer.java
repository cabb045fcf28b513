/*
 * Waits up to 5000 ms for a StartApp interstitial on the splash and updates the percentage every
 * 100 ms. As soon as the ad is ready or isStartAppLoaded is set, or when time runs out, it loads
 * the asset list without an interstitial, starts the Unity timer and sets the counter to 50.
 */
package app.ads;

import android.os.CountDownTimer;

import com.galretra.development.SplashActivity;

public final class SplashProgressTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashProgressTimer(SplashActivity splashActivity) {
        super(5000L, 100L);
        activity = splashActivity;
    }

    @Override
    public void onFinish() {
        SplashActivity splashActivity = activity;
        splashActivity.loadAssetList(splashActivity.interstitialAd, false);
        splashActivity.startUnityTimer();
        long progress = 50;
        splashActivity.timeLeft = progress;
        splashActivity.percentText.setText(String.valueOf(progress));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        SplashActivity splashActivity = activity;
        // The ready check runs before any counter update, so the early exit happens on the first
        // tick where either condition holds.
        if (splashActivity.startAppAd.isReady() || splashActivity.isStartAppLoaded) {
            splashActivity.loadAssetList(splashActivity.interstitialAd, false);
            splashActivity.startUnityTimer();
            splashActivity.timeLeft = 50L;
            splashActivity.percentText.setText(String.valueOf(50L));
            // startAppTimer is cancelled and set to null at the early exit.
            splashActivity.startAppTimer.cancel();
            splashActivity.startAppTimer = null;
            return;
        }
        long step = 100;
        if (splashActivity.timeLeft > 50) {
            splashActivity.timeLeft = 50L;
        }
        // One point per 100 ms elapsed; for example, 2000 ms left shows (5000-2000)/100 = 30, and
        // the run ends at 50 either way.
        long progress = (int) ((5000 - millisUntilFinished) / step);
        splashActivity.timeLeft = progress;
        splashActivity.percentText.setText(String.valueOf(progress));
    }
}
