/*
 * Has no state or methods of its own; everything it offers comes from BaseViewModel and the
 * application passed in.
 */
package com.zenlabex.luminous.viewmodel.analytics;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mitalio.platform.base.BaseViewModel;

public class AddZelioBatteryViewModel  extends BaseViewModel {


    public AddZelioBatteryViewModel(@NonNull Application application) {
        super(application);
    }
}
