/*
 * Stores the auto-clean setting's default value only when no value exists yet.
 */
package org.velvatra.ui;

/**
 * Prepares what the main screen relies on: on the first start it writes the settings' defaults
 * (auto clean on), so every screen reads the same values.
 */
public class AppInitializer {
    public static void init() {
        // A stored false is kept, since only a missing key triggers the write.
        if (!SettingsStore.contains(IntentExtras.KEY_AUTO_CLEAN)) {
            SettingsStore.putBoolean(IntentExtras.KEY_AUTO_CLEAN, true);
        }
    }
}
