/*
 * Draws a half-circle gauge made of a light grey track arc with a coloured arc over it, where the
 * coloured sweep is the stored percentage of 180 degrees. The setter clamps the value and
 * invalidates the view. onDraw rebuilds the oval from the current size on each pass, so a resize
 * needs no extra call. A subclass changes only the fill colour, through getValueColor.
 */
package com.mitalio.platform.view.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Half-circle load gauge: {@link #setAngleValue(int)} fills the given percentage (0 to 100) of the
 * half circle, from the left end.
 */
public class LoadPercentSemiCircle extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    private int mPercent;

    public LoadPercentSemiCircle(Context context) {
        this(context, null);
    }

    public LoadPercentSemiCircle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadPercentSemiCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(10f);
        mTrackPaint.setColor(Color.LTGRAY);
        mValuePaint.setStyle(Paint.Style.STROKE);
        mValuePaint.setStrokeWidth(10f);
        // getValueColor runs from this constructor, before any subclass field is initialised, so
        // an override must return a value that needs no field of its own class.
        mValuePaint.setColor(getValueColor());
    }

    /**
     * @return the colour of the filled part
     */
    protected int getValueColor() {
        return Color.rgb(0x2e, 0x9e, 0x4f);
    }

    /**
     * @param percent load in percent, kept within 0 and 100
     */
    public void setAngleValue(int percent) {
        // Clamps to 0..100, so 130 becomes 100 and -5 becomes 0, and the coloured sweep never
        // passes the end of the track.
        mPercent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public int getAngleValue() {
        return mPercent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the width or the full height, whichever is smaller, less 10 pixels
        // for the 10-pixel stroke. For example, a 300x120 view gives min(150, 120) - 10 = 110.
        float r = Math.min(getWidth() / 2f, getHeight()) - 10f;
        if (r <= 0) return;
        // The centre sits 5 pixels, half the stroke, above the bottom edge, so the lower half of
        // the stroke at both arc ends stays inside the view.
        float cx = getWidth() / 2f, cy = getHeight() - 5f;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(mOval, 180f, 180f, false, mTrackPaint);
        // Canvas angles grow clockwise and 180 is the left end, so the sweep runs up over the top.
        // For example, 50 percent sweeps 90 degrees and stops at the top centre.
        canvas.drawArc(mOval, 180f, 180f * mPercent / 100f, false, mValuePaint);
    }
}
