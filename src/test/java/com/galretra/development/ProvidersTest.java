/*
 * Runs the splash under each ad provider, then follows the consent, loads, shows and retries that
 * each provider goes through. launchWith creates the application first and only then sets
 * adProvider and isMobileAdsEnabled, so the splash launched next reads the test's choice.
 * reachMain drives the splash until it finishes and returns the main screen it started. Failures
 * are switched on through the UMP flags and StandIn.failLoads, and idleFor reaches delayed retries
 * by moving the looper clock.
 */
package com.galretra.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.ads.AdManager;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.time.Duration;

import org.junit.Test;

import adstubs.StandIn;

public class ProvidersTest extends AppHarness {
    SplashActivity launchWith(String provider, boolean mobileAds) {
        app();
        MyApplication.adProvider = provider;
        MyApplication.isMobileAdsEnabled = mobileAds;
        return launch();
    }

    MainActivity reachMain(SplashActivity splash) throws Exception {
        // The splash gets up to 40 s of driven time to finish. idle then runs the main screen's
        // queued start-up work.
        assertTrue(advance(splash::isFinishing, 40_000));
        MainActivity main = (MainActivity) follow(splash);
        idle();
        return main;
    }

    static void idleFor(long millis) {
        // Unlike idle, this moves the looper clock forward by millis and runs everything that
        // becomes due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void admobAsksConsentThenShowsTheAppOpenAdWhoseDismissalOpensMain() throws Exception {
        SplashActivity splash = launchWith("admob", false);
        MainActivity main = reachMain(splash);
        assertNotNull(main);
        // A successful admob run ends with consent OBTAINED and the form kept. One app-open ad is
        // loaded and shown exactly once, and after its dismissal nothing is flagged as showing.
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, UserMessagingPlatform.status);
        assertNotNull(splash.consentForm);
        assertNotNull(splash.interstitialAd);
        assertEquals(1, AdManager.loadState);
        assertEquals(1, AdManager.adShowCount);
        assertFalse(AdManager.isAdShowing);
        assertTrue(SplashActivity.isInterstitialReady);
        assertTrue(MyApplication.adHelper.isAdAvailable());
    }

    @Test
    public void appOpenAdIsAvailableOnlyWhileFresh() throws Exception {
        reachMain(launchWith("admob", false));
        AdManager manager = MyApplication.adHelper;
        // An ad loaded 60 000 ms inside MAX_AD_AGE_MILLIS is still available, one 1 ms past that
        // age is not, and a fresh load time with no ad held is not available either.
        manager.loadTime = System.currentTimeMillis() - AdManager.MAX_AD_AGE_MILLIS + 60_000;
        assertTrue(manager.isAdAvailable());
        manager.loadTime = System.currentTimeMillis() - AdManager.MAX_AD_AGE_MILLIS - 1;
        assertFalse(manager.isAdAvailable());
        manager.appOpenAd = null;
        manager.loadTime = System.currentTimeMillis();
        assertFalse(manager.isAdAvailable());
    }

    @Test
    public void appOpenAdThatDoesNotShowOffersTheButtonToMain() throws Exception {
        SplashActivity splash = launchWith("admob", false);
        // Once the splash text reaches 97, isAdShowing is forced true so the app-open ad never
        // reports its end. Within nine seconds the splash shows its message and the button, with
        // loadState back at 0.
        assertTrue(advance(() -> splash.timeLeft >= 97, 40_000));
        AdManager.isAdShowing = true;
        advance(() -> splash.retryButton.getVisibility() == View.VISIBLE, 9_000);
        assertEquals(View.VISIBLE, splash.messageText.getVisibility());
        assertEquals(0, AdManager.loadState);
        // The button finishes the splash and starts MainActivity directly.
        splash.retryButton.performClick();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consentUpdateFailureGoesOnWithoutRequestingAds() throws Exception {
        // If the consent update fails, the run still reaches main, but the status stays UNKNOWN
        // and no app-open ad is loaded or shown.
        UserMessagingPlatform.failUpdate = true;
        assertNotNull(reachMain(launchWith("admob", false)));
        assertEquals(ConsentInformation.ConsentStatus.UNKNOWN, UserMessagingPlatform.status);
        assertNull(MyApplication.adHelper.appOpenAd);
        assertEquals(0, AdManager.adShowCount);
    }

    @Test
    public void consentFormLoadFailureGoesOnWithoutShowingIt() throws Exception {
        // If only the form fails to load, the status stays at the REQUIRED value the update gave
        // it. No form is kept and no app-open ad is loaded.
        UserMessagingPlatform.failFormLoad = true;
        SplashActivity splash = launchWith("admob", false);
        assertNotNull(reachMain(splash));
        assertNull(splash.consentForm);
        assertEquals(ConsentInformation.ConsentStatus.REQUIRED, UserMessagingPlatform.status);
        assertNull(MyApplication.adHelper.appOpenAd);
    }

    @Test
    public void startAppLoadsOnTheSplashAndItsInterstitialShowsAndReloads() throws Exception {
        SplashActivity splash = launchWith("startapp", false);
        MainActivity main = reachMain(splash);
        assertTrue(splash.isStartAppLoaded);
        assertEquals("YOUR_STARTAPP_APP_ID", StartAppSDK.appId);
        assertFalse(StartAppSDK.testAdsEnabled);
        AdManager manager = MyApplication.adHelper;
        assertTrue(manager.startAppAd.isReady());
        // The show itself succeeds, but the reload after it fails, so the ad is not ready. Once
        // failLoads is cleared, 5 000 ms of looper time bring the delayed reload and the ad is
        // ready again.
        StandIn.failLoads = true;
        manager.showAdIfAvailable(() -> { });
        idle();
        StandIn.failLoads = false;
        assertEquals(1, AdManager.adShowCount);
        assertFalse(AdManager.isAdShowing || AdManager.isInterstitialShowing);
        assertFalse(manager.startAppAd.isReady());
        idleFor(5_000);
        idle();
        assertTrue(manager.startAppAd.isReady());
        assertNotNull(main);
    }

    @Test
    public void appLovinShowsItsConsentDialogThenMainWithBannerAndInterstitial() throws Exception {
        // With the consent dialog applying, the run must still reach main. The SDK must end up
        // with the max mediation provider, and the user must be marked age restricted.
        AppLovinSdk.consentDialogState = AppLovinSdkConfiguration.ConsentDialogState.APPLIES;
        MainActivity main = reachMain(launchWith("applovin", false));
        assertEquals("max", AppLovinSdk.getInstance(main).mediationProvider);
        assertTrue(AppLovinPrivacySettings.ageRestrictedUser);
        assertTrue(main.maxBannerLoaded);
        AdManager manager = MyApplication.adHelper;
        assertTrue(manager.maxInterstitialAd.isReady());
        manager.showAdIfAvailable(() -> { });
        idle();
        assertEquals(1, AdManager.adShowCount);
        assertFalse(AdManager.isAdShowing);
        assertTrue(manager.maxInterstitialAd.isReady());

        // A failed banner load is retried after a delay between 4 900 ms and 5 100 ms. The banner
        // is not loaded after 4 900 ms and is loaded after 200 ms more.
        main.maxBannerLoaded = false;
        StandIn.failLoads = true;
        main.maxAdView.loadAd();
        idle();
        StandIn.failLoads = false;
        idleFor(4_900);
        assertFalse(main.maxBannerLoaded);
        idleFor(200);
        assertTrue(main.maxBannerLoaded);
    }

    @Test
    public void maxInterstitialRetriesWithADoublingBackoff() throws Exception {
        reachMain(launchWith("applovin", false));
        AdManager manager = MyApplication.adHelper;
        // Each failure raises retryAttempt and schedules MaxReloadRunnable 2^retryAttempt seconds
        // later. Traced through: after failure 1 the retry comes at 2 000 ms and fails again,
        // giving 2. The next retry comes 4 000 ms later and succeeds, so retryAttempt goes back to
        // 0.
        StandIn.failLoads = true;
        manager.loadAds();
        idle();
        assertEquals(1, manager.retryAttempt);
        idleFor(1_900);
        assertEquals(1, manager.retryAttempt);
        idleFor(100);
        assertEquals(2, manager.retryAttempt);
        idleFor(3_900);
        assertEquals(2, manager.retryAttempt);
        StandIn.failLoads = false;
        idleFor(100);
        assertEquals(0, manager.retryAttempt);
        assertTrue(manager.maxInterstitialAd.isReady());
    }

    @Test
    public void unityWithMobileAdsAsksConsentFirst() throws Exception {
        // With mobile ads on alongside Unity, consent is still asked and obtained, and the feed
        // holds six items.
        assertNotNull(reachMain(launchWith("unity", true)));
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, UserMessagingPlatform.status);
        assertTrue(MainActivity.feedItems.size() == 6);
    }

    /**
     * Opens position 2, which must show the reward dialog. Watching the ad must load the image,
     * make isUnlocked(3) true and close the dialog, all within 10 s of driven time.
     */
    ImageViewer openLocked(String provider) throws Exception {
        MainActivity main = reachMain(launchWith(provider, false));
        main.openPattern(2);
        ImageViewer viewer = (ImageViewer) follow(main);
        idle();
        assertTrue(viewer.rewardDialog.isShowing());
        viewer.rewardDialog.findViewById(R.id.reward_watch).performClick();
        assertTrue(advance(() -> viewer.imageLoaded, 10_000));
        assertTrue(ImageViewer.isUnlocked(3));
        assertFalse(viewer.rewardDialog.isShowing());
        return viewer;
    }

    @Test
    public void admobRewardedAdUnlocksThePatternAndTheNextIsLoaded() throws Exception {
        ImageViewer viewer = openLocked("admob");
        // After the reward, the next rewarded ad is already held and the retry count is back at 0.
        assertNotNull(viewer.rewardedAd);
        assertEquals(0, viewer.rewardedRetryCount);
    }

    @Test
    public void startAppRewardedVideoUnlocksThePatternAndTheNextIsLoaded() throws Exception {
        ImageViewer viewer = openLocked("startapp");
        // For StartApp, the progress dialog is closed and the next rewarded video is loaded and
        // ready.
        assertFalse(viewer.progressDialog.isShowing());
        assertTrue(viewer.startAppRewardLoaded && viewer.startAppAd.isReady());
    }
}
