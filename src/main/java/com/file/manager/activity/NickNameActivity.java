/*
 * Shows the nickname stored in UserSettings in an edit box and, 1000 ms after initData, runs
 * NickFocusTask on the activity's handler. The two clickable views each get a listener built with
 * this activity, and getNickEdit exposes the edit box to code outside the class.
 */
package com.file.manager.activity;

import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

import org.velvatra.ui.NickSaveListener;
import org.velvatra.ui.NickCancelListener;
import org.velvatra.ui.NickFocusTask;
import org.velvatra.ui.BaseActivity;
import org.velvatra.ui.UserSettings;

public class NickNameActivity extends BaseActivity {
    /**
     * Bound to the looper of the thread that builds the activity, and used only for the one
     * delayed task.
     */
    private Handler handler = new Handler();
    private ImageView backIcon;
    private EditText nickEdit;
    private TextView titleText;

    public static EditText getNickEdit(NickNameActivity activity) {
        return activity.nickEdit;
    }

    @Override
    protected void initViews() {
        backIcon = (ImageView) findViewById(R.id.f3);
        nickEdit = (EditText) findViewById(R.id.j1);
        titleText = (TextView) findViewById(R.id.j2);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        backIcon.setOnClickListener(new NickSaveListener(this));
        titleText.setOnClickListener(new NickCancelListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ap;
    }

    @Override
    protected void initData() {
        super.initData();
        nickEdit.setText(UserSettings.getInstance().getNickName());
        // The task holds this activity and runs once, 1000 ms after the stored name has been put
        // into the edit box.
        handler.postDelayed(new NickFocusTask(this), 1000);
    }
}
