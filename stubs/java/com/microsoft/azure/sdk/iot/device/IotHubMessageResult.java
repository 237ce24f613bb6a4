// Stand-in for the Azure IoT device SDK's IotHubMessageResult (iot-device-client); see DeviceClient for why.
package com.microsoft.azure.sdk.iot.device;

/** What a device answers to a cloud-to-device message. */
public enum IotHubMessageResult {
    COMPLETE, ABANDON, REJECT
}
