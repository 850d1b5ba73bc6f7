/*
 * Static helpers over the app's default SharedPreferences, fetched through AppContext.get() on
 * every call. Reads return the caller's default for a missing key. Writes go through apply(), so
 * they are seen at once and saved in the background.
 */
package org.velvatra.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings in the default shared preferences (keys in IntentExtras, e.g. KEY_AUTO_CLEAN,
 * which is on until the user turns it off).
 */
public class SettingsStore {
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.get());
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
