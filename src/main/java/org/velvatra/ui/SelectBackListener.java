/*
 * Click listener bound to the music select activity; a click finishes it and drops the choice
 * made.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MusicSendSelectActivity;

/**
 * Leaves the audio select screen without sending.
 */
public class SelectBackListener implements View.OnClickListener {
    private final MusicSendSelectActivity activity;

    public SelectBackListener(MusicSendSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
