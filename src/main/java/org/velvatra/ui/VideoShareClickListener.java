/*
 * Click handler that passes the video screen it was built with to the static
 * VideoActivity.shareSelected, which does all of the work.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.VideoActivity;

/**
 * A click calls shareSelected on the video screen; no file is deleted here directly.
 */
public class VideoShareClickListener implements View.OnClickListener
{
    final VideoActivity activity;

    public VideoShareClickListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        VideoActivity.shareSelected(activity);
    }
}
