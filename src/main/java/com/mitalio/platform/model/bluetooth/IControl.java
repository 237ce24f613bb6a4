/*
 * Gson model of a switch flag, a holiday-mode flag, a high-power-mode flag and an integer inverter
 * voltage reference, keyed by snake_case JSON names. Plain getters and setters give access to each
 * field. The booleans default to false and the integer to 0 when a key is absent.
 */
package com.mitalio.platform.model.bluetooth;

import com.google.gson.annotations.SerializedName;

public class IControl {

    @SerializedName("switch_status")
    private boolean switchStatus;

    @SerializedName("holiday_mode")
    private boolean holidayMode;

    @SerializedName("high_power_mode")
    private boolean highPowerMode;

    /**
     * Kept as a bare int, with no unit or range check here.
     */
    @SerializedName("inverter_volt_reference")
    private int inverterVoltReference;

    public boolean isSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(boolean switchStatus) {
        this.switchStatus = switchStatus;
    }

    public boolean isHighPowerMode() {
        return highPowerMode;
    }

    public void setHighPowerMode(boolean highPowerMode) {
        this.highPowerMode = highPowerMode;
    }

    public boolean isHolidayMode() {
        return holidayMode;
    }

    public void setHolidayMode(boolean holidayMode) {
        this.holidayMode = holidayMode;
    }

    public int getInverterVoltReference() {
        return inverterVoltReference;
    }

    public void setInverterVoltReference(int inverterVoltReference) {
        this.inverterVoltReference = inverterVoltReference;
    }
}
