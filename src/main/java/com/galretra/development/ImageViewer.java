/*
 * Displays the pattern at the POSITION extra, looked up in MainActivity.feedItems, and gates
 * locked patterns behind a rewarded ad. onCreate either calls loadImage directly, or shows the
 * reward dialog and starts a load for the configured provider. The provider's reward listener
 * later calls unlockImage, which stores the flag, closes the dialog and calls loadImage.
 * rewardedAd, unityRewardLoaded and startAppRewardLoaded are shared with listener classes that
 * clear them and load again after a show.
 */
package com.galretra.development;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.ImageLoadCallback;
import app.ads.RewardClickListener;
import app.ads.RewardedLoadCallback;
import app.ads.UnityLoadListener;
import app.ads.UnityShowListener;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import core.AssetItem;
import storage.PreferenceStore;

/**
 * Shows one pattern, zoomable. A locked pattern that is not unlocked yet asks for a rewarded video
 * first; the unlock is kept in the preferences.
 */
public class ImageViewer extends AppCompatActivity {
    public AssetItem item;
    public String imageTitle;
    public ProgressBar loadingView;
    public ZoomableImageView imageView;
    public boolean imageLoaded;
    public Dialog rewardDialog;
    public ProgressDialog progressDialog;
    public RewardedAd rewardedAd;
    public int rewardedRetryCount;
    public boolean unityRewardLoaded;
    public StartAppAd startAppAd;
    public boolean startAppRewardLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        loadingView = findViewById(R.id.loading_view);
        imageView = findViewById(R.id.image_view);

        // A missing POSITION extra falls back to 0, the first pattern.
        int position = getIntent().getIntExtra("POSITION", 0);
        item = (AssetItem) MainActivity.feedItems.get(position);
        // Titles count from 1, so position 0 gives "Image 1".
        imageTitle = "Image " + (position + 1);
        ((TextView) findViewById(R.id.image_title)).setText(item.name);

        if (MyApplication.adProvider.equals("unity")) {
            // Under Unity the return interstitial is requested on every open, whether the pattern
            // is locked or not.
            UnityAds.load("Interstitial_Return", new UnityLoadListener(this));
        }
        // Unlock keys use position + 1: the pattern at position 4 is stored and checked as
        // unlocked_5.
        if (item.locked && !isUnlocked(position + 1)) {
            loadingView.setVisibility(View.GONE);
            rewardDialog = new Dialog(this);
            rewardDialog.setContentView(R.layout.dialog_reward);
            // The three dialog buttons share RewardClickListener and are told apart by modes 0, 1
            // and 2.
            rewardDialog.findViewById(R.id.reward_close_icon).setOnClickListener(new RewardClickListener(this, 0));
            rewardDialog.findViewById(R.id.reward_close).setOnClickListener(new RewardClickListener(this, 1));
            rewardDialog.findViewById(R.id.reward_watch).setOnClickListener(new RewardClickListener(this, 2));
            rewardDialog.show();
            // Only the configured provider's rewarded ad is loaded; with any other provider no
            // rewarded load starts here.
            if (MyApplication.adProvider.equals("admob")) {
                loadRewardedAd(MyApplication.adUnitRewarded);
            } else if (MyApplication.adProvider.equals("unity")) {
                loadUnityReward();
            } else if (MyApplication.adProvider.equals("startapp")) {
                loadStartAppReward();
            }
        } else {
            loadImage();
        }
    }

    public static boolean isUnlocked(int imageId) {
        // A missing key reads as false, so every locked pattern stays locked until a reward stores
        // its key.
        return PreferenceStore.instance.preferences.getBoolean("unlocked_" + imageId, false);
    }

    /** Called when a rewarded video is earned: image imageId stays unlocked and is shown. */
    public final void unlockImage(int imageId) {
        // apply writes in the background, so the unlock persists without blocking the UI thread.
        PreferenceStore.instance.preferences.edit().putBoolean("unlocked_" + imageId, true).apply();
        // rewardDialog is created only in onCreate's locked branch, so this call relies on that
        // branch having run.
        rewardDialog.dismiss();
        loadImage();
    }

    /** Loads the pattern, from the backup URL when the first fails; ImageLoadCallback shows it. */
    public final void loadImage() {
        // The spinner is made visible here; loadImage itself never hides it.
        loadingView.setVisibility(View.VISIBLE);
        // The first request carries listener mode 0, and the backup request, run only when the
        // first fails, carries mode 1.
        Glide.with(this).asBitmap().load(MyApplication.assetsUrl + item.photo)
                .listener(new ImageLoadCallback(this, 0))
                .error(Glide.with(this).asBitmap().load(MyApplication.assetsBackupUrl + item.photoBackup)
                        .listener(new ImageLoadCallback(this, 1)))
                .into(imageView);
    }

    public final void loadRewardedAd(String adUnitId) {
        // Passes this activity with mode 1 to RewardedLoadCallback, while RewardedAdManager uses
        // the same callback class with mode 0.
        RewardedAd.load(this, adUnitId, new AdRequest.Builder().build(), new RewardedLoadCallback(this, 1));
    }

    public final void loadUnityReward() {
        // Only the flag records the result, and a failed load is not retried here;
        // RewardShowListener calls this method again after each show.
        UnityAds.load("Reward_Video", new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                unityRewardLoaded = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                unityRewardLoaded = false;
            }
        });
    }

    public final void loadStartAppReward() {
        // A fresh StartAppAd replaces the previous one on every call, including the reload that
        // FailureAndDisplayListener triggers after a video is hidden.
        startAppAd = new StartAppAd(this);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                startAppRewardLoaded = true;
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                startAppRewardLoaded = false;
            }
        });
    }

    /** Going back shows the return interstitial when one is loaded. */
    @Override
    public void onBackPressed() {
        // Under Unity the interstitial is shown directly; every other provider goes through the
        // shared AdManager with an empty dismiss listener.
        if (MyApplication.adProvider.equals("unity")) {
            if (AdManager.unityInterstitialLoaded && !AdManager.showInProgress) {
                // The loaded flag is cleared and showInProgress is set before show, so a second
                // press cannot start another show while one is running.
                AdManager.unityInterstitialLoaded = false;
                AdManager.showInProgress = true;
                UnityAds.show(this, "Interstitial_Return", new UnityAdsShowOptions(), new UnityShowListener(this));
            }
        } else {
            MyApplication.adHelper.showAdIfAvailable(() -> { });
        }
        // super runs right after the show is started, so the activity closes without waiting for
        // the ad to finish.
        super.onBackPressed();
    }
}
