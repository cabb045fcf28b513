package com.applovin.sdk;

import android.content.Context;

import com.applovin.mediation.MaxMediatedNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import adstubs.StandIn;

/**
 * Stand-in for AppLovin's AppLovinSdk (stubs/): initialisation completes with consentDialogState
 * (a test may set it); no mediated network is available.
 */
public final class AppLovinSdk {
    public static AppLovinSdkConfiguration.ConsentDialogState consentDialogState = AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY;
    static final AppLovinSdk instance = new AppLovinSdk();
    public String mediationProvider;
    final AppLovinUserService userService = new AppLovinUserService();

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    /**
     * Initialises nothing: posts completion with consentDialogState as it was read at this call.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration(consentDialogState);
        StandIn.post(() -> listener.onSdkInitialized(configuration));
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    /**
     * Always empty here; AppLovin lists the integrated adapters.
     */
    public List<MaxMediatedNetworkInfo> getAvailableMediatedNetworks() {
        return new ArrayList<>();
    }

    public AppLovinUserService getUserService() {
        return userService;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
