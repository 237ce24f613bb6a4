package com.zenlabex.luminousiot.callback;

import android.os.Bundle;

import com.zenlabex.luminousiot.model.BLEConstants;

/**
 * Receives every BLE event through this single method; implementers branch on the state value.
 */
public interface BluetoothCallback {
    /**
     * Callback method of all BLE events.
     * @param state the BLE event that occurred
     * @param bundle extra data associated to state as a bundle
     */
    void onBluetoothStateChange(BLEConstants state, Bundle bundle);

}
