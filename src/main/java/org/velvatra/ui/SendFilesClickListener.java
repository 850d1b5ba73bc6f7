/*
 * Moves from the video pick screen to SendFilesActivity, passing the selected paths as an extra,
 * and finishes the pick screen so that back does not return to it.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.SendFilesActivity;
import com.file.manager.activity.VideoSendSelectActivity;

public class SendFilesClickListener implements View.OnClickListener
{
    final VideoSendSelectActivity activity;

    public SendFilesClickListener(VideoSendSelectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // With no paths selected, the click is ignored and the pick screen stays open.
        if (VideoSendSelectActivity.getSelectedPaths(activity).size() > 0)
        {
            Intent intent = new Intent(activity, SendFilesActivity.class);
            intent.putExtra(IntentExtras.EXTRA_SELECTED_FILES, VideoSendSelectActivity.getSelectedPaths(activity));
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
