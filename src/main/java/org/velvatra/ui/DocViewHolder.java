/*
 * Caches one document row's views, looked up once by id when the row is inflated, so
 * DocListAdapter can bind without searching again.
 */
package org.velvatra.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

class DocViewHolder extends BaseViewHolder
{
    final DocListAdapter adapter;

    RelativeLayout container;

    ImageView icon;

    TextView title;

    TextView subtitle;

    ImageView checkbox;

    ImageView checkIcon;

    public DocViewHolder(DocListAdapter adapter, View itemView)
    {
        super(itemView);

        this.adapter = adapter;

        container = (RelativeLayout) itemView.findViewById(R.id.ep);
        title = (TextView) itemView.findViewById(R.id.lj);
        subtitle = (TextView) itemView.findViewById(R.id.lk);
        icon = (ImageView) itemView.findViewById(R.id.li);
        checkbox = (ImageView) itemView.findViewById(R.id.ll);
        // The checkbox (id ll) is shown outside select mode and checkIcon (id lm) inside it;
        // DocListAdapter toggles which of the two is visible.
        checkIcon = (ImageView) itemView.findViewById(R.id.lm);
    }
}
