/*
 * Sends invitation acceptance and guest product requests for the signed-in user, whose id and
 * token come from UserManager; neither method returns a result.
 */
package com.zenlabex.luminous.viewmodel.invitations;

import android.app.Application;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.UserManager;
import com.mitalio.platform.model.invitation.AcceptInvitationRequest;

public class InvitationsOTPViewModel extends BaseViewModel {

    public InvitationsOTPViewModel(Application application) {
        super(application);
    }

    /**
     * Pairs the request with the current user's id.
     */
    public void acceptInvitationRequest(AcceptInvitationRequest invitationRequest) {
        String userId = UserManager.getInstance().getUserId();
        DataRepository.getInstance().acceptUserInvitation(invitationRequest, userId);
    }

    /**
     * Passes the stored authorization token along with the user id.
     */
    public void requestGuestUserProducts() {
        String userId = UserManager.getInstance().getUserId();
        String authorizationToken = UserManager.getInstance().getAuthorizationToken();
        DataRepository.getInstance().getGuestUserProducts(userId, authorizationToken);
    }

}
