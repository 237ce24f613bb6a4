/*
 * Gson-mapped model of one installed product and its inverters, panel, battery, address and live
 * statistics, as exchanged with the server. Most members are plain accessors. The rest derive
 * display text and feature flags from two codes. One is productCategory, a family name compared
 * against fixed uppercase strings. The other is type, a numeric string code. A null
 * productCategory is treated as GTI, which fixes the output voltage text and lets a missing grid
 * state read as connected; several getters translate stored codes into labels or supply defaults,
 * while mapSystemInfo copies the raw codes.
 */
package com.mitalio.platform.model.device;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.mitalio.platform.R;
import com.mitalio.platform.deviceprovisoning.model.Certificates;
import com.mitalio.platform.enums.BatteryTypeIcruzeRegalia;
import com.mitalio.platform.enums.ZelioBatteryType;
import com.mitalio.platform.model.analytics.Stats;
import com.mitalio.platform.model.bluetooth.IControl;
import com.mitalio.platform.model.invitation.GuestUser;
import com.mitalio.platform.model.user.Address;
import com.mitalio.platform.utils.DateFormatter;

import java.util.ArrayList;

public class Product {

    @SerializedName("user_id") private String userId;
    @SerializedName("name_of_system") private String nameOfSystem;
    /**
     * Zero means no date was received; isInCompletedProduct counts 0 as missing.
     */
    @SerializedName("date_of_commissioning") private long dateOfCommissioning;
    @SerializedName("type_of_installation") private String typeOfInstallation;
    @SerializedName("building_type") private String buildingType;
    @SerializedName("bill_image") private String billImage;
    @SerializedName("installed_power") private Value installedPower;
    @SerializedName("no_of_parallel_strings") private int noOfParallelStrings;
    @SerializedName("no_of_panels_per_mppt") private int noOfPanelsPerMppt;
    @SerializedName("installer_id") private String installerId;
    @SerializedName("electricity_price_per_unit") private Price electricityPricePerUnit;
    @SerializedName("sanctioned_load") private Value sanctionedLoad;
    @SerializedName("connection_type") private String connectionType;
    @SerializedName("no_of_inverters") private int noOfInverters;
    @SerializedName("no_of_panels") private int noOfPanels;
    /**
     * Family name such as "ZELIO" or "PCU"; the isXProduct checks compare it case-sensitively,
     * while getChargingProfile, getChargingCurrentSetting and the feature checks near the end
     * ignore case, so "zelio" passes only the latter.
     */
    @SerializedName("product_category") private String productCategory;
    /**
     * Numeric string code: "1" solar, "2" non-solar, "3" grid and "4" BLE per the isXProduct
     * checks; "5" is also matched in getChargingProfile.
     */
    @SerializedName("product_type") private String type;
    @SerializedName("output_voltage") private String outputVoltage;
    @SerializedName("battery_voltage")private String batteryVoltage;
    @SerializedName("pv_voltage")private String pvVoltage;
    /**
     * Raw numeric code; getChargingProfile turns it into a battery type label whose meaning
     * depends on the product family.
     */
    @SerializedName("charging_profile") private String chargingProfile;
    /**
     * Raw code; getChargingCurrentSetting turns it into "ECO" or "UPS" for most families.
     */
    @SerializedName("charging_current_setting") private String chargingCurrentSetting;
    @SerializedName("solar_setting") private String solarSetting;
    @SerializedName("holiday_mode") private boolean holidayMode;
    @SerializedName("inverter_on") private boolean inverterOn;
    @SerializedName("address") private Address address;
    @SerializedName("grid_state") private String gridState;
    @SerializedName("barcode") private String barCode;
    @SerializedName("model") private String modelNumber;
    @SerializedName("switchboard_id") private String switchboardId;
    @SerializedName("load_exceed_percentage") private String loadExceeds;

    /**
     * Unannotated fields are matched by Gson under its field naming policy, which by default uses
     * the Java field name itself.
     */
    private String id;
    @SerializedName("mac_id") private String macId;
    /**
     * May be null or empty; every inverter helper below reads only the element at index 0.
     */
    private ArrayList<Inverter> inverters;
    private Panel panel;
    private int noOfBatteries;
    private Battery battery;
    private String uuid;
    private Certificates certificates;

    /**
     * Starts as an empty Stats so getStats is not null until setStats replaces it.
     */
    private Stats stats = new Stats();

