// Stand-in for com.calterex.csrmesh2.DataModelApi (vendor BLE mesh library): Data model requests, sent
// through the running MeshService. Returns the mesh request id, or 0 when no MeshService runs.
package com.calterex.csrmesh2;

import android.os.Bundle;

public final class DataModelApi {
    private DataModelApi() {
    }

    public static int sendData(int deviceId, byte[] data, boolean acknowledged) {
        Bundle args = new Bundle();
        args.putByteArray("DatagramOctets", data);
        args.putBoolean("Acknowledged", acknowledged);
        return MeshService.request("DATA_SEND", deviceId, args, acknowledged);
    }
}
