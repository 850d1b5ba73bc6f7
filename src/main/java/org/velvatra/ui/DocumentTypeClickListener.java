/*
 * Send-type tile for documents: it passes DocSendSelectActivity to the base class and reports the
 * document count that SendFileTypeActivity holds.
 */
package org.velvatra.ui;

import com.file.manager.activity.DocSendSelectActivity;
import com.file.manager.activity.SendFileTypeActivity;

/**
 * Opens DocSendSelectActivity to choose documents to send.
 */
public class DocumentTypeClickListener extends SendTypeClickListener {
    public DocumentTypeClickListener(SendFileTypeActivity activity) {
        super(activity, DocSendSelectActivity.class);
    }

    @Override
    int count() {
        // The count is read from the activity on each call and is not cached.
        return SendFileTypeActivity.getDocumentCount(activity);
    }
}
