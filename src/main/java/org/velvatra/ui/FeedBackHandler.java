package org.velvatra.ui;

import android.os.Handler;
import android.os.Message;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.FeedBackActivity;

/**
 * Receives the submit outcome on the handler's thread. Message 0 comes from FeedBackSubmitCallback
 * on success, which closes the screen, 1 from FeedBackSubmitTask when it throws, which keeps the
 * screen and its typed feedback open; other codes are ignored.
 */
public class FeedBackHandler extends Handler {
    final FeedBackActivity activity;

    public FeedBackHandler(FeedBackActivity activity1) {
        activity = activity1;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 0) {
            activity.finish();
            FeedBackActivity.showToastFor(activity, activity.getResources().getString(R.string.ix));
        } else if (message.what == 1) {
            FeedBackActivity.showSnackbarFor(activity, activity.getResources().getString(R.string.iw));
        }
    }
}
