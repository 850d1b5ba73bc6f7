/*
 * Callback interface with one method, which receives a ReceivedFileInfo for each saved file.
 */
package org.velvatra.ui;

/**
 * Told by FileReceiverService, on the main thread, of each file it has saved.
 */
public interface TransferListener {
    void onFileReceived(ReceivedFileInfo info);
}
