package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.galretra.development.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.Date;

/**
 * The app's full-screen ad of the configured provider: the AdMob app-open ad, the StartApp
 * interstitial or the MAX interstitial. It follows the current activity, which shows the ads.
 */
public final class AdManager implements Application.ActivityLifecycleCallbacks {
    /** An app-open ad older than this is not shown. */
    public static final long MAX_AD_AGE_MILLIS = 4 * 3600_000L;

    public static boolean splashActive, isUnityLoaded, unityInterstitialLoaded, isInterstitialShowing, isAdShowing, showInProgress, isLoading;
    public static int adShowCount, fullScreenEventCount;
    /** 0 until showAdIfAvailable shows the app-open ad. */
    public static int loadState;

    public final Context context;
    public Activity activity;
    public AppOpenAd appOpenAd;
    public long loadTime;
    public StartAppAd startAppAd;
    public MaxInterstitialAd maxInterstitialAd;
    public int retryAttempt;

    public AdManager(Application application) {
        this.context = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public final void loadAds() {
        if (MyApplication.adProvider.equals("admob")) {
            AppOpenAd.load(context, MyApplication.adUnitAppOpen, new AdRequest.Builder().build(), new AppOpenAdCallback(this));
        } else if (MyApplication.adProvider.equals("startapp")) {
            startAppAd = new StartAppAd(context);
            startAppAd.loadAd(new AdManagerHolder(this, 0));
        } else if (MyApplication.adProvider.equals("applovin")) {
            maxInterstitialAd = new MaxInterstitialAd(MyApplication.FIRST_HEX_KEY, activity);
            maxInterstitialAd.setListener(new MaxInterstitialListener(this, 1));
            maxInterstitialAd.loadAd();
        }
    }

    /** Loads the next ad once the shown one is gone. */
    public final void reloadAd() {
        loadAds();
    }

    /** True for a loaded app-open ad that is younger than MAX_AD_AGE_MILLIS. */
    public final boolean isAdAvailable() {
        return appOpenAd != null && new Date().getTime() - loadTime < MAX_AD_AGE_MILLIS;
    }

    /** Shows the provider's ad if one is ready and none is showing; listener hears when an app-open ad is gone. */
    public final void showAdIfAvailable(AdDismissListener listener) {
        if (isAdShowing) {
            return;
        }
        if (MyApplication.adProvider.equals("admob") && isAdAvailable()) {
            loadState = 1;
            appOpenAd.setFullScreenContentCallback(new FullScreenAdCallback(this, listener));
            appOpenAd.show(activity);
        } else if (MyApplication.adProvider.equals("startapp") && startAppAd != null && startAppAd.isReady()) {
            startAppAd.showAd(new StartAppAdListener(this));
        } else if (MyApplication.adProvider.equals("applovin") && maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            maxInterstitialAd.setListener(new MaxInterstitialListener(this, 0));
            maxInterstitialAd.showAd();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
