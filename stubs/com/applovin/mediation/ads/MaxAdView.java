package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import adstubs.StandIn;

/** Stand-in for AppLovin MAX's banner MaxAdView (stubs/): an empty view that reports its load. */
public final class MaxAdView extends FrameLayout {
    public final String adUnitId;
    public MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike AppLovin, this fetches nothing: it posts loaded, or a failure if failLoads was set at
     * the call.
     */
    public void loadAd() {
        boolean fail = StandIn.failLoads;
        StandIn.post(() -> {
            if (fail) listener.onAdLoadFailed(adUnitId, new MaxError(204, "No fill"));
            else listener.onAdLoaded(new MaxAd(adUnitId));
        });
    }
}
