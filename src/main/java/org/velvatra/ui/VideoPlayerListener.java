package org.velvatra.ui;

/**
 * Listener interface for video player events.
 */
public interface VideoPlayerListener {
    /**
     * onPlayerExit and onPlayerClosed are called by the player's toolbar click listeners.
     */
    void onPlayerExit();

    void onPlayerClosed();

    void onPlayerError();

    void onPlayerReady();
}
