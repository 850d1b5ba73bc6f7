/*
 * Robolectric tests of AppActivity. setUp installs two packages through the shadow package manager
 * and creates an empty game.apk in the external storage's Download folder. It then loads
 * AppDataHolder and only after that starts the screen, so both pages have rows to find. The
 * helpers click views and drain the main looper, lay the pager out at a fixed size so its lists
 * bind rows, and read the next activity started for a result.
 */
package com.file.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.velvatra.ui.AppDataHolder;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

/** The apps screen: installed apps and apk files, the uninstall sequence, both item menus, selection, search. */
@RunWith(RobolectricTestRunner.class)
public class AppsTest {
    private AppActivity activity;
    /**
     * Kept so that tests can compare the paths the screen shows or copies with the file made in
     * setUp.
     */
    private File apk;

    /**
     * Registers a package with a label and a source path; the label is the title the tests look
     * for in the rows, such as "Alpha".
     */
    private static void install(String name, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = "/data/app/" + name + ".apk";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Before
    public void setUp() throws Exception {
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        apk = new File(Environment.getExternalStorageDirectory(), "Download/game.apk");
        apk.getParentFile().mkdirs();
        // createNewFile returns false when the file already exists, which fails setUp instead of
        // running the tests on leftover state.
        assertTrue(apk.createNewFile());
        AppDataHolder.getInstance().load();
        activity = Robolectric.setupActivity(AppActivity.class);
        // idle(0) runs the work the screen posted while starting, without moving the clock.
        idle(0);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        // Every click is followed by idle(0), so that work the click posted to the main looper has
        // run before the test checks the screen.
        idle(0);
    }

    /** The row of the given page whose title is the given text. */
    private View row(int page, String title) {
        ViewPager pager = (ViewPager) view(R.id.fa);
        // Measuring and laying out at 1080 by 1800 makes the pager's pages and their RecyclerViews
        // create child rows; without this layout pass getChildCount could be 0. The pager's child
        // index is taken as the page number.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1800);
        RecyclerView list = (RecyclerView) pager.getChildAt(page).findViewById(R.id.fs);
        // Only rows already bound are searched; a title that matches no bound row fails with an
        // AssertionError naming it.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.lj)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The next activity started, by the screen or through the application. */
    private ShadowActivity.IntentForResult next() {
        return shadowOf((Activity) activity).getNextStartedActivityForResult();
    }

    private Intent nextStarted() {
        // This throws NullPointerException when nothing was started, so it is used only where a
        // start is expected.
        return next().intent;
    }

    @Test
    public void pagesListAppsAndApkAndTabsSwitch() {
        row(0, "Alpha");
        row(0, "Beta");
        // On the apk page, the row titled game.apk also carries the file's full path.
        assertEquals(apk.getPath(), ((TextView) row(1, "game.apk").findViewById(R.id.lk)).getText().toString());
        int blue = activity.getResources().getColor(R.color.gt);
        int grey = activity.getResources().getColor(R.color.gu);
        assertEquals(blue, ((TextView) view(R.id.f9)).getCurrentTextColor());
        // The tab colors are checked after a tab click and again after setCurrentItem, so they
        // must follow page changes from either source.
        click(R.id.f_);
        assertEquals(1, ((ViewPager) view(R.id.fa)).getCurrentItem());
        assertEquals(blue, ((TextView) view(R.id.f_)).getCurrentTextColor());
        assertEquals(grey, ((TextView) view(R.id.f9)).getCurrentTextColor());
        ((ViewPager) view(R.id.fa)).setCurrentItem(0);
        idle(0);
        assertEquals(blue, ((TextView) view(R.id.f9)).getCurrentTextColor());
    }

    @Test
    public void selectedAppsAreUninstalledOneAfterAnother() {
        ShadowActivity shadow = shadowOf((Activity) activity);
        // With nothing selected, the uninstall button only brings up the text "Select items" in
        // the window and starts nothing.
        click(R.id.fj);
        assertEquals("Select items", ((TextView) row(0, "Alpha").getRootView().findViewById(R.id.lr)).getText().toString());
        assertNull(next());

        // A long click starts selection with Alpha, and a plain click then adds Beta, giving a
        // count of 2 and the label "Uninstall (2)".
        row(0, "Alpha").performLongClick();
        row(0, "Beta").performClick();
        assertEquals(View.VISIBLE, view(R.id.f4).getVisibility());
        assertEquals("2", text(R.id.fr));
        assertEquals("Uninstall (2)", text(R.id.fm));
        click(R.id.fj);
        // Only the first delete starts, with request code 0; Beta waits for its result, and the
        // button shows progress as "Uninstalling 1/2".
        ShadowActivity.IntentForResult first = next();
        assertEquals(Intent.ACTION_DELETE, first.intent.getAction());
        assertEquals("package:com.example.alpha", first.intent.getDataString());
        assertEquals(0, first.requestCode);
        assertNull(next());
        assertEquals("Uninstalling 1/2", text(R.id.fm));

        // A result for another request does not move on; the awaited one does, 600 ms later.
        shadow.callOnActivityResult(5, Activity.RESULT_OK, null);
        idle(1000);
        assertNull(next());
        // receiveResult pairs the started intent with its request code 0. Even RESULT_CANCELED
        // moves the queue on, so a declined uninstall does not stop the rest.
        shadow.receiveResult(first.intent, Activity.RESULT_CANCELED, null);
        // Idling 599 ms and then 1 ms pins the delay: nothing has started at 599, and the Beta
        // delete with request code 1 starts at exactly 600.
        idle(599);
        assertNull(next());
        idle(1);
        ShadowActivity.IntentForResult second = next();
        assertEquals("package:com.example.beta", second.intent.getDataString());
        assertEquals(1, second.requestCode);

        // After the last result and its 600 ms wait, nothing more starts and selection ends: f4,
        // shown while selecting, is gone and f2 is visible again.
        shadow.receiveResult(second.intent, Activity.RESULT_OK, null);
        idle(600);
        assertNull(next());
        assertEquals(View.VISIBLE, view(R.id.f2).getVisibility());
        assertEquals(View.GONE, view(R.id.f4).getVisibility());
    }

    @Test
    public void appMenuOpensDetailsAndUninstallsThatApp() {
        // The menu entries are looked up from the row's root view once the row's ll has been
        // clicked. Each entry needs the menu to be opened again.
        row(0, "Beta").findViewById(R.id.ll).performClick();
        View root = row(0, "Beta").getRootView();
        root.findViewById(R.id.ln).performClick();
        // Details are opened for that package with ACTION_APPLICATION_DETAILS_SETTINGS.
        Intent details = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.beta", details.getDataString());

        row(0, "Beta").findViewById(R.id.ll).performClick();
        root.findViewById(R.id.lp).performClick();
        // The menu's uninstall runs as a posted task, so the looper is drained first. A single app
        // gets request code 0, the same as the first item of a selection.
        idle(0);
        ShadowActivity.IntentForResult delete = next();
        assertEquals("package:com.example.beta", delete.intent.getDataString());
        assertEquals(0, delete.requestCode);
    }

    @Test
    public void apkMenuOpensSharesAndCopiesPath() throws Exception {
        click(R.id.f_);
        View root = row(1, "game.apk").getRootView();
        row(1, "game.apk").findViewById(R.id.ll).performClick();
        root.findViewById(R.id.gn).performClick();
        // Opening the apk asks the system to view it with the package-archive MIME type.
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/vnd.android.package-archive", open.getType());
        // Android's installer takes the APK only from an app that asks for this permission.
        PackageInfo self = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
        assertTrue(Arrays.asList(self.requestedPermissions).contains(Manifest.permission.REQUEST_INSTALL_PACKAGES));

        row(1, "game.apk").findViewById(R.id.ll).performClick();
        root.findViewById(R.id.gm).performClick();
        // Share wraps an ACTION_SEND_MULTIPLE intent in a chooser even for one file, carrying
        // exactly one stream.
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(1, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        row(1, "game.apk").findViewById(R.id.ll).performClick();
        root.findViewById(R.id.lu).performClick();
        // Copy puts the apk's full path as the text of the first clip item.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(apk.getPath(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void apkSelectionShowsItsBarAndCloseLeavesIt() {
        click(R.id.f_);
        // Long-pressing the apk selects it and swaps the bar: fb shows, fi hides, the count reads
        // 1 and the share button reads "Share (1)".
        row(1, "game.apk").performLongClick();
        assertEquals(View.VISIBLE, view(R.id.fb).getVisibility());
        assertEquals(View.GONE, view(R.id.fi).getVisibility());
        assertEquals("1", text(R.id.fr));
        assertEquals("Share (1)", text(R.id.fg));
        // The count is 0 after fq and 1 again after fb, and fh then copies the path of the one
        // selected apk.
        click(R.id.fq);
        assertEquals("0", text(R.id.fr));
        click(R.id.fb);
        assertEquals("1", text(R.id.fr));
        click(R.id.fh);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(apk.getPath(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // After f5 the f2 view shows again, and the row's lm view is hidden.
        click(R.id.f5);
        assertEquals(View.VISIBLE, view(R.id.f2).getVisibility());
        assertEquals(View.GONE, row(1, "game.apk").findViewById(R.id.lm).getVisibility());
    }

    @Test
    public void searchOpensResultsForTheKeyword() {
        click(R.id.f7);
        // The dialog that the search click opens is answered with "alp", and the result screen
        // receives that keyword in EXTRA_KEYWORD.
        Screens.confirm(activity, "alp");
        Intent search = nextStarted();
        assertEquals("com.file.manager.activity.SearchResultActivity", search.getComponent().getClassName());
        assertEquals("alp", search.getStringExtra(org.velvatra.ui.IntentExtras.EXTRA_KEYWORD));
    }
}
