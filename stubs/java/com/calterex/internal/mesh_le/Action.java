// Part of the stand-in for the vendor BLE mesh library (com.calterex.csrmesh2): a same-package type needed
// by the library internals copied into src/main/java (ConnectAction, SendPacketAction). An action runs on
// the BleThread; it ends with finish() or abort(), and the thread then runs the next one.
package com.calterex.internal.mesh_le;

import android.os.Bundle;

import java.lang.ref.WeakReference;

abstract class Action {
    WeakReference<BleThread> threadRef;

    abstract void execute();

    /** A bearer event while this action runs; true when it ended the action. */
    abstract boolean onEvent(Bundle data);

    void finish() {
        BleThread thread = threadRef != null ? threadRef.get() : null;
        if (thread != null) thread.actionDone(this);
    }

    void abort() {
        finish();
    }
}
