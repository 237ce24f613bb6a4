/*
 * Carries no state or logic of its own; construction just forwards the Application to
 * BaseViewModel.
 */
package com.zenlabex.luminous.viewmodel.device;

import android.app.Application;

import com.mitalio.platform.base.BaseViewModel;

public class BluetoothPairingViewModel extends BaseViewModel {
    public BluetoothPairingViewModel(Application application) {
        super(application);
    }
}
