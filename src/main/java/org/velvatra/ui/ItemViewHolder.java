/*
 * Holds the views of one video cell (container, thumbnail, name and selection icon), found once in
 * the inflated layout so VideoAdapter can bind them.
 */
package org.velvatra.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

class ItemViewHolder extends BaseViewHolder
{
    final VideoAdapter adapter;
    /**
     * These fields are package-private so the adapter can read them directly when it binds a cell
     * and attaches listeners.
     */
    RelativeLayout container;
    ImageView thumbnailView;
    TextView nameView;
    ImageView iconView;

    public ItemViewHolder(VideoAdapter adapter, View itemView)
    {
        super(itemView);
        this.adapter = adapter;
        this.container = (RelativeLayout) itemView.findViewById(R.id.ep);
        this.thumbnailView = (ImageView) itemView.findViewById(R.id.ho);
        this.nameView = (TextView) itemView.findViewById(R.id.hm);
        this.iconView = (ImageView) itemView.findViewById(R.id.os);
    }
}
