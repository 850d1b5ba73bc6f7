/*
 * Calls AppCloseSelectionClickListener.leaveSelection, the routine the tab listeners also run
 * before switching pages, so back and close share one exit path.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.AppActivity;

/**
 * The selection header's back entry: leaves selection mode, as the close icon does.
 */
public class AppSelectionBackClickListener implements View.OnClickListener {
    final AppActivity activity;

    public AppSelectionBackClickListener(AppActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        AppCloseSelectionClickListener.leaveSelection(activity);
    }
}
