/*
 * Wraps a bound MeshService in a single process-wide manager that runs its own Looper thread and
 * turns the service's numbered messages into BluetoothCallback events. initInstance builds the
 * manager, which binds the service, and then starts the thread. run() creates the handler, while
 * onServiceConnected waits in getHandler until that handler exists and then gives it, with the
 * scan callback, to the service. The mesh is reached over a Bluetooth or a REST bearer, tracked in
 * mCurrentChannel, and isChannelReady turns true only when the handler sees a matching connected
 * or bearer-ready message. Callers can tag requests with their own ids through a shared map, which
 * the handler uses to swap the service's id for the caller's before the event is delivered.
 */
package com.zenlabex.luminousiot.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.calterex.csrmesh2.MeshService;
import com.zenlabex.luminousiot.callback.BluetoothCallback;
import com.zenlabex.luminousiot.model.BLEConstants;
import com.zenlabex.luminousiot.util.LogLevel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Extends Thread so that start() gives the manager its own Looper; every service message is
 * handled on that thread, not on the caller's.
 */
public class ZelioSdkManager extends Thread {

    protected static final String TAG = ZelioSdkManager.class.getSimpleName();
    /**
     * Set only by initInstance and cleared by shutdown or onDestroy, so getInstance returns null
     * outside that window.
     */
    private static ZelioSdkManager mSingleInstance = null;
    /**
     * Public and static, so all callers share one level; the constructor overwrites it with the
     * level passed to initInstance.
     */
    public static LogLevel logLevel= LogLevel.NONE;
    /**
     * Static, so the counter is not reset when the manager is rebuilt; incrementAndGet makes the
     * first id 1, which leaves 0 free as the 'no id' value the lookups below return.
     */
    private static AtomicInteger mRequestId = new AtomicInteger(0);
    /**
     * Maps the service's request id (key) to the caller's id (value). Every read and write locks
     * on the map itself, including the removal in the handler, because the handler thread and the
     * calling threads both touch it.
     */
    private HashMap<Integer, Integer> mRequestIds = new HashMap<>();
    private static final String BRIDGE_ADDRESS = "00:02:5B:00:33:01";
    /**
     * Bundle key under which the handler stores the caller's id; the handler writes the same
     * literal text.
     */
    public static final String EXTRA_REQUEST_ID = "INTERNALREQUESTID";
    public static final String EXTRA_NETWORK_PASS_PHRASE = "NETWORKPHRASE";
    public static final String EXTRA_MESH_ID = "EXTRA_MESH_ID";
    public static final String EXTRA_SITE_ID = "EXTRA_SITE_ID";
    public static final String EXTRA_TENANT_ID = "EXTRA_TENANT_ID";

    /**
     * Created on the manager's own thread in run(); getHandler waits on this object until the
     * field is non-null.
     */
    private Handler mMeshHandler;
    private BluetoothCallback mCallbacks;
    /**
     * Held weakly so the manager does not keep the context alive; onDestroy needs it again to
     * unbind.
     */
    private WeakReference<Context> mContext;
    /**
     * Null until the binding connects and null again after it drops; most methods below use it
     * without a check, so they need a live connection.
     */
    private MeshService mService;
    /**
     * Set by shutdown and onDestroy; on the disconnect-complete message the handler reads it to
     * choose between reporting ready and ending the loop.
     */
    private boolean mShutdown = false;
    /**
     * Made true only by the handler, on a connected, disconnect-complete or REST-ready message;
     * every channel switch and teardown sets it back to false first.
     */
    private boolean isChannelReady=false;
    /**
     * Read only on disconnect-complete: without internet, the channel is not reported ready there.
     */
    private boolean mIsInternetAvailable = false;
    private boolean mContinuousScanningWear = false;
    private boolean mContinuousScanningMobile = false;
    private boolean mCurrentContinuousScanning = false;
    private String mSelectedGatewayUUID = "";
    /**
     * Starts as the channel given to initInstance; enableBluetooth and setRest change it, and the
     * shutdown branch of the handler resets it to INVALID.
     */
    private MeshChannel mCurrentChannel = MeshChannel.INVALID;

    public enum MeshChannel {
        BLUETOOTH, INVALID, REST
    }

