package com.google.android.gms.ads.nativead;

/** Stand-in for Google Mobile Ads' NativeAd (stubs/): only its type is used. */
public abstract class NativeAd {
}
