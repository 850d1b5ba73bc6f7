/*
 * Splash screen that shows layout ad and runs a LaunchTask built with this activity two seconds
 * later. Pausing drops the pending task, and onResume posts a new one, so the task needs two
 * uninterrupted visible seconds.
 */
package com.file.manager.activity;

import android.os.Handler;

import com.file.explorer.manager.useful.R;

import org.velvatra.ui.BaseActivity;
import org.velvatra.ui.LaunchTask;

public class InitActivity extends BaseActivity {

    private Handler handler = new Handler();

    @Override
    protected void bindViews() {
        // 启动页延迟2秒后执行LaunchTask
        handler.postDelayed(new LaunchTask(this), 2000L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null token matches everything, so every queued callback and message on this handler is
        // removed, including the pending LaunchTask.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A splash that returns after onPause cancelled its launch starts the two seconds again.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new LaunchTask(this), 2000L);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ad;
    }
}
