package com.google.android.gms.ads;

import adstubs.StandIn;

/** Stand-in for Google Mobile Ads' AdLoadCallback (stubs/). */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Reports the load of ad, or a no-fill failure while StandIn.failLoads is set. */
    public static <AdT> void load(AdT ad, AdLoadCallback<AdT> callback) {
        boolean fail = StandIn.failLoads;
        StandIn.post(() -> {
            if (fail) callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            else callback.onAdLoaded(ad);
        });
    }
}
