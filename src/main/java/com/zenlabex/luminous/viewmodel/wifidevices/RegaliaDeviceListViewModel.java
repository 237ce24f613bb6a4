/*
 * Adds nothing to BaseViewModel; the constructor only passes the Application up, giving the device
 * list screen a plain view model.
 */
package com.zenlabex.luminous.viewmodel.wifidevices;

import android.app.Application;

import com.mitalio.platform.base.BaseViewModel;

/**
 * ViewModel class for Regalia Device List
 */
public class RegaliaDeviceListViewModel extends BaseViewModel {

    public RegaliaDeviceListViewModel(Application application) {
        super(application);
    }
}
