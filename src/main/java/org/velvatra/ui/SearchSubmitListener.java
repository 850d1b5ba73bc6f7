/*
 * Passes a submitted search keyword from the video screen to SearchResultActivity as an extra and
 * starts that screen; the video screen is not finished.
 */
package org.velvatra.ui;

import android.content.Intent;

import com.file.manager.activity.SearchResultActivity;
import com.file.manager.activity.VideoActivity;

public class SearchSubmitListener implements SearchCallback
{
    final VideoActivity activity;

    public SearchSubmitListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSearch(String key)
    {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra(IntentExtras.EXTRA_KEYWORD, key);
        activity.startActivity(intent);
    }
}
