/*
 * Runnable that focuses NickNameActivity's edit box, moves the cursor after its last character and
 * asks the input method to show the soft keyboard for it.
 */
package org.velvatra.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.file.manager.activity.NickNameActivity;

/**
 * Puts the cursor at the end of the nickname box and brings up the keyboard for it.
 */
public class NickFocusTask implements Runnable {
    private final NickNameActivity activity;

    public NickFocusTask(NickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A screen that is already closing gets no focus change and no keyboard.
        if (activity.isFinishing()) {
            return;
        }
        EditText edit = NickNameActivity.getNickEdit(activity);
        edit.requestFocus();
        // Selecting at the text's length puts the cursor at the end: for "Sam" the index is 3.
        edit.setSelection(edit.getText().length());
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
    }
}
