/*
 * Robolectric tests for the settings, feedback and search screens, each reached through
 * Screens.fromMain so the app's own intents are used. waitFor polls a condition while advancing
 * the main looper, which lets work finished on background threads post its results before the
 * check. The feedback test points RequestSender at a local FeedbackServer through a system
 * property and clears it afterwards. The ROWS and ICONS tables are read side by side, entry i of
 * each belonging to row i+1.
 */
package com.file.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.FeedBackActivity;
import com.file.manager.activity.MusicActivity;
import com.file.manager.activity.SearchResultActivity;
import com.file.manager.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.velvatra.ui.FeedbackServer;
import org.velvatra.ui.RequestSender;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

/** Settings, feedback (against the stub server) and search, each opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFeedbackSearchTest {
    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Polls up to 500 times with 10 ms sleeps, about five seconds in all, idling the main
        // looper between checks so posted results are applied.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final check fails the test if the condition never became true within the polling
        // budget.
        assertTrue(done.call());
    }

    /**
     * ROWS and ICONS must keep the same order and length: both assertIcons and the toggle test
     * index them with the row number minus one.
     */
    private static final int[] ROWS = {R.id.ju, R.id.jx, R.id.k0, R.id.k4, R.id.k8, R.id.kb, R.id.kf};
    private static final int[] ICONS = {R.id.jw, R.id.jz, R.id.k3, R.id.k7, R.id.ka, R.id.ke, R.id.ki};

    /** Row n's icon shows m8 exactly when n is listed as on. */
    private static void assertIcons(Activity a, int... on) {
        for (int i = 0; i < ICONS.length; i++) {
            boolean expected = false;
            for (int n : on) {
                // A row is expected on when any listed number equals its 1-based index; for on =
                // {1, 5}, i = 0 and i = 4 expect m8 and the other five rows expect jf.
                expected |= n == i + 1;
            }
            // getCreatedFromResId reports which drawable resource the ImageView's drawable came
            // from, so the check compares resource ids, not pixels.
            int icon = shadowOf(((ImageView) a.findViewById(ICONS[i])).getDrawable()).getCreatedFromResId();
            assertEquals("row " + (i + 1), expected ? R.drawable.m8 : R.drawable.jf, icon);
        }
    }

    @Test
    public void flippedTogglesStayFlippedWhenTheScreenReturns() throws Exception {
        ActivityController<SettingActivity> c = Screens.fromMain(R.id.g2, SettingActivity.class);
        assertIcons(c.get());
        for (int row : new int[] {1, 2, 5}) {
            c.get().findViewById(ROWS[row - 1]).performClick();
        }
        assertIcons(c.get(), 1, 2, 5);
        // Destroying the screen and building a fresh SettingActivity shows the toggle states are
        // read back from storage rather than kept in the old instance.
        c.pause().stop().destroy();
        c = Robolectric.buildActivity(SettingActivity.class).setup();
        assertIcons(c.get(), 1, 2, 5);

        // Rows 1 and 2 keep apart: turning row 2 off leaves row 1 on.
        c.get().findViewById(ROWS[1]).performClick();
        assertIcons(c.get(), 1, 5);
        c.pause().stop().destroy();
        c = Robolectric.buildActivity(SettingActivity.class).setup();
        assertIcons(c.get(), 1, 5);

        // The backup row writes the stored settings to a file and offers it to share.
        c.get().findViewById(R.id.kj).performClick();
        // The backup is expected at the root of external storage under a fixed name, where the
        // test reads it back.
        File backup = new File(Environment.getExternalStorageDirectory(), "settings_backup.txt");
        assertTrue(new String(Files.readAllBytes(backup.toPath())).contains("toggle2=true"));
        // The chooser intent is only recorded by Robolectric, so it can be read from the shadow
        // without any other app running.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(c.get()).getNextStartedActivity().getAction());
        c.get().findViewById(R.id.f3).performClick();
        assertTrue(c.get().isFinishing());
    }

    /**
     * Opens a fresh feedback screen on every call, fills both fields, taps send and idles the
     * looper so validation messages and any send request are posted before the caller checks them.
     */
    private FeedBackActivity feedback(String content, String email) {
        FeedBackActivity screen = Screens.fromMain(R.id.h4, FeedBackActivity.class).get();
        ((EditText) screen.findViewById(R.id.qd)).setText(content);
        ((EditText) screen.findViewById(R.id.qf)).setText(email);
        screen.findViewById(R.id.qh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String snackbar(Activity a) {
        // The snackbar sits in the window's decor view, not the activity content, so the lookup
        // starts from the window; it throws NullPointerException if no snackbar has been shown
        // yet.
        return ((TextView) a.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void feedbackReachesTheServerOnlyWhenComplete() throws Exception {
        // Port 0 lets the stub server pick a free port; its address() is what the app reads
        // through the system property.
        final FeedbackServer server = FeedbackServer.start(0);
        System.setProperty(RequestSender.SERVER_PROPERTY, server.address());
        try {
            // Three incomplete inputs in turn (empty content, empty email, an email without a
            // dotted domain), each of which must show its own message and send nothing.
            FeedBackActivity screen = feedback("", "me@mail.com");
            assertEquals(screen.getString(R.string.gk), snackbar(screen));
            screen = feedback("Nice app", "");
            assertEquals(screen.getString(R.string.gm), snackbar(screen));
            screen = feedback("Nice app", "me@mail");
            assertEquals(screen.getString(R.string.gl), snackbar(screen));
            assertEquals("392 " + screen.getString(R.string.iq), ((TextView) screen.findViewById(R.id.qe)).getText().toString());
            // The short sleep gives any wrongly started request time to reach the server before
            // the test asserts that nothing arrived.
            Thread.sleep(200);
            assertTrue(server.received().isEmpty());

            final FeedBackActivity sent = feedback("Nice app", "first.last@mail.example.co.uk");
            // The screen finishes only after a successful send, so finishing signals that the
            // request completed; the body is then searched for both JSON fields.
            waitFor(() -> sent.isFinishing());
            assertEquals(1, server.received().size());
            String body = server.received().get(0);
            assertTrue(body, body.contains("\"content\":\"Nice app\"") && body.contains("\"email\":\"first.last@mail.example.co.uk\""));

            // A server that cannot be reached: the snackbar says so and the typed feedback stays.
            FeedbackServer gone = FeedbackServer.start(0);
            // Starting and then stopping a server yields an address where nothing listens, so the
            // send fails with a connection error.
            gone.stop();
            System.setProperty(RequestSender.SERVER_PROPERTY, gone.address());
            final FeedBackActivity failed = feedback("Nice app", "me@mail.com");
            // The failure is reported asynchronously, so the test waits until a snackbar view
            // exists at all before reading it.
            waitFor(() -> failed.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
            assertEquals(failed.getString(R.string.iw), snackbar(failed));
            assertFalse(failed.isFinishing());
            assertEquals("Nice app", ((EditText) failed.findViewById(R.id.qd)).getText().toString());
        } finally {
            // Clearing the property and stopping the server in finally keeps later tests from
            // sending to this server's address.
            System.clearProperty(RequestSender.SERVER_PROPERTY);
            server.stop();
        }
    }

    private static File file(String path) throws Exception {
        // Creates an empty file under external storage, making parent folders as needed;
        // createNewFile leaves an existing file as it is.
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        f.createNewFile();
        return f;
    }

    /** Types the word into the music screen's search dialog and opens the results it asks for. */
    private SearchResultActivity search(String word) {
        // The search dialog is reached from the music screen's h4 button; confirm types the word
        // and taps OK, and the results screen is built from the intent the music screen then
        // started.
        MusicActivity music = Screens.fromMain(R.id.ir, MusicActivity.class).get();
        music.findViewById(R.id.h4).performClick();
        Screens.confirm(music, word);
        return Robolectric.buildActivity(SearchResultActivity.class, shadowOf(music).getNextStartedActivity()).setup().get();
    }

    @Test
    public void searchListsExactlyTheFilesWhoseNamesHoldTheWord() throws Exception {
        // Two of the four names hold the word, with different case and separators and in different
        // folders, so the expected set checks case-insensitive substring matching across storage.
        file("Music/song.mp3");
        file("Documents/Report-2023.pdf");
        file("DCIM/old/report_photo.jpg");
        file("Documents/notes.txt");
        final SearchResultActivity screen = search("report");
        final RecyclerView list = screen.findViewById(R.id.fs);
        // j7 hides once the background search ends; only then is the adapter's item count final.
        waitFor(() -> screen.findViewById(R.id.j7).getVisibility() == View.GONE);
        Set<String> names = new HashSet<>();
        // A layout 800 pixels high makes the rows bind, so findViewHolderForAdapterPosition
        // returns holders for them instead of null.
        Screens.laidOut(list, 800);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.lj)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("Report-2023.pdf", "report_photo.jpg")), names);
        // A row holds no word of a menu button it does not have.
        ArrayList<View> words = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects views whose text contains the dd_more string; an empty
        // list means the row shows no such label.
        list.findViewHolderForAdapterPosition(0).itemView.findViewsWithText(words, screen.getString(R.string.dd_more), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(words.isEmpty());
        // No app here views files: a tap says so.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(screen.getString(R.string.cn), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.j6).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.h0).getVisibility());
        // idleFor advances the looper clock by 2.1 seconds, past the delay after which h0 is
        // hidden again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(View.GONE, screen.findViewById(R.id.h0).getVisibility());

        final SearchResultActivity none = search("zebra");
        // With no match, j6 becomes visible while the adapter holds no items.
        waitFor(() -> none.findViewById(R.id.j6).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.fs)).getAdapter().getItemCount());
        // A word that is only a space makes the results screen finish at once.
        assertTrue(search(" ").isFinishing());
    }
}
