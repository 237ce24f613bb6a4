package com.mitalio.platform.model.invitation;

import com.google.gson.annotations.SerializedName;

/**
 * Accepts the invitation to a product with the code the invited user received.
 */
public class AcceptInvitationRequest {

    @SerializedName("code")
    private String code;

    @SerializedName("productId")
    private String productId;

    public AcceptInvitationRequest(String code, String productId) {
        this.code = code;
        this.productId = productId;
    }
}
