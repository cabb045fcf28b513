package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Replacement for Firebase Remote Config (stubs/). The server is a JSON document of parameters
 * (key to value; a value that is not a string is kept as its JSON text) at the URL that the system
 * property remoteconfig.url gives. getInstance is the default app's config. fetchAndActivate fetches
 * and activates the document on the config's executor, unless the last fetch is younger than the
 * minimum fetch interval; its Task fails when the document can't be read. getString returns the
 * activated value, or "" when there is none.
 */
public final class FirebaseRemoteConfig {
    public static final String URL_PROPERTY = "remoteconfig.url";

    final Executor executor = Executors.newSingleThreadExecutor();
    FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    volatile Map<String, String> activated = new HashMap<>();
    long lastFetchMillis = -1;

    public FirebaseRemoteConfig(FirebaseApp app) {
    }

    public static FirebaseRemoteConfig getInstance() {
        return FirebaseApp.getInstance().get(FirebaseRemoteConfig.class);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.call(executor, () -> {
            this.settings = settings;
            return null;
        });
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            long now = System.currentTimeMillis();
            if (lastFetchMillis >= 0 && now - lastFetchMillis < settings.minimumFetchIntervalInSeconds * 1000L) {
                return false;
            }
            String url = System.getProperty(URL_PROPERTY);
            if (url == null) throw new IOException(URL_PROPERTY + " is not set");
            JSONObject document;
            try (InputStream in = new URL(url).openStream()) {
                document = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = document.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, String.valueOf(document.get(key)));
            }
            activated = values;
            lastFetchMillis = now;
            return true;
        });
    }

    public String getString(String key) {
        String value = activated.get(key);
        return value == null ? "" : value;
    }
}
