package com.mitalio.platform.model.invitation;

import com.google.gson.annotations.SerializedName;

/**
 * An invitation to join a product as a guest user. date and time are the sending moment as the
 * server formats them; expiredInvitation is set once the invitation can no longer be accepted.
 */
public class Invitations {

    @SerializedName("id")
    private String id;

    @SerializedName("productId")
    private String productId;

    @SerializedName("productName")
    private String productName;

    @SerializedName("userName")
    private String userName;

    @SerializedName("description")
    private String description;

    @SerializedName("date")
    private String date;

    @SerializedName("time")
    private String time;

    @SerializedName("expiredInvitation")
    private boolean expiredInvitation;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Name of the user who sent the invitation.
     */
    public String getUserName() {
        return userName;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public boolean isExpiredInvitation() {
        return expiredInvitation;
    }
}
