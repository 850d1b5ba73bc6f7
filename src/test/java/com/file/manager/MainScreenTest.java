/*
 * Robolectric tests for MainActivity's home page, with its counts and cards, and its tools page,
 * whose scan list browses a folder. setUp grants both storage permissions and builds Work with
 * b.txt, a.pdf, c.log and inner/d.txt, all empty. start launches the activity, adds
 * EXTRA_SCAN_PATH only when one is given, and idles. agreedStart calls UserSettings accept first;
 * without that, the first start opens the privacy page, as privacyPageOpensOnTheFirstStartOnly
 * shows. The list helpers idle before each read, so pending updates land before rows are fetched.
 */
package com.file.manager;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.AppActivity;
import com.file.manager.activity.DocActivity;
import com.file.manager.activity.DownloadActivity;
import com.file.manager.activity.FeedBackActivity;
import com.file.manager.activity.ImageActivity;
import com.file.manager.activity.JunkCleanActivity;
import com.file.manager.activity.MainActivity;
import com.file.manager.activity.MusicActivity;
import com.file.manager.activity.NickNameActivity;
import com.file.manager.activity.ReceiveFilesActivity;
import com.file.manager.activity.SendFileTypeActivity;
import com.file.manager.activity.SettingActivity;
import com.file.manager.activity.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.velvatra.ui.AppDataHolder;
import org.velvatra.ui.IntentExtras;
import org.velvatra.ui.UserSettings;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private File folder;

    @Before
    public void setUp() throws IOException {
        // Granted before any activity is built, so the screens find storage access allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        folder = new File(Environment.getExternalStorageDirectory(), "Work");
        new File(folder, "inner").mkdirs();
        // Only the files' names and places matter. The home page counts three documents among
        // them.
        for (String name : new String[] {"b.txt", "a.pdf", "c.log", "inner/d.txt"}) {
            new File(folder, name).createNewFile();
        }
    }

    private MainActivity start(String scanPath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Without a path, the intent carries no EXTRA_SCAN_PATH at all.
        if (scanPath != null) {
            intent.putExtra(IntentExtras.EXTRA_SCAN_PATH, scanPath);
        }
        // setup() runs create, start and resume; idling then completes the work that start posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private MainActivity agreedStart(String scanPath) {
        // Accepting first keeps the first-start privacy page from being opened, so it is not among
        // the started intents that tests read.
        UserSettings.getInstance().accept();
        return start(scanPath);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(MainActivity activity) {
        // Idles before each read so that list updates posted by clicks are applied.
        idle();
        return (RecyclerView) MainActivity.getScanPage(activity).getView().findViewById(R.id.main_scan_list);
    }

    private static View row(MainActivity activity, int position) {
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(MainActivity activity) {
        List<String> names = new ArrayList<>();
        // Every position needs a bound holder, or row throws.
        for (int i = 0; i < list(activity).getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(activity, i).findViewById(R.id.main_scan_name)).getText().toString());
        }
        return names;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsAndSwipesSwitchPagesAndColours() {
        MainActivity activity = agreedStart(null);
        ViewPager pager = activity.findViewById(R.id.fa);
        TextView home = activity.findViewById(R.id.ik);
        TextView tools = activity.findViewById(R.id.im);
        int selected = ContextCompat.getColor(activity, R.color.gt);
        int other = ContextCompat.getColor(activity, R.color.gu);

        // il and ij are the views clicked, but the colours are checked on ik and im.
        activity.findViewById(R.id.il).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(selected, tools.getCurrentTextColor());
        assertEquals(other, home.getCurrentTextColor());

        activity.findViewById(R.id.ij).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(selected, home.getCurrentTextColor());

        // A page change without a tab click must still update the selected tab. It must also move
        // the indicator to halfWidthOffset plus indicatorRange, within one pixel.
        pager.setCurrentItem(1, false);
        idle();
        assertEquals(1, MainActivity.getSelectedTab(activity));
        assertEquals(selected, tools.getCurrentTextColor());
        assertEquals(MainActivity.getHalfWidthOffset() + MainActivity.getIndicatorRange(),
                MainActivity.getIndicator(activity).getX(), 1f);
    }

    @Test
    public void homePageCountsFollowStorageOnResumeAndVersionShows() {
        UserSettings.getInstance().accept();
        // The controller is kept so the activity can be paused and resumed after b.txt is deleted,
        // which drops the count from 3 to 2.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        idle();
        TextView counts = activity.findViewById(R.id.main_counts);
        assertTrue(counts.getText().toString().contains("Documents: 3"));
        assertTrue(new File(folder, "b.txt").delete());
        screen.pause().resume();
        assertTrue(counts.getText().toString().contains("Documents: 2"));
        assertEquals(activity.getVersionName(), text(activity, R.id.is));
        assertFalse(activity.getVersionName().isEmpty());
    }

    @Test
    public void everyCardAndIconOpensItsScreen() {
        MainActivity activity = agreedStart(null);
        // ids and screens are paired by index and must stay the same length. Each
        // getNextStartedActivity call removes its intent, so each round reads only its own.
        int[] ids = {R.id.io, R.id.ip, R.id.ir, R.id.iq, R.id.in, R.id.gn, R.id.h8, R.id.gl, R.id.go,
                R.id.gi, R.id.g2, R.id.h4};
        List<Class<?>> screens = Arrays.asList(ImageActivity.class, VideoActivity.class, MusicActivity.class,
                DocActivity.class, DownloadActivity.class, AppActivity.class, SendFileTypeActivity.class,
                ReceiveFilesActivity.class, NickNameActivity.class, JunkCleanActivity.class, SettingActivity.class,
                FeedBackActivity.class);
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void rateRowLeadsToTheStorePage() {
        MainActivity activity = agreedStart(null);
        activity.findViewById(R.id.it).performClick();
        // The it row asks first; after confirming, a view intent opens MARKET_URI followed by the
        // package name.
        Screens.confirm(activity, null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(IntentExtras.MARKET_URI + activity.getPackageName(), next.getDataString());
    }

    @Test
    public void privacyPageOpensOnTheFirstStartOnly() {
        // Neither start accepts. The first opens PRIVACY_PAGE and the second starts nothing, so
        // the first start alone stops later ones.
        MainActivity first = start(null);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(IntentExtras.PRIVACY_PAGE, next.getDataString());

        MainActivity second = start(null);
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void scanPathListsThatFolderOnTheToolsPage() {
        MainActivity activity = agreedStart(folder.getPath());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.fa)).getCurrentItem());
        // The folder comes before the files, and the files are in name order although b.txt was
        // created first.
        assertEquals(Arrays.asList("inner", "a.pdf", "b.txt", "c.log"), names(activity));

        // Clicking the folder row lists its contents; main_scan_up goes back to the four entries.
        row(activity, 0).performClick();
        assertEquals(Arrays.asList("d.txt"), names(activity));
        MainActivity.getScanPage(activity).getView().findViewById(R.id.main_scan_up).performClick();
        assertEquals(4, names(activity).size());
    }

    @Test
    public void selectingTwoFilesAndConfirmingDeletesBoth() {
        MainActivity activity = agreedStart(folder.getPath());
        // Long-clicking a.pdf enters selection mode: f4 shows, g1 hides and f6 starts with the
        // count.
        assertTrue(row(activity, 1).performLongClick());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.f4).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.g1).getVisibility());
        assertTrue(text(activity, R.id.f6).startsWith("1"));
        row(activity, 2).performClick();
        assertTrue(text(activity, R.id.f6).startsWith("2"));

        activity.findViewById(R.id.h5).performClick();
        Screens.confirm(activity, null);

        // a.pdf and b.txt go, and the list shrinks to inner and c.log. The document count falls
        // from 3 to 1 on AppDataHolder and on the home page alike. Selection mode ends and g1
        // returns.
        assertFalse(new File(folder, "a.pdf").exists());
        assertFalse(new File(folder, "b.txt").exists());
        assertTrue(new File(folder, "c.log").exists());
        assertEquals(Arrays.asList("inner", "c.log"), names(activity));
        assertEquals(1, AppDataHolder.getInstance().getDocumentCount());
        assertTrue(text(activity, R.id.main_counts).contains("Documents: 1"));
        assertFalse(MainActivity.getScanPage(activity).selectionMode);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.g1).getVisibility());
    }

    @Test
    public void backLeavesSelectionButStaysOnTheToolsTab() {
        MainActivity activity = agreedStart(folder.getPath());
        // Long-clicking c.log and then pressing f7 selects all four entries, the inner folder
        // included.
        row(activity, 3).performLongClick();
        activity.findViewById(R.id.f7).performClick();
        assertTrue(text(activity, R.id.f6).startsWith("4"));

        // Back is consumed: the selection clears and f4 hides, yet the tools tab stays current and
        // the activity stays open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertFalse(MainActivity.getScanPage(activity).selectionMode);
        assertTrue(MainActivity.getScanPage(activity).selectedItems.isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.f4).getVisibility());
        assertEquals(1, MainActivity.getSelectedTab(activity));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.fa)).getCurrentItem());
        assertFalse(activity.isFinishing());
    }
}
