/*
 * Click handler holding MainActivity that opens the app's store page through
 * MainActivity.openMarketStatic; the clicked view is not used.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MainActivity;

/**
 * OK of the main screen's rate dialog: opens the app's store page.
 */
public class RateConfirmListener implements View.OnClickListener {
    final MainActivity activity;

    public RateConfirmListener(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        MainActivity.openMarketStatic(activity);
    }
}
