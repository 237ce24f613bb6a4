package com.mitalio.platform.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network helpers: connectivity check and the base URL setting shared by every Retrofit client.
 */
public class NetworkUtils {

    /**
     * Java system property that, when set, replaces every backend base URL (all APIs, weather
     * included) with one root, e.g. "http://127.0.0.1:8089/".
     */
    public static final String BACKEND_URL_PROPERTY = "luminous.backend.url";

    /**
     * Java system property that, when set, replaces the IoT Hub owner connection string of BuildConfig,
     * e.g. "HostName=127.0.0.1;SharedAccessKeyName=iothubowner;SharedAccessKey=...".
     */
    public static final String IOT_HUB_PROPERTY = "luminous.iothub.connection";

    private NetworkUtils() {
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Returns the base URL to use for a client configured with buildConfigUrl: the value of
     * BACKEND_URL_PROPERTY when set, otherwise buildConfigUrl. Retrofit needs a trailing "/", so
     * one is added when missing.
     */
    public static String baseUrl(String buildConfigUrl) {
        String override = System.getProperty(BACKEND_URL_PROPERTY);
        String url = override == null || override.trim().isEmpty() ? buildConfigUrl : override.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    /** The IoT Hub connection string: the value of IOT_HUB_PROPERTY when set, otherwise buildConfigValue. */
    public static String iotHubConnectionString(String buildConfigValue) {
        String override = System.getProperty(IOT_HUB_PROPERTY);
        return override == null || override.trim().isEmpty() ? buildConfigValue : override.trim();
    }
}
