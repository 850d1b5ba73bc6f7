/*
 * Reads the edit box, stores a non-blank nickname in UserSettings and finishes NickNameActivity in
 * every case.
 */
package org.velvatra.ui;

import android.text.TextUtils;
import android.view.View;

import com.file.manager.activity.NickNameActivity;

/**
 * Saves the nickname typed, the name this device receives under, and closes the screen. An empty
 * name is not saved: the one before stays.
 */
public class NickSaveListener implements View.OnClickListener {
    private final NickNameActivity activity;

    public NickSaveListener(NickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String name = NickNameActivity.getNickEdit(activity).getText().toString().trim();
        // The text was trimmed first, so a box holding only spaces counts as empty and nothing is
        // stored.
        if (!TextUtils.isEmpty(name)) {
            UserSettings.getInstance().setNickName(name);
        }
        activity.finish();
    }
}
