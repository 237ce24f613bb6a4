package com.zenlabex.luminousiot.device;

import com.zenlabex.luminousiot.device.interfaces.ITransport;

/**
 * Class Manager for Wi-Fi Transport  : Contains minimal methods supported for Wi-Fi transport.
 */
public class WifiManager implements ITransport{
}
