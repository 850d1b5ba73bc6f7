/*
 * Wires the apps row of the send-type screen to its selection screen.
 */
package org.velvatra.ui;

import com.file.manager.activity.AppSendSelectActivity;
import com.file.manager.activity.SendFileTypeActivity;

/**
 * Opens AppSendSelectActivity to choose apps to send.
 */
public class ApkTypeClickListener extends SendTypeClickListener {
    public ApkTypeClickListener(SendFileTypeActivity activity) {
        super(activity, AppSendSelectActivity.class);
    }

    @Override
    int count() {
        return SendFileTypeActivity.getApkCount(activity);
    }
}
