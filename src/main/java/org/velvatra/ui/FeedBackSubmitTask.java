/*
 * Reads the feedback text and email from the activity's fields and posts them as one Feedback,
 * with FeedBackSubmitCallback reporting success. Empty text sends nothing and reports nothing.
 */
package org.velvatra.ui;

import android.text.TextUtils;

import com.file.manager.activity.FeedBackActivity;

public class FeedBackSubmitTask implements Runnable {
    final FeedBackActivity activity;

    public FeedBackSubmitTask(FeedBackActivity activity1) {
        activity = activity1;
    }

    @Override
    public void run() {
        // The content is trimmed before the emptiness test, so a message of only spaces counts as
        // empty and the run ends silently.
        if (FeedBackActivity.getContentEdit(activity) != null && !TextUtils.isEmpty(FeedBackActivity.getContentEdit(activity).getText().toString().trim())) {
            try {
                String content = FeedBackActivity.getContentEdit(activity).getText().toString().trim();
                String email = FeedBackActivity.getEmailEdit(activity).getText().toString().trim();
                Feedback feedback = new FeedbackBuilder().setTitle("").setContent(content).setEmail(email).build();
                RequestSender.post(activity, "https://support.example/apps/feedback", feedback, new FeedBackSubmitCallback(this));
            } catch (Exception exception) {
                // Any exception thrown while reading the fields, building or posting sends message
                // 1, so the screen stays open with its text.
                FeedBackActivity.getHandler(activity).sendEmptyMessage(1);
                exception.printStackTrace();
            }
        }
    }
}
