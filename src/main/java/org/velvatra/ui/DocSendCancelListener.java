/*
 * Closes the document send-selection screen when tapped, without starting any send.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DocSendSelectActivity;

public class DocSendCancelListener implements View.OnClickListener
{

	private final DocSendSelectActivity activity;

	public DocSendCancelListener(DocSendSelectActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		this.activity.finish();
	}
}
