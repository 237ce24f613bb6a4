/*
 * Holds one device's readings, settings, optimization progress, notification preferences and
 * identifiers as a plain mutable object. Every private field is read and written only through its
 * own getter and setter, and toString renders all of them in declaration order. Nothing is
 * validated or derived: each setter stores its argument as given and each getter hands it back
 * unchanged. A new instance starts with zeros and nulls, apart from the notification group, which
 * has explicit defaults. No locking is used, so an instance shared across threads needs outside
 * coordination.
 */
package com.zenlabex.luminousiot.persistencemodel;

/**
 * Has only the implicit no-argument constructor, so a caller fills an instance field by field
 * through the setters, and any field left unset keeps its Java default or the initializer shown
 * below.
 */
public class ZelioData {

    /**
     * Both are primitive ints, so an unset id or deviceId reads as 0 and cannot be told apart from
     * a real 0; the class does not link the two values in any way.
     */
    private int id,
            deviceId;
    /**
     * Null until set; toString then prints them as zelioName='null' rather than leaving the field
     * out.
     */
    private String zelioName,
            deviceUid;
    private int modelNumber;
    /**
     * Doubles default to 0.0 and are stored without rounding or unit conversion, so whatever scale
     * the caller uses is the scale the getters return.
     */
    private double disChargingCurrent,
            chargingCurrent,
            mainsVoltage;
    /**
     * Plain ints with no range check, so negative or very large values are kept exactly as passed.
     */
    private int timeRemainForCharge,
            timeRemainForDisCharge,
            batteryCharge,
            batteryDisCharge;
    private double batteryVoltage;
    /**
     * These are ints rather than booleans, so any int is accepted; nothing here limits them to 0
     * and 1, and callers comparing them must not assume that only those two values occur.
     */
    private int switchStatus,
            mainsOkFlag,
            lowBatteryFlag,
            overLoadLEDflag,
            fuseBlownFlag,
            batteryType,
            inverterUPSflag,
            holidayModeFlag,
            inverterVoltReference,
            errorCases;
    private int highPowerMode,
            chargingProfile;
    /**
     * Stored separately from the int chargingProfile above; setting one never updates the other,
     * so keeping the two consistent is the caller's job.
     */
    private String chargingProfileType;
    private int ecoOrUps;
    /**
     * batteryCapacity is a String, not a number, so any arithmetic on it requires parsing by the
     * caller.
     */
    private String zelioBatteryType,
            batteryBrand,
            batteryCapacity;

    //zelio optimization variables
    private long optimizationStartTime;

    /**
     * Free-form Strings, null until set; the class attaches no fixed set of values to either
     * field.
     */
    private String optimizationResult,
            optimizationStatus;
    /**
     * Not clamped, so a caller can store values outside whatever range its progress scale uses.
     */
    private int optimizationProgress;

    //notification flags
    private int nfLoadPercentage = 1;
    /**
     * This preference and the others in this group start at 1 on every new instance, so a fresh
     * object reports them as 1 before any setter runs; a caller that loads stored values must set
     * each field explicitly, or the default 1 stays.
     */
    private int nfLoadExceeds = 1;
    private int nfPowerCut = 1;
    private int nfMainsOn = 1;
    private int nfLowBattery = 1;
    private int nfZelioOverLoaded = 1;
    private int nfMcbTripped = 1;
    private int nfWaterLevelLow = 1;
    private int nfWrongOutput = 1;
    private int nfOverHeating = 1;
    private int nfShortCircuit = 1;
    private int nfVibrate = 1;
    /**
     * Unlike the nf fields above, this one starts at 0.
     */
    private int bgNotification = 0;
    /**
     * Starts at 80 and is an int; the setter accepts anything, including negative values or values
     * above 100.
     */
    private int nfLoadExceedsPercentage = 80;

    /**
     * Three independent identifiers, all null until set; none of them is derived from deviceUid or
     * from any other field.
     */
    private String uuid,
            macId,
            barCode;

    public int getId() {
        return id;
    }

