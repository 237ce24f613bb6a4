package com.mitalio.platform.database.entitiy;

import com.mitalio.platform.model.device.Value;

import java.util.ArrayList;

/**
 * The solar panel set of a product. panelId is this row's own id and productId links it to the product.
 * Capacity is kept as a String value plus a separate String unit.
 */
public class PanelEntity {
    private int panelId;
    private String productId;
    private String brand;
    private String type;
    private String capacityValue;
    private String capacityUnit;
    private long dateOfWarranty;
    private long dateOfPurchase;
    private ArrayList<String> images;

    /**
     * images is not taken here and stays null until setImages.
     */
    public PanelEntity(String productId, String brand, String type, String capacityValue, String capacityUnit, long dateOfWarranty, long dateOfPurchase) {
        this.productId = productId;
        this.brand = brand;
        this.type = type;
        this.capacityValue = capacityValue;
        this.capacityUnit = capacityUnit;
        this.dateOfWarranty = dateOfWarranty;
        this.dateOfPurchase = dateOfPurchase;
    }

    public int getPanelId() {
        return panelId;
    }

    public void setPanelId(int panelId) {
        this.panelId = panelId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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

    public String getCapacityValue() {
        return capacityValue;
    }

    public void setCapacityValue(String capacityValue) {
        this.capacityValue = capacityValue;
    }

    public String getCapacityUnit() {
        return capacityUnit;
    }

    public void setCapacityUnit(String capacityUnit) {
        this.capacityUnit = capacityUnit;
    }

    /**
     * Builds a new Value on every call from the two stored strings.
     */
    public Value getCapacity() {
        return new Value(getCapacityValue(), getCapacityUnit());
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

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }
}
