package com.mitalio.platform.model.user;

import com.mitalio.platform.enums.RoleType;

/**
 * A role of the user; selected marks the role the user is signed in with.
 */
public class Role {

    private RoleType role;
    private boolean selected;

    public Role(RoleType role, boolean selected) {
        this.role = role;
        this.selected = selected;
    }

    public RoleType getRole() {
        return role;
    }

    public boolean isSelected() {
        return selected;
    }
}
