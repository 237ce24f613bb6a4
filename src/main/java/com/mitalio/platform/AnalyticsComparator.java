package com.mitalio.platform;

import com.mitalio.platform.model.analytics.Analytics;

import java.util.Comparator;

public class AnalyticsComparator implements Comparator<Analytics> {
    @Override
    public int compare(Analytics arg0, Analytics arg1) {
        // If either hour is nonzero, hours are compared; if both are zero, dates are compared.
        if (arg0.getHour() != 0 || arg1.getHour() != 0)
            return arg0.getHour() > arg1.getHour() ? 1 : arg0.getHour() < arg1.getHour() ? -1 : 0;
        return arg0.getDate() > arg1.getDate() ? 1 : arg0.getDate() < arg1.getDate() ? -1 : 0;
    }
}
