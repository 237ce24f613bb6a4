// Part of the stand-in for the vendor BLE mesh library (com.calterex.csrmesh2): a same-package type: a mesh packet
// of one or two GATT-sized chunks, and how often it was resent.
package com.calterex.internal.mesh_le;

class Packet {
    final byte[] chunk1;
    final byte[] chunk2;
    int retries;

    Packet(byte[] chunk1, byte[] chunk2) {
        this.chunk1 = chunk1;
        this.chunk2 = chunk2;
    }
}
