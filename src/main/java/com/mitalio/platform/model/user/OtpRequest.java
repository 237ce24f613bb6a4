package com.mitalio.platform.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for a one-time password for a phone number; email, when given, gets a copy.
 */
public class OtpRequest {

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    public OtpRequest(String phone, String email) {
        this.phone = phone;
        this.email = email;
    }
}
