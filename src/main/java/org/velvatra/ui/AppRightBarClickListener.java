package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.AppActivity;

/**
 * The apk bottom bar's own area (its "All" word): selects every apk file.
 */
public class AppRightBarClickListener implements View.OnClickListener {
    final AppActivity activity;

    public AppRightBarClickListener(AppActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        AppActivity.getSecondPage(activity).showSelectionMode();
    }
}
