/*
 * Contract for anything that reports a numeric id, an integer type code and a name.
 */
package com.mitalio.platform.model.device;

public interface Device {
    long getDeviceId();
    int deviceType();
    String deviceName();
}
