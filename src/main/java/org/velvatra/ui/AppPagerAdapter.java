package org.velvatra.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.file.manager.activity.AppActivity;

import java.util.List;

/**
 * The apps screen's pager: one page per view it is given (the installed apps, then the apk files).
 */
public class AppPagerAdapter extends PagerAdapter {
    private List<View> views;

    public AppPagerAdapter(AppActivity activity) {
    }

    public void setViews(List<View> views) {
        this.views = views;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
