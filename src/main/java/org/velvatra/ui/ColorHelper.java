package org.velvatra.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Reads a colour resource on every Android version.
 */
public class ColorHelper {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
