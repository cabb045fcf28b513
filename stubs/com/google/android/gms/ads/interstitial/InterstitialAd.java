package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

/** Stand-in for Google Mobile Ads' InterstitialAd (stubs/): load loads, show shows. */
public final class InterstitialAd extends FullScreenAd {
    InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdLoadCallback.load(new InterstitialAd(adUnitId), callback);
    }

    /**
     * Draws nothing, unlike the real ad; only the showed and dismissed callbacks are posted.
     */
    public void show(Activity activity) {
        present(null);
    }
}
