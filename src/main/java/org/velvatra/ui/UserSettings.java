/*
 * Singleton keeping the user's flags and nickname in the private "user_settings" preferences file,
 * fetched through AppContext on every call, plus a live check of the two storage permissions. The
 * terms flag and the clean mark are only ever set to true here. Writes use apply(), so later reads
 * see them at once.
 */
package org.velvatra.ui;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * The user's own settings, kept in shared preferences, and whether storage access is granted.
 */
public class UserSettings {
    private static final String PREFS = "user_settings";
    private static final String KEY_AGREED = "agreed";
    private static final String KEY_CLEANED = "cleaned";
    private static final String KEY_NICKNAME = "nickname";
    private static final UserSettings INSTANCE = new UserSettings();

    public static UserSettings getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * True once the storage permissions the manifest declares (read and write external storage)
     * are both granted; AuthorityActivity asks for them until then.
     */
    public boolean isAuthorized() {
        Context context = AppContext.get();
        // Both checks must pass; the && skips the write check once read is denied. Nothing is
        // cached, so each call asks the system again.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the privacy terms were accepted. */
    public boolean isAgreed() {
        return prefs().getBoolean(KEY_AGREED, false);
    }

    public void accept() {
        prefs().edit().putBoolean(KEY_AGREED, true).apply();
    }

    /** Records that a junk clean has been done. */
    public void markCleaned() {
        prefs().edit().putBoolean(KEY_CLEANED, true).apply();
    }

    /** The name shown to other devices in a transfer; the device's model until the user sets one. */
    public String getNickName() {
        // The model name is only the fallback for reads; it is never stored, so it is returned
        // until setNickName writes a value.
        return prefs().getString(KEY_NICKNAME, Build.MODEL);
    }

    public String getUserName() {
        // Returns the same value as getNickName.
        return getNickName();
    }

    public void setNickName(String name) {
        prefs().edit().putString(KEY_NICKNAME, name).apply();
    }
}
