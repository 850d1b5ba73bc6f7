/*
 * The whole bar area acts as one target that selects every item on the apk page.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.AppActivity;

/**
 * The apk bottom bar's own area (its "All" word): selects every apk file.
 */
public class ApkSelectAllClickListener implements View.OnClickListener {
    final AppActivity activity;

    public ApkSelectAllClickListener(AppActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        // The selection itself, and the count it reports, are left to the page.
        AppActivity.getSecondPage(activity).selectAll();
    }
}
