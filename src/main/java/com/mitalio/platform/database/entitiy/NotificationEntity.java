package com.mitalio.platform.database.entitiy;

import com.mitalio.platform.model.user.Notifications;

public class NotificationEntity {
    private int id;
    private String message;
    private String title;
    private long dateMilliSec;
    /**
     * Set false when built from Notifications; after construction only setRead changes it.
     */
    private boolean isRead;
    private String productId;
    private boolean blocking;
    private String state;
    private String category;

    /**
     * The parameter order puts state before message and title, which differs from the field order,
     * so callers must follow this signature rather than the field list.
     */
    public NotificationEntity(long dateMilliSec, boolean isRead, String productId, boolean blocking, String state, String message, String title, String category) {
        this.dateMilliSec = dateMilliSec;
        this.isRead = isRead;
        this.productId = productId;
        this.blocking = blocking;
        this.state = state;
        this.message = message;
        this.title = title;
        this.category = category;
    }

    public NotificationEntity(Notifications notifications) {
        // Maps getTimestamp onto dateMilliSec and passes false for isRead, so every converted
        // notification starts unread.
        this(notifications.getTimestamp(), false, notifications.getProductId(), notifications.isBlocking(), notifications.getState(), notifications.getMessage(), notifications.getTitle(), notifications.getCategory());
    }

    /**
     * Leaves every field at its default: 0 for id and the timestamp, false for both flags and null
     * for the strings.
     */
    public NotificationEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDateMilliSec() {
        return dateMilliSec;
    }

    public void setDateMilliSec(long dateMilliSec) {
        this.dateMilliSec = dateMilliSec;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean isBlocking() {
        return blocking;
    }

    public void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
