/*
 * Bridges the mesh Bluetooth SDK and the app: as the SDK's BluetoothCallback it turns discovery,
 * association and data events into DataRepository broadcasts, and it builds five-byte query frames
 * that go out through DataModel, some deferred on a Handler. Discovery fills a scan list and stops
 * at the first entry whose short name contains "zelio-i". addSwitchboard then associates that
 * entry, and the CONFIG_INFO and group-count callbacks chain the follow-up queries that complete
 * mTempDevice. Incoming data frames are parsed by port into the shared stats, mZelioData and
 * mProduct, then handed on to ProductManager, AnalyticsManager and DataRepository. initBluetooth
 * must run first, and delete() resets the discovery and parse state.
 */
package com.mitalio.platform.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.util.Log;

import com.calterex.csrmesh2.DeviceInfo;
import com.google.gson.internal.LinkedTreeMap;
import com.mitalio.platform.R;
import com.mitalio.platform.base.BaseApplication;
import com.mitalio.platform.enums.CalenderType;
import com.mitalio.platform.mapper.StatsMapper;
import com.mitalio.platform.model.analytics.Alerts;
import com.mitalio.platform.model.analytics.Stats;
import com.mitalio.platform.model.bluetooth.IControl;
import com.mitalio.platform.model.bluetooth.ScanDevice;
import com.mitalio.platform.model.device.BatteryHealth;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.utils.Constants;
import com.mitalio.platform.utils.DateFormatter;
import com.zenlabex.luminousiot.bluetooth.Association;
import com.zenlabex.luminousiot.bluetooth.ConfigureModel;
import com.zenlabex.luminousiot.bluetooth.DataModel;
import com.zenlabex.luminousiot.bluetooth.GroupModel;
import com.zenlabex.luminousiot.bluetooth.TimeModel;
import com.zenlabex.luminousiot.bluetooth.ZelioSdkManager;
import com.zenlabex.luminousiot.callback.BluetoothCallback;
import com.zenlabex.luminousiot.devices.AppearanceDevice;
import com.zenlabex.luminousiot.model.BLEConstants;
import com.zenlabex.luminousiot.model.Switchboard;
import com.zenlabex.luminousiot.persistencemodel.ZelioData;
import com.zenlabex.luminousiot.util.ApplicationUtils;
import com.zenlabex.luminousiot.util.DeviceConstants;
import com.zenlabex.luminousiot.util.LogLevel;
import com.zenlabex.luminousiot.util.PassphraseUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import com.mitalio.platform.livedata.EventCenter;

/**
 * A lazily created singleton whose fields are read and written without locking; only getInstance
 * is synchronized, so callbacks and delayed Handler tasks all work on the same unguarded state.
 */
public class ZelioBLEManager implements BluetoothCallback {

    private static ZelioBLEManager mInstance;
    static char[] old_bits = {'0', '0', '1', '0', '0', '0', '0', '0'};
    /**
     * Lets the first frame parsed after this object is created bypass the send throttle in
     * parseData; delete() does not reset it.
     */
    boolean isfirstTimeSending = true;
    /**
     * Scanned devices whose lower-cased name contains this text are kept out of the filtered list
     * by updateList.
     */
    private final static String GATEWAY_FILTER = "csrmeshgw";
    private String TAG = ZelioBLEManager.class.getCanonicalName();
    /**
     * The switchboard being discovered or associated. Each DEVICE_APPEARANCE and DEVICE_UUID event
     * replaces it with a fresh instance, and association fills it in step by step, so
     * getTempDevice returns whatever state the last event left.
     */
    private Switchboard mTempDevice = new Switchboard();
    /**
     * Every device seen during discovery, one entry per hash or UUID text; devices holds the
     * subset that passed the updateList filter.
     */
    private ArrayList<ScanDevice> mDiscoveredDevices = new ArrayList<>();
    /**
     * Appearance last reported for each UUID hash, used to label scan entries and to name the
     * device once it is associated.
     */
    private HashMap<Integer, AppearanceDevice> mAppearances = new HashMap<Integer, AppearanceDevice>();
    /**
     * When true, DEVICE_APPEARANCE events are dropped. It is set once updateList picks a device
     * and cleared at association progress 100, by stopPairing (through updateDiscoverMode) and by
     * delete.
     */
    private boolean isDiscoverStop = false;
    private ArrayList<ScanDevice> devices = new ArrayList<>();
    /**
     * Set only by updateList; addSwitchboard reads it, so a device must have been picked before
     * association starts.
     */
    private ScanDevice selectedDevice;
    private int associateDeviceReqId;
    private DeviceInfo mCurrentRequestState;
    /**
     * Divisor and counter for the post-association progress. They count the config queries first
     * (2, or 3 when the appearance must be fetched), then restart over the number of supported
     * models for the group-count queries.
     */
    private int mNumPostAssociationSteps, mPostAssociationStep;
    private boolean mDeviceAssociated;
    /**
     * Models still waiting for a group-count reply. The head is the model last queried, and a
     * reply must match it before the next query is sent.
     */
    private Queue<Integer> mModelsToQueryForGroups = new LinkedList<>();
    private ZelioData mZelioData = new ZelioData();
    private Product mProduct = new Product();
    /**
     * The single Stats instance that parseData fills. getStats and parseData(Bundle) hand out this
     * same object, so holders see later updates until delete() replaces it.
     */
    private Stats stats = new Stats();
    private boolean batteryTestStarted;

    private ZelioBLEManager() {
    }

    /**
     * Lazily creates the single instance; the lock only ensures that two first callers get the
     * same object.
     */
    public static synchronized ZelioBLEManager getInstance() {
        if (mInstance == null) {
            mInstance = new ZelioBLEManager();
        }
        return mInstance;
    }

    /**
     * Registers this object as the SDK callback on the Bluetooth channel. The other methods reach
     * the SDK through ZelioSdkManager.getInstance(), and several return early when that is null,
     * so this must run before them.
     */
    public void initBluetooth(Activity activity) {
        Log.d(TAG, "--------------initBluetooth() Called-----------");
        ZelioSdkManager.initInstance(activity, ZelioSdkManager.MeshChannel.BLUETOOTH, LogLevel.DEBUG, this);
    }

