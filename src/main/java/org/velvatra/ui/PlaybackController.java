/*
 * Single shared owner of the video MediaPlayer. prepare replaces any earlier player, and
 * onPrepared seeks to the saved start position and starts it; the other controls act on that
 * player and do nothing, or give 0, without one. Every state change goes through setState, which
 * forwards it to the VideoPlayer registered in PlayerState and drops it when none is. The surface
 * holder is remembered, so one set before prepare still reaches the next player.
 */
package org.velvatra.ui;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Holds the one MediaPlayer that plays videos. Its state changes go to the player view that
 * PlayerState holds, if any.
 */
public class PlaybackController implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    private static final PlaybackController INSTANCE = new PlaybackController();
    private MediaPlayer mediaPlayer;
    private SurfaceHolder display;
    /**
     * Start offset in ms, kept from prepare until onPrepared seeks to it; 0 means start at the
     * beginning.
     */
    private int startPosition;

    public static PlaybackController getInstance() {
        return INSTANCE;
    }

    /** Drops any earlier playback and prepares path, to play from startPosition (ms) once ready. */
    public void prepare(String path, int startPosition) {
        release();
        this.startPosition = startPosition;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        setState(PlayerState.PREPARING);
        try {
            mediaPlayer.setDataSource(path);
            // Re-attaches the remembered surface to the new player, so a surface created before
            // this call still receives the video.
            setDisplay(display);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            setState(PlayerState.ERROR);
        }
    }

    public void setDisplay(SurfaceHolder holder) {
        display = holder;
        if (mediaPlayer != null && holder != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    public void setState(int state) {
        if (PlayerState.isActive()) {
            PlayerState.get().onStateChanged(state);
        }
    }

    public boolean hasPlayer() {
        return mediaPlayer != null;
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            setState(PlayerState.PLAYING);
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            setState(PlayerState.PAUSED);
        }
    }

    /**
     * Unlike pause, stopping reports no state change, and a paused player is not stopped.
     */
    public void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void seekTo(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    /** Only to be asked while a prepared file is playing or paused. */
    public int getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The file's own frame size replaces the guess the surface was fitted to.
        if (mp.getVideoWidth() > 0 && mp.getVideoHeight() > 0) {
            VideoPlayer.playerWidth = mp.getVideoWidth();
            VideoPlayer.playerHeight = mp.getVideoHeight();
        }
        if (startPosition > 0) {
            // e.g. prepare(path, 30000) plays from 30 seconds in; a value of 0 or less plays from
            // the start.
            mp.seekTo(startPosition);
        }
        start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setState(PlayerState.COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        setState(PlayerState.ERROR);
        // Returning true marks the error handled, so MediaPlayer does not go on to call
        // onCompletion as well.
        return true;
    }
}
