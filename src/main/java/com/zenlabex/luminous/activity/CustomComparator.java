/*
 * Orders bar chart entries by x value truncated to int, so 2.1 and 2.9 compare as equal.
 */
package com.zenlabex.luminous.activity;

import com.github.mikephil.charting.data.BarEntry;

import java.util.Comparator;

class CustomComparator implements Comparator<BarEntry> {

    @Override
    public int compare(BarEntry o1, BarEntry o2) {
        return (int) o1.getX() - (int) o2.getX();
    }


}
