/*
 * Select-all handler for the video screen. It rebuilds the selection from the shared video list in
 * AppDataHolder: every video goes into the selected items, and each new run of section labels goes
 * into the selected paths. It then updates the count title, redraws the list and hides the bottom
 * bar.
 */
package org.velvatra.ui;

import android.text.TextUtils;
import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.VideoActivity;

public class VideoSelectAllClickListener implements View.OnClickListener
{
    final VideoActivity activity;

    public VideoSelectAllClickListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Starting from an empty selection keeps repeated clicks from adding duplicates.
        VideoActivity.getSelectedItems(activity).clear();
        VideoActivity.getSelectedPaths(activity).clear();
        // Select every video and every section label
        String lastFolder = "";
        for (int index = 0; index < AppDataHolder.getInstance().videos.size(); index++)
        {
            ImageItem item = AppDataHolder.getInstance().videos.get(index);
            VideoActivity.getSelectedItems(activity).add(item);
            // A label is added when it differs from the previous item's label, so with videos
            // grouped by section each label is added once. Empty sections are skipped.
            if (!TextUtils.isEmpty(item.getSection()) && !item.getSection().equals(lastFolder))
            {
                lastFolder = item.getSection();
                VideoActivity.getSelectedPaths(activity).add(lastFolder);
            }
        }
        // The title counts items only, followed by the ip string resource: five videos in two
        // sections give 5, not 7.
        VideoActivity.getTitleText(activity).setText(VideoActivity.getSelectedItems(activity).size()
                + activity.getString(R.string.ip));
        // Only the existing rows are redrawn; the sections are not rebuilt.
        VideoActivity.getAdapter(activity).notifyDataSetChanged();
        VideoActivity.getBottomBar(activity).setVisibility(View.GONE);
    }
}
