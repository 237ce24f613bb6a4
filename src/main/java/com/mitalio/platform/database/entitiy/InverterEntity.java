package com.mitalio.platform.database.entitiy;

import com.mitalio.platform.model.device.Value;

import java.util.ArrayList;

public class InverterEntity {
    /**
     * Defaults to 0 because the constructor does not set it.
     */
    private int inverterId;
    private String productId;
    private String serialNo;
    private String brand;
    private String modelNo;
    private String capacityValue;
    private String capacityUnit;
    /**
     * Stays null until setImages; getImages returns this same list object, so a caller that adds
     * to it changes this entity.
     */
    private ArrayList<String> images;
    private long dateOfPurchase;

    public InverterEntity(String productId, String serialNo, String brand, String modelNo, String capacityValue, String capacityUnit, long dateOfPurchase) {
        this.productId = productId;
        this.serialNo = serialNo;
        this.brand = brand;
        this.modelNo = modelNo;
        this.capacityValue = capacityValue;
        this.capacityUnit = capacityUnit;
        this.dateOfPurchase = dateOfPurchase;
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

    public String getCapacityValue() {
        return capacityValue;
    }

    public void setCapacityValue(String capacityValue) {
        this.capacityValue = capacityValue;
    }

    /**
     * Builds a fresh Value on every call from the current value and unit, so a later
     * setCapacityUnit shows up in the next result.
     */
    public Value getCapacity() {
        return new Value(getCapacityValue(), getCapacityUnit());
    }

    public String getCapacityUnit() {
        return capacityUnit;
    }

    public void setCapacityUnit(String capacityUnit) {
        this.capacityUnit = capacityUnit;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public long getDateOfPurchase() {
        return dateOfPurchase;
    }

    public void setDateOfPurchase(long dateOfPurchase) {
        this.dateOfPurchase = dateOfPurchase;
    }

    public int getInverterId() {
        return inverterId;
    }

    public void setInverterId(int inverterId) {
        this.inverterId = inverterId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
