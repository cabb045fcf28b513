package com.applovin.sdk;

import android.app.Activity;

import adstubs.StandIn;

/** Stand-in for AppLovin's AppLovinUserService (stubs/): the consent dialog is dismissed at once. */
public final class AppLovinUserService {
    public void showConsentDialog(Activity activity, OnConsentDialogDismissListener listener) {
        StandIn.post(listener::onDismiss);
    }

    public interface OnConsentDialogDismissListener {
        void onDismiss();
    }
}
