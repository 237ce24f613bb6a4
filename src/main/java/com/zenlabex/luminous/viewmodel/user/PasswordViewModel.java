/*
 * Passes a new password string straight to DataRepository.updatePassword. No check or confirmation
 * happens here, so any validation the screen needs must happen before the call.
 */
package com.zenlabex.luminous.viewmodel.user;

import android.app.Application;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.manager.DataRepository;

/**
 * ViewModel class for Password Update
 */
public class PasswordViewModel extends BaseViewModel {

    public PasswordViewModel(Application application) {
        super(application);
    }

    public void requestForUpdatePassword(String mPassword) {
        DataRepository.getInstance().updatePassword(mPassword);
    }
}
