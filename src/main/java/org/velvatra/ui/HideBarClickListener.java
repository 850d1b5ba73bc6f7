/*
 * Hides the video screen's bottom bar on click by setting it to GONE, so the bar also stops taking
 * layout space.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.VideoActivity;

public class HideBarClickListener implements View.OnClickListener
{
    final VideoActivity activity;

    public HideBarClickListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        VideoActivity.getBottomBar(activity).setVisibility(View.GONE);
    }
}
