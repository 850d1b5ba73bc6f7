/*
 * Plays one video full screen. onCreate accepts only an intent with no action and reads the path
 * and title from its extras; any other intent closes the screen. It registers itself as the static
 * listener on VideoPlayerActivity, sets VideoPlayer's static size from the file's resolution,
 * releases any existing players and starts a new one. onResume enters full screen; onPause stops
 * and releases the PlaybackController when PlayerState reports it active, then restores the
 * screen. The player's exit and close callbacks finish the activity.
 */
package com.file.manager.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;

import org.velvatra.ui.IntentExtras;
import org.velvatra.ui.PlaybackController;
import org.velvatra.ui.PlayerState;
import org.velvatra.ui.ScreenUtils;
import org.velvatra.ui.VideoPlayer;
import org.velvatra.ui.VideoPlayerActivity;
import org.velvatra.ui.VideoPlayerListener;
import org.velvatra.ui.VideoUtils;

public class VideoDetailActivity extends Activity implements VideoPlayerListener {
    private VideoPlayer player;
    private String videoPath;
    private String videoTitle;
    private int videoHeight;
    private int videoWidth;

    private boolean readIntentExtras() {
        // An intent whose action is null or empty counts as valid, and its extras are read; an
        // intent with an action makes onCreate finish.
        if (getIntent() != null && TextUtils.isEmpty(getIntent().getAction())) {
            videoPath = getIntent().getStringExtra(IntentExtras.VIDEO_PATH);
            videoTitle = getIntent().getStringExtra(IntentExtras.VIDEO_TITLE);
            return true;
        }
        return false;
    }

    private void startPlayback() {
        // The resolution string is split on "x". For "1920x1080", videoHeight becomes 1920 and
        // videoWidth becomes 1080, and both are copied into VideoPlayer's static fields.
        String resolution = VideoUtils.getResolution(videoPath);
        if (TextUtils.isEmpty(resolution)) {
            // With no resolution, the static size is set to width 2 and height 1. videoHeight and
            // videoWidth keep their default of 0 and are passed to create as 0.
            VideoPlayer.playerWidth = 2;
            VideoPlayer.playerHeight = 1;
        } else {
            String[] size = resolution.split("x");
            videoHeight = Integer.parseInt(size[0]);
            videoWidth = Integer.parseInt(size[1]);
            VideoPlayer.playerHeight = videoHeight;
            VideoPlayer.playerWidth = videoWidth;
        }
        // Runs after the static size is set and before the new player is created.
        VideoPlayer.releaseAll();
        player = VideoPlayer.create(this, VideoPlayerActivity.class, videoPath, videoHeight, videoWidth, videoTitle);
        player.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FEATURE_NO_TITLE must be requested before any content is added to the
        // window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (readIntentExtras()) {
            initPlayer();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoPlayer.releaseAll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any Throwable from the stop sequence is swallowed, so the screen is still restored
        // below.
        try {
            if (PlayerState.isActive()) {
                // The controller is marked PAUSED and PlayerState is cleared before the controller
                // is stopped and released.
                PlaybackController.getInstance().setState(PlayerState.PAUSED);
                PlayerState.clear();
                PlaybackController.getInstance().stop();
                PlaybackController.getInstance().release();
            }
        } catch (Throwable e) {
        }
        ScreenUtils.restoreScreen(findViewById(android.R.id.content));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenUtils.setupFullScreen(findViewById(android.R.id.content));
    }

    @Override
    protected void onStop() {
        super.onStop();
        player.pause();
    }

    @Override
    public void onPlayerExit() {
        // Releases the players before finishing; onPlayerClosed only finishes and leaves releasing
        // to onDestroy.
        VideoPlayer.releaseAll();
        finish();
    }

    @Override
    public void onPlayerClosed() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handed to the player and always consumed here.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back is handled by the player, which may in turn call onPlayerExit or
            // onPlayerClosed.
            player.onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPlayerError() {
    }

    @Override
    public void onPlayerReady() {
    }

    private void initPlayer() {
        // The listener is registered before the player is created and started.
        VideoPlayerActivity.setVideoPlayerListener(this);
        startPlayback();
    }
}
