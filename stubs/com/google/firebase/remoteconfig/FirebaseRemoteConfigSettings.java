package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config's settings (stubs/): Builder.b is the minimum fetch interval in seconds. */
public final class FirebaseRemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.b;
    }

    public static final class Builder {
        public long b = 43200L;
    }
}
