/*
 * Draws a progress ring as a custom view, with the progress arc in one colour and the remainder in
 * another. The ring starts at left, top, right or bottom and runs clockwise or anticlockwise. The
 * constructor reads the XML attributes, init builds the two paints and converts progress to a
 * sweep angle, and onMeasure sizes the ring and sets stroke width. onDraw then picks the drawing
 * routine by direction and start. Only setProgress triggers a redraw; the other setters change
 * state that shows on a later measure or draw.
 */
package com.zenlabex.luminous.circularprogressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zenlabex.luminous.R;

public class SimpleCircularProgressbar extends View {

    /**
     * These are the values for mRotation; for any other value, onDraw draws nothing.
     */
    public static final int CLOCKWISE = 0;
    public static final int ANTICLOCKWISE = 1;

    /**
     * These are the values for mStartAt, mapped when drawing to arc start angles of 180, 270, 0
     * and 90 degrees, which on Android's canvas are the left, top, right and bottom of the circle.
     */
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    /**
     * Both rectangles get the same square in onMeasure; the progress arc and the remaining arc are
     * both drawn on it.
     */
    private final RectF mOuterCircleBounds = new RectF();
    private final RectF mUnprogressedBounds = new RectF();

    /**
     * Progress is in the same units as mMaxProgress; only the constructor and setProgress set it,
     * and both recompute the sweep angle.
     */
    private float mCurrentProgress;
    private float mMaxProgress;

    //Default angle at which the circle will traverse to show progress.
    private float mTraverse = 0f;
    private int mProgressbarColor;
    private int mProgressbarBackgroundColor;
    /**
     * Stroke width in pixels; it is applied to the paints only in onMeasure, so setThickness shows
     * after the next measure.
     */
    private int mThickness;

    //Set rotation for the progressbar.
    private int mRotation;

    //Default angle at which the progressbar will start.
    private int mStartAt;

    //create canvas and paint properties
    private Canvas mCanvas;
    private Paint mProgressbarPaint;
    private Paint mUnProgressbarPaint;

    private Context mContext;

    public SimpleCircularProgressbar(Context context) {
        this(context, null);
    }

