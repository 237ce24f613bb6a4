/*
 * Reuses all of WifiConnectViewModel unchanged, so the device list screen shares the same scan,
 * connect and LiveData behaviour.
 */
package com.zenlabex.luminous.viewmodel.wifidevices;

import android.app.Application;

/**
 * ViewModel class for Wifi Device
 */
public class WifiDeviceListViewModel extends WifiConnectViewModel {

    public WifiDeviceListViewModel(Application application) {
        super(application);
    }

}
