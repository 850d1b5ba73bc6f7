/*
 * A tap asks the feedback activity to submit, passing the number 46465 unchanged to
 * submitFeedbackFor.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.FeedBackActivity;

public class FeedBackRequestClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    public FeedBackRequestClickListener(FeedBackActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        FeedBackActivity.submitFeedbackFor(activity, 46465);
    }
}
