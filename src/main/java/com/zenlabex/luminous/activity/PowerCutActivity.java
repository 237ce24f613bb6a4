/*
 * Shows one day of power cut data as a bar chart. createIntent stores the day's timestamp as the
 * "date" extra. init then configures the chart, subscribes to view-model events and requests day
 * analytics for the current product. A RESPONSE_POWERCUT_SUCCESS event tagged CalenderType.DAY
 * carries a string-keyed map that setBarChartData turns into bars, one for each non-zero value.
 */
package com.zenlabex.luminous.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.internal.LinkedTreeMap;
import com.mitalio.platform.base.BaseActivity;
import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.enums.CalenderType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.LiveDataEvent;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.utils.Constants;
import com.mitalio.platform.utils.DateFormatter;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ActivityPowerCutBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public class PowerCutActivity extends BaseActivity<ActivityPowerCutBinding, BaseViewModel> {
    public static final String TAG = "PowerCutActivity";

    public static Intent createIntent(Context context, long timeStamp) {
        Intent intent = new Intent(context, PowerCutActivity.class);
        intent.putExtra("date", timeStamp);
        return intent;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_power_cut;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();

    }

    private void init() {
        createViewModel(new BaseViewModel(getApplication()), BaseViewModel.class);
        // A missing extra defaults to 0, which is still sent to the analytics request and
        // formatted as the header date.
        long timeStamp = getIntent().getLongExtra("date", 0);
        Log.d(TAG,"Initialize Power Cut activity, Receive timestamp "+timeStamp);
        setToolBarBack(getViewDataBinding().toolbar, getString(R.string.powercut_day));
        initializeBarChart(getViewDataBinding().barGraph);
        // The subscription is registered before the analytics request is issued.
        subscribeToLiveData();
        DataRepository.getInstance().getPowerCutAnalytics(ProductManager.getInstance().getCurrentProduct().getId()
                , timeStamp, CalenderType.DAY);
        // The timestamp is multiplied by Constants.TIME_DELAY_1000_MILLISEC before being formatted
        // with the dd_mmm_yyy pattern.
        getViewDataBinding().todayTrends.setText(DateFormatter.getDateFromTimestamp(timeStamp * Constants.TIME_DELAY_1000_MILLISEC,
                getString(R.string.dd_mmm_yyy)));
    }

    /**
     * Turns off the description, double-tap and pinch zoom, shadows and grid, hides the right axis
     * and pins the left axis minimum at 0.
     */
    private void initializeBarChart(final BarChart chart) {
        Log.d(TAG,"Initialize bar graph");
        chart.getDescription().setEnabled(false);
        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Labels are centred between axis positions, and granularity 1.0 keeps them on
        // whole-number steps.
        xAxis.setCenterAxisLabels(true);

        // Left Axis
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisLeft().setSpaceMin(0f);
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getXAxis().setDrawLabels(true);
        chart.getAxisRight().setEnabled(false);
        chart.getXAxis().setGranularity(1.0f);
        chart.setFitBars(true);

    }


    private void subscribeToLiveData() {
        getViewModel().getLiveDataEvent().observe(this, new Observer<LiveDataEvent<EventObject>>() {
            @Override
            public void onChanged(LiveDataEvent<EventObject> dataEventLiveDataEvent) {
                EventObject object = dataEventLiveDataEvent.peekContent();
                if (object == null) {
                    return;
                }
                Log.d(TAG,"Event Receive "+object.getKey());
                switch (object.getKey()) {
                    case EventCenter.RESPONSE_POWERCUT_SUCCESS:
                        Log.d(TAG,"Power cut receive ");
                        // The second value element is compared by identity with the
                        // CalenderType.DAY enum constant, so responses for other calendar types
                        // are ignored.
                        if (object.getValue()[1] == CalenderType.DAY) {
                            setBarChartData(getViewDataBinding().barGraph, (LinkedTreeMap) object.getValue()[0]);
                        }
                        break;
                    case EventCenter.RESPONSE_POWERCUT_FAIL:
                        Log.d(TAG,"Power cut fail");
                        break;
                }
            }
        });
    }

    private void setBarChartData(BarChart chart, LinkedTreeMap<String, Integer> response) {
        chart.clear();
        // A null or empty map leaves the chart cleared and shows no bars.
        if (response == null || (response != null && response.size() == 0))
            return;
        Log.d(TAG,"Set data to bar chart ");
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        ArrayList<String> xAxisValues = new ArrayList<>();
        Iterator<Map.Entry<String, Integer>> iterator = response.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> stringDoubleEntry = iterator.next();
            xAxisValues.add(stringDoubleEntry.getKey());
            // Zero values make no bar, and each bar sits at its key plus one; for example {"3":
            // 12, "4": 0} gives a single bar at x 4 with height 12.
            if (stringDoubleEntry.getValue() != 0) {
                barEntries.add(new BarEntry(Integer.parseInt(stringDoubleEntry.getKey()) + 1
                        , stringDoubleEntry.getValue(), stringDoubleEntry.getValue()));
            }
            // Every entry is removed as it is read, so the caller's map is empty after this call.
            iterator.remove();

        }
        // Bars are sorted with CustomComparator before they go into the data set.
        Collections.sort(barEntries, new CustomComparator());
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            chart.fitScreen();
            chart.clear();
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(barEntries);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // A new single data set is created with one accent colour and value labels drawn above
            // the bars.
            BarDataSet barValues = new BarDataSet(barEntries, getString(R.string.time_in_minutes));
            int color[] = {ContextCompat.getColor(this, R.color.colorAccent)};
            barValues.setColors(color);
            barValues.setDrawValues(true);
            chart.getXAxis().setLabelCount(25);
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(barValues);
            BarData data = new BarData(dataSets);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Values are truncated to whole numbers for their labels, so 12.0 shows as
                    // "12".
                    return "" + (int) value;
                }
            });
            barValues.setValueTextSize(10f);
            chart.setData(data);

            // The x axis spans 0 to 25, but at most 13 units are visible at once, so the user
            // scrolls sideways to see the rest.
            chart.getXAxis().setAxisMinimum(0);
            chart.getXAxis().setAxisMaximum(25);
            chart.setVisibleXRangeMaximum(13);

            YAxis leftAxis;
            leftAxis = chart.getAxis(YAxis.AxisDependency.LEFT);

            leftAxis.setLabelCount(10);
            // The left axis is fixed at 0 to 60 with 10 labels, whatever values the data holds.
            leftAxis.setAxisMaximum(60f);
            leftAxis.setAxisMinimum(0.0f);
            chart.invalidate();
        }
    }
}
