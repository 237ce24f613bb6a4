/*
 * Factory returned by getFactory for "Transport"; both creation methods return null for any input.
 */
package com.zenlabex.luminousiot.factory;

import com.zenlabex.luminousiot.device.interfaces.IDevices;
import com.zenlabex.luminousiot.device.interfaces.ITransport;

public class TransportFactory extends LuminousDeviceFactory {
    @Override
    IDevices createDevice(String deviceType) {
        return null;
    }

    @Override
    ITransport createTransport(String transportType) {
        return null;
    }
}
