// Stand-in for com.github.mikephil.charting.charts.BarLineChartBase (MPAndroidChart): the chart with x and y axes. It shows at most
// setVisibleXRangeMaximum x units at a time, starting at the x given to moveViewToX (or the first x after
// fitScreen), scrolls with drags, draws axes, labels (through the axes' value formatters) and grid, and
// leaves the data to BarChart / LineChart. A tap highlights the entry nearest in x.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;

import java.text.DecimalFormat;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    /**
     * This default always shows one decimal with digit grouping, unlike MPAndroidChart's default
     * formatter, which picks its number of decimals from the range of the data.
     */
    private static final IValueFormatter DEFAULT_VALUE_FORMATTER = new IValueFormatter() {
        private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
            return format.format(value);
        }
    };

    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private boolean drawGridBackground;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float visibleXRangeMinimum;
    private float lowX = Float.NaN;
    // ranges of the last layout, in axis units
    protected float xMin, xMax, yMin, yMax, visibleRange;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        chartTouchListener = new BarLineChartTouchListener(this);
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStyle(Paint.Style.STROKE);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoom;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range > 0 ? range : Float.MAX_VALUE;
        invalidate();
    }

    public void setVisibleXRangeMinimum(float range) {
        visibleXRangeMinimum = range;
        invalidate();
    }

    /** Shows the whole x range again from its start. */
    public void fitScreen() {
        lowX = Float.NaN;
        invalidate();
    }

    /** Makes x the left edge of the visible range (kept inside the data range). */
    public void moveViewToX(float x) {
        lowX = x;
        invalidate();
    }

    public float getLowestVisibleX() {
        computeRanges();
        return lowX;
    }

    /** Scrolls the visible range by dx pixels (positive moves towards higher x). */
    public void scrollByPixels(float dx) {
        computeRanges();
        float width = viewPortHandler.contentWidth();
        if (width <= 0) return;
        lowX += dx / width * visibleRange;
        computeRanges();
        invalidate();
    }

    /** Half the room an entry takes at each end of the x range (half a bar for bar charts). */
    protected float entryHalfWidth() {
        return 0f;
    }

    protected void computeRanges() {
        float density = getResources().getDisplayMetrics().density;
        // The margins are fixed: 40dp beside an enabled y axis, 24dp under an enabled x axis, 10dp
        // otherwise. MPAndroidChart instead measures its offsets from the label text.
        viewPortHandler.setChartDimens(getWidth(), getHeight(), axisLeft.isEnabled() ? 40 * density : 10 * density,
                10 * density, axisRight.isEnabled() ? 40 * density : 10 * density, xAxis.isEnabled() ? 24 * density : 10 * density);
        if (data == null || data.getEntryCount() == 0) return;
        xMin = xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : data.getXMin() - entryHalfWidth() - xAxis.getSpaceMin();
        xMax = xAxis.getAxisMaximum() != null ? xAxis.getAxisMaximum() : data.getXMax() + entryHalfWidth() + xAxis.getSpaceMax();
        if (xMax <= xMin) xMax = xMin + 1;
        float dataYMin = Math.min(data.getYMin(), 0f);
        float dataYMax = data.getYMax();
        // The y range takes only the left axis's limits and, unless a minimum is set, always
        // reaches down to 0 with a fixed 10% headroom on top. MPAndroidChart sizes each y axis on
        // its own with its space-top and space-bottom settings and does not force zero into the
        // range.
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : dataYMin;
        yMax = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : dataYMax + Math.abs(dataYMax - yMin) * 0.1f;
        if (yMax <= yMin) yMax = yMin + 1;
        float full = xMax - xMin;
        visibleRange = Math.max(Math.min(full, visibleXRangeMaximum), Math.min(full, visibleXRangeMinimum));
        if (Float.isNaN(lowX)) lowX = xMin;
        lowX = Math.max(xMin, Math.min(lowX, xMax - visibleRange));
    }

    protected float xToPixel(float x) {
        return viewPortHandler.contentLeft() + (x - lowX) / visibleRange * viewPortHandler.contentWidth();
    }

    protected float pixelToX(float px) {
        return lowX + (px - viewPortHandler.contentLeft()) / viewPortHandler.contentWidth() * visibleRange;
    }

    protected float yToPixel(float y) {
        return viewPortHandler.contentBottom() - (y - yMin) / (yMax - yMin) * viewPortHandler.contentHeight();
    }

    protected IValueFormatter valueFormatter(IDataSet<? extends Entry> set) {
        return set.getValueFormatter() != null ? set.getValueFormatter() : DEFAULT_VALUE_FORMATTER;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null) return null;
        computeRanges();
        float touchedX = pixelToX(x);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(xToPixel(e.getX()) - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        float maxDistance = 500f * getResources().getDisplayMetrics().density;
        return bestDistance <= maxDistance && !Float.isNaN(touchedX) ? best : null;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeRanges();
        float left = viewPortHandler.contentLeft(), right = viewPortHandler.contentRight();
        float top = viewPortHandler.contentTop(), bottom = viewPortHandler.contentBottom();
        if (drawGridBackground) {
            gridPaint.setStyle(Paint.Style.FILL);
            gridPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, gridPaint);
            gridPaint.setStyle(Paint.Style.STROKE);
            gridPaint.setColor(Color.LTGRAY);
        }
        drawYAxis(canvas, axisLeft, left, Paint.Align.RIGHT, left - 4);
        drawYAxis(canvas, axisRight, right, Paint.Align.LEFT, right + 4);
        drawXAxis(canvas);
        canvas.save();
        canvas.clipRect(left, top - 20 * getResources().getDisplayMetrics().density, right, bottom);
        drawData(canvas);
        canvas.restore();
        drawHighlight(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align, float textX) {
        if (!axis.isEnabled()) return;
        canvas.drawLine(x, viewPortHandler.contentTop(), x, viewPortHandler.contentBottom(), gridPaint);
        int count = axis.getLabelCount();
        textPaint.setTextAlign(align);
        for (int i = 0; i < count; i++) {
            // Labels are spread evenly from yMin to yMax, so they land on unrounded values, where
            // MPAndroidChart picks rounded steps. Grid lines come only from the left axis here,
            // while the library draws them for each enabled axis.
            float value = yMin + (yMax - yMin) * i / (count - 1);
            float py = yToPixel(value);
            if (axis.isDrawGridLinesEnabled() && axis == axisLeft) {
                canvas.drawLine(viewPortHandler.contentLeft(), py, viewPortHandler.contentRight(), py, gridPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getValueFormatter().getFormattedValue(value, axis), textX, py + textPaint.getTextSize() / 3, textPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float axisY = top ? viewPortHandler.contentTop() : viewPortHandler.contentBottom();
        canvas.drawLine(viewPortHandler.contentLeft(), axisY, viewPortHandler.contentRight(), axisY, gridPaint);
        // The label step is the visible range divided by the label count, rounded up to a multiple
        // of the granularity when it is on. MPAndroidChart rounds its x interval to a readable
        // number instead.
        float interval = visibleRange / xAxis.getLabelCount();
        if (xAxis.isGranularityEnabled() && xAxis.getGranularity() > 0) {
            float g = xAxis.getGranularity();
            interval = (float) Math.ceil(interval / g) * g;
        }
        if (interval <= 0) return;
        float shift = xAxis.isCenterAxisLabelsEnabled() ? interval / 2f : 0f;
        float textY = top ? axisY - 4 : axisY + textPaint.getTextSize() + 4;
        textPaint.setTextAlign(Paint.Align.CENTER);
        float[] dash = xAxis.getGridDash();
        Paint grid = gridPaint;
        if (dash != null) {
            grid = new Paint(gridPaint);
            grid.setPathEffect(new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
        }
        for (float x = (float) Math.ceil(lowX / interval) * interval; x <= lowX + visibleRange + 1e-3f; x += interval) {
            float px = xToPixel(x + shift);
            if (px < viewPortHandler.contentLeft() - 1 || px > viewPortHandler.contentRight() + 1) continue;
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(px, viewPortHandler.contentTop(), px, viewPortHandler.contentBottom(), grid);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x, xAxis), px, textY, textPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        Entry e = highlighted != null ? getEntryForHighlight(highlighted) : null;
        if (e == null) return;
        float px = xToPixel(e.getX()), py = yToPixel(e.getY());
        highlighted.setDraw(px, py);
        drawHighlightIndicator(canvas, highlighted, px, py);
        if (drawMarkers && marker != null && px >= viewPortHandler.contentLeft() && px <= viewPortHandler.contentRight()) {
            marker.refreshContent(e, highlighted);
            marker.draw(canvas, px, py);
        }
    }

    protected abstract void drawData(Canvas canvas);

    protected abstract void drawHighlightIndicator(Canvas canvas, Highlight h, float px, float py);
}
