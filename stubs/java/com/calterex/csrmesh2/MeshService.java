// Stand-in for com.calterex.csrmesh2.MeshService (the vendor's CSRmesh-based BLE mesh library), a bound
// service. It keeps the Handler the app gives it and reports to it with the library's Message.what codes:
// 4 Bluetooth must be switched on, 6 the Bluetooth bearer is ready, 1 / 2 a bridge connected /
// disconnected (bundle "_ Device Address"), 3 every bridge is gone after a disconnect or shutdown,
// 201 a request got no answer in time (bundle "MESHREQUESTID").
// The bearer is Android's Bluetooth LE: scan results go to the app's LeScanCallback, an advert carrying the
// CSRmesh service (UUID 0xFEF1) counts as a mesh advert, and with auto-connect on such a bridge is
// connected over GATT. Model requests (the *ModelApi classes, association, attention, reset) get a request
// id and wait for the mesh device's answer. The air between phone and devices is modelled here too: the
// one device in range is ZelioInverter, whose adverts reach the scan, which accepts the GATT connection as
// a bridge and which answers the requests that reach it through a connected bridge; a request nobody
// answers times out.
package com.calterex.csrmesh2;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class MeshService extends Service {
    private static final String TAG = "MeshService";
    static final int MESSAGE_LE_CONNECTED = 1;
    static final int MESSAGE_LE_DISCONNECTED = 2;
    static final int MESSAGE_LE_DISCONNECT_COMPLETE = 3;
    static final int MESSAGE_REQUEST_BT = 4;
    static final int MESSAGE_LE_BEARER_READY = 6;
    static final int MESSAGE_TIMEOUT = 201;
    static final String EXTRA_DEVICE_ADDRESS = "_ Device Address";
    static final String EXTRA_MESH_REQUEST_ID = "MESHREQUESTID";
    private static final long REQUEST_TIMEOUT_MS = 10000;
    private static final int MESH_SERVICE_UUID16 = 0xFEF1;
    private static final long ADVERT_INTERVAL_MS = 1000;

    private static volatile MeshService running;
    private static final AtomicInteger requestIds = new AtomicInteger(0);

    public class LocalBinder extends Binder {
        public MeshService getService() {
            return MeshService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final Handler serviceHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Runnable> pendingRequests = new HashMap<>();
    private final Map<String, BluetoothGatt> bridges = new HashMap<>();
    private final ArrayList<String> connectedBridges = new ArrayList<>();
    private Handler appHandler;
    private BluetoothAdapter.LeScanCallback leScanCallback;
    private BluetoothAdapter adapter;
    private boolean bluetoothBearerEnabled;
    private boolean scanning;
    private boolean listening;
    private boolean relay;
    private boolean autoConnect;
    private int autoConnectCount;
    private boolean discoveryFilterEnabled;
    private String networkPassPhrase;
    private byte[] networkKey;
    private int controllerAddress;
    private String applicationCode;
    private String restHost;
    private String restPath;

    private final BluetoothAdapter.LeScanCallback scanCallback = (device, rssi, scanRecord) -> {
        BluetoothAdapter.LeScanCallback app = leScanCallback;
        if (app != null) app.onLeScan(device, rssi, scanRecord);
        else processMeshAdvert(device, scanRecord, rssi);
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String address = gatt.getDevice().getAddress();
            serviceHandler.post(() -> onBridgeState(gatt, address, newState == BluetoothProfile.STATE_CONNECTED));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        running = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        shutDown();
        if (running == this) running = null;
        super.onDestroy();
    }

    public void setHandler(Handler handler) {
        appHandler = handler;
    }

    public void setLeScanCallback(BluetoothAdapter.LeScanCallback callback) {
        leScanCallback = callback;
    }

    public void setBluetoothBearerEnabled() {
        setBluetoothBearerEnabled(0);
    }

    /** Starts the LE bearer (scanning for mesh adverts); scanMode is one of the ScanSettings modes. */
    public void setBluetoothBearerEnabled(int scanMode) {
        restHost = null;
        restPath = null;
        adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            post(MESSAGE_REQUEST_BT, new Bundle());
            return;
        }
        bluetoothBearerEnabled = true;
        startScan();
        post(MESSAGE_LE_BEARER_READY, new Bundle());
    }

    public void setRestBearerEnabled(String host, String path) {
        bluetoothBearerEnabled = false;
        stopScan();
        disconnectAllBridges();
        restHost = host;
        restPath = path;
    }

    public boolean isRestConfigured() {
        return restHost != null && restPath != null;
    }

    public boolean isRestAuthenticated() {
        return false;
    }

    public String getMeshId() {
        return null;
    }

    public void restartNSDManager() {
        Log.d(TAG, "no gateway discovery over the network in this stand-in");
    }

    /**
     * True when the advert carries the CSRmesh service; with auto-connect on, a bridge sending it is
     * connected while fewer bridges than asked for are connected.
     */
    public boolean processMeshAdvert(BluetoothDevice device, byte[] scanRecord, int rssi) {
        if (!isMeshAdvert(scanRecord)) return false;
        if (autoConnect && device != null && bridges.size() < autoConnectCount && !bridges.containsKey(device.getAddress())) {
            connectBridge(device);
        }
        return true;
    }

    public void shutDown() {
        bluetoothBearerEnabled = false;
        autoConnect = false;
        stopScan();
        for (Runnable timeout : pendingRequests.values()) serviceHandler.removeCallbacks(timeout);
        pendingRequests.clear();
        if (bridges.isEmpty()) post(MESSAGE_LE_DISCONNECT_COMPLETE, new Bundle());
        else disconnectAllBridges();
    }

    public ArrayList<String> getConnectedBridges() {
        return new ArrayList<>(connectedBridges);
    }

    public void setNetworkPassPhrase(String passPhrase) {
        networkPassPhrase = passPhrase;
    }

    public void setNetworkKey(byte[] key) {
        networkKey = key != null ? key.clone() : null;
    }

    public void setControllerAddress(int address) {
        controllerAddress = address;
    }

    public void setApplicationCode(String code) {
        applicationCode = code;
    }

    public int updateNetworkSecurity(int groupId, byte[] newDeviceKey, String newPassPhrase, byte[] newNetworkId) {
        Bundle args = new Bundle();
        args.putInt("GroupId", groupId);
        args.putByteArray("DeviceKey", newDeviceKey);
        args.putString("NETWORKPHRASE", newPassPhrase);
        args.putByteArray("NetworkId", newNetworkId);
        return send("NETWORK_SECURITY_UPDATE", 0, args, true);
    }

    public void setMeshListeningMode(boolean listening, boolean relay) {
        this.listening = listening;
        this.relay = relay;
    }

    public void startAutoConnect(int numberOfBridges) {
        autoConnect = true;
        autoConnectCount = Math.max(1, numberOfBridges);
        if (bluetoothBearerEnabled) startScan();
        hearAdverts();
    }

    public boolean isAutoConnectEnabled() {
        return autoConnect;
    }

    public void stopAutoConnect() {
        autoConnect = false;
    }

    public void connectBridge(BluetoothDevice device) {
        if (device == null || bridges.containsKey(device.getAddress())) return;
        try {
            BluetoothGatt gatt = device.connectGatt(this, false, gattCallback);
            if (gatt != null) bridges.put(device.getAddress(), gatt);
            ZelioInverter inverter = ZelioInverter.inRange();
            if (gatt != null && inverter.advertising && inverter.getMacAddress().equals(device.getAddress())) {
                serviceHandler.post(() -> gattCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED));
            }
        } catch (SecurityException e) {
            Log.e(TAG, "no Bluetooth permission to connect: " + e.getMessage());
        }
    }

    public void disconnectBridge(String address) {
        BluetoothGatt gatt = bridges.get(address);
        if (gatt == null) return;
        try {
            gatt.disconnect();
        } catch (SecurityException e) {
            Log.e(TAG, "no Bluetooth permission to disconnect: " + e.getMessage());
            onBridgeState(gatt, address, false);
        }
    }

    public void disconnectAllBridges() {
        for (String address : new ArrayList<>(bridges.keySet())) disconnectBridge(address);
    }

    public void setDeviceDiscoveryFilterEnabled(boolean enabled) {
        discoveryFilterEnabled = enabled;
        if (enabled && !connectedBridges.isEmpty()) serviceHandler.post(() -> {
            if (discoveryFilterEnabled) ZelioInverter.inRange().announce(this);
        });
    }

    public int associateDevice(int uuidHash, long authorizationCode, boolean authorizationCodeKnown, int deviceId) {
        Bundle args = new Bundle();
        args.putInt("UUIDHASH31", uuidHash);
        args.putLong("AuthCode", authorizationCode);
        args.putBoolean("AuthCodeKnown", authorizationCodeKnown);
        args.putInt("DeviceId", deviceId);
        return send("ASSOCIATE_DEVICE", 0, args, true);
    }

    public void setAttentionPreAssociation(int uuidHash, boolean attentionState, int durationMs) {
        Bundle args = new Bundle();
        args.putInt("UUIDHASH31", uuidHash);
        args.putBoolean("AttentionState", attentionState);
        args.putInt("Duration", durationMs);
        send("ATTENTION_PRE_ASSOCIATION", 0, args, false);
    }

    public void resetDevice(int deviceId, byte[] resetKey) {
        Bundle args = new Bundle();
        args.putByteArray("EXTRA_RESET_KEY", resetKey);
        send("RESET_DEVICE", deviceId, args, false);
    }

    /** Used by the *ModelApi classes: a request through the running service, or 0 when none runs. */
    static int request(String name, int deviceId, Bundle args, boolean expectsAnswer) {
        MeshService service = running;
        return service != null ? service.send(name, deviceId, args, expectsAnswer) : 0;
    }

    private int send(String name, int deviceId, Bundle args, boolean expectsAnswer) {
        final int id = requestIds.incrementAndGet();
        Log.d(TAG, "request " + id + " " + name + " to " + deviceId + " " + args);
        if (!connectedBridges.isEmpty()) {
            serviceHandler.post(() -> ZelioInverter.inRange().onRequest(this, id, name, deviceId, args));
        }
        if (expectsAnswer) {
            Runnable timeout = () -> {
                synchronized (pendingRequests) {
                    if (pendingRequests.remove(id) == null) return;
                }
                Bundle data = new Bundle();
                data.putInt(EXTRA_MESH_REQUEST_ID, id);
                data.putInt("DeviceIdSrc", deviceId);
                post(MESSAGE_TIMEOUT, data);
            };
            synchronized (pendingRequests) {
                pendingRequests.put(id, timeout);
            }
            serviceHandler.postDelayed(timeout, REQUEST_TIMEOUT_MS);
        }
        return id;
    }

    /** Hands a device's answer to request requestId to the app under what; the request no longer times out. */
    void answer(int requestId, int what, Bundle data) {
        Runnable timeout;
        synchronized (pendingRequests) {
            timeout = what == 216 ? pendingRequests.get(requestId) : pendingRequests.remove(requestId);
        }
        if (timeout != null) serviceHandler.removeCallbacks(timeout);
        data.putInt(EXTRA_MESH_REQUEST_ID, requestId);
        post(what, data);
    }

    void post(int what, Bundle data) {
        Handler handler = appHandler;
        if (handler == null) {
            Log.w(TAG, "no handler for message " + what);
            return;
        }
        Message message = handler.obtainMessage(what);
        message.setData(data);
        handler.sendMessage(message);
    }

    private void onBridgeState(BluetoothGatt gatt, String address, boolean connected) {
        Bundle data = new Bundle();
        data.putString(EXTRA_DEVICE_ADDRESS, address);
        if (connected) {
            if (!connectedBridges.contains(address)) connectedBridges.add(address);
            post(MESSAGE_LE_CONNECTED, data);
            return;
        }
        boolean wasConnected = connectedBridges.remove(address);
        if (bridges.remove(address) != null) gatt.close();
        if (wasConnected) post(MESSAGE_LE_DISCONNECTED, data);
        if (bridges.isEmpty() && !bluetoothBearerEnabled) post(MESSAGE_LE_DISCONNECT_COMPLETE, new Bundle());
    }

    private void startScan() {
        if (scanning || adapter == null) return;
        try {
            scanning = adapter.startLeScan(scanCallback);
        } catch (SecurityException e) {
            Log.e(TAG, "no Bluetooth permission to scan: " + e.getMessage());
        }
        hearAdverts();
    }

    /** While scanning and no bridge is connected, the inverter's advert (sent every second) reaches the scan callback. */
    private void hearAdverts() {
        serviceHandler.removeCallbacks(advert);
        serviceHandler.post(advert);
    }

    private final Runnable advert = new Runnable() {
        @Override
        public void run() {
            if (!scanning || adapter == null) return;
            ZelioInverter inverter = ZelioInverter.inRange();
            if (inverter.advertising) {
                scanCallback.onLeScan(adapter.getRemoteDevice(inverter.getMacAddress()), -58, inverter.advert());
            }
            // a connected bridge needs no more adverts; until then they keep coming
            if (bridges.isEmpty()) serviceHandler.postDelayed(this, ADVERT_INTERVAL_MS);
        }
    };

    private void stopScan() {
        if (!scanning || adapter == null) return;
        scanning = false;
        try {
            adapter.stopLeScan(scanCallback);
        } catch (SecurityException e) {
            Log.e(TAG, "no Bluetooth permission to stop scanning: " + e.getMessage());
        }
    }

    /** Looks for the 16-bit CSRmesh service UUID in the advert's service-UUID lists and service data. */
    private static boolean isMeshAdvert(byte[] record) {
        if (record == null) return false;
        int i = 0;
        while (i < record.length) {
            int length = record[i] & 0xFF;
            if (length == 0 || i + 1 + length > record.length) break;
            int type = record[i + 1] & 0xFF;
            if (type == 0x02 || type == 0x03) {
                for (int j = i + 2; j + 1 <= i + length; j += 2) {
                    if (uuid16(record, j) == MESH_SERVICE_UUID16) return true;
                }
            } else if (type == 0x16 && length >= 3 && uuid16(record, i + 2) == MESH_SERVICE_UUID16) {
                return true;
            }
            i += length + 1;
        }
        return false;
    }

    private static int uuid16(byte[] b, int offset) {
        return (b[offset] & 0xFF) | ((b[offset + 1] & 0xFF) << 8);
    }
}
