/*
 * Closes the video pick screen on click by finishing the VideoSendSelectActivity it was built
 * with; the selection is not sent.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.VideoSendSelectActivity;

public class SendSelectCloseListener implements View.OnClickListener
{
    final VideoSendSelectActivity activity;

    public SendSelectCloseListener(VideoSendSelectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
