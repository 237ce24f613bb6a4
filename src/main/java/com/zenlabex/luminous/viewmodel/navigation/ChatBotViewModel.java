/*
 * Holds no logic; only the Application passes through to BaseViewModel.
 */
package com.zenlabex.luminous.viewmodel.navigation;

import android.app.Application;

import com.mitalio.platform.base.BaseViewModel;

public class ChatBotViewModel extends BaseViewModel {

    public ChatBotViewModel(Application application) {
        super(application);
    }
}
