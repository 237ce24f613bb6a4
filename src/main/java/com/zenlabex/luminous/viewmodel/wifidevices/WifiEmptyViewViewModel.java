/*
 * Adds no state or actions to BaseViewModel; it only forwards the Application to the base
 * constructor.
 */
package com.zenlabex.luminous.viewmodel.wifidevices;

import android.app.Application;

import com.mitalio.platform.base.BaseViewModel;

/**
 * ViewModel class for Wifi Empty View
 */
public class WifiEmptyViewViewModel extends BaseViewModel {

    public WifiEmptyViewViewModel(Application application) {
        super(application);
    }
}
