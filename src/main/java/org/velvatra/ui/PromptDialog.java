/*
 * Dialog fragment whose mode is chosen by which of setCallback or setOnConfirmListener was called
 * before showing; onCreateView uses that choice for the message and the input's visibility, and
 * onClick sends OK to the callback or the listener. Every click on OK or Cancel ends in dismiss.
 */
package org.velvatra.ui;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

/**
 * A prompt with OK and Cancel. With a SearchCallback (setCallback) it has a text input and OK
 * hands the entered text to the callback; with a click listener (setOnConfirmListener) it asks
 * the user to rate the app and OK calls the listener.
 */
public class PromptDialog extends DialogFragment implements View.OnClickListener {
    private SearchCallback callback;
    private View.OnClickListener confirmListener;
    private EditText input;

    public void setCallback(SearchCallback callback) {
        this.callback = callback;
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_prompt, container, false);
        input = (EditText) view.findViewById(R.id.dlg_input);
        TextView title = (TextView) view.findViewById(R.id.dlg_message);
        // A set callback wins over a confirm listener, so with both set the dialog is the search
        // prompt.
        title.setText(callback != null ? R.string.sh_search : R.string.sh_rate);
        input.setVisibility(callback != null ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.dlg_ok).setOnClickListener(this);
        view.findViewById(R.id.dlg_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Cancel skips both hooks and only closes the dialog.
        if (v.getId() == R.id.dlg_ok) {
            if (callback != null) {
                // The trimmed text is passed as is, so an empty box calls onSearch with an empty
                // string.
                callback.onSearch(input.getText().toString().trim());
            } else {
                confirmListener.onClick(v);
            }
        }
        dismiss();
    }
}
