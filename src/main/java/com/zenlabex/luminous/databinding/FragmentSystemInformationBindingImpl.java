/*
 * Fills the system-information screen from one product object. Each rebind reads the product's
 * fields, decides which rows are shown or removed, and writes each text. Where the product id or a
 * field is missing, the R.string.na text takes the value's place. The product and handler setters
 * each raise a bit in mDirtyFlags and ask for a rebind; executeBindings later takes and clears
 * those bits under the object lock. It redraws only when the product bit or the full-refresh bit
 * is set. The add-user button sends clicks through one callback object back into
 * _internalCallbackOnClick, which forwards to whatever handler is current at click time.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenlabex.luminous.R;

/**
 * Implements the callback listener interface so the click wrapper built in the constructor, with
 * source id 1, can call back into this object.
 */
public class FragmentSystemInformationBindingImpl extends FragmentSystemInformationBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression but still need a field are located by id. Each id
        // maps to its slot in the bindings array, so slots 28 through 38 come from this table and
        // mapBindings fills slots 0 through 27 from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 28);
        sViewsWithIds.put(R.id.image_layout, 29);
        sViewsWithIds.put(R.id.txtNameOfSystem, 30);
        sViewsWithIds.put(R.id.linearChargingProfile, 31);
        sViewsWithIds.put(R.id.ll_charging_setting, 32);
        sViewsWithIds.put(R.id.charging_current_txt, 33);
        sViewsWithIds.put(R.id.charging_current, 34);
        sViewsWithIds.put(R.id.cvConnectedUser, 35);
        sViewsWithIds.put(R.id.rvConnectedUser, 36);
        sViewsWithIds.put(R.id.empty_view, 37);
        sViewsWithIds.put(R.id.progress, 38);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.mitalio.platform.view.TypeFaceTextView mboundView8;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSystemInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 39 slots, one more than the highest index (38) in the id table, and hands the
        // filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentSystemInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, because no observable sub-object is watched, then the views in
        // the order the parent constructor expects. Each index here has to stay in step with the
        // id table and the layout.
        super(bindingComponent, root, 0
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[16]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[27]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[34]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[14]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[33]
            , (android.widget.LinearLayout) bindings[28]
            , (android.support.v7.widget.CardView) bindings[35]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[29]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[6]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[25]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[24]
            , (android.widget.FrameLayout) bindings[38]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[36]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[4]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[5]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[2]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[30]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[12]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[26]
            );
        // Clears the tag on each bound view once the array has been mapped and the view is held in
        // a field.
        this.batteryVoltage.setTag(null);
        this.btnAddUser.setTag(null);
        this.chargingCurrentSetting.setTag(null);
        this.inverterBrand.setTag(null);
        this.iotSerialNumber.setTag(null);
        this.llBatteryPanel.setTag(null);
        this.llBatteryVoltage.setTag(null);
        this.llChargingCurrentSetting.setTag(null);
        this.llChargingProfile.setTag(null);
        this.llIotSerialNumber.setTag(null);
        this.llModelNumber.setTag(null);
        this.loadExceedslayout.setTag(null);
        // The root and the views at slots 3 and 8 have no field in the parent, so this class holds
        // them directly.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (com.mitalio.platform.view.TypeFaceTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.outputVoltage.setTag(null);
        this.outputVoltageLayout.setTag(null);
        this.panelBrand.setTag(null);
        this.pvVoltage.setTag(null);
        this.pvVoltageLayout.setTag(null);
        this.ratingLayout.setTag(null);
        this.solarSetting.setTag(null);
        this.solarSettingLayout.setTag(null);
        this.systemInfo.setTag(null);
        this.txtInverter.setTag(null);
        this.txtModelNumber.setTag(null);
        this.txtchargingProfile.setTag(null);
        this.txtloadexceed.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view finds the same
        // object.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback1 is created: the 0x8 bit set here is the only one that makes
        // executeBindings attach the callback to the add-user button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x8 alone drives both the product block
                // (tested with 0x9) and the button listener (tested with 0x8), so every view is
                // rewritten on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the handler bit 0x4, even though executeBindings has
            // no block keyed on that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 5 = product, 2 = constants, 3 = handler
        if (5 == variableId) {
            setProduct((com.mitalio.platform.model.device.Product) variable);
        }
        else if (2 == variableId) {
            setConstants((com.mitalio.platform.utils.Constants) variable);
        }
        else if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.analytics.SystemInformationFragment) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell this layout has no variable with
            // that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns the field before raising bit 0x1, so the rebind sees the new object.
     * notifyPropertyChanged(5) uses the same id that setVariable maps to the product.
     */
    public void setProduct(@Nullable com.mitalio.platform.model.device.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit is raised, no rebind is requested, and executeBindings
     * does not read it.
     */
    public void setConstants(@Nullable com.mitalio.platform.utils.Constants Constants) {
        this.mConstants = Constants;
    }
    /**
     * Bit 0x4 schedules a rebind, but no view depends on it. The click callback reads mHandler at
     * click time, so a new handler takes effect without the button being rebound.
     */
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.analytics.SystemInformationFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock. A setter that runs during this pass then
        // raises fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals, so one pass works on a single product even if a
        // setter replaces it midway.
        final com.mitalio.platform.model.device.Product product = mProduct;
        final com.zenlabex.luminous.fragment.analytics.SystemInformationFragment handler = mHandler;
        // These defaults, false and 0 (VISIBLE), survive only when neither 0x1 nor 0x8 is set, and
        // in that case nothing below writes them to a view.
        boolean productIdNotNull = false;
        java.lang.String productPvVoltageWithUnit = null;
        java.lang.String productBatteryVoltageWithUnit = null;
        java.lang.String productChargingProfile = null;
        java.lang.String productSolarSetting = null;
        java.lang.String productBarCode = null;
        java.lang.String productChargingCurrentSetting = null;
        java.lang.String productInstalledPowerForUI = null;
        java.lang.String productProductModelNumber = null;
        java.lang.String productInverterCapacity = null;
        boolean batteryVoltageNa = false;
        boolean pvVoltageAvailable = false;
        boolean chargingProfileNa = false;
        boolean barCodeNa = false;
        boolean chargingCurrentSettingNa = false;
        int chargingCurrentSettingLayoutVisibility = 0;
        int ratingLayoutVisibility = 0;
        int pvVoltageLayoutVisibility = 0;
        int outputVoltageLayoutVisibility = 0;
        int solarSettingLayoutVisibility = 0;
        int chargingProfileLayoutVisibility = 0;
        int iotSerialNumberLayoutVisibility = 0;
        int systemInfoVisibility = 0;
        int modelNumberLayoutVisibility = 0;
        int batteryVoltageLayoutVisibility = 0;
        int loadExceedsLayoutVisibility = 0;
        int gtiViewsVisibility = 0;
        // Runs when the product changed (0x1) or everything is invalid (0x8). With a null product
        // every flag below stays false and every string null, so the id counts as missing and each
        // choice falls to its hidden or na case.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean productPCUProduct = false;
            java.lang.String productPvVoltage = null;
            java.lang.String productId = null;
            boolean productHybridProduct = false;
            boolean productBleProduct = false;
            boolean productGridProduct = false;
            java.lang.String productOutputVoltage = null;
            boolean productLiIonSolarverterProduct = false;
            boolean productNonSolarProduct = false;
            boolean productGTIProduct = false;
            boolean productZelioProduct = false;
            // All getters are read together each time this block runs; nothing is kept between
            // passes.
            if (product != null) {
                // read product.PCUProduct
                productPCUProduct = product.isPCUProduct();
                // read product.pvVoltageWithUnit
                productPvVoltageWithUnit = product.getPvVoltageWithUnit();
                // read product.pvVoltage
                productPvVoltage = product.getPvVoltage();
                // read product.batteryVoltageWithUnit
                productBatteryVoltageWithUnit = product.getBatteryVoltageWithUnit();
                // read product.id
                productId = product.getId();
                // read product.hybridProduct
                productHybridProduct = product.isHybridProduct();
                // read product.bleProduct
                productBleProduct = product.isBleProduct();
                // read product.gridProduct
                productGridProduct = product.isGridProduct();
                // read product.outputVoltage
                productOutputVoltage = product.getOutputVoltage();
                // read product.liIonSolarverterProduct
                productLiIonSolarverterProduct = product.isLiIonSolarverterProduct();
                // read product.chargingProfile
                productChargingProfile = product.getChargingProfile();
                // read product.nonSolarProduct
                productNonSolarProduct = product.isNonSolarProduct();
                // read product.solarSetting
                productSolarSetting = product.getSolarSetting();
                // read product.barCode
                productBarCode = product.getBarCode();
                // read product.GTIProduct
                productGTIProduct = product.isGTIProduct();
                // read product.installedPowerForUI
                productInstalledPowerForUI = product.getInstalledPowerForUI();
                // read product.productModelNumber
                productProductModelNumber = product.getProductModelNumber();
                // read product.chargingCurrentSetting
                productChargingCurrentSetting = product.getChargingCurrentSetting();
                // read product.ZelioProduct
                productZelioProduct = product.isZelioProduct();
                // read product.inverterCapacity
                productInverterCapacity = product.getInverterCapacity();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // Branch bits like this one record a condition's outcome in the local copy only.
                // The later blocks read back just 0x20000, 0x80000, 0x200000 and 0x200000000, to
                // decide which extra getters to call.
                dirtyFlags |= productGTIProduct ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= productZelioProduct ? 0x800L : 0x400L;
            }
            boolean productPvVoltageWithUnitNotNull = productPvVoltageWithUnit != null;
            boolean productPvVoltageNull = productPvVoltage == null;
            boolean productBatteryVoltageWithUnitNull = productBatteryVoltageWithUnit == null;
            boolean productIdNull = productId == null;
            boolean productIdSet = productId != null;
            boolean productPCUOrHybridProduct = productPCUProduct | productHybridProduct;
            boolean productOutputVoltageNull = productOutputVoltage == null;
            boolean productChargingProfileNull = productChargingProfile == null;
            boolean productNonSolarOrGridProduct = productNonSolarProduct | productGridProduct;
            boolean productSolarSettingNull = productSolarSetting == null;
            boolean productBarCodeNull = productBarCode == null;
            // 0 and 8 are the View visibility values VISIBLE and GONE. Views tied to this value
            // appear only for GTI products, and a null product hides them.
            gtiViewsVisibility = productGTIProduct ? 0 : 8;
            boolean productInstalledPowerForUINotNull = productInstalledPowerForUI != null;
            boolean productProductModelNumberNull = productProductModelNumber == null;
            boolean productChargingCurrentSettingNull = productChargingCurrentSetting == null;
            // The load-exceeds row appears only for Zelio products.
            loadExceedsLayoutVisibility = productZelioProduct ? 0 : 8;
            boolean productInverterCapacityNull = productInverterCapacity == null;
            if ((dirtyFlags & 0x9L) != 0) {
                if (productIdSet) {
                    // A set id raises the bits that make the later blocks read output voltage with
                    // unit, inverter information, panel information and the load-exceeds value. A
                    // null id skips those getters, because na replaces their text.
                    dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x20000L | 0x80000L | 0x200000L | 0x200000000L | 0x20000000000000L;
                }
                else {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x10000L | 0x40000L | 0x100000L | 0x100000000L | 0x10000000000000L;
                }
            }
            // A row is removed when the product type excludes it or its value is null; the text
            // separately falls back to na when the id is missing. Example: id "A1", non-GTI,
            // battery voltage with unit null gives batteryVoltageHidden true, so the row is GONE,
            // and batteryVoltageNa true.
            boolean batteryVoltageHidden = productGTIProduct | productBatteryVoltageWithUnitNull;
            batteryVoltageNa = productIdNull | productBatteryVoltageWithUnitNull;
            // The value is shown only when both the id and pvVoltageWithUnit are set, like the
            // other checks.
            pvVoltageAvailable = productIdSet & productPvVoltageWithUnitNotNull;
            boolean productPCUHybridOrGTIProduct = productPCUOrHybridProduct | productGTIProduct;
            boolean outputVoltageHidden = productZelioProduct | productOutputVoltageNull;
            chargingProfileNa = productIdNull | productChargingProfileNull;
            boolean chargingProfileHidden = productGTIProduct | productChargingProfileNull;
            boolean productNonSolarGridOrBleProduct = productNonSolarOrGridProduct | productBleProduct;
            barCodeNa = productIdNull | productBarCodeNull;
            // Unlike the other flags, this one shows its view. A GTI product shows the system-info
            // text even when installed power is null; with a set id, that text is then null.
            boolean systemInfoShown = productGTIProduct | productInstalledPowerForUINotNull;
            boolean modelNumberHidden = productGTIProduct | productProductModelNumberNull;
            chargingCurrentSettingNa = productIdNull | productChargingCurrentSettingNull;
            // The rating row is removed for Zelio products or when inverter capacity is null.
            boolean ratingHidden = productZelioProduct | productInverterCapacityNull;
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= batteryVoltageHidden ? 0x80000000L : 0x40000000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= batteryVoltageNa ? 0x8000000000L : 0x4000000000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= pvVoltageAvailable ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= outputVoltageHidden ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= chargingProfileNa ? 0x800000000000L : 0x400000000000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= chargingProfileHidden ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // One condition drives both the serial-number text and its row: with no id or no
                // bar code, the row is GONE while its text is set to na.
                if (barCodeNa) {
                    dirtyFlags |= 0x20000000000L | 0x200000000000L;
                }
                else {
                    dirtyFlags |= 0x10000000000L | 0x100000000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= systemInfoShown ? 0x20000000L : 0x10000000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= modelNumberHidden ? 0x2000000000L : 0x1000000000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= chargingCurrentSettingNa ? 0x2000000000000L : 0x1000000000000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= ratingHidden ? 0x80000000000L : 0x40000000000L;
            }
            batteryVoltageLayoutVisibility = batteryVoltageHidden ? 8 : 0;
            boolean productPCUHybridGTIOrLiIonProduct = productPCUHybridOrGTIProduct | productLiIonSolarverterProduct;
            outputVoltageLayoutVisibility = outputVoltageHidden ? 8 : 0;
            chargingProfileLayoutVisibility = chargingProfileHidden ? 8 : 0;
            // PV voltage and solar setting rows are removed for non-solar, grid and BLE products,
            // and also when their own value is null.
            boolean pvVoltageHidden = productNonSolarGridOrBleProduct | productPvVoltageNull;
            boolean solarSettingHidden = productNonSolarGridOrBleProduct | productSolarSettingNull;
            iotSerialNumberLayoutVisibility = barCodeNa ? 8 : 0;
            systemInfoVisibility = systemInfoShown ? 0 : 8;
            modelNumberLayoutVisibility = modelNumberHidden ? 8 : 0;
            ratingLayoutVisibility = ratingHidden ? 8 : 0;
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= pvVoltageHidden ? 0x800000000L : 0x400000000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= solarSettingHidden ? 0x2000L : 0x1000L;
            }
            // Charging current setting is removed for PCU, hybrid, GTI and Li-ion Solarverter
            // products, or when its value is null.
            boolean chargingCurrentSettingHidden = productPCUHybridGTIOrLiIonProduct | productChargingCurrentSettingNull;
            pvVoltageLayoutVisibility = pvVoltageHidden ? 8 : 0;
            solarSettingLayoutVisibility = solarSettingHidden ? 8 : 0;
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= chargingCurrentSettingHidden ? 0x8000000000000L : 0x4000000000000L;
            }
            chargingCurrentSettingLayoutVisibility = chargingCurrentSettingHidden ? 8 : 0;
            // Copied out of the block so the text choices below can test the id without reading
            // the product again.
            productIdNotNull = productIdSet;
        }
        java.lang.String batteryVoltageText = null;
        java.lang.String chargingProfileText = null;
        java.lang.String solarSettingText = null;
        java.lang.String iotSerialNumberText = null;
        java.lang.String chargingCurrentSettingText = null;
        if ((dirtyFlags & 0x9L) != 0) {
            // without a product id the details show the "not available" text
            if (!productIdNotNull) {
                // The locals are overwritten in place, so the same variables later feed setText.
                // Each na string is fetched through the resources of the view it will go into.
                productInverterCapacity = mboundView8.getResources().getString(R.string.na);
            }
            if (!productIdNotNull) {
                productProductModelNumber = txtModelNumber.getResources().getString(R.string.na);
            }
            if (!productIdNotNull) {
                productInstalledPowerForUI = systemInfo.getResources().getString(R.string.na);
            }
            // Example: id null and pv voltage with unit "48 V" gives pvVoltageAvailable false, so
            // na is shown even though a value exists.
            if (!pvVoltageAvailable) {
                productPvVoltageWithUnit = this.pvVoltage.getResources().getString(R.string.na);
            }
            // Each of these picks na when either the id or its own field is null. Solar setting
            // tests only the id, so a set id with a null solar setting gives null text; that row
            // is then removed.
            batteryVoltageText = batteryVoltageNa ? batteryVoltage.getResources().getString(R.string.na) : productBatteryVoltageWithUnit;
            iotSerialNumberText = barCodeNa ? iotSerialNumber.getResources().getString(R.string.na) : productBarCode;
            chargingProfileText = chargingProfileNa ? txtchargingProfile.getResources().getString(R.string.na) : productChargingProfile;
            chargingCurrentSettingText = chargingCurrentSettingNa ? this.chargingCurrentSetting.getResources().getString(R.string.na) : productChargingCurrentSetting;
            solarSettingText = !productIdNotNull ? this.solarSetting.getResources().getString(R.string.na) : productSolarSetting;
        }
        java.lang.String productPanelInformation = null;
        // Read only when the id branch raised 0x200000, so a product without an id never has
        // getPanelInformation called.
        if ((dirtyFlags & 0x200000L) != 0 && product != null) {
            // read product.panelInformation
            productPanelInformation = product.getPanelInformation();
        }
        java.lang.String productLoadExceedsPercent = null;
        // Builds the text only when the id branch raised 0x200000000, by appending a percent sign;
        // a load-exceeds value of 80 becomes "80%".
        if ((dirtyFlags & 0x200000000L) != 0) {
            // read product.loadExceeds + "%"
            productLoadExceedsPercent = (product != null ? product.getLoadExceeds() : null) + "%";
        }
        java.lang.String productInverterInformation = null;
        if ((dirtyFlags & 0x80000L) != 0 && product != null) {
            // read product.inverterInformation
            productInverterInformation = product.getInverterInformation();
        }
        java.lang.String productOutputVoltageWithUnit = null;
        if ((dirtyFlags & 0x20000L) != 0 && product != null) {
            // read product.outputVoltageWithUnit
            productOutputVoltageWithUnit = product.getOutputVoltageWithUnit();
        }
        java.lang.String outputVoltageText = null;
        java.lang.String inverterBrandText = null;
        java.lang.String panelBrandText = null;
        java.lang.String loadExceedsText = null;
        if ((dirtyFlags & 0x9L) != 0) {
            // Without an id these four show na. With an id they take the extra values read above,
            // which stay null if their bits were not raised.
            outputVoltageText = !productIdNotNull ? this.outputVoltage.getResources().getString(R.string.na) : productOutputVoltageWithUnit;
            inverterBrandText = productIdNotNull ? productInverterInformation : inverterBrand.getResources().getString(R.string.na);
            panelBrandText = !productIdNotNull ? panelBrand.getResources().getString(R.string.na) : productPanelInformation;
            loadExceedsText = productIdNotNull ? productLoadExceedsPercent : txtloadexceed.getResources().getString(R.string.na);
        }
        // All product-driven views are written under the same 0x9 test, so any product change
        // rewrites every text and visibility, not only the fields that differ.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.batteryVoltage, batteryVoltageText);
            TextViewBindingAdapter.setText(this.chargingCurrentSetting, chargingCurrentSettingText);
            TextViewBindingAdapter.setText(this.inverterBrand, inverterBrandText);
            // One GTI-only visibility drives the inverter brand, the battery panel row,
            // mboundView3 and the inverter label.
            this.inverterBrand.setVisibility(gtiViewsVisibility);
            TextViewBindingAdapter.setText(this.iotSerialNumber, iotSerialNumberText);
            this.llBatteryPanel.setVisibility(gtiViewsVisibility);
            this.llBatteryVoltage.setVisibility(batteryVoltageLayoutVisibility);
            this.llChargingCurrentSetting.setVisibility(chargingCurrentSettingLayoutVisibility);
            this.llChargingProfile.setVisibility(chargingProfileLayoutVisibility);
            this.llIotSerialNumber.setVisibility(iotSerialNumberLayoutVisibility);
            this.llModelNumber.setVisibility(modelNumberLayoutVisibility);
            this.loadExceedslayout.setVisibility(loadExceedsLayoutVisibility);
            this.mboundView3.setVisibility(gtiViewsVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, productInverterCapacity);
            TextViewBindingAdapter.setText(this.outputVoltage, outputVoltageText);
            this.outputVoltageLayout.setVisibility(outputVoltageLayoutVisibility);
            TextViewBindingAdapter.setText(this.panelBrand, panelBrandText);
            TextViewBindingAdapter.setText(this.pvVoltage, productPvVoltageWithUnit);
            this.pvVoltageLayout.setVisibility(pvVoltageLayoutVisibility);
            this.ratingLayout.setVisibility(ratingLayoutVisibility);
            TextViewBindingAdapter.setText(this.solarSetting, solarSettingText);
            this.solarSettingLayout.setVisibility(solarSettingLayoutVisibility);
            this.systemInfo.setVisibility(systemInfoVisibility);
            TextViewBindingAdapter.setText(this.systemInfo, productInstalledPowerForUI);
            this.txtInverter.setVisibility(gtiViewsVisibility);
            TextViewBindingAdapter.setText(this.txtModelNumber, productProductModelNumber);
            TextViewBindingAdapter.setText(this.txtchargingProfile, chargingProfileText);
            TextViewBindingAdapter.setText(this.txtloadexceed, loadExceedsText);
        }
        // The listener is attached only on a full refresh (0x8). Product or handler changes never
        // re-attach it, since the callback looks up the handler on each click.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnAddUser.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler null check
        com.zenlabex.luminous.fragment.analytics.SystemInformationFragment handler = mHandler;
        boolean handlerNonNull = handler != null;
        if(handlerNonNull) {
            handler.onAddUserClick(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
