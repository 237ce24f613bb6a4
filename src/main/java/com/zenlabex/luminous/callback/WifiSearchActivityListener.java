package com.zenlabex.luminous.callback;

import android.net.wifi.ScanResult;

/**
 * This listener is for switching between Wifi search fragments
 */
public interface WifiSearchActivityListener {
    /**
     * This method to launch Searching view
     */
    void showWifiSearchingViewFragment();

    /**
     * This method to launch Empty view when no device available
     */
    void showWifiEmptyViewFragment();

    /**
     * Called when a Regalia device is selected from the scan results
     */
    void onRegaliaDeviceSelected(ScanResult scanResult);

    /**
     * Called when the Connect button is clicked for the given wifi network
     */
    void onWifiConnectClicked(ScanResult scanResult);
}
