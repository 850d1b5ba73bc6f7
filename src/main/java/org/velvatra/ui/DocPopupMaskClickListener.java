/*
 * Click handler on the selection panel's mask; it only calls DocActivity.hidePopupStatic, the same
 * call every panel action ends with.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DocActivity;

/**
 * A tap on the selection panel's mask, outside its entries, closes the panel.
 */
public class DocPopupMaskClickListener implements View.OnClickListener
{
	private final DocActivity activity;

	public DocPopupMaskClickListener(DocActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		DocActivity.hidePopupStatic(this.activity);
	}
}
