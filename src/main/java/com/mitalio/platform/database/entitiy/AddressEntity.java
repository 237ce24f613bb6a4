/*
 * Holds one address row of a product, with street, city, state, pin and optional coordinates, and
 * a plain getter and setter for each field.
 */
package com.mitalio.platform.database.entitiy;

/**
 * The address of a product; productId links it to the product row. id stays 0 until the row is
 * inserted (the table assigns it) or setId is called.
 */
public class AddressEntity {
    private int id;
    private String productId;
    private String streetAddress;
    private String city;
    private String state;
    /**
     * A primitive int, so an address without a pin holds 0, while lat and lng are boxed and can be
     * null.
     */
    private int pin;
    private Double lat;
    private Double lng;

    /**
     * Every field except id comes from the arguments as given; no value is checked, so null
     * strings and null coordinates are stored unchanged.
     */
    public AddressEntity(String productId, String streetAddress, String city, String state, int pin, Double lat, Double lng) {
        this.productId = productId;
        this.streetAddress = streetAddress;
        this.city = city;
        this.state = state;
        this.pin = pin;
        this.lat = lat;
        this.lng = lng;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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

    /**
     * May return null; unboxing the result into a double without a check would throw
     * NullPointerException.
     */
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
}
