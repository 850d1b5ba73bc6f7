/*
 * Document list screen: a vertical RecyclerView fed by DocListAdapter, two header layouts switched
 * by showPage, a popup menu with a mask, and a toast view that hides itself. While the second
 * header is shown, inSubPage is true, and the back key then clears docList, shows the first header
 * and reloads AppDataHolder.docs instead of closing. Listener classes receive this activity. They
 * reach currentItem, docList, the views and the private popup, dialog and toast helpers through
 * the public static accessors and wrappers.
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
import org.velvatra.ui.DocDeleteClickListener;
import org.velvatra.ui.DocBackClickListener;
import org.velvatra.ui.DocDeleteConfirmListener;
import org.velvatra.ui.DocHideToastRunnable;
import org.velvatra.ui.DocListAdapter;
import org.velvatra.ui.DocShareSelectedClickListener;
import org.velvatra.ui.DocMenuClickListener;
import org.velvatra.ui.DocSelectClickListener;
import org.velvatra.ui.DocRenameClickListener;
import org.velvatra.ui.DocOpenSelectedClickListener;
import org.velvatra.ui.DocOpenClickListener;
import org.velvatra.ui.DocSelectAllClickListener;
import org.velvatra.ui.DocRenameSelectedClickListener;
import org.velvatra.ui.DocShareClickListener;
import org.velvatra.ui.DocInfoSelectedClickListener;
import org.velvatra.ui.DocDeleteSelectedClickListener;
import org.velvatra.ui.DocPopupMaskClickListener;
import org.velvatra.ui.DocPopupRootClickListener;
import org.velvatra.ui.DocRenameDialogListener;
import org.velvatra.ui.DocSearchClickListener;
import org.velvatra.ui.DocInfoClickListener;
import org.velvatra.ui.DownloadItem;
import org.velvatra.ui.ScreenUtils;

public class DocActivity extends BaseActivity {
    private RelativeLayout pageOneLayout;
    private ImageView backIcon;
    private RelativeLayout pageTwoLayout;
    private ImageView menuIcon;
    private TextView titleText;
    private ImageView searchIcon;
    private RecyclerView recyclerView;
    private DocListAdapter docAdapter;
    private LinearLayoutManager layoutManager;

    private RelativeLayout popupRoot;
    private LinearLayout popupLayout;
    private RelativeLayout popupItemA;
    private RelativeLayout popupItemB;
    private RelativeLayout popupItemC;
    private RelativeLayout popupItemD;
    private RelativeLayout topRightLayout;
    private RelativeLayout popupItemF;
    private RelativeLayout popupMask;
    private RelativeLayout popupItemG;
    private RelativeLayout popupItemH;
    private RelativeLayout popupItemI;
    private RelativeLayout popupItemJ;
    private RelativeLayout popupItemK;
    private RelativeLayout popupItemL;
    private TextView popupTextA;
    private TextView popupTextB;
    private TextView popupTextC;

    private RelativeLayout toastLayout;
    private TextView toastText;

    /**
     * getSelectedItems returns this same list, and the back key clears it while the second header
     * is shown.
     */
    private List<DownloadItem> docList = new ArrayList<>();

    /**
     * Used only by showToast inside this class, so clearing all of its pending callbacks affects
     * nothing but the toast hide task.
     */
    private Handler handler = new Handler();

    /**
     * The item the popup is open for. setCurrentItem sets it and hidePopup resets it to null.
     */
    private DownloadItem currentItem;

    /**
     * True while the second header layout is shown. showPage and setInSubPage write it, and
     * isSelectMode reads it.
     */
    private boolean inSubPage;

    public static RelativeLayout getToastLayout(DocActivity activity) {
        return activity.toastLayout;
    }

    public static LinearLayoutManager getLayoutManager(DocActivity activity) {
        return activity.layoutManager;
    }

    public static DocListAdapter getDocAdapter(DocActivity activity) {
        return activity.docAdapter;
    }

    public static TextView getPopupTextB(DocActivity activity) {
        return activity.popupTextB;
    }

    public static TextView getPopupTextA(DocActivity activity) {
        return activity.popupTextA;
    }

    public static TextView getSelectedCountView(DocActivity activity) {
        return activity.titleText;
    }

    public static DownloadItem getCurrentItem(DocActivity activity) {
        return activity.currentItem;
    }

    public static TextView getPopupTextC(DocActivity activity) {
        return activity.popupTextC;
    }

    public static RelativeLayout getPopupMask(DocActivity activity) {
        return activity.popupMask;
    }

    @Override
    protected void setListeners() {
        super.setListeners();

        popupItemL.setOnClickListener(new DocShareSelectedClickListener(this));

        popupItemK.setOnClickListener(new DocDeleteSelectedClickListener(this));

        popupItemJ.setOnClickListener(new DocInfoSelectedClickListener(this));

        popupItemI.setOnClickListener(new DocShareClickListener(this));

        popupItemH.setOnClickListener(new DocRenameSelectedClickListener(this));

        popupItemG.setOnClickListener(new DocSelectAllClickListener(this));

        popupMask.setOnClickListener(new DocPopupMaskClickListener(this));

        searchIcon.setOnClickListener(new DocSearchClickListener(this));

        popupItemF.setOnClickListener(new DocDeleteClickListener(this));

        topRightLayout.setOnClickListener(new DocInfoClickListener(this));

        popupItemD.setOnClickListener(new DocOpenClickListener(this));

        popupItemC.setOnClickListener(new DocOpenSelectedClickListener(this));

        popupItemB.setOnClickListener(new DocRenameClickListener(this));

        popupItemA.setOnClickListener(new DocSelectClickListener(this));

        popupRoot.setOnClickListener(new DocPopupRootClickListener(this));

        backIcon.setOnClickListener(new DocBackClickListener(this));

        menuIcon.setOnClickListener(new DocMenuClickListener(this));
    }

    @Override
    protected void bindViews() {
        pageOneLayout = (RelativeLayout) findViewById(R.id.f2);
        backIcon = (ImageView) findViewById(R.id.f3);
        pageTwoLayout = (RelativeLayout) findViewById(R.id.f4);
        menuIcon = (ImageView) findViewById(R.id.f5);
        titleText = (TextView) findViewById(R.id.f6);
        searchIcon = (ImageView) findViewById(R.id.f7);
        recyclerView = (RecyclerView) findViewById(R.id.fs);
        layoutManager = new LinearLayoutManager(AppContext.get(), LinearLayoutManager.VERTICAL, false);
        // The adapter gets no items here. In this class only onRefresh and the back key handler
        // set them.
        docAdapter = new DocListAdapter(this, null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(docAdapter);
        popupRoot = (RelativeLayout) findViewById(R.id.gi);
        popupLayout = (LinearLayout) findViewById(R.id.gj);
        popupItemA = (RelativeLayout) findViewById(R.id.gk);
        popupItemB = (RelativeLayout) findViewById(R.id.gl);
        popupItemC = (RelativeLayout) findViewById(R.id.gm);
        popupItemD = (RelativeLayout) findViewById(R.id.gn);
        topRightLayout = (RelativeLayout) findViewById(R.id.go);

        popupItemF = (RelativeLayout) findViewById(R.id.gp);
        popupMask = (RelativeLayout) findViewById(R.id.gq);
        popupItemG = (RelativeLayout) findViewById(R.id.gr);
        popupItemH = (RelativeLayout) findViewById(R.id.gs);
        popupItemI = (RelativeLayout) findViewById(R.id.gu);
        popupItemJ = (RelativeLayout) findViewById(R.id.gv);
        popupItemK = (RelativeLayout) findViewById(R.id.gx);
        popupItemL = (RelativeLayout) findViewById(R.id.gz);

        popupTextA = (TextView) findViewById(R.id.gt);
        popupTextB = (TextView) findViewById(R.id.gw);
        popupTextC = (TextView) findViewById(R.id.gy);

        toastLayout = (RelativeLayout) findViewById(R.id.h0);
        toastText = (TextView) findViewById(R.id.h1);

        // Starts on the first header layout with inSubPage false.
        showPage(0);
    }

    /**
     * Clears currentItem, so a step that needs the item must read it before this call.
     */
    private void hidePopup() {
        popupMask.setVisibility(View.GONE);
        popupRoot.setVisibility(View.GONE);
        currentItem = null;
    }

    // Places the popup below the item if it fits on screen, otherwise above it
    private void showPopup(int y) {

        // h is the popup height in pixels. y_top adds a 50 dp offset and the status bar height to
        // the item's y. Example: 1920 px screen, 3x density (h = 786, 50 dp = 150), status bar 72,
        // y = 900 gives y_top 1122 and offset 798 > 786, so the popup goes at 1122. With y = 1000,
        // y_top is 1222 and offset 698, so it goes at 1222 - 786 = 436.
        int h = ScreenUtils.dpToPx(262.0F);
        int y_top = ScreenUtils.dpToPx(50.0F) + y + ScreenUtils.getStatusBarHeight();
        int offset = ScreenUtils.getScreenHeight() - y_top;
        // An offset exactly equal to h counts as not fitting, so the popup is placed above.
        if (offset > h) {
            popupLayout.setY(y_top);
        } else {
            popupLayout.setY(y_top - h);
        }
        // Only popupRoot is made visible here; this method does not change popupMask.
        popupRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Any page other than 0 shows the second layout and sets inSubPage.
     */
    private void showPage(int page) {
        if (page == 0) {
            pageOneLayout.setVisibility(View.VISIBLE);
            pageTwoLayout.setVisibility(View.GONE);
            inSubPage = false;

        } else {
            pageOneLayout.setVisibility(View.GONE);
            pageTwoLayout.setVisibility(View.VISIBLE);

            inSubPage = true;
        }
    }

    /**
     * Each call posts a new hide task 2000 ms later, after removing the pending one, so the newest
     * message shows its full two seconds.
     */
    private void showToast(String msg) {
        // The view shows at once, and the handler's delayed task hides it again.
        toastLayout.setVisibility(View.VISIBLE);
        toastText.setText(msg);
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new DocHideToastRunnable(this), 2000);
    }

    private void showRenameDialog(String path, String filter) {
        RenameDialog renameDialog = new RenameDialog();
        renameDialog.setData(path, filter);
        renameDialog.setCallback(new DocRenameDialogListener(this));
        renameDialog.show(getFragmentManager(), "");
    }

    private void showDeleteDialog(List<DownloadItem> items) {
        // Null or empty input returns without showing a dialog, which also keeps items.get(0)
        // below from failing.
        if (items == null || items.size() == 0) {
            return;
        }
        DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog();
        // The dialog receives only the count and the first item's name, while the confirm listener
        // keeps the whole list.
        deleteConfirmDialog.setData(new DocDeleteConfirmListener(this, items), items.size(), items.get(0).getName());
        deleteConfirmDialog.show(getFragmentManager(), "");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // While in the second header state, the back key is consumed and returning true keeps the
        // activity open. Otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && inSubPage) {
            docList.clear();
            showPage(0);

            docAdapter.setItems(AppDataHolder.getInstance().docs);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a7;
    }

    public static void hidePopupStatic(DocActivity activity) {
        activity.hidePopup();
    }

    public static void showPopupStatic(DocActivity activity, int y) {
        activity.showPopup(y);
    }

    public static void showPageStatic(DocActivity activity, int page) {
        activity.showPage(page);
    }

    public static void showDeleteDialogStatic(DocActivity activity, List<DownloadItem> items) {
        activity.showDeleteDialog(items);
    }

    public static void showRenameDialogStatic(DocActivity activity, String path, String filter) {
        activity.showRenameDialog(path, filter);
    }

    public static void showToastStatic(DocActivity activity, String msg) {
        activity.showToast(msg);
    }

    /**
     * Returns docList itself, so whatever callers add is what the back key later clears.
     */
    public static List getSelectedItems(DocActivity activity) {
        return activity.docList;
    }

    public static RelativeLayout getPopupRoot(DocActivity activity) {
        return activity.popupRoot;
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Each refresh replaces the adapter's items with the holder's current docs list.
        docAdapter.setItems(AppDataHolder.getInstance().docs);
    }

    public static DownloadItem setCurrentItem(DocActivity activity, DownloadItem item) {
        activity.currentItem = item;
        return item;
    }

    /**
     * Only sets the flag and returns it; header visibility stays as it is.
     */
    public static boolean setInSubPage(DocActivity activity, boolean isInSubPage) {
        activity.inSubPage = isInSubPage;
        return isInSubPage;
    }

    public static boolean isSelectMode(DocActivity activity) {
        return activity.inSubPage;
    }
}
