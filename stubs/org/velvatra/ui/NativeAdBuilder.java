// Stand-in (stubs/): NativeAdBuilder, see the class comment for what it stands in for.
package org.velvatra.ui;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's native ad builder (the SDK cannot be had here): collects the request.
 */
public class NativeAdBuilder {
    private final String placement;
    private int width;
    private int height;
    private ViewGroup container;
    private AdViewBinderBuilder binder;

    public NativeAdBuilder(Context context, String placement) {
        this.placement = placement;
    }

    public NativeAdBuilder setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public NativeAdBuilder setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public NativeAdBuilder setViewBinder(AdViewBinderBuilder binder) {
        this.binder = binder;
        return this;
    }

    public NativeAd build() {
        return new NativeAd(placement, width, height, container, binder);
    }
}
