// Stand-in for the Azure IoT device SDK's IotHubEventCallback (iot-device-client); see DeviceClient for why.
package com.microsoft.azure.sdk.iot.device;

/** Told how the hub answered a sent message; context is the object given to sendEventAsync. */
public interface IotHubEventCallback {
    void execute(IotHubStatusCode responseStatus, Object callbackContext);
}
