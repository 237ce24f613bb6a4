/*
 * Draws a seek bar over a row of coloured segments whose widths come from a list of percentage and
 * colour pairs. initData stores the caller's list by reference, so later changes to that list show
 * up on the next draw. onDraw lays the segments out left to right, with each one starting where
 * the previous one ended, then draws the normal seek bar on top.
 */
package com.mitalio.platform.view.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

import java.util.ArrayList;

public class CustomProgressBar extends AppCompatSeekBar {

    private ArrayList<ProgressItem> mProgressItemsList;

    public CustomProgressBar(Context context) {
        super(context);
        // Only this constructor creates an empty list. After inflation from XML the list stays
        // null, and no segments are drawn until initData is called.
        mProgressItemsList = new ArrayList<>();
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initData(ArrayList<ProgressItem> progressItemsList) {
        this.mProgressItemsList = progressItemsList;
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a null or empty list only the bar itself is drawn.
        if (this.mProgressItemsList == null || this.mProgressItemsList.size() == 0) {
            super.onDraw(canvas);
            return;
        }
        if (this.mProgressItemsList.size() > 0) {
            int progressBarWidth = getWidth();
            int progressBarHeight = getHeight();
            int thumbPos = getThumbOffset();
            int lastProgressX = 0;
            int progressItemWidth, progressItemRight;
            for (int i = 0; i < mProgressItemsList.size(); i++) {
                ProgressItem progressItem = mProgressItemsList.get(i);
                Paint progressPaint = new Paint();
                // color holds a colour resource id, not a packed ARGB value, so it is resolved
                // through the resources here.
                progressPaint.setColor(getResources().getColor(progressItem.color));
                // The width is truncated to whole pixels, for example 33.3% of a 400 px bar gives
                // 133.2, which becomes 133.
                progressItemWidth = (int) (progressItem.progressItemPercentage * progressBarWidth / 100);
                progressItemRight = lastProgressX + progressItemWidth;
                //for last item give right to progress item to the width
                if (i == mProgressItemsList.size() - 1 && progressItemRight != progressBarWidth) {
                    progressItemRight = progressBarWidth;
                }
                Rect progressRect = new Rect();
                // The top and bottom are each inset by half the thumb offset, so the segments form
                // a band narrower than the view's full height.
                progressRect.set(lastProgressX, thumbPos/2, progressItemRight, progressBarHeight - thumbPos/2);
                canvas.drawRect(progressRect, progressPaint);
                lastProgressX = progressItemRight;
            }
            // The bar is drawn after the segments so that its track and thumb paint over them.
            super.onDraw(canvas);
        }
    }
}
