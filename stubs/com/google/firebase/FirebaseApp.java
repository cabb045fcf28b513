package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's FirebaseApp (stubs/): initializeApp initialises the default app,
 * getInstance returns it, and get gives one instance of a component class per app.
 */
public final class FirebaseApp {
    static FirebaseApp instance;
    public final Context context;
    final Map<Class<?>, Object> components = new HashMap<>();

    FirebaseApp(Context context) {
        this.context = context;
    }

    public static FirebaseApp initializeApp(Context context) {
        instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    public static FirebaseApp getInstance() {
        if (instance == null) throw new IllegalStateException("FirebaseApp is not initialized");
        return instance;
    }

    public <T> T get(Class<T> component) {
        return component.cast(components.computeIfAbsent(component, type -> {
            try {
                return type.getConstructor(FirebaseApp.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component " + type.getName(), e);
            }
        }));
    }
}
