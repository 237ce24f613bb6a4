package com.mitalio.platform.model.user;

/**
 * A system alert or message for a product. state is "1" while the alert is active and "0" once
 * resolved; blocking alerts take over the dashboard. timestamp is in epoch seconds. Field names are
 * the JSON keys (push payload and the system-alert list).
 */
public class Notifications {

    private String productId;
    private boolean blocking;
    private String state;
    private String message;
    private String title;
    private String category;
    private long timestamp;

    public Notifications(String productId, boolean blocking, String state, String message, String title) {
        this.productId = productId;
        this.blocking = blocking;
        this.state = state;
        this.message = message;
        this.title = title;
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

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
