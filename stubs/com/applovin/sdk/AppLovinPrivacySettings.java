package com.applovin.sdk;

import android.content.Context;

/** Stand-in for AppLovin's AppLovinPrivacySettings (stubs/). */
public final class AppLovinPrivacySettings {
    public static boolean ageRestrictedUser;

    /**
     * Ignores the context and only keeps the flag.
     */
    public static void setIsAgeRestrictedUser(boolean ageRestrictedUser, Context context) {
        AppLovinPrivacySettings.ageRestrictedUser = ageRestrictedUser;
    }
}
