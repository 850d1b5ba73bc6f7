/*
 * Specializes SendTypeClickListener for audio: its target is MusicSendSelectActivity, and its
 * count is the send type screen's audio count.
 */
package org.velvatra.ui;

import com.file.manager.activity.MusicSendSelectActivity;
import com.file.manager.activity.SendFileTypeActivity;

/**
 * Opens MusicSendSelectActivity to choose audio files to send.
 */
public class AudioTypeClickListener extends SendTypeClickListener {
    public AudioTypeClickListener(SendFileTypeActivity activity) {
        super(activity, MusicSendSelectActivity.class);
    }

    @Override
    int count() {
        return SendFileTypeActivity.getAudioCount(activity);
    }
}
