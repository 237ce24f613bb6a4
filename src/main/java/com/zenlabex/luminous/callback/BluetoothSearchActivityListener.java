package com.zenlabex.luminous.callback;

import android.net.wifi.ScanResult;

/**
 * This listener is for switching between Bluetooth search fragments
 */
public interface BluetoothSearchActivityListener {

    /**
     * This method to launch Searching view
     */
    void showBLESearchingViewFragment();

    /**
     * This method to launch Empty view when no device available
     */
    void showBLEEmptyViewFragment();

    /**
     * This method to launch Bluetooth device list fragment
     * for selecting the BLE device to onboard
     */
    void showBLEDeviceListFragment();

    /**
     * Called when the Connect button is clicked for the given scan result
     */
    void onConnectClicked(ScanResult scanResult);
}
