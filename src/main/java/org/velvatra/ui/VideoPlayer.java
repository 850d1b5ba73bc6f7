/*
 * Base player view: a black FrameLayout with one centred SurfaceView, whose holder callbacks hand
 * the drawing surface to the shared PlaybackController. create() builds a subclass by reflection,
 * makes it the activity's content and calls setUp. start() registers the view through
 * PlayerState.set and prepares path from resumePosition. onStateChanged records each state and
 * requests a layout, and onMeasure fits the surface to the static video size.
 */
package org.velvatra.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * A full-screen video view: a surface fitted to the video's proportions, played through
 * PlaybackController. create() fills a screen with a player of the kind it is given, whose
 * subclass draws the controls.
 */
public abstract class VideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    /** The frame size the surface is fitted to: the screen's guess first, the file's once prepared. */
    public static int playerHeight;
    /**
     * Static, so every player shares one size. onMeasure ignores both values while either is 0.
     */
    public static int playerWidth;
    /** Set while a failed video is tried again, so that a second failure asks no more. */
    public static boolean needsRefresh;
    protected String path;
    protected String title;
    protected final SurfaceView surfaceView;
    /** One of PlayerState's states, as PlaybackController last told it. */
    int playState;
    /** Where playback stood when last paused, to go on from there. */
    int resumePosition;

    public VideoPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public static VideoPlayer create(Activity activity, Class<? extends VideoPlayer> type, String path, int height,
            int width, String title) {
        VideoPlayer player;
        try {
            // getConstructor finds only a public constructor taking a Context. A missing
            // constructor, an abstract type or a constructor that throws all end as
            // IllegalArgumentException carrying the type's name.
            player = type.getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
        // The player becomes the content before setUp runs. The base setUp keeps only path and
        // title, so height and width matter only to subclasses.
        activity.setContentView(player);
        player.setUp(path, height, width, title);
        return player;
    }

    /** Stops and frees all playback; the player view it was shown in is told it is idle. */
    public static void releaseAll() {
        // The controller is told IDLE while the view is still registered through PlayerState.set.
        // Only after that is the registration cleared and the player released.
        PlaybackController.getInstance().setState(PlayerState.IDLE);
        PlayerState.clear();
        PlaybackController.getInstance().release();
    }

    protected void setUp(String path, int height, int width, String title) {
        this.path = path;
        this.title = title;
    }

    public void start() {
        PlayerState.set(this);
        PlaybackController.getInstance().prepare(path, resumePosition);
    }

    public void pause() {
        PlaybackController.getInstance().pause();
    }

    /** Pauses a playing video, goes on with a paused or finished one, and starts anything else. */
    protected void togglePlay() {
        PlaybackController controller = PlaybackController.getInstance();
        if (playState == PlayerState.PLAYING) {
            pause();
        } else if ((playState == PlayerState.PAUSED || playState == PlayerState.COMPLETED) && controller.hasPlayer()) {
            // This runs for PAUSED or COMPLETED only while hasPlayer() is true. Without a player,
            // start() prepares the file again from resumePosition.
            controller.start();
        } else {
            start();
        }
    }

    protected void onStateChanged(int state) {
        if (state == PlayerState.PAUSED) {
            // The position is read before playState changes; a later start() prepares from it.
            resumePosition = PlaybackController.getInstance().getCurrentPosition();
        }
        playState = state;
        // The relayout lets onMeasure refit the surface to whatever video size is known by now.
        requestLayout();
    }

    public abstract void onBackPressed();

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The surface keeps the video's proportions inside the view.
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        // Example: a 1080x1920 view and a 1280x720 video give scale min(0.84375, 2.67) = 0.84375,
        // so the surface is 1080x608 and Gravity.CENTER leaves equal bands above and below. Until
        // all four sizes are positive, the surface keeps its previous size.
        if (playerWidth > 0 && playerHeight > 0 && width > 0 && height > 0) {
            float scale = Math.min((float) width / playerWidth, (float) height / playerHeight);
            surfaceView.getLayoutParams().width = Math.round(playerWidth * scale);
            surfaceView.getLayoutParams().height = Math.round(playerHeight * scale);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Hands the new surface to the controller; surfaceDestroyed withdraws it by passing null.
        PlaybackController.getInstance().setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        PlaybackController.getInstance().setDisplay(null);
    }
}
