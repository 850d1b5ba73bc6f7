// Stand-in (stubs/): AdViewBinderBuilder, see the class comment for what it stands in for.
package org.velvatra.ui;

import android.content.Context;

/**
 * Stand-in for the ad SDK's view binder (the SDK cannot be had here): records which layout and
 * which view ids an ad would be drawn into.
 */
public class AdViewBinderBuilder {
    int layoutId;
    int titleId;
    int iconId;
    int bodyId;
    int mediaId;
    int callToActionId;
    int adChoicesId;
    int subtitleId;
    int ratingId;
    int sponsoredId;

    public AdViewBinderBuilder(Context context) {
    }

    public AdViewBinderBuilder setLayoutId(int id) {
        layoutId = id;
        return this;
    }

    public AdViewBinderBuilder setTitleId(int id) {
        titleId = id;
        return this;
    }

    public AdViewBinderBuilder setIconId(int id) {
        iconId = id;
        return this;
    }

    public AdViewBinderBuilder setBodyId(int id) {
        bodyId = id;
        return this;
    }

    public AdViewBinderBuilder setMediaId(int id) {
        mediaId = id;
        return this;
    }

    public AdViewBinderBuilder setCallToActionId(int id) {
        callToActionId = id;
        return this;
    }

    public AdViewBinderBuilder setAdChoicesId(int id) {
        adChoicesId = id;
        return this;
    }

    public AdViewBinderBuilder setSubtitleId(int id) {
        subtitleId = id;
        return this;
    }

    public AdViewBinderBuilder setRatingId(int id) {
        ratingId = id;
        return this;
    }

    public AdViewBinderBuilder setSponsoredId(int id) {
        sponsoredId = id;
        return this;
    }
}
