/*
 * On a click, shows a FileInfoDialog for the video screen's selection when that selection holds
 * exactly one item, then hides the bottom bar in every case.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.VideoActivity;

public class VideoInfoClickListener implements View.OnClickListener
{
    final VideoActivity activity;

    public VideoInfoClickListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Renaming needs exactly one selected item. Otherwise no dialog opens, but the bottom bar
        // still hides.
        if (VideoActivity.getSelectedItems(activity).size() == 1)
        {
            FileInfoDialog dialog = new FileInfoDialog();
            // The cast requires the single selected item to be an ImageItem. The dialog is shown
            // with an empty tag.
            dialog.setItem((ImageItem) VideoActivity.getSelectedItems(activity).get(0));
            dialog.show(activity.getFragmentManager(), "");
        }
        VideoActivity.getBottomBar(activity).setVisibility(View.GONE);
    }
}