    /**
     * Every SDK event arrives here and is dispatched on its type, and event types not listed are
     * only logged. Discovery events grow the scan list, association events move mTempDevice
     * through its query chain, and DATA_RECEIVE_BLOCK feeds the frame parser.
     */
    @Override
    public void onBluetoothStateChange(BLEConstants event, Bundle mBundle) {
        Log.d(TAG, event.toString());
        boolean isDeviceExists;
        switch (event) {
            case MAC_ID:
                String mac_id = mBundle.getString("mac_id");
                // The reported MAC goes into the shared mZelioData, which is then attached to
                // whichever mTempDevice is current.
                mZelioData.setMacId(mac_id);
                mTempDevice.setZelioData(mZelioData);
                Log.d(TAG, "-----------------------------------------------MAC_ID: " + mac_id);
                break;


            case CHANNEL_READY:
                Log.d(TAG, "-----------------------------------------------CHANNEL_READY");
                // The SDK bundle is forwarded unchanged to the BLE_CHANNEL_READY listeners.
                DataRepository.getInstance().updateBroadCastEvent(EventCenter.BLE_CHANNEL_READY, mBundle);
                break;

            case DEVICE_APPEARANCE:
                // Once updateList has picked a device, further appearance reports are ignored
                // until isDiscoverStop is cleared again.
                if (isDiscoverStop) {
                    Log.d(TAG, "----------------------------------------------DEVICE_APPEARANCE : isDiscoverStop = True");
                    return;

                }
                byte[] appearance = mBundle.getByteArray("APPEARANCE");
                String shortName = mBundle.getString("SHORTNAME");
                int uuidHash = mBundle.getInt("UUIDHASH31");
                Log.d(TAG, "UUID Hash" + uuidHash);
                Log.d(TAG, "----------------------------------------------DEVICE_APPEARANCE ");
                isDeviceExists = false;

                // Every existing entry with this hash gets the new appearance, whichever event
                // created it.
                for (ScanDevice info : mDiscoveredDevices) {

                    if (info.uuidHash == uuidHash) {
                        Log.d(TAG, "----------------------------------------------DEVICE_APPEARANCE info.uuidHash = " + info.uuidHash);
                        info.setAppearance(new AppearanceDevice(appearance, shortName));
                        info.updated();
                    }
                }

                // Cached even for known devices, so later DEVICE_UUID events and the
                // DEVICE_ASSOCIATED case can look it up by hash.
                mAppearances.put(uuidHash,
                        new AppearanceDevice(appearance, shortName));
                Log.d(TAG, "* Association Event DEVICE_APPEARANCE - mAppearances: " + mAppearances.toString());
                // A fresh candidate is started on every appearance report, with a random app-side
                // id and the hash as its hardware id.
                mTempDevice = new Switchboard();
                mTempDevice.setUid(UUID.randomUUID().toString());
                mTempDevice.setHardwareUid(String.valueOf(uuidHash));
                for (ScanDevice info : mDiscoveredDevices) {

                    // Only entries keyed by the decimal text of the hash match here; for example,
                    // hash 123456 matches an entry whose uuid is "123456". A zero hash never
                    // matches, so each zero-hash report adds another entry.
                    if ((uuidHash != 0) && info.uuid.equalsIgnoreCase("" + uuidHash)) {
                        isDeviceExists = true;
                        // The appearance bundle read here has no RSSI or TTL, so both are zeroed.
                        info.rssi = 0;
                        info.ttl = 0;

                        if (mAppearances.containsKey(uuidHash)) {
                            info.setAppearance(mAppearances.get(uuidHash));
                        }

                        Log.d(TAG, "discover device info receive , device appears on UI " + uuidHash);

                        info.updated();
                        // Re-runs the filter so that a newly labelled device can be picked.
                        updateList();
                        break;
                    }

                }

                if (!isDeviceExists) {

                    // The new entry is built from the hash as text, with zeros for the two signal
                    // values.
                    ScanDevice info
                            = new ScanDevice(String.valueOf(uuidHash), 0, uuidHash, 0);
                    if (mAppearances.containsKey(uuidHash)) {
                        info.setAppearance(mAppearances.get(uuidHash));
                    }

                    mDiscoveredDevices.add(info);
                    Log.d(TAG, "New discover device " + info.getName());

                    updateList();

                }
                break;


            case ASSOCIATION_PROGRESS:
                // The SDK's 0 to 100 fills the first half of the bar: getPercentageOf scales it to
                // 0 to 50, so 60 becomes 30.
                int progress = mBundle.getInt("_ Association progress");
                if (progress == 100) {

                    // Association is complete, so discovery events are processed again.
                    isDiscoverStop = false;
                }
                DataRepository.getInstance().updateBroadCastEvent(EventCenter.DEVICE_ASSOCIATION_BT_UPDATE_PROGRESS, getPercentageOf(progress, 50), mTempDevice);
                break;

            case DEVICE_ASSOCIATED:
                Log.d(TAG, "----------------------------------------------DEVICE_ASSOCIATED");
                int deviceId = mBundle.getInt("DeviceIdSrc");
                int deviceHash = mBundle.getInt("UUIDHASH31");
                byte[] dmKey = mBundle.getByteArray("EXTRA_RESET_KEY");
                Log.d(TAG, "----------------------------------------------EXTRA_DEVICE_ID = " + deviceId);

                // The id, hash and reset key from the SDK are stored on the candidate created by
                // the last discovery event.
                mTempDevice.setDeviceId(deviceId);
                mTempDevice.setDeviceHash(deviceHash);
                mTempDevice.setDmKey(dmKey);
                mTempDevice.setAssociated(true);

                // The appearance cached during discovery decides the path. When it is missing, the
                // chain starts with an APPEARANCE query (three steps); when it is present, it goes
                // straight to MODEL_LOW (two steps).
                AppearanceDevice associatedAppearance = mAppearances.get(deviceHash);
                mNumPostAssociationSteps = 2;
                mPostAssociationStep = 0;

                if (associatedAppearance != null) {
                    // The name is the short name plus the id's offset from MIN_DEVICE_ID, so an id
                    // one above the minimum gives "name 1".
                    String deviceName = associatedAppearance.getShortName().trim() + " " + (deviceId - DeviceConstants.MIN_DEVICE_ID);
                    mTempDevice.setName(deviceName);
                    mTempDevice.setAppearance(associatedAppearance.getAppearanceType());

                    mCurrentRequestState = DeviceInfo.MODEL_LOW;
                    new ConfigureModel().getInfo(mTempDevice.getDeviceId(), DeviceInfo.MODEL_LOW);
                } else {
                    // The appearance is unknown, so it is queried as an extra step
                    mNumPostAssociationSteps++;
                    String deviceName = BaseApplication.getInstance().getString(R.string.unknown) + " " + (deviceId - DeviceConstants.MIN_DEVICE_ID);
                    mTempDevice.setName(deviceName);

                    mCurrentRequestState = DeviceInfo.APPEARANCE;

                    new ConfigureModel().getInfo(mTempDevice.getDeviceId(), DeviceInfo.APPEARANCE);
                }
                // Association itself marks the halfway point; the config replies fill 50 to 60 and
                // the group replies fill 60 to 100.
                DataRepository.getInstance().updateBroadCastEvent(EventCenter.DEVICE_ASSOCIATION_BT_UPDATE_PROGRESS, 50, mTempDevice);
                break;

            case TIMEOUT:
                Log.d(TAG, "----------------------------------------------TIMEOUT");
                // Nothing is reset on timeout; only the listeners are told.
                DataRepository.getInstance().updateBroadCastEvent(EventCenter.DEVICE_ASSOCIATED_TIMEOUT);
                break;

            case CONFIG_INFO:
                Log.d(TAG, "----------------------------------------------CONFIG_INFO");
                int did = mBundle.getInt("DeviceIdSrc");

                // Info is an ordinal into DeviceInfo, so the enum order must match what the SDK
                // sends.
                DeviceInfo state = (DeviceInfo.values())[mBundle.getInt(
                        "Info")];
                // The step is counted before branching, so even the failure branch advances it.
                mPostAssociationStep++;
                if (state == DeviceInfo.APPEARANCE) {

                    // Maps step progress into 50 to 60. With three steps, step 1 gives 100/3 = 33
                    // and round(10 × 0.33) = 3, so 53; step 2 gives 66, then 7, so 57; step 3
                    // gives 60. With two steps the values are 55 and 60.
                    DataRepository.getInstance().updateBroadCastEvent(EventCenter.DEVICE_ASSOCIATION_BT_UPDATE_PROGRESS, 50 + getPercentageOf(mPostAssociationStep * 100 / mNumPostAssociationSteps, 10), mTempDevice);
                    // The appearance arrives as a long and is narrowed to int before the short
                    // name is derived from it.
                    int newAppearance = (int) mBundle.getLong("Information");
                    AppearanceDevice appearanceDevice = new AppearanceDevice(
                            newAppearance, null);

                    // Replaces the "unknown" name set at association.
                    mTempDevice.setName(appearanceDevice.getShortName() + " " + (did - DeviceConstants.MIN_DEVICE_ID));
                    mTempDevice.setAppearance(appearanceDevice
                            .getAppearanceType());

                    Log.d(TAG, "* Association Event CONFIG_INFO->APPEARANCE - mTempDevice:" + mTempDevice.toString());

                    // Each reply triggers the next query in the fixed order APPEARANCE, MODEL_LOW,
                    // MODEL_HIGH.
                    mCurrentRequestState = DeviceInfo.MODEL_LOW;
                    new ConfigureModel().getInfo(did, DeviceInfo.MODEL_LOW);

                } else if (state == DeviceInfo.MODEL_LOW) {

                    DataRepository.getInstance().updateBroadCastEvent(EventCenter.DEVICE_ASSOCIATION_BT_UPDATE_PROGRESS, 50 + getPercentageOf(mPostAssociationStep * 100 / mNumPostAssociationSteps, 10), mTempDevice);
                    long modelLow = mBundle.getLong("Information");
                    mTempDevice.setModelLow((int) modelLow);
                    Log.d(TAG, "* Association Event CONFIG_INFO->MODEL_LOW - mTempDevice:" + mTempDevice.toString());

                    mCurrentRequestState = DeviceInfo.MODEL_HIGH;
                    new ConfigureModel().getInfo(did, DeviceInfo.MODEL_HIGH);

                } else if (state == DeviceInfo.MODEL_HIGH) {
                    DataRepository.getInstance().updateBroadCastEvent(EventCenter.DEVICE_ASSOCIATION_BT_UPDATE_PROGRESS, 50 + getPercentageOf(mPostAssociationStep * 100 / mNumPostAssociationSteps, 10), mTempDevice);
                    long modelHigh = mBundle.getLong("Information");
                    mTempDevice.setModelHigh((int) modelHigh);
                    Log.d(TAG, "* Association Event CONFIG_INFO->MODEL_HIGH - mTempDevice:" + mTempDevice.toString());

                    // The config chain is finished, and progress counting restarts over the
                    // supported models, one group-count query each.
                    mCurrentRequestState = null;

                    mNumPostAssociationSteps = mTempDevice
                            .getModelsSupported().size();
                    mPostAssociationStep = 0;

                    // Only the head is queried now; each matching group reply removes it and
                    // queries the next model. With no supported models, nothing is sent and
                    // progress stays at 60.
                    mModelsToQueryForGroups.addAll(mTempDevice
                            .getModelsSupported());



                    if (!mModelsToQueryForGroups.isEmpty()) {

                        new GroupModel()
                                .getNumberOfModelGroupIds(
                                        mTempDevice.getDeviceId(),
                                        mModelsToQueryForGroups.peek());
                    }

                } else {
                    // Any other info type ends the chain with a failure broadcast.
                    Log.d(TAG, "* Association Event CONFIG_INFO->MODEL_HIGH - mTempDevice:" + mTempDevice.toString());
                    DataRepository.getInstance().updateBroadCastEvent(EventCenter.DEVICE_ASSOCIATED_FAIL);
                }
                break;

            case GROUP_NUMBER_OF_MODEL_GROUPIDS:
                // Replies that arrive with nothing queued are ignored.
                if (!mModelsToQueryForGroups.isEmpty()) {
                    int numIds = mBundle.getInt("NumGroups");
                    int modelNo = mBundle.getInt("Model");
                    int expectedModelNo = mModelsToQueryForGroups.peek();

                    int deviceId2 = mBundle.getInt("DeviceIdSrc");
                    Log.d(TAG, "* Association Event GROUP_NUMBER_OF_MODEL_GROUPIDS - numIds:" + numIds + " - modelNo:" + modelNo + " - expectedModelNo:" + expectedModelNo + " - deviceId:" + deviceId2);

                    // A reply for another model or device is dropped without advancing, so the
                    // chain keeps waiting for the matching one.
                    if ((expectedModelNo == modelNo)
                            && (mTempDevice.getDeviceId() == deviceId2)) {
                        if (numIds > 0) {
                            // Keeps the smallest nonzero count reported across models: a stored 4
                            // and a reply of 8 keep 4. A reply of 0 leaves the stored count
                            // unchanged.
                            if (mTempDevice.getNumGroups() > 0) {
                                numIds = Math.min(
                                        mTempDevice.getNumGroups(),
                                        numIds);
                            }
                            mTempDevice.setNumGroups(numIds);
                        }

                        mPostAssociationStep++;

                        // Maps into 60 to 100. With four models, step 1 gives 25, then round(40 ×
                        // 0.25) = 10, so 70; step 4 gives 100.
                        DataRepository.getInstance().updateBroadCastEvent(EventCenter.DEVICE_ASSOCIATION_BT_UPDATE_PROGRESS, (getPercentageOf(mPostAssociationStep * 100 / mNumPostAssociationSteps, 40) + 60), mTempDevice);

                        mModelsToQueryForGroups.remove();
                        if (mModelsToQueryForGroups.isEmpty()) {
                            // Leaves the switch once every model has answered; no completion event
                            // is sent from here.
                            break;
                        }

                        new GroupModel()
                                .getNumberOfModelGroupIds(
                                        mTempDevice.getDeviceId(),
                                        mModelsToQueryForGroups.peek());
                    }
                }
                break;

            case DATA_RECEIVE_BLOCK:
                Log.d(TAG, "----------------------------------------------DATA_RECEIVE_BLOCK");
                // This local shadows the field but refers to the same object, because
                // parseData(Bundle) returns the field.
                Stats stats = parseData(mBundle);
                DataRepository.getInstance().updateBroadCastEvent(EventCenter.DEVICE_BLE_STATS_RECIVE, stats);
                break;

            case DEVICE_UUID:
                Log.d(TAG, "----------------------------------------------DEVICE_UUID");
                ParcelUuid uuid = mBundle.getParcelable("UUID");
                int did1 = mBundle.getInt("UUIDHASH31");
                int rssi = mBundle.getInt("RSSI");
                int ttl = mBundle.getInt("TTL");
                boolean isDeviceExist = false;

                // As in DEVICE_APPEARANCE, each UUID report starts a new candidate, here with the
                // UUID text as its hardware id.
                mTempDevice = new Switchboard();
                mTempDevice.setUid(UUID.randomUUID().toString());
                mTempDevice.setHardwareUid(uuid.toString());
                for (ScanDevice info : mDiscoveredDevices) {
                    // Entries match on the UUID text ignoring case, so the upper-cased key stored
                    // below still matches later reports, and their signal values are refreshed
                    // each time.
                    if ((uuid != null)
                            && info.uuid.equalsIgnoreCase(uuid.toString())) {
                        isDeviceExist = true;
                        info.rssi = rssi;
                        info.ttl = ttl;

                        if (mAppearances.containsKey(did1)) {
                            info.setAppearance(mAppearances.get(did1));
                        }
                        info.updated();
                        updateList();
                        break;
                    }

                }

                if (!isDeviceExist) {

                    // Keyed by the upper-cased UUID text, with the hash used to look up any cached
                    // appearance.
                    ScanDevice info = new ScanDevice(uuid.toString().toUpperCase(), rssi, did1, ttl);

                    if (mAppearances.containsKey(did1)) {
                        info.setAppearance(mAppearances.get(did1));
                    }
                    mDiscoveredDevices.add(info);
                    updateList();
                }
                break;
        }
    }

