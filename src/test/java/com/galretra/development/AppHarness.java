/*
 * Gives each test a fresh app run served from its own copy of the sample config. serveSampleConfig
 * puts back every static flag and list, copies start/config into a per-test temporary folder and
 * starts a ConfigServer on it, and stopServer closes that server after the test. A test may change
 * served files with write, then reach the splash with launch or the main screen with launchMain.
 * advance and idle drive the queued and delayed work in between.
 */
package com.galretra.development;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.ads.AdManager;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.unity3d.ads.UnityAds;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import adstubs.StandIn;
import start.AppStart;
import start.ConfigServer;

/**
 * Runs the app from the start, as AppStart does, on a copy of start/config that a test may change;
 * the application is created when a test first asks for it. Statics outlive a test, so they are
 * reset first.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1000dp")
public abstract class AppHarness {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    public Path folder;
    public ConfigServer server;

    @Before
    public void serveSampleConfig() throws IOException {
        MyApplication.isInitialized = MyApplication.shouldFinish = MyApplication.isAdsDisabled = false;
        MyApplication.configArray = null;
        MainActivity.assetItems.clear();
        MainActivity.feedItems.clear();
        AdManager.isUnityLoaded = AdManager.unityInterstitialLoaded = AdManager.isAdShowing = AdManager.showInProgress = false;
        AdManager.loadState = AdManager.adShowCount = 0;
        SplashActivity.isAdShown = SplashActivity.isRewardGranted = SplashActivity.isInterstitialReady = false;
        // Consent begins UNKNOWN with the region requiring it, so an admob run asks for consent
        // unless a test sets failUpdate or failFormLoad. The AppLovin consent dialog does not
        // apply unless a test turns it on.
        StandIn.failLoads = UserMessagingPlatform.failUpdate = UserMessagingPlatform.failFormLoad = false;
        UserMessagingPlatform.status = ConsentInformation.ConsentStatus.UNKNOWN;
        UserMessagingPlatform.regionStatus = ConsentInformation.ConsentStatus.REQUIRED;
        AppLovinSdk.consentDialogState = AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY;
        UnityAds.loaded.clear();
        // The copy sits under the TemporaryFolder rule, so one test's write calls change only its
        // own files, and the rule deletes them when the test ends.
        folder = temp.newFolder("config").toPath();
        Path sample = Paths.get("start/config");
        // The stream from Files.walk must be closed, hence try-with-resources. Walk lists each
        // directory before its entries, so every subdirectory is created before any file is copied
        // into it. The root itself resolves to the empty target folder, and REPLACE_EXISTING lets
        // it be copied over.
        try (Stream<Path> files = Files.walk(sample)) {
            // The cast turns the stream's iterator into an Iterable so that Files.copy can throw
            // its checked IOException straight out of the loop, which a forEach lambda would not
            // allow.
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, folder.resolve(sample.relativize(file).toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // The server is set up before the application exists, because lazy loading creates the
        // application only on the first app() call.
        server = new ConfigServer(folder);
        server.pointSettingsHere();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Overwrites or adds one served file, with name resolved against the root of this test's copy.
     */
    public void write(String name, String content) throws IOException {
        Files.writeString(folder.resolve(name), content);
    }

    /** Creates MyApplication, as the first launch of the process does. */
    public MyApplication app() {
        // With LazyApplication on, the first call creates the application and runs its onCreate,
        // and later calls return that same instance.
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    public SplashActivity launch() {
        app();
        // app() runs first so the application exists before the activity. setup then takes the
        // splash through create, start, resume and visible.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    public static boolean advance(BooleanSupplier done, long maxMillis) throws InterruptedException {
        // Passes AppStart.advance a per-step action that does nothing, and returns whether done
        // became true within maxMillis.
        return AppStart.advance(done, maxMillis, () -> { });
    }

    public static void idle() {
        // Runs only the main-looper tasks that are already due, without moving the looper clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the splash and follows it to the main screen. */
    public MainActivity launchMain() throws InterruptedException {
        SplashActivity splash = launch();
        // The result of advance is not checked here, and follow then returns whatever activity the
        // splash last started.
        advance(splash::isFinishing, 30_000);
        return (MainActivity) AppStart.follow(splash);
    }

    public static Activity follow(Activity from) {
        return AppStart.follow(from);
    }
}
