/*
 * Five seconds after being started, requests the Interstitial_Return Unity Ads placement again. It
 * passes a new MainUnityLoadListener built for the same MainActivity as the listener that started
 * the timer.
 */
package app.ads;

import android.os.CountDownTimer;

import com.galretra.development.MainActivity;
import com.unity3d.ads.UnityAds;

public final class MainInterstitialRetryTimer extends CountDownTimer {
    public final MainUnityLoadListener loader;

    public MainInterstitialRetryTimer(MainUnityLoadListener loader) {
        // Countdown of 5000 ms. Ticks are ignored, and only onFinish acts.
        super(5000L, 1000L);
        this.loader = loader;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        MainActivity activity = this.loader.activity;
        activity.getClass();
        UnityAds.load("Interstitial_Return", new MainUnityLoadListener(activity));
    }
}
