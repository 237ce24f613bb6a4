package com.mitalio.platform.view.countrypicker;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

/**
 * Drop-down of country calling codes. India (+91) is selected at first; the getters give the
 * selected code with or without its plus sign.
 */
public class CountryCodePicker extends AppCompatSpinner {

    /** Calling codes offered, without the plus sign; the first is the default. */
    private static final String[] COUNTRY_CODES = {"91", "1", "44", "61", "65", "94", "254", "880", "971", "977"};

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.spinnerStyle);
    }

    public CountryCodePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, android.widget.Spinner.MODE_DROPDOWN);
        String[] labels = new String[COUNTRY_CODES.length];
        for (int i = 0; i < COUNTRY_CODES.length; i++) {
            labels[i] = "+" + COUNTRY_CODES[i];
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        setSelection(0);
    }

    /**
     * @return the selected calling code without the plus sign, e.g. "91"
     */
    public String getSelectedCountryCode() {
        int position = getSelectedItemPosition();
        return COUNTRY_CODES[position < 0 || position >= COUNTRY_CODES.length ? 0 : position];
    }

    /**
     * @return the selected calling code with the plus sign, e.g. "+91"
     */
    public String getSelectedCountryCodeWithPlus() {
        return "+" + getSelectedCountryCode();
    }
}
