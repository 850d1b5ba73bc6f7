/*
 * Starts MusicActivity when the main screen's card is clicked. The main activity is not finished,
 * so it stays beneath the music screen.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.MusicActivity;
import com.file.manager.activity.MainActivity;

/**
 * The main screen's Music card: opens the music screen.
 */
public class MusicCardListener implements View.OnClickListener {
    final MainActivity activity;

    public MusicCardListener(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MusicActivity.class));
    }
}
