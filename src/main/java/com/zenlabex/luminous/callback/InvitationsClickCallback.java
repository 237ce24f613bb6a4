package com.zenlabex.luminous.callback;

import com.mitalio.platform.model.invitation.Invitations;

/**
 * This is a common callback interface for passing selected Invitation data to activity or fragment
 */
public interface InvitationsClickCallback {
    /**
     * This method to send the clicked invitation information to required view
     * @param invitation selected invitation info form invitation list
     */
    void onInvitationClick(Invitations invitation);
}
