/*
 * Click handler for the main screen's Videos card: it starts VideoActivity with an explicit intent
 * from the MainActivity it was built with, and it adds no extras.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.VideoActivity;
import com.file.manager.activity.MainActivity;

/**
 * The main screen's Videos card: opens the video screen.
 */
public class VideosCardListener implements View.OnClickListener {
    final MainActivity activity;

    public VideosCardListener(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, VideoActivity.class));
    }
}
