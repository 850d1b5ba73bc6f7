package com.file.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.FeedBackActivity;
import com.file.manager.activity.MainActivity;
import com.file.manager.activity.MusicActivity;
import com.file.manager.activity.SearchResultActivity;
import com.file.manager.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.velvatra.ui.FeedbackServer;
import org.velvatra.ui.RequestSender;

import java.io.File;
import java.io.FileDescriptor;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

/** Settings, feedback (against the stub server) and search, each opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "pl.droidsonroids.gif", shadows = SettingsFeedbackSearchTest.ShadowGifInfoHandle.class)
public class SettingsFeedbackSearchTest {

    /** The GIF library decodes in a native library that the JVM cannot load: this plays its part. */
    @Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
    public static class ShadowGifInfoHandle {
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected static long openFileDescriptor(FileDescriptor fd, long offset, boolean close) {
            return 1;
        }

        @Implementation
        protected static int getWidth(long handle) {
            return 16;
        }

        @Implementation
        protected static int getHeight(long handle) {
            return 16;
        }

        @Implementation
        protected static long renderFrame(long handle, Bitmap frame) {
            return -1;
        }
    }

    private <T extends Activity> ActivityController<T> fromMain(int id, Class<T> screen) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the main screen started by itself
        }
        main.findViewById(id).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    private static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void flippedTogglesStayFlippedWhenTheScreenReturns() {
        ActivityController<SettingActivity> c = fromMain(R.id.g2, SettingActivity.class);
        SettingActivity settings = c.get();
        int[] rows = {R.id.ju, R.id.jx, R.id.k0, R.id.k4, R.id.k8, R.id.kb, R.id.kf};
        int[] icons = {R.id.jw, R.id.jz, R.id.k3, R.id.k7, R.id.ka, R.id.ke, R.id.ki};
        for (int icon : icons) {
            assertEquals(R.drawable.jf, icon(settings, icon));
        }
        // Rows 1, 2 and 5 on; row 7 on and off again.
        for (int row : new int[] {0, 1, 4, 6, 6}) {
            settings.findViewById(rows[row]).performClick();
        }
        int[] expected = {R.drawable.m8, R.drawable.m8, R.drawable.jf, R.drawable.jf, R.drawable.m8, R.drawable.jf, R.drawable.jf};
        for (int i = 0; i < icons.length; i++) {
            assertEquals("row " + (i + 1), expected[i], icon(settings, icons[i]));
        }
        c.pause().stop().destroy();

        settings = Robolectric.setupActivity(SettingActivity.class);
        for (int i = 0; i < icons.length; i++) {
            assertEquals("row " + (i + 1) + " again", expected[i], icon(settings, icons[i]));
        }
        settings.findViewById(R.id.f3).performClick();
        assertTrue(settings.isFinishing());
    }

    private FeedBackActivity feedback(String content, String email) {
        FeedBackActivity screen = fromMain(R.id.h4, FeedBackActivity.class).get();
        ((EditText) screen.findViewById(R.id.qd)).setText(content);
        ((EditText) screen.findViewById(R.id.qf)).setText(email);
        screen.findViewById(R.id.qh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String snackbar(Activity a) {
        return ((TextView) a.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void feedbackReachesTheServerOnlyWhenComplete() throws Exception {
        final FeedbackServer server = FeedbackServer.start(0);
        System.setProperty(RequestSender.SERVER_PROPERTY, server.address());
        try {
            FeedBackActivity screen = feedback("", "me@mail.com");
            assertEquals(screen.getString(R.string.gk), snackbar(screen));
            screen = feedback("Nice app", "");
            assertEquals(screen.getString(R.string.gm), snackbar(screen));
            screen = feedback("Nice app", "me@mail");
            assertEquals(screen.getString(R.string.gl), snackbar(screen));
            assertEquals("392 " + screen.getString(R.string.iq), ((TextView) screen.findViewById(R.id.qe)).getText().toString());
            Thread.sleep(200);
            assertTrue(server.received().isEmpty());

            final FeedBackActivity sent = feedback("Nice app", "me@mail.com");
            waitFor(() -> sent.isFinishing());
            assertEquals(1, server.received().size());
            String body = server.received().get(0);
            assertTrue(body, body.contains("\"content\":\"Nice app\"") && body.contains("\"email\":\"me@mail.com\""));
        } finally {
            System.clearProperty(RequestSender.SERVER_PROPERTY);
            server.stop();
        }
    }

    private static File file(String path) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        f.createNewFile();
        return f;
    }

    /** Types the word into the music screen's search dialog and opens the results it asks for. */
    private SearchResultActivity search(String word) {
        MusicActivity music = fromMain(R.id.ir, MusicActivity.class).get();
        music.findViewById(R.id.h4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) music.getFragmentManager().findFragmentByTag("");
        ((EditText) dialog.getView().findViewById(R.id.dlg_input)).setText(word);
        dialog.getView().findViewById(R.id.dlg_ok).performClick();
        return Robolectric.buildActivity(SearchResultActivity.class, shadowOf(music).getNextStartedActivity()).setup().get();
    }

    @Test
    public void searchListsExactlyTheFilesWhoseNamesHoldTheWord() throws Exception {
        file("Music/song.mp3");
        file("Documents/Report-2023.pdf");
        file("DCIM/old/report_photo.jpg");
        file("Documents/notes.txt");
        final SearchResultActivity screen = search("report");
        final RecyclerView list = screen.findViewById(R.id.fs);
        waitFor(() -> screen.findViewById(R.id.j7).getVisibility() == View.GONE);
        Set<String> names = new HashSet<>();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.lj)).getText().toString());
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList("Report-2023.pdf", "report_photo.jpg")), names);
        assertEquals(View.GONE, screen.findViewById(R.id.j6).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.h0).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        assertEquals(View.GONE, screen.findViewById(R.id.h0).getVisibility());

        final SearchResultActivity none = search("zebra");
        waitFor(() -> none.findViewById(R.id.j6).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.fs)).getAdapter().getItemCount());
        assertTrue(search(" ").isFinishing());
    }
}
