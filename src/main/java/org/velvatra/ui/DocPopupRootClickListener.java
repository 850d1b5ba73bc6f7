/*
 * Click handler on the item popup's root view; it only calls DocActivity.hidePopupStatic, the same
 * close that each popup entry performs.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.manager.activity.DocActivity;

/**
 * A tap on the item menu's background, outside its entries, closes the menu.
 */
public class DocPopupRootClickListener implements View.OnClickListener
{
	private final DocActivity activity;

	public DocPopupRootClickListener(DocActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		DocActivity.hidePopupStatic(this.activity);
	}
}
