// Part of the stand-in for the vendor BLE mesh library (com.calterex.csrmesh2): a same-package type: hears the
// bearer's events (bundles with "_ Device Address", "_Success", ...).
package com.calterex.internal.mesh_le;

import android.os.Bundle;

interface Listener {
    void onBearerEvent(Bundle data);
}
