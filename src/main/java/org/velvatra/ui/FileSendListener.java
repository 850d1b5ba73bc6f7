/*
 * Receives progress as a percent for the file that info describes.
 */
package org.velvatra.ui;

/**
 * Told by FileSenderService, on the main thread, how far the file being sent has got.
 */
public interface FileSendListener {
    void onSendProgress(ReceivedFileInfo info, int percent);
}
