/*
 * Finishes JunkCleanResultActivity; ResultLaunchRunnable already closed the clean screen, so back
 * does not land there.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.JunkCleanResultActivity;

/**
 * Closes the result screen.
 */
public class ResultBackListener implements View.OnClickListener
{
	private final JunkCleanResultActivity activity;

	public ResultBackListener(JunkCleanResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
