/*
 * Forwards a guest invitation to the shared data repository, tied to whichever product is current.
 */
package com.zenlabex.luminous.viewmodel.analytics;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.model.invitation.InviteRequest;

public class AddGuestUserViewModel extends BaseViewModel {

    public AddGuestUserViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The invite is sent for the current product's id, which is read without a null check, so a
     * current product must be selected before this is called.
     */
    public void sendInvite(InviteRequest guestRequest){

        DataRepository.getInstance().sendInvite(ProductManager.getInstance().getCurrentProduct().getId(),guestRequest);

    }
}
