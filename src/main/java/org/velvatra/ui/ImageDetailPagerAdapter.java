/*
 * Image viewer pager: each page is inflated fresh when the pager asks for it, and Picasso loads
 * that position's file into the page's image view. The page view itself is the page object, which
 * isViewFromObject compares by identity.
 */
package org.velvatra.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.file.explorer.manager.useful.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * One page per image of the list given to setItems, each showing the image fitted to the screen.
 */
public class ImageDetailPagerAdapter extends PagerAdapter {
    private final Context context;
    private List<ImageItem> items;

    public ImageDetailPagerAdapter(Context context, List<ImageItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the whole list and redraws the pages.
     */
    public void setItems(List<ImageItem> list) {
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.image_detail_page, container, false);
        ImageView imageView = (ImageView) page.findViewById(R.id.ho);
        // fit waits until the image view is measured and resizes the bitmap to it. centerInside
        // keeps the aspect ratio so the whole image shows.
        Picasso.with(context).load(new File(items.get(position).getPath()))
                .fit().centerInside().into(imageView);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the page drops its view; a later visit to that position inflates and loads the
        // image again.
        container.removeView((View) object);
    }
}
