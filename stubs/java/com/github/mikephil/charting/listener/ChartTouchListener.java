// Stand-in for com.github.mikephil.charting.listener.ChartTouchListener (MPAndroidChart): turns touches on a chart into gestures; a tap
// highlights the touched value, and a tap on it again (or on nothing) clears the highlight.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class ChartTouchListener<T extends Chart<?>> extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    protected final T chart;
    protected final GestureDetector gestureDetector;
    private Highlight lastHighlighted;

    public ChartTouchListener(T chart) {
        this.chart = chart;
        this.gestureDetector = new GestureDetector(chart.getContext(), this);
    }

    protected void performHighlight(Highlight h) {
        if (h == null || h.equalTo(lastHighlighted)) {
            chart.highlightValue(null, true);
            lastHighlighted = null;
        } else {
            chart.highlightValue(h, true);
            lastHighlighted = h;
        }
    }
}