    /**
     * No uniqueness or sign check; whatever is passed replaces the current id.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getZelioName() {
        return zelioName;
    }

    public void setZelioName(String zelioName) {
        this.zelioName = zelioName;
    }

    public String getDeviceUid() {
        return deviceUid;
    }

    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    public int getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(int modelNumber) {
        this.modelNumber = modelNumber;
    }

    public double getDisChargingCurrent() {
        return disChargingCurrent;
    }

    public void setDisChargingCurrent(double disChargingCurrent) {
        this.disChargingCurrent = disChargingCurrent;
    }

    public double getChargingCurrent() {
        return chargingCurrent;
    }

    public void setChargingCurrent(double chargingCurrent) {
        this.chargingCurrent = chargingCurrent;
    }

    public double getMainsVoltage() {
        return mainsVoltage;
    }

    public void setMainsVoltage(double mainsVoltage) {
        this.mainsVoltage = mainsVoltage;
    }

    public int getTimeRemainForCharge() {
        return timeRemainForCharge;
    }

    public void setTimeRemainForCharge(int timeRemainForCharge) {
        this.timeRemainForCharge = timeRemainForCharge;
    }

    public int getTimeRemainForDisCharge() {
        return timeRemainForDisCharge;
    }

    public void setTimeRemainForDisCharge(int timeRemainForDisCharge) {
        this.timeRemainForDisCharge = timeRemainForDisCharge;
    }

    public int getBatteryCharge() {
        return batteryCharge;
    }

    public void setBatteryCharge(int batteryCharge) {
        this.batteryCharge = batteryCharge;
    }

    public int getBatteryDisCharge() {
        return batteryDisCharge;
    }

    public void setBatteryDisCharge(int batteryDisCharge) {
        this.batteryDisCharge = batteryDisCharge;
    }

    public double getBatteryVoltage() {
        return batteryVoltage;
    }

    /**
     * A negative or NaN voltage is kept as is, and toString would print NaN for the latter.
     */
    public void setBatteryVoltage(double batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }

    public int getMainsOkFlag() {
        return mainsOkFlag;
    }

    public void setMainsOkFlag(int mainsOkFlag) {
        this.mainsOkFlag = mainsOkFlag;
    }

    public int getLowBatteryFlag() {
        return lowBatteryFlag;
    }

    public void setLowBatteryFlag(int lowBatteryFlag) {
        this.lowBatteryFlag = lowBatteryFlag;
    }

    public int getOverLoadLEDflag() {
        return overLoadLEDflag;
    }

    public void setOverLoadLEDflag(int overLoadLEDflag) {
        this.overLoadLEDflag = overLoadLEDflag;
    }

    public int getFuseBlownFlag() {
        return fuseBlownFlag;
    }

    public void setFuseBlownFlag(int fuseBlownFlag) {
        this.fuseBlownFlag = fuseBlownFlag;
    }

    public int getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(int batteryType) {
        this.batteryType = batteryType;
    }

    public int getInverterUPSflag() {
        return inverterUPSflag;
    }

    public void setInverterUPSflag(int inverterUPSflag) {
        this.inverterUPSflag = inverterUPSflag;
    }

    public int getHolidayModeFlag() {
        return holidayModeFlag;
    }

    public void setHolidayModeFlag(int holidayModeFlag) {
        this.holidayModeFlag = holidayModeFlag;
    }

    public int getInverterVoltReference() {
        return inverterVoltReference;
    }

    public void setInverterVoltReference(int inverterVoltReference) {
        this.inverterVoltReference = inverterVoltReference;
    }

    public int getErrorCases() {
        return errorCases;
    }

    public void setErrorCases(int errorCases) {
        this.errorCases = errorCases;
    }

    public int getHighPowerMode() {
        return highPowerMode;
    }

    public void setHighPowerMode(int highPowerMode) {
        this.highPowerMode = highPowerMode;
    }

    public int getChargingProfile() {
        return chargingProfile;
    }

    public void setChargingProfile(int chargingProfile) {
        this.chargingProfile = chargingProfile;
    }

    public String getChargingProfileType() {
        return chargingProfileType;
    }

    public void setChargingProfileType(String chargingProfileType) {
        this.chargingProfileType = chargingProfileType;
    }

    public int getEcoOrUps() {
        return ecoOrUps;
    }

    public void setEcoOrUps(int ecoOrUps) {
        this.ecoOrUps = ecoOrUps;
    }

