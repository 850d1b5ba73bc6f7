/*
 * Dialog fragment that needs setData, and a callback, before it is shown: onCreateView fills the
 * edit box with the given name, and OK builds the target from the old file's folder and the
 * trimmed new name. Any failure keeps the dialog open with a toast; success calls the callback,
 * then dismisses.
 */
package org.velvatra.ui;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.file.explorer.manager.useful.R;

import java.io.File;

/**
 * The rename dialog: shows a file's name for editing; on OK the file is renamed in its folder and
 * the callback gets the old and the new path.
 */
public class RenameDialog extends DialogFragment implements View.OnClickListener {
    private String path;
    private String name;
    private RenameCallback callback;
    private EditText nameEdit;

    public void setData(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public void setCallback(RenameCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_rename, container, false);
        nameEdit = (EditText) view.findViewById(R.id.dlg_input);
        nameEdit.setText(name);
        view.findViewById(R.id.dlg_ok).setOnClickListener(this);
        view.findViewById(R.id.dlg_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dlg_ok) {
            String newName = nameEdit.getText().toString().trim();
            File from = new File(path);
            File to = new File(from.getParentFile(), newName);
            // Checked in order and short-circuited: an empty name or an existing target fails
            // before any rename is tried; e.g. a name already in the folder leaves both files
            // untouched.
            if (newName.isEmpty() || to.exists() || !from.renameTo(to)) {
                Toast.makeText(getActivity(), R.string.sh_rename_failed, Toast.LENGTH_SHORT).show();
                // Returning here skips dismiss, so the user can correct the name and press OK
                // again.
                return;
            }
            callback.onRenamed(path, to.getPath());
        }
        dismiss();
    }
}
