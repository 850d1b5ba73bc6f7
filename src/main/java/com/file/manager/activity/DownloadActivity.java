/*
 * Loads the download items from AppDataHolder into a vertical RecyclerView and moves between the
 * list header and the edit header. The adapter starts empty and gets the shared downloadItems in
 * refreshData, and again when back leaves edit mode. Each clickable view gets its own listener
 * object built with this activity. Those listeners go through the public static accessors to read
 * the selection, the adapter and the edit flag, and to open the popup menu, tip, rename dialog and
 * delete dialog. selectedItem is the one item the popup acts on, while selectedItems holds the
 * multi-item edit selection.
 */
package com.file.manager.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

import java.util.ArrayList;
import java.util.List;

import org.velvatra.ui.AppContext;
import org.velvatra.ui.AppDataHolder;
import org.velvatra.ui.BaseActivity;
import org.velvatra.ui.RenameDialog;
import org.velvatra.ui.DeleteConfirmDialog;
import org.velvatra.ui.DownloadDeleteSelectedListener;
import org.velvatra.ui.DownloadAdapter;
import org.velvatra.ui.DownloadBackListener;
import org.velvatra.ui.DownloadCloseListener;
import org.velvatra.ui.DownloadHideBarListener;
import org.velvatra.ui.DownloadHideListener;
import org.velvatra.ui.DownloadHideRunnable;
import org.velvatra.ui.DownloadInfoListener;
import org.velvatra.ui.DownloadInfoSingleListener;
import org.velvatra.ui.DownloadItem;
import org.velvatra.ui.DownloadOpenListener;
import org.velvatra.ui.DownloadOpenSingleListener;
import org.velvatra.ui.DownloadRemoveTask;
import org.velvatra.ui.DownloadRenameCallback;
import org.velvatra.ui.DownloadRenameListener;
import org.velvatra.ui.DownloadRenameSingleListener;
import org.velvatra.ui.DownloadSelectAllListener;
import org.velvatra.ui.DownloadSelectListener;
import org.velvatra.ui.DownloadDeleteListener;
import org.velvatra.ui.DownloadShareAllListener;
import org.velvatra.ui.DownloadShareListener;
import org.velvatra.ui.DownloadShowBarListener;
import org.velvatra.ui.ScreenUtils;

/**
 * Screen that lists the download items held in AppDataHolder. It has a list mode and an edit mode.
 * The static accessors at the end give the listener classes in org.velvatra.ui access to its
 * private state.
 */
