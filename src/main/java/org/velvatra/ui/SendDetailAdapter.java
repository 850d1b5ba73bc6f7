/*
 * Shows a list of path strings; setData swaps in a new list and redraws.
 */
package org.velvatra.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.SendFileDetailActivity;

import java.io.File;
import java.util.List;

/**
 * List of SendFileDetailActivity: each sent file's name and size.
 */
public class SendDetailAdapter extends BaseAdapter<TransferViewHolder> {
    private final SendFileDetailActivity activity;
    /**
     * May be null; the count is then 0.
     */
    private List<String> paths;

    public SendDetailAdapter(SendFileDetailActivity activity, List<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    public void setData(List<String> paths) {
        this.paths = paths;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return paths == null ? 0 : paths.size();
    }

    @Override
    public TransferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransferViewHolder(LayoutInflater.from(activity).inflate(R.layout.transfer_row, parent, false));
    }

    @Override
    public void onBindViewHolder(TransferViewHolder holder, int position) {
        // A File is made from the path on each bind, and its name and size are read when the row
        // is drawn.
        File file = new File(paths.get(position));
        holder.icon.setImageResource(R.drawable.k0);
        holder.title.setText(file.getName());
        // The size text comes from the activity's formatter.
        holder.subtitle.setText(SendFileDetailActivity.getFormattedSize(activity, file));
        // The check is hidden because these rows cannot be chosen.
        holder.check.setVisibility(View.GONE);
    }
}
