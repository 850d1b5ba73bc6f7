/*
 * Shared base for the junk clean screen: subclasses call setupTranslucentStatusBar and setupAds
 * themselves, and must implement onScanComplete to react to the end of a scan.
 */
package org.velvatra.ui;

import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

/**
 * Base of the junk clean screen: its content runs under a translucent status bar (the screen
 * pushes its header down by the bar's height), ads attach to it, and a subclass hears when the
 * storage walk completes.
 */
public abstract class BaseCleanActivity extends AppCompatActivity
{
	public abstract void onScanComplete();

	protected void setupTranslucentStatusBar()
	{
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	}

	protected void setupAds()
	{
		AdManager.getInstance(this).attach(this);
	}
}