    private boolean isFaulty;
    private boolean isOnline;
    private boolean isOtherUserProduct;

    /**
     * Plain holders; ZelioProduct keeps a separate icontrol field of its own that getiControl does
     * not read.
     */
    private GuestUser guestUser;
    private IControl iControl;

    /**
     * Sets only the system name and bill image; every other field keeps its Java default,
     * including a null productCategory, which makes the product count as GTI.
     */
    public Product(String nameofSystem, String billImage) {
        this.nameOfSystem = nameofSystem;
        this.billImage = billImage;
    }

    /**
     * Gson builds instances through this no-argument constructor, so field initializers such as
     * stats also run for parsed objects.
     */
    public Product() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public Value getInstalledPower() {
        return installedPower;
    }

    public void setInstalledPower(Value installedPower) {
        this.installedPower = installedPower;
    }

    public String getNameOfSystem() {
        return nameOfSystem;
    }

    public void setNameOfSystem(String nameOfSystem) {
        this.nameOfSystem = nameOfSystem;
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

    public Price getElectricityPricePerUnit() {
        return electricityPricePerUnit;
    }

    public void setElectricityPricePerUnit(Price electricityPricePerUnit) {
        this.electricityPricePerUnit = electricityPricePerUnit;
    }

    /**
     * When nothing is stored, a new empty Value is built on each call, so the getter never returns
     * null and edits to that default are not kept.
     */
    public Value getSanctionedLoad() {
        if (sanctionedLoad == null) //default empty value
            return new Value("", "");
        return sanctionedLoad;
    }

    public void setSanctionedLoad(Value sanctionedLoad) {
        this.sanctionedLoad = sanctionedLoad;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public int getNoOfInverters() {
        return noOfInverters;
    }

    public void setNoOfInverters(int noOfInverters) {
        this.noOfInverters = noOfInverters;
    }

    public ArrayList<Inverter> getInverters() {
        return inverters;
    }

    public void setInverters(ArrayList<Inverter> inverters) {
        this.inverters = inverters;
    }

    public int getNoOfPanels() {
        return noOfPanels;
    }

    public void setNoOfPanels(int noOfPanels) {
        this.noOfPanels = noOfPanels;
    }

    public Panel getPanel() {
        return panel;
    }

    public void setPanel(Panel panel) {
        this.panel = panel;
    }

    public int getNoOfBatteries() {
        return noOfBatteries;
    }

    public void setNoOfBatteries(int noOfBatteries) {
        this.noOfBatteries = noOfBatteries;
    }

    public Battery getBattery() {
        return battery;
    }

    public void setBattery(Battery battery) {
        this.battery = battery;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getOutputVoltage() {
        return outputVoltage;
    }

    public void setOutputVoltage(String outputVoltage) {
        this.outputVoltage = outputVoltage;
    }

    /**
     * GTI products, including those with a null category, show a fixed "230 V" whatever
     * outputVoltage holds; other families append " V" to the stored text, e.g. "24" becomes "24
     * V".
     */
    public String getOutputVoltageWithUnit() {
        if (isGTIProduct()) {
            return "230 V";
        }
        return outputVoltage + " V";
    }

    /**
     * A null voltage stays null instead of becoming the text "null V".
     */
    public String getPvVoltageWithUnit() {
        return pvVoltage != null ? pvVoltage + " V" : null;
    }

    /**
     * Order matters: a null profile gives null, a null category passes the raw code through, Zelio
     * and Zelio WiFi use the Zelio table, the listed families and types use the
     * BatteryTypeIcruzeRegalia table, and any other family gets the raw code.
     */
    public String getChargingProfile() {
        if (chargingProfile == null) {
            return null;
        }
        if (productCategory == null) {
            return chargingProfile;
        }
        // Checked before the broad list, so Zelio codes use ZelioBatteryType: "1" gives FLAT_PLATE
        // here but TUBULAR for a REGALIA product.
        if (isZelioProduct() || isZelioWifiProduct())
            return getBatteryChargingProfile();

        // Category names are matched ignoring case; the type comparisons are reached only when no
        // category in the list matched.
        if (productCategory.equalsIgnoreCase("ICRUZE") || productCategory.equalsIgnoreCase("REGALIA") || productCategory.equalsIgnoreCase("PCU") ||
                productCategory.equalsIgnoreCase("SOLARVERTERPRO") || productCategory.equalsIgnoreCase("HYBRID")
                || type.equalsIgnoreCase("2") || type.equalsIgnoreCase("5")
            || type.equalsIgnoreCase("1") // SOLAR
        ) {
            // Codes "0" to "4" map to LOCAL, TUBULAR, FLAT_PLATE, SMF and LITHIUM; any other code,
            // e.g. "7", falls through to null.
            if (chargingProfile.equalsIgnoreCase("0")) {
                return BatteryTypeIcruzeRegalia.LOCAL.getValue();
            } else if (chargingProfile.equalsIgnoreCase("1")) {
                return BatteryTypeIcruzeRegalia.TUBULAR.getValue();
            } else if (chargingProfile.equalsIgnoreCase("2")) {
                return BatteryTypeIcruzeRegalia.FLAT_PLATE.getValue();
            } else if (chargingProfile.equalsIgnoreCase("3")) {
                return BatteryTypeIcruzeRegalia.SMF.getValue();
            } else if (chargingProfile.equalsIgnoreCase("4")) {
                return BatteryTypeIcruzeRegalia.LITHIUM.getValue();
            }
            return null;
        }

        return chargingProfile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setChargingProfile(String chargingProfile) {
        this.chargingProfile = chargingProfile;
    }

    /**
     * A null category, GTI or PCU returns the raw code; all other families translate it.
     */
    public String getChargingCurrentSetting() {

        if (productCategory == null ||
                productCategory.equalsIgnoreCase("GTI") || productCategory.equalsIgnoreCase("PCU")) {
            return chargingCurrentSetting;
        }

        if (chargingCurrentSetting == null) {
            return null;
        }
        // "0" becomes "ECO", and every other non-null code, e.g. "1" or "9", becomes "UPS".
        return chargingCurrentSetting.equalsIgnoreCase("0") ? "ECO" : "UPS";
    }

    public void setChargingCurrentSetting(String chargingCurrentSetting) {
        this.chargingCurrentSetting = chargingCurrentSetting;
    }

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

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getBillImage() {
        return billImage;
    }

    public void setBillImage(String billImage) {
        this.billImage = billImage;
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

    public String getSwitchboardId() {
        // Falls back to a fixed default id when none was received, so callers never get null.
        if (switchboardId == null) return "32770";
        return switchboardId;
    }

    public void setSwitchboardId(String switchboardId) {
        this.switchboardId = switchboardId;
    }

    public String getBarCode() {
        return barCode;
    }

    /**
     * Null or empty input is ignored and the previous bar code kept; otherwise surrounding
     * whitespace is trimmed, so "  " is stored as an empty string.
     */
    public void setBarCode(String barCode) {
        if (barCode != null && !barCode.isEmpty()) {
            this.barCode = barCode.trim();
        }
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    /**
     * Formats the stored timestamp with the dd-MM-yyyy pattern through DateFormatter; an unset
     * date is passed on as 0.
     */
    public String getCommissioningDate() {
        return DateFormatter.getDateFromTimestamp(getDateOfCommissioning(), "dd-MM-yyyy");
    }

    /**
     * True for the PCU, ZELIO, SOLARVERTERPRO and HYBRID categories, matched case-sensitively, and
     * for solar type "1"; ZELIOWIFIV2 is not among them.
     */
    public boolean isBatteryFeatureEnable() {
        if (isPCUProduct() || isZelioProduct() || isSolarverterProduct()
                || isHybridProduct() || isSolarProduct() || isHybridProduct()) {
            return true;
        }
        return false;
    }

    /**
     * Reports only the first inverter's brand; a null or empty list gives an empty string.
     */
    public String getInverterInformation() {
        ArrayList<Inverter> inverters = getInverters();
        if (inverters == null || inverters.size() == 0) {
            return "";
        }
        return inverters.get(0).getBrand();
    }

    /**
     * Joins the first inverter's capacity value and unit with a space, e.g. "5" and "kW" give "5
     * kW". No inverter or no capacity gives an empty string, unlike getInverterCapacityValue,
     * which gives null.
     */
    public String getInverterCapacity() {
        if (getInverters() == null || getInverters().size() <= 0) {
            return "";
        }
        Inverter inverterInfo = getInverters().get(0);

        if(inverterInfo.getCapacity() == null)
            return "";

        return inverterInfo.getCapacity().getValue() + " " + inverterInfo.getCapacity().getUnit();
    }

    public String getInverterCapacityValue() {
        if (getInverters() == null || getInverters().size() <= 0) {
            return null;
        }
        Inverter inverterInfo = getInverters().get(0);

        if(inverterInfo.getCapacity() == null)
            return null;

        return inverterInfo.getCapacity().getValue();
    }

    /**
     * Brand and the panel capacity's power text joined by a space; a missing panel gives an empty
     * string.
     */
    public String getPanelInformation() {
        StringBuilder panelInfo = new StringBuilder();
        Panel panel = getPanel();
        if (panel == null) {
            return "";
        }
        panelInfo.append(getPanel().getBrand()).append(" ").append(getPanel().getCapacity().getPower());

        return panelInfo.toString();
    }

    /**
     * Brand, a space, then capacity value and unit with no space between them, e.g. brand "B",
     * value "150" and unit "Ah" give "B 150Ah"; no battery gives an empty string.
     */
    public String getBatteryInformation() {

        if (getBattery() == null) {
            return "";
        }
        return getBattery().getBrand() + " " + getBattery().getCapacity().getValue() + getBattery().getCapacity().getUnit();
    }

    /**
     * Decided by the type codes "4" and "1" and the HYBRID category.
     */
    public boolean isAvailableBackupFeatureEnabled() {
        if (isBleProduct() || isHybridProduct() || isSolarProduct()) {
            return true;
        }
        return false;
    }

    /**
     * allow users to set the "Load Exceed" percentage option.
     *
     * @return Apply this option for only ZELIO products.
     */
    public boolean isLoadExccedsFeatureAvailable() {
        return isZelioProduct();
    }


    /**
     * @return Return true, if its GTI product
     */
    public boolean isGTIProduct() {
        // A missing category counts as GTI, and that choice also drives getOutputVoltageWithUnit,
        // isGridOn and getNameOfSystemForUI.
        if (productCategory == null || productCategory.equals("GTI")) {
            return true;
        }
        return false;
    }

    /**
     * @return Return true, if its PCU product
     */
    public boolean isPCUProduct() {
        if (productCategory != null && productCategory.equals("PCU")) {
            return true;
        }
        return false;
    }

    /**
     * @return Return true, if its Zelio product
     */
    public boolean isZelioProduct() {
        if (productCategory != null && productCategory.equals("ZELIO")) {
            return true;
        }
        return false;
    }

    /**
     * @return Return true, if its Zelio WiFi product
     */
    public boolean isZelioWifiProduct() {
        if (productCategory != null && productCategory.equals("ZELIOWIFIV2")) {
            return true;
        }
        return false;
    }

    /**
     * @return Return true, if its Regalia product
     */
    public boolean isRegaliaProduct() {
        if (productCategory != null && productCategory.equals("REGALIA")) {
            return true;
        }
        return false;
    }

    /**
     * @return Return true, if its SolarverterPRO product
     */
    public boolean isSolarverterProduct() {
        if (productCategory != null && productCategory.equals("SOLARVERTERPRO")) {
            return true;
        }
        return false;
    }

    /**
     * @return Return true, if its Hybrid product
     */
    public boolean isHybridProduct() {
        if (productCategory != null && productCategory.equals("HYBRID")) {
            return true;
        }
        return false;
    }

    /**
     * @return Return true, if its RegaliaWSolar product
     */
    public boolean isRegaliaSolarProduct() {
        if (productCategory != null && productCategory.equals("REGALIAWSOLAR")) {
            return true;
        }
        return false;
    }

    /**
     * @return Return true, if its LIIONSOLARVERTER product
     */
    public boolean isLiIonSolarverterProduct() {
        if (productCategory != null && productCategory.equals("LIIONSOLARVERTER")) {
            return true;
        }
        return false;
    }

    /**
     * @return Return true, if its LITHIUMVERTER product
     */
    public boolean isLithiumSolarverterProduct() {
        if (productCategory != null && productCategory.equals("LITHIUMVERTER")) {
            return true;
        }
        return false;
    }

    /**
     * @return Return true, if its OPTIMUS product
     */
    public boolean isOptimusSolarverterProduct() {
        if (productCategory != null && productCategory.equals("OPTIMUS")) {
            return true;
        }
        return false;
    }

    /**
     * @return Return true, if its ICRUZE product
     */
    public boolean isIcruzeverterProduct() {
        if (productCategory != null && productCategory.equals("ICRUZE")) {
            return true;
        }
        return false;
    }


    /**
     * @return Return true, if its SOLAR product type
     */
    public boolean isSolarProduct() {
        // Tests the type code, not the category, so a product can be solar and, for example,
        // HYBRID at once.
        if (type != null && type.equals("1")) {
            return true;
        }
        return false;
    }

    /**
     * @return Return true, if its NON-SOLAR product type
     */
    public boolean isNonSolarProduct() {
        if (type != null && type.equals("2")) {
            return true;
        }
        return false;
    }

    /**
     * @return Return true, if its GRID product type
     */
    public boolean isGridProduct() {
        if (type != null && type.equals("3")) {
            return true;
        }
        return false;
    }

    /**
     * @return Return true, if its BLE product type
     */
    public boolean isBleProduct() {
        if (type != null && type.equals("4")) {
            return true;
        }
        return false;
    }

    /**
     * Only products whose category is exactly "ZELIO" need provisioning.
     */
    public boolean isDeviceProvisoningNeeded() {
        return isZelioProduct();
    }

    public boolean isFaulty() {
        return isFaulty;
    }

    public boolean isMaxNumberGuestUserReached() {
        return false;
    }

    public void setFaulty(boolean faulty) {
        isFaulty = faulty;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public Stats getStats() {
        return stats;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }


    /**
     * @return Return true, if any required product detail is missing.
     */
    public boolean isInCompletedProduct() {
        // Zero counts as missing for the numeric fields. The charging fields are read through
        // their translating getters, so an unmapped code such as "9" on a REGALIA product also
        // marks the product incomplete even though the raw field is set.
        if (getId() == null ||
                getInverters() == null ||
                getPanel() == null ||
                getAddress() == null ||
                getProductCategory() == null ||
                getUserId() == null ||
                getInstalledPower() == null ||
                getNameOfSystem() == null ||
                getDateOfCommissioning() == 0 ||
                getInstallerId() == null ||
                getNoOfParallelStrings() == 0 ||
                getTypeOfInstallation() == null ||
                getBuildingType() == null ||
                getElectricityPricePerUnit() == null ||
                getSanctionedLoad() == null ||
                getConnectionType() == null ||
                getNoOfInverters() == 0 ||
                getNoOfPanels() == 0 ||
                getOutputVoltage() == null ||
                getBillImage() == null ||
                getChargingProfile() == null ||
                getChargingCurrentSetting() == null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return Return grid connected status of product.
     */
    public String getGrid() {
        return gridState == null ? null : gridState;
    }

    /**
     * Writes the same gridState field as setGridState, and getGrid and getGridState read it alike.
     */
    public void setGrid(String grid) {
        gridState = grid;
    }

    /**
     * @return Return true, If returned grid value == 1 means connected.
     */
    public boolean isGridOn() {
        // With no grid state, only GTI products, including a null category, read as connected;
        // otherwise only the exact string "1" means on, so "0" or "true" give false.
        if(getGrid() == null){
            if(isGTIProduct()){
                return true;
            }
        }
        return getGrid() == null ? false : getGrid().equals("1");
    }

    /**
     * This and the two methods below apply the same case-insensitive Zelio test.
     */
    public boolean isBatteryHealthCheckupAvailableOrNot() {
        if(getProductCategory() == null){
            return false;
        }
        return getProductCategory().equalsIgnoreCase("ZELIO");
    }

    public boolean isNeedToShowIControl() {
        if(getProductCategory() == null){
            return false;
        }
        return getProductCategory().equalsIgnoreCase("ZELIO");
    }

    public boolean isNeedToShowInvitation() {
        if(getProductCategory() == null){
            return false;
        }
        return getProductCategory().equalsIgnoreCase("ZELIO");
    }

    /**
     * Case-insensitive category matches first, then type "2" as the last alternative.
     */
    public boolean isGenerationFeatureAvailable() {
        if(getProductCategory() == null){
            return false;
        }
        return getProductCategory().equalsIgnoreCase("ZELIO")
                || getProductCategory().equalsIgnoreCase("ICRUZE")
                || getProductCategory().equalsIgnoreCase("REGALIA")
                || getType().equalsIgnoreCase("2");
    }

    public String getGridState() {
        return gridState;
    }

    public void setGridState(String gridState) {
        this.gridState = gridState;
    }

    public IControl getiControl() {
        return iControl;
    }

    public void setiControl(IControl iControl) {
        this.iControl = iControl;
    }

    public Certificates getCertificates() {
        return certificates;
    }

    public void setCertificates(Certificates certificates) {
        this.certificates = certificates;
    }

    public GuestUser getGuestUser() {
        return guestUser;
    }

    public void setGuestUser(GuestUser guestUser) {
        this.guestUser = guestUser;
    }

    /**
     * Zelio table: "0" TUBULAR, "1" FLAT_PLATE, "2" SMF, anything else null; the only caller has
     * already ruled out a null chargingProfile.
     */
    private String getBatteryChargingProfile() {

        if (chargingProfile.equalsIgnoreCase("0")) {
            return ZelioBatteryType.TUBULAR.getValue();
        } else if (chargingProfile.equalsIgnoreCase("1")) {
            return ZelioBatteryType.FLAT_PLATE.getValue();
        } else if (chargingProfile.equalsIgnoreCase("2")) {
            return ZelioBatteryType.SMF.getValue();
        }

        return null;
    }

    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public String getBatteryVoltageWithUnit() {
        // A null voltage passes through unchanged; otherwise " V" is appended.
        return batteryVoltage != null ? batteryVoltage + " V" : batteryVoltage;
    }

    public boolean isOtherUserProduct() {
        return isOtherUserProduct;
    }

    public void setOtherUserProduct(boolean otherUserProduct) {
        isOtherUserProduct = otherUserProduct;
    }

    public String getLoadExceeds() {
         //Default as 80% if its value not coming from server.
        return loadExceeds == null ? "80":loadExceeds;
    }

    public void setLoadExceeds(String loadExceeds) {
        this.loadExceeds = loadExceeds;
    }

    /**
     * Copies four raw settings straight from the other product's fields, bypassing the translating
     * getters, so codes stay codes; every other field, including productCategory, which governs
     * their later translation, keeps its current value.
     */
    public void mapSystemInfo(Product newProduct) {
        this.batteryVoltage = newProduct.batteryVoltage;
        this.outputVoltage = newProduct.outputVoltage;
        this.chargingProfile = newProduct.chargingProfile;
        this.chargingCurrentSetting = newProduct.chargingCurrentSetting;
    }

    /**
     * Zelio gets "ZELIO " before the model number, and Regalia gets it unchanged; a null
     * modelNumber gives null before the family is checked, even for families that would read the
     * inverter's model.
     */
    public String getProductModelNumber() {
        if(modelNumber ==  null){
            return null;
        }
        if(isZelioProduct()){
            return "ZELIO "+getModelNumber();
        }
        if(isRegaliaProduct()){
            return modelNumber;
        }
        // Families other than Zelio and Regalia ignore modelNumber and read the first inverter's
        // model; an empty inverter list gives null.
        if (getInverters().isEmpty()) {
            return null;
        }
        return getInverters().get(0).getModelNo();
    }

    /**
     * Reads this class's stats field directly rather than getStats(), so ZelioProduct's override
     * has no effect on the label.
     */
    public String getCurrentChargingText(Context context){
        if(isZelioProduct() && stats.isMainsOn()){
            return context.getString(R.string.charging_current);
        }
        return context.getString(R.string.load_current);
    }

    /**
     * Without an id the name is replaced by the NA string; for PCU, GTI and SOLARVERTERPRO the
     * grid label follows a comma with no space, e.g. the name "Home" becomes "Home," plus the
     * connected text.
     */
    public String getNameOfSystemForUI(Context context){
        if(getId() == null){
            return context.getString(R.string.na);
        }
        StringBuilder nameOfSystemForUI = new StringBuilder();
        nameOfSystemForUI.append(nameOfSystem);

        if(isPCUProduct() || isGTIProduct() || isSolarverterProduct()){
            nameOfSystemForUI.append(",");
            if(!isGridOn()){
                nameOfSystemForUI.append(context.getString(R.string.grid_not_connected));
            }else{
                nameOfSystemForUI.append(context.getString(R.string.grid_connected));
            }
        }
        return nameOfSystemForUI.toString();
    }

    /**
     * A missing installed power gives null instead of calling getPower on it.
     */
    public String getInstalledPowerForUI(){
            if(installedPower == null){
                return null;
            }
        return installedPower.getPower();
    }

    public String getPvVoltage() {
        return pvVoltage;
    }

    public void setPvVoltage(String pvVoltage) {
        this.pvVoltage = pvVoltage;
    }

    public String getSolarSetting() {
        return this.solarSetting;
    }

    public void setSolarSetting(String solarSetting) {
        this.solarSetting = solarSetting;
    }
}
