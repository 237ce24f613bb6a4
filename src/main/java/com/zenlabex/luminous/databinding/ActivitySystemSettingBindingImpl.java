/*
 * Keeps the system settings screen in step with a Product and sends its clicks to a
 * SystemSettingActivity handler. The constructor takes the views out of the inflated layout by
 * slot index, clears their binding tags, builds five click callbacks numbered 1 to 5 and marks
 * everything dirty. setProduct and setHandler set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, reads the product's fields once and writes
 * them into the views. Clicks come back through _internalCallbackOnClick, which reads mHandler at
 * click time, so a handler set after the listeners were attached is still the one called.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitalio.platform.model.device.Battery;
import com.mitalio.platform.model.device.Inverter;
import com.mitalio.platform.model.device.Panel;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.user.Address;
import com.mitalio.platform.view.TypeFaceEditView;
import com.mitalio.platform.view.TypeFaceLightTextView;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.SystemSettingActivity;
import com.zenlabex.luminous.generated.callback.OnClickListener;

import java.util.ArrayList;

public class ActivitySystemSettingBindingImpl extends ActivitySystemSettingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id-only view is given its slot in the bindings array that mapBindings fills. These
        // numbers must match the casts in the private constructor, and the array size passed to
        // mapBindings must be larger than the highest slot, which is 28.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_photos, 12);
        sViewsWithIds.put(R.id.add_bill_image, 13);
        sViewsWithIds.put(R.id.appbar_layout, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.update_product, 16);
        sViewsWithIds.put(R.id.layout_photos, 17);
        sViewsWithIds.put(R.id.product_layout, 18);
        sViewsWithIds.put(R.id.linearInverterBrandLAyout, 19);
        sViewsWithIds.put(R.id.panel_make_brand, 20);
        sViewsWithIds.put(R.id.battery_layout, 21);
        sViewsWithIds.put(R.id.linearHolidayMode, 22);
        sViewsWithIds.put(R.id.linearDateView, 23);
        sViewsWithIds.put(R.id.date_title, 24);
        sViewsWithIds.put(R.id.locationUpdateView, 25);
        sViewsWithIds.put(R.id.edit_address_layout, 26);
        sViewsWithIds.put(R.id.load_exceed_layout, 27);
        sViewsWithIds.put(R.id.progress, 28);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TypeFaceTextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;

    public ActivitySystemSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count: indices 0 through 28, where 28 is R.id.progress.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivitySystemSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index has to match where mapBindings put that view; a wrong index casts the wrong
        // view or throws ClassCastException. A local field count of 0 means no observable objects
        // are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (View) bindings[13]
            , (View) bindings[12]
            , (AppBarLayout) bindings[14]
            , (TypeFaceTextView) bindings[5]
            , (TypeFaceTextView) bindings[21]
            , (TypeFaceTextView) bindings[11]
            , (TypeFaceTextView) bindings[7]
            , (LinearLayout) bindings[1]
            , (TypeFaceTextView) bindings[24]
            , (TypeFaceLightTextView) bindings[8]
            , (TextInputLayout) bindings[26]
            , (Switch) bindings[6]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[19]
            , (TypeFaceEditView) bindings[9]
            , (TextInputLayout) bindings[27]
            , (LinearLayout) bindings[25]
            , (TypeFaceTextView) bindings[20]
            , (TextInputLayout) bindings[18]
            , (TypeFaceEditView) bindings[2]
            , (FrameLayout) bindings[28]
            , (TypeFaceTextView) bindings[10]
            , (Toolbar) bindings[15]
            , (TypeFaceTextView) bindings[4]
            , (ImageView) bindings[16]
            );
        // The binding tags are only needed while mapBindings locates these views, so they are
        // cleared once the views are stored.
        this.batteryBrand.setTag(null);
        this.batteryMakeLayout.setTag(null);
        this.commisiongDate.setTag(null);
        this.container.setTag(null);
        this.editAddress.setTag(null);
        this.holidayMode.setTag(null);
        this.loadExceed.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TypeFaceTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.productName.setTag(null);
        this.solarPanelLayout.setTag(null);
        this.txtBrand.setTag(null);
        // Links the root view back to this binding so a binding lookup on the root finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit for bindings that depend on no variable. It replaces any earlier
                // bits, but the product block tests 0x5, and 0x4 & 0x5 = 0x4, so a full
                // invalidation rewrites the product text as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 5 and 3 are the binding ids for product and handler. Any other id returns false, so the
        // caller learns that the variable does not belong to this layout.
        boolean variableSet = true;
        // 5: product, 3: handler
        if (5 == variableId) {
            setProduct((Product) variable);
        }
        else if (3 == variableId) {
            setHandler((SystemSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable Product Product) {
        // The field is assigned before the flag is set, so a pass that sees 0x1 also sees the new
        // product; notifyPropertyChanged(5) then tells listeners of this binding that product
        // changed.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable SystemSettingActivity Handler) {
        // Bit 0x2 is set here, but no view update tests for it; the handler is only read when a
        // click arrives.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setter called while the views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String productBatteryBrand = null;
        String addressTownState = null;
        String productInverterBrand = null;
        boolean productHolidayMode = false;
        Battery productBattery = null;
        String productNameOfSystem = null;
        String productLoadExceeds = null;
        Address productAddress = null;
        String productPanelBrand = null;
        ArrayList<Inverter> productInverters = null;
        String productCommissioningDate = null;
        // The product is copied to a local so one pass reads from a single reference even if
        // setProduct runs meanwhile.
        Product product = mProduct;
        Inverter productInvertersGetInteger0Inverter = null;
        Panel productPanel = null;

        // 0x5 combines the product bit and the full-invalidate bit: after setProduct, 0x1 & 0x5 =
        // 0x1; after invalidateAll, 0x4 & 0x5 = 0x4; after setHandler alone, 0x2 & 0x5 = 0, so
        // reading is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null product every string stays null and holidayMode stays false, so the
                // views get null text and the switch is unchecked.
                if (product != null) {
                    // read product.panel
                    productPanel = product.getPanel();
                    // read product.battery
                    productBattery = product.getBattery();
                    // read product.nameOfSystem
                    productNameOfSystem = product.getNameOfSystem();
                    // read product.loadExceeds
                    productLoadExceeds = product.getLoadExceeds();
                    // read product.address
                    productAddress = product.getAddress();
                    // read product.inverters
                    productInverters = product.getInverters();
                    // read product.commissioningDate
                    productCommissioningDate = product.getCommissioningDate();
                    // read product.holidayMode
                    productHolidayMode = product.isHolidayMode();
                }


                if (productPanel != null) {
                    // read product.panel.brand
                    productPanelBrand = productPanel.getBrand();
                }
                if (productBattery != null) {
                    // read product.battery.brand
                    productBatteryBrand = productBattery.getBrand();
                }
                if (productAddress != null) {
                    // read product.address.formattedAddress
                    addressTownState = productAddress.getFormattedAddress();
                }
                // Only the first inverter is shown; a null or empty list leaves the inverter brand
                // null.
                if (productInverters != null && !productInverters.isEmpty()) {
                    // read product.inverters.get(0)
                    productInvertersGetInteger0Inverter = productInverters.get(0);
                }


                if (productInvertersGetInteger0Inverter != null) {
                    // read product.inverters.get(0).brand
                    productInverterBrand = productInvertersGetInteger0Inverter.getBrand();
                }
        }
        // Listeners never change, so they are attached only on a full invalidation; setProduct and
        // setHandler do not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addBillImage.setOnClickListener(mCallback2);
            this.addPhotos.setOnClickListener(mCallback1);
            this.batteryMakeLayout.setOnClickListener(mCallback5);
            this.editAddress.setOnClickListener(mCallback3);
            this.solarPanelLayout.setOnClickListener(mCallback4);
        }
        // Same test as the reading block, so the locals written here were filled by that block in
        // this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.batteryBrand, productBatteryBrand);
            TextViewBindingAdapter.setText(this.commisiongDate, productCommissioningDate);
            // The edit address view shows the formatted address and also opens location search
            // through mCallback3 when clicked.
            TextViewBindingAdapter.setText(this.editAddress, addressTownState);
            CompoundButtonBindingAdapter.setChecked(this.holidayMode, productHolidayMode);
            TextViewBindingAdapter.setText(this.loadExceed, productLoadExceeds);
            // The inverter brand appears only in mboundView3, which has no public field.
            TextViewBindingAdapter.setText(this.mboundView3, productInverterBrand);
            TextViewBindingAdapter.setText(this.productName, productNameOfSystem);
            TextViewBindingAdapter.setText(this.txtBrand, productPanelBrand);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // handler
        SystemSettingActivity handler = mHandler;
        // The handler is read once into a local; when it is null, every click does nothing.
        boolean handlerJavaLangObjectNull = false;



        // sourceId is the number given to each callback in the constructor: 1 addPhotos, 2
        // addBillImage, 3 editAddress, 4 solarPanelLayout, 5 batteryMakeLayout.
        switch(sourceId) {
            // Cases 2 and 1 both call onAddPhotoClick; the only difference the handler receives is
            // the clicked view passed as its argument.
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onAddPhotoClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onBatteryInfoClick();
                }
                break;
            }
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onAddPhotoClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onSolarPanelClick();
                }
                break;
            }
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onSearchLocationClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
