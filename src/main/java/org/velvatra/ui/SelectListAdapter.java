/*
 * Binds MusicSendSelectActivity's list to the shared select logic. Every item carries a path, so
 * every row is a tappable file row.
 */
package org.velvatra.ui;

import android.widget.TextView;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.MusicSendSelectActivity;

import java.util.List;

/**
 * List of MusicSendSelectActivity: each song with the folder that holds it.
 */
public class SelectListAdapter extends SendSelectAdapter<ImageItem> {

    public SelectListAdapter(MusicSendSelectActivity activity, List<ImageItem> items) {
        super(activity, items, R.layout.transfer_row);
    }

    public void setData(List<ImageItem> items) {
        setList(items);
    }

    @Override
    List<String> selectedPaths() {
        return MusicSendSelectActivity.getSelectedPaths((MusicSendSelectActivity) activity);
    }

    @Override
    TextView titleText() {
        // The count text stands as the title, where the base writes the number chosen.
        return MusicSendSelectActivity.getCountText((MusicSendSelectActivity) activity);
    }

    @Override
    String pathOf(ImageItem item) {
        // A path is never made null here, so no row becomes a header unless getPath itself returns
        // null.
        return item.getPath();
    }

    @Override
    void show(TransferViewHolder holder, ImageItem item) {
        holder.title.setText(item.getName());
        holder.subtitle.setText(item.getFolder());
        // All songs share the same icon.
        holder.icon.setImageResource(R.drawable.k0);
    }
}
