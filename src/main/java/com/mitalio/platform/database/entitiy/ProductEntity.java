package com.mitalio.platform.database.entitiy;

public class ProductEntity{

    /**
     * The other entities use an int id, but this key is a String, and the constructor takes it as
     * given, null included.
     */
    private String id;

    /**
     * Set only by the constructor; there is isActive but no setter, so a different value needs a
     * new entity.
     */
    private boolean active;
    private String userId;
    /**
     * Read together with installedPowerUnit; the number stays text, so any parsing or unit
     * conversion is left to callers.
     */
    private String installedPowerValue;
    private String installedPowerUnit;
    private String nameOfSystem;
    private String billImage;
    /**
     * A long stored as given; this class never converts it to a date.
     */
    private long dateOfCommissioning;
    private String installerId;
    private int noOfParallelStrings;
    private int noOfPanelsPerMppt;
    private String typeOfInstallation;
    private String buildingType;
    /**
     * Paired with electricityPriceUnit in the same value-plus-unit form.
     */
    private String electricityPrice;
    private String electricityPriceUnit;
    /**
     * Paired with sanctionedLoadUnit; neither string is checked against the other.
     */
    private String sanctionedLoadValue;
    private String sanctionedLoadUnit;
    private String connectionType;
    /**
     * Set independently of noOfParallelStrings and noOfPanelsPerMppt; nothing compares them, and
     * zero or negative counts are stored as given.
     */
    private int noOfInverters;
    private int noOfPanels;
    private int noOfBatteries;
    private String productCategory;
    private String type;
    /**
     * Voltages are strings rather than numbers, and no range or format is enforced on any of them.
     */
    private String outputVoltage;
    private String batteryVoltage;
    private String pvVoltage;
    private String solarSetting;
    private String chargingProfile;
    private String chargingCurrentSetting;
    /**
     * This flag is separate from the holidayMode in IControlEntity; nothing in this class keeps
     * the two in step.
     */
    private boolean holidayMode;
    private boolean inverterOn;
    /**
     * The field names keep the is prefix, while the setters drop it: setFaulty and setOnline.
     */
    private boolean isFaulty;
    private boolean isOnline;
    /**
     * These five identifier strings, down to modelNumber, are not checked for format or
     * uniqueness.
     */
    private String switchboardId;
    private String uuid;
    private String macId;
    private String barCode;
    private String modelNumber;

