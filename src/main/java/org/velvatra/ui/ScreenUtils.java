package org.velvatra.ui;

import android.view.View;

/**
 * Switches a screen's content between full screen (status and navigation bars hidden) and normal.
 */
public class ScreenUtils {
    public static void setupFullScreen(View content) {
        content.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void restoreScreen(View content) {
        content.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
