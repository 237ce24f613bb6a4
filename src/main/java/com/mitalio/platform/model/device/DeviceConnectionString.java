package com.mitalio.platform.model.device;

import com.google.gson.annotations.SerializedName;

/**
 * IoT hub connection string of a registered device.
 */
public class DeviceConnectionString {

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("connectionString")
    private String connectionString;
}
