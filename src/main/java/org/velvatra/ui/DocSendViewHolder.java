/*
 * Caches one send-list row's views, looked up once by id so each bind skips the view-tree search.
 */
package org.velvatra.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

class DocSendViewHolder extends BaseViewHolder
{
	final DocSendAdapter adapter;

	RelativeLayout container;

	ImageView icon;

	TextView title;

	TextView subtitle;

	ImageView checkbox;

	public DocSendViewHolder(DocSendAdapter adapter, View itemView)
	{
		super(itemView);

		this.adapter = adapter;

		container = (RelativeLayout) itemView.findViewById(R.id.ep);
		title = (TextView) itemView.findViewById(R.id.lj);
		subtitle = (TextView) itemView.findViewById(R.id.lk);
		// Here ll is the icon and lm is the check image; DocViewHolder gives these ids in the same
		// layout other roles.
		icon = (ImageView) itemView.findViewById(R.id.ll);
		checkbox = (ImageView) itemView.findViewById(R.id.lm);
	}
}
