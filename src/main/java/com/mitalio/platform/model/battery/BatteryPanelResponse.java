/*
 * Wraps one BatteryPanelRequest under the JSON key "battery", so a reply's battery details are
 * read from that nested object.
 */
package com.mitalio.platform.model.battery;

import com.google.gson.annotations.SerializedName;

public class BatteryPanelResponse {

    @SerializedName("battery")
    private BatteryPanelRequest battery;

    public void setBattery(BatteryPanelRequest battery) {
        this.battery = battery;
    }

    public BatteryPanelRequest getBattery() {
        return battery;
    }
}
