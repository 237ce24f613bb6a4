/*
 * Sends an edited User object to DataRepository.updateProfile and keeps no state of its own, so
 * the screen owns the User instance and the repository reports the result.
 */
package com.zenlabex.luminous.viewmodel.user;

import android.app.Application;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.model.user.User;

/**
 * ViewModel class for User Profile
 */
public class ProfileViewModel extends BaseViewModel {

    public ProfileViewModel(Application application) {
        super(application);
    }

    public void requestForUpdateProfile(User mUser) {
        DataRepository.getInstance().updateProfile(mUser);
    }
}
