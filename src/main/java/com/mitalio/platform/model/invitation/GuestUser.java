package com.mitalio.platform.model.invitation;

import com.google.gson.annotations.SerializedName;

/**
 * A user a product is shared with. Two guest users are equal when their user ids are equal.
 */
public class GuestUser {

    @SerializedName("userId")
    private String userId;

    @SerializedName("name")
    private String name;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GuestUser)) return false;
        GuestUser other = (GuestUser) o;
        return userId == null ? other.userId == null : userId.equals(other.userId);
    }

    @Override
    public int hashCode() {
        return userId == null ? 0 : userId.hashCode();
    }
}
