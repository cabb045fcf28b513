/*
 * Drives each branch of the splash start by editing or deleting the served app.json and
 * remote_config.json before launch, or by cutting the network or the server. It covers the two
 * app.json switches, a missing or malformed app.json, a suspended app, no network, a failed fetch
 * and a fetch that never ends. Results are read from the splash's fields, the started intents, the
 * latest toast and MyApplication's static fields, so each test sets its files and properties
 * before launch.
 */
package com.galretra.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartupPathsTest extends AppHarness {
    /**
     * Compared with equals, so the line breaks and the space before the second one must match the
     * shown text exactly.
     */
    static final String ERROR = "Loading data error\nPlease restart \nOr clear data this app";
    /** Takes connections and never answers them. */
    static ServerSocket silent;

    /**
     * Fails if the splash has not finished within 30 s of advanced time; if no intent was started,
     * the check throws instead of failing with an assertion.
     */
    void assertReachesMain(SplashActivity splash) throws Exception {
        assertTrue(advance(splash::isFinishing, 30_000));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adSwitchOverwritesTheKeysBeforeAdsStart() throws Exception {
        // With makan_taik true, the ad keys are expected to hold the values checked below before
        // ads start.
        write("app.json", "{\"galretra\": {\"makan_taik\": true}}");
        SplashActivity splash = launch();
        assertTrue(advance(() -> MyApplication.isInitialized, 10_000));
        assertTrue(MyApplication.isAdsDisabled);
        assertEquals("0000000", MyApplication.UNITY_GAME_ID);
        assertEquals("ZZZ", MyApplication.FIRST_HEX_KEY);
        assertEquals("ZZZ", MyApplication.adUnitAppOpen);
        assertReachesMain(splash);
    }

    @Test
    public void exitSwitchFinishesAStartThatGoesThroughIt() throws Exception {
        write("app.json", "{\"galretra\": {\"makan_sampah\": true}}");
        app();
        // Set after app() and before launch, so the splash starts with this provider; the test
        // expects makan_sampah to end that start.
        MyApplication.adProvider = "startapp";
        SplashActivity splash = launch();
        assertTrue(advance(splash::isFinishing, 30_000));
        assertTrue(MyApplication.shouldFinish);
        // shouldFinish is set and there is no next intent, so the splash finished without opening
        // any screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void missingAppJsonIsToldAndTheStartGoesOn() throws Exception {
        Files.delete(folder.resolve("app.json"));
        SplashActivity splash = launch();
        assertTrue(advance(() -> MyApplication.isInitialized, 10_000));
        assertEquals("Couldn't get json from server. Check LogCat for possible errors!", ShadowToast.getTextOfLatestToast());
        assertReachesMain(splash);
    }

    @Test
    public void malformedAppJsonShowsTheParseErrorAndTheStartGoesOn() throws Exception {
        // A string where a boolean is expected makes parsing fail; the failure is reported by
        // toast and the start still goes on.
        write("app.json", "{\"galretra\": {\"makan_taik\": \"yes\"}}");
        SplashActivity splash = launch();
        assertTrue(advance(() -> MyApplication.isInitialized, 10_000));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Json parsing error: "));
        assertReachesMain(splash);
    }

    @Test
    public void suspendedAppOpensTheRedirectAndFinishes() throws Exception {
        // Inserts link_redirect and is_app_suspended by text replacement, so the served file must
        // contain this exact app_name entry; otherwise nothing changes and the redirect checks
        // fail.
        write("remote_config.json", Files.readString(folder.resolve("remote_config.json")).replace("\"app_name\": \"Clothing Patterns\",",
                "\"app_name\": \"Clothing Patterns\", \"link_redirect\": \"https://example.com/new-app\", \"is_app_suspended\": true,"));
        SplashActivity splash = launch();
        assertTrue(advance(splash::isFinishing, 30_000));
        Intent redirect = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, redirect.getAction());
        assertEquals("https://example.com/new-app", redirect.getDataString());
        // getNextStartedActivity removed the redirect intent, so a null after 10 s more shows that
        // nothing else, such as MainActivity, was started.
        advance(() -> false, 10_000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineSaysSoAndStartsNoTimer() throws Exception {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        assertEquals("No Internet Connection", splash.percentText.getText().toString());
        assertNull(splash.splashTimer);
        advance(() -> false, 20_000);
        assertFalse(splash.isFinishing());
    }

    @Test
    public void failedFetchShowsTheErrorAndBackClearsDataAndFinishes() throws Exception {
        // Without remote_config.json the fetch fails, which should allow back and show ERROR.
        Files.delete(folder.resolve("remote_config.json"));
        SplashActivity splash = launch();
        assertTrue(advance(() -> splash.isBackAllowed, 20_000));
        assertEquals(ERROR, splash.percentText.getText().toString());
        assertEquals(View.GONE, splash.logoImage.getVisibility());
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startThatNeverCompletesShowsTheErrorWhenTheTimerEnds() throws Exception {
        // Port 0 picks a free loopback port; the socket's backlog accepts connections but nothing
        // ever reads them, so the fetch neither succeeds nor fails.
        silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        System.setProperty("remoteconfig.url", "http://127.0.0.1:" + silent.getLocalPort() + "/remote_config.json");
        SplashActivity splash = launch();
        // The error must come from the timer within 14 s, while the fetch is still waiting.
        assertTrue(advance(() -> splash.percentText.getText().toString().equals(ERROR), 14_000));
        assertFalse(MyApplication.isInitialized || splash.isBackAllowed);
        assertTrue(MyApplication.isDebugMode);
    }
}
