/*
 * Keeps the currently selected Invitations object in a lazily created shared instance. One part of
 * the app sets it and another reads it back through getInstance.
 */
package com.zenlabex.luminous.manager;

import com.mitalio.platform.model.invitation.Invitations;

public class InvitationManager {
    private static InvitationManager mInstance;

    public static InvitationManager getInstance() {
        if (mInstance == null) {
            mInstance = new InvitationManager();
        }

        return mInstance;
    }

    /**
     * Null until setSelectedInvitation is first called.
     */
    private Invitations mSelectedInvitation;

    public Invitations getSelectedInvitation() {
        return mSelectedInvitation;
    }

    public void setSelectedInvitation(Invitations invitation) {
        this.mSelectedInvitation = invitation;
    }
}
