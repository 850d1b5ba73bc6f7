package org.velvatra.ui;

/**
 * Listener interface for video player events.
 */
public interface VideoPlayerListener {
    /**
     * onShowPlaylist and onPlay are called by the activity's toolbar click listeners.
     */
    void onShowPlaylist();

    void onHidePanel();

    void onPlay();

    void onStop();
}
