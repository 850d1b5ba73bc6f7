/*
 * Load callback whose success path makes the activity's info bar visible, while errors go
 * unchanged to LoadCallback's own onError. The untyped callbacks cast their first argument to
 * Loader before delegating.
 */
package org.velvatra.ui;

import android.view.View;

/**
 * Load callback that shows the info bar once loading succeeds.
 */
class ShowPanelCallback extends LoadCallback {
    final VideoPlayerActivity activity;

    ShowPanelCallback(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onLoaded(Object loader) {
        handleLoaded((Loader) loader);
    }

    public void handleLoaded(Loader loader) {
        this.activity.infoBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Object loader, int code, String message, Object extra) {
        handleError((Loader) loader, code, message, extra);
    }

    public void handleError(Loader loader, int code, String message, Object extra) {
        super.onError(loader, code, message, extra);
    }
}
