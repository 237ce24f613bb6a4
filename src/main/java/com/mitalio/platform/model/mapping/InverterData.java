/*
 * Holds one inverter's identifying details as plain strings: its record id, the device it belongs
 * to, serial number, model, sub-model and rating. Nothing is validated or defaulted, so each
 * getter returns null until its setter runs or a deserializer fills the field.
 */
package com.mitalio.platform.model.mapping;

public class InverterData {
    private String subInverterModel;

    private String inverterModel;

    private String id;

    private String deviceId;

    private String inverterSerialNo;

    /**
     * Rating is kept as text, so any unit or number parsing is left to callers.
     */
    private String rating;

    public String getSubInverterModel() {
        return subInverterModel;
    }

    public void setSubInverterModel(String subInverterModel) {
        this.subInverterModel = subInverterModel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getInverterSerialNo() {
        return inverterSerialNo;
    }

    public void setInverterSerialNo(String inverterSerialNo) {
        this.inverterSerialNo = inverterSerialNo;
    }

    public String getInverterModel() {
        return inverterModel;
    }

    public void setInverterModel(String inverterModel) {
        this.inverterModel = inverterModel;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

}
