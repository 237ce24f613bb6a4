/*
 * Shows solar-generation trends as a line chart for today or a bar chart for a week, a month, a
 * year or a custom date range. Tapping a range tab runs setCalender, which stores the range in
 * mSelectCalenderType, resets the figures and labels, and draws whatever the view model returns at
 * once. Later results come through the LiveData handler and are drawn only if the same tab is
 * still selected, so a late reply for an old tab is dropped. The start and end pickers share one
 * listener, and the isStartDateClick flag tells it which end was picked. The date fields hold
 * epoch milliseconds and are sent to the view model for custom-range requests.
 */
package com.zenlabex.luminous.fragment.analytics;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.enums.CalenderType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.AnalyticsManager;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.model.analytics.Analytics;
import com.mitalio.platform.model.analytics.TodayGenerationResponse;
import com.mitalio.platform.utils.Constants;
import com.mitalio.platform.utils.DateFormatter;
import com.mitalio.platform.utils.GraphUtils;
import com.mitalio.platform.view.SpannableUtils;
import com.mitalio.platform.view.countrypicker.dialog.calender.MonthYearPickerDialogFragment;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.adapter.YearCalenderAdapter;
import com.zenlabex.luminous.databinding.FragmentGenerationTrendBinding;
import com.zenlabex.luminous.viewmodel.analytics.GenerationTrendViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.TreeMap;

public class GenerationTrendFragment extends BaseFragment<FragmentGenerationTrendBinding, GenerationTrendViewModel> {

