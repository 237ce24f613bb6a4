package com.zenlabex.luminousiot.device.interfaces;

/**
 * Interface for different types of devices supported in this app.
 */
public interface IDevices {
    /**
     * Each device manager returns a fixed answer for its type.
     */
    boolean isBatteryFeatureEnable();
}
