/*
 * Holds the views of one section-header row, looked up once from the inflated layout so the
 * adapter can bind a header without searching the view tree again.
 */
package org.velvatra.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

class HeaderViewHolder extends BaseViewHolder
{
    final VideoAdapter adapter;
    /**
     * These fields are package-private so the adapter and HeaderClickListener can read them
     * directly.
     */
    RelativeLayout container;
    TextView nameView;
    ImageView iconView;

    public HeaderViewHolder(VideoAdapter adapter, View itemView)
    {
        super(itemView);
        this.adapter = adapter;
        this.container = (RelativeLayout) itemView.findViewById(R.id.ep);
        this.nameView = (TextView) itemView.findViewById(R.id.j5);
        this.iconView = (ImageView) itemView.findViewById(R.id.ot);
    }
}
