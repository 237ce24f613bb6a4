/*
 * Reports a tap on the dissociate action for a guest user.
 */
package com.zenlabex.luminous.callback;

import com.mitalio.platform.model.invitation.GuestUser;

public interface GuestUserViewClickListener {
    void onDissociateClick(GuestUser item);
}
