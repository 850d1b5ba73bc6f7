/*
 * Click handler on JunkCleanResultActivity that starts ImageActivity over it; the result screen is
 * not finished, so leaving the image screen comes back to the results.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.ImageActivity;
import com.file.manager.activity.JunkCleanResultActivity;

/**
 * Opens the images, the result screen's image row.
 */
public class ResultImageListener implements View.OnClickListener
{
	private final JunkCleanResultActivity activity;

	public ResultImageListener(JunkCleanResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.startActivity(new Intent(activity, ImageActivity.class));
	}
}
