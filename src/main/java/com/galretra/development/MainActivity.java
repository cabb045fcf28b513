/*
 * Builds the main screen from static data that the splash loaded. onCreate copies assetItems into
 * feedItems, which PatternAdapter and ImageViewer read by position. It then sets up the two-column
 * grid, the exit and reset dialogs and the configured provider's banner, and starts the review
 * request. Each dialog button gets a DialogClickListener holding this activity and its own mode.
 * handleExit and handleReset act on the static list and on the preferences, which outlive this
 * activity.
 */
package com.galretra.development;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Surface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AdViewListener;
import app.ads.AppInfo;
import app.ads.AppListAdapter;
import app.ads.BannerViewListener;
import app.ads.DialogClickListener;
import app.ads.MainUnityShowListener;
import app.ads.MaxBannerListener;
import app.ads.NativeAdViewTypeResolver;
import app.ads.PatternAdapter;
import app.ads.ReviewCompleteListener;
import app.ads.MainUnityLoadListener;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import core.AssetItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The main screen: the grid of patterns, the provider's banner, and the exit and reset dialogs.
 */
public class MainActivity extends AppCompatActivity {
    /** The patterns SplashActivity.loadAssetList read from the remote config. */
    public static ArrayList<AssetItem> assetItems = new ArrayList<>();
    /** What the grid lists. */
    public static ArrayList feedItems = new ArrayList();
    public static ArrayList cachedItems = new ArrayList();

    public Dialog exitDialog, resetDialog;
    public LinearLayout adLayout;
    public FrameLayout bannerContainer;
    public MaxAdView maxAdView;
    public boolean maxBannerLoaded;
    public ReviewManager reviewManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The orientation the display had at splash time is kept.
        int rotation = getIntent().getIntExtra("ROTATION", Surface.ROTATION_0);
        // A rotation of 90 or 270 locks the screen to landscape; 0, 180 or a missing extra locks
        // it to portrait.
        setRequestedOrientation(rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Clearing, then refilling, on each create keeps feedItems equal to assetItems, so grid
        // positions match the viewer's lookup.
        feedItems.clear();
        feedItems.addAll(assetItems);
        RecyclerView grid = findViewById(R.id.pattern_grid);
        // The grid has two columns, and NativeAdViewTypeResolver decides how many columns each
        // cell spans.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new NativeAdViewTypeResolver());
        grid.setLayoutManager(layoutManager);
        grid.setAdapter(new PatternAdapter(this));

        adLayout = findViewById(R.id.ad_layout);
        bannerContainer = findViewById(R.id.banner_container);
        // The exit dialog is built once so onBackPressed only has to show it; its app list is
        // fixed at this point.
        exitDialog = createExitDialog();
        resetDialog = new Dialog(this);
        resetDialog.setContentView(R.layout.dialog_reset);
        // Modes 3 and 4 identify the reset buttons; the exit dialog's buttons use 0, 1 and 2.
        resetDialog.findViewById(R.id.reset_cancel).setOnClickListener(new DialogClickListener(this, 3));
        resetDialog.findViewById(R.id.reset_confirm).setOnClickListener(new DialogClickListener(this, 4));
        findViewById(R.id.reset_button).setOnClickListener(view -> resetDialog.show());

        // Each provider has its own banner path; with startapp no banner is set up here.
        if (MyApplication.adProvider.equals("unity")) {
            retryBanner();
            // Loading the return interstitial now lets openPattern show it, since
            // MainUnityLoadListener sets AdManager.isUnityLoaded.
            UnityAds.load("Interstitial_Return", new MainUnityLoadListener(this));
        } else if (MyApplication.adProvider.equals("admob")) {
            retryAdView();
        } else if (MyApplication.adProvider.equals("applovin")) {
            maxAdView = new MaxAdView(MyApplication.SECOND_HEX_KEY, this);
            maxAdView.setListener(new MaxBannerListener(this));
            bannerContainer.addView(maxAdView);
            // The MAX banner is attached to the container before its load starts.
            maxAdView.loadAd();
        }
        // The AdMob app-open ad is loaded on the splash; the StartApp and MAX interstitials here.
        if (MyApplication.adProvider.equals("startapp") || MyApplication.adProvider.equals("applovin")) {
            MyApplication.adHelper.loadAds();
        }

        reviewManager = ReviewManagerFactory.create(this);
        // The review request runs on every create.
        retryTask();
    }

