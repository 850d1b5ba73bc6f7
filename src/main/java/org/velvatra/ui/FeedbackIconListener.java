/*
 * Starts FeedBackActivity from the main screen with the main activity as context, so the feedback
 * screen sits above it in the same task. Nothing is passed along.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.FeedBackActivity;
import com.file.manager.activity.MainActivity;

/**
 * The main header's feedback icon: opens the feedback screen.
 */
public class FeedbackIconListener implements View.OnClickListener {
    final MainActivity activity;

    public FeedbackIconListener(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, FeedBackActivity.class));
    }
}
