/*
 * Only asks MusicActivity to show its search dialog; the typed word is handled later by the
 * dialog's callback.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.MusicActivity;

/**
 * The list header's search button (h4): opens the search dialog (MusicSearchCallback).
 */
public class MusicSearchListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicSearchListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MusicActivity.requestShowSearchDialog(activity);
    }
}
