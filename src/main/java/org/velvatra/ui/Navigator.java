/*
 * Wraps the address in an ACTION_VIEW intent and starts it from the application context;
 * FLAG_ACTIVITY_NEW_TASK is required there because that context is not an activity.
 */
package org.velvatra.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web address in the device's browser from code that has no activity at hand.
 */
public class Navigator {
    public static void open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppContext.get().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No browser: the page is simply not shown.
        }
    }
}
