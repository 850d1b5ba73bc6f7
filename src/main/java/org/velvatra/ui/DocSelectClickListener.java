/*
 * Item menu handler that makes the tapped document the first selection, switches DocActivity to
 * page 1 and refreshes the count and the list. All of this state lives in DocActivity and is
 * reached through its static accessors.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.DocActivity;

/**
 * Item menu "select": enters select mode with the current item selected and shows the selection
 * header with the count.
 */
public class DocSelectClickListener implements View.OnClickListener
{
	private final DocActivity activity;

	public DocSelectClickListener(DocActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (DocActivity.getCurrentItem(this.activity) != null)
		{
			DocActivity.getSelectedItems(this.activity).add(DocActivity.getCurrentItem(this.activity));
			DocActivity.showPageStatic(this.activity, 1);
			// The count is read after the add, so one selected item shows "1" followed by the ip
			// string.
			DocActivity.getSelectedCountView(this.activity).setText(DocActivity.getSelectedItems(this.activity).size() + activity.getString(R.string.ip));
			DocActivity.getDocAdapter(this.activity).notifyDataSetChanged();
		}
		DocActivity.hidePopupStatic(this.activity);
	}
}
