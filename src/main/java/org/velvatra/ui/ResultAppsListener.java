/*
 * Click handler on JunkCleanResultActivity that starts AppActivity without finishing the result
 * screen, so pressing back in the app list returns to the results.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.AppActivity;
import com.file.manager.activity.JunkCleanResultActivity;

/**
 * Opens the installed third-party apps, the result screen's last row.
 */
public class ResultAppsListener implements View.OnClickListener
{
	private final JunkCleanResultActivity activity;

	public ResultAppsListener(JunkCleanResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.startActivity(new Intent(activity, AppActivity.class));
	}
}
