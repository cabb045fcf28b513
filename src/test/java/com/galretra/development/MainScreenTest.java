/*
 * Checks the main screen after a full splash run against the sample config. The tests cover the
 * pattern grid and its tap into ImageViewer, the interstitial shown on a tap, banner placement and
 * retry, the exit dialog's app list and buttons, the reset dialog, and the review flow. Each test
 * starts from launchMain and uses idle and advance to let queued work and server fetches finish
 * before it asserts.
 */
package com.galretra.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AppInfo;
import app.ads.AppListAdapter;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Test;

import adstubs.StandIn;

public class MainScreenTest extends AppHarness {
    /**
     * The exit-dialog test installs this package and gives it a launcher entry, so its row counts
     * as installed.
     */
    static final String INSTALLED = "com.galretra.knittingstitches";

    @Test
    public void gridShowsThumbnailsAndATapOpensTheViewer() throws Exception {
        MainActivity main = launchMain();
        idle();
        // Waits until the server has received the request for 6.png, so the grid is bound before
        // its rows are read.
        assertTrue(advance(() -> server.requests.contains("/thumbnails/6.png"), 10_000));
        RecyclerView grid = main.findViewById(R.id.pattern_grid);
        // The third row must show its pattern's name. Tapping it must start ImageViewer with 2 as
        // the POSITION extra.
        assertEquals("Raglan sweater", ((TextView) grid.getChildAt(2).findViewById(R.id.pattern_name)).getText().toString());
        grid.getChildAt(2).performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getIntExtra("POSITION", -1));
    }

    @Test
    public void returnInterstitialShowsOnATapAndReloads() throws Exception {
        MainActivity main = launchMain();
        idle();
        assertTrue(AdManager.isUnityLoaded);
        // Opening a pattern while the Unity interstitial is loaded starts a show, and
        // showInProgress stays set until the looper runs the show's callbacks. After idle, nothing
        // is flagged as showing and the interstitial is loaded again.
        main.openPattern(0);
        assertTrue(AdManager.showInProgress);
        idle();
        assertFalse(AdManager.showInProgress || AdManager.isInterstitialShowing);
        assertTrue(AdManager.isUnityLoaded);
    }

    @Test
    public void bannerIsPlacedAndAFailedLoadIsRetried() throws Exception {
        MainActivity main = launchMain();
        idle();
        ViewGroup container = main.findViewById(R.id.banner_container);
        assertEquals(1, container.getChildCount());
        // The container holds one banner, and its height is 50 dp converted by dpToPx.
        assertEquals(main.dpToPx(50), container.getLayoutParams().height);
        container.removeAllViews();
        // With loads failing, retryBanner leaves the container empty. failLoads is cleared before
        // time moves on, so the delayed retry succeeds within four seconds.
        StandIn.failLoads = true;
        main.retryBanner();
        idle();
        StandIn.failLoads = false;
        assertEquals(0, container.getChildCount());
        advance(() -> container.getChildCount() == 1, 4_000);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void exitDialogListsTheOtherAppsAndItsButtonsAct() throws Exception {
        // The package must be installed, and must resolve for a launcher intent, before the main
        // screen exists. Only then does the exit dialog's list treat it as installed.
        PackageInfo installed = new PackageInfo();
        installed.packageName = INSTALLED;
        MyApplication app = app();
        shadowOf(app.getPackageManager()).installPackage(installed);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = INSTALLED;
        launcher.activityInfo.name = INSTALLED + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(INSTALLED), launcher);
        MainActivity main = launchMain();
        main.onBackPressed();
        idle();
        assertTrue(main.exitDialog.isShowing());
        RecyclerView apps = main.exitDialog.findViewById(R.id.apps_list);
        View first = apps.getChildAt(0), second = apps.getChildAt(1);
        // The first row is the installed app, so it offers Open and hides its price. The second is
        // not installed: it shows a title cut short with two dots and a price, and offers Buy.
        assertEquals("Open", ((Button) first.findViewById(R.id.app_button)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.app_price).getVisibility());
        assertEquals("Sewing Measurements Calculato..", ((TextView) second.findViewById(R.id.app_title)).getText().toString());
        assertEquals("$1.99", ((TextView) second.findViewById(R.id.app_price)).getText().toString());
        assertEquals("Buy", ((Button) second.findViewById(R.id.app_button)).getText().toString());

        // Open starts the installed package. Buy and Rate each start a market details view, the
        // first for the other app's package and the second for this app's own package.
        first.findViewById(R.id.app_button).performClick();
        assertEquals(INSTALLED, shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
        second.findViewById(R.id.app_button).performClick();
        assertEquals("market://details?id=com.galretra.sewingcalculator", shadowOf(main).getNextStartedActivity().getDataString());
        main.exitDialog.findViewById(R.id.rate_button).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());

        // Cancel only closes the dialog. Exit finishes the activity and empties both static lists,
        // so the next launch has to load them again.
        main.exitDialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(main.exitDialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        main.exitDialog.findViewById(R.id.exit_button).performClick();
        assertTrue(main.isFinishing());
        assertTrue(MainActivity.assetItems.isEmpty() && MainActivity.feedItems.isEmpty());
    }

    @Test
    public void ownEntryOnARecycledRowShowsNoOtherApp() throws Exception {
        MainActivity main = launchMain();
        main.onBackPressed();
        idle();
        RecyclerView apps = main.exitDialog.findViewById(R.id.apps_list);
        AppListAdapter adapter = (AppListAdapter) apps.getAdapter();
        // Binding position 1 and then 2 onto one holder puts the app's own package on a reused
        // row, which must be hidden. Binding 0 again must make the row visible, so visibility has
        // to be set on every bind and not just hidden once.
        AppInfo own = new AppInfo();
        own.packageName = main.getPackageName();
        adapter.items.add(own);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(apps, 0);
        adapter.onBindViewHolder(row, 1);
        adapter.onBindViewHolder(row, 2);
        assertEquals(View.GONE, row.itemView.getVisibility());
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.getVisibility());
    }

    @Test
    public void resetDialogClearsUnlockedPatternsAndFinishes() throws Exception {
        MainActivity main = launchMain();
        // commit writes synchronously, so the unlocked flag is stored before the reset is tried.
        storage.PreferenceStore.instance.preferences.edit().putBoolean("unlocked_3", true).commit();
        main.findViewById(R.id.reset_button).performClick();
        assertTrue(main.resetDialog.isShowing());
        main.resetDialog.findViewById(R.id.reset_cancel).performClick();
        assertFalse(main.resetDialog.isShowing() || main.isFinishing());
        main.findViewById(R.id.reset_button).performClick();
        // Cancel leaves the preference and the activity as they were. Confirm removes the unlocked
        // flag, finishes the activity and empties assetItems.
        main.resetDialog.findViewById(R.id.reset_confirm).performClick();
        assertTrue(main.isFinishing());
        assertFalse(ImageViewer.isUnlocked(3));
        assertTrue(MainActivity.assetItems.isEmpty());
    }

    @Test
    public void reviewFlowIsLaunchedOnlyWhenItsRequestSucceeds() throws Exception {
        MainActivity main = launchMain();
        idle();
        Activity[] launchedOn = {null};
        // Overriding launchReviewFlow records which activity the flow was launched on.
        // FakeReviewManager's request succeeds, so retryTask must launch the flow on main and
        // start no other activity.
        main.reviewManager = new FakeReviewManager(main) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                launchedOn[0] = activity;
                return super.launchReviewFlow(activity, reviewInfo);
            }
        };
        main.retryTask();
        idle();
        assertEquals(main, launchedOn[0]);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
