/*
 * Delegates to the first page's selectAll, which selects every app, rebinds the rows and reports
 * the count to the page's listener.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.AppActivity;

/**
 * The apps bottom bar's own area (its "All" word): selects every installed app.
 */
public class AppSelectAllClickListener implements View.OnClickListener {
    final AppActivity activity;

    public AppSelectAllClickListener(AppActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        AppActivity.getFirstPage(activity).selectAll();
    }
}
