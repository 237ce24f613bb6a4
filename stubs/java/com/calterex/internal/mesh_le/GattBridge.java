// Part of the stand-in for the vendor BLE mesh library (com.calterex.csrmesh2): a same-package type: the GATT
// side of BleThread. It opens links to bridges, discovers services, enables packet notifications and writes
// packets; every GATT callback comes back to the thread as an event bundle keyed like the library's
// ("_ Device Address", "_Success", "_ Disconnecting", "_Control points", "_ Data", "_ Written").
package com.calterex.internal.mesh_le;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

class GattBridge {
    private final Context context;
    private final BleThread thread;
    private final Map<BluetoothGatt, byte[]> pendingSecondChunk = new HashMap<>();

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Bundle event = event(gatt);
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                event.putBoolean("_ Disconnecting", true);
                gatt.close();
            } else {
                event.putBoolean("_Success", status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED);
            }
            thread.onBearerEvent(event);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Bundle event = event(gatt);
            event.putBoolean("_Success", status == BluetoothGatt.GATT_SUCCESS);
            BluetoothGattService service = gatt.getService(GattConstants.serviceInfo.getUuid());
            event.putBoolean("_Control points", service != null && service.getCharacteristic(GattConstants.continuationCharacteristic) != null);
            thread.onBearerEvent(event);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Bundle event = event(gatt);
            event.putBoolean("_Success", status == BluetoothGatt.GATT_SUCCESS);
            thread.onBearerEvent(event);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] second;
            synchronized (pendingSecondChunk) {
                second = pendingSecondChunk.remove(gatt);
            }
            if (second != null && status == BluetoothGatt.GATT_SUCCESS && write(gatt, GattConstants.completeCharacteristic, second)) return;
            Bundle event = event(gatt);
            event.putBoolean("_ Written", status == BluetoothGatt.GATT_SUCCESS);
            thread.onBearerEvent(event);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            Bundle event = event(gatt);
            event.putByteArray("_ Data", characteristic.getValue());
            thread.onBearerEvent(event);
        }
    };

    GattBridge(Context context, BleThread thread) {
        this.context = context;
        this.thread = thread;
    }

    Connection openConnection(Message2 message) {
        if (message == null || message.device == null) return null;
        try {
            BluetoothGatt gatt = message.device.connectGatt(context, false, callback);
            return gatt != null ? new Connection(message.device, gatt) : null;
        } catch (SecurityException e) {
            return null;
        }
    }

    void discoverServices(Connection connection) {
        if (!connection.gatt.discoverServices()) thread.onBearerEvent(failure(connection.gatt));
    }

    /** Turns on notifications of both packet characteristics; the descriptor write of the one at index 0 ends the step. */
    void enableNotifications(Session session, int index) {
        BluetoothGatt gatt = session.connection.gatt;
        BluetoothGattService service = gatt.getService(GattConstants.serviceInfo.getUuid());
        BluetoothGattCharacteristic[] chars = service == null ? new BluetoothGattCharacteristic[0] : new BluetoothGattCharacteristic[]{
                service.getCharacteristic(GattConstants.completeCharacteristic), service.getCharacteristic(GattConstants.continuationCharacteristic)};
        boolean written = false;
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == null) continue;
            gatt.setCharacteristicNotification(chars[i], true);
            BluetoothGattDescriptor cccd = chars[i].getDescriptor(GattConstants.clientConfigDescriptor);
            if (i == index && cccd != null) {
                cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                written = gatt.writeDescriptor(cccd);
            }
        }
        if (!written) thread.onBearerEvent(failure(gatt));
    }

    void disconnect(Connection connection) {
        if (connection != null) connection.gatt.disconnect();
    }

    /** Writes a one-chunk packet to the complete characteristic, a two-chunk one as continuation then complete. */
    void sendPacket(Session session, Packet packet) {
        BluetoothGatt gatt = session.connection.gatt;
        if (packet.chunk2 != null) {
            synchronized (pendingSecondChunk) {
                pendingSecondChunk.put(gatt, packet.chunk2);
            }
        }
        boolean ok = write(gatt, packet.chunk2 != null ? GattConstants.continuationCharacteristic : GattConstants.completeCharacteristic, packet.chunk1);
        if (!ok) {
            synchronized (pendingSecondChunk) {
                pendingSecondChunk.remove(gatt);
            }
            Bundle event = event(gatt);
            event.putBoolean("_ Written", false);
            thread.onBearerEvent(event);
        }
    }

    private boolean write(BluetoothGatt gatt, java.util.UUID uuid, byte[] value) {
        BluetoothGattService service = gatt.getService(GattConstants.serviceInfo.getUuid());
        BluetoothGattCharacteristic c = service != null ? service.getCharacteristic(uuid) : null;
        if (c == null) return false;
        c.setValue(value);
        return gatt.writeCharacteristic(c);
    }

    private static Bundle event(BluetoothGatt gatt) {
        Bundle event = new Bundle();
        event.putString("_ Device Address", gatt.getDevice().getAddress());
        return event;
    }

    private static Bundle failure(BluetoothGatt gatt) {
        Bundle event = event(gatt);
        event.putBoolean("_Success", false);
        return event;
    }
}
