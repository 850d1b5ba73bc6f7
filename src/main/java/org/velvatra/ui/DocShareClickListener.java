/*
 * Shares the document the item menu was opened for, then closes that popup. The current item is
 * read from DocActivity on each tap.
 */
package org.velvatra.ui;

import android.net.Uri;
import android.view.View;

import com.file.manager.activity.DocActivity;

import java.util.ArrayList;

/**
 * Item menu "share": shares the current item's file.
 */
public class DocShareClickListener implements View.OnClickListener
{
	private final DocActivity activity;

	public DocShareClickListener(DocActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (DocActivity.getCurrentItem(this.activity) != null)
		{
			ArrayList<Uri> uris = new ArrayList<>();
			// The single path goes into a list so that it uses the same ShareHelper.share call as
			// the multi-item share.
			uris.add(Uri.parse(DocActivity.getCurrentItem(this.activity).getPath()));
			ShareHelper.share(uris);
		}
		DocActivity.hidePopupStatic(this.activity);
	}
}
