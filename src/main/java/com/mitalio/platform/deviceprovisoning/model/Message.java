/*
 * Groups one device reading: a device id, a timestamp, a data register set, an alert register set,
 * an offline string and a model string. Every field has a getter and setter. The model is not a
 * constructor argument: it starts as "0" and changes only through setModel.
 */
package com.mitalio.platform.deviceprovisoning.model;

public class Message {
    private String model;
    private String deviceId;
    /**
     * This is a boxed Long, so it can be null, and the constructor stores whatever value it is
     * given.
     */
    private Long timeStamps;
    private ZelioDataRegister data;
    private ZelioAlertRegister alert;
    private String offline;

    public Message(String deviceId, Long timeStamps, ZelioDataRegister data, ZelioAlertRegister alert, String offline) {
        // Every new message starts with model "0" whatever the arguments are, so a caller that
        // needs another model must call setModel after construction.
        this.model = "0";
        this.deviceId = deviceId;
        this.timeStamps = timeStamps;
        this.data = data;
        this.alert = alert;
        this.offline = offline;
    }

    public String getOffline() {
        return offline;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Long getTimeStamps() {
        return timeStamps;
    }

    public void setTimeStamps(Long timeStamps) {
        this.timeStamps = timeStamps;
    }

    public ZelioDataRegister getData() {
        return data;
    }

    public void setData(ZelioDataRegister data) {
        this.data = data;
    }

    public ZelioAlertRegister getAlert() {
        return alert;
    }

    public void setAlert(ZelioAlertRegister alert) {
        this.alert = alert;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
