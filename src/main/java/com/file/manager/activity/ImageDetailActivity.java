/*
 * Pages through the shared image list from AppDataHolder and opens on the image whose path came in
 * the intent. initViews creates the ViewPager and its empty adapter. bindData then gives the
 * adapter the whole list and moves to the matching page. ImageDetailPageListener is given this
 * activity, and the static accessors expose currentPosition, the pager and its adapter.
 */
package com.file.manager.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.file.explorer.manager.useful.R;

import java.util.List;

import org.velvatra.ui.AppDataHolder;
import org.velvatra.ui.BaseViewPagerActivity;
import org.velvatra.ui.ImageDetailPageListener;
import org.velvatra.ui.ImageDetailPagerAdapter;
import org.velvatra.ui.ImageItem;
import org.velvatra.ui.IntentExtras;

public class ImageDetailActivity extends BaseViewPagerActivity {

    private ImageDetailPagerAdapter pagerAdapter;
    private ViewPager viewPager;

    private int currentPosition;

    @Override
    protected void bindData() {
        super.bindData();

        Intent intent = getIntent();
        // The path is compared with equals, so it must match an item's stored path exactly.
        String path = intent.getStringExtra(IntentExtras.EXTRA_IMAGE_PATH);
        List<ImageItem> list = AppDataHolder.getInstance().imageItems;

        pagerAdapter.setItems(list);

        // Stops at the first path match. With no match or a null extra, currentPosition keeps its
        // earlier value (0 the first time) and the pager stays where it is. This loop needs
        // initViews to have created pagerAdapter and viewPager, and it needs a non-null list.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPath().equals(path)) {
                currentPosition = i;
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ab;
    }

    @Override
    protected void initViews() {
        viewPager = (ViewPager) findViewById(R.id.fa);
        // Starts with no items; bindData supplies the shared list.
        pagerAdapter = new ImageDetailPagerAdapter(this, null);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        viewPager.addOnPageChangeListener(new ImageDetailPageListener(this));
    }

    public static int getCurrentPosition(ImageDetailActivity activity) {
        return activity.currentPosition;
    }

    public static ViewPager getViewPager(ImageDetailActivity activity) {
        return activity.viewPager;
    }

    public static int setCurrentPosition(ImageDetailActivity activity, int position) {
        activity.currentPosition = position;
        return position;
    }

    public static ImageDetailPagerAdapter getPagerAdapter(ImageDetailActivity activity) {
        return activity.pagerAdapter;
    }
}
