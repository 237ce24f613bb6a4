// Stand-in for com.github.mikephil.charting.charts.BarChart (MPAndroidChart): draws one bar per entry, bar width in x units from BarData,
// with the formatted value above each bar when the data set asks for values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    @Override
    protected float entryHalfWidth() {
        return fitBars && data != null ? data.getBarWidth() / 2f : 0f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = data.getBarWidth() / 2f;
        float zero = yToPixel(Math.max(yMin, 0f));
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            textPaint.setTextSize(set.getValueTextSize() * getResources().getDisplayMetrics().density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float l = xToPixel(e.getX() - half), r = xToPixel(e.getX() + half);
                if (r < viewPortHandler.contentLeft() || l > viewPortHandler.contentRight()) continue;
                if (drawBarShadow) {
                    // A fixed grey is used here, while MPAndroidChart takes the shadow colour from
                    // each data set; this grey is only that colour's default there.
                    dataPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(l, viewPortHandler.contentTop(), r, viewPortHandler.contentBottom(), dataPaint);
                }
                float y = yToPixel(e.getY());
                dataPaint.setColor(set.getColor(i));
                canvas.drawRect(l, Math.min(y, zero), r, Math.max(y, zero), dataPaint);
                if (set.isDrawValuesEnabled()) {
                    String text = valueFormatter(set).getFormattedValue(e.getY(), e, s, viewPortHandler);
                    // The value is drawn 4 pixels above the bar's upper edge even for a negative
                    // entry, whereas MPAndroidChart puts a negative value's text below the bar,
                    // 4.5dp away.
                    canvas.drawText(text, (l + r) / 2f, Math.min(y, zero) - 4, textPaint);
                }
            }
        }
        textPaint.setTextSize(10f * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void drawHighlightIndicator(Canvas canvas, Highlight h, float px, float py) {
        float half = data.getBarWidth() / 2f;
        dataPaint.setColor(Color.argb(120, 0, 0, 0));
        canvas.drawRect(xToPixel(h.getX() - half), Math.min(py, yToPixel(Math.max(yMin, 0f))), xToPixel(h.getX() + half),
                Math.max(py, yToPixel(Math.max(yMin, 0f))), dataPaint);
    }
}
