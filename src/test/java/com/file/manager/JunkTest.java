/*
 * Robolectric tests that lay out known junk under external storage, run JunkCleanActivity's scan
 * and check its groups, sizes and cleaning through the activity's static getters. setUp writes
 * zero-filled files of distinct sizes, so each group total points at one file. It also adds an
 * empty folder and two files that must survive. scanned() is the entry point of every test and
 * blocks until the scan reports progress 1. Tests then change the selection through JunkAdapter
 * group views, press hc and idle the looper so the clean can finish.
 */
package com.file.manager;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.JunkCleanActivity;
import com.file.manager.activity.JunkCleanResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.velvatra.ui.IntentExtras;
import org.velvatra.ui.JunkAdapter;
import org.velvatra.ui.JunkGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JunkTest {
    private File root;

    @Before
    public void setUp() throws IOException {
        root = Environment.getExternalStorageDirectory();
        // The junk sizes 1000, 200, 300 and 400 sum to 1900. The kept files' 500 and 600 would
        // change any total that wrongly included them, and the empty folder adds a file but no
        // bytes.
        write("Android/data/com.example/cache/c.bin", 1000);
        write("tmp/x.tmp", 200);
        write("logs/app.log", 300);
        write("Download/old.apk", 400);
        new File(root, "empty").mkdirs();
        write("Pictures/keep.jpg", 500);
        write("Documents/keep.pdf", 600);
    }

    /**
     * Writes size zero bytes and creates the parent folders; setUp does not use the returned file.
     */
    private File write(String path, int size) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Starts the screen and waits, on the UI thread's looper, until its scan has ended. */
    private JunkCleanActivity scanned() throws InterruptedException {
        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        // Runs at most 500 rounds of idle plus a 10 ms sleep, about five seconds, and ends early
        // once progress reaches 1. The assert below then fails the test if the scan never
        // finished.
        for (int i = 0; i < 500 && activity.progress < 1f; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1f, activity.progress, 0f);
        return activity;
    }

    /**
     * Finds a group by its shown name; throwing AssertionError names the missing group instead of
     * failing later on null.
     */
    private static JunkGroup group(List<JunkGroup> groups, String name) {
        for (JunkGroup group : groups) {
            if (group.getName().equals(name)) {
                return group;
            }
        }
        throw new AssertionError("no group " + name);
    }

    @Test
    public void scanGroupsJunkWithItsSizesAndLeavesOtherFilesOut() throws Exception {
        JunkCleanActivity activity = scanned();
        List<JunkGroup> groups = JunkCleanActivity.getCleanManager(activity).getGroups();
        // There are five groups for the five kinds of junk written. Everything starts selected, so
        // the selected size equals the 1900 total.
        assertEquals(5, groups.size());
        assertEquals(1000, group(groups, activity.getString(R.string.junk_cache)).getTotalSize());
        assertEquals(200, group(groups, activity.getString(R.string.junk_temp)).getTotalSize());
        assertEquals(300, group(groups, activity.getString(R.string.junk_log)).getTotalSize());
        assertEquals(400, group(groups, activity.getString(R.string.junk_apk)).getTotalSize());
        assertEquals(1, group(groups, activity.getString(R.string.junk_empty)).getFiles().size());
        assertEquals(1900, JunkCleanActivity.getTotalSize(activity));
        assertEquals(1900, JunkCleanActivity.getSelectedSize(activity));
        assertTrue(JunkCleanActivity.getCleanButton(activity).getText().toString().startsWith(activity.getString(R.string.fg)));
    }

    @Test
    public void theShownTotalKeepsItsOwnUnitWhenAllJunkIsDeselected() throws Exception {
        JunkCleanActivity activity = scanned();
        JunkAdapter adapter = JunkCleanActivity.getJunkAdapter(activity);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // getGroupView with no convertView builds a fresh row for each group; clicking its
            // check unselects that group.
            adapter.getGroupView(i, false, null, JunkCleanActivity.getJunkList(activity)).findViewById(R.id.junk_check).performClick();
        }
        assertEquals(0, JunkCleanActivity.getSelectedSize(activity));
        // The shown total stays at 1900 bytes even though nothing is selected. It is split across
        // h9 and h_, whose texts join to 1.9KB.
        assertEquals("1.9KB", ((TextView) activity.findViewById(R.id.h9)).getText() + "" + ((TextView) activity.findViewById(R.id.h_)).getText());
    }

    @Test
    public void withNoJunkTheButtonOffersCleanAndOpensNothing() throws Exception {
        // Files and the empty folder go first, then the folders, children before parents, because
        // File.delete fails on a folder that still holds entries. keep.jpg and keep.pdf remain.
        for (String path : new String[] {"Android/data/com.example/cache/c.bin", "tmp/x.tmp", "logs/app.log", "Download/old.apk", "empty"}) {
            new File(root, path).delete();
        }
        for (String dir : new String[] {"Android/data/com.example/cache", "Android/data/com.example", "Android/data", "Android", "tmp", "logs", "Download"}) {
            new File(root, dir).delete();
        }
        JunkCleanActivity activity = scanned();
        assertTrue(JunkCleanActivity.getCleanManager(activity).isEmpty());
        assertEquals(activity.getString(R.string.fg), ((TextView) activity.findViewById(R.id.hc)).getText().toString());
        activity.findViewById(R.id.hc).performClick();
        // Idles 700 ms of looper time, the same wait the clean test gives its cleanup.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cleanDeletesExactlyTheSelectedJunkAndOpensTheResult() throws Exception {
        JunkCleanActivity activity = scanned();
        List<JunkGroup> groups = JunkCleanActivity.getCleanManager(activity).getGroups();
        // Unselecting the log group leaves 1900 - 300 = 1600 bytes selected.
        int logs = groups.indexOf(group(groups, activity.getString(R.string.junk_log)));
        JunkAdapter adapter = JunkCleanActivity.getJunkAdapter(activity);
        View row = adapter.getGroupView(logs, false, null, JunkCleanActivity.getJunkList(activity));
        row.findViewById(R.id.junk_check).performClick();
        assertEquals(1600, JunkCleanActivity.getSelectedSize(activity));

        activity.findViewById(R.id.hc).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));

        // Exactly the selected junk is gone, the empty folder included, while the log and both
        // kept files stay.
        assertFalse(new File(root, "Android/data/com.example/cache/c.bin").exists());
        assertFalse(new File(root, "tmp/x.tmp").exists());
        assertFalse(new File(root, "Download/old.apk").exists());
        assertFalse(new File(root, "empty").exists());
        assertTrue(new File(root, "logs/app.log").exists());
        assertTrue(new File(root, "Pictures/keep.jpg").exists());
        assertTrue(new File(root, "Documents/keep.pdf").exists());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(JunkCleanResultActivity.class.getName(), result.getComponent().getClassName());
        assertNotNull(result.getStringExtra(IntentExtras.EXTRA_SUMMARY_TITLE));
        // Bytes cleaned equals the 1600 selected, and the scan screen finishes after starting the
        // result screen.
        assertEquals(1600, JunkCleanActivity.getBytesCleaned(activity));
        assertTrue(activity.isFinishing());

        // Built from the recorded intent, because Robolectric does not start it; f3 finishes it.
        JunkCleanResultActivity screen = Robolectric.buildActivity(JunkCleanResultActivity.class, result).setup().get();
        screen.findViewById(R.id.f3).performClick();
        assertTrue(screen.isFinishing());
    }
}
