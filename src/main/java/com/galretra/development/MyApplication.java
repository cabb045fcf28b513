/*
 * Sets up process-wide state when the app process starts: Firebase, a shared PreferenceStore
 * backed by the default SharedPreferences, the chosen ad provider with its IDs, an AdManager, and
 * a Remote Config fetch whose result goes to RemoteConfigCompleteListener. Nearly all
 * configuration lives in public static fields, so the splash screen and other classes read and
 * overwrite it directly rather than through this object. initAds is a separate entry point that
 * starts the SDK of whichever provider adProvider names, and it relies on onCreate having already
 * assigned adProvider and the provider IDs.
 */
package com.galretra.development;

import storage.PreferenceStore;

import app.ads.AdMobInitListener;
import app.ads.AdManager;
import app.ads.FacebookInitListener;
import core.RemoteConfigCompleteListener;
import app.ads.UnityInitListener;

import android.app.Activity;
import android.app.Application;
import android.preference.PreferenceManager;

import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyApplication extends Application {
    public static String appsBaseUrl = "https://assets-host.example/" + "my_stuff" + "/apps/";

    public static String adProvider;
    public static String FIRST_HEX_KEY;
    public static String SECOND_HEX_KEY;
    public static String THIRD_HEX_KEY;
    public static String UNITY_GAME_ID;
    public static String startAppId;

    public static String appName;
    public static String developerId;
    public static String developerStoreUrl;
    public static boolean isInitialized = false;

    public static boolean isDebugMode = false;
    public static boolean shouldFinish = false;
    public static boolean isMobileAdsEnabled = false;
    public static boolean isAdsDisabled = false;
    public static boolean isAdsLoaded = false;
    public static boolean isAdShowing;
    public static boolean isAdDismissed;
    public static AdManager adHelper;

    public static JSONObject remoteConfigJson;
    public static JSONArray configArray;
    public static JSONArray assetList;

    public static String adUnitBanner;
    public static String adUnitNative;
    public static String adUnitInterstitial;
    public static String adUnitAppOpen;
    public static String adUnitRewarded;

    /**
     * These are default asset and thumbnail locations. SplashActivity.loadAssetList replaces the
     * first two with Remote Config values, and replaces the backup pair only when the config has
     * the matching backup keys.
     */
    public static String assetsUrl = "https://assets-host.example/" + "my_stuff" + "/" + "diy" + "/" + "clothingpatterns" + "/";
    public static String thumbnailsUrl = "https://assets-host.example/" + "my_stuff" + "/" + "diy" + "/" + "clothingpatterns" + "/thumbnails/";
    public static String assetsBackupUrl = "https://assets-host.example/" + "my_stuff" + "/" + "diy" + "/" + "clothingpatterns" + "/";
    public static String thumbnailsBackupUrl = "https://assets-host.example/" + "my_stuff" + "/" + "diy" + "/" + "clothingpatterns" + "/thumbnails/";

    public final String mainActivityName = "MainActivity";
    /**
     * SplashActivity.onResume sets this to the splash screen, which gives application-level code
     * the foreground activity.
     */
    public Activity currentActivity = null;

    public static int max = 5;
    public static int routine = 5;
    public static int counter = 0;
    public static boolean isSplashShowing = false;


    public FirebaseRemoteConfig remoteConfig;

    // Initializes the SDK of the configured ad provider unless it is AdMob
    public static void initAds(MyApplication application) {
        // Only non-AdMob providers are initialized here, and only while isInitialized is false.
        // With "admob" the block is either skipped or every inner branch fails its !isInitialized
        // test, and an unknown provider matches no branch. adProvider must be non-null, which
        // onCreate ensures by assigning it.
        if (!adProvider.equals("admob") || isInitialized) {
            if (adProvider.equals("startapp") && !isInitialized) {
                StartAppSDK.init(application, startAppId, false);
                // Records consent as granted, stamped with the current time, right after the SDK
                // is initialized.
                StartAppSDK.setUserConsent(application, "pas", System.currentTimeMillis(), true);
                if (startAppId.equals("000000000")) {
                    StartAppSDK.setTestAdsEnabled(true);
                } else {
                    StartAppSDK.setTestAdsEnabled(false);
                }
                StartAppAd.disableSplash();
            } else if (adProvider.equals("applovin") && !isInitialized) {
                // Selects MAX as AppLovin's mediation provider, then starts Audience Network with
                // its own listener before listing the mediated adapters.
                AppLovinSdk.getInstance(application).setMediationProvider("max");
                AudienceNetworkAds.buildInitSettings(application).withInitListener(new FacebookInitListener()).initialize();
                List<MaxMediatedNetworkInfo> networks = AppLovinSdk.getInstance(application).getAvailableMediatedNetworks();
                // Prints the adapter class, adapter version, network name and SDK version of each
                // mediated network to standard output.
                for (int i = 0; i < networks.size(); i++) {
                    System.out.println("CEK_NETWORK : "
                            + networks.get(i).getAdapterClassName() + " | "
                            + networks.get(i).getAdapterVersion() + " | "
                            + networks.get(i).getName() + " | "
                            + networks.get(i).getSdkVersion());
                }
                AppLovinPrivacySettings.setIsAgeRestrictedUser(true, application);
            } else if (adProvider.equals("unity") && !isInitialized) {
                // This is printed before initialize is called, so it does not mean Unity has
                // finished starting; the outcome arrives in UnityInitListener.
                System.out.println("UNITY_CEK Initial completed");
                MetaData metaData = new MetaData(application);
                metaData.set("privacy.mode", "mixed");
                // The privacy metadata is committed before UnityAds.initialize so the setting is
                // already in place when the SDK starts.
                metaData.commit();
                UnityAds.initialize(application.getApplicationContext(), UNITY_GAME_ID, false, new UnityInitListener());
                // onCreate resets isMobileAdsEnabled to false, so AdMob is initialized here only
                // if other code has set it to true before this call.
                if (isMobileAdsEnabled) {
                    MobileAds.initialize(application, new AdMobInitListener());
                }
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Firebase is initialized first because Remote Config and Analytics below depend on the
        // default FirebaseApp.
        FirebaseApp.initializeApp(this);

        PreferenceStore helper = new PreferenceStore(20);
        // The store is published as the static instance, and its preferences come from the default
        // SharedPreferences only when the constructor left them null.
        PreferenceStore.instance = helper;
        if (helper.preferences == null) {
            helper.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        }

        isMobileAdsEnabled = false;
        isAdsLoaded = false;


        appName = getString(R.string.app_name);
        developerId = getString(R.string.developer_id);
        // The store link is a fixed developer-page URL with the developer_id string resource
        // appended as the id query value.
        developerStoreUrl = "https://play.google.com/store/apps/developer?id=" + developerId;

        // The provider is fixed to "unity", so initAds takes its Unity branch and
        // SplashActivity.loadInterstitialOrNext takes its Unity branch.
        adProvider = "unity";

        // startAppId does not equal "000000000", so initAds would switch StartApp test ads off if
        // that provider were chosen.
        startAppId = "YOUR_STARTAPP_APP_ID";
        adUnitBanner = "ca-app-pub-3940256099942544/9214589741";
        adUnitNative = "ca-app-pub-3940256099942544/9214589741";
        adUnitInterstitial = "ca-app-pub-3940256099942544/1033173712";
        adUnitAppOpen = "ca-app-pub-3940256099942544/9257395921";
        adUnitRewarded = "ca-app-pub-3940256099942544/5224354917";
        FIRST_HEX_KEY = "YOUR_AD_UNIT_ID_1";
        SECOND_HEX_KEY = "YOUR_AD_UNIT_ID_2";
        THIRD_HEX_KEY = "YOUR_AD_UNIT_ID_3";
        UNITY_GAME_ID = "YOUR_UNITY_GAME_ID";

        // SplashActivity reaches this shared instance through app.adHelper to load ads, and passes
        // it on to SplashNavigationTimer.
        adHelper = new AdManager(this);

        remoteConfig = FirebaseRemoteConfig.getInstance();

        // Minimum fetch interval of one hour
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        builder.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings configSettings = builder.build();

        // The settings are applied asynchronously, and the fetch below starts without waiting for
        // that task.
        remoteConfig.setConfigSettingsAsync(configSettings);

        FirebaseAnalytics.getInstance(this);

        // fetchAndActivate honors the one-hour interval, so a launch within an hour of the last
        // successful fetch activates cached values instead of fetching again. Either way,
        // RemoteConfigCompleteListener receives this application and the argument 1 when the task
        // completes.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigCompleteListener(this, 1));
    }
}
