// Part of the stand-in for the vendor BLE mesh library (com.calterex.csrmesh2): a same-package type: the bearer
// BearerManager drives (BleThread is the Bluetooth LE one).
package com.calterex.internal.mesh_le;

import java.util.ArrayList;

interface BearerLink {
    BearerManager.Bearer getBearer();

    void start();

    void send(byte[] data);

    void sendWithCount(byte[] data, int writeRetryCount);

    void setFlag(boolean flag);

    void setEnabled(boolean enabled);

    void handleRequest(Request request);

    void sendMessage(Message2 message);

    void setTimeout(int timeout);

    boolean isConnected();

    void start2();

    void setScanning(boolean scanning);

    ArrayList<String> getDevices();

    void shutdown();

    void reset();

    void setName(String name);

    boolean isReady(boolean connectedDeviceCheck);

    void setListener(Listener listener);
}
