/*
 * Immutable pair of a Wi-Fi SSID and its password. Both are set once through the constructor, with
 * SSID first, and read back through the two getters.
 */
package com.zenlabex.luminous.models;

public class WifiConfig {

    private String wifiPassword, wifiSSID;

    public WifiConfig(String wifiSSID, String wifiPassword) {
        this.wifiSSID = wifiSSID;
        this.wifiPassword = wifiPassword;
    }

    public String getWifiSSID() {
        return wifiSSID;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }
}
