/*
 * Holds no logic; only the Application passes through to BaseViewModel.
 */
package com.zenlabex.luminous.viewmodel.navigation;

import android.app.Application;

import com.mitalio.platform.base.BaseViewModel;

public class DiagnosticViewModel extends BaseViewModel {

    public DiagnosticViewModel(Application application) {
        super(application);
    }
}
