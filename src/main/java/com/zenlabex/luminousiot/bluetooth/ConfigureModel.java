/*
 * Wraps config-model calls on ConfigModelApi for one device hash. getInfo, getParameters and
 * setParameters return the library's request id, and each of them maps a nonzero id to
 * ZelioSdkManager's next internal id. discoverDevice, resetDevice and both setDeviceId overloads
 * fire their call and return nothing.
 */
package com.zenlabex.luminousiot.bluetooth;

import com.calterex.csrmesh2.ConfigModelApi;
import com.calterex.csrmesh2.DeviceInfo;

public class ConfigureModel {

    public void discoverDevice(int deviceHash) {
        ConfigModelApi.discoverDevice(deviceHash);
    }

    public int getInfo(int deviceHash, com.calterex.csrmesh2.DeviceInfo type) {
        // Maps type to DeviceInfo by ordinal. Both are com.calterex.csrmesh2.DeviceInfo, so this yields
        // the same constant.
        int requestId = ConfigModelApi.getInfo(deviceHash, DeviceInfo.values()[type.ordinal()]);
        // A zero id is returned without a mapping. For example, if the library returns 0, the
        // caller gets 0 and nothing is registered.
        if (requestId != 0) {
            ZelioSdkManager.getInstance().setRequestIdMapping(requestId, ZelioSdkManager.getInstance().getNextRequestId());
        }
        return requestId;
    }

    public void resetDevice(int deviceHash, long authorizationCode, byte[] payload) {
        ConfigModelApi.resetDevice(deviceHash, authorizationCode, payload);
    }

    public void setDeviceId(int deviceHash, long authorizationCode, int deviceId) {
        ConfigModelApi.setDeviceId(deviceHash, authorizationCode, deviceId);
    }

    public int getParameters(int deviceHash) {
        int requestId = ConfigModelApi.getParameters(deviceHash);
        // Same rule as getInfo: only nonzero ids are registered with ZelioSdkManager.
        if (requestId != 0) {
            ZelioSdkManager.getInstance().setRequestIdMapping(requestId, ZelioSdkManager.getInstance().getNextRequestId());
        }
        return requestId;
    }

    public int setParameters(int deviceHash, int maxTtl, int defaultTtl, int relayEnabled,
                             int relayMode, int friendshipEnabled) {
        // All five settings go through as given, with no range checks here.
        int requestId = ConfigModelApi.setParameters(deviceHash, maxTtl, defaultTtl, relayEnabled, relayMode, friendshipEnabled);
        if (requestId != 0) {
            ZelioSdkManager.getInstance().setRequestIdMapping(requestId, ZelioSdkManager.getInstance().getNextRequestId());
        }
        return requestId;
    }

    /**
     * This overload differs from the other setDeviceId only in the type of its second parameter. A
     * call whose second argument is an int selects this groupId version, while a long selects the
     * authorizationCode version.
     */
    public void setDeviceId(int deviceHash, int groupId, int deviceId) {
        ConfigModelApi.setDeviceId(deviceHash, groupId, deviceId);
    }


}
