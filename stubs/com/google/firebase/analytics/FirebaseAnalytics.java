package com.google.firebase.analytics;

import android.content.Context;

/** Stand-in for Firebase Analytics (stubs/): nothing is logged or sent. */
public final class FirebaseAnalytics {
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }
}
