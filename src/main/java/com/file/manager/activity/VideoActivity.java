/*
 * Shows the videos in AppDataHolder's shared item list as a three-column grid grouped under folder
 * headers, and lets the user select single items or whole folders. initViews closes the screen
 * when the shared list is null or empty; otherwise it prepares the items with VideoUtils and hands
 * the output of buildSections to the adapter. Click listeners and dialog callbacks are separate
 * classes, and they reach this activity's private fields and methods through the public static
 * accessors. They therefore share selectedItems, selectedPaths and selectionMode with this code.
 * togglePath and syncSelection are the methods here that write selectedPaths, and setViewMode is
 * the only writer of selectionMode.
 */
package com.file.manager.activity;

import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

import java.util.ArrayList;
import java.util.List;

import org.velvatra.ui.AppDataHolder;
import org.velvatra.ui.BackClickListener;
import org.velvatra.ui.BaseActivity;
import org.velvatra.ui.CloseClickListener;
import org.velvatra.ui.PromptDialog;
import org.velvatra.ui.RenameDialog;
import org.velvatra.ui.DeleteConfirmDialog;
import org.velvatra.ui.DeleteResultListener;
import org.velvatra.ui.VideoShareClickListener;
import org.velvatra.ui.HideBarClickListener;
import org.velvatra.ui.HideBarRunnable;
import org.velvatra.ui.ImageItem;
import org.velvatra.ui.ImageListItem;
import org.velvatra.ui.OpenSelectedFileListener;
import org.velvatra.ui.VideoInfoClickListener;
import org.velvatra.ui.RenameResultListener;
import org.velvatra.ui.VideoSelectAllClickListener;
import org.velvatra.ui.SearchSubmitListener;
import org.velvatra.ui.ShareHelper;
import org.velvatra.ui.VideoDeleteClickListener;
import org.velvatra.ui.ShowBarClickListener;
import org.velvatra.ui.VideoRenameClickListener;
import org.velvatra.ui.VideoSearchClickListener;
import org.velvatra.ui.VideoAdapter;
import org.velvatra.ui.VideoUtils;

public class VideoActivity extends BaseActivity {
    private VideoAdapter adapter;
    private RecyclerView videoList;
    private GridLayoutManager layoutManager;
    private ImageView backButton;
    private ImageView detailsButton;
    private ImageView deleteButton;
    private ImageView menuButton;
    private ImageView moreButton;
    private ImageView previewButton;
    private RelativeLayout listLayout;
    private RelativeLayout emptyLayout;
    private RelativeLayout bottomBar;
    private RelativeLayout selectAllLayout;
    private RelativeLayout cancelLayout;
    private RelativeLayout detailsLayout;
    private RelativeLayout shareLayout;
    private RelativeLayout tipLayout;
    private TextView titleText;
    private TextView hintText;
    private TextView emptyText;
    private TextView countText;
    private TextView tipText;
    /**
     * Items the user has selected. togglePath adds or removes every item of one folder, and
     * getSelectedItems hands this same list to outside classes. showRenameDialog and
     * showDeleteDialog read element 0.
     */
    private List<ImageItem> selectedItems = new ArrayList<>();
    /**
     * Holds folder names, not file paths: togglePath adds or removes a folder, and syncSelection
     * adds or removes one by comparing item counts.
     */
    private List<String> selectedPaths = new ArrayList<>();
    /**
     * The no-argument constructor binds to the looper of the thread that creates the activity,
     * which is the main thread. showHint is the only user.
     */
    private Handler handler = new Handler();
    /**
     * Written only by setViewMode; onKeyDown reads it to decide whether back leaves selection or
     * goes to the default handling.
     */
    private boolean selectionMode;

    // Static accessors for the listener and callback classes.
    public static TextView getCountText(VideoActivity activity) {
        return activity.countText;
    }

    public static RelativeLayout getTipLayout(VideoActivity activity) {
        return activity.tipLayout;
    }

    public static boolean isSelectionMode(VideoActivity activity) {
        return activity.selectionMode;
    }

    /**
     * Returns the live field as a raw List, so outside classes that change it change this
     * activity's selection directly.
     */
    public static List getSelectedPaths(VideoActivity activity) {
        return activity.selectedPaths;
    }

    public static void syncSelection(VideoActivity activity, String folder) {
        activity.syncSelection(folder);
    }

    public static void showRenameDialog(VideoActivity activity) {
        activity.showRenameDialog();
    }

    public static VideoAdapter getAdapter(VideoActivity activity) {
        return activity.adapter;
    }

    public static TextView getEmptyText(VideoActivity activity) {
        return activity.emptyText;
    }

    public static void showDeleteDialog(VideoActivity activity) {
        activity.showDeleteDialog();
    }

    public static void shareSelected(VideoActivity activity) {
        activity.shareSelected();
    }

    public static TextView getTitleText(VideoActivity activity) {
        return activity.titleText;
    }

    public static RelativeLayout getBottomBar(VideoActivity activity) {
        return activity.bottomBar;
    }

    public static void togglePath(VideoActivity activity, String folder) {
        activity.togglePath(folder);
    }

