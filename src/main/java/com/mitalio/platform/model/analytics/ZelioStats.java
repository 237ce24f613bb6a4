/*
 * Redeclares five Stats fields under the same JSON keys and overrides their accessors to use the
 * subclass copies, so getters and setters called on a ZelioStats read and write these fields.
 * Stats methods that read their own fields directly, such as isBatteryInChargingMode and
 * getCurrentChargingForUI, never see values set here. isMainsOn, by contrast, reaches the
 * overrides through getMainsOkFlag and getMainsOkFlagValue.
 */
package com.mitalio.platform.model.analytics;

import com.google.gson.annotations.SerializedName;

/**
 * Stats variant that keeps its own mains flag, mac id and current fields, shadowing those of
 * {@link Stats}.
 */
public class ZelioStats extends Stats {
    /**
     * This field has no "0" default, unlike Stats, so an absent flag stays null and isMainsOn
     * reads it as off.
     */
    @SerializedName("main_ok_flg")
    private String mainsOkFlag;
    private String macId;
    @SerializedName("time_remaining_for_discharging")
    private String timeRemainingForDischarging;
    @SerializedName("discharging_current")
    private String dischargingCurrent;
    @SerializedName("charging_current")
    private String chargingCurrent;

    @Override
    public String getMacId() {
        return macId;
    }

    @Override
    public void setMacId(String macId) {
        this.macId = macId;
    }

    @Override
    public String getMainsOkFlag() {
        return mainsOkFlag;
    }

    @Override
    public void setMainsOkFlag(String mainsOkFlag) {
        this.mainsOkFlag = mainsOkFlag;
    }

    /**
     * Reads the flag as a boolean, so "true" in any case gives 1, while "1", null and any other
     * text give 0.
     */
    @Override
    public int getMainsOkFlagValue() {
        return Boolean.parseBoolean(mainsOkFlag) ? 1 : 0;
    }

    @Override
    public String getTimeRemainingForDischarging() {
        return timeRemainingForDischarging;
    }

    @Override
    public void setTimeRemainingForDischarging(String timeRemainingForDischarging) {
        this.timeRemainingForDischarging = timeRemainingForDischarging;
    }

    @Override
    public int getTimeRemainingForDischargingValue() {
        // Null, empty or non-integer text gives 0.
        try {
            return timeRemainingForDischarging !=
                    null ? Integer.parseInt(timeRemainingForDischarging) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String getDischargingCurrent() {
        return dischargingCurrent;
    }

    @Override
    public void setDischargingCurrent(String dischargingCurrent) {
        this.dischargingCurrent = dischargingCurrent;
    }

    /**
     * Null gives 0; present text is parsed as a double with no fallback.
     */
    @Override
    public double getDischargingCurrentValue() {
        return dischargingCurrent !=
                null ? Double.parseDouble(dischargingCurrent) : 0;
    }

    @Override
    public String getChargingCurrent() {
        return chargingCurrent;
    }

    @Override
    public void setChargingCurrent(String chargingCurrent) {
        this.chargingCurrent = chargingCurrent;
    }
}
