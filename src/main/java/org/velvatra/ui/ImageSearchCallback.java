/*
 * Turns a search request from the image screen into a SearchResultActivity launch, passing the key
 * under the keyword extra.
 */
package org.velvatra.ui;

import android.content.Intent;

import com.file.manager.activity.ImageActivity;
import com.file.manager.activity.SearchResultActivity;

public class ImageSearchCallback implements SearchCallback {
    final ImageActivity activity;

    public ImageSearchCallback(ImageActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onSearch(String key) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra(IntentExtras.EXTRA_KEYWORD, key);
        activity.startActivity(intent);
    }
}
