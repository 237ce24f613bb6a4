/*
 * Adds no state or actions to BaseViewModel; its constructor only passes the Application up for
 * the search screen.
 */
package com.zenlabex.luminous.viewmodel.wifidevices;

import android.app.Application;

import com.mitalio.platform.base.BaseViewModel;

/**
 * ViewModel class for Wifi Search View
 */
public class WifiSearchViewViewModel extends BaseViewModel {

    public WifiSearchViewViewModel(Application application) {
        super(application);
    }
}
