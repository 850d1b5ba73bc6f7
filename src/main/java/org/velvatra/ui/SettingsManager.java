/*
 * Stores seven boolean switches in the private "settings" preferences file under keys toggle1 to
 * toggle7, all false until first written. One shared instance gives three views of the same
 * values: isToggleN and setToggleN use key N directly, while isSettingN reads key N except for 1
 * and 2, which are swapped. Every call fetches the preferences through AppContext, so that context
 * must be set before any use.
 */
package org.velvatra.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The seven settings toggles, kept in one SharedPreferences file. The SettingSwitch listeners use
 * the isToggleN/setToggleN names; SettingActivity reads the same store under isSettingN. Row 1's icon is flipped with toggle 2 and row 2's with toggle 1 (see
 * SettingActivity.getToggleIcon1/2), so settings 1 and 2 read toggles 2 and 1.
 */
public class SettingsManager {
    static final String PREFS_NAME = "settings";
    private static final SettingsManager INSTANCE = new SettingsManager();

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The key is "toggle" plus n, so get(3) reads "toggle3"; a key never written reads false.
     */
    private boolean get(int n) {
        return prefs().getBoolean("toggle" + n, false);
    }

    private void set(int n, boolean enabled) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after this already sees the new value.
        prefs().edit().putBoolean("toggle" + n, enabled).apply();
    }

    public boolean isToggle1Enabled() { return get(1); }
    public boolean isToggle2Enabled() { return get(2); }
    public boolean isToggle3Enabled() { return get(3); }
    public boolean isToggle4Enabled() { return get(4); }
    public boolean isToggle5Enabled() { return get(5); }
    public boolean isToggle6Enabled() { return get(6); }
    public boolean isToggle7Enabled() { return get(7); }

    public void setToggle1Enabled(boolean enabled) { set(1, enabled); }
    public void setToggle2Enabled(boolean enabled) { set(2, enabled); }
    public void setToggle3Enabled(boolean enabled) { set(3, enabled); }
    public void setToggle4Enabled(boolean enabled) { set(4, enabled); }
    public void setToggle5Enabled(boolean enabled) { set(5, enabled); }
    public void setToggle6Enabled(boolean enabled) { set(6, enabled); }
    public void setToggle7Enabled(boolean enabled) { set(7, enabled); }

    public boolean isSetting1Enabled() { return get(2); }
    public boolean isSetting2Enabled() { return get(1); }
    public boolean isSetting3Enabled() { return get(3); }
    public boolean isSetting4Enabled() { return get(4); }
    public boolean isSetting5Enabled() { return get(5); }
    public boolean isSetting6Enabled() { return get(6); }
    public boolean isSetting7Enabled() { return get(7); }
}
