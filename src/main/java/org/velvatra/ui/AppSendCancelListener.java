/*
 * Finishes AppSendSelectActivity on a click, dropping its choice and starting nothing, so the user
 * returns to the screen below it.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.AppSendSelectActivity;

/**
 * Leaves the app select screen without sending.
 */
public class AppSendCancelListener implements View.OnClickListener {
    private final AppSendSelectActivity activity;

    public AppSendCancelListener(AppSendSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
