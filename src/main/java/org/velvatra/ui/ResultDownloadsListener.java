/*
 * Click handler on JunkCleanResultActivity that starts DownloadActivity on top of it, leaving the
 * result screen open underneath so back from the downloads returns to it.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.DownloadActivity;
import com.file.manager.activity.JunkCleanResultActivity;

/**
 * Opens the downloads, the result screen's detail row.
 */
public class ResultDownloadsListener implements View.OnClickListener
{
	private final JunkCleanResultActivity activity;

	public ResultDownloadsListener(JunkCleanResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.startActivity(new Intent(activity, DownloadActivity.class));
	}
}
