/*
 * Shows the video screen's bottom bar and colours three of its text views by selection size:
 * colour gm when more than one video is selected, colour di otherwise.
 */
package org.velvatra.ui;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.VideoActivity;

public class ShowBarClickListener implements View.OnClickListener
{
    final VideoActivity activity;

    public ShowBarClickListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        VideoActivity.getBottomBar(activity).setVisibility(View.VISIBLE);
        // Zero and one selected videos both take the else branch; for example, a size of 1 gives
        // di and a size of 2 gives gm.
        if (VideoActivity.getSelectedItems(activity).size() > 1)
        {
            // Both branches set all three views, so a colour left by an earlier click never
            // lingers on any of them.
            VideoActivity.getEmptyText(activity).setTextColor(ContextCompat.getColor(AppContext.get(), R.color.gm));
            VideoActivity.getHintText(activity).setTextColor(ContextCompat.getColor(AppContext.get(), R.color.gm));
            VideoActivity.getCountText(activity).setTextColor(ContextCompat.getColor(AppContext.get(), R.color.gm));
        }
        else
        {
            VideoActivity.getEmptyText(activity).setTextColor(ContextCompat.getColor(AppContext.get(), R.color.di));
            VideoActivity.getHintText(activity).setTextColor(ContextCompat.getColor(AppContext.get(), R.color.di));
            VideoActivity.getCountText(activity).setTextColor(ContextCompat.getColor(AppContext.get(), R.color.di));
        }
    }
}
