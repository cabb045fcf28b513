package com.google.common.util.concurrent;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Callable;

/** Stand-in (stubs/) for Firebase's callable that applies Remote Config settings (mode 1) on the config's executor. */
public final class a_2 implements Callable<Void> {
    public final FirebaseRemoteConfig config;
    public final int mode;
    public final FirebaseRemoteConfigSettings settings;

    public a_2(FirebaseRemoteConfig config, int mode, FirebaseRemoteConfigSettings settings) {
        this.config = config;
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.setConfigSettings(settings);
        return null;
    }
}
