/*
 * Drives the splash screen's percentage counter and its next steps through four timer modes chosen
 * by actionId. Mode 0 waits for an interstitial and moves the counter to 50. Mode 1 counts toward
 * 97 and then starts the next screen. Mode 2 shows a retry button if no ad has loaded. Any other
 * mode counts to 10 and starts the Firebase Remote Config fetch once the app reports it is
 * initialised. All shared state lives on the SplashActivity: timeLeft, percentText, and the timer
 * and ad fields these modes read and clear.
 */
package app.ads;

import android.os.CountDownTimer;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.galretra.development.MyApplication;
import com.galretra.development.SplashActivity;

public final class SplashCountdownTimer extends CountDownTimer {
    public final int actionId;
    public final SplashActivity activity;

    public SplashCountdownTimer(SplashActivity splashActivity, long millisInFuture, long countDownInterval, int actionId) {
        super(millisInFuture, countDownInterval);
        this.actionId = actionId;
        this.activity = splashActivity;
    }

    @Override
    public void onFinish() {
        SplashActivity splashActivity = this.activity;
        switch (actionId) {
            // Whether or not an interstitial arrived, the asset list is loaded with a flag saying
            // whether one is present, the Unity timer starts, and the counter is pinned at 50.
            case 0:
                if (splashActivity.interstitialAd != null) {
                    System.out.println("INTERS SUKSES finish");
                    splashActivity.loadAssetList(splashActivity.interstitialAd, true);
                    splashActivity.startUnityTimer();
                } else {
                    System.out.println("INTERS finish fail");
                    splashActivity.loadAssetList(splashActivity.interstitialAd, false);
                    splashActivity.startUnityTimer();
                }
                splashActivity.timeLeft = 50L;
                splashActivity.percentText.setText(String.valueOf(50L));
                return;
            case 1:
                splashActivity.startNextScreen();
                splashActivity.timeLeft = 97L;
                splashActivity.percentText.setText(String.valueOf(97L));
                return;
            // After the timeout, a loadState of 0 reveals the message and a retry button bound to
            // SkipClickListener action 4; any other state leaves the screen as it is.
            case 2:
                if (AdManager.loadState == 0) {
                    splashActivity.messageText.setVisibility(View.VISIBLE);
                    splashActivity.retryButton.setVisibility(View.VISIBLE);
                    splashActivity.retryButton.setOnClickListener(new app.actions.SkipClickListener(this, 4));
                    return;
                }
                return;
            // This runs only if the timer was not cancelled first. It caps timeLeft at 10, hides
            // the progress views, sets isDebugMode and replaces the percentage with an error text.
            default:
                if (splashActivity.timeLeft > 10) {
                    splashActivity.timeLeft = 10L;
                }
                System.out.println("CEK FIREBASE 2");
                splashActivity.progressBar.setVisibility(View.GONE);
                splashActivity.logoImage.setVisibility(View.GONE);
                splashActivity.percentText.setTextSize(18.0f);
                MyApplication.isDebugMode = true;
                splashActivity.percentText.setText("Loading data error\nPlease restart \nOr clear data this app");
                return;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        SplashActivity splashActivity = this.activity;
        switch (actionId) {
            case 0:
                // Progress assumes a 10000 ms run at one point per 200 ms; for example, 3000 ms
                // left gives (10000-3000)/200 = 35, and values are capped at 50.
                long progress = (10000 - millisUntilFinished) / 200;
                splashActivity.timeLeft = progress;
                if (progress > 50) {
                    splashActivity.timeLeft = 50L;
                }
                splashActivity.percentText.setText(String.valueOf(splashActivity.timeLeft));
                // An interstitial that is present while admobTimer exists ends this mode early:
                // the assets load with the ad, the Unity timer starts, the counter is set to 50
                // and admobTimer is cancelled.
                if (splashActivity.admobTimer != null && splashActivity.interstitialAd != null) {
                    System.out.println("INTERS SUKSES");
                    splashActivity.loadAssetList(splashActivity.interstitialAd, true);
                    splashActivity.startUnityTimer();
                    splashActivity.timeLeft = 50L;
                    splashActivity.percentText.setText(String.valueOf(50L));
                    splashActivity.admobTimer.cancel();
                    return;
                }
                // isAdLoaded with no interstitial follows the same path but passes false for the
                // ad.
                if (splashActivity.isAdLoaded) {
                    System.out.println("INTERS FAIL ERROR");
                    splashActivity.loadAssetList(splashActivity.interstitialAd, false);
                    splashActivity.startUnityTimer();
                    splashActivity.timeLeft = 50L;
                    splashActivity.percentText.setText(String.valueOf(50L));
                    splashActivity.admobTimer.cancel();
                    return;
                }
                return;
            case 1:
                // With Unity as the provider and mobile ads enabled, the count starts at 0 and
                // rises one point per 50 ms. Otherwise it starts at 50 and rises one point per 100
                // ms. For example, 1000 ms left gives 40 in the first case and 70 in the second.
                // Both are capped at 97.
                if (MyApplication.adProvider.equals("unity") && MyApplication.isMobileAdsEnabled) {
                    splashActivity.timeLeft = (3000 - millisUntilFinished) / 50;
                } else {
                    splashActivity.timeLeft = ((3000 - millisUntilFinished) / 100) + 50;
                }
                long current = splashActivity.timeLeft;
                if (current > 97) {
                    splashActivity.timeLeft = 97L;
                }
                splashActivity.percentText.setText(String.valueOf(splashActivity.timeLeft));
                return;
            case 2:
                return;
            default:
                // One point per 500 ms of a 10000 ms run, capped at 10; for example, 4000 ms left
                // gives 12, which is cut to 10.
                long loadProgress = (10000 - millisUntilFinished) / 500;
                splashActivity.timeLeft = loadProgress;
                if (loadProgress > 10) {
                    splashActivity.timeLeft = 10L;
                }
                // isLoaded makes the fetch start only once, on the first tick after
                // MyApplication.isInitialized becomes true.
                if (MyApplication.isInitialized && !splashActivity.isLoaded) {
                    System.out.println("CEK FIREBASE 1");
                    splashActivity.isLoaded = true;
                    FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
                    FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
                    // Remote Config values are fetched at most once per hour; within that window,
                    // fetchAndActivate uses the cached values.
                    builder.setMinimumFetchIntervalInSeconds(3600L);
                    FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = builder.build();
                    config.setConfigSettingsAsync(firebaseRemoteConfigSettings);
                    // RemoteConfigListener takes over the flow when the fetch completes, and
                    // splashTimer is then cancelled and set to null.
                    config.fetchAndActivate().addOnCompleteListener(new RemoteConfigListener(splashActivity, config));
                    splashActivity.splashTimer.cancel();
                    splashActivity.splashTimer = null;
                    return;
                }
                return;
        }
    }
}
