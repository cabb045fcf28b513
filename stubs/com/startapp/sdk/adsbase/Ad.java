package com.startapp.sdk.adsbase;

/** Stand-in for StartApp's Ad (stubs/). */
public class Ad {
}
