/*
 * Finishes NickNameActivity without reading its edit box, so anything typed is dropped and the
 * stored nickname is left as it was.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.NickNameActivity;

/**
 * Leaves the nickname screen without saving.
 */
public class NickCancelListener implements View.OnClickListener {
    private final NickNameActivity activity;

    public NickCancelListener(NickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
