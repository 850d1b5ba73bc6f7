/*
 * Shares every selected download item through ShareHelper as a list of Uris, one per item in
 * selection order, then closes the popup.
 */
package org.velvatra.ui;

import android.net.Uri;
import android.view.View;

import com.file.manager.activity.DownloadActivity;

import java.util.ArrayList;

public class DownloadShareAllListener implements View.OnClickListener
{
	private final DownloadActivity activity;

	public DownloadShareAllListener(DownloadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// An empty selection shares nothing, but the popup still closes.
		if (DownloadActivity.getSelectedItems(this.activity).size() > 0)
		{
			ArrayList<Uri> uris = new ArrayList<>();
			for (int i = 0; i < DownloadActivity.getSelectedItems(this.activity).size(); i++)
			{
				// Each path is passed to Uri.parse as it stands, with no scheme added.
				uris.add(Uri.parse(((DownloadItem) DownloadActivity.getSelectedItems(this.activity).get(i)).getPath()));
			}
			ShareHelper.share(uris);
		}
		DownloadActivity.dismissPopup(this.activity);
	}
}
