package com.mitalio.platform.deviceprovisoning.model;

/**
 * Envelope of one device reading as sent to the IoT hub: {"message": {...}}.
 */
public class Data {
    private Message message;

    public Data(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
