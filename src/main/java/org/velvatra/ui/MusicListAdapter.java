/*
 * Binds songs from a list held by reference to rows built from layout bc. Mode and selection state
 * are read from MusicActivity at bind time. Each bind installs fresh menu, click and long-click
 * listeners that capture that row's song, so a recycled row never acts on an old song. Taps change
 * the activity's selected list directly and then redraw the whole list so every check image
 * follows.
 */
package org.velvatra.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.MusicActivity;

import java.io.File;
import java.util.List;

/**
 * The music list, one row (layout bc) per song with its name and size. In list mode a row's menu
 * button opens the item menu beside the row, a tap plays the song and a long press starts
 * selection with it; in selection mode a tap ticks or unticks the song and the count follows.
 */
public class MusicListAdapter extends BaseAdapter<MusicListAdapter.Holder> {
    final MusicActivity activity;
    /**
     * Not final, because setData swaps it; a null list is treated as empty by getItemCount.
     */
    private List<ImageItem> items;

    public MusicListAdapter(MusicActivity activity, List<ImageItem> items) {
        this.activity = activity;
        this.items = items;
    }

    /** Keeps the given list itself, so songs removed from it leave the rows on the next redraw. */
    public void setData(List<ImageItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.bc, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final ImageItem item = items.get(position);
        // Read from storage on each bind; it is 0 for a file that is missing.
        long size = new File(item.getPath()).length();
        holder.nameView.setText(item.getName());
        holder.sizeView.setText(ScreenUtils.formatSizeValue(size) + " " + ScreenUtils.formatSizeUnit(size));
        // Mode is read only at bind time, so a mode change needs a redraw before rows switch
        // between the menu button and the check.
        boolean selecting = MusicActivity.isSelectionMode(activity);
        holder.menuView.setVisibility(selecting ? View.GONE : View.VISIBLE);
        holder.checkView.setVisibility(selecting ? View.VISIBLE : View.GONE);
        holder.checkView.setImageResource(MusicActivity.getSelectedList(activity).contains(item) ? R.drawable.iy : R.drawable.ix);
        holder.menuView.setOnClickListener(v -> {
            MusicActivity.setSelectedItem(activity, item);
            // The row's top edge, as laid out by the activity's layout manager, is passed so the
            // activity can place the item menu at the row.
            MusicActivity.requestShowItemMenu(activity, MusicActivity.getLayoutManager(activity).getDecoratedTop(holder.itemView));
        });
        holder.itemView.setOnClickListener(v -> {
            // Mode is checked again on click, because it may have changed since this row was
            // bound.
            if (!MusicActivity.isSelectionMode(activity)) {
                MusicPlayListener.play(activity, item);
                return;
            }
            List selected = MusicActivity.getSelectedList(activity);
            // remove returns false when the song was not selected, so one tap toggles; e.g. with 2
            // selected, tapping a third gives 3 and tapping it again gives 2.
            if (!selected.remove(item)) {
                selected.add(item);
            }
            MusicActivity.getCountText(activity).setText(selected.size() + activity.getString(R.string.ip));
            notifyDataSetChanged();
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (!MusicActivity.isSelectionMode(activity)) {
                MusicActivity.setSelectedItem(activity, item);
                MusicActivity.requestStartSelection(activity);
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    /** A row of layout bc: icon, name, size, the menu button (ll) and the check mark (lm). */
    static class Holder extends BaseViewHolder {
        final TextView nameView;
        final TextView sizeView;
        final ImageView menuView;
        final ImageView checkView;

        Holder(View view) {
            super(view);
            ((ImageView) view.findViewById(R.id.li)).setImageResource(R.drawable.k0);
            nameView = (TextView) view.findViewById(R.id.lj);
            sizeView = (TextView) view.findViewById(R.id.lk);
            menuView = (ImageView) view.findViewById(R.id.ll);
            checkView = (ImageView) view.findViewById(R.id.lm);
        }
    }
}
