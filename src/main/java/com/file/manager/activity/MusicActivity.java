/*
 * Shows the music list held by AppDataHolder and lets the user act on one track through a pop-up
 * item menu or on several through a selection mode. initViews must run before initData, since it
 * creates the adapter that initData fills, and initData closes the screen when the list is null or
 * empty. Clicks go to separate listener and callback objects, each built with this activity, and
 * the public static methods expose the private views, fields and actions to them. selectionMode,
 * selectedItem and selectedList are the shared state: startSelection turns selectedItem into a
 * one-item selection, and the back key leaves selection mode.
 */
package com.file.manager.activity;

import android.net.Uri;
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

import org.velvatra.ui.MusicSelectionInfoListener;
import org.velvatra.ui.MusicItemMenuCloseListener;
import org.velvatra.ui.MusicRenameListener;
import org.velvatra.ui.MusicPlayListener;
import org.velvatra.ui.MusicSelectListener;
import org.velvatra.ui.MusicShareListener;
import org.velvatra.ui.MusicInfoListener;
import org.velvatra.ui.MusicDeleteListener;
import org.velvatra.ui.MusicListBackListener;
import org.velvatra.ui.MusicSearchListener;
import org.velvatra.ui.MusicSearchCallback;
import org.velvatra.ui.MusicSelectAllListener;
import org.velvatra.ui.MusicRenameCallback;
import org.velvatra.ui.MusicTipHideTask;
import org.velvatra.ui.MusicDeleteCallback;
import org.velvatra.ui.MusicSelectionRenameListener;
import org.velvatra.ui.MusicSelectionOpenListener;
import org.velvatra.ui.MusicShareSelectedListener;
import org.velvatra.ui.MusicDeleteSelectedListener;
import org.velvatra.ui.MusicSelectionMenuCloseListener;
import org.velvatra.ui.MusicSelectionMoreListener;
import org.velvatra.ui.MusicSelectionBackListener;
import org.velvatra.ui.MusicListAdapter;
import org.velvatra.ui.BaseActivity;
import org.velvatra.ui.ImageItem;
import org.velvatra.ui.DeleteConfirmDialog;
import org.velvatra.ui.FileInfoDialog;
import org.velvatra.ui.RenameDialog;
import org.velvatra.ui.PromptDialog;
import org.velvatra.ui.AppDataHolder;
import org.velvatra.ui.ShareHelper;
import org.velvatra.ui.ScreenUtils;

public class MusicActivity extends BaseActivity {
    // 内部数据
    private boolean selectionMode;
    /**
     * Items picked in selection mode. startSelection clears it and seeds it with selectedItem.
     * Leaving selection mode through the back key keeps its contents until the next
     * startSelection.
     */
    private ArrayList<ImageItem> selectedList = new ArrayList<>();
    /**
     * Item that the bottom panel and dialogs act on. It is null again once hideItemMenu runs.
     */
    private ImageItem selectedItem;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that builds
     * the activity. Only showTip posts to it.
     */
    private Handler handler = new Handler();

    // View
    private ImageView menuIcon;
    private ImageView closeIcon;
    private RecyclerView recyclerView;
    private RelativeLayout bottomPanel;
    private LinearLayoutManager layoutManager;
    private MusicListAdapter adapter;
    private LinearLayout tipPanel;

    private RelativeLayout footerLayout;
    private RelativeLayout filterLayout;
    private RelativeLayout sendLayout;
    private RelativeLayout playAllLayout;
    private RelativeLayout settingsLayout;
    private RelativeLayout shuffleLayout;

    private RelativeLayout listLayout;
    private RelativeLayout selectionBar;
    private ImageView repeatIcon;
    private TextView countText;
    private ImageView nextIcon;

    private ImageView sortIcon;
    private ImageView prevIcon;
    private RelativeLayout emptyLayout;

    private RelativeLayout backButton;
    private RelativeLayout previewLayout;
    private RelativeLayout moreLayout;
    private RelativeLayout deleteLayout;

