// Part of the stand-in for the vendor BLE mesh library (com.calterex.csrmesh2): a same-package type: a request
// to connect the given bridge device.
package com.calterex.internal.mesh_le;

import android.bluetooth.BluetoothDevice;

class Message2 {
    final BluetoothDevice device;

    Message2(BluetoothDevice device) {
        this.device = device;
    }
}
