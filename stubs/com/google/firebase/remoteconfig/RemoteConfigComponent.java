package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseApp;

/** Stand-in for Firebase Remote Config's component (stubs/): c is the default FirebaseRemoteConfig. */
public final class RemoteConfigComponent {
    final FirebaseRemoteConfig defaultConfig = new FirebaseRemoteConfig();

    public RemoteConfigComponent(FirebaseApp app) {
    }

    public FirebaseRemoteConfig c() {
        return defaultConfig;
    }
}
