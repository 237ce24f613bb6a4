/*
 * Draws the same half-circle load gauge with an orange fill instead of the parent's colour. Only
 * getValueColor is overridden, and the parent constructor reads it once, so the override must not
 * depend on this class's fields.
 */
package com.mitalio.platform.view.clock;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * The load gauge of {@link LoadPercentSemiCircle} with an orange fill.
 */
public class LoadPercentSemiCircleOrange extends LoadPercentSemiCircle {

    public LoadPercentSemiCircleOrange(Context context) {
        super(context);
    }

    public LoadPercentSemiCircleOrange(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadPercentSemiCircleOrange(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getValueColor() {
        return Color.rgb(0xf5, 0x8a, 0x1f);
    }
}
