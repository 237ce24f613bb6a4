package com.zenlabex.luminousiot.device;

import com.zenlabex.luminousiot.device.interfaces.IDevices;

/**
 * Class Manager for PCU Device : Contains minimal methods supported for PCU device.
 */
public class PCUDeviceManager implements IDevices {
    /**
     * Reports that PCU devices have the battery feature available.
     */
    @Override
    public boolean isBatteryFeatureEnable() {
        return true;
    }
}
