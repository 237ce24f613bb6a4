/*
 * Process-wide singleton that caches analytics data handed to it from elsewhere: current and
 * cumulative generation strings, today's and weekly generation trends, per-product stats and a
 * string-to-count map exposed as power cuts. Setters store what they are given and getters return
 * those same objects. setCurrentStats also derives the two generation strings from the stats it
 * receives. The weekly trend list feeds the average that is computed on each call. clear() drops
 * the singleton, so the next getInstance() starts with empty maps.
 */
package com.mitalio.platform.manager;

import android.util.Log;

import com.google.gson.internal.LinkedTreeMap;
import com.mitalio.platform.model.analytics.Analytics;
import com.mitalio.platform.model.analytics.Stats;
import com.mitalio.platform.model.analytics.TodayGenerationResponse;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

// Note : here we will saved cumlative and current generation data


public class AnalyticsManager {

    private static AnalyticsManager mInstance;
    private HashMap<String, Stats> mProductsStats;
    private TodayGenerationResponse mTodayGenerationTrends;
    private Stats mCurrentStats;
    private ArrayList<Analytics> mWeekGenerationTrends;
    private ArrayList<String> mAverageGeneration;
    /**
     * Gson's LinkedTreeMap iterates in insertion order; updatePowerCut replaces the value when a
     * key repeats.
     */
    private LinkedTreeMap<String, Integer> zelioAnalytics;
    private String mCumlativeGeneration;
    private String mCurrentGeneration;

    private AnalyticsManager() {
        zelioAnalytics = new LinkedTreeMap<>();
        mProductsStats = new HashMap<>();
    }

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized AnalyticsManager getInstance() {

        if (mInstance == null) {
            mInstance = new AnalyticsManager();
        }

        return mInstance;
    }

    public Stats getProductStats(String productId) {
        return mProductsStats.get(productId);
    }

    public void addProductStats(String productId, Stats productStats) {
    }

    public Stats getCurrentStats() {
        return mCurrentStats;
    }

    /**
     * stats must be non-null, since its getters run at once: its generation becomes the current
     * generation and its feed-in value becomes the cumulative generation.
     */
    public void setCurrentStats(Stats stats) {
        mCurrentStats = stats;
        setCurrentGeneration(mCurrentStats.getGeneration());
        setCumlativeGeneration(mCurrentStats.getFeedIn());
    }

    public TodayGenerationResponse getTodayGenerationTrends() {
        return mTodayGenerationTrends;
    }

    public void setTodayGenerationTrends(TodayGenerationResponse trends) {
        mTodayGenerationTrends = trends;
    }

    public Double getGetAveragePowerGeneration() {
        // A null or empty list returns 0.0 here, so the division below never divides by zero.
        if (mWeekGenerationTrends == null || mWeekGenerationTrends != null && mWeekGenerationTrends.size() == 0)
            return 0.0;
        double powerGen = 0;
        // A value that fails Integer.parseInt ends the loop and is logged; the partial sum is
        // still divided by the full list size.
        try {
            for (Analytics analytic : mWeekGenerationTrends) {
                powerGen += Integer.parseInt(analytic.getGeneration());
            }
        } catch (NumberFormatException e) {
            Log.e("TAG", "Error in parse generation value");
        }
        // Formatted to at most two decimals with US symbols, so the separator is '.' and
        // Double.valueOf can parse the text; e.g. generations 10, 20 and 35 give 65/3 = 21.666…,
        // formatted as "21.67" and returned as 21.67.
        return Double.valueOf(new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US)).format(powerGen / mWeekGenerationTrends.size()));
    }

    public void setGetAveragePowerGeneration(ArrayList<Analytics> mWeekGenerationTrends) {
        this.mWeekGenerationTrends = mWeekGenerationTrends;
    }


    public void setAveragePowerGeneration(ArrayList<String> trends) {
        this.mAverageGeneration = trends;
    }

    public String getCurrentGeneration() {
        // An unset value reads as "0" rather than null; getCumlativeGeneration does the same.
        if (mCurrentGeneration == null)
            return "0";
        return mCurrentGeneration;
    }

    public void setCurrentGeneration(String mCurrentGeneration) {
        this.mCurrentGeneration = mCurrentGeneration;
    }

    public String getCumlativeGeneration() {
        if (mCumlativeGeneration == null)
            return "0";
        return mCumlativeGeneration;
    }

    public void setCumlativeGeneration(String cumlativeGeneration) {
        this.mCumlativeGeneration = cumlativeGeneration;
    }

    public void updatePowerCut(String key, int value) {
        zelioAnalytics.put(key, value);
    }

    /**
     * Returns the live map, so callers see entries added later by updatePowerCut.
     */
    public LinkedTreeMap<String, Integer> getPowerCut() {
        return zelioAnalytics;
    }

    public ArrayList<Analytics> getWeeklyPowergeneration() {
        return mWeekGenerationTrends;
    }

    public ArrayList<String> getAverageGeneration() {
        return mAverageGeneration;
    }

    /**
     * Dropping mInstance means the next getInstance() builds a new manager with fresh maps, while
     * anyone still holding this object keeps its other values.
     */
    public boolean clear() {
        mTodayGenerationTrends = null;
        mProductsStats = null;
        mWeekGenerationTrends = null;
        mInstance = null;
        return true;
    }
}
