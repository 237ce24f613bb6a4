package com.mitalio.platform.model.device;

import com.google.gson.annotations.SerializedName;

/**
 * Outcome of a device call that reports success in its body.
 */
public class StatsStatus {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }
}
