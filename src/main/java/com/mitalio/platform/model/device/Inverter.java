/*
 * Gson model of an inverter holding serial and model numbers, brand, capacity, a purchase
 * timestamp and image strings. These are filled either by the constructor or by deserialization.
 * Unlike Battery and Panel, it keeps no warranty date, and its capacity getter supplies no
 * default.
 */
package com.mitalio.platform.model.device;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Inverter {

    @SerializedName("serial_no")
    private String serialNo;

    private String brand;

    @SerializedName("model_no")
    private String modelNo;

    private Value capacity;

    @SerializedName("date_of_purchase")
    private long dateOfPurchase;

    private ArrayList<String> images;

    public Inverter(String serialNo, String brand, String modelNo, Value capacity, long dateOfPurchase) {
        this.serialNo = serialNo;
        this.brand = brand;
        this.modelNo = modelNo;
        this.capacity = capacity;
        this.dateOfPurchase = dateOfPurchase;
    }

    /**
     * Returns a new, unstored empty list when none is set, so additions to that list are not kept.
     */
    public ArrayList<String> getImages() {
        if (images == null) {
            return new ArrayList<>();
        }
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModelNo() {
        return modelNo;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    /**
     * May return null, since no fallback Value is supplied here as it is in Battery and Panel.
     */
    public Value getCapacity() {
        return capacity;
    }

    public void setCapacity(Value capacity) {
        this.capacity = capacity;
    }

    public long getDateOfPurchase() {
        return dateOfPurchase;
    }

    public void setDateOfPurchase(long dateOfPurchase) {
        this.dateOfPurchase = dateOfPurchase;
    }
}
