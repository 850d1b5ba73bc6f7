/*
 * Each screen's subclass says where its chosen paths live, which view shows the count, how to read
 * an item's path, and how to draw a row. Everything else is shared here: view types, spans,
 * layouts, the check mark and tap handling. The selection is the activity's own list, which the
 * subclass returns, and this class changes it in place.
 */
package org.velvatra.ui;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

import java.util.List;

/**
 * Base of the send select screens' adapters. A tap on a file's row toggles its path in the
 * screen's selection, and the screen's title shows how many are chosen; rows that stand for no
 * file are group headers, which span a grid's whole width.
 */
abstract class SendSelectAdapter<T> extends BaseAdapter<TransferViewHolder> {
    /**
     * Package-visible so subclasses can cast it back to their own screen.
     */
    final Activity activity;
    private final int itemLayout;
    /**
     * May be null; the count is then 0.
     */
    private List<T> items;

    SendSelectAdapter(Activity activity, List<T> items, int itemLayout) {
        this.activity = activity;
        this.items = items;
        this.itemLayout = itemLayout;
    }

    /** The screen's own list of chosen paths. */
    abstract List<String> selectedPaths();

    /**
     * The view whose text becomes the number chosen.
     */
    abstract TextView titleText();

    /** The file that item stands for; null for a header. */
    abstract String pathOf(T item);

    /** Shows item's name and picture in holder. */
    abstract void show(TransferViewHolder holder, T item);

    void setList(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a header and type 1 is a file, both decided by whether pathOf returns null.
        return pathOf(items.get(position)) == null ? 0 : 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only grids need span sizes, and a linear list is left untouched. The lookup is set only
        // when attaching, so a grid set after the adapter would get none.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A header spans the whole row and a file takes one cell. For example, with 4
                    // columns a header is 4 wide and each image is 1 wide.
                    return getItemViewType(position) == 0 ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public TransferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers share one layout; file rows use the layout the subclass passed in.
        int layout = viewType == 0 ? R.layout.transfer_header : itemLayout;
        return new TransferViewHolder(LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(TransferViewHolder holder, int position) {
        T item = items.get(position);
        show(holder, item);
        String path = pathOf(item);
        // Headers get no check mark and no tap.
        if (path == null) {
            return;
        }
        holder.check.setImageResource(selectedPaths().contains(path) ? R.drawable.iy : R.drawable.ix);
        // A new listener on every bind means a recycled row toggles the path it shows now. The
        // remove-then-add pair flips the path in or out.
        holder.container.setOnClickListener(v -> {
            if (!selectedPaths().remove(path)) {
                selectedPaths().add(path);
            }
            // Only this row's check is redrawn, not the whole list.
            holder.check.setImageResource(selectedPaths().contains(path) ? R.drawable.iy : R.drawable.ix);
            // The count is followed by the ip string, e.g. choosing a third file writes 3 followed
            // by that string.
            titleText().setText(selectedPaths().size() + activity.getString(R.string.ip));
        });
    }
}
