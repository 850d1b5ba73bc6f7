/*
 * Dialog fragment that shows facts about one file. A caller first passes an ImageItem or
 * DownloadItem to setItem, which keeps only its path. onCreateView then reads the name, size and
 * modification time from storage, and the OK button dismisses the dialog.
 */
package org.velvatra.ui;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

import java.io.File;

/**
 * Shows a file's name, path, size and last change, read from storage when the dialog opens.
 */
public class FileInfoDialog extends DialogFragment implements View.OnClickListener {
    /**
     * The path is held only in this field, not in the fragment's arguments, so it must be set
     * before the view is created.
     */
    private String path;

    public void setItem(ImageItem item) {
        path = item.getPath();
    }

    public void setItem(DownloadItem item) {
        path = item.getPath();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_info, container, false);
        // new File(path) throws NullPointerException if setItem never ran. For a missing file,
        // length and lastModified both return 0, so the size reads as zero and the date as the
        // epoch.
        File file = new File(path);
        ((TextView) view.findViewById(R.id.dlg_message)).setText(file.getName());
        ((TextView) view.findViewById(R.id.dlg_path)).setText(path);
        ((TextView) view.findViewById(R.id.dlg_size)).setText(Formatter.formatFileSize(getActivity(), file.length()));
        ((TextView) view.findViewById(R.id.dlg_date)).setText(DateFormat.format("yyyy-MM-dd HH:mm", file.lastModified()));
        view.findViewById(R.id.dlg_ok).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
