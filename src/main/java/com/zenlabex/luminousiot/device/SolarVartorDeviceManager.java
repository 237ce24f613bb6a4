package com.zenlabex.luminousiot.device;

import com.zenlabex.luminousiot.device.interfaces.IDevices;

/**
 * Class Manager for Solar Vartor Device : Contains minimal methods supported for Solar Vartor device.
 */
public class SolarVartorDeviceManager implements IDevices {
    /**
     * Reports that Solar Vartor devices have the battery feature available.
     */
    @Override
    public boolean isBatteryFeatureEnable() {
        return true;
    }
}
