/*
 * Closes the video screen: a click finishes the VideoActivity passed in at construction and checks
 * nothing about selection or other screen state first.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.VideoActivity;

public class CloseClickListener implements View.OnClickListener
{
    final VideoActivity activity;

    public CloseClickListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
