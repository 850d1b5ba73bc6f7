/*
 * Builds and drives the file list with its pop-up action menu and multi-select state. createView
 * must run first: it inflates the layout, looks up the views, wires the menu's listeners and loads
 * the shared file list, and the other methods use the views it sets. Listeners and the adapter
 * read and write currentItem, selectionMode and selectedItems directly and report changes through
 * the optional FilePanelListener. The menu sits in an overlay that showAt makes visible and hide
 * removes, which also forgets the menu's file.
 */
package org.velvatra.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.file.explorer.manager.useful.R;

import java.util.ArrayList;
import java.util.List;

/**
 * File panel for file management
 */
public class FilePanel {
    /**
     * File the action menu acts on; hide sets it back to null.
     */
    FileEntry currentItem;
    public boolean selectionMode;
    public ArrayList<FileEntry> selectedItems = new ArrayList<>();
    FilePanelListener listener;
    private RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    FileAdapter adapter;
    private View view;
    private RelativeLayout overlay;
    private LinearLayout panelLayout;
    private RelativeLayout addButton;
    private RelativeLayout shareButton;
    private RelativeLayout openButton;
    private RelativeLayout selectButton;
    private RelativeLayout infoButton;
    private RelativeLayout copyPathButton;

    final void hide() {
        this.overlay.setVisibility(View.GONE);
        this.currentItem = null;
    }

    private void bindListeners() {
        this.overlay.setOnClickListener(new FileCloseListener(this));
        this.addButton.setOnClickListener(new FileSelectListener(this));
        this.shareButton.setOnClickListener(new FileShareListener(this));
        this.openButton.setOnClickListener(new FileOpenListener(this));
        this.selectButton.setOnClickListener(new FileInstallListener(this));
        this.infoButton.setOnClickListener(new FileInfoListener(this));
        this.copyPathButton.setOnClickListener(new FileCopyPathListener(this));
    }

    private void loadItems() {
        this.adapter.setItems(AppDataHolder.getInstance().fileItems);
    }

    private void initViews() {
        this.recyclerView = (RecyclerView) this.view.findViewById(R.id.fs);
        this.layoutManager = new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.VERTICAL, false);
        this.adapter = new FileAdapter(this);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.overlay = (RelativeLayout) this.view.findViewById(R.id.gi);
        this.panelLayout = (LinearLayout) this.view.findViewById(R.id.gj);
        this.addButton = (RelativeLayout) this.view.findViewById(R.id.gk);
        this.shareButton = (RelativeLayout) this.view.findViewById(R.id.gm);
        this.openButton = (RelativeLayout) this.view.findViewById(R.id.gn);
        this.selectButton = (RelativeLayout) this.view.findViewById(R.id.go);
        this.infoButton = (RelativeLayout) this.view.findViewById(R.id.gp);
        this.copyPathButton = (RelativeLayout) this.view.findViewById(R.id.lu);
    }

    /**
     * Takes a row's y position, shifts it by the top offset and keeps the 260dp menu above a 90dp
     * bottom margin. Example with 1dp equal to 1px, screen 800 and offset 24: y 300 becomes 324,
     * and 800 - 90 - 324 = 386 is more than 260, so the menu starts at 324; y 500 becomes 524, and
     * 186 is not more than 260, so it starts at 264.
     */
    void showAt(int y) {
        int height = ScreenUtils.dpToPx(260f);
        y += ScreenUtils.getTopOffset();
        // Place the menu below the item if it fits, otherwise above it
        if (ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(90f) - y > height) {
            this.panelLayout.setY(y);
        } else {
            this.panelLayout.setY(y - height);
        }
        this.overlay.setVisibility(View.VISIBLE);
    }

    public void selectAll() {
        this.selectionMode = true;
        this.selectedItems.clear();
        for (int i = 0; i < AppDataHolder.getInstance().fileItems.size(); i++) {
            this.selectedItems.add(AppDataHolder.getInstance().fileItems.get(i));
        }
        this.adapter.notifyDataSetChanged();
        if (this.listener != null) {
            this.listener.onCountChanged(this.selectedItems.size());
        }
    }

    /**
     * Leaves selection mode and also closes any open menu, but unlike selectAll it does not notify
     * the listener.
     */
    public void exitSelectionMode() {
        this.selectedItems.clear();
        this.selectionMode = false;
        this.overlay.setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
    }

    public View createView() {
        this.view = View.inflate(AppContext.getContext(), R.layout.bf, null);
        initViews();
        bindListeners();
        loadItems();
        return this.view;
    }

    public void setItems(List<FileEntry> list) {
        this.adapter.setItems(list);
    }

    public void setListener(FilePanelListener fileListener) {
        this.listener = fileListener;
    }
}
