/*
 * Opens the selected video through FileOpener when exactly one video is selected, and shows a hint
 * when FileOpener reports that the file cannot be opened. The bottom bar is hidden on every click.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.VideoActivity;

import java.io.File;

public class OpenSelectedFileListener implements View.OnClickListener
{
    final VideoActivity activity;

    public OpenSelectedFileListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // With zero videos or several videos selected, nothing is opened, but the bar below is
        // still hidden.
        if (VideoActivity.getSelectedItems(activity).size() == 1)
        {
            File file = new File(((ImageItem) VideoActivity.getSelectedItems(activity).get(0)).getPath());
            if (FileOpener.canOpen(file))
            {
                FileOpener.open(AppContext.get(), file);
            }
            else
            {
                VideoActivity.showHint(activity, activity.getString(R.string.cn));
            }
        }
        VideoActivity.getBottomBar(activity).setVisibility(View.GONE);
    }
}