    private static final String TAG = GenerationTrendFragment.class.getSimpleName();
    /**
     * Both picker dialogs are rebuilt by setStartDatePicker and setEndDatePicker each time the
     * range resets, so their initial date and max date follow the latest reset.
     */
    private DatePickerDialog mDatePickerStartDateDialog;
    private DatePickerDialog mDatePickerEndDateDialog;
    /**
     * Epoch milliseconds for the start of the custom range. Picker resets set it to midnight, but
     * the shared listener keeps the current time of day.
     */
    private long mStartDate;
    private long mEndDate;
    /**
     * Set by the two click handlers before the shared datePickerListener runs. It decides whether
     * a picked date goes to the start or the end field.
     */
    private boolean isStartDateClick = true;
    /**
     * Active range tab. It starts as TODAY to match the todayTrends tab selected in init, and it
     * gates which async results get drawn.
     */
    private CalenderType mSelectCalenderType = CalenderType.TODAY;

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_generation_trend;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        init();
        return getViewDataBinding().getRoot();
    }

    /**
     * The view model must exist before subscribeToLiveData and setCalender use it. The bar chart
     * is styled before setCalender can draw into it.
     */
    private void init() {
        createViewModel(new GenerationTrendViewModel(getActivity().getApplication()), GenerationTrendViewModel.class);
        subscribeToLiveData();
        getViewDataBinding().barGraph.setNoDataText("No Generation in the selected range");
        getViewDataBinding().lineGraph.setNoDataText("No Generation today");
        getViewDataBinding().setHandler(this);
        getViewDataBinding().todayTrends.setSelected(true);
        setDatePicker();
        getViewDataBinding().startDate.setEnabled(false);
        getViewDataBinding().endDate.setEnabled(false);
        initializeBarChart(getViewDataBinding().barGraph);
        setCalender(mSelectCalenderType);
        // Current generation is shown from the cached value if there is one. Otherwise product
        // stats are requested, and the stats-success event calls setTodayGeneration to fill it in.
        if (AnalyticsManager.getInstance().getCurrentGeneration() != null) {
            getViewDataBinding().generationValue.setText(getValue(AnalyticsManager.getInstance().getCurrentGeneration()));
        } else {
            getViewModel().requestProductStats(ProductManager.getInstance().getCurrentProduct().getId());
        }
        getViewDataBinding().tvCumulativeGen.setText(getString(R.string.max_peak_power));
    }

    /**
     * True gives the "max peak power" heading used for the today view. False gives the plain "peak
     * power" heading used for every other range.
     */
    private void updatePowerGenartionHeading(boolean isTodayCalender) {
        getViewDataBinding().tvCumulativeGen.setText(isTodayCalender ? getString(R.string.max_peak_power) : getString(R.string.peak_power));
    }

    private void subscribeToLiveData() {
        // getContentIfNotHandled returns null for content this observer should skip, so each event
        // is acted on at most once. Payloads are positional: index 0 holds the data, and for trend
        // results index 1 is the range and index 2 the averages. Casting the wrong type throws
        // ClassCastException.
        getViewModel().getLiveDataEvent().observe(this, event -> {
            EventObject eventObj = event.getContentIfNotHandled();
            if (null == eventObj) {
                return;
            }
            switch (eventObj.getKey()) {
                // product stats received
                case EventCenter.RESPONSE_GET_PRODUCT_STATS_SUCCESS:
                    Log.d(TAG, "Stats data receive");
                    setTodayGeneration();
                    break;
                // today's generation power received
                case EventCenter.RESPONSE_TRENDS_ANALYTICS_TODAY_SUCCESS:
                    // Today's line data is drawn only while the today tab is still active. A reply
                    // that arrives after switching tabs is ignored.
                    if (mSelectCalenderType == CalenderType.TODAY)
                        setData(getViewDataBinding().lineGraph, (TodayGenerationResponse) eventObj.getValue()[0]);
                    break;

                // today's generation power request failed
                case EventCenter.RESPONSE_TRENDS_ANALYTICS_TODAY_FAIL:
                    Log.d(TAG, "Today generation power request fail");
                    break;

                // weekly, monthly, yearly or custom range analytics received
                case EventCenter.RESPONSE_TRENDS_ANALYTICS_SUCCESS:
                    setAnalyticsData((ArrayList<Analytics>) eventObj.getValue()[0], (CalenderType) eventObj.getValue()[1], (ArrayList<String>) eventObj.getValue()[2]);
                    break;
            }
        });
    }

    /**
     * Does nothing while the manager has no current generation. This keeps the old text until a
     * stats reply fills the cache.
     */
    private void setTodayGeneration() {
        if (AnalyticsManager.getInstance().getCurrentGeneration() != null) {
            getViewDataBinding().generationValue.setText(getValue(AnalyticsManager.getInstance().getCurrentGeneration()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each branch needs both the range the result was requested for and the current tab. Week,
     * month and custom share the daily bar chart, while year uses the yearly chart and yearly peak
     * calculation.
     */
    private void setAnalyticsData(ArrayList<Analytics> analytics, CalenderType mCalenderType, ArrayList<String> averageGeneration) {
        // show received data only when the user is still on the tab that requested it
        if ((mCalenderType == CalenderType.WEEK) && mSelectCalenderType == CalenderType.WEEK) {
            setBarChartData(getViewDataBinding().barGraph, analytics, averageGeneration);
        } else if ((mCalenderType == CalenderType.MONTH) && mSelectCalenderType == CalenderType.MONTH) {
            setBarChartData(getViewDataBinding().barGraph, analytics, averageGeneration);
        } else if ((mCalenderType == CalenderType.YEAR) && mSelectCalenderType == CalenderType.YEAR) {
            setYearlyBarChartData(getViewDataBinding().barGraph, analytics, averageGeneration);
        } else if ((mCalenderType == CalenderType.CUSTOM) && mSelectCalenderType == CalenderType.CUSTOM) {
            setBarChartData(getViewDataBinding().barGraph, analytics, averageGeneration);
        }
    }

    /**
     * Builds midnight of today in the Asia/Calcutta zone: HOUR 0 with AM_PM AM gives 00:00. That
     * moment becomes both range ends and the max date of both pickers.
     */
    private void setDatePicker() {
        Calendar newCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
        newCalendar.set(Calendar.HOUR, 0);
        newCalendar.set(Calendar.MINUTE, 0);
        newCalendar.set(Calendar.SECOND, 0);
        newCalendar.set(Calendar.MILLISECOND, 0);
        newCalendar.set(Calendar.AM_PM, Calendar.AM);
        setStartDatePicker(newCalendar);
        setEndDatePicker(newCalendar);
    }

    private void setStartDatePicker(Calendar calendar) {
        mDatePickerStartDateDialog = new DatePickerDialog(getActivity(), datePickerListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mDatePickerStartDateDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        // getMonth adds one and the "- 1" takes it away again, so the index is the zero-based
        // Calendar month. March is Calendar.MONTH 2, getMonth gives 3, and the index is 2.
        // Constants.MONTHS must have twelve entries.
        getViewDataBinding().startDate.setText(calendar.get(Calendar.DAY_OF_MONTH) + "-" + Constants.MONTHS[getMonth(calendar.get(Calendar.MONTH)) - 1] + "-" + calendar.get(Calendar.YEAR));
        mStartDate = calendar.getTimeInMillis();
    }

    private void setEndDatePicker(Calendar calendar) {
        mDatePickerEndDateDialog = new DatePickerDialog(getActivity(), datePickerListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mDatePickerEndDateDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        getViewDataBinding().endDate.setText(calendar.get(Calendar.DAY_OF_MONTH) + "-" + Constants.MONTHS[getMonth(calendar.get(Calendar.MONTH)) - 1] + "-" + calendar.get(Calendar.YEAR));
        mEndDate = calendar.getTimeInMillis();
    }

    /**
     * Shared by both pickers. Only year, month and day are replaced on a device-zone Calendar, so
     * the stored millis keep the current time of day. Any pick clears the bar chart, zeroes the
     * total and requests a custom range. setAnalyticsData draws the reply only while the custom
     * tab is active.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = (view, selectedYear, selectedMonth, selectedDay) -> {
        Calendar minDate = Calendar.getInstance();
        minDate.set(Calendar.YEAR, selectedYear);
        minDate.set(Calendar.MONTH, selectedMonth);
        minDate.set(Calendar.DAY_OF_MONTH, selectedDay);
        if (isStartDateClick) {
            mStartDate = minDate.getTimeInMillis();
            getViewDataBinding().startDate.setText(minDate.get(Calendar.DAY_OF_MONTH) + "-" + Constants.MONTHS[getMonth(minDate.get(Calendar.MONTH)) - 1] + "-" + minDate.get(Calendar.YEAR));
        } else {
            mEndDate = minDate.getTimeInMillis();
            getViewDataBinding().endDate.setText(minDate.get(Calendar.DAY_OF_MONTH) + "-" + Constants.MONTHS[getMonth(minDate.get(Calendar.MONTH)) - 1] + "-" + minDate.get(Calendar.YEAR));
        }
        // Rebuilds the "from … to …" caption from both text fields, so the end that was not just
        // picked keeps its earlier text.
        if (mSelectCalenderType == CalenderType.CUSTOM)
            getViewDataBinding().tvTotalGeneration.setText(getString(R.string.total_energy_generations).concat(" ").concat(getString(R.string.from)).concat(" ").concat(getViewDataBinding().startDate.getText().toString()).concat(" ").concat(getString(R.string.to)).concat(" ").concat(getViewDataBinding().endDate.getText().toString()));
        getViewDataBinding().barGraph.clear();
        getViewDataBinding().generationValue.setText(getValue("0"));
        getViewModel().getCustomRangeGenerationAnalytics(mStartDate, mEndDate);
    };

    /**
     * In the month view the start field opens a month-year picker instead of the day picker. Every
     * other view uses the day picker built by setStartDatePicker.
     */
    public void onStartDateClick() {
        isStartDateClick = true;
        if (mSelectCalenderType == CalenderType.MONTH) {
            showCalenderForMonth();
        } else {
            mDatePickerStartDateDialog.show();
        }
    }

    /**
     * The picker opens on the current month and year. It is bounded by the view model's earliest
     * analytics time and by now. requireNonNull throws if the fragment has no fragment manager.
     */
    private void showCalenderForMonth() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        final MonthYearPickerDialogFragment dialogFragment = MonthYearPickerDialogFragment
                .getInstance(calendar.get(Calendar.MONTH), year, getViewModel().getMinimumTimeForANalytics(), calendar.getTimeInMillis());
        dialogFragment.show(Objects.requireNonNull(getFragmentManager()), null);
        // The return value of getMonthlyGenerationAnalytics is dropped here. The chart is redrawn
        // when the RESPONSE_TRENDS_ANALYTICS_SUCCESS event arrives for MONTH.
        dialogFragment.setOnDateSetListener((selectedYear, month, monthName) -> {
            getViewDataBinding().startDate.setText(String.format("%s %d", monthName, selectedYear));
            getViewDataBinding().barGraph.clear();
            getViewDataBinding().generationValue.setText(getValue("0"));
            getViewModel().getMonthlyGenerationAnalytics(selectedYear, month);
        });
    }

    /**
     * show() returns without waiting for a pick, so clearing the flag after it still happens
     * before the listener can run.
     */
    public void onEndDateClick() {
        mDatePickerEndDateDialog.show();
        isStartDateClick = false;
    }

    /**
     * Turns off zoom, grid lines, shadows and the right axis. Granularity 1 keeps x labels at
     * whole steps, and setSpaceMax(2) adds room after the last bar.
     */
    private void initializeBarChart(BarChart barChart) {
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);

        XAxis xLabels = barChart.getXAxis();
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
        xLabels.setDrawGridLines(false);

        YAxis yLabels = barChart.getAxisLeft();
        yLabels.setDrawGridLines(false);

        barChart.getXAxis().setDrawLabels(true);
        barChart.getAxisRight().setEnabled(false);
        barChart.getXAxis().setGranularity(1f);
        barChart.getXAxis().setSpaceMax(2f);
        barChart.setFitBars(true);
    }

    /**
     * Line visibility is switched before the null check, so a missing response still shows the
     * empty line chart with its no-data text. The peak value is left untouched in that case.
     */
    private void setData(LineChart lineChart, TodayGenerationResponse todayGenerationResponse) {
        getViewDataBinding().lineGraph.setVisibility(View.VISIBLE);
        getViewDataBinding().barGraph.setVisibility(View.GONE);
        if (todayGenerationResponse == null) return;
        TreeMap<Long, String> hourWiseList = todayGenerationResponse.getInstantiateGeneration();
        setPeakPowerValue(hourWiseList);
        lineChart.setVisibility(View.VISIBLE);
        // Average and chart are updated only for a non-empty hourly map. A missing average is
        // shown as "0".
        if ((null != hourWiseList) && hourWiseList.size() != 0) {
            getViewDataBinding().averageGeneration.setText(getValue(todayGenerationResponse.getTodayAvgGeneration() != null ? todayGenerationResponse.getTodayAvgGeneration() : "0", "KWh"));
            GraphUtils.drawLineChart(getActivity(), lineChart, hourWiseList, getString(R.string.power_in_kw));
        }
    }

    /**
     * Daily and monthly ranges use kWh here, unlike the instantaneous overload that uses kW. A
     * null list shows 0, and setCalender passes an empty list rather than null.
     */
    private void setPeakPowerValue(ArrayList<Analytics> hourWiseList) {
        if (hourWiseList != null) {
            getViewDataBinding().cumulativeGen.setText(getValue(getViewModel().calculatePeakPower(hourWiseList), "KWh"));
        } else {
            getViewDataBinding().cumulativeGen.setText(getValue(String.valueOf(0)));
        }
    }

    /**
     * Same as the list overload but uses the view model's yearly peak calculation. Year data is
     * grouped differently from daily data.
     */
    private void setPeakPowerValueForYear(ArrayList<Analytics> hourWiseList) {
        if (hourWiseList != null) {
            getViewDataBinding().cumulativeGen.setText(getValue(getViewModel().calculatePeakPowerForYear(hourWiseList), "KWh"));
        } else {
            getViewDataBinding().cumulativeGen.setText(getValue(String.valueOf(0)));
        }
    }

    /**
     * Today's data is instantaneous power keyed by time, so the peak is shown in kW. A null or
     * empty map shows 0 kW.
     */
    private void setPeakPowerValue(TreeMap<Long, String> hourWiseList) {
        if (hourWiseList != null && !hourWiseList.isEmpty()) {
            getViewDataBinding().cumulativeGen.setText(getValue(getViewModel().calculatePeakPower(hourWiseList), "KW"));
        } else {
            getViewDataBinding().cumulativeGen.setText(getValue(String.valueOf(0), "KW"));
        }
    }

    /**
     * Only the first entry of averageData is read. A non-null list must hold at least one entry.
     * The total is summed by the view model from the same list the chart draws.
     */
    private void setBarChartData(BarChart barChart, ArrayList<Analytics> weeklyGenerationList, ArrayList<String> averageData) {
        getViewDataBinding().lineGraph.setVisibility(View.GONE);
        barChart.setVisibility(View.VISIBLE);
        setPeakPowerValue(weeklyGenerationList);
        if (averageData != null) {
            getViewDataBinding().averageGeneration.setText(getValue(averageData.get(0)));
        }
        getViewDataBinding().generationValue.setText(getValue(getViewModel().totalTrendsWiseGeneration(weeklyGenerationList)));
        GraphUtils.drawWeekleyBarChart(getActivity(), barChart, weeklyGenerationList);
    }

    /**
     * Mirrors setBarChartData but uses the yearly peak calculation and the yearly bar chart.
     */
    private void setYearlyBarChartData(BarChart barChart, ArrayList<Analytics> yearLyGenerationList, ArrayList<String> averageData) {
        getViewDataBinding().lineGraph.setVisibility(View.GONE);
        barChart.setVisibility(View.VISIBLE);
        setPeakPowerValueForYear(yearLyGenerationList);
        if (averageData != null) {
            getViewDataBinding().averageGeneration.setText(getValue(averageData.get(0)));
        }
        getViewDataBinding().generationValue.setText(getValue(getViewModel().totalTrendsWiseGeneration(yearLyGenerationList)));
        GraphUtils.drawYearlyBarchart(getActivity(), barChart, yearLyGenerationList);
    }

    /**
     * Resets the start field to the current device-zone time, which differs from the Calcutta
     * midnight used by setDatePicker. Then it re-reads the cached current generation.
     */
    public void onClickTodayTrends(View view) {
        getViewDataBinding().barGraph.setVisibility(View.GONE);
        getViewDataBinding().lineGraph.setVisibility(View.VISIBLE);
        setTrendRangeSelector(view);
        setCalender(CalenderType.TODAY);
        setStartDatePicker(Calendar.getInstance());
        setTodayGeneration();
    }

    public void onClickWeeklyTrends(View view) {
        setTrendRangeSelector(view);
        setCalender(CalenderType.WEEK);
    }

    public void onClickMonthlyTrends(View view) {
        setTrendRangeSelector(view);
        setCalender(CalenderType.MONTH);
    }

    /**
     * Unlike the other tabs, the range is set before the tab highlight. Neither step reads the
     * other's state, so the order does not matter.
     */
    public void onClickYearlyTrends(View view) {
        setCalender(CalenderType.YEAR);
        setTrendRangeSelector(view);
    }

    /**
     * setCalender first sets both ends to now and requests with those. setDatePicker then resets
     * both ends to midnight and rewrites the date texts. The caption must be built last to read
     * those texts.
     */
    public void onClickCustomTrends(View view) {
        setTrendRangeSelector(view);
        setCalender(CalenderType.CUSTOM);
        setDatePicker();
        getViewDataBinding().tvTotalGeneration.setText(getString(R.string.total_energy_generations).concat(" ").concat(getString(R.string.from)).concat(" ").concat(getViewDataBinding().startDate.getText().toString()).concat(" ").concat(getString(R.string.to)).concat(" ").concat(getViewDataBinding().endDate.getText().toString()));
    }

    /**
     * The mode is stored first so that results arriving during this call are checked against the
     * new tab. Peak and average are zeroed before each case draws the data the view model returns
     * right away.
     */
    private void setCalender(CalenderType calenderType) {
        mSelectCalenderType = calenderType;
        setPeakPowerValue(new ArrayList<>());
        getViewDataBinding().averageGeneration.setText(getValue(String.valueOf(0)));
        switch (calenderType) {
            case TODAY:
                updatePowerGenartionHeading(true);
                getViewDataBinding().tvEnergyGenerationText.setText(getString(R.string.today_energy_generation));
                getViewDataBinding().tvTotalGeneration.setText(getString(R.string.today_energy_generations));
                getViewDataBinding().tvAvgGeneration.setText(getString(R.string.hourly).concat(" ").concat(getString(R.string.avg_generation)));
                getViewDataBinding().startDate.setEnabled(false);
                getViewDataBinding().endDate.setEnabled(false);
                getViewDataBinding().startDate.setVisibility(View.VISIBLE);
                getViewDataBinding().endDate.setVisibility(View.GONE);
                getViewDataBinding().yearSpinner.setVisibility(View.GONE);
                // The view model is asked for today's data with the current epoch seconds. A null
                // return just leaves the line chart empty.
                setData(getViewDataBinding().lineGraph, getViewModel().getTodayGenerationAnalytics(DateFormatter.getCurrentEpochSec()));
                break;
            case WEEK:
                getViewDataBinding().tvEnergyGenerationText.setText(getString(R.string.weekly_energy_generation));
                getViewDataBinding().tvTotalGeneration.setText(getString(R.string.seven_days_total_generation));
                getViewDataBinding().tvAvgGeneration.setText(getString(R.string.daily).concat(" ").concat(getString(R.string.avg_generation)));
                getViewDataBinding().startDate.setVisibility(View.VISIBLE);
                getViewDataBinding().endDate.setVisibility(View.VISIBLE);
                getViewDataBinding().yearSpinner.setVisibility(View.GONE);
                getViewDataBinding().startDate.setEnabled(false);
                getViewDataBinding().endDate.setEnabled(false);
                updatePowerGenartionHeading(false);
                // Seven days including today: today minus 6 days is the start and today is the
                // end. Both fields stay disabled because this range is fixed.
                Calendar sevenDays = Calendar.getInstance();
                sevenDays.add(Calendar.DAY_OF_YEAR, -6);
                setStartDatePicker(sevenDays);
                setEndDatePicker(Calendar.getInstance());
                setBarChartData(getViewDataBinding().barGraph, getViewModel().getWeeklyGenerationAnalytics(), getViewModel().getAverageGeneration());
                break;
            case MONTH:
                updatePowerGenartionHeading(false);
                getViewDataBinding().tvEnergyGenerationText.setText(getString(R.string.monthly_energy_generation));
                getViewDataBinding().tvTotalGeneration.setText(getString(R.string.months_total_generation));
                getViewDataBinding().tvAvgGeneration.setText(getString(R.string.daily).concat(" ").concat(getString(R.string.avg_generation)));
                getViewDataBinding().startDate.setEnabled(true);
                getViewDataBinding().startDate.setVisibility(View.VISIBLE);
                getViewDataBinding().endDate.setVisibility(View.GONE);
                getViewDataBinding().yearSpinner.setVisibility(View.GONE);
                Calendar now = Calendar.getInstance();
                // The start field shows only the full month name here. The month picker later
                // writes "Month Year".
                getViewDataBinding().startDate.setText(now.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()));
                setBarChartData(getViewDataBinding().barGraph, getViewModel().getMonthlyGenerationAnalytics(now.get(Calendar.YEAR), now.get(Calendar.MONTH)), getViewModel().getAverageGeneration());
                break;
            case YEAR:
                updatePowerGenartionHeading(false);
                getViewDataBinding().tvEnergyGenerationText.setText(getString(R.string.yearly_energy_generation));
                getViewDataBinding().tvTotalGeneration.setText(getString(R.string.years_total_generation));
                getViewDataBinding().tvAvgGeneration.setText(getString(R.string.monthly).concat(" ").concat(getString(R.string.avg_generation)));
                getViewDataBinding().startDate.setVisibility(View.GONE);
                getViewDataBinding().endDate.setVisibility(View.GONE);
                getViewDataBinding().yearSpinner.setVisibility(View.VISIBLE);
                // A new adapter and listener are set each time the year tab is opened.
                setYearlyAdapter();
                int year = Calendar.getInstance().get(Calendar.YEAR);
                setYearlyBarChartData(getViewDataBinding().barGraph, getViewModel().getYearlyGenerationAnalytics(year), getViewModel().getAverageGeneration());
                break;
            case CUSTOM:
                updatePowerGenartionHeading(false);
                // Both ends are set to the current moment, so the first custom request covers a
                // zero-length range ending now.
                mStartDate = Calendar.getInstance().getTimeInMillis();
                mEndDate = Calendar.getInstance().getTimeInMillis();
                getViewDataBinding().tvEnergyGenerationText.setText(getString(R.string.custom_range_energy_generation));
                getViewDataBinding().tvAvgGeneration.setText(getString(R.string.per_day).concat(" ").concat(getString(R.string.avg_generation)));
                getViewDataBinding().startDate.setEnabled(true);
                getViewDataBinding().endDate.setEnabled(true);
                getViewDataBinding().startDate.setVisibility(View.VISIBLE);
                getViewDataBinding().endDate.setVisibility(View.VISIBLE);
                getViewDataBinding().yearSpinner.setVisibility(View.GONE);
                setBarChartData(getViewDataBinding().barGraph, getViewModel().getCustomRangeGenerationAnalytics(mStartDate, mEndDate), getViewModel().getAverageGeneration());
                break;
        }
    }

    /**
     * Offers exactly two years: the current year Y first, then Y - 1. Items are built from ints,
     * so parseInt on the selection always succeeds.
     */
    private void setYearlyAdapter() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        ArrayList<String> yearlyList = new ArrayList<>();
        yearlyList.add(String.valueOf(year));
        yearlyList.add(String.valueOf(year - 1));
        getViewDataBinding().yearSpinner.setAdapter(new YearCalenderAdapter(getContext(), R.id.yearly_trends, yearlyList));
        getViewDataBinding().yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The chart and total are cleared before the request. The result is drawn later by
                // the event handler if the year tab is still active, because the return value is
                // dropped here.
                getViewDataBinding().barGraph.clear();
                getViewDataBinding().generationValue.setText(getValue("0"));
                getViewModel().getYearlyGenerationAnalytics(Integer.parseInt((String) getViewDataBinding().yearSpinner.getSelectedItem()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Highlights only the tab whose id matches the tapped view. A view that is not one of the five
     * tabs clears all five.
     */
    private void setTrendRangeSelector(View selectedView) {
        getViewDataBinding().todayTrends.setSelected(selectedView.getId() == getViewDataBinding().todayTrends.getId());
        getViewDataBinding().weeklyTrends.setSelected(selectedView.getId() == getViewDataBinding().weeklyTrends.getId());
        getViewDataBinding().monthlyTrends.setSelected(selectedView.getId() == getViewDataBinding().monthlyTrends.getId());
        getViewDataBinding().yearlyTrends.setSelected(selectedView.getId() == getViewDataBinding().yearlyTrends.getId());
        getViewDataBinding().customTrends.setSelected(selectedView.getId() == getViewDataBinding().customTrends.getId());
    }

    /**
     * Defaults the unit to kWh, which is the unit used for energy totals and averages.
     */
    private CharSequence getValue(String value) {
        return SpannableUtils.setSpanned(getActivity(), value, "KWh");
    }

    private CharSequence getValue(String value, String key) {
        return SpannableUtils.setSpanned(getActivity(), value, key);
    }

    /**
     * Turns the zero-based Calendar month into a one-based month, so January 0 becomes 1.
     */
    private int getMonth(int month) {
        return (month + 1);
    }
}
