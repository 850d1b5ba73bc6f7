/*
 * Video entry of the send-type screen: SendTypeClickListener is handed VideoSendSelectActivity as
 * the screen to start, and count() reads the video count from SendFileTypeActivity.
 */
package org.velvatra.ui;

import com.file.manager.activity.VideoSendSelectActivity;
import com.file.manager.activity.SendFileTypeActivity;

/**
 * Opens VideoSendSelectActivity to choose videos to send.
 */
public class VideoTypeClickListener extends SendTypeClickListener {
    public VideoTypeClickListener(SendFileTypeActivity activity) {
        super(activity, VideoSendSelectActivity.class);
    }

    @Override
    int count() {
        return SendFileTypeActivity.getVideoCount(activity);
    }
}
