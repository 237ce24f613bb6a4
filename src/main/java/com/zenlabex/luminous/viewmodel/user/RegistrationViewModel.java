/*
 * Hands a new User, plus the password and its confirmation, to DataRepository.registerUser
 * unchanged. This class does not compare the two password strings, so matching them is left to the
 * caller or the repository.
 */
package com.zenlabex.luminous.viewmodel.user;

import android.app.Application;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.model.user.User;

/**
 * ViewModel class for Registration
 */
public class RegistrationViewModel extends BaseViewModel {

    public RegistrationViewModel(Application application) {
        super(application);
    }

    public void requestForRegisterUser(User mUser, String strPassword, String strConfirmPassword) {
        DataRepository.getInstance().registerUser(mUser, strPassword, strConfirmPassword);
    }
}
