/*
 * Ends the activity directly, without leaving selection mode first.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.AppActivity;

/**
 * The list header's back icon: closes the apps screen.
 */
public class AppBackClickListener implements View.OnClickListener {
    final AppActivity activity;

    public AppBackClickListener(AppActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
