/*
 * Shows the activity's menu panel and sets the text color of its info, open and rename options
 * from the number of selected items.
 */
package org.velvatra.ui;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.DownloadActivity;

public class DownloadShowBarListener implements View.OnClickListener
{
	private final DownloadActivity activity;

	public DownloadShowBarListener(DownloadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// The panel becomes visible before the recoloring, and the colors are resolved from the
		// application context on each click.
		DownloadActivity.getMenuPanel(this.activity).setVisibility(View.VISIBLE);

		// 选中多个时，这三项改用另一种文字颜色
		if (DownloadActivity.getSelectedItems(this.activity).size() > 1)
		{
			// For example, two selected items give all three options R.color.gm, while one or zero
			// selected items give R.color.di.
			DownloadActivity.getInfoOptionView(this.activity).setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.gm));
			DownloadActivity.getOpenOptionView(this.activity).setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.gm));
			DownloadActivity.getRenameOptionView(this.activity).setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.gm));
		}
		else
		{
			// The one-item case lines up with DownloadInfoSingleListener,
			// DownloadOpenSingleListener and DownloadRenameSingleListener, which act only when
			// exactly one item is selected.
			DownloadActivity.getInfoOptionView(this.activity).setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.di));
			DownloadActivity.getOpenOptionView(this.activity).setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.di));
			DownloadActivity.getRenameOptionView(this.activity).setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.di));
		}
	}
}
