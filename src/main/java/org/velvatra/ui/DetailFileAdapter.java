/*
 * Binds a list of ReceivedFileInfo to reused transfer_row rows, one per file, showing name and
 * formatted size with the check box hidden; setData swaps the whole list and redraws every row.
 */
package org.velvatra.ui;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.ReceiveFileDetailActivity;

import java.io.File;
import java.util.List;

/**
 * List of ReceiveFileDetailActivity: each received file's name and size; a tap opens the file.
 */
public class DetailFileAdapter extends BaseAdapter<TransferViewHolder> {
    private final ReceiveFileDetailActivity activity;
    private List<ReceivedFileInfo> files;

    public DetailFileAdapter(ReceiveFileDetailActivity activity, List<ReceivedFileInfo> files) {
        this.activity = activity;
        this.files = files;
    }

    public void setData(List<ReceivedFileInfo> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter may be built before the data exists.
        return files == null ? 0 : files.size();
    }

    @Override
    public TransferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransferViewHolder(LayoutInflater.from(activity).inflate(R.layout.transfer_row, parent, false));
    }

    @Override
    public void onBindViewHolder(TransferViewHolder holder, int position) {
        ReceivedFileInfo info = files.get(position);
        holder.icon.setImageResource(R.drawable.k0);
        holder.title.setText(info.getName());
        holder.subtitle.setText(Formatter.formatFileSize(activity, info.getSize()));
        // GONE rather than INVISIBLE, so the hidden check box takes no room in this list.
        holder.check.setVisibility(View.GONE);
        // A new listener is set on every bind, so a recycled row always opens the file it now
        // shows.
        holder.container.setOnClickListener(v -> {
            File file = new File(info.getPath());
            // Files that FileOpener cannot open only raise a short toast.
            if (FileOpener.canOpen(file)) {
                FileOpener.open(activity, file);
            } else {
                Toast.makeText(activity, R.string.cn, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
