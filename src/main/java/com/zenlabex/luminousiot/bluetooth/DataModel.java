/*
 * Sends a raw byte payload to a mesh device through DataModelApi and logs the target hash in hex
 * along with the bytes. It then maps a nonzero request id to ZelioSdkManager's next internal id.
 */
package com.zenlabex.luminousiot.bluetooth;

import android.util.Log;

import com.calterex.csrmesh2.DataModelApi;

import java.util.Arrays;

public class DataModel {

    public int sendData(int deviceHash, byte[] data, boolean vendorSpecific) {
        int requestId = DataModelApi.sendData(deviceHash, data, vendorSpecific);
        // Integer.toHexString prints the hash in hex, so 255 appears as ff.
        Log.d("DataModel.java ", "DATA_SEND_DATA to :" + Integer.toHexString(deviceHash) + Arrays.toString(data));
        if (requestId != 0) {
            ZelioSdkManager.getInstance().setRequestIdMapping(requestId, ZelioSdkManager.getInstance().getNextRequestId());
        }
        return requestId;
    }
}
