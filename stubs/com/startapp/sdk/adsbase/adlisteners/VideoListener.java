package com.startapp.sdk.adsbase.adlisteners;

/** Stand-in for StartApp's VideoListener (stubs/). */
public interface VideoListener {
    void onVideoCompleted();
}
