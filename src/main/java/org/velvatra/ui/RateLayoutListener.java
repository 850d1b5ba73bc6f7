/*
 * Click handler on MainActivity's rate card that asks MainActivity.showRateDialogStatic to show
 * its rating prompt.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MainActivity;

/**
 * The main screen's rate card: asks for a rating.
 */
public class RateLayoutListener implements View.OnClickListener {
    final MainActivity activity;

    public RateLayoutListener(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        MainActivity.showRateDialogStatic(activity);
    }
}
