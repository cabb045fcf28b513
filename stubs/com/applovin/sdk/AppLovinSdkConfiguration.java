package com.applovin.sdk;

/** Stand-in for AppLovin's AppLovinSdkConfiguration (stubs/). */
public final class AppLovinSdkConfiguration {
    public final ConsentDialogState consentDialogState;

    public AppLovinSdkConfiguration(ConsentDialogState consentDialogState) {
        this.consentDialogState = consentDialogState;
    }

    public ConsentDialogState getConsentDialogState() {
        return consentDialogState;
    }

    public enum ConsentDialogState { UNKNOWN, APPLIES, DOES_NOT_APPLY }
}
