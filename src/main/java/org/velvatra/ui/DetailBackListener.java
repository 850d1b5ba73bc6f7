/*
 * Click handler for the received-files list; finish closes ReceiveFileDetailActivity and returns
 * to whatever screen started it.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.ReceiveFileDetailActivity;

/**
 * Leaves the list of received files.
 */
public class DetailBackListener implements View.OnClickListener {
    private final ReceiveFileDetailActivity activity;

    public DetailBackListener(ReceiveFileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
