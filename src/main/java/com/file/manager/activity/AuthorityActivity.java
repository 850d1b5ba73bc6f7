/*
 * Permission screen with an icon and a grant button, each with a listener built with this
 * activity. openMainActivity and openInitActivity both start their target and then call finish, so
 * this screen leaves the back stack. Their static wrappers let the listener classes call them.
 */
package com.file.manager.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

import org.velvatra.ui.AuthorityGrantClickListener;
import org.velvatra.ui.AuthorityIconClickListener;
import org.velvatra.ui.BaseActivity;
import org.velvatra.ui.UserSettings;

public class AuthorityActivity extends BaseActivity {
    private ImageView iconView;
    private TextView grantButton;

    @Override
    protected void setListeners() {
        super.setListeners();

        iconView.setOnClickListener(new AuthorityIconClickListener(this));

        grantButton.setOnClickListener(new AuthorityGrantClickListener(this));
    }

    @Override
    protected void bindViews() {
        grantButton = (TextView) findViewById(R.id.g0);
        iconView = (ImageView) findViewById(R.id.fv);
    }

    private void openMainActivity() {
        Intent intent = new Intent(AuthorityActivity.this, MainActivity.class);
        startActivity(intent);
        // finish runs after startActivity, so pressing back on the new screen does not return
        // here.
        finish();
    }

    private void openInitActivity() {
        Intent intent = new Intent(AuthorityActivity.this, InitActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check sits in onResume, so it repeats every time the screen returns to the
        // foreground, not only when it is first shown.
        if (UserSettings.getInstance().isAuthorized()) {
            openInitActivity();

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a5;
    }

    public static void openMainActivityStatic(AuthorityActivity activity) {
        activity.openMainActivity();
    }

    public static void openInitActivityStatic(AuthorityActivity activity) {
        activity.openInitActivity();
    }
}
