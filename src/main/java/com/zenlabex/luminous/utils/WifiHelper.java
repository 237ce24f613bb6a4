/*
 * Joins the phone to a device's Wi-Fi network, opens a TCP socket to that network's DHCP gateway,
 * writes router settings over it, and then moves the phone onto a chosen router network.
 * scanOpenWifiResults reports one scan through the callbacks. connectSSID or connecttSSID joins a
 * network, and connectSocket then opens mSocket, either from the NetworkCallback or from
 * wifiNetworkStateReceiver once waitForWifiNetworkStateChangeResults has armed it.
 * sendRouterConfigurations writes on mSocket and starts polling it, and
 * connectToSelectedWifiDevice joins the router and reports through newlyConnectedWifiBcastRx. The
 * flags isWaitingForNetworkState and isNewWifiDevice make each state receiver act once, and socket
 * work runs on new threads while delays and polling run on Handlers of the calling thread's
 * looper.
 */
package com.zenlabex.luminous.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Handler;
import android.util.Log;

import com.mitalio.platform.utils.Constants;
import com.zenlabex.luminous.manager.WifiDeviceManager;

import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.util.List;

public class WifiHelper {

    private static final String TAG = WifiHelper.class.getSimpleName();
    private WifiManager mManager;
    private Context mContext;
    /**
     * The one socket to the gateway, replaced (after closing the old one) by connectSocket on a
     * background thread and read by sendRouterConfigurations and the availability poll.
     */
    private Socket mSocket;

    /**
     * Number of polls made by startCheckingSocketAvailability; reset to 0 each time polling
     * starts.
     */
    private int mRetryCount;
    private WifiCallbacks wifiCallbacks;

    /**
     * Set by connectToSelectedWifiDevice; newlyConnectedWifiBcastRx acts only while it is true and
     * clears it when it fires.
     */
    private boolean isNewWifiDevice;

    /**
     * Set by waitForWifiNetworkStateChangeResults and cleared by wifiNetworkStateReceiver, so at
     * most one connectSocket comes from a single arming.
     */
    private boolean isWaitingForNetworkState;
    /**
     * Kept so that a later connecttSSID call can unregister the previous request before making a
     * new one.
     */
    private ConnectivityManager.NetworkCallback mNetworkCallback;
    /**
     * Network granted by the specifier request; when set, connectSocket builds the socket from
     * this network's socket factory instead of using a default Socket.
     */
    private Network mNetwork;

    /**
     * onSocketConnected and onSocketConnectionError are called from the background thread in
     * connectSocket, not from the main thread.
     */
    public interface WifiCallbacks {

        void onScannedResult(List<ScanResult> scanResults);

        void onSocketConnected();

        void onWifiDisconnected();

        void onSocketConnectionError();

        void onNewlySelectedWifiConnected();
    }

    public WifiHelper(Context context, WifiCallbacks wifiCallbacks) {
        mContext = context;
        mManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.wifiCallbacks = wifiCallbacks;
    }

    /**
     * True for connected or connecting; both receivers use it to ignore state broadcasts that
     * arrive before Wi-Fi is up.
     */
    private boolean isWifiConnected(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return mWifi.isConnectedOrConnecting();
    }

