/*
 * Unlike the Google Mobile Ads class, this stub declares no onAdImpression callback.
 */
package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' FullScreenContentCallback (stubs/). */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
