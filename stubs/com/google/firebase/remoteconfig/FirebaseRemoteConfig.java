package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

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
 * property remoteconfig.url gives. b() fetches and activates it on the executor b, unless the last
 * fetch is younger than the minimum fetch interval; its Task fails when the document can't be read.
 * getString returns the activated value, or "" when there is none.
 */
public final class FirebaseRemoteConfig {
    public static final String URL_PROPERTY = "remoteconfig.url";

    public final Executor b = Executors.newSingleThreadExecutor();
    public FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(new FirebaseRemoteConfigSettings.Builder());
    volatile Map<String, String> activated = new HashMap<>();
    long lastFetchMillis = -1;

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public Task<Boolean> b() {
        return Tasks.call(b, () -> {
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
