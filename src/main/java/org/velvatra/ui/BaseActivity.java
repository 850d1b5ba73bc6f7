/*
 * Fixes the order in which screens are built: the layout is set before any hook, view hooks run
 * before listener hooks, and initData runs last, so each hook can rely on what the earlier ones
 * set up.
 */
package org.velvatra.ui;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens. onCreate shows the layout named by getLayoutId (or getLayoutResId),
 * then runs the view hooks, the listener hooks and initData; every resume runs the refresh hooks.
 * Screens override the hooks under either name.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        bindViews();
        initViews();
        setListeners();
        bindListeners();
        initListeners();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows the first onCreate, so the refresh hooks run once right after
        // initData and again on every return to the screen.
        onRefresh();
        refreshData();
    }

    /** The screen's layout; screens override this or getLayoutResId. */
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        // A screen that overrides neither getLayoutId nor getLayoutResId fails here, inside
        // onCreate, with its class name in the message.
        throw new IllegalStateException(getClass().getName() + " names no layout");
    }

    protected void bindViews() {
    }

    protected void initViews() {
    }

    protected void setListeners() {
    }

    protected void bindListeners() {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    protected void onRefresh() {
    }

    protected void refreshData() {
    }

    /** Binds to one of the app's services, creating it if it does not run yet. */
    protected boolean bindToService(Class<?> serviceClass, ServiceConnection connection) {
        // Returns what bindService returns, true when the bind was started; BIND_AUTO_CREATE lets
        // the binding itself create the service.
        return bindService(new Intent(this, serviceClass), connection, Context.BIND_AUTO_CREATE);
    }
}
