/*
 * Draws a grey half-circle with a red needle from the bottom centre, at an angle proportional to
 * the stored value over MAX_SPEED. speedTo clamps the value and invalidates the view. onDraw
 * recomputes the geometry from the current size on each pass, so the needle follows both value
 * changes and resizes.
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
 * Half-circle gauge with a needle. {@link #speedTo(float)} moves the needle to the value, on a
 * scale from 0 to {@link #MAX_SPEED} (the range of DashboardViewModel.getVoltageValue).
 */
public class SpeedView extends View {

    /**
     * Full-scale value: at MAX_SPEED the needle points to the right end of the arc.
     */
    public static final float MAX_SPEED = 360f;

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mNeedlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    private float mSpeed;

    public SpeedView(Context context) {
        this(context, null);
    }

    public SpeedView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(8f);
        mArcPaint.setColor(Color.LTGRAY);
        mNeedlePaint.setColor(Color.RED);
        mNeedlePaint.setStrokeWidth(4f);
    }

    /**
     * Moves the needle to the value, kept within 0 and {@link #MAX_SPEED}.
     */
    public void speedTo(float speed) {
        // Clamps so the needle stays on the half circle, so 400 becomes 360 and -10 becomes 0.
        mSpeed = Math.max(0f, Math.min(MAX_SPEED, speed));
        invalidate();
    }

    public float getSpeed() {
        return mSpeed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Same fitting rule as the other gauges, with an 8-pixel margin for the 8-pixel arc
        // stroke.
        float r = Math.min(getWidth() / 2f, getHeight()) - 8f;
        if (r <= 0) return;
        float cx = getWidth() / 2f, cy = getHeight() - 4f;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(mOval, 180f, 180f, false, mArcPaint);
        // Maps 0..MAX_SPEED to 180..360 degrees, where 180 points left and 270 points straight up
        // because screen y grows downward. For example, 90 gives 180 + 45 = 225 degrees, up and to
        // the left.
        double angle = Math.toRadians(180f + 180f * mSpeed / MAX_SPEED);
        // The needle stops at 90 percent of the radius, so its tip stays inside the arc.
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(angle) * r * 0.9), cy + (float) (Math.sin(angle) * r * 0.9), mNeedlePaint);
    }
}
