package com.mitalio.platform;

import com.mitalio.platform.model.analytics.Analytics;

import java.util.Comparator;

public class AnalyticsComparator implements Comparator<Analytics> {
    @Override
    public int compare(Analytics arg0, Analytics arg1) {
        // Only arg0's hour decides the field: nonzero compares hours, zero compares dates.
        if (arg0.getHour() != 0)
            return arg0.getHour() > arg1.getHour() ? 1 : arg0.getHour() < arg1.getHour() ? -1 : 0;
        return arg0.getDate() > arg1.getDate() ? 1 : arg0.getDate() < arg1.getDate() ? -1 : 0;
    }
}
