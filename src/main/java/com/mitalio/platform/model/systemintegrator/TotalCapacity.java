package com.mitalio.platform.model.systemintegrator;

import com.google.gson.annotations.SerializedName;

/**
 * A summed figure over all products of a system integrator, with its unit.
 */
public class TotalCapacity {

    @SerializedName("value")
    private String value;

    @SerializedName("unit")
    private String unit;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
