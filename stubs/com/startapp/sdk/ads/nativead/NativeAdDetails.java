package com.startapp.sdk.ads.nativead;

/** Stand-in for StartApp's NativeAdDetails (stubs/): only its type is used. */
public interface NativeAdDetails {
}
