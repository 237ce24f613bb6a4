/*
 * Abstract factory: getFactory picks a concrete subclass by exact string, and each subclass
 * implements the package-private creation methods.
 */
package com.zenlabex.luminousiot.factory;

import com.zenlabex.luminousiot.device.interfaces.IDevices;
import com.zenlabex.luminousiot.device.interfaces.ITransport;

public abstract class LuminousDeviceFactory {

    public static LuminousDeviceFactory getFactory(String factoryType)
    {
        // Unmatched strings return null; a null factoryType throws NullPointerException.
        switch (factoryType) {
            case "Transport":
                return new TransportFactory();
            case "Device":
                return new DeviceFactory();
            default:
                return null;
        }
    }

    abstract IDevices createDevice(String deviceType);
    abstract ITransport createTransport(String transportType);
}
