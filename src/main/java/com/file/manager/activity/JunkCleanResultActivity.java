/*
 * Result screen shown after a clean. It shows two titles passed as intent extras and up to four
 * rows whose content comes from the AppDataHolder singleton, hiding each row that has nothing to
 * show. bindListeners and initData use fields that bindViews assigns, so bindViews must run before
 * them. The back button and each row get their own listener class built with this activity, and
 * initData ends by loading a native ad into adContainer.
 */
package com.file.manager.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

import org.velvatra.ui.AdLoadCallback;
import org.velvatra.ui.AdManager;
import org.velvatra.ui.AdViewBinderBuilder;
import org.velvatra.ui.AppContext;
import org.velvatra.ui.AppDataHolder;
import org.velvatra.ui.BaseActivity;
import org.velvatra.ui.IntentExtras;
import org.velvatra.ui.NativeAd;
import org.velvatra.ui.NativeAdBuilder;
import org.velvatra.ui.ResultBackListener;
import org.velvatra.ui.ResultDownloadsListener;
import org.velvatra.ui.ResultImageListener;
import org.velvatra.ui.ResultDocsListener;
import org.velvatra.ui.ResultAppsListener;

public class JunkCleanResultActivity extends BaseActivity {
    private ImageView backButton;
    private TextView titleText;
    private TextView subtitleText;
    private RelativeLayout summaryLayout;
    private TextView summaryText;
    private RelativeLayout detailLayout;
    private TextView detailText;
    private RelativeLayout imageLayout;
    private TextView countText;
    private RelativeLayout thirdLayout;
    private TextView thirdCountText;
    private RelativeLayout adContainer;

    /**
     * Builds a 300 by 250 native ad for the given placement with adContainer as its container. The
     * binder maps each ad part to a view id in layout eb: title, icon, body, media, call to
     * action, ad choices, subtitle, rating and sponsored label. adContainer must already be bound.
     */
    NativeAd buildAd(String placement) {
        Context context = AppContext.getContext();
        NativeAdBuilder adBuilder = new NativeAdBuilder(context, placement);
        return adBuilder.setSize(300, 250).setContainer(adContainer)
            .setViewBinder(new AdViewBinderBuilder(context)
                .setLayoutId(R.layout.eb).setTitleId(R.id.lg).setIconId(R.id.kz)
                .setBodyId(R.id.l6).setMediaId(R.id.l9).setCallToActionId(R.id.l_).setAdChoicesId(R.id.lh)
                .setSubtitleId(R.id.l2).setRatingId(R.id.l3).setSponsoredId(R.id.l4))
            .build();
    }

    /**
     * super runs first, then each row gets its listener; a row that initData sets to GONE keeps
     * its listener but cannot be tapped.
     */
    @Override
    protected void bindListeners() {
        super.bindListeners();
        backButton.setOnClickListener(new ResultBackListener(this));
        summaryLayout.setOnClickListener(new ResultDocsListener(this));
        detailLayout.setOnClickListener(new ResultDownloadsListener(this));
        imageLayout.setOnClickListener(new ResultImageListener(this));
        thirdLayout.setOnClickListener(new ResultAppsListener(this));
    }

    @Override
    protected void bindViews() {
        backButton = findViewById(R.id.f3);
        titleText = findViewById(R.id.hf);
        subtitleText = findViewById(R.id.hg);
        summaryLayout = findViewById(R.id.hh);
        summaryText = findViewById(R.id.hj);
        detailLayout = findViewById(R.id.hk);
        detailText = findViewById(R.id.hm);
        imageLayout = findViewById(R.id.hn);
        countText = findViewById(R.id.hp);
        thirdLayout = findViewById(R.id.hq);
        thirdCountText = findViewById(R.id.hs);
        adContainer = findViewById(R.id.ez);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.af;
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra gives null, which TextView.setText shows as empty text.
        String title = getIntent().getStringExtra(IntentExtras.EXTRA_SUMMARY_TITLE);
        String subtitle = getIntent().getStringExtra(IntentExtras.EXTRA_DETAIL_TITLE);
        getIntent().getBooleanExtra(IntentExtras.EXTRA_HAS_IMAGE, false);

        titleText.setText(title);
        subtitleText.setText(subtitle);

        // 检查summary数据
        if (!TextUtils.isEmpty(AppDataHolder.getInstance().summaryTitle) &&
            AppDataHolder.getInstance().summaryItems != null &&
            AppDataHolder.getInstance().summaryItems.size() != 0) {
            summaryText.setText(AppDataHolder.getInstance().summaryTitle);
        } else {
            // GONE also frees the row's space. Summary and detail rows need a
            // non-empty title and a non-empty list; a null list counts as empty.
            summaryLayout.setVisibility(View.GONE);
        }

        // 检查detail数据
        boolean hasDetail = !TextUtils.isEmpty(AppDataHolder.getInstance().detailTitle) &&
            AppDataHolder.getInstance().detailItems != null &&
            AppDataHolder.getInstance().detailItems.size() != 0;
        if (hasDetail) {
            detailText.setText(AppDataHolder.getInstance().detailTitle);
        } else {
            detailLayout.setVisibility(View.GONE);
        }

        // 检查图片数据
        boolean hasImages = AppDataHolder.getInstance().imageItems != null &&
            AppDataHolder.getInstance().imageItems.size() != 0;
        // The image and third rows need only a non-empty list, with no title check; the count is
        // the list size as text, so 3 items show "3".
        if (hasImages) {
            countText.setText("" + AppDataHolder.getInstance().imageItems.size());
        } else {
            imageLayout.setVisibility(View.GONE);
        }

        // 检查第三方数据
        boolean hasThirdData = AppDataHolder.getInstance().thirdItems != null &&
            AppDataHolder.getInstance().thirdItems.size() != 0;
        if (hasThirdData) {
            thirdCountText.setText("" + AppDataHolder.getInstance().thirdItems.size());
        } else {
            thirdLayout.setVisibility(View.GONE);
        }

        // 加载结果页面的广告
        loadAd();
    }

    /**
     * Asks AdManager to load the ad for placement AD_UNIT_RESULT, passing this activity and an
     * AdLoadCallback built with it.
     */
    private void loadAd() {
        AdManager adManager = AdManager.getInstance(this);
        NativeAd nativeAd = buildAd(IntentExtras.AD_UNIT_RESULT);
        AdLoadCallback callback = new AdLoadCallback(this);
        adManager.load(this, nativeAd, callback);
    }

    // Static accessors
    public static RelativeLayout getAdContainer(JunkCleanResultActivity activity) {
        // Exposes the private ad container to other classes.
        return activity.adContainer;
    }
}
