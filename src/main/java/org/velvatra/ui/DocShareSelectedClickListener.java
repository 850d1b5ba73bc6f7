/*
 * Collects one URI for every selected document, hands them all to ShareHelper in one call, then
 * closes the popup.
 */
package org.velvatra.ui;

import android.net.Uri;
import android.view.View;

import com.file.manager.activity.DocActivity;

import java.util.ArrayList;

/**
 * Selection panel "share": shares the files of all selected documents as one list. DocListAdapter's
 * public constructor also takes this type as an unused second argument (DocActivity passes null).
 */
public class DocShareSelectedClickListener implements View.OnClickListener
{
	private final DocActivity activity;

	public DocShareSelectedClickListener(DocActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (DocActivity.getSelectedItems(this.activity).size() > 0)
		{
			ArrayList<Uri> uris = new ArrayList<>();
			for (Object item : DocActivity.getSelectedItems(this.activity))
			{
				// Each selection entry is cast to DownloadItem, so any other type in the selection
				// throws ClassCastException here. The path string is parsed as it is given.
				uris.add(Uri.parse(((DownloadItem) item).getPath()));
			}
			ShareHelper.share(uris);
		}
		DocActivity.hidePopupStatic(this.activity);
	}
}
