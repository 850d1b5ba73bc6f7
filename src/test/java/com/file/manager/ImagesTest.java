/*
 * Robolectric tests that write small files under external storage, start ImageActivity through
 * Screens.fromMain and drive it with clicks, long clicks and key events. open must run first,
 * because it writes the files and sets the activity field that list, row, mark and click all read.
 * Grid positions count folder headers as well as images. With DCIM/a.jpg, DCIM/b.jpg and
 * Pictures/c.png, position 0 is the DCIM header, 1 and 2 are its images, 3 is the Pictures header
 * and 4 is c.png.
 */
package com.file.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.ImageActivity;
import com.file.manager.activity.ImageDetailActivity;
import com.file.manager.activity.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velvatra.ui.IntentExtras;
import org.velvatra.ui.ThumbnailCache;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

/** The image screen, opened from the main screen: grouped grid, detail pager, selection and its actions. */
@RunWith(RobolectricTestRunner.class)
public class ImagesTest {
    private final File root = Environment.getExternalStorageDirectory();
    /**
     * Null until open runs; every helper reads it.
     */
    private ImageActivity activity;

    /**
     * Each file is written, holding its own path text, before the screen starts, so that the
     * screen's listing finds it.
     */
    private ImageActivity open(String... paths) throws Exception {
        for (String path : paths) {
            File file = new File(root, path);
            file.getParentFile().mkdirs();
            try (FileWriter w = new FileWriter(file)) {
                w.write(path);
            }
        }
        activity = Screens.fromMain(R.id.io, ImageActivity.class).get();
        return activity;
    }

    /**
     * Calls Screens.laidOut on fs afresh each time instead of keeping the list.
     */
    private RecyclerView list() {
        return Screens.laidOut(activity.findViewById(R.id.fs), 1600);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position with no bound holder, so an
     * unbound position fails here with a NullPointerException.
     */
    private View row(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private int mark(int position) {
        // A row holds either ot or os; whichever is present is the mark. Its drawable's source
        // resource id is returned so it can be compared with R.drawable.iw, ix and iy.
        ImageView mark = row(position).findViewById(row(position).findViewById(R.id.ot) != null ? R.id.ot : R.id.os);
        return shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    /**
     * Idling runs whatever the click posted to the main thread before the caller asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String path(String name) {
        return new File(root, name).getPath();
    }

    @Test
    public void gridGroupsImagesByFolderThreeToARow() throws Exception {
        // notes.txt is not an image, so five items result: two headers and three images. DCIM
        // comes first although Pictures/c.png was written first.
        open("Pictures/c.png", "DCIM/b.jpg", "DCIM/a.jpg", "DCIM/notes.txt");
        assertEquals(5, list().getAdapter().getItemCount());
        assertEquals("DCIM", ((TextView) row(0).findViewById(R.id.j5)).getText().toString());
        assertEquals("Pictures", ((TextView) row(3).findViewById(R.id.j5)).getText().toString());
        GridLayoutManager grid = (GridLayoutManager) list().getLayoutManager();
        assertEquals(3, grid.getSpanCount());
        // A header spans all three columns and fills its row; an image spans one.
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(3));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(4));
    }

    /** A cell rebound to an image whose thumbnail is cached keeps it when its earlier image's load ends. */
    @Test
    public void aRecycledCellKeepsTheCachedThumbnailOfItsNewImage() throws Exception {
        String[] names = new String[30];
        for (int i = 0; i < names.length; i++) {
            names[i] = "DCIM/p" + (10 + i) + ".jpg";
        }
        open(names);
        // Uses 100 instead of the 1600 that list() uses; the checks below expect names[28] and
        // names[29], the last two images, to be uncached after this layout.
        RecyclerView small = Screens.laidOut(activity.findViewById(R.id.fs), 100);
        RecyclerView.ViewHolder cell = small.findViewHolderForAdapterPosition(1);
        // The last two images have not been shown yet: one is given a cached thumbnail.
        assertNull(ThumbnailCache.getInstance().get(path(names[28])));
        assertNull(ThumbnailCache.getInstance().get(path(names[29])));
        Bitmap cached = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ThumbnailCache.getInstance().put(path(names[28]), cached);
        // One holder is rebound twice without a layout: first to position 30, whose image has no
        // thumbnail, then to position 29, whose image names[28] has the bitmap just cached. The
        // load begun by the first bind must not overwrite that bitmap when it ends.
        small.getAdapter().bindViewHolder(cell, 30);
        small.getAdapter().bindViewHolder(cell, 29);
        // Picasso hands its results over in batches: the clock moves on while they arrive.
        for (int i = 0; i < 50; i++) {
            // Sleeping lets threads outside the looper deliver while idleFor moves the looper
            // clock; 50 rounds of 20 ms give about a second of each.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // assertSame demands this very bitmap object, not an equal copy.
        assertSame(cached, ((BitmapDrawable) ((ImageView) cell.itemView.findViewById(R.id.ho)).getDrawable()).getBitmap());
    }

    @Test
    public void tapOpensThePagerAtThatImageAndSwipeMoves() throws Exception {
        open("DCIM/a.jpg", "DCIM/b.jpg", "Pictures/c.png");
        row(2).performClick();
        // Robolectric only records the intent, so the detail screen is built by hand from it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(path("DCIM/b.jpg"), intent.getStringExtra(IntentExtras.EXTRA_IMAGE_PATH));

        ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, intent).setup().get();
        ViewPager pager = detail.findViewById(R.id.fa);
        // The pager holds the three images without headers, so b.jpg, at grid position 2, is page
        // 1.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        assertEquals(2, ImageDetailActivity.getCurrentPosition(detail));
    }

    @Test
    public void headersSelectWholeGroupsAndBackClears() throws Exception {
        open("DCIM/a.jpg", "DCIM/b.jpg", "Pictures/c.png");
        // Long-clicking a.jpg enters selection mode with one item; its header then shows iw while
        // the group is only partly selected.
        assertTrue(row(1).performLongClick());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.f4).getVisibility());
        assertEquals("1" + activity.getString(R.string.ip), ((TextView) activity.findViewById(R.id.f6)).getText().toString());
        assertEquals(R.drawable.iw, mark(0));

        // A header click selects its whole group, so the header and both images show iy.
        // Unselecting b.jpg turns it to ix and turns the header back to iw.
        row(0).performClick();
        assertEquals(R.drawable.iy, mark(0));
        assertEquals(R.drawable.iy, mark(2));
        row(2).performClick();
        assertEquals(R.drawable.iw, mark(0));
        assertEquals(R.drawable.ix, mark(2));
        // Header clicks toggle: the only Pictures image goes to iy, then back to ix.
        row(3).performClick();
        assertEquals(R.drawable.iy, mark(4));
        row(3).performClick();
        assertEquals(R.drawable.ix, mark(4));

        // Back is consumed and only leaves selection mode: f2 returns, the activity stays open and
        // the row marks hide.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.f2).getVisibility());
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, row(1).findViewById(R.id.os).getVisibility());
    }

