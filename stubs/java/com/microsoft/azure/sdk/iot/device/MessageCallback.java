// Stand-in for the Azure IoT device SDK's MessageCallback (iot-device-client); see DeviceClient for why.
package com.microsoft.azure.sdk.iot.device;

/** Handles a cloud-to-device message. */
public interface MessageCallback {
    IotHubMessageResult execute(Message message, Object callbackContext);
}
