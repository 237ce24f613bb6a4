// Part of the stand-in for the vendor BLE mesh library (com.calterex.csrmesh2): a same-package type: the Bluetooth
// LE bearer. A looper thread that runs actions one at a time (connect a bridge, send a packet), hands every
// GATT event to the running action and to the listener, aborts an action that outlives the timeout, keeps
// the connected sessions and tells the app's handler when a bridge connects (what 1) or goes (what 2).
package com.calterex.internal.mesh_le;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Calls from other threads mostly reach this object's state through post(), which goes through
 * handlerOrWait. handlerOrWait starts the thread if it is still new and blocks until run() has
 * created the looper handler, so queue, current and resends change on that thread. runNext starts
 * the next queued action only when none is running, arms the timeout check and resets the resend
 * count. actionDone disarms the timeout check and posts runNext again. When a SendPacketAction's
 * write reports failure, it is resent until resends reaches the count given to sendWithCount, and
 * then finished. removeSession keeps a connected session once, and dropSession removes it on a
 * disconnect event.
 */
class BleThread extends Thread implements BearerLink {
    private final Context context;
    private final Handler appHandler;
    private final GattBridge bridge;
    private final ArrayDeque<Action> queue = new ArrayDeque<>();
    private final List<Session> sessions = new ArrayList<>();
    private final ArrayList<String> devices = new ArrayList<>();
    private final Runnable timeoutCheck = () -> {
        if (this.current != null) this.current.abort();
    };
    private final BluetoothAdapter.LeScanCallback scanCallback = (device, rssi, scanRecord) -> {
        synchronized (devices) {
            if (!devices.contains(device.getAddress())) devices.add(device.getAddress());
        }
    };
    private Handler handler;
    private Action current;
    private Listener listener;
    private int timeout;
    private int writeRetryCount;
    private int resends;
    private boolean enabled = true;
    private boolean notifyEnabled = true;
    private boolean flag;
    private boolean scanning;

    BleThread(Context context, Handler appHandler, int timeout) {
        super("BleThread");
        this.context = context;
        this.appHandler = appHandler;
        this.timeout = timeout;
        this.bridge = new GattBridge(context, this);
    }

    @Override
    public void run() {
        Looper.prepare();
        synchronized (this) {
            handler = new Handler(Looper.myLooper());
            notifyAll();
        }
        Looper.loop();
    }

    GattBridge getBridge() {
        return bridge;
    }

    boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    /** The session of a finished connect action leaves set-up: kept when its bridge is connected. */
    void removeSession(Session session) {
        if (session == null || session.connection == null || sessions.contains(session)) return;
        sessions.add(session);
        Bundle data = new Bundle();
        data.putString("_ Device Address", session.connection.getDevice().getAddress());
        toApp(1, data);
    }

    void onConnectFailed() {
        Bundle data = new Bundle();
        data.putBoolean("_Success", false);
        if (listener != null) listener.onBearerEvent(data);
        actionDone(current);
    }

    void actionDone(Action action) {
        if (action == null) return;
        if (action != current) {
            queue.remove(action);
            return;
        }
        handlerOrWait().removeCallbacks(timeoutCheck);
        current = null;
        post(this::runNext);
    }

    /** A GATT event, from any thread. */
    void onBearerEvent(final Bundle data) {
        post(() -> {
            if (listener != null) listener.onBearerEvent(data);
            if (data.containsKey("_ Disconnecting")) dropSession(data.getString("_ Device Address"));
            if (current instanceof SendPacketAction && data.containsKey("_ Written")) {
                SendPacketAction send = (SendPacketAction) current;
                if (data.getBoolean("_ Written") || resends >= writeRetryCount) send.finish();
                else {
                    resends++;
                    send.resend();
                }
            } else if (current != null) {
                current.onEvent(data);
            }
        });
    }

    @Override
    public BearerManager.Bearer getBearer() {
        return BearerManager.Bearer.BLE;
    }

    @Override
    public void send(byte[] data) {
        sendWithCount(data, 0);
    }

    @Override
    public void sendWithCount(byte[] data, int retryCount) {
        writeRetryCount = retryCount;
        enqueue(new SendPacketAction(this, data, sessions.isEmpty() ? null : sessions.get(0)));
    }

    @Override
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            setScanning(false);
            reset();
        }
    }

    @Override
    public void handleRequest(final Request request) {
        post(() -> request.run(this));
    }

    @Override
    public void sendMessage(Message2 message) {
        enqueue(new ConnectAction(this, message));
    }

    @Override
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public boolean isConnected() {
        return !sessions.isEmpty();
    }

    @Override
    public void start2() {
        if (getState() == State.NEW) start();
        post(this::runNext);
    }

    @Override
    public void setScanning(boolean scan) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || scan == scanning) return;
        try {
            if (scan) scanning = adapter.startLeScan(scanCallback);
            else {
                adapter.stopLeScan(scanCallback);
                scanning = false;
            }
        } catch (SecurityException e) {
            scanning = false;
        }
    }

    @Override
    public ArrayList<String> getDevices() {
        synchronized (devices) {
            return new ArrayList<>(devices);
        }
    }

    @Override
    public void shutdown() {
        setScanning(false);
        reset();
        post(() -> Looper.myLooper().quitSafely());
    }

    @Override
    public void reset() {
        post(() -> {
            queue.clear();
            Action running = current;
            current = null;
            if (running instanceof ConnectAction) ((ConnectAction) running).disconnect();
            for (Session s : new ArrayList<>(sessions)) bridge.disconnect(s.connection);
        });
    }

    @Override
    public boolean isReady(boolean connectedDeviceCheck) {
        return handler != null && enabled && (!connectedDeviceCheck || isConnected());
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void enqueue(final Action action) {
        if (!enabled) return;
        post(() -> {
            queue.add(action);
            runNext();
        });
    }

    private void runNext() {
        if (current != null || queue.isEmpty()) return;
        current = queue.poll();
        resends = 0;
        if (timeout > 0) handler.postDelayed(timeoutCheck, timeout);
        current.execute();
    }

    private void dropSession(String address) {
        for (Session s : new ArrayList<>(sessions)) {
            if (s.connection.getDevice().getAddress().equals(address)) {
                sessions.remove(s);
                Bundle data = new Bundle();
                data.putString("_ Device Address", address);
                toApp(2, data);
            }
        }
    }

    private void toApp(int what, Bundle data) {
        if (appHandler == null) return;
        Message message = appHandler.obtainMessage(what);
        message.setData(data);
        appHandler.sendMessage(message);
    }

    private void post(Runnable r) {
        handlerOrWait().post(r);
    }

    private synchronized Handler handlerOrWait() {
        while (handler == null) {
            if (getState() == State.NEW) start();
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return handler;
    }
}
