/*
 * Runs the launch screen. It records the screen rotation for MainActivity and starts a logo color
 * animation, then starts a countdown timer when a network is present or shows a message when
 * offline. Public static helpers take the activity as a parameter: they obtain consent, initialize
 * and load the configured provider's ad, parse the Remote Config asset list into
 * MainActivity.assetItems, and schedule the move to MainActivity. State is shared through public
 * fields on the activity, static flags, and MyApplication's static configuration. The timer and
 * ad-callback classes are all constructed with this activity.
 */
package com.galretra.development;

import app.ads.AdManager;
import app.ads.AdManagerHolder;
import app.ads.AdMobInitListener;
import core.AssetItem;
import app.ads.ConsentInfoFailureListener;
import app.ads.ConsentInfoUpdateListener;
import app.ads.InterstitialLoadCallback;
import core.MainScreenTimer;
import app.ads.SplashNavigationTimer;
import app.ads.SplashCountdownTimer;
import app.ads.SplashProgressTimer;

import common.LogoColorRunnable;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {

    public MyApplication app;
    public InterstitialAd interstitialAd;
    public boolean isBackAllowed;
    public TextView percentText, messageText;
    public ProgressBar progressBar;
    public RelativeLayout rootLayout;
    public ImageView logoImage;
    public Button retryButton;
    /**
     * progressTarget 183 and progressCap 255 are the decimal forms of hexBlue "B7" and hexAlpha
     * "FF" as toHex renders them, and hexRed "D9" is toHex(217).
     */
    public int progressCount = 0, progressTarget = 183, progressCap = 255;
    public final String hexRed = "D9";
    public String hexGreen = "00", hexBlue = "B7", hexAlpha = "FF";
    public final Handler handler = new Handler();
    public CountDownTimer splashTimer;
    public Intent mainIntent;
    public long timeLeft = 0;
    public StartAppAd startAppAd;
    public boolean discardStartAppAd;
    /**
     * These are static, so every SplashActivity instance shares them and they outlive activity
     * recreation within the process.
     */
    public static boolean isAdShown, isAdClosed, isAdFailed, isPaused;
    public static int retryCount;

    /**
     * Guards MobileAds.initialize together with adHelper.loadAds. Whichever of prepareConsent or
     * loadInterstitialOrNext first flips it from false to true runs them, and every later attempt
     * on the same activity skips them.
     */
    public final AtomicBoolean adRequested = new AtomicBoolean(false);

    public LogoColorRunnable splashRunnable;
    public ConsentInformation consentInfo;
    public ConsentForm consentForm;
    public boolean isPur;
    public boolean showConsentForm;

    public CountDownTimer startAppTimer;
    public CountDownTimer admobTimer = null;
    public boolean isStartAppLoaded, isAdLoaded, isLoaded;
    public static int splashCounter;
    public static boolean isInterstitialReady, isRewardGranted;

    @Override
    public final void onBackPressed() {
        // When back is allowed, this wipes the app's data through ActivityManager and then
        // finishes. If clearing throws, the stack trace is printed and the activity still
        // finishes. When back is not allowed, pressing it does nothing.
        if (isBackAllowed) {
            try {
                ActivityManager am = (ActivityManager) SplashActivity.this.getSystemService(Context.ACTIVITY_SERVICE);
                am.clearApplicationUserData();
            } catch (Exception e) {
                e.printStackTrace();
            }

            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        AdManager.splashActive = true;


        Display display;

        // Activity.getDisplay() only exists from Android 11 on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            display = getWindowManager().getDefaultDisplay();
        } else {
            display = getDisplay();
        }

        // The rotation at launch travels to MainActivity as the "ROTATION" extra on the intent
        // kept for navigation.
        int rotation = display.getRotation();
        mainIntent = new Intent(getBaseContext(), MainActivity.class);
        mainIntent.putExtra("ROTATION", rotation);

        // The manifest must name MyApplication as the application class; otherwise this cast
        // throws ClassCastException.
        app = (MyApplication) getApplicationContext();

        rootLayout = findViewById(R.id.linearLayout_splash);

        // Runs only when the second segment of the package name is the expected vendor
        if ("com.samplestudio.clothingpatterns".split(java.util.regex.Pattern.quote("."))[1].equalsIgnoreCase("samplestudio")) {
            // Pattern.quote is needed in the check above because String.split takes a regex, in
            // which an unquoted "." would match every character.
            splashRunnable = new LogoColorRunnable(SplashActivity.this, 24);

            // The animation starts through the handler after 1 ms, and onDestroy removes this
            // callback.
            handler.postDelayed(splashRunnable, 1L);
        }

        percentText = findViewById(R.id.textView_percent);
        messageText = findViewById(R.id.textView_message);

        retryButton = findViewById(R.id.retry_button);
        progressBar = findViewById(R.id.progresBar);
        logoImage = findViewById(R.id.mainColorView);

        percentText.setText("%");

        // Online, a 13 s timer ticking every 500 ms (26 ticks) is started with last argument 3.
        // The same timer class is built elsewhere in this class with 10 s at 200 ms (argument 0)
        // and 3 s at 100 ms (argument 1).
        if (isNetworkAvailable()) {
            splashTimer = new SplashCountdownTimer(SplashActivity.this, 13_000, 500, 3).start();
        } else {
            if (timeLeft > 10 ) {
                timeLeft = 10;
            }

            // Offline, no timer is started; the progress bar gives way to the logo and the percent
            // label carries the message.
            progressBar.setVisibility(View.GONE);
            logoImage.setVisibility(View.VISIBLE);

            percentText.setTextSize(18);
            percentText.setText("No Internet Connection");
        }

    }

    public static void prepareConsent(SplashActivity activity) {
        // The request parameters mark the user as not under the age of consent. The update runs
        // asynchronously and reports to the two listeners, so the canRequestAds check below reads
        // the consent state already stored on the device.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("TEST-DEVICE-HASHED-ID")
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        activity.consentInfo = UserMessagingPlatform.getConsentInformation(activity);
        activity.consentInfo.requestConsentInfoUpdate(
                activity,
                params,
                new ConsentInfoUpdateListener(activity),
                new ConsentInfoFailureListener(activity)
        );

        if (activity.consentInfo.canRequestAds()) {
            if (!activity.adRequested.getAndSet(true)) {
                MobileAds.initialize(activity, new AdMobInitListener());

                activity.app.adHelper.loadAds();
            }
        }
    }

    /**
     * Decides the splash's next step. A pending shouldFinish closes the screen, and no network
     * builds the asset list and moves on at once. Otherwise adProvider picks which ad to load and
     * which timer to start. The "admob" path needs consentInfo to have been set by prepareConsent.
     */
    public static void loadInterstitialOrNext(SplashActivity activity) {
        if (MyApplication.shouldFinish) {
            activity.finish();

            return;
        }

        if (!activity.isNetworkAvailable()) {
            activity.loadAssetList(activity.interstitialAd, false);
            activity.startNextScreen();
            return;
        }

        if (MyApplication.adProvider.equals("admob")) {
            if (activity.consentInfo.canRequestAds()) {
                System.out.println("CEKINITIAL 1");
                if (!activity.adRequested.getAndSet(true)) {
                    MobileAds.initialize(activity, new AdMobInitListener());

                    activity.app.adHelper.loadAds();
                }
            } else {
                System.out.println("CEKINITIAL 2");
            }


            AdRequest adRequest = new AdRequest
                    .Builder()
                    .build();

            // The interstitial result arrives in InterstitialLoadCallback, and the 10 s timer
            // ticking every 200 ms (50 ticks) starts alongside the load rather than after it.
            InterstitialAd.load(activity, MyApplication.adUnitInterstitial, adRequest, new InterstitialLoadCallback(activity, 1));

            activity.admobTimer = new SplashCountdownTimer(activity, 10000, 200, 0).start();
        } else if (MyApplication.adProvider.equals("unity")) {
            // With "unity", nothing happens here unless isMobileAdsEnabled is true. When it is,
            // the asset list is built with the current interstitialAd and a 3 s timer is started.
            if (MyApplication.isMobileAdsEnabled) {
                activity.loadAssetList(activity.interstitialAd, false);
                activity.startUnityTimer();
            }
        } else if (MyApplication.adProvider.equals("startapp")) {
            activity.startAppAd = new StartAppAd(activity);
            // StartApp's load result goes to AdManagerHolder with argument 2 while
            // SplashProgressTimer runs; onDestroy cancels that timer.
            activity.startAppAd.loadAd(new AdManagerHolder(activity, 2));

            activity.startAppTimer = new SplashProgressTimer(activity).start();
        }

    }

    public final void startNextScreen() {

        MyApplication.isSplashShowing = false;

        final AdManager adHelper = app.adHelper;

        // isSplashShowing is cleared first. SplashNavigationTimer then runs with the shared
        // AdManager after 800 ms online, or after only 24 ms offline.
        int timer = 800;

        if (!isNetworkAvailable()) {
            timer = 24;
        }

        new SplashNavigationTimer(SplashActivity.this, timer, adHelper).start();
    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Only checks that some active network is reported; isConnected() is not consulted, so a
        // reported network counts even when it is not connected.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return activeNetworkInfo != null;
    }



    /**
     * Fills MainActivity.assetItems from MyApplication.remoteConfigJson, which must be non-null
     * because only JSONException is caught. url_assets, url_thumbnails and asset_list are
     * required, and the backup URL keys override the defaults only when present.
     */
    public final void loadAssetList(InterstitialAd interstitialAd, boolean reload) {

        System.out.println("INTERS CEK");

        try {
            JSONObject jsonObject = MyApplication.remoteConfigJson;

            MyApplication.assetsUrl = jsonObject.getString("url_assets");
            MyApplication.thumbnailsUrl = jsonObject.getString("url_thumbnails");
            if (jsonObject.has("url_assets_backup")) {
                MyApplication.assetsBackupUrl = jsonObject.getString("url_assets_backup");
            }
            if (jsonObject.has("url_thumbnails_backup")) {
                MyApplication.thumbnailsBackupUrl = jsonObject.getString("url_thumbnails_backup");
            }
            MyApplication.assetList = jsonObject.getJSONArray("asset_list");

            for (int i = 0; i < MyApplication.assetList.length(); i++) {
                List<String> urlAssets = new ArrayList<>();

                JSONObject jo_inside = MyApplication.assetList.getJSONObject(i);
                String name = jo_inside.getString("name");
                String photo = jo_inside.getString("photo");
                // In each entry, name and photo are required, while photo_backup and locked are
                // optional. A missing required field throws JSONException, which ends the loop
                // with the earlier entries already added.
                String photoBackup = "";
                if (jo_inside.has("photo_backup")) {
                    photoBackup = jo_inside.getString("photo_backup");
                }
                boolean locked = false;
                if (jo_inside.has("locked")) {
                    locked = jo_inside.getBoolean("locked");
                }

                AssetItem item;
                // Under "startapp" each item carries the StartAppAd. Once discardStartAppAd is
                // true the field itself is nulled, so this item, every later item and later calls
                // all get null. Other providers attach the interstitialAd argument, which may be
                // null.
                if (MyApplication.adProvider.equals("startapp")) {
                    if (discardStartAppAd) {
                        startAppAd = null;
                    }

                    item = new AssetItem(name, photo, photoBackup, locked, startAppAd);
                } else if (MyApplication.adProvider.equals("admob")) {
                    item = new AssetItem(name, photo, photoBackup, locked, interstitialAd);
                } else {
                    item = new AssetItem(name, photo, photoBackup, locked, interstitialAd);
                }
                // Items are appended and the list is not cleared here, so a second call adds every
                // entry again.
                MainActivity.assetItems.add(item);
            }
        } catch (JSONException e) {
            Log.e(MainActivity.class.getName(), "Unable to parse JSON file.", e);
        }


    }

    public final void startUnityTimer() {
        // Runs 3 s at 100 ms ticks, which is 30 ticks, with last argument 1.
        new SplashCountdownTimer(SplashActivity.this, 3000, 100, 1).start();
    }

    /**
     * Converts an int to upper-case hex by repeated division by 16 and pads a single digit to two.
     * For 217 the remainders are 9 then 13, giving "D9", and 5 gives "05". Zero or any negative
     * value skips the loop and returns "00", and values of 256 or more give three or more digits.
     */
    public static String toHex(int decimal) {
        int check = 0;
        String myHexString = "";
        char[] hexNumbers = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        int conNum = decimal;

        while (conNum > 0){
            check = conNum%16;
            myHexString = hexNumbers[check] + myHexString;
            conNum = conNum/16;
        }

        if (myHexString.equals("")) {
            return "00";
        } else {
            if (myHexString.length() == 1) {
                myHexString = 0 + myHexString;
            }
        }

        return myHexString;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The logo animation and the splash's own timers stop with the activity.
        handler.removeCallbacks(splashRunnable);
        // Each timer exists only on the path that created it, hence the null checks.
        if (splashTimer != null) splashTimer.cancel();
        if (admobTimer != null) admobTimer.cancel();
        if (startAppTimer != null) startAppTimer.cancel();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Records this screen as the application's current activity.
        app.currentActivity = SplashActivity.this;
    }


    @Override
    public final void onPause() {
        super.onPause();

        // Set on every pause and not cleared in onResume.
        isPaused = true;
    }

    public static void startMainDelayed(SplashActivity activity, boolean isSplash) {
        // Starts a new MainScreenTimer immediately with the activity and the isSplash flag.
        new MainScreenTimer(activity, isSplash).start();
    }


}
