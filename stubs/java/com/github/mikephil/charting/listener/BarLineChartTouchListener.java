// Stand-in for com.github.mikephil.charting.listener.BarLineChartTouchListener (MPAndroidChart): taps highlight, drags and flings scroll the
// visible x range; a fling keeps scrolling and slows down until stopDeceleration() or a new touch.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;

public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<?>> {
    private static final long FRAME_MS = 16;
    private float decelerationVelocity;

    private final Runnable decelerate = new Runnable() {
        @Override
        public void run() {
            chart.scrollByPixels(-decelerationVelocity * FRAME_MS / 1000f);
            // The library takes this friction from the chart's drag deceleration coefficient, 0.9
            // by default; here 0.9 is fixed per 16 ms frame, and scrolling stops below 50 px/s.
            decelerationVelocity *= 0.9f;
            if (Math.abs(decelerationVelocity) >= 50f) chart.postOnAnimation(this);
            else decelerationVelocity = 0f;
        }
    };

    public BarLineChartTouchListener(BarLineChartBase<?> chart) {
        super(chart);
    }

    public void stopDeceleration() {
        decelerationVelocity = 0f;
        chart.removeCallbacks(decelerate);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) stopDeceleration();
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        performHighlight(chart.getHighlightByTouchPoint(e.getX(), e.getY()));
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (chart.getParent() != null) chart.getParent().requestDisallowInterceptTouchEvent(true);
        chart.scrollByPixels(distanceX);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        decelerationVelocity = velocityX;
        chart.postOnAnimation(decelerate);
        return true;
    }
}
