/*
 * Click handler on JunkCleanResultActivity that starts DocActivity on top of it; the result screen
 * stays underneath and shows again when the documents screen closes.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.DocActivity;
import com.file.manager.activity.JunkCleanResultActivity;

/**
 * Opens the documents, the result screen's summary row.
 */
public class ResultDocsListener implements View.OnClickListener
{
	private final JunkCleanResultActivity activity;

	public ResultDocsListener(JunkCleanResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.startActivity(new Intent(activity, DocActivity.class));
	}
}
