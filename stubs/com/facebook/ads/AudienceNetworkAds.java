package com.facebook.ads;

import android.content.Context;

import adstubs.StandIn;

/** Stand-in for Audience Network's AudienceNetworkAds (stubs/): initialisation succeeds at once. */
public final class AudienceNetworkAds {
    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public static final class InitSettingsBuilder {
        InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            // Always reports success with the message "Initialized"; the real SDK can report a
            // failed initialisation.
            StandIn.post(() -> listener.onInitialized(new InitResult(true, "Initialized")));
        }
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static final class InitResult {
        final boolean success;
        final String message;

        InitResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }
}