    @Test
    public void deleteRemovesTheSelectedFiles() throws Exception {
        open("DCIM/a.jpg", "DCIM/b.jpg", "Pictures/c.png");
        // Selects a.jpg, then the Pictures header, which adds c.png; b.jpg stays out.
        row(1).performLongClick();
        row(3).performClick();
        click(R.id.h5);
        Screens.confirm(activity, null);
        assertFalse(new File(root, "DCIM/a.jpg").exists());
        assertFalse(new File(root, "Pictures/c.png").exists());
        assertTrue(new File(root, "DCIM/b.jpg").exists());
        // Only the DCIM header and b.jpg remain; h1 starts with the deleted count, 2.
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("2" + activity.getString(R.string.ga), ((TextView) activity.findViewById(R.id.h1)).getText().toString());
    }

    @Test
    public void renameRenamesTheSelectedFile() throws Exception {
        open("DCIM/a.jpg", "DCIM/b.jpg");
        row(1).performLongClick();
        click(R.id.f7);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.h7).getVisibility());
        click(R.id.gl);
        assertEquals(View.GONE, activity.findViewById(R.id.h7).getVisibility());
        Screens.confirm(activity, "z.jpg");
        assertFalse(new File(root, "DCIM/a.jpg").exists());
        assertTrue(new File(root, "DCIM/z.jpg").exists());
        // Back leaves selection mode, so the next tap opens the pager instead of toggling a
        // selection; the renamed image is still at position 1.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        row(1).performClick();
        assertEquals(path("DCIM/z.jpg"), shadowOf(activity).getNextStartedActivity().getStringExtra(IntentExtras.EXTRA_IMAGE_PATH));
    }

    @Test
    public void infoAndOpenWithWorkOnExactlyOneImage() throws Exception {
        open("DCIM/a.jpg", "DCIM/b.jpg");
        row(1).performLongClick();
        row(2).performClick();
        click(R.id.f7);
        // With both images selected, gw and gy take gm's colour and go opens no dialog.
        int grey = activity.getResources().getColor(R.color.gm);
        assertEquals(grey, ((TextView) activity.findViewById(R.id.gw)).getCurrentTextColor());
        assertEquals(grey, ((TextView) activity.findViewById(R.id.gy)).getCurrentTextColor());
        click(R.id.go);
        assertEquals(null, activity.getFragmentManager().findFragmentByTag(""));

        // Unselecting b.jpg leaves one image: gt takes di's colour, and go now shows a dialog
        // naming a.jpg.
        row(2).performClick();
        click(R.id.f7);
        assertEquals(activity.getResources().getColor(R.color.di), ((TextView) activity.findViewById(R.id.gt)).getCurrentTextColor());
        click(R.id.go);
        DialogFragment info = (DialogFragment) activity.getFragmentManager().findFragmentByTag("");
        assertEquals("a.jpg", ((TextView) info.getView().findViewById(R.id.dlg_message)).getText().toString());
        info.dismiss();
        click(R.id.f7);
        click(R.id.gn);
        assertEquals(activity.getString(R.string.cn), ((TextView) activity.findViewById(R.id.h1)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.h7).getVisibility());
    }

    @Test
    public void shareSendsTheSelectedImages() throws Exception {
        open("DCIM/a.jpg", "DCIM/b.jpg");
        row(1).performLongClick();
        // Even a single image goes out as ACTION_SEND_MULTIPLE inside a chooser, which is recorded
        // on the application rather than on the activity.
        click(R.id.h6);
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("a.jpg", ((Uri) send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0)).getLastPathSegment());
    }

    @Test
    public void searchOpensTheResultsForTheWord() throws Exception {
        open("DCIM/a.jpg");
        click(R.id.h4);
        Screens.confirm(activity, "cat");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cat", next.getStringExtra(IntentExtras.EXTRA_KEYWORD));
    }

    @Test
    public void withNoImagesTheScreenCloses() throws Exception {
        // With no image among the files, the activity finishes as soon as it starts.
        assertTrue(open("DCIM/notes.txt").isFinishing());
    }
}
