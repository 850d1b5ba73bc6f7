/*
 * Reads the cleaned size from the clean manager, stores it on JunkCleanActivity, and passes a
 * summary title, a detail title and an image flag to JunkCleanResultActivity before finishing the
 * clean screen.
 */
package org.velvatra.ui;

import android.content.Intent;

import com.file.explorer.manager.useful.R;
import com.file.manager.activity.JunkCleanActivity;
import com.file.manager.activity.JunkCleanResultActivity;

/**
 * Runs when the clean countdown ends: opens the result screen with the size cleaned and closes
 * the clean screen.
 */
public class ResultLaunchRunnable implements Runnable
{
	private final JunkCleanActivity activity;

	public ResultLaunchRunnable(JunkCleanActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		long cleaned = JunkCleanActivity.setBytesCleaned(activity, JunkCleanActivity.getCleanManager(activity).getCleanedSize());
		Intent intent = new Intent(activity, JunkCleanResultActivity.class);
		// Number, unit and text are joined with no separator added here.
		intent.putExtra(IntentExtras.EXTRA_SUMMARY_TITLE, ScreenUtils.formatSizeValue(cleaned) + ScreenUtils.formatSizeUnit(cleaned) + activity.getString(R.string.junk_cleaned));
		intent.putExtra(IntentExtras.EXTRA_DETAIL_TITLE, activity.getString(R.string.junk_done));
		// Computed at launch from AppDataHolder's image list, so an empty list sends false.
		intent.putExtra(IntentExtras.EXTRA_HAS_IMAGE, !AppDataHolder.getInstance().imageItems.isEmpty());
		activity.startActivity(intent);
		// Finishing after starting keeps back on the result screen from reopening the clean
		// screen.
		activity.finish();
	}
}
