package com.zenlabex.luminousiot.util;

public final class DeviceConstants {

    /**
     * Marks an id, hash or code that has not been set.
     */
    public static final int INVALID_VALUE = -1;

    /**
     * Mesh device ids start above this value (0x8001 = 32769); device names count from it, so
     * device 32770 is the first one added.
     */
    public static final int MIN_DEVICE_ID = 0x8001;

    private DeviceConstants() {
    }
}
