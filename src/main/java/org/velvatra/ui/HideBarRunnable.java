/*
 * Hides the video screen's tip layout when run; because it is a Runnable, it can be posted to run
 * later.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.VideoActivity;

public class HideBarRunnable implements Runnable
{
    final VideoActivity activity;

    public HideBarRunnable(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        VideoActivity.getTipLayout(activity).setVisibility(View.GONE);
    }
}
