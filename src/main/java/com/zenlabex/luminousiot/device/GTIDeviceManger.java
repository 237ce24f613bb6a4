package com.zenlabex.luminousiot.device;

import com.zenlabex.luminousiot.device.interfaces.IDevices;

/**
 * Class Manager for GTI device : Contains minimal methods supported for GTI device.
 */
public class GTIDeviceManger implements IDevices {
    /**
     * Reports that GTI devices have no battery feature to use.
     */
    @Override
    public boolean isBatteryFeatureEnable() {
        return false;
    }
}
