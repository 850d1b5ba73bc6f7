/*
 * Animates the junk screen's size readout from the size shown at construction down to zero, in
 * steps proportional to the time left.
 */
package org.velvatra.ui;

import android.os.CountDownTimer;

import com.file.manager.activity.JunkCleanActivity;

/**
 * Counts the shown size down to zero while the junk is cleaned.
 */
public class CountdownTimer extends CountDownTimer
{
	private final JunkCleanActivity activity;
	private final long duration;
	private final long startSize;

	public CountdownTimer(JunkCleanActivity activity, long duration, long interval)
	{
		super(duration, interval);
		this.activity = activity;
		this.duration = duration;
		this.startSize = JunkCleanActivity.getDisplaySize(activity);
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		// Linear in time left: from 200 MB with 2000 ms total and 500 ms left, it shows 50 MB.
		show(startSize * millisUntilFinished / duration);
	}

	@Override
	public void onFinish()
	{
		// The last tick can stop above zero, so the finish sets exactly zero.
		show(0L);
	}

	private void show(long size)
	{
		JunkCleanActivity.setDisplaySize(activity, size);
		JunkCleanActivity.getSizeText(activity).setText(ScreenUtils.formatSizeValue(size));
		JunkCleanActivity.getTotalText(activity).setText(ScreenUtils.formatSizeUnit(size));
	}
}