    private TextView footerText;
    private TextView titleText;
    private TextView sizeText;

    private RelativeLayout tipLayout;
    private TextView tipText;

    // Accessors used by the listener and callback classes
    public static ImageItem getSelectedItem(MusicActivity activity) {
        return activity.selectedItem;
    }

    public static boolean isSelectionMode(MusicActivity activity) {
        return activity.selectionMode;
    }

    public static LinearLayoutManager getLayoutManager(MusicActivity activity) {
        return activity.layoutManager;
    }

    public static TextView getCountText(MusicActivity activity) {
        return activity.countText;
    }

    /**
     * Returns the stored item so a caller can assign and use it in one expression. Passing null
     * clears the target as hideItemMenu does, but leaves the panel visible.
     */
    public static ImageItem setSelectedItem(MusicActivity activity, ImageItem item) {
        activity.selectedItem = item;
        return item;
    }

    public static TextView getTitleText(MusicActivity activity) {
        return activity.titleText;
    }

    public static TextView getFooterText(MusicActivity activity) {
        return activity.footerText;
    }

    public static void requestStartSelection(MusicActivity activity) {
        activity.startSelection();
    }

    public static void requestHideItemMenu(MusicActivity activity) {
        activity.hideItemMenu();
    }

    public static TextView getSizeText(MusicActivity activity) {
        return activity.sizeText;
    }

    public static MusicListAdapter getAdapter(MusicActivity activity) {
        return activity.adapter;
    }

    public static RelativeLayout getEmptyLayout(MusicActivity activity) {
        return activity.emptyLayout;
    }

    public static void requestSetViewMode(MusicActivity activity, int mode) {
        activity.setViewMode(mode);
    }

    public static void requestShowInfoDialog(MusicActivity activity, ImageItem item) {
        activity.showInfoDialog(item);
    }

    /**
     * Returns the field itself, not a copy, as a raw ArrayList, so anything a caller adds or
     * removes changes the live selection.
     */
    public static ArrayList getSelectedList(MusicActivity activity) {
        return activity.selectedList;
    }

    /**
     * y is the pixel offset handed to showItemMenu, which adds the converted 50 dp and the status
     * bar height to it.
     */
    public static void requestShowItemMenu(MusicActivity activity, int y) {
        activity.showItemMenu(y);
    }

    public static void requestShowTip(MusicActivity activity, String tip) {
        activity.showTip(tip);
    }

    public static void requestShowDeleteDialog(MusicActivity activity, ArrayList items) {
        activity.showDeleteDialog(items);
    }

    public static void requestShareFiles(MusicActivity activity, List items) {
        activity.shareFiles(items);
    }

    public static void requestShowRenameDialog(MusicActivity activity, ImageItem item) {
        activity.showRenameDialog(item);
    }

    public static RelativeLayout getTipLayout(MusicActivity activity) {
        return activity.tipLayout;
    }

    public static RelativeLayout getBottomPanel(MusicActivity activity) {
        return activity.bottomPanel;
    }

    public static void requestShowSearchDialog(MusicActivity activity) {
        activity.showSearchDialog();
    }

