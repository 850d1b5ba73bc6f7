package org.velvatra.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.SearchResultActivity;

import java.io.File;
import java.util.List;

/**
 * The search results: one row per file (name and folder); a tap opens the file with FileOpener.
 */
public class SearchResultAdapter extends BaseAdapter<SearchResultAdapter.Holder> {
    final SearchResultActivity activity;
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
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.transfer_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final File file = files.get(position);
        holder.nameView.setText(file.getName());
        holder.pathView.setText(file.getParent());
        holder.itemView.setOnClickListener(v -> {
            if (FileOpener.canOpen(file)) {
                FileOpener.open(activity, file);
            } else {
                Toast.makeText(activity, R.string.cn, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** A row of layout transfer_row: icon, name and folder; its check mark stays hidden here. */
    static class Holder extends BaseViewHolder {
        final TextView nameView;
        final TextView pathView;

        Holder(View view) {
            super(view);
            ((ImageView) view.findViewById(R.id.li)).setImageResource(R.drawable.k0);
            nameView = (TextView) view.findViewById(R.id.lj);
            pathView = (TextView) view.findViewById(R.id.lk);
            view.findViewById(R.id.lm).setVisibility(View.GONE);
        }
    }
}