    public SimpleCircularProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.circularProgressbarStyle);
    }

    public SimpleCircularProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray attributes = context.obtainStyledAttributes(
                attrs, R.styleable.SimpleCircularProgressbar, defStyleAttr,
                0);
        if (attributes != null) {
            try {
                // Indices into R.styleable.SimpleCircularProgressbar
                mMaxProgress = attributes.getFloat(1, 100f);
                mCurrentProgress = attributes.getFloat(2, 0f);
                // The default start is 1, which is TOP. Values read here are not range-checked as
                // the setters are, so a start or rotation outside the constants makes the draw
                // switches match no case, and nothing is drawn.
                mStartAt = attributes.getInteger(6, 1);
                mRotation = attributes.getInteger(5, 0);
                mProgressbarColor = attributes.getColor(3, Color.BLACK);
                mProgressbarBackgroundColor = attributes.getColor(0, Color.GRAY);
                mThickness = attributes.getInteger(4, 8);
            } finally {
                attributes.recycle();
            }
            // init runs only when attributes were obtained, and it creates the paints that
            // onMeasure and the colour setters use.
            init();
        }
    }

    private void init() {
        mProgressbarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressbarPaint.setColor(mProgressbarColor);

        mUnProgressbarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mUnProgressbarPaint.setColor(mProgressbarBackgroundColor);
        calculateProgress();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = getDefaultSize(getSuggestedMinimumWidth() + getPaddingLeft() +
                getPaddingRight(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight() + getPaddingBottom() +
                getPaddingTop(), heightMeasureSpec);


        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Wrap_content and unspecified sizes fall back to a fixed 75 pixels; only an exact size is
        // used as given.
        if (widthMode == MeasureSpec.UNSPECIFIED || widthMode == MeasureSpec.AT_MOST) {
            width = 75;
        }

        if (heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST) {
            height = 75;
        }

        setMeasuredDimension(width, height);

        // The ring is a square centred in the view whose side is the smaller dimension minus 20,
        // leaving 10 pixels on each side for the stroke, which is drawn centred on the path; for
        // 200 by 120 the side is 100 and the bounds are 50, 10, 150, 110.
        if (height < width) {
            mOuterCircleBounds.set(width / 2f - (height - 20) / 2f, height / 2f - (height - 20) / 2f, width / 2f + (height - 20) / 2f, height / 2f + (height - 20) / 2f);
            mUnprogressedBounds.set(width / 2f - (height - 20) / 2f, height / 2f - (height - 20) / 2f, width / 2f + (height - 20) / 2f, height / 2f + (height - 20) / 2f);
        } else {
            mOuterCircleBounds.set(width / 2f - (width - 20) / 2f, height / 2f - (width - 20) / 2f, width / 2f + (width - 20) / 2f, height / 2f + (width - 20) / 2f);
            mUnprogressedBounds.set(width / 2f - (width - 20) / 2f, height / 2f - (width - 20) / 2f, width / 2f + (width - 20) / 2f, height / 2f + (width - 20) / 2f);
        }

        // Stroke settings are applied here rather than in init, so a thickness set after
        // construction takes effect on the next measure.
        mProgressbarPaint.setStrokeWidth(mThickness);
        mProgressbarPaint.setStyle(Paint.Style.STROKE);

        mUnProgressbarPaint.setStrokeWidth(mThickness);
        mUnProgressbarPaint.setStyle(Paint.Style.STROKE);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        mCanvas = canvas;
        switch (mRotation) {
            case CLOCKWISE:
                printClockwise(canvas);
                break;
            case ANTICLOCKWISE:
                printAntiClockwise(canvas);
                break;
        }
    }

    /**
     * Progress sweeps clockwise from the start angle, and the rest is drawn with a negative,
     * anticlockwise sweep from the same angle, so together they close the circle; with a sweep of
     * 90 from TOP, the progress colour covers top to right and the background the other three
     * quarters.
     */
    private void printClockwise(Canvas canvas) {
        switch (mStartAt) {
            case LEFT:
                canvas.drawArc(mOuterCircleBounds, 180, mTraverse, false, mProgressbarPaint);
                canvas.drawArc(mUnprogressedBounds, 180, -(360 - mTraverse), false, mUnProgressbarPaint);
                break;
            case TOP:
                canvas.drawArc(mOuterCircleBounds, 270, mTraverse, false, mProgressbarPaint);
                canvas.drawArc(mUnprogressedBounds, 270, -(360 - mTraverse), false, mUnProgressbarPaint);
                break;
            case RIGHT:
                canvas.drawArc(mOuterCircleBounds, 0, mTraverse, false, mProgressbarPaint);
                canvas.drawArc(mUnprogressedBounds, 0, -(360 - mTraverse), false, mUnProgressbarPaint);
                break;
            case BOTTOM:
                canvas.drawArc(mOuterCircleBounds, 90, mTraverse, false, mProgressbarPaint);
                canvas.drawArc(mUnprogressedBounds, 90, -(360 - mTraverse), false, mUnProgressbarPaint);
                break;
        }
    }

    /**
     * A full ring is painted in the progress colour, then 360 minus the sweep is covered clockwise
     * from the start in the background colour, leaving progress visible just anticlockwise of the
     * start; with 90 from TOP, the left-to-top quarter stays in the progress colour.
     */
    private void printAntiClockwise(Canvas canvas) {
        switch (mStartAt) {
            case LEFT:
                canvas.drawArc(mOuterCircleBounds, 180, 360, false, mProgressbarPaint);
                canvas.drawArc(mUnprogressedBounds, 180, 360 - mTraverse, false, mUnProgressbarPaint);
                break;
            case TOP:
                canvas.drawArc(mOuterCircleBounds, 270, 360, false, mProgressbarPaint);
                canvas.drawArc(mUnprogressedBounds, 270, 360 - mTraverse, false, mUnProgressbarPaint);
                break;
            case RIGHT:
                canvas.drawArc(mOuterCircleBounds, 0, 360, false, mProgressbarPaint);
                canvas.drawArc(mUnprogressedBounds, 0, 360 - mTraverse, false, mUnProgressbarPaint);
                break;
            case BOTTOM:
                canvas.drawArc(mOuterCircleBounds, 90, 360, false, mProgressbarPaint);
                canvas.drawArc(mUnprogressedBounds, 90, 360 - mTraverse, false, mUnProgressbarPaint);
                break;
        }
    }

    /**
     * This is the only setter that calls invalidate.
     */
    public void setProgress(float progress) {
        mCurrentProgress = progress;
        calculateProgress();
        invalidate();
    }

    /**
     * The sweep is not recomputed here, so the new maximum applies from the next setProgress.
     */
    public void setMaxProgress(float maxProgress) {
        mMaxProgress = maxProgress;
    }

    /**
     * This overloads View's float setRotation instead of turning the view; any value other than
     * ANTICLOCKWISE becomes CLOCKWISE.
     */
    public void setRotation(int rotation) {
        switch (rotation) {
            case ANTICLOCKWISE:
                mRotation = rotation;
                break;
            default:
                mRotation = CLOCKWISE;
                break;
        }
    }

    /**
     * Unknown positions fall back to TOP.
     */
    public void startFrom(int startingPosition) {
        switch (startingPosition) {
            case LEFT:
                mStartAt = LEFT;
                break;
            case RIGHT:
                mStartAt = RIGHT;
                break;
            case BOTTOM:
                mStartAt = BOTTOM;
                break;
            default:
                mStartAt = TOP;
                break;
        }
    }

    public void setThickness(int thickness) {
        mThickness = thickness;
    }

    /**
     * The paint is updated directly, so init must already have created it; the new colour shows on
     * the next draw.
     */
    public void setProgressColor(int color) {
        mProgressbarColor = color;
        mProgressbarPaint.setColor(mProgressbarColor);
    }

    public void setSecondaryColor(int color) {
        mProgressbarBackgroundColor = color;
        mUnProgressbarPaint.setColor(mProgressbarBackgroundColor);
    }

    /**
     * The sweep is progress over max times 360, capped at a full circle; for max 100 and progress
     * 25 it is 90 degrees, and a max of 0 with progress 0 or more hits the cap instead of dividing
     * by zero.
     */
    private void calculateProgress() {
        if (mCurrentProgress >= mMaxProgress) {
            mTraverse = 360;
        } else {
            mTraverse = mCurrentProgress * 360 / mMaxProgress;
        }
    }
}
