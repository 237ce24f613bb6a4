/*
 * Exposes the user LiveData held by UserManager and forwards role switches with the user's id and
 * token.
 */
package com.zenlabex.luminous.viewmodel.navigation;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.database.entitiy.UserEntity;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.UserManager;

public class SettingsViewModel extends BaseViewModel {
    /**
     * Taken once in the constructor, so every getUser call returns the same LiveData instance.
     */
    private final LiveData<UserEntity> mObservableUser;


    public SettingsViewModel(Application application) {
        super(application);
        mObservableUser = UserManager.getInstance().getUserObserver();
    }

    public LiveData<UserEntity> getUser() {
        return mObservableUser;
    }

    /**
     * Sends the role with the current user id and token; nothing is returned.
     */
    public void switchRole(Byte role) {
        DataRepository.getInstance().switchRole(UserManager.getInstance().getUserId(), role, UserManager.getInstance().getAuthorizationToken());
    }
}
