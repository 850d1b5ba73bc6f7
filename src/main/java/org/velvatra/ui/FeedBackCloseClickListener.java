/*
 * Closes the feedback screen when its view is tapped, by finishing the activity it was built with.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.FeedBackActivity;

public class FeedBackCloseClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    public FeedBackCloseClickListener(FeedBackActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
