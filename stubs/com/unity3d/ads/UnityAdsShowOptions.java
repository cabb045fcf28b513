package com.unity3d.ads;

/** Stand-in for Unity Ads' UnityAdsShowOptions (stubs/): no options. */
public final class UnityAdsShowOptions {
}
