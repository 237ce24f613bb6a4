/*
 * Holds Wi-Fi scan results, the chosen device, a WifiConfig and an SSID in one shared instance, so
 * several screens can pass this state between them. Setters store references as given.
 * getAllWifiDeviceList builds a filtered copy of the stored scan list on each call. clearData
 * resets the scan lists, the device and the config, but not the selected device or the SSID.
 */
package com.zenlabex.luminous.manager;

import android.net.wifi.ScanResult;

import com.zenlabex.luminous.LuminousApplication;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.models.WifiConfig;

import java.util.ArrayList;
import java.util.List;

public class WifiDeviceManager {

    private static WifiDeviceManager mInstance;

    private List<ScanResult> mAllWifiDeviceList;
    private ScanResult mWifiDevice;
    private WifiConfig mWifiConfig;

    private ScanResult mSelectDevice;

    private List<ScanResult> mRegaliaWifiDeviceList;

    private String ssid;

    /**
     * Synchronized, so concurrent first calls create just one instance.
     */
    public static synchronized WifiDeviceManager getInstance() {
        if (null == mInstance) {
            mInstance = new WifiDeviceManager();
        }
        return mInstance;
    }

    /**
     * Returns a new list of scan results whose SSID does not start with the luminous_iot_wifi
     * string, ignoring case. A result equal to one already kept is dropped. Returns null, not an
     * empty list, when no list is set or the stored list is empty.
     */
    public List<ScanResult> getAllWifiDeviceList() {

        List<ScanResult> tempList = null;
        if (mAllWifiDeviceList != null && mAllWifiDeviceList.size() != 0) {
            tempList = new ArrayList<>();
            for (ScanResult result : mAllWifiDeviceList) {
                // Both sides are lower-cased, so an SSID differing from the prefix only in letter
                // case is still excluded.
                if (!result.SSID.toLowerCase().startsWith(LuminousApplication.getInstance().getString(R.string.luminous_iot_wifi).toLowerCase())) {
                    if (!tempList.contains(result)) {
                        tempList.add(result);
                    }
                }
            }
        }
        return tempList;
    }

    public void setAllWifiDeviceList(List<ScanResult> wifiDeviceList) {
        this.mAllWifiDeviceList = wifiDeviceList;
    }

    public WifiConfig getWifiConfig() {
        return mWifiConfig;
    }

    public void setWifiConfig(WifiConfig wifiConfig) {
        this.mWifiConfig = wifiConfig;
    }

    public ScanResult getWifiDevice() {
        return mWifiDevice;
    }

    public void setWifiDevice(ScanResult mWifiDevice) {
        this.mWifiDevice = mWifiDevice;
    }

    public ScanResult getSelectedDevice() {
        return mSelectDevice;
    }

    public void setSelectedDevice(ScanResult mSelectDevice) {
        this.mSelectDevice = mSelectDevice;
    }

    public List<ScanResult> getRegaliaWifiDeviceList() {
        return mRegaliaWifiDeviceList;
    }

    public void setRegaliaWifiDeviceList(List<ScanResult> mRegaliaWifiDeviceList) {
        this.mRegaliaWifiDeviceList = mRegaliaWifiDeviceList;
    }

    /**
     * mSelectDevice and ssid are left unchanged, so they survive a reset of the rest of the state.
     */
    public void clearData() {
        mAllWifiDeviceList = null;
        mRegaliaWifiDeviceList = null;
        mWifiDevice = null;
        mWifiConfig = null;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
