/*
 * Stateless static helpers. The measures read Resources.getSystem(), which gives the whole
 * display's metrics and not an activity's. formatSizeValue and formatSizeUnit share unitIndex, so
 * a value and its unit always agree.
 */
package org.velvatra.ui;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import java.util.Locale;

/**
 * Screen measures from the system's display metrics, size texts, the network state, and switching a
 * screen's content between full screen (status and navigation bars hidden) and normal.
 */
public class ScreenUtils {
    /**
     * The order sets the powers of 1024; TB is the largest unit reached.
     */
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 50dp at density
        // 2.625 is 131.25, which becomes 131.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension does not exist, and then the height is taken
        // as 0.
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }

    /** Where content starts below the status bar and a 50dp title bar. */
    public static int getTopOffset() {
        return getStatusBarHeight() + dpToPx(50.0F);
    }

    /**
     * Divides by 1024 until the size drops below 1024 or TB is reached. For example, 5,000,000
     * bytes gives 4882.8 and then 4.77, so the index is 2, which is MB.
     */
    private static int unitIndex(long bytes) {
        int i = 0;
        double size = bytes;
        while (size >= 1024 && i < UNITS.length - 1) {
            size /= 1024;
            i++;
        }
        return i;
    }

    /** The number part of a size text, e.g. "1.5" for 1536 bytes. */
    public static String formatSizeValue(long bytes) {
        int i = unitIndex(bytes);
        double size = bytes / Math.pow(1024, i);
        // Below 1024 the byte count is shown whole. Above that it gets one decimal, and Locale.US
        // keeps the decimal mark a dot. For example, 5,000,000 gives "4.8".
        return i == 0 ? String.valueOf(bytes) : String.format(Locale.US, "%.1f", size);
    }

    /** The unit part of a size text, e.g. "KB" for 1536 bytes. */
    public static String formatSizeUnit(long bytes) {
        return UNITS[unitIndex(bytes)];
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager or no active network both count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void setupFullScreen(View content) {
        // IMMERSIVE_STICKY lets a swipe show the bars for a moment before they hide again.
        // LAYOUT_STABLE keeps the content from resizing as they come and go.
        content.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void restoreScreen(View content) {
        // VISIBLE is zero, so it clears every flag that setupFullScreen set.
        content.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
