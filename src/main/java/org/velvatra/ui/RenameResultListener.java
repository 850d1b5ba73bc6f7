/*
 * Applies a finished rename to the shared video list: each entry whose path equals the old path is
 * renamed to the new path, then a hint is shown and the grid sections are rebuilt.
 */
package org.velvatra.ui;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.VideoActivity;

public class RenameResultListener implements RenameCallback
{
    final VideoActivity activity;

    public RenameResultListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRenamed(String filePath, String newPath)
    {
        int index = 0;
        // The loop does not stop at the first match, so every entry with that path is renamed.
        while (index < AppDataHolder.getInstance().videos.size())
        {
            if (AppDataHolder.getInstance().videos.get(index).getPath().equals(filePath))
            {
                AppDataHolder.getInstance().videos.get(index).rename(newPath);
            }
            index++;
        }
        VideoActivity.showHint(activity, activity.getString(R.string.c1));
        VideoActivity.getAdapter(activity).setItems(VideoActivity.buildSections(activity, AppDataHolder.getInstance().videos));
    }
}
