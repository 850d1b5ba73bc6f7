/*
 * A titleless dialog fragment that the caller fills through setData before showing it; the message
 * depends on the count, and both buttons close it, with only OK running the callback first.
 */
package org.velvatra.ui;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

/**
 * Asks before deleting: names the first item and how many more there are; OK runs the callback.
 */
public class DeleteConfirmDialog extends DialogFragment implements View.OnClickListener {
    private TaskCallback callback;
    private int count;
    private String name;

    /**
     * Must run before show: onClick calls callback without a null check, and the message is built
     * from count and name.
     */
    public void setData(TaskCallback callback, int count, String name) {
        this.callback = callback;
        this.count = count;
        this.name = name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_delete, container, false);
        TextView message = (TextView) view.findViewById(R.id.dlg_message);
        // With count 1 the one-item text gets the name; otherwise the many-item text gets the name
        // and count - 1, so 3 items read as the name plus 2.
        message.setText(count == 1 ? getString(R.string.sh_delete_one, name) : getString(R.string.sh_delete_many, name, count - 1));
        view.findViewById(R.id.dlg_ok).setOnClickListener(this);
        view.findViewById(R.id.dlg_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dlg_ok) {
            callback.onDelete();
        }
        dismiss();
    }
}
