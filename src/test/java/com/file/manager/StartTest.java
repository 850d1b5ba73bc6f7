/*
 * Robolectric tests of the launch path and the shared pieces behind it. afterSplash drives
 * InitActivity through its delay and reports which screen it started, which depends on whether
 * storage permissions are granted; the permission screen sends the user back to the splash once
 * they are. Other tests seed external storage and the package manager, then check how
 * AppDataHolder.load groups files and apps. The last test shows the rename, delete and prompt
 * dialogs calling back only on confirmation.
 */
package com.file.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.AuthorityActivity;
import com.file.manager.activity.InitActivity;
import com.file.manager.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.velvatra.ui.AppDataHolder;
import org.velvatra.ui.PromptDialog;
import org.velvatra.ui.RenameDialog;
import org.velvatra.ui.DeleteConfirmDialog;
import org.velvatra.ui.FileDeleter;
import org.velvatra.ui.ImageItem;
import org.velvatra.ui.RenameCallback;
import org.velvatra.ui.SearchCallback;
import org.velvatra.ui.TaskCallback;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The start path (splash, permission screen, main screen) and the shared store and dialogs it rests on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private void grantStorage() {
        // Grants both storage permissions on the shadow application, which is what the splash and
        // permission screens check.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts the launcher screen, lets the splash delay pass and returns the screen it opened. */
    private String afterSplash() {
        // Confirms Robolectric created the app's own MyApp as the Application instance.
        assertTrue(app() instanceof MyApp);
        InitActivity splash = Robolectric.setupActivity(InitActivity.class);
        // Idling 1.9 seconds and then 0.2 more brackets the splash delay: nothing may start before
        // 1.9 s, and the next screen must have started by 2.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensPermissionScreenUntilStorageIsGranted() {
        assertEquals(AuthorityActivity.class.getName(), afterSplash());

        ActivityController<AuthorityActivity> c = Robolectric.buildActivity(AuthorityActivity.class).setup();
        AuthorityActivity authority = c.get();
        // While permission is missing, the permission screen starts nothing on its own.
        assertNull(shadowOf(authority).getNextStartedActivity());
        authority.findViewById(R.id.g0).performClick();
        // getLastRequestedPermission records the latest requestPermissions call; read must come
        // before write in the requested array.
        String[] asked = shadowOf(authority).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[1]);

        grantStorage();
        // Pausing and resuming replays the return from the permission prompt; on resume the screen
        // sees the grant, reopens the splash and finishes.
        c.pause().resume();
        assertEquals(InitActivity.class.getName(), shadowOf(authority).getNextStartedActivity().getComponent().getClassName());
        assertTrue(authority.isFinishing());
    }

    @Test
    public void splashOpensMainScreenWithStorageGranted() {
        grantStorage();
        assertEquals(MainActivity.class.getName(), afterSplash());
    }

    @Test
    public void leavingTheSplashCancelsItsLaunch() {
        grantStorage();
        // Pausing right after setup must cancel the two-second launch; idling three seconds then
        // shows nothing was started.
        ActivityController<InitActivity> splash = Robolectric.buildActivity(InitActivity.class).setup().pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        // Back on the splash, the launch waits its two seconds again and runs once.
        splash.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        // A second read returning null shows the launch ran once, not once per resume.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    private File file(String path) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        f.createNewFile();
        return f;
    }

    @Test
    public void loadClassifiesStorageByExtensionAndListsThirdPartyApps() throws Exception {
        // Seeds images in three folders with mixed-case extensions, one video, one audio, two
        // PDFs, an APK and an extensionless file in Download, plus a jpg inside a hidden folder
        // that must be ignored.
        file("DCIM/b/2.png");
        file("DCIM/a/1.JPG");
        file("DCIM/a/sub/3.jpg");
        file("Movies/clip.mp4");
        file("Music/song.mp3");
        file("Documents/report.pdf");
        file("Download/manual.pdf");
        file("Download/setup.apk");
        file("Download/README");
        file(".thumbnails/t.jpg");
        // The two installed packages differ only in FLAG_SYSTEM: load is expected to list the
        // first and skip the second.
        PackageInfo third = new PackageInfo();
        third.packageName = "com.example.third";
        third.applicationInfo = new ApplicationInfo();
        third.applicationInfo.packageName = third.packageName;
        third.applicationInfo.sourceDir = "/data/app/third.apk";
        PackageInfo system = new PackageInfo();
        system.packageName = "com.example.system";
        system.applicationInfo = new ApplicationInfo();
        system.applicationInfo.packageName = system.packageName;
        system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app().getPackageManager()).installPackage(third);
        shadowOf(app().getPackageManager()).installPackage(system);

        AppDataHolder data = AppDataHolder.getInstance();
        data.load();
        // Files of one folder stay together, hidden folders are skipped, case does not matter.
        List<String> names = new ArrayList<>();
        for (ImageItem item : data.imageItems) {
            names.add(item.getGroupName() + "/" + item.getName());
        }
        // The expected order is a/1.JPG, then sub/3.jpg from DCIM/a/sub, then b/2.png, so the a
        // subtree comes before folder b; the hidden .thumbnails image is absent.
        assertEquals("[a/1.JPG, sub/3.jpg, b/2.png]", names.toString());
        // images and imageItems must be the very same list object.
        assertSame(data.images, data.imageItems);
        assertEquals(1, data.getVideoCount());
        assertEquals(1, data.getAudioCount());
        assertEquals(2, data.getDocumentCount());
        assertEquals(1, data.fileItems.size());
        // downloadItems lists every file in Download whatever its type, in exactly this order.
        assertEquals("[README, manual.pdf, setup.apk]", namesOf(data.downloadItems));
        List<String> packages = new ArrayList<>();
        for (int i = 0; i < data.apps.size(); i++) {
            packages.add(data.apps.get(i).identifier);
        }
        assertTrue(packages.contains("com.example.third"));
        assertFalse(packages.contains("com.example.system"));
        // getApkCount must equal the number of listed apps, not the number of .apk files found on
        // storage.
        assertEquals(data.apps.size(), data.getApkCount());

        // reset reads storage again: a deleted file is gone, a new one is there.
        assertTrue(FileDeleter.delete(data.images.get(0).getPath()));
        file("DCIM/c/4.webp");
        data.reset();
        assertEquals(3, data.getImageCount());
        assertEquals("4.webp", data.images.get(2).getName());
    }

    private String namesOf(List<? extends org.velvatra.ui.DownloadItem> items) {
        // Collects each download item's name into a bracketed list string for a compact order
        // check.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            names.add(items.get(i).getName());
        }
        return names.toString();
    }

    @Test
    public void deleteCheckerReportsWhetherTheFileIsGone() throws Exception {
        File f = file("x/a.txt");
        assertTrue(FileDeleter.delete(f.getPath()));
        assertFalse(f.exists());
        file("y/b.txt");
        File full = new File(Environment.getExternalStorageDirectory(), "y");
        // delete reports whether the path is gone afterwards: a plain file succeeds, while folder
        // y, still holding b.txt, stays in place and yields false.
        assertFalse(FileDeleter.delete(full.getPath()));
        assertTrue(full.exists());
    }

    private View show(Activity host, android.app.DialogFragment dialog) {
        // Shows the dialog under a fixed tag and idles so the fragment transaction commits and
        // getView returns the inflated view.
        dialog.show(host.getFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getView();
    }

    @Test
    public void dialogsRunTheirCallbacksOnlyOnConfirm() throws Exception {
        Activity host = Robolectric.setupActivity(AuthorityActivity.class);
        final List<String> heard = new ArrayList<>();

        // Rename: the file is renamed in its folder and the callback gets both paths.
        File f = file("docs/old.txt");
        file("docs/taken.txt");
        RenameDialog rename = new RenameDialog();
        rename.setData(f.getPath(), f.getName());
        rename.setCallback(new RenameCallback() {
            @Override
            public void onRenamed(String path, String newPath) {
                heard.add(path + ">" + newPath);
            }
        });
        View v = show(host, rename);
        EditText input = v.findViewById(R.id.dlg_input);
        assertEquals("old.txt", input.getText().toString());
        // Renaming onto an existing name fails: no callback, the file stays and the
        // sh_rename_failed toast shows, while the dialog stays usable for a second try.
        input.setText("taken.txt");
        v.findViewById(R.id.dlg_ok).performClick();
        assertTrue(heard.isEmpty());
        assertTrue(f.exists());
        assertEquals(host.getString(R.string.sh_rename_failed), ShadowToast.getTextOfLatestToast());
        input.setText("new.txt");
        v.findViewById(R.id.dlg_ok).performClick();
        // The new file is expected in the old file's folder, and the callback receives the old
        // path first and the new path second.
        File renamed = new File(f.getParentFile(), "new.txt");
        assertTrue(renamed.exists() && !f.exists());
        assertEquals(f.getPath() + ">" + renamed.getPath(), heard.remove(0));

        // Delete: names the first item and the rest; only OK runs the task.
        TaskCallback task = new TaskCallback() {
            @Override
            public void onDelete() {
                heard.add("deleted");
            }
        };
        DeleteConfirmDialog delete = new DeleteConfirmDialog();
        delete.setData(task, 3, "a.jpg");
        v = show(host, delete);
        // With a count of 3, the message names the first item and adds 2 more, the count minus
        // one; with a count of 1, that tail is left out.
        assertEquals("Delete a.jpg and 2 more?", ((TextView) v.findViewById(R.id.dlg_message)).getText().toString());
        // Cancel closes the dialog without calling onDelete.
        v.findViewById(R.id.dlg_cancel).performClick();
        assertTrue(heard.isEmpty());
        delete = new DeleteConfirmDialog();
        delete.setData(task, 1, "a.jpg");
        v = show(host, delete);
        assertEquals("Delete a.jpg?", ((TextView) v.findViewById(R.id.dlg_message)).getText().toString());
        v.findViewById(R.id.dlg_ok).performClick();
        assertEquals("[deleted]", heard.toString());
        heard.clear();

        // Prompt: with a search callback it hands on the typed text, else it asks to rate.
        PromptDialog search = new PromptDialog();
        search.setCallback(new SearchCallback() {
            @Override
            public void onSearch(String key) {
                heard.add(key);
            }
        });
        v = show(host, search);
        ((EditText) v.findViewById(R.id.dlg_input)).setText("  cats ");
        v.findViewById(R.id.dlg_ok).performClick();
        assertEquals("[cats]", heard.toString());
        PromptDialog rate = new PromptDialog();
        // With a confirm listener and no search callback, the input field is hidden and OK calls
        // the listener instead.
        rate.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                heard.add("rate");
            }
        });
        v = show(host, rate);
        assertEquals(View.GONE, v.findViewById(R.id.dlg_input).getVisibility());
        v.findViewById(R.id.dlg_ok).performClick();
        assertEquals("[cats, rate]", heard.toString());
    }
}
