/*
 * Handles the result of a delete request on the video screen. It deletes the file of each selected
 * video, drops each deleted video from the shared video list, then resets both selection sets and
 * rebuilds the grid sections from what is left.
 */
package org.velvatra.ui;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.VideoActivity;

public class DeleteResultListener implements TaskCallback
{
    final VideoActivity activity;

    public DeleteResultListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDelete()
    {
        int deleted = 0;
        // A video whose file fails to delete stays in the shared list and is not counted, so the
        // hint shows only the number of successful deletions.
        for (int index = 0; index < VideoActivity.getSelectedItems(activity).size(); index++)
        {
            ImageItem item = (ImageItem) VideoActivity.getSelectedItems(activity).get(index);
            if (FileDeleter.delete(item.getPath()))
            {
                deleted++;
                AppDataHolder.getInstance().videos.remove(item);
            }
        }
        if (deleted > 0)
        {
            VideoActivity.showHint(activity, deleted + activity.getString(R.string.ga));
        }
        // Both selection sets are cleared whatever the outcome, so the title always ends up as 0
        // followed by the ip string.
        VideoActivity.getSelectedItems(activity).clear();
        VideoActivity.getSelectedPaths(activity).clear();
        VideoActivity.getTitleText(activity).setText(VideoActivity.getSelectedItems(activity).size()
                + activity.getString(R.string.ip));
        VideoActivity.getAdapter(activity).setItems(VideoActivity.buildSections(activity, AppDataHolder.getInstance().videos));
    }
}
