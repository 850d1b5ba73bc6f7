/*
 * Shows the File list given by the activity. setData swaps in a new list and redraws.
 */
package org.velvatra.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.SearchResultActivity;

import java.io.File;
import java.util.List;

/**
 * The search results: one row per file (name and folder); a tap opens the file with FileOpener.
 */
public class SearchResultAdapter extends BaseAdapter<TransferViewHolder> {
    final SearchResultActivity activity;
    /**
     * May be null; the count is then 0.
     */
    private List<File> files;

    public SearchResultAdapter(SearchResultActivity activity, List<File> files) {
        this.activity = activity;
        this.files = files;
    }

    public void setData(List<File> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    @Override
    public TransferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransferViewHolder(LayoutInflater.from(activity).inflate(R.layout.transfer_row, parent, false));
    }

    @Override
    public void onBindViewHolder(TransferViewHolder holder, int position) {
        // Final so the click lambda captures this row's file.
        final File file = files.get(position);
        holder.icon.setImageResource(R.drawable.k0);
        holder.title.setText(file.getName());
        // The folder holding the file is the subtitle; for a file with no parent it is null.
        holder.subtitle.setText(file.getParent());
        holder.check.setVisibility(View.GONE);
        // A new listener is set on every bind, so a recycled row always opens the file it shows
        // now.
        holder.itemView.setOnClickListener(v -> {
            if (FileOpener.canOpen(file)) {
                FileOpener.open(activity, file);
            } else {
                // Files FileOpener cannot handle get a short toast instead.
                Toast.makeText(activity, R.string.cn, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
