/*
 * Holds cloud cover as a Double that Gson fills from the JSON key "all", and exposes it only
 * through a getter.
 */
package com.mitalio.platform.model.weather;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Clouds
{
    @Expose
    @SerializedName("all")
    private Double cloudiness;

    public Double getCloudiness() {
        return cloudiness;
    }
}
