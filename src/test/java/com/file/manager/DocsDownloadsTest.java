/*
 * Robolectric tests of DocActivity and DownloadActivity over real files. setUp creates three empty
 * files in Documents and three in Downloads under external storage and then loads AppDataHolder.
 * Each test starts a screen and checks both the list and the disk after rename, delete, selection,
 * back or search. The helpers drain the main looper after every action, read rows by adapter
 * position, answer the latest dialog, and drive the item menu and a two-row selection.
 */
package com.file.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.DocActivity;
import com.file.manager.activity.DownloadActivity;
import com.file.manager.activity.SearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.velvatra.ui.AppDataHolder;
import org.velvatra.ui.IntentExtras;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DocsDownloadsTest {
    private File docs;
    private File downloads;

    @Before
    public void setUp() throws IOException {
        File root = Environment.getExternalStorageDirectory();
        docs = new File(root, "Documents");
        downloads = new File(root, Environment.DIRECTORY_DOWNLOADS);
        docs.mkdirs();
        // The folders are made before their files, and createNewFile fails setUp if a name already
        // exists.
        downloads.mkdirs();
        for (String name : new String[] {"a.txt", "b.pdf", "c.doc"}) {
            assertTrue(new File(docs, name).createNewFile());
        }
        for (String name : new String[] {"d1.zip", "d2.zip", "d3.zip"}) {
            assertTrue(new File(downloads, name).createNewFile());
        }
        // load() runs after all six files exist and before any screen is started.
        AppDataHolder.getInstance().load();
    }

    private static <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity through create, start and resume, and idle then runs what it
        // posted.
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // idle() runs every task due now without moving the clock; only the rename test advances
        // time with idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(Activity activity, int position) {
        idle();
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, which
        // would throw here. The idle first lets pending adapter updates bind their rows.
        return ((RecyclerView) activity.findViewById(R.id.fs)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.fs);
        List<String> names = new ArrayList<>();
        // Every adapter position is read in order, so the result shows both the order and the
        // count after each change.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(activity, i).findViewById(R.id.lj)).getText().toString());
        }
        return names;
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens a row's item menu and taps one of its entries. */
    private static void menu(Activity activity, int position, int entry) {
        row(activity, position).findViewById(R.id.ll).performClick();
        // The gi view must show once the row's ll is clicked and be gone after the entry is
        // tapped.
        assertTrue(shown(activity, R.id.gi));
        click(activity, entry);
        assertFalse(shown(activity, R.id.gi));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Answers the dialog now showing with OK, after typing the text if one is given. */
    private static void confirm(String input) {
        // Only the most recent dialog is answered, so a test confirms right after opening it. A
        // null input leaves the field as it is, for dialogs without text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (input != null) {
            ((EditText) dialog.findViewById(R.id.dlg_input)).setText(input);
        }
        dialog.findViewById(R.id.dlg_ok).performClick();
        idle();
    }

    /** Long-presses the first row, taps the second and opens the selection panel with the button given. */
    private static void selectTwo(Activity activity, int panelButton) {
        // The long click must report that it was handled. The first row starts selection and a
        // plain click adds the second, so the title reads "2 selected".
        assertTrue(row(activity, 0).findViewById(R.id.ep).performLongClick());
        idle();
        row(activity, 1).findViewById(R.id.ep).performClick();
        idle();
        assertTrue(shown(activity, R.id.f4));
        assertFalse(shown(activity, R.id.f2));
        assertEquals("2 selected", text(activity, R.id.f6));
        click(activity, panelButton);
        // The panel button differs per screen (f5 for documents, f7 for downloads), and gq must be
        // visible after it.
        assertTrue(shown(activity, R.id.gq));
    }

    @Test
    public void eachListShowsItsFiles() {
        assertEquals(Arrays.asList("a.txt", "b.pdf", "c.doc"), names(start(DocActivity.class)));
        assertEquals(Arrays.asList("d1.zip", "d2.zip", "d3.zip"), names(start(DownloadActivity.class)));
    }

    @Test
    public void docMenuRenamesOneAndDeletesAnotherOnStorage() {
        DocActivity activity = start(DocActivity.class);
        // gl on row 0 opens a rename dialog answered with z.txt. The file is renamed on disk, and
        // the row keeps its position.
        menu(activity, 0, R.id.gl);
        confirm("z.txt");
        assertTrue(new File(docs, "z.txt").exists());
        assertFalse(new File(docs, "a.txt").exists());
        assertEquals(Arrays.asList("z.txt", "b.pdf", "c.doc"), names(activity));
        assertEquals("Renamed", text(activity, R.id.h1));
        // Once two seconds of looper time have passed, h0 is no longer shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(shown(activity, R.id.h0));

        // Row 1 is still b.pdf because the rename kept the order, and gp followed by OK deletes it
        // from disk and from the list.
        menu(activity, 1, R.id.gp);
        confirm(null);
        assertFalse(new File(docs, "b.pdf").exists());
        assertEquals(Arrays.asList("z.txt", "c.doc"), names(activity));

        // Clicking gi while the menu is open closes it without picking an entry.
        row(activity, 0).findViewById(R.id.ll).performClick();
        click(activity, R.id.gi);
        assertFalse(shown(activity, R.id.gi));
    }

    @Test
    public void docSelectionDeletesBothAndBackReturns() {
        DocActivity activity = start(DocActivity.class);
        selectTwo(activity, R.id.f5);
        // gx in the panel deletes both selected files after OK, leaving only c.doc.
        click(activity, R.id.gx);
        confirm(null);
        assertFalse(new File(docs, "a.txt").exists());
        assertFalse(new File(docs, "b.pdf").exists());
        assertEquals(Arrays.asList("c.doc"), names(activity));

        // onKeyDown must consume back while in selection, after which f2 shows again and row 0
        // shows its ll view.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shown(activity, R.id.f2));
        assertTrue(shown(row(activity, 0), R.id.ll));
    }

    @Test
    public void docSearchOpensResultsForTheKeyword() {
        DocActivity activity = start(DocActivity.class);
        click(activity, R.id.f7);
        // The keyword typed into the dialog reaches SearchResultActivity as EXTRA_KEYWORD.
        confirm("report");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("report", next.getStringExtra(IntentExtras.EXTRA_KEYWORD));
    }

    @Test
    public void downloadMenuRenamesOneAndDeletesAnotherOnStorage() {
        DownloadActivity activity = start(DownloadActivity.class);
        menu(activity, 0, R.id.gl);
        confirm("z.zip");
        assertTrue(new File(downloads, "z.zip").exists());
        assertFalse(new File(downloads, "d1.zip").exists());
        assertEquals(Arrays.asList("z.zip", "d2.zip", "d3.zip"), names(activity));

        menu(activity, 1, R.id.gp);
        confirm(null);
        assertFalse(new File(downloads, "d2.zip").exists());
        assertEquals(Arrays.asList("z.zip", "d3.zip"), names(activity));
        // The message counts files, so a single deletion reads "1 files deleted".
        assertEquals("1 files deleted", text(activity, R.id.h1));
    }

    @Test
    public void downloadSelectionDimsSingleItemEntriesAndDeletesBoth() {
        DownloadActivity activity = start(DownloadActivity.class);
        selectTwo(activity, R.id.f7);
        // With two rows selected, the gt, gw and gy entries show in the gm color, while gx still
        // deletes both files.
        int dim = activity.getResources().getColor(R.color.gm);
        for (int id : new int[] {R.id.gt, R.id.gw, R.id.gy}) {
            assertEquals(dim, ((TextView) activity.findViewById(id)).getCurrentTextColor());
        }
        click(activity, R.id.gx);
        confirm(null);
        assertFalse(new File(downloads, "d1.zip").exists());
        assertFalse(new File(downloads, "d2.zip").exists());
        assertEquals(Arrays.asList("d3.zip"), names(activity));
    }

    /** Back once leaves edit mode: the list header returns, not only the flag. */
    @Test
    public void downloadBackLeavesEditModeWithItsHeader() {
        DownloadActivity activity = start(DownloadActivity.class);
        selectTwo(activity, R.id.f7);
        // gq is clicked before back, and a single back must still return the screen to f2 shown
        // and f4 hidden.
        click(activity, R.id.gq);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shown(activity, R.id.f2));
        assertFalse(shown(activity, R.id.f4));
    }

    /** After select all, unselecting a row keeps it listed, so it can be selected again. */
    @Test
    public void downloadRowUnselectedAfterSelectAllStaysListed() {
        DownloadActivity activity = start(DownloadActivity.class);
        selectTwo(activity, R.id.f7);
        // gr selects all three rows. Clicking row 2 then unselects it, and the list keeps all
        // three names while the count drops to 2.
        click(activity, R.id.gr);
        assertEquals("3 selected", text(activity, R.id.f6));
        row(activity, 2).findViewById(R.id.ep).performClick();
        assertEquals(Arrays.asList("d1.zip", "d2.zip", "d3.zip"), names(activity));
        assertEquals("2 selected", text(activity, R.id.f6));
    }

    /**
     * This overload checks a view inside a row instead of one on the activity.
     */
    private static boolean shown(View view, int id) {
        return view.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
