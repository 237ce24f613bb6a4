/*
 * Draws only a light grey half-circle outline, and recomputes its size from the view's bounds on
 * each draw. It holds no value and needs no calls beyond normal layout and drawing.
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
 * Plain half-circle outline drawn behind a phase gauge.
 */
public class SemiCircleView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public SemiCircleView(Context context) {
        this(context, null);
    }

    public SemiCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SemiCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6f);
        mPaint.setColor(Color.LTGRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Leaves a 6-pixel margin for the 6-pixel stroke. For example, a 200x80 view gives
        // min(100, 80) - 6 = 74, while a width of 12 or less, or a height of 6 or less, makes r
        // zero or negative and nothing is drawn.
        float r = Math.min(getWidth() / 2f, getHeight()) - 6f;
        if (r <= 0) return;
        float cx = getWidth() / 2f, cy = getHeight() - 3f;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(mOval, 180f, 180f, false, mPaint);
    }
}
