/*
 * Asks DataRepository to load the invitation list; no user id is passed and nothing is returned.
 */
package com.zenlabex.luminous.viewmodel.invitations;

import android.app.Application;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.manager.DataRepository;

public class InvitationsViewModel extends BaseViewModel {

    public InvitationsViewModel(Application application) {
        super(application);
    }

    public void getInvitationList() {
        DataRepository.getInstance().getInvitationsList();
    }
}
