/*
 * Paints a rectangle whose width is progress times the view's width, then draws the normal text on
 * top.
 */
package com.file.manager.junkclean;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The clean button: a text button whose background fills from the left as the scan progresses.
 */
public class ProgressButton extends TextView {
    private final Paint paint = new Paint();
    private float progress;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#2E7D32"));
    }

    public void setProgress(float progress) {
        // Clamped to the range 0 to 1, so 1.5 draws full width and -0.2 draws nothing.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn before super.onDraw so the text stays readable over the fill.
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
        super.onDraw(canvas);
    }
}
