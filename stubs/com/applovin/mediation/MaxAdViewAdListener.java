package com.applovin.mediation;

/** Stand-in for AppLovin's MaxAdViewAdListener (stubs/). */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
