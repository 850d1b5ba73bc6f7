/*
 * Static holder of state codes and of the one VideoPlayer that PlaybackController.setState reports
 * to; set replaces any earlier view and clear detaches it.
 */
package org.velvatra.ui;

/**
 * The states of video playback, and the player view that PlaybackController now reports to.
 */
public class PlayerState {
    /**
     * Codes 0 to 5 passed to VideoPlayer.onStateChanged; PlaybackController sends all of them but
     * IDLE.
     */
    public static final int IDLE = 0;
    public static final int PREPARING = 1;
    public static final int PLAYING = 2;
    public static final int PAUSED = 3;
    public static final int COMPLETED = 4;
    public static final int ERROR = 5;
    private static VideoPlayer current;

    public static boolean isActive() {
        return current != null;
    }

    public static VideoPlayer get() {
        return current;
    }

    public static void set(VideoPlayer player) {
        current = player;
    }

    /** Detaches the player view; playback events after this reach no view. */
    public static void clear() {
        current = null;
    }
}
