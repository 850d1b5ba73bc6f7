/*
 * Adds inflated controls to the base player and drives them from PlaybackController's states. Each
 * state change sets all seven control views in one call, restarts the auto-hide countdown and
 * replaces the progress timer. The timer exists only while playing, ticks every 500 ms and posts
 * each tick to the main thread. A failure opens a retry dialog unless it came from a retry. Back,
 * close, failure and readiness go to the one static listener; each call is skipped while none is
 * set.
 */
package org.velvatra.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

import java.util.LinkedHashMap;
import java.util.Timer;

/**
 * The video screen's player with its controls: a top bar (back, title, quality, close), a bottom
 * bar (time and progress), the play/pause button, a loading sign, the cover picture, an info bar
 * and a state line. A tap on the video shows the controls and pins or frees them; free controls
 * hide a while after playback starts. Despite its name it is a view, made by VideoPlayer.create.
 */
public class VideoPlayerActivity extends VideoPlayer implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * showMessage shows entry code minus 100 of R.array.video_messages, so the array must keep
     * this order, 100 at index 0 through 103 at index 3.
     */
    static final int MESSAGE_PAUSED = 100;
    static final int MESSAGE_FINISHED = 101;
    static final int MESSAGE_FAILED = 102;
    static final int MESSAGE_RETRY = 103;
    /**
     * Milliseconds before hideTask runs.
     */
    private static final int HIDE_DELAY = 3000;
    /** The screen told of exit, close, failure and readiness; one for every player. */
    static VideoPlayerListener playerListener;
    View topBar;
    View bottomBar;
    TextView centerControls;
    View loadingView;
    ImageView coverView;
    TextView infoBar;
    TextView stateView;
    TextView qualityText;
    TextView titleText;
    TextView positionText;
    TextView durationText;
    SeekBar progressBar;
    PopupWindow qualityPopup;
    /** The file's qualities, label to path; the first is the one opened. */
    final LinkedHashMap<String, String> qualitySources = new LinkedHashMap<>();
    int currentQualityIndex;
    /** Flipped by each tap on the video: while set the controls stay until the next tap. */
    boolean panelToggled;
    /**
     * A single instance, so removeCallbacks always cancels the pending hide before a new one is
     * posted.
     */
    private final HideControlsTask hideTask = new HideControlsTask(this);
    private Timer progressTimer;
    /** Set while the user drags the progress bar, which the timer then leaves alone. */
    private boolean seeking;

    public VideoPlayerActivity(Context context) {
        super(context);
        // Inflated after the base class added its surface, so the controls are drawn above the
        // video.
        LayoutInflater.from(context).inflate(R.layout.video_player, this);
        topBar = findViewById(R.id.video_top_bar);
        bottomBar = findViewById(R.id.video_bottom_bar);
        centerControls = (TextView) findViewById(R.id.video_play);
        loadingView = findViewById(R.id.video_loading);
        coverView = (ImageView) findViewById(R.id.video_cover);
        infoBar = (TextView) findViewById(R.id.video_info);
        stateView = (TextView) findViewById(R.id.video_state);
        qualityText = (TextView) findViewById(R.id.video_quality);
        titleText = (TextView) findViewById(R.id.video_title);
        positionText = (TextView) findViewById(R.id.video_position);
        durationText = (TextView) findViewById(R.id.video_duration);
        progressBar = (SeekBar) findViewById(R.id.video_progress);
        // Taps on the video itself toggle the panel. The play button and the quality label both go
        // to onClick, which tells them apart.
        setOnClickListener(new TogglePanelClickListener(this));
        findViewById(R.id.video_back).setOnClickListener(new PlayerBackClickListener(this));
        findViewById(R.id.video_close).setOnClickListener(new PlayerCloseClickListener(this));
        infoBar.setOnClickListener(new InfoBarHideClickListener(this));
        centerControls.setOnClickListener(this);
        qualityText.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);
    }

    public static void setVideoPlayerListener(VideoPlayerListener listener) {
        playerListener = listener;
    }

    @Override
    protected void setUp(String path, int height, int width, String title) {
        super.setUp(path, height, width, title);
        titleText.setText(title);
        qualitySources.clear();
        // Only one source is listed, labelled from the given size. A LinkedHashMap keeps one entry
        // per label, so a later put under the same label would replace it.
        qualitySources.put(QualityUtils.labelFor(height, width), path);
        currentQualityIndex = 0;
        qualityText.setText(QualityUtils.getLabel(qualitySources, 0));
        // The cover is looked up by the same path the thumbnails are cached under; on a miss the
        // cover view is left as it is.
        Bitmap cover = ThumbnailCache.getInstance().get(path);
        if (cover != null) {
            coverView.setImageBitmap(cover);
        }
        new Loader(path, infoBar, new ShowPanelCallback(this)).load();
        // Sets up the idle controls: bars, play button and cover shown; loading sign and state
        // line hidden.
        onStateChanged(PlayerState.IDLE);
    }

    @Override
    protected void onStateChanged(int state) {
        // This must be read before super changes playState. It makes onPlayerReady fire only on
        // the change from PREPARING to PLAYING, not when playback resumes after a pause.
        boolean wasPreparing = playState == PlayerState.PREPARING;
        super.onStateChanged(state);
        // Cancelled on every state change, so at most one timer runs and it never outlives
        // PLAYING.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        centerControls.setText(state == PlayerState.PLAYING ? R.string.video_pause : R.string.video_play);
        // No state changes the info bar here; its current visibility is passed through unchanged.
        int info = infoBar.getVisibility();
        if (state == PlayerState.PREPARING) {
            // While preparing, only the loading sign and the cover show, plus the state line when
            // needsRefresh marks a retry.
            setControlsVisibility(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, info, needsRefresh ? VISIBLE : INVISIBLE);
        } else if (state == PlayerState.PLAYING) {
            setControlsVisibility(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, info, INVISIBLE);
            // A retry that reaches PLAYING has worked, so the next failure gets its dialog again.
            needsRefresh = false;
            progressTimer = new Timer();
            // A delay of 0 makes the first tick run at once, then every 500 ms.
            progressTimer.schedule(new PeriodicTimerTask(this), 0, 500);
            if (wasPreparing && playerListener != null) {
                playerListener.onPlayerReady();
            }
        } else if (state == PlayerState.IDLE) {
            setControlsVisibility(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, info, INVISIBLE);
        } else {
            // Every state not handled above ends here. PAUSED hides the cover, COMPLETED shows the
            // finished line, and any other state, ERROR included, shows the failed line.
            setControlsVisibility(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, state == PlayerState.PAUSED ? INVISIBLE : VISIBLE, info, VISIBLE);
            showMessage(state == PlayerState.PAUSED ? MESSAGE_PAUSED : state == PlayerState.COMPLETED ? MESSAGE_FINISHED : MESSAGE_FAILED);
        }
        if (state == PlayerState.ERROR) {
            if (playerListener != null) {
                playerListener.onPlayerError();
            }
            // One failure asks whether to try again; a failure of that try only says so.
            if (needsRefresh) {
                needsRefresh = false;
            } else {
                new AlertDialog.Builder(getContext()).setMessage(R.string.video_failed)
                        .setPositiveButton(R.string.video_retry, new RetryClickListener(this))
                        .setNegativeButton(R.string.video_close, new CancelDialogClickListener(this))
                        .setOnCancelListener(new DialogCancelListener(this)).show();
            }
        }
    }

    /** Sets the bars, play button, loading sign, cover, info bar and state line, in that order. */
    void setControlsVisibility(int top, int bottom, int center, int loading, int cover, int info, int state) {
        topBar.setVisibility(top);
        bottomBar.setVisibility(bottom);
        centerControls.setVisibility(center);
        loadingView.setVisibility(loading);
        coverView.setVisibility(cover);
        infoBar.setVisibility(info);
        stateView.setVisibility(state);
        // Every call restarts the countdown. playState already holds the new state here because
        // onStateChanged calls super first. Pinned controls, or any state other than PLAYING,
        // never hide on their own.
        removeCallbacks(hideTask);
        if (!panelToggled && playState == PlayerState.PLAYING) {
            postDelayed(hideTask, HIDE_DELAY);
        }
    }

    /** Shows one of the MESSAGE_ lines in the state line. */
    void showMessage(int message) {
        // Example: MESSAGE_FINISHED (101) shows entry 1.
        stateView.setText(getResources().getStringArray(R.array.video_messages)[message - MESSAGE_PAUSED]);
        stateView.setVisibility(VISIBLE);
    }

    /** Drops the failed playback; the file is prepared again once the dialog's click is done. */
    void clearPlayback() {
        // Released first so that start() prepares a fresh player. resumePosition is kept, so
        // playback goes on from the last pause. The post runs start() on a later turn of the main
        // thread.
        PlaybackController.getInstance().release();
        post(new Runnable() {
            @Override
            public void run() {
                start();
            }
        });
    }

    /** Frees playback and lets the screen close. */
    void finishPlayback() {
        // Releases before telling the listener, so the screen closes with playback already
        // stopped.
        releaseAll();
        if (playerListener != null) {
            playerListener.onPlayerClosed();
        }
    }

    @Override
    public void onBackPressed() {
        // Only tells the listener; nothing is released here.
        if (playerListener != null) {
            playerListener.onPlayerExit();
        }
    }

    /** Called on the progress timer's thread; the views are set on the main thread. */
    void updateProgress() {
        post(new Runnable() {
            @Override
            public void run() {
                // Checked on the main thread because the state can change between the timer tick
                // and this run. While a drag is in progress, the bar stays where the user holds
                // it.
                if (playState == PlayerState.PLAYING && !seeking) {
                    int duration = PlaybackController.getInstance().getDuration();
                    progressBar.setMax(duration);
                    // setProgress triggers onProgressChanged, which writes the position text.
                    progressBar.setProgress(getCurrentPositionWhenPlaying());
                    // Times are in milliseconds but formatElapsedTime takes seconds: 125000 ms
                    // becomes 125 s, shown as 02:05.
                    durationText.setText(DateUtils.formatElapsedTime(duration / 1000));
                }
            }
        });
    }

    int getCurrentPositionWhenPlaying() {
        boolean prepared = playState == PlayerState.PLAYING || playState == PlayerState.PAUSED;
        return prepared ? PlaybackController.getInstance().getCurrentPosition() : 0;
    }

    /** Plays the quality at index, from position (ms). */
    void setQuality(int index, int position) {
        // Choosing the current quality again does nothing. Otherwise path changes, so start()
        // prepares the new source from position.
        if (index != currentQualityIndex) {
            currentQualityIndex = index;
            path = QualityUtils.getSource(qualitySources, index);
            resumePosition = position;
            start();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == centerControls) {
            togglePlay();
            return;
        }
        // The quality list: one line per source, the current one marked.
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.parseColor("#cc000000"));
        int index = 0;
        for (String label : qualitySources.keySet()) {
            TextView line = new TextView(getContext());
            line.setText(label);
            line.setPadding(40, 20, 40, 20);
            // The current quality is drawn in #fff85959 and the others in white.
            line.setTextColor(index == currentQualityIndex ? Color.parseColor("#fff85959") : Color.WHITE);
            // The autoboxed index is how QualitySelectClickListener learns which line was chosen.
            line.setTag(index++);
            line.setOnClickListener(new QualitySelectClickListener(this, list));
            list.addView(line);
        }
        // The popup is focusable, kept in qualityPopup and opened just below the quality label.
        qualityPopup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        qualityPopup.showAsDropDown(qualityText);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for both drags and the timer's setProgress: 61500 ms shows as 01:01.
        positionText.setText(DateUtils.formatElapsedTime(progress / 1000));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // During a drag the timer leaves the bar alone and no hide is pending.
        seeking = true;
        removeCallbacks(hideTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seeking = false;
        // Seeks to the dropped position in milliseconds. The hide countdown is re-armed only for
        // free controls while playing.
        PlaybackController.getInstance().seekTo(seekBar.getProgress());
        if (!panelToggled && playState == PlayerState.PLAYING) {
            postDelayed(hideTask, HIDE_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the pending hide and the timer thread, so neither touches a detached view.
        removeCallbacks(hideTask);
        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }
}
