package org.velvatra.ui;

/**
 * Load callback that shows the info bar once loading succeeds.
 */
class ShowPanelCallback extends LoadCallback {
    final VideoPlayerActivity activity;

    ShowPanelCallback(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onLoaded(Object obj) {
        // The result is cast to Loader, so any other object type throws ClassCastException.
        handleLoaded((Loader) obj);
    }

    public void handleLoaded(Loader loader) {
        this.activity.infoBar.setVisibility(0);
    }

    @Override
    public void onError(Object obj, int i, String str, Object obj2) {
        handleError((Loader) obj, i, str, obj2);
    }

    /**
     * Errors change no view and are passed unchanged to the base LoadCallback.
     */
    public void handleError(Loader loader, int i, String str, Object obj) {
        super.onError(loader, i, str, obj);
    }
}
