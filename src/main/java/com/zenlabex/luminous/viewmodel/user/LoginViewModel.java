/*
 * Exposes a single login action, passing the caller's LoginRequest unchanged to the shared
 * DataRepository, which does the work and reports the outcome outside this class.
 */
package com.zenlabex.luminous.viewmodel.user;

import android.app.Application;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.model.user.LoginRequest;

/**
 * ViewModel class for Login
 */
public class LoginViewModel extends BaseViewModel {

    public LoginViewModel(Application application) {
        super(application);
    }

    public void requestForLogin(LoginRequest mRequestedObject) {
        DataRepository.getInstance().loginUser(mRequestedObject);
    }
}
