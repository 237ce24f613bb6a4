// Stand-in for com.warkiz.widget.IndicatorSeekBar (IndicatorSeekBar library): an android.widget.SeekBar
// that reports progress changes and touches to an OnSeekChangeListener. With app:isb_ticks_count = n
// (n >= 2) a released thumb snaps to the nearest of the n evenly spaced ticks, e.g. 0/33/67/100 for 4 ticks
// over 0..100. app:isb_max and app:isb_progress set the range and start value when given.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    private OnSeekChangeListener seekChangeListener;
    private int ticksCount;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            ticksCount = attrs.getAttributeIntValue(RES_AUTO, "isb_ticks_count", 0);
            int max = attrs.getAttributeIntValue(RES_AUTO, "isb_max", -1);
            if (max >= 0) setMax(max);
            int progress = attrs.getAttributeIntValue(RES_AUTO, "isb_progress", -1);
            if (progress >= 0) setProgress(progress);
        }
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekChangeListener == null) return;
                SeekParams params = new SeekParams(IndicatorSeekBar.this);
                params.progress = progress;
                params.progressFloat = progress;
                params.fromUser = fromUser;
                seekChangeListener.onSeeking(params);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekChangeListener != null) seekChangeListener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                snapToTick();
                if (seekChangeListener != null) seekChangeListener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.seekChangeListener = listener;
    }

    /** Sets the progress to the nearest whole value. */
    public synchronized void setProgress(float progress) {
        super.setProgress(Math.round(progress));
    }

    private void snapToTick() {
        if (ticksCount < 2) return;
        int min = getMin();
        float step = (getMax() - min) / (float) (ticksCount - 1);
        int tick = Math.round((getProgress() - min) / step);
        setProgress(min + Math.round(tick * step));
    }
}
