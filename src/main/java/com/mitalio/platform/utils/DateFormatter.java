/*
 * Converts between epoch times and calendar values, mostly in the fixed Asia/Calcutta zone. It
 * formats instants with a caller's pattern and computes epoch-second boundaries such as today's
 * midnight, a midnight N days back, the start of a seven-day window, and the first or last day of
 * a month or year. Each method builds its own SimpleDateFormat or Calendar, so no state is shared
 * and calls can come in any order. Every boundary method zeroes the clock the same way and divides
 * milliseconds by Constants.TIME_DELAY_1000_MILLISEC with integer division.
 */
package com.mitalio.platform.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatter {

    public static final String TAG = "DateFormatter";
    private static final long SEC_IN_A_DAY = 86400;
    /**
     * Seconds-to-milliseconds multiplier used only by getFormattedDate; the other methods scale
     * with Constants.TIME_DELAY_1000_MILLISEC instead.
     */
    private static final int MILLIS = 1000;

    /**
     * A method to return current date (GMT) formatted with the given pattern
     *
     * @return String
     */
    public static String getCurrentDate(String pattern){
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.US);
        // Pins output to GMT so the same instant formats identically whatever the device's default
        // zone; Locale.US keeps month names, day names and digits in English.
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date todayDate = new Date(Calendar.getInstance().getTimeInMillis());
        return df.format(todayDate);
    }

    /**
     * Generate date string base on seconds and defined pattern
     *
     * @param time time in secs
     * @param pattern format pattern
     * @return date result
     */
    public static String getDateFromSecs(long time, String pattern) {
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.US);
        // No time zone is set, so unlike the other formatters here the result follows the device's
        // default zone; the seconds are scaled by Constants.TIME_DELAY_1000_MILLISEC before
        // building the Date.
        return df.format(new Date(time * Constants.TIME_DELAY_1000_MILLISEC));
    }

    /**
     * Generate date string based on milliseconds and defined pattern
     *
     * @param time    time in millis
     * @param pattern format pattern
     * @return date string
     */
    public static String getDateFromTimestamp(long time, String pattern) {
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.US);
        // Formats in Asia/Calcutta time, so an input of 0 with an HH:mm pattern gives 05:30.
        df.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        Date date = new Date(time);
        return df.format(date);
    }


    public static long getCurrentEpochSec() {

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
        // HOUR is the 12-hour field, so the AM_PM=AM set below is what makes this 00:00: at 15:30
        // the calendar is PM, and HOUR=0 alone would resolve to 12:00 noon. The fields are
        // resolved together when getTimeInMillis runs, so the order of these set calls does not
        // matter.
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        return calendar.getTimeInMillis() / Constants.TIME_DELAY_1000_MILLISEC;
    }

    /**
     * return the previous day's epoch sec time based on heuristic
     * eg 1 --> current midnight
     * 2 --> previous day midnight
     */

    public static long getPreviousDayEpochSec(int heuristic) {

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        // A heuristic of 1 returns today's midnight; any other value subtracts (heuristic - 1)
        // whole days of 86,400 seconds, e.g. 3 gives midnight minus 172,800, two days back, and 0
        // gives the next midnight.
        if (heuristic == 1)
            return calendar.getTimeInMillis() / Constants.TIME_DELAY_1000_MILLISEC;
        else
            return calendar.getTimeInMillis() / Constants.TIME_DELAY_1000_MILLISEC - ((heuristic - 1) * 24 * 60 * 60);
    }

    /**
     * Current instant in epoch seconds; the zone given to Calendar does not change the epoch
     * value.
     */
    public static long getCurrentTime() {

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
        return calendar.getTimeInMillis() / Constants.TIME_DELAY_1000_MILLISEC;
    }

    public static long getWeekEpochSec() {

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
        // Goes back six days before truncating, so the result is the midnight opening a seven-day
        // window that includes today; add carries across month and year boundaries, e.g. the 3rd
        // yields the 25th to 28th of the previous month, depending on its length.
        calendar.add(Calendar.DAY_OF_YEAR, -6);

        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        return calendar.getTimeInMillis() / Constants.TIME_DELAY_1000_MILLISEC;
    }

    public static long getMonthStartDateEpochSec(int month, int year) {

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
        // month is the zero-based Calendar.MONTH value, so 0 is January and 11 is December; the
        // result is midnight on the 1st of that month.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        return calendar.getTimeInMillis() / Constants.TIME_DELAY_1000_MILLISEC;

    }

    public static long getMonthEndDateEpochSec(int month, int year) {

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
        // DATE=1 must be in place before getActualMaximum computes the fields; left at today's
        // 31st, a month of 1 (February) would resolve leniently into March and the maximum would
        // be March's.
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);

        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);

        // Days in the target month, 28 to 31; the result is midnight at the start of that last
        // day, not its end, e.g. month 1 in a leap year gives the 29th at 00:00.
        int totalDays = calendar.getActualMaximum(Calendar.DATE);
        calendar.set(Calendar.DATE, totalDays);

        return calendar.getTimeInMillis() / Constants.TIME_DELAY_1000_MILLISEC;

    }

    public static long getYearStartDateEpochSec(int year) {

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
        calendar.set(Calendar.YEAR, year);
        // Midnight on the first day of the given year in Asia/Calcutta.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);

        return calendar.getTimeInMillis() / Constants.TIME_DELAY_1000_MILLISEC;


    }

    public static long getYearEndDateEpochSec(int year) {

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
        calendar.set(Calendar.YEAR, year);

        // 365 or 366 depending on the year; like the month version, this returns the start of the
        // last day, not its end.
        int lastDayOfYear = calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
        calendar.set(Calendar.DAY_OF_YEAR, lastDayOfYear);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        return calendar.getTimeInMillis() / Constants.TIME_DELAY_1000_MILLISEC;


    }

    public static long getEpochSec(long millis) {

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
        // Truncates any instant to the Asia/Calcutta midnight of its day, in epoch seconds; an
        // instant at 18:45 IST returns the same day's 00:00.
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        return calendar.getTimeInMillis() / Constants.TIME_DELAY_1000_MILLISEC;
    }

    /**
     * Returns the 24-hour HOUR_OF_DAY, 0 to 23, of an epoch-seconds instant in Asia/Calcutta.
     */
    public static int getHourOfMonth(long epochSec) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
        calendar.setTimeInMillis(epochSec * Constants.TIME_DELAY_1000_MILLISEC);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static String getHourAndMinFromTimeStamp(long epochSec) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
        calendar.setTimeInMillis(epochSec * Constants.TIME_DELAY_1000_MILLISEC);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        // Neither part is zero-padded, so 09:05 comes back as "9:5".
        return hour + ":" + min;
    }

    public static long getTimeDifference(long pastTimeMillis) {

        // Milliseconds elapsed since pastTimeMillis; negative when the argument lies in the
        // future.
        return System.currentTimeMillis() - pastTimeMillis;

    }

    /**
     * return formatted date
     */
    public static String getFormattedDate(String epochSecs) {
        try {
            // Input is epoch seconds as text; a null or non-numeric string throws
            // NumberFormatException, which is logged and turns into an empty string.
            long epoch = Long.parseLong(epochSecs);
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
            calendar.setTimeInMillis(epoch * MILLIS);
            int date = calendar.get(Calendar.DAY_OF_MONTH);
            // The month name follows the device locale while the day number is plain, giving e.g.
            // "5 Mar" in English.
            String monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault());
            return date + " " + monthName;
        } catch (NumberFormatException e) {
            Log.d(TAG, e.getMessage());
        }
        return "";
    }

}
