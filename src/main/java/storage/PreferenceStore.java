package storage;

import android.content.SharedPreferences;

/**
 * Holds the app's preferences (the unlocked patterns) for the whole process; MyApplication.onCreate
 * sets instance and attaches the default preferences.
 */
public final class PreferenceStore {
    public static PreferenceStore instance;
    public final int mode;
    public SharedPreferences preferences;

    public PreferenceStore(int mode) {
        this.mode = mode;
    }
}
