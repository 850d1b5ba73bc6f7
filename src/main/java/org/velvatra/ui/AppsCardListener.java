/*
 * Starts AppActivity with an explicit intent and no extras; MainActivity is not finished, so back
 * returns to it.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.AppActivity;
import com.file.manager.activity.MainActivity;

/**
 * The main screen's Apps card: opens the app screen.
 */
public class AppsCardListener implements View.OnClickListener {
    final MainActivity activity;

    public AppsCardListener(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, AppActivity.class));
    }
}
