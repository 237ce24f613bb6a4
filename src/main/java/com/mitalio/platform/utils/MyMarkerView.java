package com.mitalio.platform.utils;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.mitalio.platform.R;

/**
 * Chart marker showing the y value of the highlighted entry in the tvContent view of its layout,
 * drawn centred above the point.
 */
public class MyMarkerView extends MarkerView {

    private final TextView mContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (mContent != null && e != null) {
            mContent.setText(String.valueOf(e.getY()));
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