    /**
     * ServiceConnection. Initialisation code.
     */
    private  ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder serviceBinder)
        {
            Log.d(TAG, "--------------onServiceConnected : ComponentName="+name.getClassName().toString()+" -----------");
            // The cast expects the service to hand back a MeshService.LocalBinder, which means an
            // in-process binding.
            mService = ((MeshService.LocalBinder) serviceBinder).getService();

            if (mService != null) {
                Log.d(TAG, "--------------mService != null -----------");
                // getHandler blocks until run() has built the handler, so this waits if the
                // service connects before the manager's thread is running; after this, all service
                // messages go to that thread.
                mService.setHandler(getHandler());
                mService.setLeScanCallback(mScanCallBack);

                //Continue with last config of service
                if (mCurrentChannel == MeshChannel.BLUETOOTH) {
                    Log.d(TAG, "--------------mCurrentChannel = MeshChannel.BLUETOOTH-----------");
                    enableBluetooth();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "--------------onServiceDisconnected :- ComponentName=  "+name.getClassName().toString()+"-----------");
            // Only the reference is dropped; the channel and ready flags keep their values, so
            // onServiceConnected can resume a Bluetooth channel if the service connects again.
            mService = null;
        }
    };

    /**
     * Receives raw LE scan results through the service; nothing is forwarded while the service is
     * unbound.
     */
    private BluetoothAdapter.LeScanCallback mScanCallBack = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if(mService != null) {
                // Only adverts the service accepts reach the callback, as DEVICE_SCANNED with the
                // device under 'Device' and the signal strength under 'RSSI'.
                boolean processed = mService.processMeshAdvert(device, scanRecord, rssi);
                if (processed) {
                    Bundle data = new Bundle();
                    data.putParcelable("Device", device);
                    data.putInt("RSSI", rssi);
                    mCallbacks.onBluetoothStateChange(BLEConstants.DEVICE_SCANNED, data);
                }
            }
        }
    };

    /**
     * Private, so initInstance is the only way to build one. Binding starts here but connects
     * later, so mService is still null when the constructor returns.
     */
    private ZelioSdkManager(Context context, MeshChannel initialChannel, LogLevel currentLogLevel, BluetoothCallback currentCallback) {
        Log.d(TAG, "--------------ZelioSdkManager constructor-----------");
        logLevel = currentLogLevel;
        mContext = new WeakReference<>(context);
        mCurrentChannel = initialChannel;

        mCallbacks = currentCallback;
        Intent bindIntent = new Intent(mContext.get(), MeshService.class);
        Log.d(TAG, "--------------Intent bindIntent = new Intent(mContext.get(), MeshService.class)-----------");
        // BIND_AUTO_CREATE creates the service if it is not running; the binding lasts until
        // onDestroy unbinds it.
        context.bindService(bindIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        Log.d(TAG, "--------------context.bindService(bindIntent, mServiceConnection, Context.BIND_AUTO_CREATE)-----------");

    }

    /**
     * Returns null before initInstance and after shutdown or onDestroy, so callers must check the
     * result.
     */
    public static ZelioSdkManager getInstance()
    {
        return mSingleInstance;
    }

    /**
     * The way to tell whether the service-backed methods below can be called yet.
     */
    public boolean isServiceAvailable() {
        return (mService!=null) ? true : false;
    }

    /**
     * Creates and starts the manager once. While an instance exists, later calls are ignored,
     * along with their channel, log level and callback. After teardown clears the field, a call
     * builds a fresh instance with a new thread, because a Thread can be started only once.
     */
    public static void initInstance(Context currentContext, MeshChannel initialChannel, LogLevel currentLogLevel, BluetoothCallback currentCallback)
    {
        if (ZelioSdkManager.mSingleInstance == null)
        {
            Log.d(TAG, "--------------mSingleInstance == null-----------");
            mSingleInstance = new ZelioSdkManager(currentContext, initialChannel, currentLogLevel, currentCallback);

            if(!mSingleInstance.isAlive()) {
                Log.d(TAG, "-----------------------------------------------initInstance starting ");
                mSingleInstance.start();
            }
        }
    }

    /**
     * Marks shutdown and drops the singleton but leaves the binding and the message loop running.
     * The loop ends only if a disconnect-complete message arrives afterwards, which the handler
     * turns into SERVICE_SHUTDOWN. On the REST channel the service is not asked to shut down here.
     */
    public void shutdown(){
        //Set flag to indicate service has shutdown.
        mShutdown = true;
        Log.d(TAG, "--------------setting isChannelReady == false in shutdown()-----------");
        isChannelReady = false;

        ZelioSdkManager.mSingleInstance = null;
        if (mCurrentChannel == MeshChannel.BLUETOOTH) {
            mService.shutDown();
        }
    }

    /**
     * Full teardown: it unbinds the service, drops the singleton and quits this manager's Looper,
     * which ends its thread. If a step throws, for example because the context has been collected
     * and get() is null, the error is logged and the later steps are skipped.
     */
    public void onDestroy() {
        try {
            Log.d(TAG, "onDestroy Called");
            mShutdown = true;
            Log.d(TAG, "--------------setting isChannelReady == false in onDestroy()-----------");
            isChannelReady = false;
            mContext.get().unbindService(mServiceConnection);
            Log.d(TAG, "unbinded Mesh service");
            ZelioSdkManager.mSingleInstance = null;
            if (mMeshHandler != null) {
                // Quitting discards messages still queued, so no further callbacks come from this
                // manager.
                mMeshHandler.getLooper().quit();
            }
        } catch (Exception e) {
            Log.e(TAG, "Error on shutdown service");
        }
    }

    /**
     * Passes straight through to the service; like the other pass-through methods here, it needs
     * mService to be connected.
     */
    public ArrayList<String> getConnectedBridges(){
        return mService.getConnectedBridges();
    }
    public MeshService getMeshService(){
        return mService;
    }
    public int updateNetworkSecurity(final int groupId,final byte[] newDeviceKey,final String newPassPhrase, final byte[] newNetworkId){ return mService.updateNetworkSecurity(groupId, newDeviceKey, newPassPhrase, newNetworkId);}

    /**
     * Does nothing if the channel is already BLUETOOTH, so repeated calls do not restart the
     * bearer.
     */
    public void setBluetoothChannelEnabled() {
        if (mCurrentChannel != MeshChannel.BLUETOOTH) {
            enableBluetooth();
        }
    }

    /**
     * Switches to Bluetooth and marks the channel not ready; readiness comes back only when the
     * handler sees a connected message. From Lollipop the low-latency scan mode is passed, because
     * ScanSettings only exists from that level; older versions use the call with no mode.
     */
    private void enableBluetooth() {
        try
        {
            mCurrentChannel = MeshChannel.BLUETOOTH;
            isChannelReady = false;
            Log.d(TAG, "-------------- setting isChannelReady = false in enableBluetooth-----------");
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Log.d(TAG, "-------------- mService.setBluetoothBearerEnabled(ScanSettings.SCAN_MODE_LOW_LATENCY);-----------");
                mService.setBluetoothBearerEnabled(ScanSettings.SCAN_MODE_LOW_LATENCY);
            } else {
                Log.d(TAG, "-------------- mService.setBluetoothBearerEnabled();-----------");
                mService.setBluetoothBearerEnabled();
            }

        }
        catch (java.lang.IllegalThreadStateException excThreadState) {
            Log.e(TAG, (excThreadState.getMessage() != null) ? excThreadState.getMessage() : "Error on enable bluetooth");
        }
    }

    /**
     * Reports the flag left by the last handled message; it does not check the bearer itself.
     */
    public boolean isChannelReady() {
        Log.d(TAG, "--------------isChannelReady : "+isChannelReady);
        return isChannelReady;
    }

    public boolean isRestAuthenticated() {
        return mService.isRestAuthenticated();
    }

    /**
     * Goes through setRest with no host or path; readiness then waits for the REST-ready message.
     */
    public void setRestChannelEnabled() {
        setRest(null, null);
    }

    public String getMeshId() {
        return mService.getMeshId();
    }

    public MeshChannel getChannel() {
        return mCurrentChannel;
    }
    public void restartBonjour()
    {
        mService.restartNSDManager();
    }

    /**
     * Unlike the other setters, this one does nothing, with no error, before the service connects.
     */
    public void setNetworkPassPhrase(String currentPhrase) {
        if (mService != null)
        {
            mService.setNetworkPassPhrase(currentPhrase);
        }
    }

    public void setControllerAddress(int address) { mService.setControllerAddress(address); }

    public void setApplicationCode(String applicationCode) { mService.setApplicationCode(applicationCode); }

    /**
     * Read only by the handler when a disconnect completes.
     */
    public void setIsInternetAvailable(boolean currentConnectivity) {
        mIsInternetAvailable = currentConnectivity;
    }

    public void setNetworkKey(byte[] key) { mService.setNetworkKey(key); }

    /**
     * Thread-safe and shared by every instance; the first value handed out is 1.
     */
    public int getNextRequestId() {
        return mRequestId.incrementAndGet();
    }

    /**
     * Records which caller id a service request id belongs to; a second mapping for the same
     * service id replaces the first. The handler removes the entry when a reply carrying that
     * service id arrives, except for association progress replies.
     */
    public void setRequestIdMapping(int meshRequestId, int externalRequestId) {
        synchronized (mRequestIds) {
            mRequestIds.put(meshRequestId, externalRequestId);
        }
    }

    /**
     * Returns 0 when the service id has no mapping, and the handler treats 0 as nothing to attach.
     */
    int getRequestId(int meshRequestId) {
        synchronized (mRequestIds) {
            if (mRequestIds.containsKey(meshRequestId)) {
                return mRequestIds.get(meshRequestId);
            }
        }
        return 0;
    }

    /**
     * Reverse lookup by a linear scan of the keys; if several service ids map to one caller id,
     * whichever the HashMap yields first wins. Example: with {42→7}, getMeshRequestId(7) gives 42
     * and getMeshRequestId(8) gives 0.
     */
    int getMeshRequestId(int requestId) {
        synchronized (mRequestIds) {
            for (int surrogateRequestId : mRequestIds.keySet()) {
                if (requestId == mRequestIds.get(surrogateRequestId)) {
                    return surrogateRequestId;
                }
            }
        }
        return 0;
    }

    /**
     * Called by the handler once the Bluetooth bearer reports ready. It turns on mesh listening,
     * then starts auto-connect with the value 1, the same parameter the public startAutoConnect
     * takes as connectTO.
     */
    private void connectBluetooth()
    {
        //Listen on the mesh and auto-connect to a bridge.
        mService.setMeshListeningMode(true, false);
        mService.startAutoConnect(1);
    }

    /**
     * Same service call that connectBluetooth makes, with the value chosen by the caller.
     */
    public void startAutoConnect(final int connectTO){ mService.startAutoConnect(connectTO);}

    public boolean isAutoConnectEnabled() {
        return mService.isAutoConnectEnabled();
    }

    public void stopAutoconnect() {
        mService.stopAutoConnect();
    }

    public void connectDevice(BluetoothDevice device)
    {
        mService.connectBridge(device);
    }

    public void disconnectAllDevices()
    {
        mService.disconnectAllBridges();
    }

    public void disconnectDevice(String deviceAddress)
    {
        mService.disconnectBridge(deviceAddress);
    }

    /**
     * CHANNEL_NOT_READY is sent before the switch, so the UI shows the pause before the service
     * starts the REST bearer. The REST-ready message later restores readiness, but only if the
     * service reports REST as configured.
     */
    private void setRest(String host, String path) {
        Log.d(TAG, "--------------setting isChannelReady == false in setRest()-----------");
        isChannelReady = false;
        //Update UI to indicate momentarily paused state whilst rejoining over REST.
        mCallbacks.onBluetoothStateChange(BLEConstants.CHANNEL_NOT_READY, null);

        mCurrentChannel = MeshChannel.REST;
        mService.setRestBearerEnabled(host, path);
    }

    /**
     * Blocks the calling thread, which is the main thread when called from onServiceConnected,
     * until run() publishes the handler. Interrupts are ignored and the wait starts again, so it
     * returns only once the handler exists. It locks on this, the same monitor run() uses for
     * notifyAll.
     */
    private synchronized Handler getHandler()
    {
        while (mMeshHandler == null) {
            try {
                wait();
            } catch (InterruptedException e) {
            }
        }

        return mMeshHandler;
    }


    @Override
    public void run() {
        // prepare for message loop
        Looper.prepare();

        synchronized (this) {
            Log.d(TAG, "-----------------------------------------------run()---------------");
            // Assigned and announced under the lock, so a waiting getHandler sees the field set
            // when notifyAll wakes it.
            mMeshHandler = new MeshApiMessageHandler(this,mCallbacks);

            notifyAll();
        }

        // Start the message loop
        Looper.loop();
    }

    /**
     * Static with a weak reference to the manager, so queued messages do not keep the manager
     * alive.
     */
    private static class MeshApiMessageHandler extends Handler {

        private final WeakReference<ZelioSdkManager> mParent;
        private BluetoothCallback mCallback;

        MeshApiMessageHandler(ZelioSdkManager parent,BluetoothCallback mCallback) {
            this.mParent = new WeakReference<>(parent);
            this.mCallback = mCallback;
        }

        /**
         * Each message first has the service's request id swapped for the caller's. Its what code
         * then picks the BLEConstants event the callback receives along with the same bundle.
         * Codes not listed are dropped without a callback.
         */
        @Override
        public void handleMessage(Message msg) {
            // getInt returns 0 when the key is absent, so messages without a service request id
            // skip the swap.
            int surrogateRequestId = msg.getData().getInt("MESHREQUESTID");
            Bundle currentBundle = msg.getData();
            // Example: with the mapping 42→7 and a light-state reply carrying 42, the bundle gets
            // INTERNALREQUESTID=7 and the mapping is removed, so a second reply with 42 would
            // arrive without a caller id. The service id key is removed whether or not a mapping
            // was found.
            if (surrogateRequestId != 0) {
                int requestId = mParent.get().getRequestId(surrogateRequestId);

                if (requestId != 0) {
                    currentBundle.putInt("INTERNALREQUESTID", requestId);

                    //Keep the mapping while a device is associating.
                    if (msg.what != 216) {
                        synchronized (mParent.get().mRequestIds) {
                            mParent.get().mRequestIds.remove(surrogateRequestId);
                        }
                    }
                }
                currentBundle.remove("MESHREQUESTID");
            }

            switch (msg.what) {
                case 1:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_LE_CONNECTED");

                    Log.d(TAG, "MeshConstants.MESSAGE_LE_CONNECTED "+ msg.getData().getString("_ Device Address"));
                    // The address is sent as its own MAC_ID event under the key 'mac_id', in a new
                    // bundle, before the connected events.
                    String deviceAdd = msg.getData().getString("_ Device Address");
                    Bundle bundle = new Bundle();
                    bundle.putString("mac_id",deviceAdd);
                    mCallback.onBluetoothStateChange(BLEConstants.MAC_ID,bundle);



                    // On the Bluetooth channel the callback order for a connect is MAC_ID,
                    // CHANNEL_READY, then BRIDGE_CONNECTED; on other channels only the first and
                    // last are sent.
                    if (mParent.get().getChannel() == MeshChannel.BLUETOOTH) {
                        Log.d(TAG, "--------------setting isChannelReady == true in MESSAGE_LE_CONNECTED-----------");
                        mParent.get().isChannelReady = true;
                        mCallback.onBluetoothStateChange(BLEConstants.CHANNEL_READY, currentBundle);
                    }

                    mCallback.onBluetoothStateChange(BLEConstants.BRIDGE_CONNECTED, currentBundle);
                    break;

                case 2:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_LE_DISCONNECTED");
                    Log.d(TAG, "Response MESSAGE_LE_DISCONNECT");

                    // A Bluetooth disconnect tears down the whole manager: onDestroy unbinds the
                    // service, clears the singleton and quits this looper, so queued messages are
                    // discarded. BRIDGE_DISCONNECTED is still sent because this call finishes
                    // first. A new initInstance is needed to connect again.
                    if (mParent.get().getChannel() == MeshChannel.BLUETOOTH) {
                        mCallback.onBluetoothStateChange(BLEConstants.CHANNEL_NOT_READY, currentBundle);
                        Log.d(TAG, "--------------setting isChannelReady == false in MESSAGE_LE_DISCONNECTED-----------");
                        mParent.get().onDestroy();
                    }
                    mCallback.onBluetoothStateChange(BLEConstants.BRIDGE_DISCONNECTED,currentBundle);
                    break;


                case 3:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_LE_DISCONNECT_COMPLETE");
                    Log.d(TAG, "Response MESSAGE_LE_DISCONNECT_COMPLETE");

                    // Without a shutdown, the channel is reported ready only when internet is
                    // available; otherwise nothing is sent. After shutdown, the channel becomes
                    // INVALID, SERVICE_SHUTDOWN is sent and the loop ends, which is how shutdown()
                    // finally stops this thread.
                    if (!mParent.get().mShutdown) {
                        if(mParent.get().mIsInternetAvailable) {
                            mCallback.onBluetoothStateChange(BLEConstants.CHANNEL_READY, currentBundle);
                            Log.d(TAG, "--------------setting isChannelReady == true in MESSAGE_LE_DISCONNECT_COMPLETE-----------");
                            mParent.get().isChannelReady = true;
                        } else {
                            Log.d(TAG, "Response MESSAGE_LE_TEST");
                        }
                    } else {
                        Log.d(TAG, "--------------setting isChannelReady == false in MESSAGE_LE_DISCONNECT_COMPLETE-----------");
                        mParent.get().isChannelReady = false;
                        mParent.get().mCurrentChannel = MeshChannel.INVALID;
                        mCallback.onBluetoothStateChange(BLEConstants.SERVICE_SHUTDOWN, currentBundle);
                        getLooper().quit();
                    }
                    break;

                case 6:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_LE_BEARER_READY");
                    // Bearer ready leads straight to listening and auto-connect; readiness still
                    // waits for the connected message.
                    mParent.get().connectBluetooth();
                    break;

                case 7:
                    // If the service does not report REST as configured, the channel stays not
                    // ready and no event is sent.
                    if (mParent.get().mService.isRestConfigured()) {
                        Log.d(TAG, "-----------------------------------------------MESSAGE_REST_BEARER_READY");
                        mCallback.onBluetoothStateChange(BLEConstants.CHANNEL_READY, currentBundle);
                        Log.d(TAG, "--------------setting isChannelReady == true in MESSAGE_REST_BEARER_READY-----------");
                        mParent.get().isChannelReady = true;
                    }
                    break;

                case 100:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_DEVICE_APPEARANCE");
                    Log.d("DEVICE_APPEARANCE", msg.what + " " + currentBundle.getInt("UUIDHASH31"));
                    mCallback.onBluetoothStateChange(BLEConstants.DEVICE_APPEARANCE,currentBundle);
                    break;

                case 101:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_DEVICE_DISCOVERED");
                    Log.d("DEVICE_UUID","device discovered "+currentBundle.getParcelable("UUID"));
                    mCallback.onBluetoothStateChange(BLEConstants.DEVICE_UUID,currentBundle);
                    break;

                case 102:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_DEVICE_ASSOCIATED");
                    mCallback.onBluetoothStateChange(BLEConstants.DEVICE_ASSOCIATED,currentBundle);
                    Log.d("device associate",""+msg.what);
                    break;

                case 235:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_ACTION_SENT");
                    mCallback.onBluetoothStateChange(BLEConstants.ACTION_SENT,currentBundle);
                    break;

                case 236:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_ACTION_DELETE");
                    mCallback.onBluetoothStateChange(BLEConstants.ACTION_DELETED,currentBundle);
                    break;

                case 216:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_ASSOCIATING_DEVICE");
                    mCallback.onBluetoothStateChange(BLEConstants.ASSOCIATION_PROGRESS,currentBundle);
                    break;

                case 254:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_RESET_DEVICE");
                    break;

                case 209:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_CONFIG_DEVICE_INFO");
                    mCallback.onBluetoothStateChange(BLEConstants.CONFIG_INFO,currentBundle);
                    break;


                case 202:
                    mCallback.onBluetoothStateChange(BLEConstants.CONFIG_DEVICE_IDENTIFIER,currentBundle);
                    break;

                case 207:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_LIGHT_STATE");
                    mCallback.onBluetoothStateChange(BLEConstants.LIGHT_STATE,currentBundle);
                    break;

                case 208:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_POWER_STATE");
                    mCallback.onBluetoothStateChange(BLEConstants.POWER_STATE,currentBundle);
                    break;

                case 211:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_ATTENTION_STATE");
                    mCallback.onBluetoothStateChange(BLEConstants.ATTENTION_STATE,currentBundle);
                    break;

                case 228:
                    mCallback.onBluetoothStateChange(BLEConstants.ERROR,currentBundle);
                    break;

                case 203:
                    mCallback.onBluetoothStateChange(BLEConstants.GROUP_NUMBER_OF_MODEL_GROUPIDS,currentBundle);
                    break;

                case 204:
                    mCallback.onBluetoothStateChange(BLEConstants.GROUP_MODEL_GROUPID,currentBundle);
                    break;

                case 205:
                    mCallback.onBluetoothStateChange(BLEConstants.BEARER_STATE,currentBundle);
                    break;
                case 217:
                    mCallback.onBluetoothStateChange(BLEConstants.SENSOR_VALUE,currentBundle);
                    break;

                case 218:
                    mCallback.onBluetoothStateChange(BLEConstants.SENSOR_TYPES,currentBundle);
                    break;

                case 222:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_BATTERY_STATE");
                    mCallback.onBluetoothStateChange(BLEConstants.BATTERY_STATE,currentBundle);
                    break;

                case 206:
                    mCallback.onBluetoothStateChange(BLEConstants.FIRMWARE_VERSION_INFO,currentBundle);
                    break;

                case 210:
                    mCallback.onBluetoothStateChange(BLEConstants.PING_RESPONSE,currentBundle);
                    break;

                case 219:
                    mCallback.onBluetoothStateChange(BLEConstants.SENSOR_STATE,currentBundle);
                    break;

                case 212:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_DATA_SENT");
                    mCallback.onBluetoothStateChange(BLEConstants.DATA_SENT,currentBundle);
                    Log.d("DATA_SENT:","data sent block");

                    break;

                case 213:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_RECEIVE_STREAM_DATA");
                    mCallback.onBluetoothStateChange(BLEConstants.DATA_RECEIVE_STREAM,currentBundle);
                    // These values are read after the callback only for logging; the source id is
                    // logged in hex, so 32769 appears as 8001.
                    final byte[] dataOctets = msg.getData().getByteArray("DatagramOctets");
                    final int deviceIdSrc = msg.getData().getInt("DeviceIdSrc");
                    final int streamSN = msg.getData().getInt("StreamSN");
                    Log.d("DATA_RECEIVE_STREAM:",Integer.toHexString(deviceIdSrc) +":"+ Arrays.toString(dataOctets) +":"+ Integer.toString(streamSN));
                    break;

                case 215:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_RECEIVE_STREAM_DATA_END");
                    mCallback.onBluetoothStateChange(BLEConstants.DATA_RECEIVE_STREAM_END,currentBundle);
                    Log.d("DATA_RCV_STREAM_END:","data rcv stream end");
                    break;

                case 214:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_RECEIVE_BLOCK_DATA");
                    mCallback.onBluetoothStateChange(BLEConstants.DATA_RECEIVE_BLOCK,currentBundle);
                    final int deviceIdBlockRcv = msg.getData().getInt("DeviceIdSrc");
                    final byte[] datagramOctetsBlockRcv = msg.getData().getByteArray("DatagramOctets");

                    break;

                case 505:
                    mCallback.onBluetoothStateChange(BLEConstants.SITE_RESULTS,currentBundle);
                    break;

                case 507:
                    mCallback.onBluetoothStateChange(BLEConstants.SITE_INFO,currentBundle);
                    break;

                case 506:
                    // only report when on the REST channel.
                    if (mParent.get().getChannel() == MeshChannel.REST)
                    {
                        mCallback.onBluetoothStateChange(BLEConstants.SITE_CREATED,currentBundle);
                    }
                    break;

                case 508:
                    mCallback.onBluetoothStateChange(BLEConstants.SITE_DELETED,currentBundle);
                    break;
                case 509:
                    mCallback.onBluetoothStateChange(BLEConstants.SITE_UPDATED,currentBundle);
                    break;
                case 500:
                    mCallback.onBluetoothStateChange(BLEConstants.TENANT_RESULTS,currentBundle);
                    break;
                case 502:
                    mCallback.onBluetoothStateChange(BLEConstants.TENANT_INFO,currentBundle);
                    break;
                case 501:
                    mCallback.onBluetoothStateChange(BLEConstants.TENANT_CREATED,currentBundle);
                    break;

                case 503:
                    mCallback.onBluetoothStateChange(BLEConstants.TENANT_DELETED,currentBundle);
                    break;

                case 504:
                    mCallback.onBluetoothStateChange(BLEConstants.TENANT_UPDATED,currentBundle);
                    break;

                case 229:
                    mCallback.onBluetoothStateChange(BLEConstants.FIRMWARE_UPDATE_ACKNOWLEDGED,currentBundle);
                    break;

                case 221:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_ACTUATOR_VALUE_ACK");
                    mCallback.onBluetoothStateChange(BLEConstants.ACTUATOR_VALUE,currentBundle);
                    break;

                case 220:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_ACTUATOR_TYPES");
                    mCallback.onBluetoothStateChange(BLEConstants.ACTUATOR_TYPES,currentBundle);
                    break;
                case 232:
                    final int seconds = msg.getData().getInt("TimeInterval");
                    mCallback.onBluetoothStateChange(BLEConstants.TIME_STATE,currentBundle);
                    break;
                case 227:
                    mCallback.onBluetoothStateChange(BLEConstants.CONFIG_PARAMETERS,currentBundle);
                    break;
                case 106:

                    Log.d(TAG, "-----------------------------------------------MESSAGE_ASSOCIATION_PROGRESS");
                    mCallback.onBluetoothStateChange(BLEConstants.LOCAL_ASSOCIATION_PROGRESS,currentBundle);
                    break;

                case 104:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_LOCAL_DEVICE_ASSOCIATED");
                    mCallback.onBluetoothStateChange(BLEConstants.LOCAL_DEVICE_ASSOCIATED,currentBundle);
                    break;

                case 105:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_LOCAL_ASSOCIATION_FAILED");
                    mCallback.onBluetoothStateChange(BLEConstants.LOCAL_DEVICE_FAILED,currentBundle);
                    break;
                case 258:
                    Log.w(TAG,"Lot interest response");
                    mCallback.onBluetoothStateChange(BLEConstants.LOT_INTEREST,currentBundle);
                    break;

                // Both lot codes report the same LOT_INTEREST event, so the event code alone does
                // not tell them apart.
                case 257:
                    Log.w(TAG,"Lot announce response");
                    mCallback.onBluetoothStateChange(BLEConstants.LOT_INTEREST,currentBundle);
                    break;

                case 250:
                    Log.w(TAG,"response for TRACKER_FOUND");
                    mCallback.onBluetoothStateChange(BLEConstants.TRACKER_FOUND,currentBundle);
                    break;

                case 251:
                    Log.w(TAG,"response for TRACKER_REPORT");
                    mCallback.onBluetoothStateChange(BLEConstants.TRACKER_REPORT,currentBundle);
                    break;

                case 260:
                    Log.w(TAG,"response for DIAGNOSTIC_STATE ");
                    mCallback.onBluetoothStateChange(BLEConstants.DIAGNOSTIC_STATE,currentBundle);
                    break;
                case 259:
                    Log.w(TAG,"response for DIAGNOSTIC_STATES");
                    mCallback.onBluetoothStateChange(BLEConstants.DIAGNOSTIC_STATS,currentBundle);
                    break;

                case 261:
                    Log.w(TAG,"response for WATCHDOG_INTERVAL");
                    mCallback.onBluetoothStateChange(BLEConstants.WATCHDOG_INTERVAL,currentBundle);
                    break;

                case 262:
                    Log.w(TAG,"response for WATCHDOG_MESSAGE");
                    mCallback.onBluetoothStateChange(BLEConstants.WATCHDOG_MESSAGE,currentBundle);
                    break;

                case 4:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_REQUEST_BT");
                    mCallback.onBluetoothStateChange(BLEConstants.BT_REQUEST,currentBundle);
                    break;

                case 510:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_GATEWAY_SERVICE_DISCOVERED");
                    mCallback.onBluetoothStateChange(BLEConstants.GATEWAY_DISCOVERED,currentBundle);
                    break;

                case 512:
                    mCallback.onBluetoothStateChange(BLEConstants.GATEWAY_PROFILE,currentBundle);
                    break;

                case 514:
                    mCallback.onBluetoothStateChange(BLEConstants.GATEWAY_FILE_INFO,currentBundle);
                    break;

                case 515:
                    mCallback.onBluetoothStateChange(BLEConstants.GATEWAY_FILE,currentBundle);
                    break;

                case 516:
                    mCallback.onBluetoothStateChange(BLEConstants.GATEWAY_FILE_CREATED,currentBundle);
                    break;

                case 517:
                    mCallback.onBluetoothStateChange(BLEConstants.GATEWAY_FILE_DELETED,currentBundle);
                    break;
                case 513:
                    mCallback.onBluetoothStateChange(BLEConstants.GATEWAY_REMOVE_NETWORK,currentBundle);
                    break;

              case 201:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_TIMEOUT");
                    Log.d("timeout", msg.what+"Timeout received from inverter");
                      mCallback.onBluetoothStateChange(BLEConstants.TIMEOUT, currentBundle);

                  break;
              case 108:
                    Log.d(TAG, "-----------------------------------------------MESSAGE_NETWORK_SECURITY_UPDATE");
                    mCallback.onBluetoothStateChange(BLEConstants.MESSAGE_NETWORK_SECURITY_UPDATE, currentBundle);
                 break;
            }
        }
    }
    /**
     * Static, and it needs a live instance, because getInstance returns null before initInstance
     * and after teardown. It is true only on the Bluetooth channel once the handler has marked the
     * channel ready.
     */
    public static boolean isBluetoothBridgeReady() {
        return (getInstance().getChannel() == MeshChannel.BLUETOOTH && getInstance().isChannelReady());
    }

    /**
     * Only stored for callers to read back; setting it changes neither the channel nor the
     * service.
     */
    public void setSelectedGatewayUUID(String uuid) {
        Log.d(TAG, "*** GW SELECTED: " + uuid);
        mSelectedGatewayUUID = uuid;
    }

    public String getSelectedGatewayUUID()
    {
        return mSelectedGatewayUUID;
    }

}
