// Stand-in for com.calterex.csrmesh2.ConfigModelApi (vendor BLE mesh library): Config model requests,
// sent through the running MeshService. Each returns the mesh request id, or 0 when no MeshService runs.
package com.calterex.csrmesh2;

import android.os.Bundle;

public final class ConfigModelApi {
    private ConfigModelApi() {
    }

    public static int discoverDevice(int deviceId) {
        return MeshService.request("CONFIG_DISCOVER_DEVICE", deviceId, new Bundle(), true);
    }

    public static int getInfo(int deviceId, DeviceInfo info) {
        Bundle args = new Bundle();
        args.putInt("Info", info.ordinal());
        return MeshService.request("CONFIG_GET_INFO", deviceId, args, true);
    }

    public static int resetDevice(int deviceId, long authorizationCode, byte[] resetKey) {
        Bundle args = new Bundle();
        args.putLong("AuthCode", authorizationCode);
        args.putByteArray("EXTRA_RESET_KEY", resetKey);
        return MeshService.request("CONFIG_RESET_DEVICE", deviceId, args, false);
    }

    public static int setDeviceId(int deviceId, long authorizationCode, int newDeviceId) {
        Bundle args = new Bundle();
        args.putLong("AuthCode", authorizationCode);
        args.putInt("NewDeviceId", newDeviceId);
        return MeshService.request("CONFIG_SET_DEVICE_IDENTIFIER", deviceId, args, true);
    }

    public static int getParameters(int deviceId) {
        return MeshService.request("CONFIG_GET_PARAMETERS", deviceId, new Bundle(), true);
    }

    public static int setParameters(int deviceId, int maxTtl, int defaultTtl, int relayEnabled, int relayMode, int friendshipEnabled) {
        Bundle args = new Bundle();
        args.putIntArray("Parameters", new int[]{maxTtl, defaultTtl, relayEnabled, relayMode, friendshipEnabled});
        return MeshService.request("CONFIG_SET_PARAMETERS", deviceId, args, true);
    }
}
