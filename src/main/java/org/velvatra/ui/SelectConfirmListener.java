/*
 * Click listener that passes the music select screen's chosen paths on to the send screen under
 * EXTRA_SELECTED_FILES.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.MusicSendSelectActivity;
import com.file.manager.activity.SendFilesActivity;

/**
 * Sends the chosen audio files: opens SendFilesActivity with their paths and closes the select
 * screen. With nothing chosen the tap is ignored.
 */
public class SelectConfirmListener implements View.OnClickListener {
    private final MusicSendSelectActivity activity;

    public SelectConfirmListener(MusicSendSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tap is ignored with nothing chosen, so the send screen never opens empty.
        if (MusicSendSelectActivity.getSelectedPaths(activity).size() > 0) {
            Intent intent = new Intent(activity, SendFilesActivity.class);
            intent.putExtra(IntentExtras.EXTRA_SELECTED_FILES, MusicSendSelectActivity.getSelectedPaths(activity));
            activity.startActivity(intent);
            // Finishing removes the select screen from the back stack, so going back from the send
            // screen skips it.
            activity.finish();
        }
    }
}