    public String getZelioBatteryType() {
        return zelioBatteryType;
    }

    /**
     * Independent of the int batteryType; the two can hold unrelated values.
     */
    public void setZelioBatteryType(String zelioBatteryType) {
        this.zelioBatteryType = zelioBatteryType;
    }

    public String getBatteryBrand() {
        return batteryBrand;
    }

    public void setBatteryBrand(String batteryBrand) {
        this.batteryBrand = batteryBrand;
    }

    public String getBatteryCapacity() {
        return batteryCapacity;
    }

    /**
     * Takes the capacity as text, so for example "150Ah" and "150" are both accepted without
     * complaint.
     */
    public void setBatteryCapacity(String batteryCapacity) {
        this.batteryCapacity = batteryCapacity;
    }

    public long getOptimizationStartTime() {
        return optimizationStartTime;
    }

    /**
     * The long is stored raw; the class applies no time unit or time zone to it.
     */
    public void setOptimizationStartTime(long optimizationStartTime) {
        this.optimizationStartTime = optimizationStartTime;
    }

    public String getOptimizationResult() {
        return optimizationResult;
    }

    public void setOptimizationResult(String optimizationResult) {
        this.optimizationResult = optimizationResult;
    }

    public String getOptimizationStatus() {
        return optimizationStatus;
    }

    public void setOptimizationStatus(String optimizationStatus) {
        this.optimizationStatus = optimizationStatus;
    }

    public int getOptimizationProgress() {
        return optimizationProgress;
    }

    /**
     * Overwrites the progress outright; nothing forces it to rise over successive calls.
     */
    public void setOptimizationProgress(int optimizationProgress) {
        this.optimizationProgress = optimizationProgress;
    }

    public int getNfLoadPercentage() {
        return nfLoadPercentage;
    }

    /**
     * Overrides the initial 1 from the field initializer.
     */
    public void setNfLoadPercentage(int nfLoadPercentage) {
        this.nfLoadPercentage = nfLoadPercentage;
    }

    public int getNfLoadExceeds() {
        return nfLoadExceeds;
    }

    public void setNfLoadExceeds(int nfLoadExceeds) {
        this.nfLoadExceeds = nfLoadExceeds;
    }

    public int getNfPowerCut() {
        return nfPowerCut;
    }

    public void setNfPowerCut(int nfPowerCut) {
        this.nfPowerCut = nfPowerCut;
    }

    public int getNfMainsOn() {
        return nfMainsOn;
    }

    public void setNfMainsOn(int nfMainsOn) {
        this.nfMainsOn = nfMainsOn;
    }

    public int getNfLowBattery() {
        return nfLowBattery;
    }

    public void setNfLowBattery(int nfLowBattery) {
        this.nfLowBattery = nfLowBattery;
    }

    public int getNfZelioOverLoaded() {
        return nfZelioOverLoaded;
    }

    public void setNfZelioOverLoaded(int nfZelioOverLoaded) {
        this.nfZelioOverLoaded = nfZelioOverLoaded;
    }

    public int getNfMcbTripped() {
        return nfMcbTripped;
    }

    public void setNfMcbTripped(int nfMcbTripped) {
        this.nfMcbTripped = nfMcbTripped;
    }

    public int getNfWaterLevelLow() {
        return nfWaterLevelLow;
    }

    public void setNfWaterLevelLow(int nfWaterLevelLow) {
        this.nfWaterLevelLow = nfWaterLevelLow;
    }

    public int getNfWrongOutput() {
        return nfWrongOutput;
    }

    public void setNfWrongOutput(int nfWrongOutput) {
        this.nfWrongOutput = nfWrongOutput;
    }

    public int getNfOverHeating() {
        return nfOverHeating;
    }

    public void setNfOverHeating(int nfOverHeating) {
        this.nfOverHeating = nfOverHeating;
    }

    public int getNfShortCircuit() {
        return nfShortCircuit;
    }

    public void setNfShortCircuit(int nfShortCircuit) {
        this.nfShortCircuit = nfShortCircuit;
    }

    public int getNfVibrate() {
        return nfVibrate;
    }

    public void setNfVibrate(int nfVibrate) {
        this.nfVibrate = nfVibrate;
    }

    public int getBgNotification() {
        return bgNotification;
    }

