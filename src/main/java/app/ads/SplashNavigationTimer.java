/*
 * Runs the final 2500 ms of the splash, moving the counter to 100 and then choosing how to leave.
 * With AdMob as the provider and an app open ad available, it shows that ad and starts a 5500 ms
 * mode-2 SplashCountdownTimer. Otherwise it either opens mainIntent and finishes the activity, or,
 * when a reward was granted but no interstitial is ready, removes the pending splash runnable and
 * sets isAdShown.
 */
package app.ads;

import android.os.CountDownTimer;

import com.galretra.development.MyApplication;
import com.galretra.development.SplashActivity;

public final class SplashNavigationTimer extends CountDownTimer {
    public final SplashActivity activity;
    public final AdManager adManager;

    public SplashNavigationTimer(SplashActivity splashActivity, long countDownInterval, AdManager adManager) {
        super(2500L, countDownInterval);
        this.activity = splashActivity;
        this.adManager = adManager;
    }

    @Override
    public void onFinish() {
        this.adManager.isAdAvailable();
        SplashActivity splashActivity = this.activity;
        splashActivity.timeLeft = 100L;
        splashActivity.percentText.setText("100");
        if (MyApplication.adProvider.equalsIgnoreCase("admob") && adManager.isAdAvailable()) {
            System.out.println("CEK_MULAI  1 : " + SplashActivity.splashCounter + " | " + MyApplication.adProvider);
            MyApplication.adHelper.showAdIfAvailable(new app.runnables.SplashAdDismissListener(this, 25));
            new SplashCountdownTimer(splashActivity, 5500L, 1000L, 2).start();
            return;
        }
        // Without a granted reward, the splash leaves for the main screen after removing the
        // pending runnable and clearing AdManager.isLoading.
        if (!SplashActivity.isRewardGranted) {
            System.out.println("CEK_MULAI  6 : " + SplashActivity.splashCounter + " | " + MyApplication.adProvider);
            splashActivity.handler.removeCallbacks(splashActivity.splashRunnable);
            AdManager.isLoading = false;
            splashActivity.startActivity(splashActivity.mainIntent);
            splashActivity.finish();
            return;
        }
        System.out.println("CEK_MULAI  3 : " + SplashActivity.splashCounter + " | " + MyApplication.adProvider);
        // A granted reward with an interstitial ready also leaves for the main screen in the same
        // way.
        if (SplashActivity.isInterstitialReady) {
            System.out.println("CEK_MULAI  4 : " + SplashActivity.splashCounter + " | " + MyApplication.adProvider);
            splashActivity.handler.removeCallbacks(splashActivity.splashRunnable);
            AdManager.isLoading = false;
            splashActivity.startActivity(splashActivity.mainIntent);
            splashActivity.finish();
            return;
        }
        System.out.println("CEK_MULAI  5 : " + SplashActivity.splashCounter + " | " + MyApplication.adProvider);
        // In the remaining case the splash stays open: the runnable is removed and isAdShown is
        // set, with no navigation here.
        splashActivity.handler.removeCallbacks(splashActivity.splashRunnable);
        SplashActivity.isAdShown = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        boolean adShown = SplashActivity.isAdShown;
        SplashActivity splashActivity = this.activity;
        if (splashActivity.isNetworkAvailable()) {
            // Online, the count rises from 97 by one point per 800 ms; for example, 900 ms left
            // gives 1600/800+97 = 99. Offline, it starts at 1 and rises one point per 24 ms; for
            // example, 900 ms left gives 66+1 = 67.
            splashActivity.timeLeft = ((2500 - millisUntilFinished) / 800) + 97;
        } else {
            splashActivity.timeLeft = ((2500 - millisUntilFinished) / 24) + 1;
        }
        long progress = splashActivity.timeLeft;
        // Values of 100 or more are pinned to 100 before they are displayed.
        if (progress >= 100) {
            splashActivity.timeLeft = 100L;
            splashActivity.percentText.setText("100");
        } else {
            splashActivity.percentText.setText(String.valueOf(progress));
        }
    }
}
