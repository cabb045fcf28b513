/*
 * Counts up a number on the splash screen for 2.5 seconds and then moves to the next step. Each
 * tick writes the elapsed tick count to the activity's timeLeft and percent text, capped by mode.
 * On finish it calls loadAssetList with the activity's current interstitial, then starts the Unity
 * timer or the next screen depending on isFirstMode, and shows the mode's final number.
 */
package core;

import android.os.CountDownTimer;

import com.galretra.development.SplashActivity;

public final class MainScreenTimer extends CountDownTimer {
    public final SplashActivity activity;
    public final boolean isFirstMode;

    public MainScreenTimer(SplashActivity activity, boolean isFirstMode) {
        // Total length 2500 ms with a tick every 26 ms, the same constants used in onTick.
        super(2500L, 26L);
        this.activity = activity;
        this.isFirstMode = isFirstMode;
    }

    @Override
    public final void onFinish() {
        SplashActivity splashActivity = this.activity;
        // Runs before either next step, using whatever interstitialAd the activity holds at that
        // moment.
        splashActivity.loadAssetList(splashActivity.interstitialAd, false);
        if (this.isFirstMode) {
            splashActivity.startUnityTimer();
            splashActivity.timeLeft = 78L;
        }
        else {
            splashActivity.startNextScreen();
            splashActivity.timeLeft = 97L;
        }

        splashActivity.percentText.setText(String.valueOf(splashActivity.timeLeft));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Elapsed ticks are shown as progress, capped depending on the mode
        long elapsedTicks = (2500L - millisUntilFinished) / 26L;
        SplashActivity splashActivity = this.activity;
        // Worked example: 1200 ms left gives (2500 - 1200) / 26 = 50, by integer division.
        splashActivity.timeLeft = elapsedTicks;
        if (this.isFirstMode) {
            if (elapsedTicks > 78) splashActivity.timeLeft = 78L;
        } else {
            if (elapsedTicks > 97) splashActivity.timeLeft = 97L;
        }

        splashActivity.percentText.setText(String.valueOf(splashActivity.timeLeft));
    }
}