    /**
     * Does nothing for INVALID_VALUE; otherwise it asks the SDK to start or stop attention on that
     * device, as assoc says.
     */
    public void sendPreassociationEvent(int pid, boolean assoc) {
        if (pid == Constants.INVALID_VALUE)
            return;

        Association.attentionPreAssociation(pid, assoc, 5000);
    }

    /**
     * Runs only when the SDK exists, its service is available and the channel is Bluetooth;
     * timeBoradcast does the same with more logging.
     */
    public void bluetoothBroadcastTime() {
        ZelioSdkManager sdkManager = ZelioSdkManager.getInstance();
        if (sdkManager == null) {
            return;
        }

        if (ZelioSdkManager.getInstance().isServiceAvailable() && sdkManager.getChannel() == ZelioSdkManager.MeshChannel.BLUETOOTH) {
            TimeModel timeModel = new TimeModel();
            timeModel.broadcastTime();
        }

    }

    /**
     * Returns true once the frame is handed to DataModel and false when the channel is not ready.
     * parseData decodes frames whose second byte is 13 as battery health.
     */
    public boolean sendBatteryHeadthReadCommand(int deviceId) {
        byte[] data = {(byte) 0xAA, (byte) 0x0D, (byte) 0x00, (byte) 0x01, (byte) 0xFF};
        if (isChannelReady()) {
            Log.d(TAG, "sendBatteryHeadthReadCommand");
            DataModel dataModel = new DataModel();
            dataModel.sendData(deviceId, data, false);
            return true;
        }
        return false;
    }