    /**
     * Looks up every view and sets up the list before any data exists. The adapter starts with
     * null data and gets its list in initData.
     */
    @Override
    protected void initViews() {
        menuIcon = (ImageView) findViewById(R.id.f3);
        closeIcon = (ImageView) findViewById(R.id.h4);
        recyclerView = (RecyclerView) findViewById(R.id.fs);
        // Vertical and not reversed, so the first entry of the list is drawn at the top.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MusicListAdapter(this, null);
        recyclerView.setAdapter(adapter);

        bottomPanel = (RelativeLayout) findViewById(R.id.gi);
        tipPanel = (LinearLayout) findViewById(R.id.gj);

        footerLayout = (RelativeLayout) findViewById(R.id.gk);
        filterLayout = (RelativeLayout) findViewById(R.id.gl);
        sendLayout = (RelativeLayout) findViewById(R.id.gm);
        playAllLayout = (RelativeLayout) findViewById(R.id.gn);
        settingsLayout = (RelativeLayout) findViewById(R.id.go);
        shuffleLayout = (RelativeLayout) findViewById(R.id.gp);

        listLayout = (RelativeLayout) findViewById(R.id.f2);
        selectionBar = (RelativeLayout) findViewById(R.id.f4);
        repeatIcon = (ImageView) findViewById(R.id.f5);
        countText = (TextView) findViewById(R.id.f6);
        nextIcon = (ImageView) findViewById(R.id.f7);

        sortIcon = (ImageView) findViewById(R.id.h5);
        prevIcon = (ImageView) findViewById(R.id.h6);
        emptyLayout = (RelativeLayout) findViewById(R.id.h7);

        backButton = (RelativeLayout) findViewById(R.id.gv);
        previewLayout = (RelativeLayout) findViewById(R.id.gr);
        moreLayout = (RelativeLayout) findViewById(R.id.gs);
        deleteLayout = (RelativeLayout) findViewById(R.id.gx);

        footerText = (TextView) findViewById(R.id.gt);
        titleText = (TextView) findViewById(R.id.gw);
        sizeText = (TextView) findViewById(R.id.gy);

        tipLayout = (RelativeLayout) findViewById(R.id.h0);
        tipText = (TextView) findViewById(R.id.h1);
        // Starts in list mode, which also sets selectionMode to false before any listener can read
        // it.
        setViewMode(0);
    }

    /**
     * Needs the adapter created in initViews, and reads the list from the AppDataHolder singleton.
     */
    @Override
    protected void initData() {
        super.initData();
        List<ImageItem> list = AppDataHolder.getInstance().musicList;
        if (list == null || list.size() == 0) {
            // The return is needed because finish does not end this method; without it setData
            // would still run with the null or empty list.
            finish();
            return;
        }
        adapter.setData(list);
    }

    /**
     * Each clickable view gets a new listener object built with this activity. Which action a view
     * triggers is decided inside that listener class, not here.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        backButton.setOnClickListener(new MusicSelectionInfoListener(this));
        previewLayout.setOnClickListener(new MusicSelectAllListener(this));
        moreLayout.setOnClickListener(new MusicSelectionRenameListener(this));
        deleteLayout.setOnClickListener(new MusicSelectionOpenListener(this));

        prevIcon.setOnClickListener(new MusicShareSelectedListener(this));
        sortIcon.setOnClickListener(new MusicDeleteSelectedListener(this));
        emptyLayout.setOnClickListener(new MusicSelectionMenuCloseListener(this));
        nextIcon.setOnClickListener(new MusicSelectionMoreListener(this));
        repeatIcon.setOnClickListener(new MusicSelectionBackListener(this));

        bottomPanel.setOnClickListener(new MusicItemMenuCloseListener(this));
        footerLayout.setOnClickListener(new MusicRenameListener(this));
        filterLayout.setOnClickListener(new MusicPlayListener(this));
        sendLayout.setOnClickListener(new MusicSelectListener(this));
        playAllLayout.setOnClickListener(new MusicShareListener(this));
        settingsLayout.setOnClickListener(new MusicInfoListener(this));
        shuffleLayout.setOnClickListener(new MusicDeleteListener(this));
        menuIcon.setOnClickListener(new MusicListBackListener(this));
        closeIcon.setOnClickListener(new MusicSearchListener(this));
    }

    /**
     * Mode 0 shows the list layout and hides the selection bar, and any other value, not only 1,
     * does the reverse. selectionMode follows whichever of the two is visible, and onKeyDown
     * relies on it.
     */
    private void setViewMode(int mode) {
        if (mode == 0) {
            listLayout.setVisibility(View.VISIBLE);
            selectionBar.setVisibility(View.GONE);
            selectionMode = false;
        } else {
            listLayout.setVisibility(View.GONE);
            selectionBar.setVisibility(View.VISIBLE);
            selectionMode = true;
        }
    }