    public static List getSelectedItems(VideoActivity activity) {
        return activity.selectedItems;
    }

    /**
     * Lets outside classes rebuild the grid rows from a new item list with the same folder
     * grouping used at start-up.
     */
    public static List buildSections(VideoActivity activity, List all) {
        return activity.buildSections(all);
    }

    public static void setViewMode(VideoActivity activity, int mode) {
        activity.setViewMode(mode);
    }

    public static void showHint(VideoActivity activity, String text) {
        activity.showHint(text);
    }

    public static TextView getHintText(VideoActivity activity) {
        return activity.hintText;
    }

    public static void showSearchDialog(VideoActivity activity) {
        activity.showSearchDialog();
    }

    @Override
    protected int getLayoutId() {
        // Returns the layout resource that BaseActivity inflates for this screen.
        return R.layout.az;
    }

    @Override
    protected void initViews() {
        listLayout = (RelativeLayout) findViewById(R.id.f2);
        backButton = (ImageView) findViewById(R.id.f3);
        menuButton = (ImageView) findViewById(R.id.h4);
        emptyLayout = (RelativeLayout) findViewById(R.id.f4);
        detailsButton = (ImageView) findViewById(R.id.f5);
        titleText = (TextView) findViewById(R.id.f6);
        deleteButton = (ImageView) findViewById(R.id.f7);
        moreButton = (ImageView) findViewById(R.id.h5);
        previewButton = (ImageView) findViewById(R.id.h6);
        bottomBar = (RelativeLayout) findViewById(R.id.h7);
        selectAllLayout = (RelativeLayout) findViewById(R.id.gn);
        cancelLayout = (RelativeLayout) findViewById(R.id.h8);
        detailsLayout = (RelativeLayout) findViewById(R.id.gl);
        shareLayout = (RelativeLayout) findViewById(R.id.go);
        emptyText = (TextView) findViewById(R.id.gt);
        hintText = (TextView) findViewById(R.id.gw);
        countText = (TextView) findViewById(R.id.gy);
        tipLayout = (RelativeLayout) findViewById(R.id.h0);
        tipText = (TextView) findViewById(R.id.h1);
        // Must come after listLayout and emptyLayout are looked up, because setViewMode sets their
        // visibility; it starts the screen outside selection mode.
        setViewMode(0);
        videoList = (RecyclerView) findViewById(R.id.fs);
        // The adapter starts with no rows and is filled by setItems below once the shared list is
        // known to be non-empty.
        adapter = new VideoAdapter(this, null);
        layoutManager = new GridLayoutManager(this, 3);
        videoList.setLayoutManager(layoutManager);
        videoList.setAdapter(adapter);
        List<ImageItem> items = AppDataHolder.getInstance().items;
        // Nothing to show, so the activity closes instead of displaying an empty grid.
        if (items == null || items.size() == 0) {
            finish();
        } else {
            // buildSections starts a new header whenever an item's folder differs from the
            // previous item's, so the item order after this call decides how many headers each
            // folder gets.
            VideoUtils.prepareItems(items);
            adapter.setItems(buildSections(items));
        }
    }

