package com.applovin.mediation;

/** Stand-in for AppLovin's MaxMediatedNetworkInfo (stubs/). */
public interface MaxMediatedNetworkInfo {
    String getName();

    String getAdapterClassName();

    String getAdapterVersion();

    String getSdkVersion();
}
