/*
 * Pairs a price with its unit as plain strings, which Gson maps to the JSON keys price and unit.
 */
package com.mitalio.platform.model.device;

import com.google.gson.annotations.SerializedName;

/**
 * A price with its unit, e.g. price "7.5" and unit "Rs/kWh".
 */
public class Price {

    @SerializedName("price")
    private String price;

    @SerializedName("unit")
    private String unit;

    /**
     * Takes price first, then unit, while Capacity's constructor takes unit first, so swapped
     * arguments still compile.
     */
    public Price(String price, String unit) {
        this.price = price;
        this.unit = unit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
