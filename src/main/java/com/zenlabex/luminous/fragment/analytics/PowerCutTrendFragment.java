/*
 * Shows power-cut durations per day as a bar chart, for either a custom day range or a calendar
 * month. The start and end bounds (epoch seconds) come from the range setters and pickers and are
 * sent to the view model; its LiveData responses come back through subscribeToLiveData into
 * setAnalyticsData and then setBarChartData. For products in the ZELIO category the data may
 * instead come from a cached analytics map or from a Bluetooth read command, with a progress
 * dialog shown until a ZELIO_POWERCUT_SUCCESS event or a timeout. The chart keeps only map entries
 * whose keys fall between mStartDate and mEndDate.
 */
package com.zenlabex.luminous.fragment.analytics;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.internal.LinkedTreeMap;
import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.enums.CalenderType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.AnalyticsManager;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.ZelioBLEManager;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.utils.BluetoothUtil;
import com.mitalio.platform.utils.Constants;
import com.mitalio.platform.utils.DateFormatter;
import com.mitalio.platform.view.countrypicker.dialog.calender.MonthYearPickerDialogFragment;
import com.zenlabex.luminous.LuminousApplication;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.PowerCutActivity;
import com.zenlabex.luminous.databinding.FragmentPowerCutTrendBinding;
import com.zenlabex.luminous.utils.DialogUtils;
import com.zenlabex.luminous.viewmodel.analytics.PowerCutTrendViewModel;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class PowerCutTrendFragment extends BaseFragment<FragmentPowerCutTrendBinding, PowerCutTrendViewModel> {

    private final static String TAG = "PowerCutTrendFragment";
    private DatePickerDialog mDatePickerDialog;
    /**
     * Decides which bound the shared date picker listener updates; set by onStartDateClick and
     * onEndDateClick.
     */
    private boolean isStartDateClick = true;
    /**
     * Range bounds in epoch seconds, compared directly against the numeric map keys when building
     * bars.
     */
    private long mStartDate;
    private long mEndDate;
    /**
     * The range mode currently on screen; responses whose type differs are ignored when they
     * arrive.
     */
    private CalenderType mSelectCalenderType = CalenderType.CUSTOM;
    private Product product;
    private Handler mHandler = new Handler();
    private ProgressDialog mProgressDialog;
    /**
     * Switchboard id parsed in requestStatsFromBleDevice and passed with each Bluetooth stats read
     * command.
     */
    private int deviceId;
    /**
     * Auto-dismisses the Zelio progress dialog if no data arrives; removed again in
     * hideProgressDialog and onDestroy.
     */
    private Runnable gettingZelioDataProgressDialog = this::hideProgressDialog;

    private Runnable refreshPowerCut = this::sendPowerCutRequestCommands;

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_power_cut_trend;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // init runs after the base class's onCreateView and before the root view is returned.
        init();
        return getViewDataBinding().getRoot();
    }

    private void init() {
        Application application = Objects.requireNonNull(getActivity()).getApplication();
        // The view model must exist before subscribeToLiveData and setCalender, which both call
        // getViewModel().
        createViewModel(new PowerCutTrendViewModel(application), PowerCutTrendViewModel.class);
        getViewDataBinding().setHandler(this);
        getViewDataBinding().barGraph.setNoDataText("No Powercut in the selected range");
        getViewDataBinding().tvYAxis.setVisibility(View.INVISIBLE);
        initializeBarChart(getViewDataBinding().barGraph);
        getViewDataBinding().todayTrends.setSelected(true);
        Calendar cal = Calendar.getInstance();
        mDatePickerDialog = new DatePickerDialog(getActivity(), datePickerListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        setDatePicker(cal);
        subscribeToLiveData();
        // Starts in custom mode covering the last seven days and requests that range.
        setCalender(CalenderType.CUSTOM);
        setAnalyticsData(null, CalenderType.MONTH);
        product = ProductManager.getInstance().getCurrentProduct();
        // Only ZELIO-category products try the cached or Bluetooth data path; all others rely on
        // the view model request made by setCalender.
        if (product != null && product.getProductCategory() != null && product.getProductCategory().equalsIgnoreCase("ZELIO")) {
            requestStatsFromBleDevice(product);
        }
    }

    /**
     * Picks one of three sources: a cached map with more than seven entries is drawn at once; if
     * Bluetooth and location are both on and the channel is ready, a read is scheduled after 500
     * ms; otherwise a Bluetooth dialog is shown whose action falls back to a custom-range request.
     */
    private void requestStatsFromBleDevice(Product product) {
        LinkedTreeMap<String, Integer> powerCutMap = AnalyticsManager.getInstance().getPowerCut();
        if (powerCutMap.size() > 7) {
            setAnalyticsData(powerCutMap, CalenderType.CUSTOM);
        } else if (BluetoothUtil.isBleEnabled() && BluetoothUtil.isLocationEnabled(getActivity())) {
            if (ZelioBLEManager.getInstance().isChannelReady()) {
                // A missing switchboard id falls back to the literal shown; a non-numeric id would
                // throw NumberFormatException from parseInt.
                String sId = product.getSwitchboardId() != null ? product.getSwitchboardId() : "32770";
                deviceId = Integer.parseInt(sId);
                mHandler.postDelayed(refreshPowerCut, 500);
            }
        } else {
            DialogUtils.showBluetoothDialog(getActivity(), view -> {
                // The fallback range is today minus six days through today, so seven calendar days
                // inclusive, the same span setCalender uses for CUSTOM.
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_YEAR, -6);
                setStartDatePicker(cal);
                mStartDate = DateFormatter.getEpochSec(cal.getTimeInMillis());

                cal = Calendar.getInstance();
                mEndDate = DateFormatter.getEpochSec(cal.getTimeInMillis());
                setEndDatePicker(cal);

                getViewModel().requestCustomRangePowerCutAnalytics(mStartDate, mEndDate);
            }, getString(R.string.bluetooth_alert));
        }
    }

    /**
     * The progress dialog and its timeout are only set up when the command was actually sent, and
     * only if no dialog is already showing, so repeated sends do not stack dialogs.
     */
    private void sendPowerCutRequestCommands() {
        boolean commandSent = ZelioBLEManager.getInstance().sendPowercutStatsReadCommands(deviceId, 800);
        if (commandSent) {
            try {
                if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                    mProgressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.getting_data_from_zelio));
                    // Hides the dialog after sixty times TIME_DELAY_1000_MILLISEC even if no Zelio
                    // response ever comes.
                    mHandler.postDelayed(gettingZelioDataProgressDialog, Constants.TIME_DELAY_1000_MILLISEC * 60L);
                }
            } catch (Exception e) {
                // Failures while showing the dialog, for example with no attached activity, are
                // only logged.
                Log.d(TAG, e.getMessage());
            }
        }
    }

    /**
     * Both setters rebuild the single shared DatePickerDialog, so the end date setter wins and the
     * dialog opens at the end date.
     */
    private void setDatePicker(Calendar cal) {
        setStartDatePicker(cal);
        setEndDatePicker(cal);
    }

    private void setStartDatePicker(Calendar cal) {
        if (getActivity() == null) {
            return;
        }
        mDatePickerDialog = new DatePickerDialog(getActivity(), datePickerListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // getMonth turns the zero-based Calendar month into one-based and the - 1 turns it back
        // into an index; for March, MONTH is 2, getMonth gives 3 and MONTHS[2] is used.
        getViewDataBinding().startDate.setText(cal.get(Calendar.DAY_OF_MONTH) + "-" + Constants.MONTHS[getMonth(cal.get(Calendar.MONTH)) - 1] + "-" + cal.get(Calendar.YEAR));
    }

    private void setEndDatePicker(Calendar cal) {
        if (getActivity() == null) {
            return;
        }
        mDatePickerDialog = new DatePickerDialog(getActivity(), datePickerListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        getViewDataBinding().endDate.setText(cal.get(Calendar.DAY_OF_MONTH) + "-" + Constants.MONTHS[getMonth(cal.get(Calendar.MONTH)) - 1] + "-" + cal.get(Calendar.YEAR));
    }

    private void initializeBarChart(BarChart mChart) {
        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        mChart.getAxisLeft().setDrawGridLines(false);
        mChart.getXAxis().setDrawLabels(true);
        mChart.getAxisRight().setEnabled(false);
        mChart.getXAxis().setGranularity(1f);
        mChart.getXAxis().setSpaceMax(2f);
        mChart.getXAxis().setSpaceMax(2f);
        mChart.setFitBars(true);
    }

    /**
     * Rebuilds the chart from a power-cut map keyed by epoch-second strings with minute values.
     * The chart is reset first, so an empty or null map leaves it blank with its no-data text.
     * Entries are copied into a TreeMap so they are walked in sorted key order, and removals from
     * that copy leave the caller's map untouched.
     */
    private void setBarChartData(final BarChart mChart, LinkedTreeMap<String, Integer> mPowerCutAnalyticsMap) {
        mChart.fitScreen();
        mChart.clear();
        ((BarLineChartTouchListener) mChart.getOnTouchListener()).stopDeceleration();

        if (mPowerCutAnalyticsMap == null || mPowerCutAnalyticsMap.size() == 0) {
            return;
        }
        getViewDataBinding().tvYAxis.setVisibility(View.VISIBLE);
        // String keys sort lexically, which matches numeric order only while all keys have the
        // same number of digits.
        TreeMap<String, Integer> mPowerCutAnalyticsTreeMap = new TreeMap<>(mPowerCutAnalyticsMap);
        List<BarEntry> barEntriesLastValue = new ArrayList<>();
        int count = 0;

        final List<String> timesList = new ArrayList<>();
        final List<Integer> valuesList = new ArrayList<>();

        for (Iterator<Map.Entry<String, Integer>> iterator = mPowerCutAnalyticsTreeMap.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, Integer> entry = iterator.next();
            // Only days inside the current range become bars; bar x values are consecutive indices
            // 0, 1, 2 and timesList maps each index back to its key.
            if (Integer.parseInt(entry.getKey()) >= mStartDate && Integer.parseInt(entry.getKey()) <= mEndDate) {
                timesList.add(entry.getKey());
                valuesList.add(entry.getValue());
                // The y value is the raw minute count and the entry data is its text form, e.g.
                // 135 gives y 135 and data "2:15hr".
                barEntriesLastValue.add(new BarEntry(count, entry.getValue(), getHours(entry.getValue())));
                iterator.remove(); //avoids a ConcurrentModificationException
                count++;
            }
        }
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            mChart.fitScreen();
            mChart.clear();
            BarDataSet barDataSetLatest = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            barDataSetLatest.setValues(barEntriesLastValue);
            barDataSetLatest.setDrawValues(true);
            mChart.getData().setBarWidth(.2f);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {
            BarDataSet barDataSetLatest = new BarDataSet(barEntriesLastValue, "Time in Hours:Minute");
            barDataSetLatest.setColors(ContextCompat.getColor(LuminousApplication.getInstance(), R.color.colorAccent));
            barDataSetLatest.setDrawValues(true);
            // Converts a bar index back to a formatted date through timesList; indices outside the
            // list get an empty label.
            mChart.getXAxis().setValueFormatter((value, axis) -> {
                int date = (int) value;
                try {
                    if (timesList.size() > date && date >= 0)
                        return DateFormatter.getFormattedDate(timesList.get(date));
                } catch (ArrayIndexOutOfBoundsException ex) {
                    Log.e(TAG, "Error on set x axis value ");
                }
                return "";
            });
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSetLatest);
            BarData data = new BarData(dataSets);
            data.setBarWidth(0.2f);
            barDataSetLatest.setValueTextSize(10f);
            // Bar labels show minutes as HH:MM, so a value of 135 is drawn as "02:15".
            data.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> getHourAndMinutesFormat((int) value));
            mChart.setData(data);
            // At most five bars are visible at once; more days scroll horizontally.
            mChart.setVisibleXRangeMaximum(5);
            mChart.moveViewToX(-1);
            mChart.getAxisLeft().setAxisMinimum(0f);
            mChart.invalidate();
            mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // Tapping a bar opens the per-day detail activity with that day's epoch key,
                    // except for Zelio products where taps are ignored.
                    if (product != null && product.isZelioProduct()) {
                        return;
                    }
                    // e.getX() is the bar index set during the build loop, so it indexes timesList
                    // directly.
                    startActivity(PowerCutActivity.createIntent(getActivity(), Long.valueOf(timesList.get((int) e.getX()))));
                }

                @Override
                public void onNothingSelected() {
                }
            });

        }
    }

    /**
     * Splits minutes into zero-padded hours and minutes, e.g. 65 becomes "01:05"; hours above 99
     * simply print more digits.
     */
    private String getHourAndMinutesFormat(int value) {
        NumberFormat f = new DecimalFormat("00");
        int hour = value / 60;
        int minute = value % 60;
        return f.format(hour) + ":" + f.format(minute);
    }

    /**
     * Unpadded form used as bar entry data, e.g. 65 becomes "1:5hr".
     */
    private String getHours(int duration) {
        int hours = duration / 60;
        int minutes = duration % 60;
        return hours + ":" + minutes + "hr";
    }

    /**
     * Converts minutes to decimal hours rounded to two places; duration / 60 is integer division
     * before widening, so 50 minutes gives 0 + 0.8333 and rounds to 0.83.
     */
    private float getHour(int duration) {
        float hours = duration / 60;
        float mins = (duration % 60) / 60f;
        float total = hours + mins;
        return (float) (Math.round(total * 100.0) / 100.0);
    }

    /**
     * Handles picks from both the start and end fields, choosing by isStartDateClick, then
     * re-requests the custom range using whichever bound was not changed as it was.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = (view, selectedYear, selectedMonth, selectedDay) -> {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, selectedYear);
        cal.set(Calendar.MONTH, selectedMonth);
        cal.set(Calendar.DAY_OF_MONTH, selectedDay);
        if (isStartDateClick) {
            mStartDate = DateFormatter.getEpochSec(cal.getTimeInMillis());
            getViewDataBinding().startDate.setText(cal.get(Calendar.DAY_OF_MONTH) + "-" + Constants.MONTHS[getMonth(cal.get(Calendar.MONTH)) - 1] + "-" + cal.get(Calendar.YEAR));
        } else {
            mEndDate = DateFormatter.getEpochSec(cal.getTimeInMillis());
            getViewDataBinding().endDate.setText(cal.get(Calendar.DAY_OF_MONTH) + "-" + Constants.MONTHS[getMonth(cal.get(Calendar.MONTH)) - 1] + "-" + cal.get(Calendar.YEAR));
        }
        getViewModel().requestCustomRangePowerCutAnalytics(mStartDate, mEndDate);
    };

    /**
     * In month mode the start field opens a month-year picker instead of the day picker; the flag
     * is set after show() because the listener only runs once the user confirms.
     */
    public void onStartDateClick() {
        if (mSelectCalenderType == CalenderType.MONTH) {
            showCalenderForMonth();
        } else {
            mDatePickerDialog.show();
        }
        isStartDateClick = true;
    }


    /**
     * Calendar months are zero-based, so month 1 here is February: the earliest selectable time is
     * the first of February two years before the current year.
     */
    private long getMinimumTimeForANalytics() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR) - 2, 1, 1);
        return calendar.getTimeInMillis();
    }

    private void showCalenderForMonth() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        MonthYearPickerDialogFragment dialogFragment = MonthYearPickerDialogFragment
                .getInstance(calendar.get(Calendar.MONTH), currentYear, getMinimumTimeForANalytics(), calendar.getTimeInMillis());
        dialogFragment.show(getFragmentManager(), null);
        // Each confirmed month clears the chart, sets the bounds to that month's first and last
        // epoch seconds, and requests monthly data.
        dialogFragment.setOnDateSetListener((year, month, day) -> {
            getViewDataBinding().startDate.setText(String.format("%s %d", day, year));
            getViewDataBinding().barGraph.clear();
            mStartDate = DateFormatter.getMonthStartDateEpochSec(month, year);
            mEndDate = DateFormatter.getMonthEndDateEpochSec(month, year);
            getViewModel().requestMonthlyPowerCutAnalytics(mStartDate, mEndDate);
        });
    }

    /**
     * Sets the flag so the shared listener writes the end bound.
     */
    public void onEndDateClick() {
        mDatePickerDialog.show();
        isStartDateClick = false;
    }

    /**
     * Switching to custom mode shows both fields and resets the range to the last seven days via
     * setCalender, which also sends the request.
     */
    public void onClickDayGeneration(View view) {
        mSelectCalenderType = CalenderType.CUSTOM;
        setTrendRangeSelector(view);
        getViewDataBinding().startDate.setVisibility(View.VISIBLE);
        getViewDataBinding().endDate.setVisibility(View.VISIBLE);
        setDatePicker(Calendar.getInstance());
        setCalender(CalenderType.CUSTOM);
    }

    /**
     * Switching to month mode hides the end field and requests the current month through
     * setCalender.
     */
    public void onClickMonthlyGeneration(View view) {
        mSelectCalenderType = CalenderType.MONTH;
        setTrendRangeSelector(view);
        getViewDataBinding().startDate.setVisibility(View.VISIBLE);
        getViewDataBinding().endDate.setVisibility(View.GONE);
        Calendar cal = Calendar.getInstance();
        getViewDataBinding().startDate.setText(cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()));
        setCalender(CalenderType.MONTH);
    }

    /**
     * Marks only the tapped range button as selected by comparing view ids.
     */
    private void setTrendRangeSelector(View view) {
        getViewDataBinding().todayTrends.setSelected(view.getId() == getViewDataBinding().todayTrends.getId());
        getViewDataBinding().weeklyTrends.setSelected(view.getId() == getViewDataBinding().weeklyTrends.getId());
    }

    private void subscribeToLiveData() {
        getViewModel().getLiveDataEvent().observe(this, event -> {
            // getContentIfNotHandled returns null once an event has been consumed, so each
            // response is applied only once.
            EventObject eventObject = Objects.requireNonNull(event).getContentIfNotHandled();
            if (eventObject == null) {
                return;
            }
            switch (eventObject.getKey()) {
                case EventCenter.RESPONSE_POWERCUT_SUCCESS:
                    // value[0] carries the power-cut map and value[1] the range type it was
                    // requested for.
                    setAnalyticsData((LinkedTreeMap<String, Integer>) eventObject.getValue()[0], (CalenderType) eventObject.getValue()[1]);
                    DialogUtils.dismissBluetoothDialog();
                    break;

                case EventCenter.ZELIO_POWERCUT_SUCCESS:
                    setAnalyticsData((LinkedTreeMap<String, Integer>) eventObject.getValue()[0], (CalenderType) eventObject.getValue()[1]);
                    // The Zelio path also closes the progress dialog opened in
                    // sendPowerCutRequestCommands.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    DialogUtils.dismissBluetoothDialog();
                    break;
            }
        });
    }

    /**
     * Draws one second later, and only if the response type still matches the selected mode; for
     * example, a monthly response arriving after the user has switched to custom is dropped, so a
     * stale range never overwrites the visible one.
     */
    private void setAnalyticsData(LinkedTreeMap<String, Integer> mGeneration, CalenderType calenderType) {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (calenderType == CalenderType.MONTH && mSelectCalenderType == CalenderType.MONTH) {
                setBarChartData(getViewDataBinding().barGraph, mGeneration); //Monthly Generation
            } else if (calenderType == CalenderType.CUSTOM && mSelectCalenderType == CalenderType.CUSTOM) {
                setBarChartData(getViewDataBinding().barGraph, mGeneration); //Weekly Generation
            }
        }, Constants.TIME_DELAY_1000_MILLISEC);
    }

    /**
     * Records the new mode before requesting so the matching response passes the check in
     * setAnalyticsData. CUSTOM covers today minus six days through today; MONTH covers the current
     * calendar month from its start to its end epoch second.
     */
    private void setCalender(CalenderType calenderType) {
        mSelectCalenderType = calenderType;
        Calendar cal;
        switch (calenderType) {
            case CUSTOM:
                getViewDataBinding().startDate.setVisibility(View.VISIBLE);
                getViewDataBinding().endDate.setVisibility(View.VISIBLE);
                cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_YEAR, -6);
                setStartDatePicker(cal);
                mStartDate = DateFormatter.getEpochSec(cal.getTimeInMillis());

                Calendar endCal = Calendar.getInstance();
                mEndDate = DateFormatter.getEpochSec(endCal.getTimeInMillis());
                setEndDatePicker(endCal);

                mStartDate = DateFormatter.getEpochSec(cal.getTimeInMillis());

                mEndDate = DateFormatter.getEpochSec(endCal.getTimeInMillis());


                getViewModel().requestCustomRangePowerCutAnalytics(mStartDate, mEndDate);
                break;
            case MONTH:
                getViewDataBinding().startDate.setEnabled(true);
                getViewDataBinding().startDate.setVisibility(View.VISIBLE);
                getViewDataBinding().endDate.setVisibility(View.GONE);
                cal = Calendar.getInstance();
                getViewDataBinding().startDate.setText(cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()));
                mStartDate = DateFormatter.getMonthStartDateEpochSec(cal.get(Calendar.MONTH), cal.get(Calendar.YEAR));
                mEndDate = DateFormatter.getMonthEndDateEpochSec(cal.get(Calendar.MONTH), cal.get(Calendar.YEAR));
                getViewModel().requestMonthlyPowerCutAnalytics(mStartDate, mEndDate);
                break;
        }
    }

    /**
     * Dismisses the dialog and cancels its pending timeout so the runnable cannot fire on an
     * already closed dialog.
     */
    private void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mHandler.removeCallbacks(gettingZelioDataProgressDialog);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending callbacks so neither a scheduled Bluetooth send nor the dialog timeout
        // runs after the fragment is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacks(refreshPowerCut);
            mHandler.removeCallbacks(gettingZelioDataProgressDialog);
        }
        hideProgressDialog();
    }

    /**
     * Converts Calendar's zero-based month (0 to 11) to one-based (1 to 12).
     */
    private int getMonth(int month) {
        return month + 1;
    }
}
