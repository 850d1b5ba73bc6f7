/*
 * Handles a click on the video screen's rename control: the rename dialog opens only when exactly
 * one video is selected, and the bottom bar is hidden whatever the selection holds.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.VideoActivity;

public class VideoRenameClickListener implements View.OnClickListener
{
    final VideoActivity activity;

    public VideoRenameClickListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Details are shown only for a single selection; the bar hides in every case.
        if (VideoActivity.getSelectedItems(activity).size() == 1)
        {
            VideoActivity.showRenameDialog(activity);
        }
        VideoActivity.getBottomBar(activity).setVisibility(View.GONE);
    }
}
