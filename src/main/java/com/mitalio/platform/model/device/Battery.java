/*
 * Holds a battery's purchase and warranty timestamps, brand, type, model number, capacity,
 * voltage, image list and comment, mapped to JSON by Gson. Several getters substitute defaults so
 * callers need no null checks: images fall back to an empty list and capacity to zero amp-hours.
 * Two string helpers build display text from capacity and voltage.
 */
package com.mitalio.platform.model.device;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Battery {

    @SerializedName("date_of_purchase")
    private long dateOfPurchase;

    @SerializedName("date_of_warranty")
    private long dateOfWarranty;

    private String brand;

    private String type;

    @SerializedName("model_no")
    private String modelNo;

    private Value capacity;

    @SerializedName("batteryVoltage")
    private Value batteryVoltage;

    private ArrayList<String> images;

    @SerializedName("batteryComment")
    private String batteryComment;

    public Battery(String brand, String type, String modelNo, Value capacity, long dateOfWarranty, long dateOfPurchase) {
        this.brand = brand;
        this.type = type;
        this.modelNo = modelNo;
        this.capacity = capacity;
        this.dateOfWarranty = dateOfWarranty;
        this.dateOfPurchase = dateOfPurchase;
    }

    /**
     * When no list was set, a fresh empty list is returned but not stored, so items added to it
     * are lost; use setImages to keep them.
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

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getModelNo() {
        return modelNo;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    /**
     * A missing capacity yields a new Value of "0" with unit "Ah", which is what
     * getBatteryCapacity then formats.
     */
    public Value getCapacity() {
        if (capacity != null) {
            return capacity;
        } else {
            return new Value("0","Ah");
        }
    }

    public void setCapacity(Value capacity) {
        this.capacity = capacity;
    }

    public long getDateOfWarranty() {
        return dateOfWarranty;
    }

    public void setDateOfWarranty(long dateOfWarranty) {
        this.dateOfWarranty = dateOfWarranty;
    }

    public long getDateOfPurchase() {
        return dateOfPurchase;
    }

    public void setDateOfPurchase(long dateOfPurchase) {
        this.dateOfPurchase = dateOfPurchase;
    }

    public void setBatteryVoltage(Value batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public Value getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryComment(String batteryComment) {
        this.batteryComment = batteryComment;
    }

    public String getBatteryComment() {
        return batteryComment;
    }

    /**
     * Joins value and unit with no space, so Value("100","Ah") gives "100Ah" and an unset capacity
     * gives "0Ah".
     */
    public String getBatteryCapacity() {
        return getCapacity().getValue() + getCapacity().getUnit();
    }

    /**
     * Unlike capacity, voltage has no default: a null Value, or a null value inside it, yields an
     * empty string rather than a unit on its own.
     */
    public String getBatteryVoltageString() {
        if (getBatteryVoltage() != null && getBatteryVoltage().getValue() != null) {
            return getBatteryVoltage().getValue() + getBatteryVoltage().getUnit();
        } else {
            return "";
        }
    }
}
