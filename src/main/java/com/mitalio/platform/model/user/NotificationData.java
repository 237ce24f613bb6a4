package com.mitalio.platform.model.user;

/**
 * Content of one system-alert history item. timestamp is in epoch seconds. Field names are the
 * JSON keys.
 */
public class NotificationData {

    private String title;
    private String body;
    private String productId;
    private boolean blocking;
    private String state;
    private long timestamp;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getProductId() {
        return productId;
    }

    public boolean isBlocking() {
        return blocking;
    }

    public String getState() {
        return state;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
