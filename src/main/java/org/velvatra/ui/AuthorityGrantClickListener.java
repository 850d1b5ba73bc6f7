/*
 * Starts the system permission request for read and write storage access with request code 1.
 */
package org.velvatra.ui;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.file.manager.activity.AuthorityActivity;

/**
 * Asks the system for the storage permissions; AuthorityActivity moves on when it resumes with
 * them granted.
 */
public class AuthorityGrantClickListener implements View.OnClickListener {
    /**
     * Shared with AuthorityIconClickListener, so both entries ask for the same pair of
     * permissions.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final AuthorityActivity activity;

    public AuthorityGrantClickListener(AuthorityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);
    }
}