    /**
     * Does nothing while selectedItem is null, so it has to run before hideItemMenu clears the
     * target. Otherwise the selection restarts with only that item, and the count text reads 1
     * followed by the string resource.
     */
    private void startSelection() {
        if (selectedItem != null) {
            selectionMode = true;
            selectedList.clear();
            selectedList.add(selectedItem);
            setViewMode(1);
            countText.setText(selectedList.size() + getString(R.string.ip));
            // Redraws every row after the mode and the selection have changed.
            adapter.notifyDataSetChanged();
        }
    }

    private void hideItemMenu() {
        bottomPanel.setVisibility(View.GONE);
        selectedItem = null;
    }

    /**
     * Places tipPanel below the offset when it fits and above it otherwise. h is the room the
     * panel needs and toY the candidate top. In pixels, with h 786, toY 1500 and a screen height
     * of 2000, the space below is 500, which is not more than 786, so the panel goes to 714. With
     * toY 900 the space is 1100 and the panel stays at 900.
     */
    private void showItemMenu(int y) {
        int h = ScreenUtils.dpToPx(262.0F);
        int toY = ScreenUtils.dpToPx(50.0F) + y + ScreenUtils.getStatusBarHeight();
        if ((ScreenUtils.getScreenHeight() - toY) > h) {
            tipPanel.setY(toY);
        } else {
            tipPanel.setY(toY - h);
        }
        bottomPanel.setVisibility(View.VISIBLE);
    }

    /**
     * A null item is ignored, and no dialog opens.
     */
    private void showInfoDialog(ImageItem item) {
        if (item == null) {
            return;
        }
        FileInfoDialog dialog = new FileInfoDialog();
        dialog.setItem(item);
        dialog.show(getFragmentManager(), "");
    }

    private void showSearchDialog() {
        PromptDialog dialog = new PromptDialog();
        dialog.setCallback(new MusicSearchCallback(this));
        dialog.show(getFragmentManager(), "");
    }

    private void showRenameDialog(ImageItem item) {
        RenameDialog dialog = new RenameDialog();
        // item must be non-null, since showInfoDialog's guard is not repeated here.
        dialog.setData(item.getPath(), item.getName());
        dialog.setCallback(new MusicRenameCallback(this));
        dialog.show(getFragmentManager(), "");
    }

    /**
     * Shares nothing for an empty list, and items itself must be non-null. Each path is parsed
     * into a Uri as given, in list order, and the whole list goes to ShareHelper in one call.
     */
    private void shareFiles(List<ImageItem> items) {
        if (items.size() > 0) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                uris.add(Uri.parse(items.get(i).getPath()));
            }
            ShareHelper.share(uris);
        }
    }

    /**
     * Null or empty input opens nothing. For three selected items the dialog gets the callback,
     * the count 3 and the name of the first item only, while the callback receives the full list.
     */
    private void showDeleteDialog(ArrayList<ImageItem> items) {
        if (items == null || items.size() == 0) {
            return;
        }
        DeleteConfirmDialog dialog = new DeleteConfirmDialog();
        dialog.setData(new MusicDeleteCallback(this, items), items.size(), items.get(0).getName());
        dialog.show(getFragmentManager(), "");
    }

    private void showTip(String tip) {
        tipLayout.setVisibility(View.VISIBLE);
        tipText.setText(tip);
        // Each call posts its own hide task after 2000 ms, and the earlier pending task is removed
        // first, so the newest tip shows its full two seconds.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new MusicTipHideTask(this), 2000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.an;
    }

    /**
     * Back in selection mode returns to list mode, redraws the rows and returns true, so the
     * activity is not closed; selectedList is left as it is. Every other key, and back in list
     * mode, goes to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean suc = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && selectionMode) {
            setViewMode(0);
            adapter.notifyDataSetChanged();
            suc = true;
        } else {
            suc = super.onKeyDown(keyCode, event);
        }
        return suc;
    }
}
