/*
 * Shares DownloadActivity's current item through ShareHelper as a one-element Uri list, the same
 * call the multi-item share uses. The popup closes afterwards.
 */
package org.velvatra.ui;

import android.net.Uri;
import android.view.View;

import com.file.manager.activity.DownloadActivity;

import java.util.ArrayList;

public class DownloadShareListener implements View.OnClickListener
{
	private final DownloadActivity activity;

	public DownloadShareListener(DownloadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// With no current item nothing is shared, but the popup still closes.
		if (DownloadActivity.getCurrentItem(this.activity) != null)
		{
			ArrayList<Uri> uris = new ArrayList<>();
			uris.add(Uri.parse(DownloadActivity.getCurrentItem(this.activity).getPath()));
			ShareHelper.share(uris);
		}
		DownloadActivity.dismissPopup(this.activity);
	}
}
