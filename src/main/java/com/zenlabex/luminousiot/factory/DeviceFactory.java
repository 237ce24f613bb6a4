/*
 * Maps a device type string to a matching IDevices implementation; transport creation is not
 * handled here and returns null.
 */
package com.zenlabex.luminousiot.factory;

import com.zenlabex.luminousiot.device.GTIDeviceManger;
import com.zenlabex.luminousiot.device.PCUDeviceManager;
import com.zenlabex.luminousiot.device.SolarVartorDeviceManager;
import com.zenlabex.luminousiot.device.interfaces.IDevices;
import com.zenlabex.luminousiot.device.interfaces.ITransport;

public class DeviceFactory extends LuminousDeviceFactory {
    @Override
    IDevices createDevice(String deviceType) {
        // Matching is exact and case-sensitive: a null deviceType throws NullPointerException from
        // the string switch, and any unmatched type returns null.
        switch (deviceType) {
            case "GTI":
                return new GTIDeviceManger();

            case "SOLARVERTER":
                return new SolarVartorDeviceManager();

            case "PCU":
                return new PCUDeviceManager();

            default:
                return null;
        }
    }

    @Override
    ITransport createTransport(String transportType) {
        return null;
    }
}
