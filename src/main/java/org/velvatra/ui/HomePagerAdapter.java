/*
 * Pager adapter over a list of ready-made views supplied by the caller. Each page object is the
 * view itself, added to the pager when needed and removed when dropped. setViews swaps the list
 * and asks the pager to check positions again.
 */
package org.velvatra.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The main and apps screens' pager: shows the views it is given, one per page, and follows a new
 * list of them (a view that stays keeps its page object, one that left is removed).
 */
public class HomePagerAdapter extends PagerAdapter {
    private List<View> views;

    public HomePagerAdapter(Context context, List<View> views) {
        this.views = views;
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
    public int getItemPosition(Object object) {
        int position = views.indexOf(object);
        // A view still in the new list reports its new index and stays. A missing one gives
        // POSITION_NONE, so the pager destroys that page.
        return position < 0 ? POSITION_NONE : position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, so a view in the list must not be attached elsewhere
        // when its page is built.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
