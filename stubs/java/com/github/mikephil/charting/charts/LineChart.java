// Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart): draws each data set as a line through its entries (straight,
// or smoothed for the bezier modes), with circles and values when the data set asks for them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            if (set.getEntryCount() == 0) continue;
            // In this stub CUBIC_BEZIER draws the same midpoint curve as HORIZONTAL_BEZIER, with
            // no cubic intensity, and STEPPED is drawn as straight segments. The library draws
            // distinct curves and real steps for these modes.
            boolean smooth = set instanceof LineDataSet && (((LineDataSet) set).getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER
                    || ((LineDataSet) set).getMode() == LineDataSet.Mode.CUBIC_BEZIER);
            Path path = new Path();
            float prevX = 0, prevY = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX()), y = yToPixel(e.getY());
                if (i == 0) path.moveTo(x, y);
                else if (smooth) path.cubicTo((prevX + x) / 2f, prevY, (prevX + x) / 2f, y, x, y);
                else path.lineTo(x, y);
                prevX = x;
                prevY = y;
            }
            dataPaint.setStyle(Paint.Style.STROKE);
            dataPaint.setStrokeWidth(set.getLineWidth() * density);
            dataPaint.setColor(set.getColor(0));
            canvas.drawPath(path, dataPaint);
            dataPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(set.getValueTextSize() * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX()), y = yToPixel(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    dataPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, set.getCircleRadius() * density, dataPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(valueFormatter(set).getFormattedValue(e.getY(), e, s, viewPortHandler), x, y - 6 * density, textPaint);
                }
            }
        }
        textPaint.setTextSize(10f * density);
    }

    @Override
    protected void drawHighlightIndicator(Canvas canvas, Highlight h, float px, float py) {
        ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
        dataPaint.setStyle(Paint.Style.STROKE);
        dataPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        dataPaint.setColor(set.getHighLightColor());
        canvas.drawLine(px, viewPortHandler.contentTop(), px, viewPortHandler.contentBottom(), dataPaint);
        canvas.drawLine(viewPortHandler.contentLeft(), py, viewPortHandler.contentRight(), py, dataPaint);
        dataPaint.setStyle(Paint.Style.FILL);
    }
}
