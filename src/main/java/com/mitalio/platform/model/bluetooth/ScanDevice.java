package com.mitalio.platform.model.bluetooth;

import com.mitalio.platform.utils.Constants;
import com.zenlabex.luminousiot.devices.AppearanceDevice;

/**
 * A mesh device seen while discovering, keyed by its uuid hash. appearance arrives separately and
 * may be missing.
 */
public class ScanDevice {

    public String uuid;
    public int rssi;
    public int uuidHash;
    public int ttl;
    public AppearanceDevice appearance;
    private final long authCode = Constants.INVALID_VALUE;
    private long lastSeen;

    public ScanDevice() {
    }

    public ScanDevice(String uuid, int rssi, int uuidHash, int ttl) {
        this.uuid = uuid;
        this.rssi = rssi;
        this.uuidHash = uuidHash;
        this.ttl = ttl;
        updated();
    }

    public void setAppearance(AppearanceDevice appearance) {
        this.appearance = appearance;
    }

    public AppearanceDevice getAppearanceDevice() {
        return appearance;
    }

    public boolean hasAppearance() {
        return appearance != null;
    }

    /**
     * Records that the device was just seen again.
     */
    public void updated() {
        lastSeen = System.currentTimeMillis();
    }

    /**
     * The appearance's short name, else the uuid.
     */
    public String getName() {
        if (appearance != null) {
            return appearance.getShortName();
        }
        return uuid != null ? uuid : "";
    }

    public int getUuidHash() {
        return uuidHash;
    }

    /**
     * Authorisation code for associating; Constants.INVALID_VALUE when the device needs none.
     */
    public long getAuthCode() {
        return authCode;
    }
}
