/*
 * Progress callback that rewrites the send screen's status text on each call.
 */
package org.velvatra.ui;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.SendFilesActivity;

/**
 * Shows in the send screen's status line which file is being sent and how far it has got.
 */
public class SendProgressListener implements FileSendListener {
    private final SendFilesActivity activity;

    public SendProgressListener(SendFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendProgress(ReceivedFileInfo info, int percent) {
        // The file's name and the percent fill the transfer_sending format, e.g. a name with 40.
        SendFilesActivity.getStatusText(activity).setText(activity.getString(R.string.transfer_sending, info.getName(), percent));
    }
}
