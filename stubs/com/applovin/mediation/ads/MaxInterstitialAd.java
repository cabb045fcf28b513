package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import adstubs.StandIn;

/**
 * Stand-in for AppLovin MAX's MaxInterstitialAd (stubs/): a load reports loaded (or fails while
 * StandIn.failLoads is set); a show of a ready ad reports displayed then hidden.
 */
public final class MaxInterstitialAd {
    public final String adUnitId;
    public MaxAdListener listener;
    boolean ready;

    /**
     * The activity argument is ignored here.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean fail = StandIn.failLoads;
        StandIn.post(() -> {
            ready = !fail;
            if (fail) listener.onAdLoadFailed(adUnitId, new MaxError(204, "No fill"));
            else listener.onAdLoaded(new MaxAd(adUnitId));
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Shows nothing, unlike AppLovin: a ready ad reports displayed and then hidden at once;
     * otherwise display fails.
     */
    public void showAd() {
        MaxAd ad = new MaxAd(adUnitId);
        StandIn.post(() -> {
            if (!ready) {
                listener.onAdDisplayFailed(ad, new MaxError(-23, "Ad not ready"));
                return;
            }
            ready = false;
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        });
    }
}