    /**
     * Uses the same framing and return rule as the read command, with a different second byte.
     */
    public boolean sendBatteryHealthBeginTestCommand(int deviceId) {
        byte[] data = {(byte) 0xAA, (byte) 0x1A, (byte) 0x00, (byte) 0x01, (byte) 0xFF};
        if (isChannelReady()) {
            Log.d(TAG, "sendBatteryHealthBeginTestCommand");
            DataModel dataModel = new DataModel();
            dataModel.sendData(deviceId, data, false);
            return true;
        }
        return false;
    }

    /**
     * Port and data are each narrowed to one byte, so 300 goes out as 44. When the channel is not
     * ready, nothing is sent and the caller is not told.
     */
    public void senIControlQuery(int deviceId, int port, int data) {
        byte[] dataIControl = {(byte) 0xAA, (byte) port, (byte) 0x00, (byte) data, (byte) 0xFF};
        if (getInstance().isChannelReady()) {
            Log.d(TAG, "senIControlQuery");
            DataModel dataModel = new DataModel();
            dataModel.sendData(deviceId, dataIControl, false);
        }
    }

    /**
     * Builds and sends the frame after mSeconds milliseconds and checks the channel again at that
     * time. new Handler() binds to the calling thread's Looper, so the caller's thread must have
     * one, such as the main thread.
     */
    public void sendQueryForIControlSwitch(final int deviceId, final int port, final long data, long mSeconds) {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            byte[] dataIControl = {(byte) 0xAA, (byte) port, (byte) 0x00, (byte) data, (byte) 0xFF};
            if (getInstance().isChannelReady()) {
                Log.d(TAG, "sendQueryForIControlSwitch");
                DataModel dataModel = new DataModel();
                dataModel.sendData(deviceId, dataIControl, false);
            }
        }, mSeconds);
    }

    /**
     * Queues power-cut ports 8 to 12 at delay, 2×delay and so on up to 5×delay; with delay 500
     * they go out at 500, 1000, 1500, 2000 and 2500 ms. Returns false without queuing anything
     * when the channel is not ready.
     */
    public boolean sendPowercutStatsReadCommands(int deviceId, long delay) {
        if (!isChannelReady())
            return false;
        sendQueryInDelay(deviceId, (byte) 8, delay);
        sendQueryInDelay(deviceId, (byte) 9, 2 * delay);
        sendQueryInDelay(deviceId, (byte) 10, 3 * delay);
        sendQueryInDelay(deviceId, (byte) 11, 4 * delay);
        sendQueryInDelay(deviceId, (byte) 12, 5 * delay);
        return true;
    }

    public Stats getStats() {
        return stats;
    }

    /**
     * Returns false instead of failing when the SDK was never initialised.
     */
    public boolean isChannelReady() {
        if (ZelioSdkManager.getInstance() == null) {
            Log.d(TAG, "--------------isChannelReady : ZelioSdkManager.getInstance() = null-------------- ");
            return false;
        }
        return ZelioSdkManager.getInstance().isChannelReady();
    }

    public void disconnectAllDevices() {
        ZelioSdkManager.getInstance().disconnectAllDevices();

    }

    public void discoverDevices() {
        // Passing true starts discovery; updateList later passes false to stop it.
        new Association().discoverDevices(true);
    }

    /**
     * Applies the scan filter, then picks a device. Kept entries need an appearance that is
     * neither gateway nor controller and a name without the gateway marker; they are appended to
     * devices, which only delete() clears.
     */
    private void updateList() {
        for (ScanDevice device : mDiscoveredDevices) {
            if (device.hasAppearance() && device.getAppearanceDevice().getAppearanceType() != AppearanceDevice.GATEWAY_APPEARANCE
                    && !device.getName().toLowerCase().contains(GATEWAY_FILTER)
                    && device.getAppearanceDevice().getAppearanceType() != AppearanceDevice.CONTROLLER_APPEARANCE) {
                Log.d(TAG, "Device added on scan list " + device.getName());
                devices.add(device);
            }
        }
        // The first kept entry whose short name contains "zelio-i" becomes selectedDevice.
        // Discovery is then stopped, later appearance events are ignored, and DEVICE_ASSOCIATED is
        // broadcast with its short name.
        for (ScanDevice device : devices) {
            String deviceName = device.appearance.getShortName().toLowerCase();
            if (deviceName.contains("zelio-i")) {
                Log.d(TAG, "Zelio Device Found " + deviceName);
                selectedDevice = device;
                Log.d(TAG, "Device hash : " + device.getUuidHash() + "Name :" + deviceName);
                new Association().discoverDevices(false);
                isDiscoverStop = true;
                DataRepository.getInstance().updateBroadCastEvent(EventCenter.DEVICE_ASSOCIATED, selectedDevice.appearance.getShortName());
                break;

            }
        }
    }

    /**
     * Passing true stops DEVICE_APPEARANCE processing and false resumes it.
     */
    public void updateDiscoverMode(boolean discover) {
        this.isDiscoverStop = discover;
    }

    /**
     * Treats value as a percentage and returns that share of percentageRequired, rounded: value 50
     * with 40 gives round(40 × 0.5) = 20.
     */
    private int getPercentageOf(int value, int percentageRequired) {
        return Math.round((percentageRequired * (((float) value) / 100)));
    }

    /**
     * Requires updateList to have chosen selectedDevice. The auth code goes along with a flag
     * saying whether it is valid. The request id the SDK returns is kept in associateDeviceReqId,
     * and the association replies arrive through onBluetoothStateChange.
     */
    public void addSwitchboard() {
        int numberOfZelioProductsAdded = ProductManager.getInstance().getZelioProductCount();
        // Falls back to a fixed id while no Zelio product is added yet
        if (numberOfZelioProductsAdded <= 0) {
            numberOfZelioProductsAdded = 32770;
        }
        mDeviceAssociated = false;
        Association association = new Association();
        associateDeviceReqId = association.associateDevice(selectedDevice.getUuidHash(), selectedDevice.getAuthCode(), selectedDevice.getAuthCode() != Constants.INVALID_VALUE, numberOfZelioProductsAdded);
    }

    /**
     * Does nothing unless the SDK exists and the channel is ready; the passphrase is set before
     * discovery starts.
     */
    public void searchAgain() {
        ZelioSdkManager sdkManager = ZelioSdkManager.getInstance();
        if (sdkManager == null) {
            return;
        }
        if (sdkManager.isChannelReady()) {
            getInstance().setNetworkPassPhrase();
            discoverDevices();
        }
    }

    /**
     * Never returns null: before any selection, an empty ScanDevice comes back.
     */
    public ScanDevice getSelectedDevice() {
        return selectedDevice != null ? selectedDevice : new ScanDevice();
    }

    public Switchboard getTempDevice() {

        return mTempDevice;
    }

    /**
     * Sends at once, with no delay, a frame whose second byte is 0.
     */
    public void requestData(int deviceId) {
        if (!ZelioSdkManager.getInstance().isChannelReady()) {
            return;
        }
        byte[] data = {(byte) 0xAA, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0xFF};
        Log.d(TAG, "requestData");
        DataModel dataModel = new DataModel();
        dataModel.sendData(deviceId, data, false);
    }

    /** The stats queries of the dashboard tab, sent to the switchboard. */
    public void requestStats(int deviceId) {
        // The whole batch is skipped unless the channel is ready. Queries go out at 600, 1800,
        // 3000 and 4800 ms (gaps of 1200, 1200 and 1800 ms), so no two are sent together.
        if (isChannelReady()) {
            sendQueryInDelay(deviceId, (byte) 4, 600L);
            sendQueryInDelay(deviceId, (byte) 3, 1800L);
            sendQueryInDelay(deviceId, (byte) 1, 3000L);
            sendQueryInDelay(deviceId, (byte) 0, 4800L);
            // This frame goes out immediately, ahead of the delayed queries above, and the
            // passphrase is set after it.
            requestData(deviceId);
            setNetworkPassPhrase();
        }
    }

    /**
     * The frame is built and the channel checked again only when the delay expires, so a channel
     * lost in the meantime drops the query silently. Only the second byte varies, and the Handler
     * uses the caller's Looper.
     */
    public void sendQueryInDelay(int deviceId, final byte port, final long timeDelay) {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            byte[] dataIControl = {(byte) 0xAA, (byte) port, (byte) 0x00, (byte) 0x00, (byte) 0xFF};
            if (isChannelReady()) {
                Log.d(TAG, "sendQueryInDelay");
                DataModel dataModel = new DataModel();
                dataModel.sendData(deviceId, dataIControl, false);
            }
        }, timeDelay);
    }

    /**
     * Sent at once with second byte 2, the value parseData routes to parseIControlData.
     */
    public void sendQueryForReadIControl(int deviceId) {
        byte[] dataIControl = {(byte) 0xAA, (byte) 0x02, (byte) 0x00, (byte) 0x00, (byte) 0xFF};
        Log.d(TAG, "sendQueryForReadIControl");
        DataModel dataModel = new DataModel();
        dataModel.sendData(deviceId, dataIControl, false);
    }

    /**
     * Decodes one frame into the shared state and, when the current product is a Zelio product
     * with a MAC id, publishes the result. time stamps lastUpdatedTime and drives the throttle.
     * isLiveStatus true bypasses the throttle and keeps parseIControlData from broadcasting.
     */
    public void parseData(byte[] frame, boolean isLiveStatus, long time) {
        // Bytes 0 to 9 are read below
        if (frame.length <= 9)
            return;
        // Boxed copies of bytes 0 to 9: byte 1 selects the decoder and byte 9 holds the alert
        // bits.
        Byte startByte = frame[0];
        Byte portNo = frame[1];
        Byte byte1 = frame[2];
        Byte byte2 = frame[3];
        Byte byte3 = frame[4];
        Byte byte4 = frame[5];
        Byte byte5 = frame[6];
        Byte byte6 = frame[7];
        Byte byte7 = frame[8];
        Byte alertByte = frame[9];


        // Ports 8 to 12 carry the power cut history
        if (portNo == 8 || portNo == 9 || portNo == 10 || portNo == 11 || portNo == 12) {
            // Power-cut frames return here, so they never touch stats, the alerts or the stats
            // send below.
            parsePowerCut(portNo, byte1, byte2, byte3, byte4, byte5, byte6, byte7, alertByte);
            return;
        }
        Alerts mAlerts = new Alerts();
        String alertStatus = ApplicationUtils.getByteToString(alertByte);

        // Only these two start bytes are decoded: -52 sets mainsOkFlag to "0" and -20 sets it to
        // "1". Any other start byte leaves stats untouched apart from the timestamp and sends
        // empty Alerts.
        if ((startByte == -52 || startByte == -20)) {


            mAlerts = parseAlert(alertStatus);
            stats.setMainsOkFlag(startByte == -52 ? "0" : "1");

            switch (portNo) {
                // Each decoder writes into the shared stats, mZelioData or mProduct; ports without
                // a case are only timestamped.
                case 0:
                    parseMainsOffData(byte1, byte2, byte3, byte4, byte5, byte6, byte7);
                    break;

                case 1:
                    parseMainsOnData(byte1, byte2, byte3, byte4, byte5, byte6);
                    break;

                case 2:
                    mAlerts = parseAlert(ApplicationUtils.getByteToString(alertByte));
                    parseIControlData(byte1, byte2, byte3, byte4, isLiveStatus);
                    break;
                case 3:
                    parseInverterDetail(byte5, byte1, byte2, byte3, byte4, byte6, byte7);
                    break;
                case 4:
                    // The MAC id is copied into the product, the device data and stats, and is
                    // broadcast on its own event.
                    String macId = parseMacId(byte1, byte2, byte3, byte4, byte5, byte6);
                    mProduct.setMacId(macId);
                    mZelioData.setMacId(macId);
                    stats.setMacId(macId);
                    DataRepository.getInstance().updateBroadCastEvent(EventCenter.RESPONSE_MAC_ID, macId);
                    break;
                case 13:
                    mAlerts = parseAlert(ApplicationUtils.getByteToString(alertByte));
                    parseBatteryHealthData(byte5, byte6);
                    break;
            }
        }
        stats.setLastUpdatedTime(String.valueOf(time));

        Log.d(TAG, mZelioData.toString());


        // Keeps the candidate switchboard in step with the freshly parsed device data.
        mTempDevice.setZelioData(mZelioData);

        Product product = ProductManager.getInstance().getCurrentProduct();
        if (product != null && product.isZelioProduct()) {
            String zelioId = product.getMacId();
            if (zelioId != null && !zelioId.equalsIgnoreCase("")) {
                // Throttle: time is scaled by Constants.TIME_DELAY_1000_MILLISEC and compared with
                // the shared static PREVIOUS_DATA_SENT_TIME, so a frame is sent once time has
                // moved at least 60 since the last send. With the last send at time 100, a frame
                // at 130 is not sent and one at 160 is.
                long currentTime = Constants.TIME_DELAY_1000_MILLISEC * time;
                long previousTimeSeconds = Constants.PREVIOUS_DATA_SENT_TIME;
                // Stored frames replayed by OfflineManager (isLiveStatus) are older than the last send, so they skip the throttle
                if (isLiveStatus || isfirstTimeSending || (currentTime - previousTimeSeconds) >= Constants.TIME_DELAY_1000_MILLISEC * 60) {
                    isfirstTimeSending = false;
                    Constants.PREVIOUS_DATA_SENT_TIME = currentTime;
                    // The id is "l" plus the MAC without colons, so 01:23:45:67:89:AB becomes
                    // l0123456789AB; the raw frame is sent along with the mapped data.
                    DataRepository.getInstance().sendStats(StatsMapper.mapStatsToZelioData("l" + zelioId.replace(":", ""), stats, mAlerts, mZelioData.getChargingProfile(), mZelioData.getModelNumber()
                            , mZelioData.getEcoOrUps(), mZelioData.getBatteryVoltage(), mZelioData.getChargingCurrent(), time, stats.getMainsOkFlag()), frame);
                }
                // These updates run for every frame of a current Zelio product with a MAC id,
                // whether or not the frame was sent.
                ProductManager.getInstance().updateProduct(stats);
                AnalyticsManager.getInstance().setCurrentStats(stats);
                ProductManager.getInstance().updateCurrentProduct(mProduct);
            }
        }

    }

    /**
     * Each port carries three day records: port 8 holds 1 to 3 days back, and each following port
     * the next three, up to 15 days for port 12. The updated totals are broadcast, and they are
     * also sent when the current product is a Zelio product.
     */
    private void parsePowerCut(byte portNo, byte byteOne, byte byteTwo, byte byteThree, byte byteFour, byte byteFive, byte byteSix, byte byteSeven, byte byteEight) {

        switch (portNo) {
            case 8:
                savePowerCutData(byteOne, byteTwo, 1);
                savePowerCutData(byteThree, byteFour, 2);
                savePowerCutData(byteFive, byteSix, 3);

                break;
            case 9:
                savePowerCutData(byteOne, byteTwo, 4);
                savePowerCutData(byteThree, byteFour, 5);
                savePowerCutData(byteFive, byteSix, 6);
                break;
            case 10:
                savePowerCutData(byteOne, byteTwo, 7);
                savePowerCutData(byteThree, byteFour, 8);
                savePowerCutData(byteFive, byteSix, 9);
                break;
            case 11:
                savePowerCutData(byteOne, byteTwo, 10);
                savePowerCutData(byteThree, byteFour, 11);
                savePowerCutData(byteFive, byteSix, 12);
                break;
            case 12:
                savePowerCutData(byteOne, byteTwo, 13);
                savePowerCutData(byteThree, byteFour, 14);
                savePowerCutData(byteFive, byteSix, 15);
                break;
        }
        LinkedTreeMap<String, Integer> powerCuts = AnalyticsManager.getInstance().getPowerCut();
        DataRepository.getInstance().updateBroadCastEvent(EventCenter.ZELIO_POWERCUT_SUCCESS, powerCuts, CalenderType.CUSTOM);
        Product product = ProductManager.getInstance().getCurrentProduct();
        if (product != null && product.isZelioProduct()) {
            String id = product.getId();
            DataRepository.getInstance().sendPowerCutStatsData(id, powerCuts);
        }

    }

    /**
     * The min byte is read unsigned and multiplied by 6 to give minutes, capped at one day: 0x0A
     * gives 60, and 0xFF gives 1530, which becomes 1440. daysBefore selects the epoch-seconds key
     * of that earlier day.
     */
    private void savePowerCutData(byte hrByte, byte min, int daysBefore) {
        int minutes = Integer.parseInt(String.format("%02X", min), 16) * 6;
        String date = String.valueOf(DateFormatter.getPreviousDayEpochSec(daysBefore));
        if (minutes > 1440) {
            minutes = 1440;
        }
        Log.d("POWER_CUT_STATS", "day : " + daysBefore + ", duration : " + minutes);
        AnalyticsManager.getInstance().updatePowerCut(date, minutes);

    }

    /**
     * bSOCByte is the discharge percentage, Val1-Val2 the time remaining, and Val3-Val4 and
     * Val5-Val6 the current and voltage in hundredths. Each pair is read unsigned and big-endian
     * through hex text: 0x04 then 0xB0 gives 04B0 = 1200, so 12.0.
     */
    private void parseMainsOffData(byte bSOCByte, byte Val1, byte Val2, byte Val3, byte Val4, byte Val5, byte Val6) {
        int bSOCDischargePer = Integer.parseInt(String.format("%02X", bSOCByte), 16);
        stats.setBatteryDischargePercentage(String.valueOf(bSOCDischargePer));

        int timeRemainingForDischarging = Integer.parseInt(String.format("%02X", Val1) + String.format("%02X", Val2), 16);
        stats.setTimeRemainingForDischarging(String.valueOf(timeRemainingForDischarging));

        double dischargingCurrent = (double) Integer.parseInt(String.format("%02X", Val3) + String.format("%02X", Val4), 16) / 100;
        stats.setDischargingCurrent(String.valueOf(dischargingCurrent));

        double batteryVoltage = (double) Integer.parseInt(String.format("%02X", Val5) + String.format("%02X", Val6), 16) / 100;

        // The model number comes from the parsed mProduct first, then from the current product,
        // and is 1100 when neither has one.
        int modelNumberValue = 0;
        if (mProduct != null && mProduct.getModelNumber() != null) {
            modelNumberValue = Integer.parseInt(mProduct.getModelNumber());
        } else {
            Product currentProduct = ProductManager.getInstance().getCurrentProduct();
            if (currentProduct != null && currentProduct.getModelNumber() != null) {
                modelNumberValue = Integer.parseInt(currentProduct.getModelNumber());

            } else {
                modelNumberValue = 1100; // default
            }
        }

        // Load is voltage × current as a share of the reference: 12.0 V and 30.0 A give 360, which
        // for model 1100 is 360 / 720 × 100 = 50. Any other model doubles that to 720 and uses
        // 1200, giving 60.
        double currentRunningPercentage = batteryVoltage * dischargingCurrent;
        int modelNumber = modelNumberValue;
        double ipVolt = 720;
        //   The 1100 model uses 720 as reference, the 1700 model uses 1200.
        if (modelNumber == 1100) {
            ipVolt = 720.0;
        } else {
            ipVolt = 1200.0;
            currentRunningPercentage *= 2.0;
        }
        currentRunningPercentage = (currentRunningPercentage / ipVolt) * 100;
        stats.setCurrentRunningLoadPercentage(String.valueOf(currentRunningPercentage));
        Log.d(TAG, "--------------------Battery Discharge Percentage  = " + bSOCDischargePer + "--------------------");
        Log.d(TAG, "--------------------Time Remaining For Discharging= " + timeRemainingForDischarging + "--------------------");
        Log.d(TAG, "--------------------Battery Voltage               = " + batteryVoltage + "--------------------");
        Log.d(TAG, "--------------------Current Running Load          = " + currentRunningPercentage + "--------------------");

    }

    /**
     * Val4-Val5 give the charge percentage, Val0-Val1 the input voltage in tenths (0x08 then 0xFC
     * is 2300, so 230.0), and Val2-Val3 the time remaining, each read unsigned and big-endian.
     */
    private void parseMainsOnData(byte Val0, byte Val1, byte Val2, byte Val3, byte Val4, byte Val5) {
        int bSOCCharPer = Integer.parseInt(String.format("%02X", Val4) + String.format("%02X", Val5), 16);
        stats.setBatteryChargePercentage(String.valueOf(bSOCCharPer));

        double inputVoltage = (double) Integer.parseInt(String.format("%02X", Val0) + String.format("%02X", Val1), 16) / 10;
        stats.setInputVoltage(String.valueOf(inputVoltage));

        int timeRemainingForCharging = Integer.parseInt(String.format("%02X", Val2) + String.format("%02X", Val3), 16);
        stats.setTimeRemainingForCharging(String.valueOf(timeRemainingForCharging));

        Log.d(TAG, "--------------------Battery Charge Percentage  = " + bSOCCharPer + "--------------------");
        Log.d(TAG, "--------------------Input Voltage              = " + inputVoltage + "--------------------");
        Log.d(TAG, "--------------------TimeRemainingForCharging   = " + timeRemainingForCharging + "--------------------");
    }

    /**
     * Each flag tests for an exact value: switch and high power are on only for 1, and holiday
     * only for 2. The reference voltage is stored as the unsigned byte.
     */
    private void parseIControlData(byte portActive, byte holidayMode, byte highPowerMode, byte inverterRefVolt, boolean isLiveStatus) {
        IControl iControl = new IControl();
        iControl.setSwitchStatus(Integer.parseInt(String.format("%02X", portActive), 16) == 1);
        iControl.setHolidayMode(Integer.parseInt(String.format("%02X", holidayMode), 16) == 2);
        iControl.setHighPowerMode(Integer.parseInt(String.format("%02X", highPowerMode), 16) == 1);
        iControl.setInverterVoltReference(Integer.parseInt(String.format("%02X", inverterRefVolt), 16));

        // The UI event is sent only for frames parsed with isLiveStatus false, such as those from
        // parseData(Bundle). The stored copy is updated either way, as long as the current product
        // has an id.
        if (!isLiveStatus)
            DataRepository.getInstance().updateBroadCastEvent(EventCenter.RESPONSE_ICONTROL, iControl);

        if (ProductManager.getInstance().getCurrentProduct().getId() != null)
            DataRepository.getInstance().updateIControl(iControl, ProductManager.getInstance().getCurrentProduct().getId());

    }

    /**
     * Status values 0 to 2 map to text, and other values leave the status unset. Result values 1
     * to 5 map to text, and any other value, including 0, asks the user to run optimization.
     */
    private void parseBatteryHealthData(byte digVal1, byte digVal2) {
        BatteryHealth batteryHealth = new BatteryHealth();

        String optimizationStatus = String.format("%02X", digVal1);
        String optimizationResult = String.format("%02X", digVal2);

        int iOptimizationStatus = Integer.parseInt(optimizationStatus, 16);
        int iOptimizationResult = Integer.parseInt(optimizationResult, 16);

        Context context = BaseApplication.getInstance();

        switch (iOptimizationStatus) {
            case 0:
                batteryHealth.setOptimizationStatus(context.getString(R.string.optimization_disabled));
                break;

            case 1:
                batteryHealth.setOptimizationStatus(context.getString(R.string.optimization_enables));
                break;

            case 2:
                batteryHealth.setOptimizationStatus(context.getString(R.string.optimization_started_by_app));
                break;
        }

        switch (iOptimizationResult) {
            case 1:
                batteryHealth.setOptimizationResult(context.getString(R.string.test_going));
                break;

            case 2:
                batteryHealth.setOptimizationResult(context.getString(R.string.battery_is_good));
                break;

            case 3:
                batteryHealth.setOptimizationResult(context.getString(R.string.load_current_low));
                break;

            case 4:
                batteryHealth.setOptimizationResult(context.getString(R.string.check_battery));
                break;

            case 5:
                batteryHealth.setOptimizationResult(context.getString(R.string.test_aborted));
                break;

            default:
                batteryHealth.setOptimizationResult(context.getString(R.string.run_optimization));
                break;
        }

        DataRepository.getInstance().updateBroadCastEvent(EventCenter.RESPONSE_BATTERY_HEALTH, batteryHealth);
    }

    /**
     * Entry point for DATA_RECEIVE_BLOCK. The source id is only logged, the datagram is parsed as
     * a non-live frame stamped with the current time, and the shared stats object is returned.
     */
    public Stats parseData(Bundle mBundle) {
        int deviceId = mBundle.getInt("DeviceIdSrc");
        byte[] msg = mBundle.getByteArray("DatagramOctets");
        Log.d(TAG, Integer.toHexString(deviceId) + ":" + Arrays.toString(msg));
        Log.d(TAG, "---------DATA RECEIVED FROM INVERTER BYTE:" + Arrays.toString(msg));
        parseData(msg, false, DateFormatter.getCurrentTime());
        return stats;

    }

    /**
     * Each byte becomes two upper-case hex digits, and the six groups are joined by colons.
     */
    private String parseMacId(byte byte1, byte byte2, byte byte3, byte byte4, byte byte5, byte byte6) {
        String macId = "";
        String macID1 = String.format("%02X", byte1);
        String macID2 = String.format("%02X", byte2);
        String macID3 = String.format("%02X", byte3);
        String macID4 = String.format("%02X", byte4);
        String macID5 = String.format("%02X", byte5);
        String macID6 = String.format("%02X", byte6);

        macId = macID1 + ":" + macID2 + ":" + macID3 + ":" + macID4 + ":" + macID5 + ":" + macID6;
        return macId;
    }

    /**
     * byte5 sets the model: 77 gives 1100, -91 gives 1700, and any other value keeps the model
     * already in mZelioData. byte1-byte2 and byte3-byte4 are current and voltage in hundredths,
     * byte6 is the charging profile and byte7 the ecoOrUps value.
     */
    private void parseInverterDetail(byte byte5, byte byte1, byte byte2, byte byte3, byte byte4, byte byte6, byte byte7) {
        if (byte5 == 77) {
            mZelioData.setModelNumber(1100);
            mProduct.setModelNumber(String.valueOf(1100));
            Log.d(TAG, "--------------------Model No.                       = 1100--------------------");
        } else if (byte5 == -91) {
            mZelioData.setModelNumber(1700);
            mProduct.setModelNumber(String.valueOf(1700));
            Log.d(TAG, "--------------------Model No.                       = 1700--------------------");
        }

        double chargingCurrent = (double) Integer.parseInt(String.format("%02X", byte1) + String.format("%02X", byte2), 16) / 100;
        double batteryVoltage = (double) Integer.parseInt(String.format("%02X", byte3) + String.format("%02X", byte4), 16) / 100;
        mZelioData.setChargingCurrent(chargingCurrent);
        int modelNumber = mZelioData.getModelNumber();
        // Voltage is doubled for every model except 1100, including an unset one: 12.5 read from
        // the frame is stored as 25.0 for a 1700. Only mZelioData and mProduct get this value, not
        // stats.
        mZelioData.setBatteryVoltage(modelNumber == 1100 ? batteryVoltage : (batteryVoltage * 2));

        mProduct.setBatteryVoltage(String.valueOf(mZelioData.getBatteryVoltage()));

        stats.setChargingCurrent(String.valueOf(chargingCurrent));

        int chargingProfile = Integer.parseInt(String.format("%02X", byte6), 16);
        mZelioData.setChargingProfile(chargingProfile);
        mProduct.setChargingProfile(String.valueOf(chargingProfile));

        // A profile outside 0 to 2 leaves the previous profile type text in place.
        if (chargingProfile == 0) {
            mZelioData.setChargingProfileType(BaseApplication.getInstance().getString(R.string.tubular_battery));
        } else if (chargingProfile == 1) {
            mZelioData.setChargingProfileType(BaseApplication.getInstance().getString(R.string.flat_battery));

        } else if (chargingProfile == 2) {
            mZelioData.setChargingProfileType(BaseApplication.getInstance().getString(R.string.smf_battery));

        }

        int ecoOrUps = Integer.parseInt(String.format("%02X", byte7), 16);
        mZelioData.setEcoOrUps(ecoOrUps);

        mProduct.setChargingCurrentSetting(String.valueOf(ecoOrUps));

        Log.d(TAG, "--------------------Charging Current              = " + chargingCurrent + "--------------------");
        Log.d(TAG, "--------------------Battery Voltage               = " + batteryVoltage + "--------------------");
        Log.d(TAG, "--------------------Charging Profile              = " + chargingProfile + "--------------------");
        Log.d(TAG, "--------------------Charging Current Setting      = " + ecoOrUps + "--------------------");
    }


    /**
     * Expects an 8-character bit string. An empty or wrongly sized string, or the pattern
     * 01110111, yields an empty Alerts, and all ones is treated as all zeros. The first value is
     * the inverse of character 2, and the rest copy characters 0, 1, 6, 5, 4, 3 and 7, so 00100000
     * gives all zeros.
     */
    private Alerts parseAlert(String alertBits) {
        Log.d(TAG, "Received Alerts Bytes 1:" + alertBits);
        if (StringUtils.isEmpty(alertBits) || alertBits.length() != 8 || alertBits.equals("01110111")) {
            return new Alerts();
        }
        Log.d(TAG, "Received Alerts Bytes 2:" + alertBits);
        if (alertBits.equals("11111111")) {
            alertBits = "00000000";
        }
        char[] data = alertBits.toCharArray();
        return new Alerts(String.valueOf(data[2] == '0' ? 1 : 0), String.valueOf(data[0] == '0' ? 0 : 1), String.valueOf(data[1] == '0' ? 0 : 1),
                String.valueOf(data[6] == '0' ? 0 : 1), String.valueOf(data[5] == '0' ? 0 : 1), String.valueOf(data[4] == '0' ? 0 : 1), String.valueOf(data[3] == '0' ? 0 : 1), String.valueOf(data[7] == '0' ? 0 : 1));
    }

    /**
     * Clears isDiscoverStop and tears down the SDK instance. Any exception, including one from a
     * missing instance, is swallowed, so this never throws.
     */
    public void stopPairing() {
        try {
            updateDiscoverMode(false);
            ZelioSdkManager.getInstance().onDestroy();
        } catch (Exception ex) {

        }

    }

    public void timeBoradcast() {
        Log.d(TAG, "timeBoradcast called");
        ZelioSdkManager sdkManager = ZelioSdkManager.getInstance();
        if (sdkManager == null) {
            return;
        }

        Log.d(TAG, "going to check if the service is available and channel = bluetooth");

        if (ZelioSdkManager.getInstance().isServiceAvailable() && sdkManager.getChannel() == ZelioSdkManager.MeshChannel.BLUETOOTH) {
            Log.d(TAG, "TimeModel().broadcastTime called");
            TimeModel timeModel = new TimeModel();
            timeModel.broadcastTime();
        }
    }

    /**
     * The passphrase is generated from the current user id, passed twice, with 10 as the third
     * argument, and installed on the SDK; the SDK instance must already exist.
     */
    public void setNetworkPassPhrase() {
        String user_id = UserManager.getInstance().getUserId();
        PassphraseUtil passphraseUtil = new PassphraseUtil();
        String passPhrase = passphraseUtil.generatePassphrase(user_id, user_id, 10);
        ZelioSdkManager.getInstance().setNetworkPassPhrase(passPhrase);
    }

    public boolean isBatteryTestStarted() {
        return batteryTestStarted;
    }

    public void setBatteryTestStarted(boolean batteryTestStarted) {
        this.batteryTestStarted = batteryTestStarted;
    }

    /**
     * Resets the discovery and parse state: the candidate, both scan lists, the cached
     * appearances, the device data and stats. selectedDevice, mProduct, the group-query queue,
     * isfirstTimeSending and batteryTestStarted keep their values.
     */
    public void delete() {
        mTempDevice = new Switchboard();
        mDiscoveredDevices.clear();
        mZelioData = new ZelioData();
        devices.clear();
        mAppearances.clear();
        isDiscoverStop = false;
        stats = new Stats();
    }
}
