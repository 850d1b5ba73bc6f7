/*
 * Puts the typed key under IntentExtras.EXTRA_KEYWORD, the name the results screen must read it
 * back with, and starts SearchResultActivity. The music screen stays open beneath it.
 */
package org.velvatra.ui;

import android.content.Intent;

import com.file.manager.activity.MusicActivity;
import com.file.manager.activity.SearchResultActivity;

/**
 * Takes the word typed in the music screen's search dialog to the search results screen.
 */
public class MusicSearchCallback implements SearchCallback {
    final MusicActivity activity;

    public MusicSearchCallback(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String key) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra(IntentExtras.EXTRA_KEYWORD, key);
        activity.startActivity(intent);
    }
}