    /**
     * The receiver is registered before the scan starts, and startScan runs after the
     * TIME_DELAY_1000_MILLISEC delay, so the scan broadcast is not missed.
     */
    public void scanOpenWifiResults() {
        mContext.registerReceiver(this.wifiReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mManager.startScan();
            }
        }, Constants.TIME_DELAY_1000_MILLISEC);
    }

    /**
     * Wifi scan results callback.
     */
    private BroadcastReceiver wifiReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            List<ScanResult> mScanResults = mManager.getScanResults();
            // Unregistering on the first broadcast gives exactly one onScannedResult per
            // scanOpenWifiResults call.
            mContext.unregisterReceiver(wifiReceiver);

            wifiCallbacks.onScannedResult(mScanResults);
        }
    };

    public void waitForWifiNetworkStateChangeResults() {
        isWaitingForNetworkState = true;
        mContext.registerReceiver(this.wifiNetworkStateReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    /**
     * Wifi Network State change results callback.
     */
    private BroadcastReceiver wifiNetworkStateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The check runs after a delay so that connection state has time to settle after the
            // broadcast; the intent captured here is read inside the delayed runnable.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (intent.getAction() != null) {
                        // The flag is cleared before connecting, so runnables still queued from
                        // earlier broadcasts fail this test and do not open a second socket.
                        if (isWaitingForNetworkState && isWifiConnected(mContext) && intent.getAction().equalsIgnoreCase(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                            isWaitingForNetworkState = false;
                            connectSocket();
                            mContext.unregisterReceiver(wifiNetworkStateReceiver);
                        }
                    }
                }
            }, Constants.TIME_DELAY_1000_MILLISEC);
        }
    };

    /**
     * Builds an open configuration with no key management for the quoted SSID, adds it, and calls
     * enableNetwork with true so the other networks are disabled. It returns what reconnect
     * returns, which only tells whether the request was accepted, not whether the link is up.
     */
    public boolean connectSSID(String SSID) {
        WifiConfiguration conf = new WifiConfiguration();
        conf.SSID = "\"" + SSID + "\"";
        conf.hiddenSSID = true;
        conf.priority = 12245933;
        conf.status = WifiConfiguration.Status.ENABLED;
        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        int networkId = mManager.addNetwork(conf);
        mManager.disconnect();
        mManager.enableNetwork(networkId, true);
        return mManager.reconnect();
    }

    public void enableWifi() {
        mManager.setWifiEnabled(true);
    }

    /**
     * Uses WifiNetworkSpecifier to request one Wi-Fi network by SSID. Any earlier callback is
     * unregistered first, so only one request is outstanding, and onAvailable stores the granted
     * network and opens the socket on it.
     */
    public void connecttSSID(String networkSSID) {
        WifiNetworkSpecifier specifier =
                new WifiNetworkSpecifier.Builder()
                        .setSsid(networkSSID)
                        .build();

        NetworkRequest request =
                new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .setNetworkSpecifier(specifier)
                        .build();

        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (mNetworkCallback != null) {
            connectivityManager.unregisterNetworkCallback(mNetworkCallback);
        }
        mNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                Log.d(TAG, "WIFIIIIIIIIIIIIIIIII");
                mNetwork = network;
                connectSocket();
            }
        };
        connectivityManager.requestNetwork(request, mNetworkCallback);
    }

    public void sendRouterConfigurations(String value) {

        Log.d(TAG, "Sending wifi details to edge device");
        // The write runs off the calling thread; if there is no socket or it is not connected,
        // nothing is sent and nothing is reported.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (mSocket != null && mSocket.isConnected()) {
                        DataOutputStream dos = new DataOutputStream(mSocket.getOutputStream());
                        dos.write(value.getBytes());
                        dos.flush();
                        Log.d(TAG, "Wifi Details sent to edge device");
                    }
                } catch (IOException e) {
                    Log.d(TAG, e.getMessage());
                }
            }
        }.start();

        // Polling starts at once and does not wait for the write thread to finish or succeed.
        startCheckingSocketAvailability();
    }

    /**
     * Polls the socket to the edge device at a fixed interval and notifies that the wifi is
     * disconnected once the socket is no longer connected or the maximum number of checks is reached.
     */
    private void startCheckingSocketAvailability() {
        // The first check runs after TIME_DELAY_3000_MILLISEC and later checks every
        // TIME_DELAY_2000_MILLISEC. Each connected check adds one, so with the socket staying
        // connected the counts run 0 to 5 over five checks and onWifiDisconnected fires on the
        // sixth.
        Log.d(TAG, " Started checking for socket availability");
        mRetryCount = 0;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (!mSocket.isConnected() || mRetryCount == 5) {
                    Log.d(TAG, "Socket Disconnected");
                    wifiCallbacks.onWifiDisconnected();
                } else {
                    mRetryCount = mRetryCount + 1;
                    handler.postDelayed(this, Constants.TIME_DELAY_2000_MILLISEC);
                }
            }
        }, Constants.TIME_DELAY_3000_MILLISEC);
    }

    /**
     * Closes any earlier socket before replacing it, then connects to the gateway address, passing
     * the TIME_DELAY_5000_MILLISEC constant cast to int as the second argument. Either outcome is
     * reported through the callbacks.
     */
    public void connectSocket() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (mSocket != null) {
                        mSocket.close();
                    }
                    mSocket = mNetwork != null
                            ? mNetwork.getSocketFactory().createSocket(getGateway(), (int) Constants.TIME_DELAY_5000_MILLISEC)
                            : new Socket(getGateway(), (int) Constants.TIME_DELAY_5000_MILLISEC);
                    Log.d(TAG, " Socket Connected");
                    wifiCallbacks.onSocketConnected();
                } catch (IOException e) {
                    Log.d(TAG, e.getMessage());
                    wifiCallbacks.onSocketConnectionError();
                }
            }
        }.start();
    }

    /**
     * Get gateway IP address of the connected wifi medium (i.e. 192.168.1.1)
     */
    private String getGateway() {
        // DhcpInfo.gateway packs the address with the first octet in the lowest byte, which is the
        // order intToIp reads.
        DhcpInfo dhcpInfo;
        dhcpInfo = mManager.getDhcpInfo();
        return intToIp(dhcpInfo.gateway);
    }

    /**
     * Get wifi IP Address (i.e 192.168.1.41)
     */
    private String getWifiIpAddress() {
        WifiInfo wifiInfo;
        String ipAddress = null;
        wifiInfo = mManager.getConnectionInfo();
        int ip = wifiInfo.getIpAddress();
        // After reversal on little-endian hosts the first octet is the high byte. The BigInteger
        // array has four bytes only when the first octet is nonzero; otherwise getByAddress throws
        // and null is returned.
        if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN))
            ip = Integer.reverseBytes(ip);
        byte[] ipByte = BigInteger.valueOf(ip).toByteArray();
        try {
            ipAddress = InetAddress.getByAddress(ipByte).getHostAddress();
        } catch (UnknownHostException e) {
        }
        return ipAddress;
    }


    /**
     * Reads bytes from the lowest byte up, with each >>>= changing i for the next term. Example:
     * 0x0101A8C0 gives 0xC0=192, 0xA8=168, 1, 1, so the result is 192.168.1.1.
     */
    private String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >>>= 8) & 0xFF) + "." +
                ((i >>>= 8) & 0xFF) + "." + ((i >>> 8) & 0xFF);
    }

    /**
     * Acts only when ssid matches the SSID of the device selected in WifiDeviceManager; otherwise
     * nothing happens and no callback comes. OPEN and WEP results add and enable a configuration,
     * while PSK and EAP both go through the WPA-PSK branch.
     */
    public void connectToSelectedWifiDevice(String ssid, String key) {
        WifiConfiguration conf = new WifiConfiguration();
        ScanResult scretSSID = WifiDeviceManager.getInstance().getSelectedDevice();
        if (scretSSID.SSID.equals(ssid)) {
            String encryptionType = getScanResultSecurity(scretSSID);
            if (encryptionType.equalsIgnoreCase("OPEN")) {
                conf.SSID = "\"" + ssid + "\"";
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                int networkId = mManager.addNetwork(conf);
                mManager.enableNetwork(networkId, true);
                mManager.setWifiEnabled(true);
            } else if (encryptionType.equalsIgnoreCase("WEP")) {
                conf.SSID = "\"" + ssid + "\"";
                // The quotes mark the WEP key as an ASCII string for WifiConfiguration.
                conf.wepKeys[0] = "\"" + key + "\"";
                conf.wepTxKeyIndex = 0;
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                int networkId = mManager.addNetwork(conf);
                mManager.enableNetwork(networkId, true);
                mManager.setWifiEnabled(true);
            } else {
            conf.SSID = "\"" + ssid + "\"";
            conf.preSharedKey = "\"" + key + "\"";

            // scan for the network even if its SSID is hidden
            conf.hiddenSSID = true;
            conf.priority = 12245933;
            conf.status = WifiConfiguration.Status.ENABLED; // this will assure that the network is enabled
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);  //changing status of WPA-PSK to Enabled
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            // The network the phone is on now is removed before the new configuration is added, so
            // it is not left saved to rejoin.
            int currentNetworkId = mManager.getConnectionInfo().getNetworkId();
            mManager.removeNetwork(currentNetworkId);
            int netId = mManager.addNetwork(conf);
            mManager.disconnect();
            mManager.enableNetwork(netId, true);
            mManager.saveConfiguration();
            mManager.reconnect();
            }
            IntentFilter networkStateChangeFilter = new IntentFilter();
            networkStateChangeFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            // The receiver is registered before the flag is set, but its check runs only after a
            // delay, so the flag is already true when it is read.
            mContext.registerReceiver(newlyConnectedWifiBcastRx, networkStateChangeFilter);
            isNewWifiDevice = true;
        }


    }

    /**
     * Fires onNewlySelectedWifiConnected once, after a delayed check that Wi-Fi is connected, then
     * unregisters itself.
     */
    private BroadcastReceiver newlyConnectedWifiBcastRx = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (intent.getAction() != null) {
                        if (isWifiConnected(mContext) && intent.getAction().equalsIgnoreCase(WifiManager.NETWORK_STATE_CHANGED_ACTION) && isNewWifiDevice) {
                            wifiCallbacks.onNewlySelectedWifiConnected();
                            isNewWifiDevice = false;
                            mContext.unregisterReceiver(newlyConnectedWifiBcastRx);
                        }
                    }
                }
            }, Constants.TIME_DELAY_1000_MILLISEC);

        }
    };

    /**
     * Searches from the end of the list, so EAP wins over PSK and PSK wins over WEP. For example
     * "[WPA2-PSK-CCMP][ESS]" gives "PSK", and "[ESS]" gives "OPEN".
     */
    private String getScanResultSecurity(ScanResult scanResult) {
        final String cap = scanResult.capabilities;
        final String[] securityModes = {"WEP", "PSK", "EAP"};
        for (int i = securityModes.length - 1; i >= 0; i--) {
            if (cap.contains(securityModes[i])) {
                return securityModes[i];
            }
        }

        return "OPEN";
    }
}
