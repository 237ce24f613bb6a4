package com.mitalio.platform.model.device;

import com.google.gson.annotations.SerializedName;

/**
 * A quantity with its unit, e.g. value "5" and unit "KW".
 */
public class Value {

    @SerializedName("value")
    private String value;

    @SerializedName("unit")
    private String unit;

    public Value(String value, String unit) {
        this.value = value;
        this.unit = unit;
    }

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

    /**
     * Value and unit for display, e.g. "5 KW"; a missing part is left out.
     */
    public String getPower() {
        StringBuilder power = new StringBuilder();
        if (value != null) {
            power.append(value);
        }
        if (unit != null && !unit.isEmpty()) {
            if (power.length() > 0) {
                power.append(" ");
            }
            power.append(unit);
        }
        return power.toString();
    }
}
