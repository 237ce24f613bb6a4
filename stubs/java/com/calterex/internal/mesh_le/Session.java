// Part of the stand-in for the vendor BLE mesh library (com.calterex.csrmesh2): a same-package type: a connected
// bridge ready for mesh packets.
package com.calterex.internal.mesh_le;

class Session {
    Connection connection;
    boolean controlPoints;
}
