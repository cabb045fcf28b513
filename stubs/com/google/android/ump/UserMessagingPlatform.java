package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import adstubs.StandIn;

/**
 * Stand-in for the User Messaging Platform (stubs/); no consent server is asked. The consent
 * status starts as regionStatus (REQUIRED, as for a user in the EEA, unless a test sets another)
 * and becomes OBTAINED once the form is shown and dismissed. A test may set failUpdate or
 * failFormLoad to reach the failure listeners.
 */
public final class UserMessagingPlatform {
    public static int regionStatus = ConsentInformation.ConsentStatus.REQUIRED;
    public static boolean failUpdate, failFormLoad;
    public static int status = ConsentInformation.ConsentStatus.UNKNOWN;

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation() {
            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                    OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                boolean fail = failUpdate;
                StandIn.post(() -> {
                    if (fail) {
                        onFailure.onConsentInfoUpdateFailure(new FormError(2, "Consent info update failed."));
                        return;
                    }
                    if (status == ConsentStatus.UNKNOWN) status = regionStatus;
                    onSuccess.onConsentInfoUpdateSuccess();
                });
            }

            @Override
            public boolean canRequestAds() {
                return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
            }

            @Override
            public boolean isConsentFormAvailable() {
                return status == ConsentStatus.REQUIRED || status == ConsentStatus.OBTAINED;
            }

            @Override
            public int getConsentStatus() {
                return status;
            }
        };
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        boolean fail = failFormLoad;
        StandIn.post(() -> {
            if (fail) onFailure.onConsentFormLoadFailure(new FormError(1, "Consent form failed to load."));
            else onSuccess.onConsentFormLoadSuccess((activity, listener) -> StandIn.post(() -> {
                status = ConsentInformation.ConsentStatus.OBTAINED;
                listener.onConsentFormDismissed(null);
            }));
        });
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
