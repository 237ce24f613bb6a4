/*
 * Connects the phone to a device's Wi-Fi access point and passes it router credentials, turning
 * WifiHelper callbacks into LiveData that the screen observes. setWifiHelper must be called before
 * any action, because scanning, enabling, connecting and sending all go straight to the helper. A
 * scan result is stored in full in WifiDeviceManager, then filtered to SSIDs with a configured
 * prefix and published. Connecting uses the device and config held by WifiDeviceManager. Socket,
 * disconnect and reconnect callbacks then set the matching flag or post an error string resource
 * id.
 */
package com.zenlabex.luminous.viewmodel.wifidevices;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.os.Build;
import android.os.Handler;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.LiveDataEvent;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.utils.Constants;
import com.zenlabex.luminous.LuminousApplication;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.manager.WifiDeviceManager;
import com.zenlabex.luminous.utils.WifiHelper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class WifiConnectViewModel extends BaseViewModel implements WifiHelper.WifiCallbacks {

    private MutableLiveData<List<ScanResult>> mObservableScanList = new MutableLiveData<>();
    private MutableLiveData<Boolean> isConnectedToWifi = new MutableLiveData<>();
    private MutableLiveData<Boolean> isConnectedToNewlySelectedWifiNetwork = new MutableLiveData<>();
    /**
     * Holds a string resource id rather than text, so observers resolve it with getString.
     */
    private MutableLiveData<Integer> errorString = new MutableLiveData<>();
    private WifiHelper mWifiHelper;
    private LiveData<LiveDataEvent<EventObject>> mBroadcastEvent;
    private MutableLiveData<Boolean> onRegaliaConnectedSuccessfully = new MutableLiveData<>();
    private Context mContext;

    public WifiConnectViewModel(Application application) {
        super(application);
        // The repository's shared event stream is captured once here and handed out by
        // getLiveDataEvent.
        mBroadcastEvent = DataRepository.getInstance().getBroadCastEvent();
    }

    public void setWifiHelper(WifiHelper mWifiHelper) {
        this.mWifiHelper = mWifiHelper;
    }

    public LiveData<List<ScanResult>> getObservableList() {
        return mObservableScanList;
    }

    public MutableLiveData<Boolean> getIsConnectedToWifi() {
        return isConnectedToWifi;
    }

    public MutableLiveData<Boolean> getIsConnectedToNewlySelectedWifiNetwork() {
        return isConnectedToNewlySelectedWifiNetwork;
    }

    public void scanWifiResults() {
        mWifiHelper.scanOpenWifiResults();
    }

    public void enableWifi() {
        mWifiHelper.enableWifi();
    }

    @Override
    public void onScannedResult(List<ScanResult> list) {
        // setValue works only on the main thread, so this callback has to arrive there.
        mObservableScanList.setValue(filterOpenResults(list));
    }

    @Override
    public void onWifiDisconnected() {
        // A Wi-Fi disconnect is the event this class reports as the successful Regalia connection.
        onRegaliaConnectedSuccessfully.setValue(true);
    }

    @Override
    public void onSocketConnectionError() {
        // postValue lets socket callbacks come from a background thread; the value is applied
        // later on the main thread.
        errorString.postValue(R.string.error_socket_connection);
    }

    @Override
    public void onSocketConnected() {
        isConnectedToWifi.postValue(true);
    }

    @Override
    public void onNewlySelectedWifiConnected() {
        isConnectedToNewlySelectedWifiNetwork.postValue(true);
    }

    private List<ScanResult> filterOpenResults(List<ScanResult> results) {
        // The unfiltered list is stored before filtering, so WifiDeviceManager keeps every network
        // even when none match.
        WifiDeviceManager.getInstance().setAllWifiDeviceList(results);
        List<ScanResult> sortedResultList = new ArrayList<>();
        for (ScanResult scanResult : results) {
            // Case-insensitive prefix match against a string resource. With a prefix of "abc", the
            // SSID "ABC_12" is kept and "myabc" is dropped.
            if (scanResult.SSID.toLowerCase().startsWith(LuminousApplication.getInstance().getApplicationContext().getString(R.string.luminous_iot_wifi).toLowerCase())) {
                sortedResultList.add(scanResult);
            }
        }
        // The empty list is still returned. The list is set at once by the caller and this error
        // is posted, so observers see the empty list first and then the error.
        if (sortedResultList.size() == 0) {
            errorString.postValue(R.string.error_no_regalia_device);
        }
        return sortedResultList;
    }

    public void connectWifi(ScanResult wifiDevice) {

        // Below Android 10, the helper joins the stored device's SSID and then waits for the
        // network change. On Android 10 and later, it goes straight to the socket connection.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            if (mWifiHelper.connectSSID(WifiDeviceManager.getInstance().getWifiDevice().SSID)) {
                // wait for the network state change
                mWifiHelper.waitForWifiNetworkStateChangeResults();
            } else {
                // notify error
                isConnectedToWifi.setValue(false);
            }
        } else {
            mWifiHelper.connectSocket();
        }
    }

    public MutableLiveData<Boolean> getOnRegaliaConnectedSuccessfully() {
        return onRegaliaConnectedSuccessfully;
    }

    public MutableLiveData<Integer> getErrorString() {
        return errorString;
    }

    public void setRouterSettings(String routerName, String routerPassword) {
        // JSONObject.quote escapes and wraps each value, so quotes or backslashes cannot break the
        // JSON. For example, the password ab"c is sent as "ab\"c".
        String networkDetails = "{\"type\":\"routerconfig\",\"message\":{\"ssid\":" + JSONObject.quote(routerName) + ",\"passwd\":" + JSONObject.quote(routerPassword) + "}}";
        mWifiHelper.sendRouterConfigurations(networkDetails);
    }

    public void connectSocket() {

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread. The socket connection then starts there after
        // Constants.TIME_DELAY_1000_MILLISEC.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mWifiHelper.connectSocket();
            }
        }, Constants.TIME_DELAY_1000_MILLISEC);
    }

    public void connectWithSelectedWifiDevice() {
        // Reads both the SSID and the password from WifiDeviceManager's stored config, so that
        // config has to be set before this is called.
        mWifiHelper.connectToSelectedWifiDevice(WifiDeviceManager.getInstance().getWifiConfig().getWifiSSID(), WifiDeviceManager.getInstance().getWifiConfig().getWifiPassword());
    }

    @Override
    public LiveData<LiveDataEvent<EventObject>> getLiveDataEvent() {
        return mBroadcastEvent;
    }

}
