/*
 * Starts edit mode from the popup. After the activity's flag and selection change, it redraws the
 * rows, closes the popup, switches the view mode to 1 and updates the count label.
 */
package org.velvatra.ui;

import android.view.View;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.DownloadActivity;

public class DownloadSelectListener implements View.OnClickListener
{
	private final DownloadActivity activity;

    public DownloadSelectListener(DownloadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// 进入选择模式并选中当前条目
		DownloadActivity.setEditMode(this.activity, true);
		DownloadActivity.getSelectedItems(this.activity).add(DownloadActivity.getCurrentItem(this.activity));

		DownloadActivity.getAdapter(this.activity).notifyDataSetChanged();
		DownloadActivity.dismissPopup(this.activity);

		DownloadActivity.switchViewModeFor(this.activity, 1);

		// Nothing is cleared first, so earlier selections stay; from an empty selection the label
		// reads "1" plus the R.string.ip text.
		DownloadActivity.getSelectedCountView(this.activity).setText(DownloadActivity.getSelectedItems(this.activity).size() + activity.getString(R.string.ip));
	}
}
