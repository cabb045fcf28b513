package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adstubs.StandIn;

/** Stand-in for Google Mobile Ads' banner AdView (stubs/): an empty view that reports its load. */
public final class AdView extends FrameLayout {
    public String adUnitId;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The real AdView needs an ad size set before loading; this one fetches nothing and needs
     * none.
     */
    public void loadAd(AdRequest request) {
        boolean fail = StandIn.failLoads;
        StandIn.post(() -> {
            if (fail) adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            else adListener.onAdLoaded();
        });
    }
}
