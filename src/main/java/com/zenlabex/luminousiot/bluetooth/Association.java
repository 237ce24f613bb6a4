/*
 * Wraps discovery, association, pre-association attention and reset calls on the mesh service held
 * by ZelioSdkManager. Only discoverDevices checks that the manager and its service exist; the
 * other methods call the service directly. associateDevice pairs the service's request id with
 * ZelioSdkManager's next internal id, so that later responses can be matched to the request.
 */
package com.zenlabex.luminousiot.bluetooth;

import android.util.Log;

public class Association {

    public void discoverDevices(Boolean valid) {
        if (ZelioSdkManager.getInstance() != null && ZelioSdkManager.getInstance().getMeshService() != null) {
            ZelioSdkManager.getInstance().getMeshService().setDeviceDiscoveryFilterEnabled(valid);
        }
    }

    public int associateDevice(int deviceHash, long authorizationCode, boolean authorizationCodeKnown, int timeoutSeconds) {
        // Create an association request for the chosen device (i.e. requesting it to
        // join the network).
        int requestId = ZelioSdkManager.getInstance().getMeshService().associateDevice
                (deviceHash, authorizationCode, authorizationCodeKnown, timeoutSeconds);
        // The value printed after the deviceId label is timeoutSeconds.
        Log.d("Association", "Send request to association to DeviceHash : " + deviceHash + " AUthCode :" + authorizationCode + " authorizationCodeKnown : "
                + authorizationCodeKnown + " " +
                "deviceId : " + timeoutSeconds);

        // Remember which id belongs to which request
        ZelioSdkManager.getInstance().setRequestIdMapping(requestId, ZelioSdkManager.getInstance().getNextRequestId());

        return requestId;
    }

    /**
     * Static, unlike the other methods here, so it can be called without an Association instance.
     */
    public static void attentionPreAssociation(int deviceHash, boolean attentionState,
                                               int timeoutSeconds) {
        ZelioSdkManager.getInstance().getMeshService().
                setAttentionPreAssociation(deviceHash, attentionState, timeoutSeconds);

    }

    public void resetDevice(int deviceHash, byte[] authorizationCodeValue) {
        ZelioSdkManager.getInstance().getMeshService().resetDevice(deviceHash, authorizationCodeValue);
    }
}