    @Override
    protected void setListeners() {
        // The base class wires its own listeners first; the view-specific ones are added after.
        super.setListeners();
        selectAllLayout.setOnClickListener(new OpenSelectedFileListener(this));
        cancelLayout.setOnClickListener(new VideoSelectAllClickListener(this));
        detailsLayout.setOnClickListener(new VideoRenameClickListener(this));
        shareLayout.setOnClickListener(new VideoInfoClickListener(this));
        previewButton.setOnClickListener(new VideoShareClickListener(this));
        moreButton.setOnClickListener(new VideoDeleteClickListener(this));
        bottomBar.setOnClickListener(new HideBarClickListener(this));
        deleteButton.setOnClickListener(new ShowBarClickListener(this));
        detailsButton.setOnClickListener(new BackClickListener(this));
        backButton.setOnClickListener(new CloseClickListener(this));
        menuButton.setOnClickListener(new VideoSearchClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In selection mode, back leaves selection and clears both
        // lists instead of closing, and the key is consumed.
        if (keyCode != KeyEvent.KEYCODE_BACK || !selectionMode) {
            return super.onKeyDown(keyCode, event);
        } else {
            setViewMode(0);
            selectedItems.clear();
            selectedPaths.clear();
            // Redraws the rows so that selection marks from the cleared lists disappear.
            adapter.notifyDataSetChanged();
            return true;
        }
    }

    /**
     * Walks the items in order and emits a header row (true, folder) each time the folder changes,
     * followed by an item row (false, item). For folders A, A, B, A the output is header A, A1,
     * A2, header B, B1, header A, A3. Items with a null or empty folder are dropped. Because
     * lastFolder starts as "", the first kept item always opens a header. A null list yields an
     * empty result.
     */
    private List<ImageListItem> buildSections(List<ImageItem> all) {
        List<ImageListItem> sections = new ArrayList();
        if (all != null) {
            String lastFolder = "";
            for (int i = 0; i < all.size(); i++) {
                ImageItem img = all.get(i);
                if (!TextUtils.isEmpty(img.getFolder())) {
                    if (!img.getFolder().equals(lastFolder)) {
                        lastFolder = img.getFolder();
                        sections.add(new ImageListItem(true, img.getFolder()));
                    }
                    sections.add(new ImageListItem(false, img));
                }
            }
        }
        return sections;
    }

    /**
     * Mode 0 shows listLayout and ends selection mode. Any
     * other value shows emptyLayout and turns selection mode on.
     */
    private void setViewMode(int mode) {
        if (mode == 0) {
            listLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            selectionMode = false;
            return;
        }
        listLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        selectionMode = true;
    }

    // Marks the folder as selected only when all of its items are selected.
    private void syncSelection(String folder) {
        // Counts the shared list's items in this folder, then the selected items in it, and
        // compares the two counts. An empty or null folder changes nothing.
        int i = 0;
        int folderCount;
        if (!TextUtils.isEmpty(folder)) {
            List<ImageItem> all = AppDataHolder.getInstance().items;
            folderCount = 0;
            for (int j = 0; j < all.size(); j++) {
                if (folder.equals(all.get(j).getFolder())) {
                    folderCount++;
                }
            }
            int selectCount = 0;
            while (i < this.selectedItems.size()) {
                if (this.selectedItems.get(i).getFolder().equals(folder)) {
                    selectCount++;
                }
                i++;
            }
            // For a folder with 3 items, 3 selected adds it and 2 selected removes it. A folder
            // with no items in the shared list is always removed, even when both counts are 0.
            if (folderCount != selectCount || folderCount == 0) {
                this.selectedPaths.remove(folder);
            } else {
                this.selectedPaths.add(folder);
            }
        }
    }

    private void showRenameDialog() {
        RenameDialog confirmDialog = new RenameDialog();
        // Renames only the first selected item. get(0) throws on an empty selection, so callers
        // must ensure at least one item is selected.
        confirmDialog.setData(this.selectedItems.get(0).getPath(), this.selectedItems.get(0).getName());
        confirmDialog.setCallback(new RenameResultListener(this));
        confirmDialog.show(getFragmentManager(), "");
    }

    private void showDeleteDialog() {
        // With nothing selected, no dialog is shown.
        if (this.selectedItems.size() != 0) {
            DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog();
            // The dialog receives the result callback, the number of selected items and the first
            // item's name.
            deleteConfirmDialog.setData(new DeleteResultListener(this), this.selectedItems.size(), this.selectedItems.get(0).getName());
            deleteConfirmDialog.show(getFragmentManager(), "");
        }
    }

    private void showSearchDialog() {
        PromptDialog confirmDeleteDialog = new PromptDialog();
        // Search input is passed to SearchSubmitListener, which receives this activity.
        confirmDeleteDialog.setCallback(new SearchSubmitListener(this));
        confirmDeleteDialog.show(getFragmentManager(), "");
    }

    private void shareSelected() {
        // An empty selection shares nothing.
        if (this.selectedItems.size() > 0) {
            ArrayList<Uri> uriList = new ArrayList();
            for (int i = 0; i < this.selectedItems.size(); i++) {
                // Each raw path string is parsed as-is; a plain filesystem path becomes a Uri with
                // no scheme.
                uriList.add(Uri.parse(this.selectedItems.get(i).getPath()));
            }
            ShareHelper.share(uriList);
        }
    }

    /**
     * Toggles a whole folder. If the folder is already in selectedPaths, every selected item of
     * that folder is deselected and the folder is dropped. Otherwise every item of the folder that
     * is not yet selected is added, and the folder is recorded. For example, a folder with items
     * x, y, z where only x is selected gains y and z, leaving 3 selected items and the folder in
     * selectedPaths.
     */
    private void togglePath(String folder) {
        List<ImageItem> all = AppDataHolder.getInstance().items;
        int i;
        if (this.selectedPaths.contains(folder)) {
            for (i = 0; i < all.size(); i++) {
                // The contains check skips items of the folder that were never selected.
                if (folder.equals(all.get(i).getFolder()) && this.selectedItems.contains(all.get(i))) {
                    this.selectedItems.remove(all.get(i));
                }
            }
            this.selectedPaths.remove(folder);
            return;
        }
        for (i = 0; i < all.size(); i++) {
            // The contains check keeps an item from being added twice when part of the folder was
            // already selected.
            if (folder.equals(all.get(i).getFolder()) && !this.selectedItems.contains(all.get(i))) {
                this.selectedItems.add(all.get(i));
            }
        }
        // Recorded after all its items are added, so the folder's selected count now equals its
        // total, as syncSelection would require.
        this.selectedPaths.add(folder);
    }

    private void showHint(String text) {
        // The hint becomes visible at once; only its hiding is delayed.
        tipLayout.setVisibility(View.VISIBLE);
        tipText.setText(text);
        // Each call removes the pending runnable and posts its own, so the hint hides 2000 ms
        // after the latest call.
        handler.removeCallbacksAndMessages(null);
        // HideBarRunnable receives this activity and runs on the main-thread handler after the
        // delay.
        handler.postDelayed(new HideBarRunnable(this), 2000);
    }
}
