/*
 * Adds nothing to BaseViewModel; it keeps no state and only hands the Application to the base
 * constructor.
 */
package com.zenlabex.luminous.viewmodel.bluetoothdevices;

import android.app.Application;

import com.mitalio.platform.base.BaseViewModel;

public class BLENotFoundViewModel extends BaseViewModel {
    public BLENotFoundViewModel(Application application) {
        super(application);

    }
}
