package com.mitalio.platform.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

/**
 * Map-marker bubble background: a rounded box whose bottom edge curves down into a point at the
 * middle, filled with the given colour.
 */
public class BezierCurveDrawable extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public BezierCurveDrawable(Context context, @ColorRes int colorRes) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        if (b.isEmpty()) return;
        float pointHeight = b.height() / 5f;
        float left = b.left, top = b.top, right = b.right, bottom = b.bottom - pointHeight;
        float radius = Math.min(b.width(), bottom - top) / 4f;
        float cx = b.exactCenterX();
        mPath.reset();
        mPath.moveTo(left + radius, top);
        mPath.lineTo(right - radius, top);
        mPath.quadTo(right, top, right, top + radius);
        mPath.lineTo(right, bottom - radius);
        mPath.quadTo(right, bottom, right - radius, bottom);
        // Bezier curves down to the point and back up.
        mPath.lineTo(cx + pointHeight, bottom);
        mPath.quadTo(cx, bottom, cx, b.bottom);
        mPath.quadTo(cx, bottom, cx - pointHeight, bottom);
        mPath.lineTo(left + radius, bottom);
        mPath.quadTo(left, bottom, left, bottom - radius);
        mPath.lineTo(left, top + radius);
        mPath.quadTo(left, top, left + radius, top);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