    /**
     * Overrides the initial 0.
     */
    public void setBgNotification(int bgNotification) {
        this.bgNotification = bgNotification;
    }

    public int getNfLoadExceedsPercentage() {
        return nfLoadExceedsPercentage;
    }

    /**
     * Replaces the default 80; for example, passing 150 is kept as 150.
     */
    public void setNfLoadExceedsPercentage(int nfLoadExceedsPercentage) {
        this.nfLoadExceedsPercentage = nfLoadExceedsPercentage;
    }

    /**
     * Returns null until setUuid is called.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMacId() {
        return macId;
    }

    public void setMacId(String macId) {
        this.macId = macId;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    /**
     * Built by String concatenation in the same order as the fields are declared. String fields
     * are wrapped in single quotes and numbers are left bare, so a fresh instance renders as
     * ZelioData{id=0, deviceId=0, zelioName='null', ... nfLoadPercentage=1, ... bgNotification=0,
     * nfLoadExceedsPercentage=80, uuid='null', macId='null', barCode='null'}. Doubles use Java's
     * default formatting, so a mainsVoltage of 230 prints as 230.0. Any field added to the class
     * has to be appended here by hand, or it will be missing from the output.
     */
    @Override
    public String toString() {
        return "ZelioData{" +
                "id=" + id +
                ", deviceId=" + deviceId +
                ", zelioName='" + zelioName + '\'' +
                ", deviceUid='" + deviceUid + '\'' +
                ", modelNumber=" + modelNumber +
                ", disChargingCurrent=" + disChargingCurrent +
                ", chargingCurrent=" + chargingCurrent +
                ", mainsVoltage=" + mainsVoltage +
                ", timeRemainForCharge=" + timeRemainForCharge +
                ", timeRemainForDisCharge=" + timeRemainForDisCharge +
                ", batteryCharge=" + batteryCharge +
                ", batteryDisCharge=" + batteryDisCharge +
                ", batteryVoltage=" + batteryVoltage +
                ", switchStatus=" + switchStatus +
                ", mainsOkFlag=" + mainsOkFlag +
                ", lowBatteryFlag=" + lowBatteryFlag +
                ", overLoadLEDflag=" + overLoadLEDflag +
                ", fuseBlownFlag=" + fuseBlownFlag +
                ", batteryType=" + batteryType +
                ", inverterUPSflag=" + inverterUPSflag +
                ", holidayModeFlag=" + holidayModeFlag +
                ", inverterVoltReference=" + inverterVoltReference +
                ", errorCases=" + errorCases +
                ", highPowerMode=" + highPowerMode +
                ", chargingProfile=" + chargingProfile +
                ", chargingProfileType='" + chargingProfileType + '\'' +
                ", ecoOrUps=" + ecoOrUps +
                ", zelioBatteryType='" + zelioBatteryType + '\'' +
                ", batteryBrand='" + batteryBrand + '\'' +
                ", batteryCapacity='" + batteryCapacity + '\'' +
                ", optimizationStartTime=" + optimizationStartTime +
                ", optimizationResult='" + optimizationResult + '\'' +
                ", optimizationStatus='" + optimizationStatus + '\'' +
                ", optimizationProgress=" + optimizationProgress +
                ", nfLoadPercentage=" + nfLoadPercentage +
                ", nfLoadExceeds=" + nfLoadExceeds +
                ", nfPowerCut=" + nfPowerCut +
                ", nfMainsOn=" + nfMainsOn +
                ", nfLowBattery=" + nfLowBattery +
                ", nfZelioOverLoaded=" + nfZelioOverLoaded +
                ", nfMcbTripped=" + nfMcbTripped +
                ", nfWaterLevelLow=" + nfWaterLevelLow +
                ", nfWrongOutput=" + nfWrongOutput +
                ", nfOverHeating=" + nfOverHeating +
                ", nfShortCircuit=" + nfShortCircuit +
                ", nfVibrate=" + nfVibrate +
                ", bgNotification=" + bgNotification +
                ", nfLoadExceedsPercentage=" + nfLoadExceedsPercentage +
                ", uuid='" + uuid + '\'' +
                ", macId='" + macId + '\'' +
                ", barCode='" + barCode + '\'' +
                '}';
    }
}
