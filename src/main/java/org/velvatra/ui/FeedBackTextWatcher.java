/*
 * Keeps the feedback text at no more than 400 characters and shows in the title how many remain
 * after each edit.
 */
package org.velvatra.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.FeedBackActivity;

public class FeedBackTextWatcher implements TextWatcher {
    final FeedBackActivity activity;

    public FeedBackTextWatcher(FeedBackActivity activity1) {
        activity = activity1;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Editable text = FeedBackActivity.getContentEdit(activity).getText();
        int length = text.length();
        // The remaining count is stored before the limit check. For example, 410 characters store
        // -10 and 120 characters store 280.
        FeedBackActivity.setRequestCode(activity, 400 - editable.length());
        // Feedback text is limited to 400 characters
        if (length > 400) {
            // setText fires this watcher again with 400 characters. That second pass stores 0 and
            // writes "0" plus the label into the title.
            String cut = text.toString().substring(0, 400);
            FeedBackActivity.getContentEdit(activity).setText(cut);
        } else {
            FeedBackActivity.getTitleText(activity).setText(FeedBackActivity.getRequestCode(activity) + " " + activity.getResources().getString(R.string.iq));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
