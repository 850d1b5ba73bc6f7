/*
 * Handles a tap on a send category: a subclass supplies the category's count, and onClick either
 * starts the select screen given to the constructor or shows a short toast.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.SendFileTypeActivity;

/**
 * Tap on one of SendFileTypeActivity's categories: opens that category's select screen, or says
 * there is nothing to send when the category's count is 0.
 */
abstract class SendTypeClickListener implements View.OnClickListener {
    final SendFileTypeActivity activity;
    private final Class<?> selectScreen;

    SendTypeClickListener(SendFileTypeActivity activity, Class<?> selectScreen) {
        this.activity = activity;
        this.selectScreen = selectScreen;
    }

    /** The category's count, as the screen shows it. */
    abstract int count();

    @Override
    public void onClick(View v) {
        // The count is read again on every tap. A count of 0 or below gives the toast instead of
        // the select screen.
        if (count() > 0) {
            activity.startActivity(new Intent(activity, selectScreen));
        } else {
            Toast.makeText(activity, R.string.transfer_nothing, Toast.LENGTH_SHORT).show();
        }
    }
}
