package com.unity3d.services.banners;

/** Stand-in for Unity Ads' UnityBannerSize (stubs/). */
public final class UnityBannerSize {
    public final int width, height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
