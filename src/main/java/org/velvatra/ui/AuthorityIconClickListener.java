/*
 * Checks UserSettings' authorized flag on each tap, so the choice follows the state at click time,
 * not at screen creation.
 */
package org.velvatra.ui;

import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.file.manager.activity.AuthorityActivity;

/**
 * The permission screen's icon: goes on to the main screen once storage access is granted, and
 * until then asks for it like the grant button.
 */
public class AuthorityIconClickListener implements View.OnClickListener {
    private final AuthorityActivity activity;

    public AuthorityIconClickListener(AuthorityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UserSettings.getInstance().isAuthorized()) {
            AuthorityActivity.openMainActivityStatic(activity);
        } else {
            // Uses the same permissions and request code 1 as AuthorityGrantClickListener, so both
            // requests return with the same code.
            ActivityCompat.requestPermissions(activity, AuthorityGrantClickListener.PERMISSIONS, 1);
        }
    }
}
