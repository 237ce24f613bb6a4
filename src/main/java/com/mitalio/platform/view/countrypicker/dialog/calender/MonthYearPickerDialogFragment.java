/*
 * Builds a dialog in code from two number pickers, month then year. getInstance stores the initial
 * month, year and date bounds in the fragment arguments, and onCreateDialog reads them back to set
 * the year range and the starting values. Each year change re-runs limitMonths, which snaps months
 * outside the bounds of the first or last year back to the nearest allowed month. A listener must
 * be set before OK is pressed, otherwise OK only closes the dialog.
 */
package com.mitalio.platform.view.countrypicker.dialog.calender;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Dialog picking a month and a year between a minimum and a maximum date. On OK it hands the
 * chosen year, the month (0-based, as Calendar.MONTH) and the month's short name to its
 * listener.
 */
public class MonthYearPickerDialogFragment extends DialogFragment {

    /**
     * Argument keys shared by getInstance, which writes them, and onCreateDialog, which reads
     * them.
     */
    private static final String KEY_MONTH = "month";
    private static final String KEY_YEAR = "year";
    private static final String KEY_MIN_DATE = "min_date";
    private static final String KEY_MAX_DATE = "max_date";

    public interface OnDateSetListener {
        void onDateSet(int year, int month, String monthName);
    }

    /**
     * Kept only in this field, not in the arguments, so a recreated fragment has no listener until
     * one is set again.
     */
    private OnDateSetListener mListener;
    private NumberPicker mMonthPicker;
    private NumberPicker mYearPicker;
    /**
     * Held as calendars so their YEAR and MONTH can be read; onCreateDialog overwrites both from
     * the arguments.
     */
    private final Calendar mMin = Calendar.getInstance();
    private final Calendar mMax = Calendar.getInstance();

    /**
     * @param month   selected month at first, 0-based
     * @param year    selected year at first
     * @param minDate earliest selectable time, epoch milliseconds
     * @param maxDate latest selectable time, epoch milliseconds
     */
    public static MonthYearPickerDialogFragment getInstance(int month, int year, long minDate, long maxDate) {
        MonthYearPickerDialogFragment fragment = new MonthYearPickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_MONTH, month);
        args.putInt(KEY_YEAR, year);
        args.putLong(KEY_MIN_DATE, minDate);
        args.putLong(KEY_MAX_DATE, maxDate);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments an empty bundle is used, so each value below falls back to the current
        // time.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        Calendar now = Calendar.getInstance();
        mMin.setTimeInMillis(args.getLong(KEY_MIN_DATE, now.getTimeInMillis()));
        mMax.setTimeInMillis(args.getLong(KEY_MAX_DATE, now.getTimeInMillis()));
        // Raises the maximum to the minimum when the two are inverted, so the year range cannot be
        // reversed.
        if (mMax.before(mMin)) mMax.setTimeInMillis(mMin.getTimeInMillis());

        mYearPicker = new NumberPicker(getActivity());
        mYearPicker.setMinValue(mMin.get(Calendar.YEAR));
        mYearPicker.setMaxValue(mMax.get(Calendar.YEAR));
        // Without wrapping, scrolling past the first or last year stops there instead of jumping
        // to the other end.
        mYearPicker.setWrapSelectorWheel(false);
        mYearPicker.setValue(args.getInt(KEY_YEAR, now.get(Calendar.YEAR)));

        mMonthPicker = new NumberPicker(getActivity());
        mMonthPicker.setMinValue(0);
        mMonthPicker.setMaxValue(11);
        mMonthPicker.setDisplayedValues(monthNames());
        mMonthPicker.setWrapSelectorWheel(false);
        // Month values are Calendar.MONTH indices 0..11, shown through the short names.
        mMonthPicker.setValue(args.getInt(KEY_MONTH, now.get(Calendar.MONTH)));
        // Runs once now so the starting month fits the bounds of the starting year before the
        // dialog is shown.
        limitMonths();
        mYearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> limitMonths());

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(mMonthPicker);
        layout.addView(mYearPicker);

        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (mListener != null) {
                        int month = mMonthPicker.getValue();
                        // The name is looked up again by index, so month 2 gives the short name of
                        // March in the default locale.
                        mListener.onDateSet(mYearPicker.getValue(), month, monthNames()[month]);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }

    /**
     * Keeps the months of the first and the last year within the minimum and maximum dates.
     */
    private void limitMonths() {
        int year = mYearPicker.getValue();
        // The minimum's year limits the first month and the maximum's year limits the last. For
        // example, with bounds in May 2020 and February 2022, 2020 allows 4..11, 2021 allows 0..11
        // and 2022 allows 0..1. If both bounds fall in one year, both limits apply.
        int first = year == mMin.get(Calendar.YEAR) ? mMin.get(Calendar.MONTH) : 0;
        int last = year == mMax.get(Calendar.YEAR) ? mMax.get(Calendar.MONTH) : 11;
        // Pulls the current month into the allowed range; for example, switching to 2022 with
        // month 7 selected gives 1.
        int value = Math.max(first, Math.min(last, mMonthPicker.getValue()));
        // The range stays 0..11 so the displayed names keep matching their indices, and the limits
        // are enforced by the listener below instead.
        mMonthPicker.setMinValue(0);
        mMonthPicker.setMaxValue(11);
        mMonthPicker.setValue(value);
        // Replaces the previous listener on each call, so first and last come from the most
        // recently limited year, and a scroll past either limit is set back to it.
        mMonthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (newVal < first) picker.setValue(first);
            else if (newVal > last) picker.setValue(last);
        });
    }

    private static String[] monthNames() {
        String[] names = new String[12];
        // Copies the first twelve short month names in the default locale, one per Calendar.MONTH
        // index.
        System.arraycopy(DateFormatSymbols.getInstance().getShortMonths(), 0, names, 0, 12);
        return names;
    }
}
