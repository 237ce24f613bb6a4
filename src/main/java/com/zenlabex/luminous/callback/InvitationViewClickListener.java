package com.zenlabex.luminous.callback;

/**
 * This listener is for switching between Invitation fragments
 */
public interface InvitationViewClickListener {

    /**
     * Called when the invitation is cancelled
     */
    void onCanceled();

    /**
     * This will launch OTP view
     */
    void launchInvitationOTPFragment();
}