    public final Dialog createExitDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        AppListAdapter adapter = new AppListAdapter();
        // readApps runs only when the dialog is built, so the list does not follow later config
        // changes.
        adapter.items = readApps();
        adapter.context = this;
        adapter.imageBaseUrl = MyApplication.appsBaseUrl;
        adapter.packageManager = getPackageManager();
        RecyclerView apps = dialog.findViewById(R.id.apps_list);
        apps.setLayoutManager(new LinearLayoutManager(this));
        apps.setAdapter(adapter);
        dialog.findViewById(R.id.rate_button).setOnClickListener(new DialogClickListener(this, 0));
        dialog.findViewById(R.id.cancel_button).setOnClickListener(new DialogClickListener(this, 1));
        dialog.findViewById(R.id.exit_button).setOnClickListener(new DialogClickListener(this, 2));
        return dialog;
    }

    /** The developer's other apps, from the remote config's data_apps. */
    public static List<AppInfo> readApps() {
        List<AppInfo> apps = new ArrayList<>();
        // A null configArray gives an empty list, because the null check comes first in every loop
        // test.
        for (int i = 0; MyApplication.configArray != null && i < MyApplication.configArray.length(); i++) {
            JSONObject app = MyApplication.configArray.optJSONObject(i);
            AppInfo info = new AppInfo();
            // opt getters return defaults for missing keys, with a rating of 0, so an incomplete
            // entry still becomes a row instead of throwing.
            info.title = app.optString("title");
            info.iconUrl = app.optString("icon");
            info.packageName = app.optString("package");
            info.type = app.optString("type");
            info.price = app.optString("price");
            info.rating = app.optDouble("rating", 0);
            apps.add(info);
        }
        return apps;
    }

    /** Opens pattern position in the viewer, after the return interstitial when Unity has one. */
    public final void openPattern(int position) {
        // showInProgress is checked so that an interstitial already on screen is not shown again,
        // and both flags change before show is called.
        if (MyApplication.adProvider.equals("unity") && AdManager.isUnityLoaded && !AdManager.showInProgress) {
            AdManager.isUnityLoaded = false;
            AdManager.showInProgress = true;
            UnityAds.show(this, "Interstitial_Return", new UnityAdsShowOptions(), new MainUnityShowListener(this));
        }
        // The viewer starts at once, whether or not an ad was shown, and looks up the position in
        // feedItems.
        startActivity(new Intent(this, ImageViewer.class).putExtra("POSITION", position));
    }

    @Override
    public void onBackPressed() {
        // Back only opens the exit dialog; super is not called, so the activity stays open.
        exitDialog.show();
    }

    public final int dpToPx(int dp) {
        // dp is multiplied by density and rounded: 50 dp at density 2.75 gives 137.5, which rounds
        // to 138.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** Loads the Unity banner into the banner container. */
    public final void retryBanner() {
        // Each call builds a new BannerView, so calling it again starts a fresh load.
        BannerView bannerView = new BannerView(this, "Banner_Android", new UnityBannerSize(320, 50));
        bannerView.setListener(new BannerViewListener(this, bannerContainer));
        bannerView.load();
    }

    /** Loads the AdMob banner into the banner container. */
    public final void retryAdView() {
        AdView adView = new AdView(this);
        adView.setAdUnitId(MyApplication.adUnitBanner);
        adView.setAdListener(new AdViewListener(this, 0));
        // The old views are removed first, so a retry leaves a single banner in the container.
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Requests the in-app review flow, which ReviewCompleteListener launches. */
    public final void retryTask() {
        // requestReviewFlow is asynchronous; ReviewCompleteListener, in mode 0, receives its
        // result.
        reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(this, 0));
    }

    /** Exit: the pattern list is read anew on the next launch in this process. */
    public static void handleExit(MainActivity activity) {
        // feedItems keeps its entries until the next onCreate refills it from the now-empty
        // assetItems.
        assetItems.clear();
    }

    /** Reset: as exit, and the unlocked patterns are forgotten. */
    public static void handleReset(MainActivity activity) {
        handleExit(activity);
        // clear removes every stored key, not only the unlocked_ ones.
        storage.PreferenceStore.instance.preferences.edit().clear().apply();
    }
}
