/*
 * Constructed with the result screen it serves, and both outcomes act on the ad container that
 * activity exposes.
 */
package org.velvatra.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.file.manager.activity.JunkCleanResultActivity;

/**
 * The result screen's side of a native ad load: a served ad fills the ad slot, and when none comes
 * the slot gives up its space.
 */
public class AdLoadCallback
{
	private final JunkCleanResultActivity activity;

	public AdLoadCallback(JunkCleanResultActivity activity)
	{
		this.activity = activity;
	}

	public void onAdLoaded(View adView)
	{
		RelativeLayout container = JunkCleanResultActivity.getAdContainer(activity);
		// Clearing first means a later ad replaces the earlier one instead of stacking beside it.
		container.removeAllViews();
		container.addView(adView);
		container.setVisibility(View.VISIBLE);
	}

	public void onAdFailed(String reason)
	{
		// GONE rather than INVISIBLE, so the layout closes up the empty slot.
		JunkCleanResultActivity.getAdContainer(activity).setVisibility(View.GONE);
	}
}
