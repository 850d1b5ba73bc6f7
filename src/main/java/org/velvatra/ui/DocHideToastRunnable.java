/*
 * Holds DocActivity; when the posted runnable runs it sets the toast layout to GONE, which ends
 * the in-layout toast.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DocActivity;

/**
 * Posted by DocActivity.showToast: hides the in-layout toast when it runs.
 */
public class DocHideToastRunnable implements Runnable
{
	private final DocActivity activity;

	public DocHideToastRunnable(DocActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		DocActivity.getToastLayout(this.activity).setVisibility(View.GONE);
	}
}
