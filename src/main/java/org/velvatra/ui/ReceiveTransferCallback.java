/*
 * Each received file is appended to ReceiveFilesActivity's list and counted; when the count
 * reaches the batch size, the finished flag is set, the detail screen gets the sender's name and
 * the whole list, and the receive screen closes.
 */
package org.velvatra.ui;

import android.content.Intent;

import com.file.manager.activity.ReceiveFileDetailActivity;
import com.file.manager.activity.ReceiveFilesActivity;

/**
 * Keeps each file the receive screen gets; once as many have come as the sender's batch holds, it
 * opens ReceiveFileDetailActivity with them, titled with the sender's name, and closes the screen.
 */
public class ReceiveTransferCallback implements TransferListener {
    private final ReceiveFilesActivity activity;

    public ReceiveTransferCallback(ReceiveFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileReceived(ReceivedFileInfo info) {
        // Once the batch is complete, later callbacks return here, so no file is added and no
        // second detail screen starts.
        if (ReceiveFilesActivity.isFinished(activity)) {
            return;
        }
        ReceiveFilesActivity.getReceivedList(activity).add(info);
        // The batch size is read from the arriving file's own info.
        if (ReceiveFilesActivity.incrementCounter(activity) + 1 >= info.getFileCount()) {
            // Set before the screen changes, so a file arriving meanwhile stops at the check
            // above.
            ReceiveFilesActivity.setFinished(activity, true);
            Intent intent = new Intent(activity, ReceiveFileDetailActivity.class);
            intent.putExtra(IntentExtras.EXTRA_TITLE, info.getSenderName());
            intent.putExtra(IntentExtras.EXTRA_FILES, ReceiveFilesActivity.getReceivedList(activity));
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
