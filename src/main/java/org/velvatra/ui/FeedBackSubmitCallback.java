/*
 * After a successful post, sends message 0 to the activity's handler, which finishes the screen on
 * that handler's thread.
 */
package org.velvatra.ui;

import com.file.manager.activity.FeedBackActivity;

class FeedBackSubmitCallback extends RequestCallback {

    final FeedBackSubmitTask task;

    FeedBackSubmitCallback(FeedBackSubmitTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onSuccess() {
        FeedBackActivity.getHandler(task.activity).sendEmptyMessage(0);
    }
}
