/*
 * Handles select all by copying AppDataHolder's docs into the selection, updating the count text
 * and redrawing the rows, then closing the panel.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.DocActivity;

/**
 * Selection panel "select all": the selection becomes every document, in list order.
 */
public class DocSelectAllClickListener implements View.OnClickListener
{
	private final DocActivity activity;

	public DocSelectAllClickListener(DocActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Cleared first so items selected earlier are not added twice; with 5 docs the count
		// always reads 5.
		DocActivity.getSelectedItems(this.activity).clear();
		DocActivity.getSelectedItems(this.activity).addAll(AppDataHolder.getInstance().docs);
		DocActivity.getSelectedCountView(this.activity).setText(DocActivity.getSelectedItems(this.activity).size() + activity.getString(R.string.ip));
		DocActivity.getDocAdapter(this.activity).notifyDataSetChanged();
		DocActivity.hidePopupStatic(this.activity);
	}
}
