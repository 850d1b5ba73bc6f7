/*
 * Click handler holding DocActivity; finish closes the document list and returns to the screen
 * below it.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DocActivity;

/**
 * Back button of the document list: closes the screen.
 */
public class DocBackClickListener implements View.OnClickListener
{
	private final DocActivity activity;

	public DocBackClickListener(DocActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		this.activity.finish();
	}
}
