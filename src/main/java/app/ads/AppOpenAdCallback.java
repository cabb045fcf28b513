/*
 * Receives the result of an app open ad load for an AdManager and stores the loaded ad and its
 * load time on that manager.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.galretra.development.MyApplication;

import java.util.Date;

public final class AppOpenAdCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdManager controller;

    public AppOpenAdCallback(AdManager adManager) {
        controller = adManager;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        controller.appOpenAd = appOpenAd;
        // The load time, in epoch milliseconds, is set together with the ad.
        controller.loadTime = new Date().getTime();
        System.out.println("CEK_OPEN_AD : loaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        System.out.println("CEK_OPEN_AD : " + loadAdError.getMessage() + " | " + MyApplication.adUnitRewarded);
    }
}
