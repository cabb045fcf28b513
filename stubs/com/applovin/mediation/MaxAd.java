package com.applovin.mediation;

/** Stand-in for AppLovin's MaxAd (stubs/). */
public final class MaxAd {
    public final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
