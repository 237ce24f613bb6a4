/*
 * Serves the power generation trend screens in two ways. Request methods ask the shared data
 * repository to load generation for the current product over a today, week, month, year or custom
 * window. Pure helpers turn loaded results into display strings. The period getters start a fetch
 * and return null; only the today getter can return data, taken from a cached AnalyticsManager
 * response. Most helpers read generation values as text, log and skip entries that fail to parse,
 * and format with the pattern ##.## to at most two decimals, returning "0" for null input.
 */
package com.zenlabex.luminous.viewmodel.analytics;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.enums.CalenderType;
import com.mitalio.platform.manager.AnalyticsManager;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.model.analytics.Analytics;
import com.mitalio.platform.model.analytics.TodayGenerationResponse;
import com.mitalio.platform.utils.Constants;
import com.mitalio.platform.utils.DateFormatter;
import com.mitalio.platform.utils.GraphUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class GenerationTrendViewModel extends BaseViewModel {
    public static final String TAG = GenerationTrendViewModel.class.getSimpleName();

    public GenerationTrendViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the cached today response only when its instantiate-generation map has at least one
     * entry. Otherwise it requests today's data and returns null. startTime is passed to the
     * two-argument overload, which treats it as the end date.
     */
    public TodayGenerationResponse getTodayGenerationAnalytics(long startTime) {

        TodayGenerationResponse todayGenerationResponse = AnalyticsManager.getInstance().getTodayGenerationTrends();

        if (todayGenerationResponse != null) {

            TreeMap<Long, String> treeMap = todayGenerationResponse.getInstantiateGeneration();

            if (treeMap != null && treeMap.size() > 0) {
                return todayGenerationResponse;
            }

        }
        requestProductAnalytics(startTime, CalenderType.TODAY);
        return null;
    }

    public ArrayList<String> getAverageGeneration() {
        return null;
    }

    //-------------------------------------Weekly------------------------------------------------//
    public ArrayList<Analytics> getWeeklyGenerationAnalytics() {

        // The window runs from DateFormatter's week-start epoch seconds to the current epoch
        // seconds. The method always returns null.
        requestProductAnalytics(DateFormatter.getWeekEpochSec(),
                DateFormatter.getCurrentEpochSec(), CalenderType.WEEK);

        return null;
    }

    //-------------------------------------Monthly----------------------------------------------//
    public ArrayList<Analytics> getMonthlyGenerationAnalytics(int month, int year) {

        // Month and year are passed to DateFormatter in (year, month) order, the reverse of this
        // method's parameters. The window runs from the month's start epoch to its end epoch.
        requestProductAnalytics(
                DateFormatter.getMonthStartDateEpochSec(year, month),
                DateFormatter.getMonthEndDateEpochSec(year, month),
                CalenderType.MONTH);
        return null;
    }

    //-------------------------------------Yearly----------------------------------------------//
    public ArrayList<Analytics> getYearlyGenerationAnalytics(int year) {

        // The window spans the given year's start and end epoch seconds. As with the other period
        // getters, the result is always null.
        requestProductAnalytics(
                DateFormatter.getYearStartDateEpochSec(year),
                DateFormatter.getYearEndDateEpochSec(year), CalenderType.YEAR);
        return null;

    }


    //-------------------------------------Custom Range----------------------------------------------//
    public ArrayList<Analytics> getCustomRangeGenerationAnalytics(long startTime, long endTime) {

        // Unlike the other windows, the custom range takes times from the caller. Each one is
        // converted through DateFormatter.getEpochSec before the request is made.
        requestProductAnalytics(DateFormatter.getEpochSec(startTime), DateFormatter.getEpochSec(endTime),
                CalenderType.CUSTOM);

        return null;
    }

    /**
     * Neither weather request uses the current product or takes any arguments.
     */
    public void requestCurrentWeather() {
        DataRepository.getInstance().getCurrentWeather();
    }

    public void requestWeatherForecast() {
        DataRepository.getInstance().getWeatherForecast();
    }

    /**
     * Both overloads read the current product's id without a null check, so a product must be
     * selected first. This form sends an explicit start and end. The two-argument form below sends
     * only an end date with the calendar type.
     */
    public void requestProductAnalytics(long startDate, long endDate, CalenderType calenderType) {

        DataRepository.getInstance().getPowerGeneration(ProductManager.getInstance().getCurrentProduct().getId(),
                startDate, endDate, calenderType);

    }

    public void requestProductAnalytics(long endDate, CalenderType calenderType) {
        DataRepository.getInstance().getPowerGeneration(ProductManager.getInstance().getCurrentProduct().getId(),
                endDate, calenderType);
    }


    /**
     * Calendar months are zero-based, so month 1 here is February. If called during year Y, this
     * gives 1 February of Y-1 at the current time of day, returned as epoch milliseconds.
     */
    public long getMinimumTimeForANalytics() {
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.set(minCalendar.get(Calendar.YEAR) - 1, 1, 1);

        return minCalendar.getTimeInMillis();
    }


    /**
     * GraphUtils groups the year's entries into buckets, and each bucket is totalled. Keys 0
     * through 12 are all read, which makes thirteen lookups. The totals come back as text and may
     * use a decimal comma, so the comma is replaced with a point before parsing as a Float. A null
     * list, or a largest total of exactly zero, yields "0".
     */
    public String calculatePeakPowerForYear(ArrayList<Analytics> analyticsList) {

        String genStr = "0";

        if (analyticsList == null) {
            return genStr;
        }

        HashMap<Integer, ArrayList<Analytics>> convertedYearlyTrends = GraphUtils.convertYearlyTrends(analyticsList);

        ArrayList<Float> peakPowerForMonths = new ArrayList<>();
        for (int i = 0; i <= 12; i++) {
            peakPowerForMonths.add(Float.valueOf(GraphUtils.calculateTotalGenetation(convertedYearlyTrends.get(i)).replace(',', '.')));
        }
        // Collections.max never sees an empty list, because the loop above always adds thirteen
        // values.
        double maxGeneration = Collections.max(peakPowerForMonths);

        DecimalFormat df = new DecimalFormat("##.##");
        if (maxGeneration != 0.0) {
            genStr = df.format(maxGeneration);
        }

        return genStr;
    }

    /**
     * A null value counts as zero, and an unparseable one is logged and skipped. The running
     * maximum starts at 0, so a map holding only zero or negative readings returns "0". Example:
     * "1.5", "3.257" and "x" give 3.257, which formats as "3.26".
     */
    public String calculatePeakPower(TreeMap<Long, String> analyticsList) {

        if (analyticsList == null) {
            return "0";
        }
        double maxGeneration = 0.0;
        for (Map.Entry<Long, String> analytics : analyticsList.entrySet()) {
            try {
                double generation = Double.parseDouble(analytics.getValue() != null ? analytics.getValue() : "0");
                if (maxGeneration < generation) {
                    maxGeneration = generation;
                }
            } catch (NumberFormatException e) {
                Log.e(TAG, "Error on parse generation " + analytics.getValue());

            }
        }

        DecimalFormat df = new DecimalFormat("##.##");
        return maxGeneration != 0.0 ? df.format(maxGeneration) : "0";
    }

    /**
     * Runs the same maximum search as the map overload, reading each Analytics item's generation
     * text instead of map values.
     */
    public String calculatePeakPower(ArrayList<Analytics> analyticsList) {

        if (analyticsList == null) {
            return "0";
        }
        double maxGeneration = 0.0;


        for (Analytics analytics : analyticsList) {
            try {
                double generation = Double.parseDouble(analytics.getGeneration() != null ? analytics.getGeneration() : "0");
                if (maxGeneration < generation) {
                    maxGeneration = generation;
                }
            } catch (NumberFormatException e) {
                Log.e(TAG, "Error on parse generation " + analytics.getGeneration());

            }
        }

        DecimalFormat df = new DecimalFormat("##.##");
        return maxGeneration != 0.0 ? df.format(maxGeneration) : "0";
    }

    /**
     * Sums the parsable generations but divides by the full list size, so a skipped entry still
     * counts in the divisor. Example: "2", "4" and "bad" give 6 / 3, formatted as "2".
     */
    public String calculateAverageGeneration(ArrayList<Analytics> analyticsList) {

        if (analyticsList == null || (analyticsList != null && analyticsList.size() == 0)) {
            return "0";
        }

        double averageGeneration = 0.0;

        for (Analytics analytics : analyticsList) {
            try {
                double generation = Double.parseDouble(analytics.getGeneration() != null ? analytics.getGeneration() : "0");

                averageGeneration = averageGeneration + generation;
            } catch (NumberFormatException e) {
                Log.e(TAG, "Error on parse generation " + analytics.getGeneration());
            }
        }

        DecimalFormat df = new DecimalFormat("##.##");
        return df.format(averageGeneration / analyticsList.size());
    }

    /**
     * Returns the first string unchanged, with no averaging. A null or empty list gives "0".
     */
    public String getAverageGeneration(ArrayList<String> analyticsList) {

        if (analyticsList == null || analyticsList.isEmpty()) {
            return "0";
        } else {
            return analyticsList.get(0);
        }
    }


    // Current generation divided by the number of entries in the map
    public String calculateAverageGeneration(TreeMap<Long, String> analyticsList) {

        // Only the map's size is used, never its values. If either the current generation or the
        // map is null, the result formats as "0". An empty map leaves the current value undivided.
        // A decimal comma is turned into a point first, so "12,5" over five entries gives 2.5.
        double averageGeneration = 0;

        if (AnalyticsManager.getInstance().getCurrentGeneration() != null && analyticsList != null) {

            averageGeneration = Double.valueOf(AnalyticsManager.getInstance().getCurrentGeneration().replace(',', '.'));
            if (analyticsList.size() > 0) {

                averageGeneration = (averageGeneration / analyticsList.size());
            }

        }

        DecimalFormat df = new DecimalFormat("##.##");
        return df.format(averageGeneration);

    }


    /**
     * Adds up every parsable generation, counting a null generation as zero. A null or empty list
     * gives "0".
     */
    public String calculateCumulativeGeneration(ArrayList<Analytics> analyticsList) {
        if (analyticsList == null || (analyticsList != null && analyticsList.size() == 0)) {
            return "0";
        }

        double totalGeneration = 0.00;

        for (Analytics analytics : analyticsList) {

            try {
                double generation = Double.valueOf(analytics.getGeneration() != null ? analytics.getGeneration() : "0");
                totalGeneration = totalGeneration + generation;

            } catch (NumberFormatException e) {
                Log.e(TAG, "Error on parse generation " + analytics.getGeneration());
            }
        }

        // "##.##" keeps at least one integer digit, so 0.5 formats as "0.5" while 12.0 formats as "12".
        DecimalFormat df = new DecimalFormat("##.##");
        return df.format(totalGeneration);
    }



    /**
     * Values are parsed as whole integers, so a decimal string such as "1.5" throws, is logged and
     * adds nothing. Each integer is cast to double before being divided by
     * Constants.TIME_DELAY_1000_MILLISEC, so the division keeps fractions rather than truncating.
     */
    public String calculateCumulativeGeneration(TreeMap<Long, String> analyticsList) {

        if (analyticsList == null || (analyticsList != null && analyticsList.size() == 0)) {
            return "0";
        }
        double total = 0.0;
        for (Map.Entry<Long, String> analytics : analyticsList.entrySet()) {

            try {

                total += (double) Integer.parseInt(analytics.getValue() != null ? analytics.getValue() : "0") / Constants.TIME_DELAY_1000_MILLISEC;

            } catch (NumberFormatException e) {
                Log.e(TAG, "Error on parse generation " + analytics.getValue());
            }
        }

        DecimalFormat df = new DecimalFormat("##.##");
        return df.format(total);

    }

    /**
     * Takes an explicit product id rather than reading the current product.
     */
    public void requestProductStats(String productId) {
        DataRepository.getInstance().getProductStats(productId);
    }


    /**
     * Sums generations the same way as calculateCumulativeGeneration(ArrayList). It returns "0"
     * for null input, an empty list or a total of exactly zero.
     */
    public String totalTrendsWiseGeneration(ArrayList<Analytics> analyticsList) {
        String genStr = "0";
        if (analyticsList == null) {
            return genStr;
        }

        if (analyticsList != null && analyticsList.size() == 0) {
            return genStr;
        }

        double totalGeneration = 0.00;

        for (Analytics analytics : analyticsList) {
            try {
                double generation = Double.parseDouble(analytics.getGeneration() != null ? analytics.getGeneration() : "0");
                totalGeneration = totalGeneration + generation;

            } catch (NumberFormatException e) {
                Log.e(TAG, "Error on parse generation " + analytics.getGeneration());
            }
        }

        DecimalFormat df = new DecimalFormat("##.##");
        if (totalGeneration != 0.0) {
            genStr = df.format(totalGeneration);
        }
        return genStr;
    }

}
