package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.VideoActivity;

/**
 * A click opens the video screen's share dialog and leaves the selection unchanged.
 */
public class ToggleSelectionListener implements View.OnClickListener
{
    final VideoActivity activity;

    public ToggleSelectionListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        VideoActivity.showShareDialog(activity);
    }
}
