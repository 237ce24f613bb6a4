// Part of the stand-in for the vendor BLE mesh library (com.calterex.csrmesh2): a same-package type: work handed
// to the bearer thread and run there.
package com.calterex.internal.mesh_le;

interface Request {
    void run(BleThread thread);
}
