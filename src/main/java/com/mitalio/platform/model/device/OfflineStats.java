/*
 * Read-only record of a uuid, a data string and a timestamp, all fixed by the constructor. It has
 * no setters and no Gson annotations, so any mapped keys match the field names.
 */
package com.mitalio.platform.model.device;

public class OfflineStats {

    private String uuid;

    private String data;

    private long timestamp;

    public OfflineStats(String uuid, String data, long timestamp) {
        this.uuid = uuid;
        this.data = data;
        this.timestamp = timestamp;
    }

    public String getUuid() {
        return uuid;
    }

    public String getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
