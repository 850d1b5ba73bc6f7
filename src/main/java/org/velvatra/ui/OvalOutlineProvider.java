package org.velvatra.ui;

import android.graphics.Outline;

class OvalOutlineProvider extends CircleDrawableBase
{
	@Override
	public void getOutline(Outline outline)
	{
		// Copies the current bounds into rect so the oval outline fits them.
		this.copyBounds(rect);
		outline.setOval(rect);
	}
}