    /**
     * Takes thirty-eight arguments in an order that does not follow the field list: pvVoltage
     * comes right after outputVoltage, and batteryVoltage is last even though its field sits
     * between those two. Many neighbouring parameters are Strings, so swapping two still compiles
     * and stores each value in the other's field; match every argument to this signature.
     */
    public ProductEntity(String id, boolean active, String userId,
                         String installedPowerValue, String installedPowerUnit,
                         String nameOfSystem, String billImage,
                         long dateOfCommissioning, String installerId,
                         int noOfParallelStrings,
                         int noOfPanelsPerMppt, String typeOfInstallation,
                         String buildingType, String electricityPrice,
                         String electricityPriceUnit, String sanctionedLoadValue,
                         String sanctionedLoadUnit, String connectionType,
                         int noOfInverters, int noOfPanels, int noOfBatteries, String productCategory,
                         String type, String outputVoltage, String pvVoltage, String solarSetting, String chargingProfile,
                         String chargingCurrentSetting, boolean holidayMode, boolean inverterOn,
                         boolean isFaulty, boolean isOnline,
                         String switchboardId, String uuid, String macId,
                         String barCode, String modelNumber,String batteryVoltage) {

        // Each parameter is copied straight into its field with no defaults, so null strings and
        // zero counts stay null and zero.
        this.id = id;

        this.active = active;
        this.userId = userId;
        this.installedPowerValue = installedPowerValue;
        this.installedPowerUnit = installedPowerUnit;
        this.nameOfSystem = nameOfSystem;
        this.billImage = billImage;
        this.dateOfCommissioning = dateOfCommissioning;
        this.installerId = installerId;
        this.noOfParallelStrings = noOfParallelStrings;
        this.noOfPanelsPerMppt = noOfPanelsPerMppt;
        this.typeOfInstallation = typeOfInstallation;
        this.buildingType = buildingType;
        this.electricityPrice = electricityPrice;
        this.electricityPriceUnit = electricityPriceUnit;
        this.sanctionedLoadValue = sanctionedLoadValue;
        this.sanctionedLoadUnit = sanctionedLoadUnit;
        this.connectionType = connectionType;
        this.noOfInverters = noOfInverters;
        this.noOfPanels = noOfPanels;
        this.noOfBatteries = noOfBatteries;
        this.productCategory = productCategory;
        this.type = type;
        this.outputVoltage = outputVoltage;
        this.pvVoltage = pvVoltage;
        this.solarSetting = solarSetting;
        this.chargingProfile = chargingProfile;
        this.chargingCurrentSetting = chargingCurrentSetting;
        this.holidayMode = holidayMode;
        this.inverterOn = inverterOn;
        this.isFaulty = isFaulty;
        this.isOnline = isOnline;
        this.switchboardId = switchboardId;
        this.uuid = uuid;
        this.macId = macId;
        this.barCode = barCode;
        this.modelNumber = modelNumber;
        this.batteryVoltage = batteryVoltage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The only way to read active; it reflects the value passed to the constructor.
     */
    public boolean isActive() {
        return active;
    }

    /**
     * userId and installerId are independent strings; nothing here links an installer to a user.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getInstalledPowerValue() {
        return installedPowerValue;
    }

    public void setInstalledPowerValue(String installedPowerValue) {
        this.installedPowerValue = installedPowerValue;
    }

    public String getInstalledPowerUnit() {
        return installedPowerUnit;
    }

    public void setInstalledPowerUnit(String installedPowerUnit) {
        this.installedPowerUnit = installedPowerUnit;
    }

    public String getNameOfSystem() {
        return nameOfSystem;
    }

    public void setNameOfSystem(String nameOfSystem) {
        this.nameOfSystem = nameOfSystem;
    }

    public String getBillImage() {
        return billImage;
    }

    public void setBillImage(String billImage) {
        this.billImage = billImage;
    }

    public long getDateOfCommissioning() {
        return dateOfCommissioning;
    }

    public void setDateOfCommissioning(long dateOfCommissioning) {
        this.dateOfCommissioning = dateOfCommissioning;
    }

    public String getInstallerId() {
        return installerId;
    }

    public void setInstallerId(String installerId) {
        this.installerId = installerId;
    }

    public int getNoOfParallelStrings() {
        return noOfParallelStrings;
    }

    public void setNoOfParallelStrings(int noOfParallelStrings) {
        this.noOfParallelStrings = noOfParallelStrings;
    }

    public int getNoOfPanelsPerMppt() {
        return noOfPanelsPerMppt;
    }

    public void setNoOfPanelsPerMppt(int noOfPanelsPerMppt) {
        this.noOfPanelsPerMppt = noOfPanelsPerMppt;
    }

    public String getTypeOfInstallation() {
        return typeOfInstallation;
    }

    public void setTypeOfInstallation(String typeOfInstallation) {
        this.typeOfInstallation = typeOfInstallation;
    }

    public String getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    /**
     * Returns the raw text; callers must parse it and pair it with getElectricityPriceUnit
     * themselves.
     */
    public String getElectricityPrice() {
        return electricityPrice;
    }

    public void setElectricityPrice(String electricityPrice) {
        this.electricityPrice = electricityPrice;
    }

    public String getElectricityPriceUnit() {
        return electricityPriceUnit;
    }

    public void setElectricityPriceUnit(String electricityPriceUnit) {
        this.electricityPriceUnit = electricityPriceUnit;
    }

    public String getSanctionedLoadValue() {
        return sanctionedLoadValue;
    }

    public void setSanctionedLoadValue(String sanctionedLoadValue) {
        this.sanctionedLoadValue = sanctionedLoadValue;
    }

    public String getSanctionedLoadUnit() {
        return sanctionedLoadUnit;
    }

    public void setSanctionedLoadUnit(String sanctionedLoadUnit) {
        this.sanctionedLoadUnit = sanctionedLoadUnit;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    /**
     * The count is not compared with any list of inverters, so it may differ from how many
     * inverter records exist.
     */
    public int getNoOfInverters() {
        return noOfInverters;
    }

    public void setNoOfInverters(int noOfInverters) {
        this.noOfInverters = noOfInverters;
    }

    public int getNoOfPanels() {
        return noOfPanels;
    }

    public void setNoOfPanels(int noOfPanels) {
        this.noOfPanels = noOfPanels;
    }

    public int getNoOfBatteries() {
        return noOfBatteries;
    }

    public void setNoOfBatteries(int noOfBatteries) {
        this.noOfBatteries = noOfBatteries;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the raw string, so callers comparing voltages must parse it first.
     */
    public String getOutputVoltage() {
        return outputVoltage;
    }

    public void setOutputVoltage(String outputVoltage) {
        this.outputVoltage = outputVoltage;
    }

    /**
     * The charging profile and charging current setting are free-form strings with no allowed set
     * enforced.
     */
    public String getChargingProfile() {
        return chargingProfile;
    }

    public void setChargingProfile(String chargingProfile) {
        this.chargingProfile = chargingProfile;
    }

    public String getChargingCurrentSetting() {
        return chargingCurrentSetting;
    }

    public void setChargingCurrentSetting(String chargingCurrentSetting) {
        this.chargingCurrentSetting = chargingCurrentSetting;
    }

    /**
     * Only stores the flag here; it sends nothing to a device and updates no other entity.
     */
    public boolean isHolidayMode() {
        return holidayMode;
    }

    public void setHolidayMode(boolean holidayMode) {
        this.holidayMode = holidayMode;
    }



    public boolean isInverterOn() {
        return inverterOn;
    }

    public void setInverterOn(boolean inverterOn) {
        this.inverterOn = inverterOn;
    }

    /**
     * Follows the boolean is-prefix convention, so the field isFaulty and this method share one
     * name.
     */
    public boolean isFaulty() {
        return isFaulty;
    }

    /**
     * Assigns the isFaulty field; the parameter is named faulty, so no this prefix is needed.
     */
    public void setFaulty(boolean faulty) {
        isFaulty = faulty;
    }

    public boolean isOnline() {
        return isOnline;
    }

    /**
     * Assigns isOnline directly; nothing here records when the status last changed.
     */
    public void setOnline(boolean online) {
        isOnline = online;
    }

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

    /**
     * Free text; it is not tied to any other entity by this class.
     */
    public String getSwitchboardId() {
        return switchboardId;
    }

    public void setSwitchboardId(String switchboardId) {
        this.switchboardId = switchboardId;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    /**
     * This value comes from the last constructor argument, not from the one next to outputVoltage.
     */
    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    /**
     * This value comes from the argument right after outputVoltage in the constructor.
     */
    public String getPvVoltage() {
        return pvVoltage;
    }

    public void setPvVoltage(String pvVoltage) {
        this.pvVoltage = pvVoltage;
    }

    /**
     * A free-form string stored and returned unchanged; no allowed set of settings is enforced.
     */
    public String getSolarSetting() {
        return solarSetting;
    }

    public void setSolarSetting(String solarSetting) {
        this.solarSetting = solarSetting;
    }
}
