package com.mitalio.platform.utils;

import com.mitalio.platform.BuildConfig;

/**
 * App-wide constants. Delays are in milliseconds; TIME_DELAY_1000_MILLISEC also serves as the
 * number of milliseconds in a second.
 */
public class Constants {

    public static final int TIME_DELAY_1000_MILLISEC = 1000;
    public static final int TIME_DELAY_2000_MILLISEC = 2000;
    public static final int TIME_DELAY_3000_MILLISEC = 3000;
    public static final int TIME_DELAY_4000_MILLISEC = 4000;
    public static final int TIME_DELAY_5000_MILLISEC = 5000;
    public static final int TIME_DELAY_50000_MILLISEC = 50000;

    /**
     * Marks an id or code that has not been set.
     */
    public static final int INVALID_VALUE = -1;

    /**
     * Time in milliseconds at which device stats were last sent to the IoT hub; 0 = never.
     */
    public static long PREVIOUS_DATA_SENT_TIME = 0;

    /**
     * Value of the "type" query that asks for the products shared with the user as a guest.
     */
    public static final String GUEST_USER = "GUEST";

    /**
     * Weather fallback when a product has no location (New Delhi).
     */
    public static final Double DEFAULT_CITY_LATITUDE = 28.6139;
    public static final Double DEFAULT_CITY_LONGITUDE = 77.2090;

    public static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public static final String CHOOSE_PHOTOS = "Choose Photos";

    public static final String iotHubConnectionString = BuildConfig.iotHubConnectionString;
}
