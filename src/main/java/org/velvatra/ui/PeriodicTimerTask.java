/*
 * On each timer tick calls the activity's updateProgress, on the Timer's own thread rather than
 * the main thread.
 */
package org.velvatra.ui;

import java.util.TimerTask;

/**
 * Timer task for periodic updates.
 */
public class PeriodicTimerTask extends TimerTask {
    final VideoPlayerActivity activity;

    public PeriodicTimerTask(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void run() {
        this.activity.updateProgress();
    }
}
