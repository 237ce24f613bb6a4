package com.mitalio.platform.model.invitation;

import com.google.gson.annotations.SerializedName;

/**
 * Invites a guest user, named by phone and optional email, to a product.
 */
public class InviteRequest {

    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    public InviteRequest(String name, String phone, String email) {
        this.name = name;
        this.phone = phone;
        this.email = email;
    }
}
