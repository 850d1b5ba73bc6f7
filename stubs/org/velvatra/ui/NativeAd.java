// Stand-in (stubs/): NativeAd, see the class comment for what it stands in for.
package org.velvatra.ui;

import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's native ad (the SDK cannot be had here): the request NativeAdBuilder
 * made, holding its placement, slot size, container and view binder.
 */
public class NativeAd {
    final String placement;
    final int width;
    final int height;
    final ViewGroup container;
    final AdViewBinderBuilder binder;

    NativeAd(String placement, int width, int height, ViewGroup container, AdViewBinderBuilder binder) {
        this.placement = placement;
        this.width = width;
        this.height = height;
        this.container = container;
        this.binder = binder;
    }
}