public class DownloadActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private DownloadAdapter downloadAdapter;

    private RelativeLayout listLayout;
    private RelativeLayout editModeLayout;
    private ImageView closeButton;
    private ImageView backButton;

    /**
     * True while editModeLayout is the visible header, as long as changes go through
     * switchViewMode. onKeyDown reads it to decide whether back is consumed. setEditMode changes
     * only this flag.
     */
    private boolean editMode;

    /**
     * The item the popup menu acts on. setSelectedItem stores it and hidePopup sets it to null, so
     * getCurrentItem returns null once the popup is dismissed.
     */
    private DownloadItem selectedItem;
    /**
     * Edit-mode selection, handed out by reference through getSelectedItems. Changes made by
     * listeners therefore act on this same list, and back in edit mode empties it.
     */
    private List<DownloadItem> selectedItems = new ArrayList<>();

    private RelativeLayout sortLayout;
    private RelativeLayout playLayout;
    private RelativeLayout deleteLayout;
    private RelativeLayout shareLayout;
    private RelativeLayout moreLayout;
    private RelativeLayout editCancelLayout;
    private RelativeLayout selectAllLayout;

    private RelativeLayout backLayout;

    private RelativeLayout cancelLayout;
    private RelativeLayout filterLayout;
    private RelativeLayout refreshLayout;
    private RelativeLayout openLayout;

    private RelativeLayout bottomBar;
    private RelativeLayout popupLayer;
    private LinearLayout popupMenu;

    private TextView titleText;
    private ImageView closeImage;

    private TextView sizeText;
    private TextView selectedCountText;
    private TextView totalText;

    private RelativeLayout tipLayout;
    private TextView tipText;

    private LinearLayoutManager layoutManager;
    /**
     * Created with the activity, so its posts run on that thread's looper. In this class it only
     * times the hiding of the tip layout.
     */
    private Handler handler = new Handler();

    @Override
    protected void initViews() {
        // Views are looked up before switchViewMode at the end, which needs listLayout and
        // editModeLayout to be bound.
        listLayout = (RelativeLayout) findViewById(R.id.f2);
        closeButton = (ImageView) findViewById(R.id.f3);
        editModeLayout = (RelativeLayout) findViewById(R.id.f4);
        backButton = (ImageView) findViewById(R.id.f5);
        titleText = (TextView) findViewById(R.id.f6);
        closeImage = (ImageView) findViewById(R.id.f7);

        recyclerView = (RecyclerView) findViewById(R.id.fs);
        // Vertical and not reversed, so the first item is drawn at the top. The context comes from
        // AppContext, not from this activity.
        layoutManager = new LinearLayoutManager(AppContext.getContext(),
                LinearLayoutManager.VERTICAL,false);
        // The adapter starts with no items; refreshData and the back-key path fill it from
        // AppDataHolder.
        downloadAdapter = new DownloadAdapter(this, null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(downloadAdapter);

        popupLayer = (RelativeLayout) findViewById(R.id.gi);
        popupMenu = (LinearLayout) findViewById(R.id.gj);
        openLayout = (RelativeLayout) findViewById(R.id.gk);
        cancelLayout = (RelativeLayout) findViewById(R.id.gl);
        deleteLayout = (RelativeLayout) findViewById(R.id.gm);

        selectAllLayout = (RelativeLayout) findViewById(R.id.gn);
        sortLayout = (RelativeLayout) findViewById(R.id.go);
        playLayout = (RelativeLayout) findViewById(R.id.gp);
        bottomBar = (RelativeLayout) findViewById(R.id.gq);
        backLayout = (RelativeLayout) findViewById(R.id.gr);

        moreLayout = (RelativeLayout) findViewById(R.id.gs);
        sizeText = (TextView) findViewById(R.id.gt);
        refreshLayout = (RelativeLayout) findViewById(R.id.gu);
        shareLayout = (RelativeLayout) findViewById(R.id.gv);
        totalText = (TextView) findViewById(R.id.gw);

        editCancelLayout = (RelativeLayout) findViewById(R.id.gx);
        selectedCountText = (TextView) findViewById(R.id.gy);
        filterLayout = (RelativeLayout) findViewById(R.id.gz);

        tipLayout = (RelativeLayout) findViewById(R.id.h0);
        tipText = (TextView) findViewById(R.id.h1);

        // Every setup starts in list mode with editMode false.
        switchViewMode(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;

        // Back in edit mode is consumed here and does not close the screen: list mode returns, the
        // selection empties and the adapter reloads. Any other key, or back outside edit mode,
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && editMode) {
            switchViewMode(0);

            selectedItems.clear();
            // Reloads from the same shared downloadItems list that refreshData uses.
            downloadAdapter.setItems(AppDataHolder.getInstance().downloadItems);
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    protected void setListeners() {
        // The base class sets its listeners first. Each listener here is given this activity and
        // works through the static accessors at the end of the class.
        super.setListeners();

        filterLayout.setOnClickListener(new DownloadShareAllListener(this));
        refreshLayout.setOnClickListener(new DownloadShareListener(this));
        openLayout.setOnClickListener(new DownloadSelectListener(this));
        cancelLayout.setOnClickListener(new DownloadRenameListener(this));

        selectAllLayout.setOnClickListener(new DownloadOpenListener(this));
        sortLayout.setOnClickListener(new DownloadInfoListener(this));
        playLayout.setOnClickListener(new DownloadDeleteListener(this));
        bottomBar.setOnClickListener(new DownloadHideBarListener(this));
        backLayout.setOnClickListener(new DownloadSelectAllListener(this));

        moreLayout.setOnClickListener(new DownloadRenameSingleListener(this));
        shareLayout.setOnClickListener(new DownloadInfoSingleListener(this));
        deleteLayout.setOnClickListener(new DownloadOpenSingleListener(this));
        editCancelLayout.setOnClickListener(new DownloadDeleteSelectedListener(this));

        closeImage.setOnClickListener(new DownloadShowBarListener(this));
        popupLayer.setOnClickListener(new DownloadHideListener(this));
        closeButton.setOnClickListener(new DownloadBackListener(this));
        backButton.setOnClickListener(new DownloadCloseListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a9;
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Re-reads the shared holder on each refresh, so changes made to downloadItems elsewhere
        // show up here.
        downloadAdapter.setItems(AppDataHolder.getInstance().downloadItems);
    }

    /**
     * Null or empty input opens nothing. Otherwise the dialog gets a DownloadRemoveTask bound to
     * the same list, plus the count and the first item's name; for example, three items give a
     * count of 3 and the name of items.get(0).
     */
    private void showDeleteDialog(List<DownloadItem> items) {
        if (items != null && items.size() != 0) {
            DeleteConfirmDialog dialog = new DeleteConfirmDialog();
            dialog.setData(new DownloadRemoveTask(this, items),
                    items.size(), items.get(0).getName());
            dialog.show(getFragmentManager(), "");
        }
    }

    private void showToast(String msg) {
        tipLayout.setVisibility(View.VISIBLE);
        tipText.setText(msg);
        // The tip hides after 2000 ms through DownloadHideRunnable. Each call removes the pending
        // runnable before posting its own, so the newest tip shows its full two seconds.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new DownloadHideRunnable(this), 2000L);
    }

    private void showConfirmDialog(String title, String text) {
        // The user's answer comes back through DownloadRenameCallback, which holds this activity.
        RenameDialog dialog = new RenameDialog();
        dialog.setData(title, text);
        dialog.setCallback(new DownloadRenameCallback(this));
        dialog.show(getFragmentManager(), "");
    }

    private void hidePopup() {
        // Both the bottom bar and the dim layer go away together, and the stored item is dropped.
        bottomBar.setVisibility(View.GONE);
        popupLayer.setVisibility(View.GONE);
        this.selectedItem = null;
    }

    // Places the popup menu below the given position, or above it when there is no room below.
    private void showPopupMenu(int y) {
        // Example in pixels: dHeight 524, 50 dp as 100, a status bar of 48 and y of 600 give top
        // 748. On a 1920 screen, 1172 is left, which is more than 524, so the menu sits at 748.
        // With y of 1500, top is 1648 and only 272 is left, so the menu moves up to 1124.
        int dHeight = ScreenUtils.dpToPx(262.0F);
        int top = ScreenUtils.dpToPx(50.0F) + y + ScreenUtils.getStatusBarHeight();

        // Strict comparison: when the space below equals the menu height exactly, the menu goes
        // above.
        if (ScreenUtils.getScreenHeight() - top > dHeight) {
            popupMenu.setY(top);
        } else {
            popupMenu.setY(top - dHeight);
        }

        popupLayer.setVisibility(View.VISIBLE);
    }

    /**
     * Mode 0 shows listLayout, and every other value shows editModeLayout. editMode is set
     * together with the visibility so the two stay in step.
     */
    private void switchViewMode(int mode) {
        if (mode == 0) {
            listLayout.setVisibility(View.VISIBLE);
            editModeLayout.setVisibility(View.GONE);
            editMode = false;
        } else {
            listLayout.setVisibility(View.GONE);
            editModeLayout.setVisibility(View.VISIBLE);
            editMode = true;
        }
    }

    public static List getSelectedItems(DownloadActivity activity) {
        return activity.selectedItems;
    }

    public static LinearLayoutManager getLayoutManager(DownloadActivity activity) {
        return activity.layoutManager;
    }

    /**
     * Returns the item it stored, so a listener can assign and use it in one expression.
     */
    public static DownloadItem setSelectedItem(DownloadActivity activity,
                                               DownloadItem item) {
        activity.selectedItem = item;
        return item;
    }

    public static TextView getSelectedCountView(DownloadActivity activity) {
        return activity.titleText;
    }

    public static DownloadItem getCurrentItem(DownloadActivity activity) {
        return activity.selectedItem;
    }

    public static TextView getRenameOptionView(DownloadActivity activity) {
        return activity.sizeText;
    }

    public static RelativeLayout getTipLayout(DownloadActivity activity) {
        return activity.tipLayout;
    }

    public static TextView getInfoOptionView(DownloadActivity activity) {
        return activity.totalText;
    }

    public static TextView getOpenOptionView(DownloadActivity activity) {
        return activity.selectedCountText;
    }

    /**
     * Sets only the flag; listLayout and editModeLayout keep their visibility, unlike
     * switchViewModeFor.
     */
    public static boolean setEditMode(DownloadActivity activity, boolean mode) {
        activity.editMode = mode;
        return mode;
    }

    public static DownloadAdapter getAdapter(DownloadActivity activity) {
        return activity.downloadAdapter;
    }

    public static boolean isEditMode(DownloadActivity activity) {
        return activity.editMode;
    }

    public static RelativeLayout getPopupLayer(DownloadActivity activity) {
        return activity.popupLayer;
    }

    public static RelativeLayout getMenuPanel(DownloadActivity activity) {
        return activity.bottomBar;
    }

    public static void dismissPopup(DownloadActivity activity) {
        activity.hidePopup();
    }

    /**
     * y is added to 50 dp and the status bar height in showPopupMenu to find where the menu goes.
     */
    public static void showPopupMenuAt(DownloadActivity activity, int y) {
        activity.showPopupMenu(y);
    }

    public static void switchViewModeFor(DownloadActivity activity, int mode) {
        activity.switchViewMode(mode);
    }

    public static void showToast(DownloadActivity activity, String msg) {
        activity.showToast(msg);
    }

    public static void showRenameDialog(DownloadActivity activity, String title, String text) {
        activity.showConfirmDialog(title, text);
    }

    /**
     * Takes a raw List whose elements must be DownloadItem, since showDeleteDialog reads the first
     * one's name.
     */
    public static void requestDelete(DownloadActivity activity, List items) {
        activity.showDeleteDialog(items);
    }
}
