/*
 * Provisions a device identity in an Azure IoT Hub and sends telemetry through a device client,
 * reporting each outcome as a broadcast event through DataRepository.
 * getConnectionStringFromDevice normalizes a MAC id, looks the device up in the hub registry, and
 * either registers it or broadcasts its connection string. sendDataToIOTHub opens the shared
 * DeviceClient through initClient on first use, which fetches the device connection string from
 * the registry, and then sends each message asynchronously. EventCallback turns the hub's
 * acknowledgement into a success or error event. stopClient closes the client, so the next send
 * reconnects.
 */
package com.mitalio.platform.deviceprovisoning;

import android.util.Log;

import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.utils.Constants;
import com.mitalio.platform.utils.NetworkUtils;
import com.microsoft.azure.sdk.iot.device.DeviceClient;
import com.microsoft.azure.sdk.iot.device.IotHubClientProtocol;
import com.microsoft.azure.sdk.iot.device.IotHubEventCallback;
import com.microsoft.azure.sdk.iot.device.IotHubMessageResult;
import com.microsoft.azure.sdk.iot.device.IotHubStatusCode;
import com.microsoft.azure.sdk.iot.device.Message;
import com.microsoft.azure.sdk.iot.service.Device;
import com.microsoft.azure.sdk.iot.service.RegistryManager;
import com.microsoft.azure.sdk.iot.service.exceptions.IotHubException;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Objects;
import com.mitalio.platform.livedata.EventCenter;

public class IOTDeviceProvisioningManager {

    public static final String TAG = "IOTDeviceProvisioningManager";
    /**
     * Created on the first getInstance call; every caller then shares this object and its single
     * device client.
     */
    private static IOTDeviceProvisioningManager mInstance = null;
    private IotHubClientProtocol protocol;
    /**
     * Null until initClient succeeds, and set back to null by stopClient or by a failed open, so
     * the next send builds a new client.
     */
    private DeviceClient mDeviceClient;

    private IOTDeviceProvisioningManager() {
        // The protocol is fixed to MQTT here, so initClient takes the MessageCallbackMqtt branch.
        protocol = IotHubClientProtocol.MQTT;
    }

    public static synchronized IOTDeviceProvisioningManager getInstance() {
        if (mInstance == null) {
            mInstance = new IOTDeviceProvisioningManager();
        }
        return mInstance;
    }

