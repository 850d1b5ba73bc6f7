/*
 * Builds its view once at construction and then reuses it. openPath rebuilds items from disk and
 * refreshes the adapter, and the adapter's rows send their clicks back to this class. The row's
 * tag holds its index in items, which ties a clicked view to its ScanItem. While selection mode is
 * on, every change to selectedItems also reports the new count to the listener.
 */
package org.velvatra.ui;

import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.file.explorer.manager.useful.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen's tools page: lists one folder of the device's storage, folders first. A tap
 * opens a folder or a file, Up goes to the parent folder; a long press starts selection mode, in
 * which taps add rows to or drop them from selectedItems.
 */
public class ScanPage implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Read by Rows when binding: the check marks show only while this is true.
     */
    public boolean selectionMode;
    /**
     * ScanItem does not override equals, so contains and remove match by identity. Only the
     * objects currently in items are ever found, and openPath makes new ones.
     */
    public List<ScanItem> selectedItems = new ArrayList<>();
    private final List<ScanItem> items = new ArrayList<>();
    /**
     * Up never goes above this folder.
     */
    private final File root = Environment.getExternalStorageDirectory();
    private File folder = root;
    private ScanPageListener listener;
    private final View view = View.inflate(AppContext.get(), R.layout.main_tools, null);
    private final TextView pathText = (TextView) view.findViewById(R.id.main_scan_path);
    private final View upButton = view.findViewById(R.id.main_scan_up);
    private final Rows rows = new Rows();

    public ScanPage() {
        RecyclerView list = (RecyclerView) view.findViewById(R.id.main_scan_list);
        list.setLayoutManager(new LinearLayoutManager(AppContext.get()));
        list.setAdapter(rows);
        upButton.setOnClickListener(this);
    }

    public View getView() {
        return view;
    }

    public void setOnScanListener(ScanPageListener scanListener) {
        listener = scanListener;
    }

    /** Lists the current folder again, as storage holds it now. */
    public void onShown() {
        // Lists the same folder again so that files added or deleted since last time show up.
        openPath(folder.getPath());
    }

    /**
     * Replaces the rows with the folder's entries, folders first and then by name with case
     * ignored. For example b.txt, Music and apps becomes apps, Music, b.txt. Names that start with
     * a dot are skipped. When listFiles returns null, because the folder cannot be read or is not
     * a folder, the list stays empty.
     */
    public void openPath(String path) {
        folder = new File(path);
        items.clear();
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            for (File file : files) {
                if (!file.getName().startsWith(".")) {
                    items.add(new ScanItem(file));
                }
            }
        }
        // The path is shown even when nothing could be listed.
        pathText.setText(folder.getPath());
        rows.notifyDataSetChanged();
    }

    /**
     * Replaces the selection with every row of the current folder. selectionMode is left as it is,
     * so the check marks appear only if the mode is already on.
     */
    public void selectAll() {
        selectedItems.clear();
        selectedItems.addAll(items);
        rows.notifyDataSetChanged();
        if (listener != null) {
            listener.onCountChanged(selectedItems.size());
        }
    }

    /** Leaves selection mode; what was selected is dropped too. */
    public void exitSelection() {
        selectionMode = false;
        clearSelection();
    }

    public void clearSelection() {
        selectedItems.clear();
        rows.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Up does nothing while selecting or when already at root. The null parent check also
        // guards a root path that has no parent.
        if (v == upButton) {
            if (!selectionMode && !folder.equals(root) && folder.getParent() != null) {
                openPath(folder.getParent());
            }
            return;
        }
        // The tag is the position stored by onBindViewHolder.
        ScanItem item = items.get((Integer) v.getTag());
        if (selectionMode) {
            // Toggles the row: remove returns false when it was not selected, and then it is
            // added. For example, a tap on a selected row takes the count from 3 to 2.
            if (!selectedItems.remove(item)) {
                selectedItems.add(item);
            }
            rows.notifyDataSetChanged();
            if (listener != null) {
                listener.onCountChanged(selectedItems.size());
            }
        } else if (item.isDirectory()) {
            openPath(item.getPath());
        } else if (FileOpener.canOpen(item.file)) {
            FileOpener.open(AppContext.get(), item.file);
        } else {
            Toast.makeText(AppContext.get(), R.string.cn, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // A long press only starts selection mode; once the mode is on it changes nothing.
        // Returning true consumes the press so no click follows it.
        if (!selectionMode) {
            selectionMode = true;
            selectedItems.clear();
            selectedItems.add(items.get((Integer) v.getTag()));
            rows.notifyDataSetChanged();
            if (listener != null) {
                // The header is switched before the count is set, so the count lands in the
                // selection header.
                listener.onSelectionStarted();
                listener.onCountChanged(selectedItems.size());
            }
        }
        return true;
    }

    /** The rows: name, size or "Folder", and a check mark while selecting. */
    private class Rows extends BaseAdapter<BaseViewHolder> {
        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(AppContext.get()).inflate(R.layout.main_scan_row, parent, false);
            // Every row shares this page as its click and long-click listener and is told apart by
            // its tag.
            row.setOnClickListener(ScanPage.this);
            row.setOnLongClickListener(ScanPage.this);
            return new BaseViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            ScanItem item = items.get(position);
            holder.itemView.setTag(position);
            ((TextView) holder.itemView.findViewById(R.id.main_scan_name)).setText(item.getName());
            ((TextView) holder.itemView.findViewById(R.id.main_scan_info)).setText(item.isDirectory()
                    ? AppContext.get().getString(R.string.main_folder) : Formatter.formatFileSize(AppContext.get(), item.file.length()));
            ImageView check = (ImageView) holder.itemView.findViewById(R.id.main_scan_check);
            // Outside selection mode the check is hidden. Inside it, iy marks selected rows and ix
            // marks the others.
            check.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            check.setImageResource(selectedItems.contains(item) ? R.drawable.iy : R.drawable.ix);
        }
    }
}
