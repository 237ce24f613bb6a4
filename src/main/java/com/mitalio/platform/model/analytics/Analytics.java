/*
 * Represents one generation reading whose date is in epoch seconds, with helpers that turn it into
 * calendar fields in the Asia/Calcutta time zone. getFormattedDate produces a label: hourly
 * entries show their hour, and others show day and short month in the device locale.
 */
package com.mitalio.platform.model.analytics;

import com.mitalio.platform.utils.Constants;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class Analytics {
    /**
     * Converts the seconds stored in date into the milliseconds Calendar expects.
     */
    private static final int MILLIS = 1000;
    private long date;
    private String generation;
    private String id;
    private String productId;
    private int hour;

    public Analytics(String gen) {
        generation = gen;
    }

    public String getGeneration() {
        return generation;
    }

    public void setGeneration(String generation) {
        this.generation = generation;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public String getFormattedDate() {
        // An hour of 0 cannot be told apart from an unset one, so it falls through to the date
        // label. Example: hour 0 and date 86400 give 05:30 on 2 January in Asia/Calcutta, shown as
        // "2 Jan" in an English locale.
        if (hour != 0) {
            return hour + "hr";
        }
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
        calendar.setTimeInMillis(date * MILLIS);
        return calendar.get(Calendar.DAY_OF_MONTH) + " " +
                calendar.getDisplayName(Calendar.MONTH,
                        Calendar.SHORT, Locale.getDefault());
    }

    public int getDayOfMonth() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
        calendar.setTimeInMillis(date * MILLIS);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns the hour of day, 0 to 23, in Asia/Calcutta.
     */
    public int getHourOfMonth() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
        calendar.setTimeInMillis(date * MILLIS);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * The calendar's time is never set from date here, so the month name is that of the current
     * moment, not of this reading.
     */
    public String getMonthName() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
        return calendar.getDisplayName(Calendar.MONTH,
                Calendar.SHORT, Locale.getDefault());
    }

    /**
     * Multiplies date by Constants.TIME_DELAY_1000_MILLISEC and returns Calendar's zero-based
     * month, where January is 0.
     */
    public int getMonth() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
        calendar.setTimeInMillis(date * Constants.TIME_DELAY_1000_MILLISEC);
        return calendar.get(Calendar.MONTH);
    }
}
