/*
 * Robolectric tests for VideoActivity and the VideoDetailActivity its cells start. Each test
 * writes its files through open, which only then opens the screen. The grid is read back through
 * list, row and rows, where folder headers take adapter positions too. click idles the main looper
 * after tapping, while row taps through performClick do not. play builds the detail screen from
 * the started intent and captures its MediaPlayer.
 */
package com.file.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.VideoActivity;
import com.file.manager.activity.VideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.velvatra.ui.IntentExtras;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The video screen, opened from the main screen: the grouped grid, the player, selection and its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    /**
     * Paths given to open are relative to this directory, and the delete and rename tests check
     * the files here directly.
     */
    private final File root = Environment.getExternalStorageDirectory();
    /**
     * Set by open and read by every helper below, so open must come first in each test.
     */
    private VideoActivity activity;

    private VideoActivity open(String... paths) throws Exception {
        for (String path : paths) {
            File file = new File(root, path);
            file.getParentFile().mkdirs();
            try (FileWriter w = new FileWriter(file)) {
                w.write(path);
            }
        }
        activity = Screens.fromMain(R.id.ip, VideoActivity.class).get();
        return activity;
    }

    private RecyclerView list() {
        return Screens.laidOut(activity.findViewById(R.id.fs), 1600);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition gives null for a position with no bound view, so a row
        // that is not laid out throws NullPointerException here instead of failing an assert.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    /** Each row's text: a header's folder or a cell's file name. */
    private List<String> rows() {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            // Rows holding an R.id.j5 view come out in brackets; every other row must hold a
            // TextView R.id.hm, or this throws.
            TextView header = row(i).findViewById(R.id.j5);
            texts.add(header != null ? "[" + header.getText() + "]" : ((TextView) row(i).findViewById(R.id.hm)).getText().toString());
        }
        return texts;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted to the main thread before the caller asserts; rows tapped
        // with performClick directly skip this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int mark(int position) {
        ImageView mark = row(position).findViewById(row(position).findViewById(R.id.ot) != null ? R.id.ot : R.id.os);
        // getCreatedFromResId gives the drawable resource the image was made from, so marks are
        // compared as R.drawable ids.
        return shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    /** Starts the player on the intent the tapped cell sent; returns the MediaPlayer it made. */
    private MediaPlayer play(Intent intent, List<VideoDetailActivity> screen) {
        List<MediaPlayer> made = new ArrayList<>();
        // Set before the activity is built so players made during setup are caught; the last one
        // made is returned.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(player));
        screen.add(Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get());
        shadowOf(Looper.getMainLooper()).idle();
        return made.get(made.size() - 1);
    }

    @Test
    public void gridGroupsVideosByFolderThreeToARow() throws Exception {
        open("Movies/b.mp4", "Camera/c.mp4", "Movies/a.mkv", "Movies/notes.txt");
        // notes.txt is left out, Camera comes before Movies, and a.mkv comes before b.mp4 within
        // Movies.
        assertEquals("[[Camera], c.mp4, [Movies], a.mkv, b.mp4]", rows().toString());
        GridLayoutManager grid = (GridLayoutManager) list().getLayoutManager();
        // The [Camera] header at position 0 spans 3 and c.mp4 at 1 spans 1.
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));
    }

    @Test
    public void tapPlaysTheFileAndBackReleasesAndLeaves() throws Exception {
        open("Movies/a.mp4", "Movies/b.mp4");
        String path = new File(root, "Movies/b.mp4").getPath();
        // Gives b.mp4 a 60000 ms duration and a preparation delay of 0 in ShadowMediaPlayer.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Position 2 is b.mp4: 0 is the [Movies] header and 1 is a.mp4.
        row(2).performClick();
        List<VideoDetailActivity> screen = new ArrayList<>();
        MediaPlayer player = play(shadowOf(activity).getNextStartedActivity(), screen);
        assertEquals(DataSource.toDataSource(path), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertEquals("b.mp4", ((TextView) screen.get(0).findViewById(R.id.video_title)).getText().toString());

        // Play/pause pauses and goes on.
        screen.get(0).findViewById(R.id.video_play).performClick();
        assertFalse(player.isPlaying());
        screen.get(0).findViewById(R.id.video_play).performClick();
        assertTrue(player.isPlaying());

        screen.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.get(0).isFinishing());
        // END is the state a MediaPlayer reaches after release, so back must have released the
        // player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void aFailedVideoAsksOnceToTryAgain() throws Exception {
        open("Movies/a.mp4");
        // Makes ShadowMediaPlayer throw this IOException when a.mp4 is set as the data source.
        ShadowMediaPlayer.addException(DataSource.toDataSource(new File(root, "Movies/a.mp4").getPath()), new IOException("bad"));
        row(1).performClick();
        List<VideoDetailActivity> screen = new ArrayList<>();
        play(shadowOf(activity).getNextStartedActivity(), screen);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Clearing the latest dialog here lets the null check below show that the positive button
        // opened no second one.
        ShadowAlertDialog.reset();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(screen.get(0).getResources().getStringArray(R.array.video_messages)[2],
                ((TextView) screen.get(0).findViewById(R.id.video_state)).getText().toString());
        assertFalse(screen.get(0).isFinishing());
    }

    @Test
    public void headersSelectWholeFoldersAndBackClears() throws Exception {
        open("Movies/a.mp4", "Movies/b.mp4", "Camera/c.mp4");
        // Positions are [Camera] 0, c.mp4 1, [Movies] 2, a.mp4 3, b.mp4 4; the long click picks
        // a.mp4, and f6 then reads 1 followed by R.string.ip.
        assertTrue(row(3).performLongClick());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.f4).getVisibility());
        assertEquals("1" + activity.getString(R.string.ip), text(R.id.f6));
        assertEquals(R.drawable.iw, mark(2));

        // A click on the header at 2 turns it and b.mp4 at 4 to iy; unpicking b.mp4 then takes the
        // header back to iw and b.mp4 to ix.
        row(2).performClick();
        assertEquals(R.drawable.iy, mark(2));
        assertEquals(R.drawable.iy, mark(4));
        row(4).performClick();
        assertEquals(R.drawable.iw, mark(2));
        assertEquals(R.drawable.ix, mark(4));
        // From iw, the first header click gives iy again and the second clears the folder, leaving
        // a.mp4 at 3 on ix.
        row(2).performClick();
        row(2).performClick();
        assertEquals(R.drawable.ix, mark(3));

        // Back returns true and leaves the activity open, with f2 visible and the R.id.os view of
        // a.mp4 GONE.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.f2).getVisibility());
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, row(3).findViewById(R.id.os).getVisibility());
    }

    @Test
    public void deleteRemovesTheSelectedFiles() throws Exception {
        open("Movies/a.mp4", "Movies/b.mp4", "Camera/c.mp4");
        // The long click picks a.mp4 at 3, and the click on the [Camera] header at 0 adds c.mp4.
        row(3).performLongClick();
        row(0).performClick();
        click(R.id.h5);
        Screens.confirm(activity, null);
        assertFalse(new File(root, "Movies/a.mp4").exists());
        assertFalse(new File(root, "Camera/c.mp4").exists());
        assertTrue(new File(root, "Movies/b.mp4").exists());
        assertEquals("[[Movies], b.mp4]", rows().toString());
        assertEquals("2" + activity.getString(R.string.ga), text(R.id.h1));
    }

    @Test
    public void renameRenamesTheSelectedFile() throws Exception {
        open("Movies/a.mp4", "Movies/b.mp4");
        row(1).performLongClick();
        click(R.id.f7);
        click(R.id.gl);
        Screens.confirm(activity, "z.mp4");
        assertFalse(new File(root, "Movies/a.mp4").exists());
        assertTrue(new File(root, "Movies/z.mp4").exists());
        // z.mp4 keeps a.mp4's place ahead of b.mp4 rather than moving after it by name.
        assertEquals("[[Movies], z.mp4, b.mp4]", rows().toString());
    }

    @Test
    public void shareSendsTheSelectedFiles() throws Exception {
        open("Movies/a.mp4", "Movies/b.mp4");
        row(1).performLongClick();
        click(R.id.h6);
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("a.mp4", ((Uri) send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0)).getLastPathSegment());
    }

    @Test
    public void searchOpensTheResultsForTheWord() throws Exception {
        open("Movies/a.mp4");
        click(R.id.h4);
        Screens.confirm(activity, "cat");
        assertEquals("cat", shadowOf(activity).getNextStartedActivity().getStringExtra(IntentExtras.EXTRA_KEYWORD));
    }

    @Test
    public void withNoVideosTheScreenCloses() throws Exception {
        // A folder holding only notes.txt has no video, so the screen is already finishing when
        // open returns.
        assertTrue(open("Movies/notes.txt").isFinishing());
    }
}
