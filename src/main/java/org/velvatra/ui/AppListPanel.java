/*
 * Builds the installed apps list view and keeps its item menu and selection state. createView
 * inflates the layout, wires the RecyclerView to an AppListAdapter fed from AppDataHolder's apps
 * list, and binds the menu's views to listener classes that read currentItem. Those listeners and
 * the row listeners change selectionMode and selectedItems directly, call the adapter's
 * notifyDataSetChanged and report to the AppListListener given to setListener. showMessage shows a
 * short status box that a delayed task hides.
 */
package org.velvatra.ui;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Panel listing items with an item menu and a selection mode.
 */
public class AppListPanel {
    /**
     * Main-looper handler, so the delayed message hide runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Item whose menu is open; the more button sets it and hide() clears it.
     */
    DownloadItem currentItem;
    /**
     * In selection mode, rows show a check icon instead of the more button.
     */
    boolean selectionMode;
    /**
     * Holds item references; membership is tested with contains, so it depends on DownloadItem
     * equality.
     */
    public ArrayList<DownloadItem> selectedItems = new ArrayList<>();
    /**
     * May stay null; the panel's own methods check it before each call.
     */
    AppListListener listener;
    private RecyclerView recyclerView;
    /**
     * AppListItemMoreClickListener uses it to find a row's view and that view's top.
     */
    LinearLayoutManager layoutManager;
    AppListAdapter adapter;
    /**
     * Inflated with no parent; createView returns it to the host.
     */
    private View rootView;
    /**
     * Its visibility is the menu's open state: showAt makes it visible, while hide and
     * exitSelectionMode hide it.
     */
    private RelativeLayout overlay;
    /**
     * The menu body; showAt moves it vertically.
     */
    private LinearLayout listLayout;
    private RelativeLayout addButton;
    private RelativeLayout removeButton;
    private RelativeLayout removeCurrentButton;
    private RelativeLayout confirmButton;
    /**
     * Message box that showMessage shows and AppListMessageHideRunnable hides.
     */
    RelativeLayout container;
    /**
     * Text inside the message box.
     */
    private TextView titleText;

    /**
     * Closes the item menu and drops currentItem, so any action that runs after hide sees null.
     */
    final void hide() {
        this.overlay.setVisibility(View.GONE);
        this.currentItem = null;
    }

    /**
     * Maps each menu view to its action: the overlay closes, addButton selects, removeButton and
     * removeCurrentButton open app details, and confirmButton uninstalls.
     */
    private void bindListeners() {
        this.overlay.setOnClickListener(new AppListCloseListener(this));
        this.addButton.setOnClickListener(new AppListSelectListener(this));
        this.removeButton.setOnClickListener(new AppListDetailsListener(this));
        this.removeCurrentButton.setOnClickListener(new AppListSettingsListener(this));
        this.confirmButton.setOnClickListener(new AppListUninstallListener(this));
    }

    /**
     * Inflated without a parent; the adapter keeps the shared apps list by reference.
     */
    private void initViews() {
        this.rootView = View.inflate(AppContext.getContext(), R.layout.bd, null);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.fs);
        // Vertical list, not reversed.
        this.layoutManager = new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.VERTICAL, false);
        this.adapter = new AppListAdapter(this);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setItems(AppDataHolder.getInstance().apps);
        this.overlay = (RelativeLayout) this.rootView.findViewById(R.id.gi);
        this.listLayout = (LinearLayout) this.rootView.findViewById(R.id.gj);
        this.addButton = (RelativeLayout) this.rootView.findViewById(R.id.gk);
        this.removeButton = (RelativeLayout) this.rootView.findViewById(R.id.ln);
        this.removeCurrentButton = (RelativeLayout) this.rootView.findViewById(R.id.lo);
        this.confirmButton = (RelativeLayout) this.rootView.findViewById(R.id.lp);
        this.container = (RelativeLayout) this.rootView.findViewById(R.id.lq);
        this.titleText = (TextView) this.rootView.findViewById(R.id.lr);
    }

    /**
     * Example with menuHeight 600 px, screen 2000, bottom reserve 270: y 1000 leaves 730
     * > 600, so the menu goes at 1000; y 1200 leaves 530, so it goes at 600.
     */
    final void showAt(int rowTop) {
        // The menu height is a fixed 200 dp and 90 dp at the bottom stays free; rowTop is relative
        // to the list, so the top offset turns it into a screen y.
        int menuHeight = ScreenUtils.dpToPx(200.0f);
        int y = ScreenUtils.getTopOffset() + rowTop;
        // Place the menu below the item if it fits, otherwise above it
        if (ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(90.0f) - y > menuHeight) {
            this.listLayout.setY(y);
        } else {
            this.listLayout.setY(y - menuHeight);
        }
        this.overlay.setVisibility(View.VISIBLE);
    }

    /**
     * Selects every app and reports the count, but does not call onSelectionModeChanged.
     */
    public void selectAll() {
        this.selectionMode = true;
        this.selectedItems.clear();
        // Copies the apps by index from the shared list as it is at call time, so apps added later
        // are not selected.
        for (int i = 0; i < AppDataHolder.getInstance().apps.size(); i++) {
            this.selectedItems.add(AppDataHolder.getInstance().apps.get(i));
        }
        this.adapter.notifyDataSetChanged();
        if (this.listener != null) {
            this.listener.onCountChanged(this.selectedItems.size());
        }
    }

    /**
     * Also hides the item menu overlay; the listener is not notified.
     */
    public void exitSelectionMode() {
        // Clearing before the rebind makes every row show its more button again.
        this.selectedItems.clear();
        this.selectionMode = false;
        this.overlay.setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Views must exist before listeners are bound; call this before other methods that touch
     * views.
     */
    public View createView() {
        initViews();
        bindListeners();
        return this.rootView;
    }

    /**
     * 0 shows a fixed string, any other value puts the number first. Each call replaces the pending
     * hide with its own, 2000 ms later.
     */
    public void showMessage(int count) {
        // For example, count 0 gives the cl string alone, and 3 gives "3 " followed by the ee
        // string.
        this.container.setVisibility(View.VISIBLE);
        if (count == 0) {
            this.titleText.setText(AppContext.getContext().getString(R.string.cl));
        } else {
            this.titleText.setText(count + " " + AppContext.getContext().getString(R.string.ee));
        }
        // A null token removes every callback and message on this handler, which only ever carries
        // the hide task.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(new AppListMessageHideRunnable(this), 2000L);
    }

    public void setItems(List<DownloadItem> list) {
        // Replaces the adapter's list reference and rebinds all rows.
        this.adapter.setItems(list);
    }

    /**
     * Replaces any earlier listener; with null, the panel's methods skip their notifications.
     */
    public void setListener(AppListListener listener) {
        this.listener = listener;
    }
}
