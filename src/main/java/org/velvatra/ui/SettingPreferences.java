package org.velvatra.ui;

/**
 * The name SettingActivity reads the settings store under: the same store and instance as
 * SettingsManager, whose isSettingN methods it calls.
 */
public class SettingPreferences extends SettingsManager {
}
