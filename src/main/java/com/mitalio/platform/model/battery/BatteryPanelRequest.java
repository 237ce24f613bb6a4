/*
 * Gson-mapped holder for a battery's description: its voltage and capacity as Capacity objects,
 * plus type, brand, model number and a free-text comment. Each field is read and written only
 * through its own getter and setter, and every field stays null until it is set or filled by
 * deserialization.
 */
package com.mitalio.platform.model.battery;

import com.google.gson.annotations.SerializedName;

public class BatteryPanelRequest {

    @SerializedName("batteryVoltage")
    private Capacity batteryVoltage;

    @SerializedName("type")
    private String type;

    @SerializedName("brand")
    private String brand;

    /**
     * Only this key uses snake case while the others keep camelCase, so incoming JSON must match
     * each annotation exactly.
     */
    @SerializedName("model_no")
    private String modelNo;

    @SerializedName("batteryComment")
    private String batteryComment;

    @SerializedName("capacity")
    private Capacity capacity;

    public void setBatteryVoltage(Capacity batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public Capacity getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public String getModelNo() {
        return modelNo;
    }

    public void setBatteryComment(String batteryComment) {
        this.batteryComment = batteryComment;
    }

    public String getBatteryComment() {
        return batteryComment;
    }

    public void setCapacity(Capacity capacity) {
        this.capacity = capacity;
    }

    public Capacity getCapacity() {
        return capacity;
    }
}
