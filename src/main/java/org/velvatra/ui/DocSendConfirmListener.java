/*
 * On confirm, hands the chosen file paths to SendFilesActivity and finishes the selection screen,
 * so back navigation does not return to it.
 */
package org.velvatra.ui;

import android.content.Intent;
import android.view.View;

import com.file.manager.activity.DocSendSelectActivity;
import com.file.manager.activity.SendFilesActivity;

public class DocSendConfirmListener implements View.OnClickListener
{
	private final DocSendSelectActivity activity;

	public DocSendConfirmListener(DocSendSelectActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// With nothing selected the tap is ignored and the screen stays open.
		if (DocSendSelectActivity.getSelectedPaths(this.activity).size() > 0)
		{
			Intent intent = new Intent(this.activity, SendFilesActivity.class);
			intent.putExtra(IntentExtras.EXTRA_SELECTED_FILES, DocSendSelectActivity.getSelectedPaths(this.activity));
			this.activity.startActivity(intent);
			this.activity.finish();
		}
	}
}
