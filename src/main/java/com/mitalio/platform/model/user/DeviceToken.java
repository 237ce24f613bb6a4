package com.mitalio.platform.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * The push (FCM) token of this device, registered for the user.
 */
public class DeviceToken {

    @SerializedName("token")
    private String token;

    public DeviceToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
