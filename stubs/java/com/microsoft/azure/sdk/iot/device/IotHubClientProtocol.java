// Stand-in for the Azure IoT device SDK's IotHubClientProtocol (iot-device-client); see DeviceClient for why.
package com.microsoft.azure.sdk.iot.device;

/** The transports a device client may be asked for. */
public enum IotHubClientProtocol {
    HTTPS, AMQPS, MQTT, AMQPS_WS, MQTT_WS
}
