/*
 * Click handler that passes every click to VideoActivity.showDeleteDialog on the activity given at
 * construction; it ignores which view was clicked.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.VideoActivity;

/**
 * A click opens the video screen's delete dialog through showDeleteDialog.
 */
public class VideoDeleteClickListener implements View.OnClickListener
{
    final VideoActivity activity;

    public VideoDeleteClickListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        VideoActivity.showDeleteDialog(activity);
    }
}
