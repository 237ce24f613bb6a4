package com.mitalio.platform.database.entitiy;

/**
 * Raw device data kept while it could not be sent. stats is the Base64 text of the datagram, uuid
 * the device id and timeStamp (epoch seconds) the table key.
 */
public class OfflineStatsEntity {
    private String uuid;
    private String stats;
    private long timeStamp;

    public OfflineStatsEntity(String uuid, String stats, long timeStamp) {
        this.uuid = uuid;
        this.stats = stats;
        this.timeStamp = timeStamp;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getStats() {
        return stats;
    }

    public void setStats(String stats) {
        this.stats = stats;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
