/*
 * Shows the view from getEmptyLayout and recolors three of its texts in one pass.
 */
package org.velvatra.ui;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.MusicActivity;

/**
 * The selection header's "More" button (f7): opens the selection menu (h7). Rename, Info and Open
 * act on one song only, so their words are greyed while more than one is selected.
 */
public class MusicSelectionMoreListener implements View.OnClickListener {
    final MusicActivity activity;

    public MusicSelectionMoreListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MusicActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
        // All three texts get one color: gm when more than one song is selected, di for one or
        // none; e.g. 2 selected gives gm.
        int color = ContextCompat.getColor(activity, MusicActivity.getSelectedList(activity).size() > 1 ? R.color.gm : R.color.di);
        MusicActivity.getFooterText(activity).setTextColor(color);
        MusicActivity.getTitleText(activity).setTextColor(color);
        MusicActivity.getSizeText(activity).setTextColor(color);
    }
}