    private void initClient(String macId) throws URISyntaxException, IOException {
        String connString = null;
        try {
            // Any registry failure is only logged here, which leaves connString null.
            connString = getConnectionString(macId);
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        // A missing connection string becomes a NullPointerException before any client is built;
        // sendDataToIOTHub catches it and broadcasts a send error.
        Objects.requireNonNull(connString);
        mDeviceClient = new DeviceClient(connString, protocol);

        try {
            // If opening or registering the callback fails, the client is closed and discarded so
            // a later send retries from scratch, and a provisioning error is broadcast.
            mDeviceClient.open();
            if (protocol == IotHubClientProtocol.MQTT) {
                MessageCallbackMqtt callback = new MessageCallbackMqtt();
                // The Counter is the callback context and numbers incoming cloud messages starting
                // from 0.
                Counter counter = new Counter(0);
                mDeviceClient.setMessageCallback(callback, counter);
            } else {
                MessageCallback callback = new MessageCallback();
                Counter counter = new Counter(0);
                mDeviceClient.setMessageCallback(callback, counter);
            }
        } catch (Exception e) {
            Log.d(TAG, "Exception while opening IoTHub connection: " + e.getMessage());
            mDeviceClient.closeNow();
            mDeviceClient = null;
            Log.d(TAG, "Shutting down...");
            DataRepository.getInstance().updateBroadCastEvent(EventCenter.RESPONSE_DEVICE_PROVISONING_ERROR);
        }
    }

    public void sendDataToIOTHub(String macId, String msgStr) throws URISyntaxException, IOException {
        try {
            if (mDeviceClient == null)
                initClient(macId);
            Message msg = new Message(msgStr);
            Log.d(TAG, msgStr);
            EventCallback eventCallback = new EventCallback();
            // The constant 1 is the context handed back to EventCallback, so every acknowledgement
            // is logged as message 1.
            int msgId = 1;
            mDeviceClient.sendEventAsync(msg, eventCallback, msgId);
        } catch (Exception e) {
            Log.d(TAG, "Exception while sending event: " + e.getMessage());
            DataRepository.getInstance().updateBroadCastEvent(EventCenter.RESPONSE_SEND_STATS_ERROR);
        }
    }

    /**
     * Creates the registry entry with no status or symmetric key supplied. IOException and
     * IotHubException are only logged, so a failed registration broadcasts no event. The registry
     * connection is closed in every case.
     */
    private void registerDevice(String macId) throws Exception {
        RegistryManager registryManager = null;
        try {

            registryManager = RegistryManager.createFromConnectionString(NetworkUtils.iotHubConnectionString(Constants.iotHubConnectionString));

            Device device = Device.createFromId(macId, null, null);
            registryManager.addDevice(device);
            Log.d(TAG, "Device Registered to IOT");
            DataRepository.getInstance().updateBroadCastEvent(EventCenter.RESPONSE_DEVICE_PROVISONING_SUCCESS);
        } catch (IOException e) {
            Log.d(TAG, e.toString());
        } catch (IotHubException e) {
            Log.d(TAG, e.toString());
        } finally {
            if (registryManager != null)
                registryManager.close();
        }
    }

    private String getConnectionString(String macId) throws Exception {
        // A failure to create the registry manager propagates to the caller. An IOException from
        // the lookup returns null instead.
        RegistryManager registryManager = RegistryManager.createFromConnectionString(NetworkUtils.iotHubConnectionString(Constants.iotHubConnectionString));
        String connString = null;
        try {
            Device device = registryManager.getDevice(macId);
            connString = registryManager.getDeviceConnectionString(device);
        } catch (IOException e) {
            Log.d(TAG, e.toString());
        } finally {
            registryManager.close();
        }

        return connString;
    }


    public void getConnectionStringFromDevice(String macId) throws Exception {
        String connString = null;
        // Builds the hub device id from the MAC address, for example "AA:BB:CC:DD:EE:FF" becomes
        // "lAABBCCDDEEFF".
        macId = "l" + macId.replace(":", "");
        RegistryManager registryManager = RegistryManager.createFromConnectionString(NetworkUtils.iotHubConnectionString(Constants.iotHubConnectionString));
        try {
            Device device = registryManager.getDevice(macId);
            // For a new device only the success event is broadcast, with no connection string. The
            // string comes only when the device already exists.
            if (device == null) {
                registerDevice(macId);
            } else {
                connString = registryManager.getDeviceConnectionString(device);
                DataRepository.getInstance().updateBroadCastEvent(EventCenter.RESPONSE_DEVICE_PROVISONING_SUCCESS, connString);
            }

        } catch (IOException e) {
            Log.d(TAG, e.toString());
        } catch (IotHubException e) {
            Log.d(TAG, e.toString());
            // An IotHubException from the lookup, such as one for an unknown id, also falls back
            // to registering the device.
            registerDevice(macId);
        } finally {
            registryManager.close();
        }

    }

    /**
     * Calling this when no client is open does nothing, so it can be called repeatedly.
     */
    public void stopClient() throws IOException {
        if (mDeviceClient == null) {
            return;
        }
        mDeviceClient.closeNow();
        mDeviceClient = null;
        Log.d(TAG, "IOT DEVICE Connection STOP.");

    }

    /**
     * Mutable message counter that is passed as the callback context and kept across every message
     * the client receives.
     */
    static class Counter {
        int num;

        Counter(int num) {
            this.num = num;
        }

        int get() {
            return this.num;
        }

        void increment() {
            this.num++;
        }

        @Override
        public String toString() {
            return Integer.toString(this.num);
        }
    }

    static class MessageCallbackMqtt implements com.microsoft.azure.sdk.iot.device.MessageCallback {
        public IotHubMessageResult execute(Message message, Object context) {
            Counter counter = (Counter) context;
            Log.d(TAG, "Received message " + counter.toString()
                    + " with content: " + new String(message.getBytes(), Message.DEFAULT_IOTHUB_MESSAGE_CHARSET));
            counter.increment();
            // Every received message is acknowledged as completed.
            return IotHubMessageResult.COMPLETE;
        }
    }

    static class MessageCallback implements com.microsoft.azure.sdk.iot.device.MessageCallback {
        public IotHubMessageResult execute(Message message, Object context) {
            Counter counter = (Counter) context;
            Log.d(TAG, "Received message " + counter.toString()
                    + " with contecallbacknt: " + new String(message.getBytes(), Message.DEFAULT_IOTHUB_MESSAGE_CHARSET));

            // Cycle through COMPLETE, ABANDON and REJECT by message count
            IotHubMessageResult res;
            // For counts 0, 1, 2, 3 the results are COMPLETE, ABANDON, REJECT and then COMPLETE
            // again. Any non-negative count never reaches the default branch.
            switch (counter.get() % 3) {
                case 0:
                    res = IotHubMessageResult.COMPLETE;
                    break;
                case 1:
                    res = IotHubMessageResult.ABANDON;
                    break;
                case 2:
                    res = IotHubMessageResult.REJECT;
                    break;
                default:
                    throw new IllegalStateException("Invalid message result specified.");
            }

            Log.d(TAG, "Responding to message " + counter.toString() + " with " + res.name());
            counter.increment();
            return res;
        }
    }

    static class EventCallback implements IotHubEventCallback {
        public void execute(IotHubStatusCode status, Object context) {
            // The context is the Integer msgId passed to sendEventAsync.
            Integer i = (Integer) context;
            Log.d(TAG, "IoT Hub responded to message " + i.toString()
                    + " with status " + status.name());
            // Only OK_EMPTY counts as success. Every other status code broadcasts a send error.
            if (status == IotHubStatusCode.OK_EMPTY) {
                DataRepository.getInstance().updateBroadCastEvent(EventCenter.RESPONSE_SEND_STATS_SUCCESS);
                Log.d(TAG, "Data Sent to iothub successfully.");
            } else {
                DataRepository.getInstance().updateBroadCastEvent(EventCenter.RESPONSE_SEND_STATS_ERROR);
            }
        }
    }
}
