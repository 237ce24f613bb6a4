/*
 * Holds one status record that Gson deserializes, with @SerializedName mapping the snake_case JSON
 * keys onto fields that are all kept as text. Getters turn that text into display strings, using
 * placeholders such as "- -" or "0" for missing values and rounding numbers with DecimalFormat.
 * The *Value methods return numbers, and most of them give 0 for missing or unparsable text. State
 * checks such as isMainsOn, isSolarPowerOn and the battery-mode tests build on those getters or
 * read the raw fields. Equality depends only on the last-updated timestamp text.
 */
package com.mitalio.platform.model.analytics;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class Stats {

    public static final String TAG = "Stats";
    @SerializedName("solar_power")
    private String power;
    @SerializedName("solar_state")
    private String solarState;
    private String generation;
    private String consumption;
    private String discharge;
    @SerializedName("feed_in")
    private String feedIn;
    @SerializedName("available_backup")
    private String availableBackup;
    @SerializedName("input_voltage")
    private String inputVoltage;
    @SerializedName("ac_output_type")
    private String acOutputType;
    @SerializedName("battery_charge_percentage")
    private String batteryChargePercentage;
    @SerializedName("battery_discharge_percentage")
    private String batteryDischargePercentage;
    @SerializedName("phase_a_voltage")
    private String phaseAVoltage;
    @SerializedName("phase_b_voltage")
    private String phaseBVoltage;
    @SerializedName("phase_c_voltage")
    private String phaseCVoltage;
    @SerializedName("time_remaining_for_charging")
    private String timeRemainingForCharging;
    @SerializedName("current_running_load_percentage")
    private String currentRunningLoadPercentage;
    @SerializedName("grid_state")
    private String grid;
    @SerializedName("last_updated_timestamp")
    private String lastUpdatedTime;
    /**
     * With no annotation, Gson reads this field from the JSON key "macId".
     */
    private String macId;
    /**
     * Starts as "0" so that, when the JSON has no main_ok_flg key, the flag reads as off. Gson
     * builds the object through the implicit no-arg constructor, which keeps field initializers.
     */
    @SerializedName("main_ok_flg")
    private String mainsOkFlag = "0";
    @SerializedName("time_remaining_for_discharging")
    private String timeRemainingForDischarging;
    @SerializedName("discharging_current")
    private String dischargingCurrent;
    @SerializedName("charging_current")
    private String chargingCurrent;
    /**
     * The "0" default makes isSystemStateFlagNotSet true until the data supplies "1".
     */
    @SerializedName("system_state_flag")
    private String systemStateFlag= "0";

    @SerializedName("wifi_signal_strength")
    private String wifiSignalStrength= "0";

    /**
     * Null reads as "0", which isSolarPowerOn treats as off.
     */
    public String getSolarState() {
        return solarState == null ? "0" : solarState;
    }

    public void setSolarState(String solarState) {
        this.solarState = solarState;
    }

    public String getBatteryDischargePercentage() {
        return batteryDischargePercentage;
    }

    public void setBatteryDischargePercentage(String batteryDischargePercentage) {
        this.batteryDischargePercentage = batteryDischargePercentage;
    }

    /**
     * Null or non-integer text such as "45.5" gives 0 through getIntegerValue.
     */
    public int getBatteryDischargePercentageValue() {
        return getIntegerValue(batteryDischargePercentage);
    }

    /**
     * Null gives the "- -" placeholder. Otherwise the text is parsed and reformatted with at most
     * three decimals and no trailing zeros, in the default locale's separator, so "1.23456"
     * becomes "1.235" and "5.0" becomes "5".
     */
    public String getGeneration() {
        if (generation == null) {
            return "- -";
        } else {
            double gen = Double.parseDouble(generation);
            DecimalFormat newFormat = new DecimalFormat("##.###");
            return newFormat.format(gen);
        }
    }

    public void setGeneration(String generation) {
        this.generation = generation;
    }

    /**
     * A missing value shows "- -". Present text is returned unformatted, unlike getGeneration.
     */
    public String getConsumption() {
        return consumption == null ? "- -" : consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getDischarge() {
        return discharge == null ? "- -" : discharge;
    }

    public void setDischarge(String discharge) {
        this.discharge = discharge;
    }

    public String getFeedIn() {
        return feedIn == null ? "- -" : feedIn;
    }

    public void setFeedIn(String feedIn) {
        this.feedIn = feedIn;
    }

    /**
     * True only for the exact text "5". A missing value becomes "- -" and so reads false.
     */
    public boolean isFeedOn() {
        return getFeedIn().equals("5");
    }

    public String getAvailableBackup() {
        return availableBackup == null ? "- -:- -" : availableBackup;
    }

    public void setAvailableBackup(String availableBackup) {
        this.availableBackup = availableBackup;
    }

    /**
     * Rounds to at most two decimals with the default locale's separator, so "229.456" gives
     * "229.46". Null or non-numeric text gives "0", and a parse failure is logged first.
     */
    public String getInputVoltage() {
        if(inputVoltage == null){
            return "0";
        }
        Double inputValue;
        try {
            inputValue = Double.parseDouble(inputVoltage);
            DecimalFormat newFormat = new DecimalFormat("#.##");
            return newFormat.format(inputValue);

        }catch (NumberFormatException e){
            Log.e(TAG,"NumberFormatException");
        }
        return "0";
    }

    public void setInputVoltage(String inputVoltage) {
        this.inputVoltage = inputVoltage;
    }

    /**
     * Formats with Locale.US symbols so that the rounded text keeps a dot and Double.valueOf can
     * read it back. For example, "229.456" gives 229.46.
     */
    public double getInputVoltageValue() {
        if(inputVoltage == null){
            return 0;
        }
        Double inputValue;
        try {
            inputValue = Double.parseDouble(inputVoltage);
            DecimalFormat newFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            return Double.valueOf(newFormat.format(inputValue));

        }catch (NumberFormatException e){
            Log.e(TAG,"NumberFormatException");
        }
        return 0;
    }

    public String getBatteryChargePercentage() {
        return batteryChargePercentage == null ? "0" : batteryChargePercentage;
    }

    public void setBatteryChargePercentage(String batteryChargePercentage) {
        this.batteryChargePercentage = batteryChargePercentage;
    }

    public int getBatteryChargePercentageValue() {
        return getIntegerValue(batteryChargePercentage);
    }

    /**
     * Unlike getBatteryChargePercentage, a missing value shows "- -" rather than "0". Present
     * values get a "%" suffix, so "80" becomes "80%".
     */
    public String getBatteryChargePercentageWithSymbol() {
        return batteryChargePercentage == null ? "- -" : batteryChargePercentage + "%";
    }

    public String getBatteryDischargePercentageWithSymbol() {
        return batteryDischargePercentage == null ? "- -" : batteryDischargePercentage + "%";
    }

    public String getPhaseAVoltage() {
        return phaseAVoltage == null ? "0" : phaseAVoltage;
    }

    public void setPhaseAVoltage(String phaseAVoltage) {
        this.phaseAVoltage = phaseAVoltage;
    }

    public String getPhaseCVoltage() {
        return phaseCVoltage == null ? "0" : phaseCVoltage;
    }

    public void setPhaseCVoltage(String phaseCVoltage) {
        this.phaseCVoltage = phaseCVoltage;
    }

    public String getPhaseBVoltage() {
        return phaseBVoltage == null ? "0" : phaseBVoltage;
    }

    public void setPhaseBVoltage(String phaseBVoltage) {
        this.phaseBVoltage = phaseBVoltage;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as missing. Missing or non-integer text gives 0,
     * so callers cannot tell these cases apart from a real 0.
     */
    public int getAcOutputType() {

        if (TextUtils.isEmpty(acOutputType)) {
            return 0;
        } else {
            try {
                return Integer.parseInt(acOutputType);
            } catch (NumberFormatException e) {

                Log.e(TAG, "NumberFormatException");
            }
        }
        return 0;

    }

    public void setAcOutputType(String acOutputType) {
        this.acOutputType = acOutputType;
    }

    public String getTimeRemainingForCharging() {
        return timeRemainingForCharging;
    }

    public void setTimeRemainingForCharging(String timeRemainingForCharging) {
        this.timeRemainingForCharging = timeRemainingForCharging;
    }

    public int getTimeRemainingForChargingValue() {
        return getIntegerValue(timeRemainingForCharging);
    }

    /**
     * Uses the same rounding as getInputVoltage: at most two decimals, the default-locale
     * separator, and "0" for null or non-numeric text.
     */
    public String getCurrentRunningLoadPercentage() {
        if(currentRunningLoadPercentage == null){
            return "0";
        }
        Double currentRunningLoadPercentageValue;
        try {
             currentRunningLoadPercentageValue = Double.parseDouble(currentRunningLoadPercentage);
            DecimalFormat newFormat = new DecimalFormat("#.##");
            return newFormat.format(currentRunningLoadPercentageValue);

        }catch (NumberFormatException e){
            Log.e(TAG,"NumberFormatException");
        }
        return "0";
    }

    public void setCurrentRunningLoadPercentage(String currentRunningLoadPercentage) {
        this.currentRunningLoadPercentage = currentRunningLoadPercentage;
    }

    /**
     * The Locale.US round trip through Double.valueOf turns "45.678" into 45.68.
     */
    public double getCurrentRunningLoadPercentageValue() {
        if(currentRunningLoadPercentage == null){
            return 0;
        }
        Double currentRunningLoadPercentageValue;
        try {
            currentRunningLoadPercentageValue = Double.parseDouble(currentRunningLoadPercentage);
            DecimalFormat newFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            return Double.valueOf(newFormat.format(currentRunningLoadPercentageValue));

        }catch (NumberFormatException e){
            Log.e(TAG,"NumberFormatException");
        }
        return 0;
    }

    public String getGrid() {
        return grid == null ? "0" : grid;
    }

    public void setGrid(String grid) {
        this.grid = grid;
    }

    /**
     * Rounds to at most three decimals, so "0.0004" formats as "0", which isSolarPowerOn then
     * counts as no power.
     */
    public String getPower() {
        if(power == null){
            return "0";
        }
        Double currentPowerValue;
        try {
            currentPowerValue = Double.parseDouble(power);
            DecimalFormat newFormat = new DecimalFormat("#.###");
            return newFormat.format(currentPowerValue);

        }catch (NumberFormatException e){
            Log.e(TAG,"NumberFormatException");
        }
        return "0";

    }

    public void setPower(String power) {
        this.power = power;
    }

    /**
     * With isPower true, the result comes from the formatted power reading. Commas from a locale
     * that uses them as the decimal separator are turned into dots so Float.valueOf can parse the
     * text, and only values above zero count. Otherwise, only a solar state of exactly "1" counts.
     */
    public boolean isSolarPowerOn(boolean isPower) {
        if (isPower) {
            return Float.valueOf(getPower().replace(',', '.')) > 0;
        } else {
            return getSolarState().equals("1");
        }
    }

    /**
     * A null grid state reads as "0", so only an explicit "1" is on.
     */
    public boolean isGridOn() {
        return getGrid().equals("1");
    }

    /**
     * A missing timestamp is replaced by the current device time in milliseconds, so each call on
     * such a record returns a new value. Present text must be a whole number for Long.valueOf.
     */
    public Long getLastUpdatedTime() {
        if (lastUpdatedTime == null) {
            return Calendar.getInstance().getTimeInMillis();
        }
        return Long.valueOf(lastUpdatedTime);
    }

    public void setLastUpdatedTime(String lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    /**
     * Equality rests only on lastUpdatedTime, so two records with the same timestamp text are
     * equal even when every reading differs.
     */
    @Override
    public boolean equals(Object obj) {
        // self & null check
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Stats stats = (Stats) obj;
        // A record without a timestamp equals only itself, which the identity check above has
        // already covered.
        if (lastUpdatedTime == null) {
            return false;
        }
        return lastUpdatedTime.equals(stats.lastUpdatedTime);
    }

    public String getMacId() {
        return macId;
    }

    public void setMacId(String macId) {
        this.macId = macId;
    }

    public String getMainsOkFlag() {
        return mainsOkFlag;
    }

    public void setMainsOkFlag(String mainsOkFlag) {
        this.mainsOkFlag = mainsOkFlag;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for non-numeric text, so
     * both give 0; "true" also gives 0 here.
     */
    public int getMainsOkFlagValue() {
        try {
            return Integer.parseInt(mainsOkFlag);
        }catch (NumberFormatException e){
            return 0;
        }
    }

    /**
     * The result is on if any of three tests passes: the flag's integer value is 1, the text is
     * "true" in any case, or the text is exactly "1". All three go through the overridable
     * getters, so in ZelioStats a flag of "1" has value 0 yet still passes the last test.
     */
    public boolean isMainsOn() {
        return getMainsOkFlagValue() == 1 || (getMainsOkFlag() != null &&
                Boolean.parseBoolean(getMainsOkFlag())) || (getMainsOkFlag() != null &&
                getMainsOkFlag().equals("1"));
    }

    public String getTimeRemainingForDischarging() {
        return timeRemainingForDischarging;
    }

    public void setTimeRemainingForDischarging(String timeRemainingForDischarging) {
        this.timeRemainingForDischarging = timeRemainingForDischarging;
    }

    /**
     * Null shows "NA", and exactly "0" shows "0.0 A". Other text is parsed and rounded to two
     * decimals with the unit appended, so "2.346" becomes "2.35 A". This reads the Stats field
     * directly, not getChargingCurrent.
     */
    public String getCurrentChargingForUI() {

        return chargingCurrent != null ? (chargingCurrent.equals("0") ? 0.0 : new DecimalFormat("#.##").format(Double.parseDouble(chargingCurrent))) + " A" : "NA";
    }

    public int getTimeRemainingForDischargingValue() {
        return getIntegerValue(timeRemainingForDischarging);
    }

    public boolean isBatteryInDischargingMode() {
        // A charging current counts as absent when null or zero, whether given as "0" or "0.0". The
        // discharge value must be a positive whole number.
        return (chargingCurrent == null || chargingCurrent.equals("0") || chargingCurrent.equals("0.0")) && (discharge != null &&
                Integer.parseInt(discharge) > 0);
    }

    /**
     * Any parsable charging current of zero or more counts, and discharge must be null or exactly
     * "0". So a charging current of "0" with no discharge reads as charging, even though
     * isBothBatteryValueEmpty is also true for it.
     */
    public boolean isBatteryInChargingMode() {
        return (chargingCurrent != null && Double.parseDouble(chargingCurrent) >= 0) && (discharge == null || discharge.equals("0"));
    }

    /**
     * Charging current counts as empty for "0" or "0.0", but discharge only for null or "0", so a
     * discharge of "0.0" makes this false.
     */
    public boolean isBothBatteryValueEmpty() {
        return (chargingCurrent == null || chargingCurrent.equals("0") || chargingCurrent.equals("0.0")) && (discharge == null ||
                discharge.equals("0"));
    }

    public boolean isSystemStateFlagNotSet() {
        return !systemStateFlag.equals("1");
    }

    /**
     * Catches any exception from parseInt and logs it, returning 0 for null, empty, decimal or
     * non-numeric text.
     */
    private int getIntegerValue(String value) {
        int result = 0;
        if (value != null) {
            try {
                result = Integer.parseInt(value);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
        return result;
    }

    /**
     * Null gives 0; present text is parsed as a double with no fallback.
     */
    public double getDischargingCurrentValue() {
        return dischargingCurrent != null ? Double.parseDouble(dischargingCurrent) : 0;
    }

    public String getDischargingCurrent() {
        return dischargingCurrent;
    }

    public void setDischargingCurrent(String dischargingCurrent) {
        this.dischargingCurrent = dischargingCurrent;
    }

    public String getChargingCurrent() {
        return chargingCurrent;
    }

    public void setChargingCurrent(String chargingCurrent) {
        this.chargingCurrent = chargingCurrent;
    }

    public String getSystemStateFlag() {
        return systemStateFlag;
    }

    public String getWifiSignalStrength() {
        return wifiSignalStrength;
    }

    public void setWifiSignalStrength(String wifiSignalStrength) {
        this.wifiSignalStrength = wifiSignalStrength;
    }

}
