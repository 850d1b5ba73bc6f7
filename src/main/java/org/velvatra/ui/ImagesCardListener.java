/*
 * Opens ImageActivity from the main screen with the main activity as context, so the image screen
 * stacks above it in the same task. No extras are passed.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.ImageActivity;
import com.file.manager.activity.MainActivity;

/**
 * The main screen's Images card: opens the image screen.
 */
public class ImagesCardListener implements View.OnClickListener {
    final MainActivity activity;

    public ImagesCardListener(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ImageActivity.class));
    }
}
