/*
 * Carries selection events from ScanPage to MainActivity's header through the activity's static
 * accessors. It keeps no state of its own.
 */
package org.velvatra.ui;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.MainActivity;

/**
 * Hears the tools page's selection on behalf of the main screen: entering it swaps the home
 * header for the selection header, and the count shows in that header.
 */
public class ScanPageListener {
    final MainActivity activity;

    public ScanPageListener(MainActivity activity1) {
        activity = activity1;
    }

    public void onSelectionStarted() {
        MainActivity.showSelectionHeaderStatic(activity);
    }

    public void onCountChanged(int count) {
        // The text is the number followed by the ip string, e.g. 3 followed by that string.
        MainActivity.getSelectedCountText(activity).setText(count + activity.getString(R.string.ip));
    }
}
