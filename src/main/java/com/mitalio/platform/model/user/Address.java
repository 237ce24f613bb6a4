package com.mitalio.platform.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * Where a product is installed. lat and lng may be null when the location is unknown.
 */
public class Address {

    @SerializedName("street_address")
    private String streetAddress;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("pin")
    private int pin;

    @SerializedName("lat")
    private Double lat;

    @SerializedName("lng")
    private Double lng;

    public Address(String streetAddress, String city, String state, int pin, Double lat, Double lng) {
        this.streetAddress = streetAddress;
        this.city = city;
        this.state = state;
        this.pin = pin;
        this.lat = lat;
        this.lng = lng;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getPin() {
        return pin;
    }

    public void setPin(int pin) {
        this.pin = pin;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    /**
     * Street, city, state and pin joined for display, e.g. "12 MG Road, Pune, Maharashtra 411001";
     * empty parts are skipped. Null when nothing is set.
     */
    public String getFormattedAddress() {
        StringBuilder formatted = new StringBuilder();
        for (String part : new String[]{streetAddress, city, state}) {
            if (part != null && !part.trim().isEmpty()) {
                if (formatted.length() > 0) {
                    formatted.append(", ");
                }
                formatted.append(part.trim());
            }
        }
        if (pin > 0) {
            if (formatted.length() > 0) {
                formatted.append(" ");
            }
            formatted.append(pin);
        }
        return formatted.length() > 0 ? formatted.toString() : null;
    }
}
