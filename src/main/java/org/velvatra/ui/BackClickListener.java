package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.VideoActivity;

/**
 * Leaves the video screen by finishing the activity this listener was built with.
 */
public class BackClickListener implements View.OnClickListener
{
    final VideoActivity activity;

    public BackClickListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
