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
 * Clock face showing a backup time in hours: the hours are filled as an arc from twelve o'clock
 * and the hand points at them. A negative value clears the clock.
 */
public class ClockView extends View {

    private static final int HOURS_ON_FACE = 12;

    private final Paint mFacePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    private int mBackup = -1;

    public ClockView(Context context) {
        this(context, null);
    }

    public ClockView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFacePaint.setStyle(Paint.Style.STROKE);
        mFacePaint.setColor(Color.LTGRAY);
        mFacePaint.setStrokeWidth(6f);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setColor(Color.rgb(0x2e, 0x9e, 0x4f));
        mArcPaint.setStrokeWidth(6f);
        mHandPaint.setColor(Color.DKGRAY);
        mHandPaint.setStrokeWidth(4f);
    }

    /**
     * @param hours backup hours to show; below 0 clears the clock
     */
    public void setBackup(int hours) {
        mBackup = hours < 0 ? -1 : hours;
        invalidate();
    }

    public int getBackup() {
        return mBackup;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight()) - 8f;
        if (size <= 0) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawOval(mOval, mFacePaint);
        if (mBackup < 0) return;
        float sweep = 360f * Math.min(mBackup, HOURS_ON_FACE) / HOURS_ON_FACE;
        canvas.drawArc(mOval, -90f, sweep, false, mArcPaint);
        double angle = Math.toRadians(sweep - 90f);
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(angle) * r * 0.8), cy + (float) (Math.sin(angle) * r * 0.8), mHandPaint);
    }
}
