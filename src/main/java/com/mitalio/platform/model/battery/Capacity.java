/*
 * Holds a unit and a value, both as strings, which Gson maps to and from the JSON keys unit and
 * value; nothing here converts or validates them.
 */
package com.mitalio.platform.model.battery;

import com.google.gson.annotations.SerializedName;

/**
 * A capacity or voltage with its unit. Same JSON shape as model.device.Value.
 */
public class Capacity {

    @SerializedName("unit")
    private String unit;

    @SerializedName("value")
    private String value;

    public Capacity(String unit, String value) {
        this.unit = unit;
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
