// Part of the stand-in for the vendor BLE mesh library (com.calterex.csrmesh2): a same-package type: the GATT
// identifiers of the mesh service (16-bit UUID 0xFEF1) and of its two packet characteristics.
package com.calterex.internal.mesh_le;

import android.os.ParcelUuid;

import java.util.UUID;

final class GattConstants {
    static final ParcelUuid serviceInfo = ParcelUuid.fromString("0000fef1-0000-1000-8000-00805f9b34fb");
    static final UUID continuationCharacteristic = UUID.fromString("c4edc000-9daf-11e3-8003-00025b000b00");
    static final UUID completeCharacteristic = UUID.fromString("c4edc000-9daf-11e3-8004-00025b000b00");
    static final UUID clientConfigDescriptor = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private GattConstants() {
    }
}
