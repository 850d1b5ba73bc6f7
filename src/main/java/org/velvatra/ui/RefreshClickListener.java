/*
 * Click handler on SendFilesActivity whose every tap starts a new scan for receivers through
 * SendFilesActivity.triggerScan; the tapped view is not used.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.SendFilesActivity;

/**
 * Scans for receivers again.
 */
public class RefreshClickListener implements View.OnClickListener {
    private final SendFilesActivity activity;

    public RefreshClickListener(SendFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SendFilesActivity.triggerScan(activity);
    }
}
