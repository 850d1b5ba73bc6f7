/*
 * Click handler that passes the video screen it was built with to the static
 * VideoActivity.showSearchDialog; it neither reads nor changes the selection.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.VideoActivity;

/**
 * A click opens the video screen's share dialog and leaves the selection unchanged.
 */
public class VideoSearchClickListener implements View.OnClickListener
{
    final VideoActivity activity;

    public VideoSearchClickListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        VideoActivity.showSearchDialog(activity);
    }
}
