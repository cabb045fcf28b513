package com.google.android.gms.ads;

import adstubs.StandIn;

/**
 * Stand-in base of Google Mobile Ads' full-screen ads (stubs/): setFullScreenContentCallback sets the
 * callback; a show reports showed, then the reward if any, then dismissed.
 */
public abstract class FullScreenAd {
    public final String adUnitId;
    public FullScreenContentCallback callback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void present(Runnable reward) {
        StandIn.post(() -> {
            FullScreenContentCallback shown = callback;
            if (shown != null) shown.onAdShowedFullScreenContent();
            if (reward != null) reward.run();
            if (shown != null) shown.onAdDismissedFullScreenContent();
        });
    }
}
