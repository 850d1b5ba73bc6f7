/*
 * Both actions run from the application context held by AppContext, so they work without an
 * activity at hand.
 */
package org.velvatra.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.file.explorer.manager.useful.R;

/**
 * Item menu actions: an app's details screen in the system settings, and a path to the clipboard.
 */
public class ActionUtils {

    /** Opens the system settings' details screen of the app with this package name. */
    public static void openAppDetails(String packageName) {
        // The settings screen identifies the app by a package URI built from
        // IntentExtras.PACKAGE_PREFIX and the name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(IntentExtras.PACKAGE_PREFIX + packageName));
        // Starting an activity from a non-activity context needs a new task, or startActivity
        // throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.get().startActivity(intent);
    }

    /** Copies the path to the clipboard as plain text. */
    public static void copyToClipboard(String path) {
        Context context = AppContext.get();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The path serves as both the clip's label and its text.
        clipboard.setPrimaryClip(ClipData.newPlainText(path, path));
        // A short toast confirms the copy.
        Toast.makeText(context, R.string.ap_copied, Toast.LENGTH_SHORT).show();
    }
}
