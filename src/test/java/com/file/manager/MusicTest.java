/*
 * Robolectric tests that fill the Music folder under external storage and start MusicActivity
 * through Screens.fromMain with id ir. They check that menu and selection actions change both the
 * files on storage and what the screen shows. open must run first, since list, row, click and text
 * read the activity it stores. a.mp3 is at row 0, and a renamed file keeps its row.
 */
package com.file.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.MusicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velvatra.ui.AppDataHolder;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The music screen, opened from the main screen: item menu, selection mode and their dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    private final File dir = new File(Environment.getExternalStorageDirectory(), "Music");
    private MusicActivity activity;

    /**
     * The folder is created even with no names, so an empty call leaves an empty Music folder for
     * withNoMusicTheScreenCloses.
     */
    private MusicActivity open(String... names) throws Exception {
        dir.mkdirs();
        for (String name : names) {
            try (FileWriter w = new FileWriter(new File(dir, name))) {
                w.write(name);
            }
        }
        activity = Screens.fromMain(R.id.ir, MusicActivity.class).get();
        return activity;
    }

    private RecyclerView list() {
        return Screens.laidOut(activity.findViewById(R.id.fs), 800);
    }

    private View row(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void itemMenuRenamesAndDeletesOnStorage() throws Exception {
        open("a.mp3", "b.mp3", "c.mp3");
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals("a.mp3", ((TextView) row(0).findViewById(R.id.lj)).getText().toString());

        // The row's menu button opens the menu; a tap outside closes it.
        row(0).findViewById(R.id.ll).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gi).getVisibility());
        click(R.id.gi);
        assertEquals(View.GONE, activity.findViewById(R.id.gi).getVisibility());

        row(0).findViewById(R.id.ll).performClick();
        // gk renames the menu's file; Screens.confirm enters the new name, and the file keeps row
        // 0 under it.
        click(R.id.gk);
        Screens.confirm(activity, "z.mp3");
        assertFalse(new File(dir, "a.mp3").exists());
        assertTrue(new File(dir, "z.mp3").exists());
        assertEquals("z.mp3", ((TextView) row(0).findViewById(R.id.lj)).getText().toString());
        assertEquals(activity.getString(R.string.c1), text(R.id.h1));
        assertEquals(View.GONE, activity.findViewById(R.id.gi).getVisibility());

        row(1).findViewById(R.id.ll).performClick();
        // gp deletes row 1's b.mp3 after confirmation. The shared AppDataHolder music list shrinks
        // along with the screen's list, and h1 reports one deleted file.
        click(R.id.gp);
        Screens.confirm(activity, null);
        assertFalse(new File(dir, "b.mp3").exists());
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals(2, AppDataHolder.getInstance().musicList.size());
        assertEquals("1" + activity.getString(R.string.ga), text(R.id.h1));

        // The tip goes after two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(View.GONE, activity.findViewById(R.id.h0).getVisibility());
    }

    @Test
    public void selectionDeletesThenSharesAllThatRemain() throws Exception {
        // c #2.mp3 holds a space and a '#', which the shared content URI must carry intact in its
        // last segment.
        open("a.mp3", "b.mp3", "c #2.mp3");
        row(0).findViewById(R.id.ll).performClick();
        // gm in the menu enters selection mode with that row already selected.
        click(R.id.gm);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.f4).getVisibility());
        assertEquals("1" + activity.getString(R.string.ip), text(R.id.f6));

        // Rows toggle: b joins, a leaves; the count follows.
        row(1).performClick();
        row(0).performClick();
        assertEquals("1" + activity.getString(R.string.ip), text(R.id.f6));
        // Only b.mp3 is selected when h5 is pressed; afterwards the count reads 0.
        click(R.id.h5);
        Screens.confirm(activity, null);
        assertFalse(new File(dir, "b.mp3").exists());
        assertTrue(new File(dir, "a.mp3").exists());
        assertEquals("0" + activity.getString(R.string.ip), text(R.id.f6));

        click(R.id.f7);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.h7).getVisibility());
        // gr selects every remaining file, so the count becomes 2.
        click(R.id.gr);
        assertEquals(View.GONE, activity.findViewById(R.id.h7).getVisibility());
        assertEquals("2" + activity.getString(R.string.ip), text(R.id.f6));
        click(R.id.h6);

        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<String> shared = new ArrayList<>();
        for (Object uri : send.getParcelableArrayListExtra(Intent.EXTRA_STREAM)) {
            // Each file is shared as a content URI, not as a file path.
            assertEquals("content", ((Uri) uri).getScheme());
            shared.add(((Uri) uri).getLastPathSegment());
        }
        // Both the order and the names must match: a.mp3, then c #2.mp3.
        assertEquals("[a.mp3, c #2.mp3]", shared.toString());

        // Back leaves selection mode and keeps the screen open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.f2).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withNoMusicTheScreenCloses() throws Exception {
        // With an empty folder, the activity finishes on start.
        assertTrue(open().isFinishing());
    }
}
