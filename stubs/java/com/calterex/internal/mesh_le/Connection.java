// Part of the stand-in for the vendor BLE mesh library (com.calterex.csrmesh2): a same-package type: a GATT link
// to one bridge.
package com.calterex.internal.mesh_le;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

class Connection {
    final BluetoothDevice device;
    final BluetoothGatt gatt;

    Connection(BluetoothDevice device, BluetoothGatt gatt) {
        this.device = device;
        this.gatt = gatt;
    }

    BluetoothDevice getDevice() {
        return device;
    }

    BluetoothGattService getService(UUID uuid) {
        return gatt.getService(uuid);
    }
}
