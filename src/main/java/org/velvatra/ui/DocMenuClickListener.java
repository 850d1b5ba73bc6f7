/*
 * Opens the selection panel by making its mask visible and colours three of its entries by how
 * many documents are selected.
 */
package org.velvatra.ui;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.DocActivity;

/**
 * Menu button of the selection header: shows the panel that acts on the selection. Rename, info
 * and open (texts A, B, C) take one item, so with more selected they are drawn in the dim colour.
 */
public class DocMenuClickListener implements View.OnClickListener
{
	private final DocActivity activity;

	public DocMenuClickListener(DocActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		DocActivity.getPopupMask(this.activity).setVisibility(View.VISIBLE);
		// More than one selected gives R.color.gm, zero or one gives R.color.di; the rename, info
		// and open selection listeners act only when exactly one is selected.
		int color = ContextCompat.getColor(AppContext.getContext(), DocActivity.getSelectedItems(this.activity).size() > 1 ? R.color.gm : R.color.di);
		DocActivity.getPopupTextA(this.activity).setTextColor(color);
		DocActivity.getPopupTextB(this.activity).setTextColor(color);
		DocActivity.getPopupTextC(this.activity).setTextColor(color);
	}
}
