/*
 * Fills MPAndroidChart charts with generation data: a line chart of time-keyed values labelled
 * hour:minute, a twelve-bar yearly chart of monthly totals, and a bar chart with one bar per
 * record labelled by its formatted date. The yearly path groups Analytics records by getMonth via
 * convertYearlyTrends and sums each month with calculateTotalGenetation, whose locale-formatted
 * string is parsed back to a float. Each draw method resets zoom and clears the chart before
 * building entries, and an empty or null list leaves a bar chart cleared.
 */
package com.mitalio.platform.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.mitalio.platform.R;
import com.mitalio.platform.model.analytics.Analytics;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class GraphUtils {
    public static final String TAG = "GraphUtils";

    public static void drawLineChart(Context mContext, LineChart chart, TreeMap<Long, String> chartValues, String label) {
        ArrayList<Entry> graphEntries;
        ArrayList<String> timeLables;
        chart.setVisibility(View.VISIBLE);
        chart.clear();
        chart.fitScreen();
        graphEntries = new ArrayList<>();
        timeLables = new ArrayList<>();
        int i = 0;
        // TreeMap iterates in ascending key order, so x indices 0..n-1 follow time order; keys are
        // epoch seconds turned into labels by getHourAndMinFromTimeStamp. A value Float.valueOf
        // cannot parse throws NumberFormatException and aborts the draw.
        for (Map.Entry<Long, String> entry : chartValues.entrySet()) {
            long key = entry.getKey();
            float value = Float.valueOf(entry.getValue());
            String timeString = DateFormatter.getHourAndMinFromTimeStamp(key);
            graphEntries.add(new Entry(i, value));
            timeLables.add(timeString);
            i++;
        }
        chart.getDescription().setEnabled(false);
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            chart.fitScreen();
            chart.clear();
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(graphEntries);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {

            chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            // Granularity 1 keeps axis labels on whole indices, so a fractional position cannot
            // repeat its neighbour's label.
            chart.getXAxis().setGranularity(1.0f);
            chart.getXAxis().setValueFormatter((value, axis) -> {
                try {
                    // Rejects negative or past-the-end indices, which the axis can request near
                    // its edges, returning an empty label.
                    if (chartValues.size() > (int) value && (int) value >= 0) {
                        return timeLables.get((int) value);
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    Log.e(TAG, "Error on set x axis value ");
                }
                return "";
            });

            chart.getAxisRight().setEnabled(false);
            LineDataSet lineDataSet = new LineDataSet(graphEntries, label);
            lineDataSet.setLineWidth(1.75f);
            lineDataSet.setCircleRadius(5f);
            lineDataSet.setCircleHoleRadius(2.5f);
            lineDataSet.setColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            lineDataSet.setCircleColor(ContextCompat.getColor(mContext, R.color.color_light_green));
            lineDataSet.setHighLightColor(ContextCompat.getColor(mContext, R.color.colorPrimary));

            chart.setDrawMarkers(true);
            // A marker built from custom_marker_view is attached for highlighted points, and touch
            // is enabled right after so points can be highlighted.
            MyMarkerView mv = new MyMarkerView(mContext, R.layout.custom_marker_view);
            mv.setChartView(chart); // For bounds control
            chart.setMarker(mv); // Set the marker to the chart
            chart.setTouchEnabled(true);
            lineDataSet.setDrawValues(false);
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            LineData data = new LineData(lineDataSet);
            ((LineDataSet) data.getDataSetByIndex(0)).setCircleHoleColor(ContextCompat.getColor(mContext, R.color.color_light_green));
            chart.getDescription().setEnabled(false);
            chart.setData(data);
            // Labels index i with timeLables entry i, the same order the entries were built in.
            chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(timeLables));
            chart.getXAxis().setSpaceMax(1);
            chart.getXAxis().setSpaceMin(0);
            chart.getXAxis().enableGridDashedLine(10f, 10f, 0f);
            chart.setVisibleXRangeMinimum(0);
            chart.getAxisLeft().setLabelCount(4);
            chart.getAxisLeft().setSpaceMin(0);
            // The left axis starts at zero, so small values are not exaggerated by an auto-fitted
            // minimum.
            chart.getAxisLeft().setAxisMinimum(0);
            chart.invalidate();
        }
    }

    public static void drawYearlyBarchart(Context mContext, BarChart barChart, ArrayList<Analytics> analyticsList) {
        BarDataSet barDataSet;
        barChart.setVisibility(View.VISIBLE);
        barChart.fitScreen();
        barChart.clear();
        if(analyticsList != null && analyticsList.size() != 0){
            // Buckets records by month number so each of the twelve bars below gets its month's
            // list; an empty month yields "0" from calculateTotalGenetation.
            HashMap<Integer, ArrayList<Analytics>> trendsMap = GraphUtils.convertYearlyTrends(analyticsList);
            ArrayList<BarEntry> barEntryList ;
            barEntryList = new ArrayList<>();
            int j = 0;
            for (int i = 0; i < 12; i++) {
                // Bar i takes bucket i, 0 to 11. The total is formatted with the device's decimal
                // separator, so a comma is turned back into a dot before Float.valueOf, e.g.
                // "12,5" becomes 12.5.
                barEntryList.add(new BarEntry(j, Float.valueOf(GraphUtils.calculateTotalGenetation(trendsMap.get(i)).replace(',', '.'))));
                j++;
            }

            // Short month names from the default locale, index 0 being January, to match the
            // bucket index on the x axis.
            final String[] monthNames = new DateFormatSymbols().getShortMonths();

            barDataSet = new BarDataSet(barEntryList, mContext.getString(R.string.generation_in_kwh));
            barDataSet.setColors(new int[]{ContextCompat.getColor(mContext, R.color.colorAccent)});
            barDataSet.setDrawValues(true);
            barChart.getXAxis().setValueFormatter((value, axis) -> {
                try {
                    if (monthNames.length > (int) value && (int) value >= 0) {
                        return monthNames[(int) value];
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    Log.e(TAG, "Error on set x axis value ");
                }
                return "";
            });

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet); // add the data sets
            BarData data = new BarData(dataSets);
            // Width is picked from the number of input records, not the twelve bars drawn: three
            // or fewer records give thin 0.2 bars.
            if (analyticsList.size() <= 3) {
                data.setBarWidth(0.2f);
            } else {
                data.setBarWidth(0.5f);
            }
            barDataSet.setValueTextSize(10f);
            barChart.setData(data);
            // Shows at most eight x units at once, fewer with fewer records; it is called after
            // setData so the range applies to the loaded data, and moveViewToX(-1) then scrolls to
            // the left end.
            barChart.setVisibleXRangeMaximum(analyticsList.size() > 8 ? 8 : analyticsList.size());
            barChart.moveViewToX(-1);
            barChart.getAxisLeft().setAxisMinimum(0);
            barChart.invalidate();

        }

    }

    public static void drawWeekleyBarChart(Context mContext, BarChart barChart, ArrayList<Analytics> analyticsList) {
        BarDataSet barDataSet;
        barChart.fitScreen();
        barChart.clear();
        if(analyticsList != null && analyticsList.size() != 0){
            ArrayList<BarEntry> barEntryList ;
            barEntryList = new ArrayList<>();


            for (int i = 0; i < analyticsList.size(); i++) {

                // A null generation becomes a zero bar rather than being skipped, so bar i always
                // matches analyticsList.get(i) and its label; a non-numeric string still throws
                // NumberFormatException. The formatted date is stored as the entry's data.
                if(analyticsList.get(i).getGeneration() != null){
                    barEntryList.add(new BarEntry(i, Float.valueOf(analyticsList.get(i).getGeneration()), analyticsList.get(i).getFormattedDate()));
                }else{
                    barEntryList.add(new BarEntry(i, Float.valueOf(0.0f), analyticsList.get(i).getFormattedDate()));
                }

            }

            barDataSet = new BarDataSet(barEntryList, mContext.getString(R.string.generation_in_kwh));
            barDataSet.setColors(new int[]{ContextCompat.getColor(mContext, R.color.colorAccent)});
            barDataSet.setDrawValues(true);

            // Labels each bar with the formatted date of the record at the same index;
            // out-of-range positions get an empty label.
            barChart.getXAxis().setValueFormatter((value, axis) -> {
                try {
                    if (analyticsList.size() > (int) value && (int) value >= 0) {
                        return analyticsList.get((int) value).getFormattedDate();
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    Log.e(TAG, "Error on set x axis value ");
                }
                return "";
            });

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet); // add the data sets
            BarData data = new BarData(dataSets);
            // Prints the raw float above each bar, e.g. 3.5 shows as "3.5" and 4 as "4.0".
            data.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> value+"");
            if (analyticsList.size() <= 3) {
                data.setBarWidth(0.2f);
            } else {
                data.setBarWidth(0.5f);
            }
            barDataSet.setValueTextSize(10f);

            barChart.setData(data);
            barChart.getXAxis().setSpaceMax(2);
            barChart.getAxisLeft().setAxisMinimum(0);
            barChart.setVisibleXRangeMaximum(analyticsList.size() > 8 ? 8 : analyticsList.size());
            barChart.moveViewToX(-1);
            barChart.invalidate();
        }


    }

    public static HashMap<Integer, ArrayList<Analytics>> convertYearlyTrends(ArrayList<Analytics> analyticsList) {

        HashMap<Integer, ArrayList<Analytics>> idealMap = new HashMap<>();
        // Pre-creates buckets 0 through 12 so idealMap.get never returns null for those months; a
        // record whose month lies outside that range gets null and throws NullPointerException on
        // add.
        for (int i = 0; i <= 12; i++) {
            idealMap.put(i, new ArrayList<Analytics>());
        }
        for (Analytics trend : analyticsList) {
            int monthNo = trend.getMonth();
            ArrayList<Analytics> trendList = idealMap.get(monthNo);
            trendList.add(trend);
            idealMap.put(monthNo, trendList);
        }
        return idealMap;
    }

    public static String calculateAverageGeneration(ArrayList<Analytics> analyticsArrayLists) {
        double total = 0.0;

        if(analyticsArrayLists == null || analyticsArrayLists.size() == 0){
            return "0";
        }

        // A null generation adds 0 and an unparseable one is logged and skipped, but both still
        // count in the divisor below, e.g. "4", null and "x" average 4 / 3.
        for (Analytics analytics : analyticsArrayLists) {
            try {
                total += Double.parseDouble(analytics.getGeneration() != null ? analytics.getGeneration() : "0");
            } catch (NumberFormatException e) {
                Log.e(TAG, "Error on parse generation " + analytics.getGeneration());
            }
        }

        // Pattern ".##" keeps at most two decimals with half-even rounding, drops trailing zeros
        // and a leading zero, and uses the locale's separator: 4 / 3 gives "1.33" and 0.5 gives
        // ".5".
        DecimalFormat df2 = new DecimalFormat(".##");

        return df2.format(total / (analyticsArrayLists.size()));
    }

    public static String calculateTotalGenetation(ArrayList<Analytics> analyticsArrayLists) {
        double total = 0.0;

        if(analyticsArrayLists == null || analyticsArrayLists.size() == 0){
            return "0";
        }

        for (Analytics analytics : analyticsArrayLists) {
            try {
                total += Double.parseDouble(analytics.getGeneration() != null ? analytics.getGeneration() : "0");
            } catch (NumberFormatException e) {
                Log.e(TAG, "Error on parse generation " + analytics.getGeneration());
            }
        }

        DecimalFormat df2 = new DecimalFormat(".##");

        // The sum follows the same skipping rules and ".##" format, so a whole 12.0 comes out as
        // "12".
        return df2.format(total);
    }
}
