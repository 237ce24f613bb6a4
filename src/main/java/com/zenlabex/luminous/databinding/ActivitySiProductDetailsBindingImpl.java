/*
 * Concrete binding for the product-details layout. It locates every view once at construction and
 * keeps a bit set of pending changes. On each rebind it copies into the views the Product's system
 * name, commissioning date, holiday-mode flag and the brands of its panel, battery and first
 * inverter. setProduct and setHandler store their value, set a dirty bit and request a rebind;
 * executeBindings later reads and clears those bits under the same lock and updates only the views
 * tied to them. The click listeners for addPhotos and addBillImage are created once and forward to
 * _internalCallbackOnClick, which reads the current handler at click time.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.model.device.Product;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.SiProductDetailsActivity;
import com.zenlabex.luminous.generated.callback.OnClickListener;

public class ActivitySiProductDetailsBindingImpl extends ActivitySiProductDetailsBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("ConstantConditions")
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 8 to 21 hold views reached only by
        // id; slots 0 to 7 are the views whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_photos, 8);
        sViewsWithIds.put(R.id.add_bill_image, 9);
        sViewsWithIds.put(R.id.appbar_layout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.linearEditProduct, 12);
        sViewsWithIds.put(R.id.update_product, 13);
        sViewsWithIds.put(R.id.edit_product, 14);
        sViewsWithIds.put(R.id.txtIncomplete, 15);
        sViewsWithIds.put(R.id.layout_photos, 16);
        sViewsWithIds.put(R.id.product_layout, 17);
        sViewsWithIds.put(R.id.battery_layout, 18);
        sViewsWithIds.put(R.id.date_title, 19);
        sViewsWithIds.put(R.id.progress, 20);
        sViewsWithIds.put(R.id.enableFrame, 21);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Unnamed text views in slots 3, 4 and 5 receive the inverter, panel and battery brands
     * respectively.
     */
    @NonNull
    private final com.mitalio.platform.view.TypeFaceTextView mboundView3;
    @NonNull
    private final com.mitalio.platform.view.TypeFaceTextView mboundView4;
    @NonNull
    private final com.mitalio.platform.view.TypeFaceTextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback5;
    /**
     * mCallback5 (source id 2) goes on addBillImage and mCallback4 (source id 1) on addPhotos.
     * Both are built once and are attached only when flag 0x4 is set.
     */
    private final View.OnClickListener mCallback4;

    public ActivitySiProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 22-slot array (indices 0 to 21), so every
        // index in sViewsWithIds must stay below 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivitySiProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false. The slot indices must agree with sViewsWithIds; for
        // example, slot 9 is addBillImage and slot 8 is addPhotos.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (android.support.design.widget.AppBarLayout) bindings[10]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[18]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.Switch) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.support.design.widget.TextInputLayout) bindings[17]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[2]
            , (android.widget.FrameLayout) bindings[20]
            , (android.support.v7.widget.Toolbar) bindings[11]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            );
        // Clears the tags that mapBindings used to locate these views, so the binding's own tags
        // do not stay on them.
        this.commisiongDate.setTag(null);
        this.container.setTag(null);
        this.holidayMode.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.mitalio.platform.view.TypeFaceTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.mitalio.platform.view.TypeFaceTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.mitalio.platform.view.TypeFaceTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.productName.setTag(null);
        // Marks the root with this binding, so a later lookup of the binding for the same view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 1);
        // This sets only flag 0x4, but 0x4 also satisfies the 0x5 mask. The first pass therefore
        // attaches the listeners and fills the product views, which are all blank while product is
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so pending product or handler bits are dropped.
                // Nothing is lost, because 0x4 alone triggers every block in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the handler bit, which executeBindings
            // never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 3 are the ids that setProduct and setHandler pass to notifyPropertyChanged.
        // Any other id returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (5 == variableId) {
            setProduct((Product) variable);
        }
        else if (3 == variableId) {
            setHandler((SiProductDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so the next pass refreshes all six
            // product-derived views without reattaching the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setHandler(@Nullable SiProductDetailsActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so nothing is redrawn. The new
            // handler still takes effect because the click callback reads mHandler when it fires.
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
        // Snapshot and reset under the lock: a setter that runs during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productPanelBrand = null;
        com.zenlabex.luminous.activity.SiProductDetailsActivity handler = mHandler;
        java.lang.String productNameOfSystem = null;
        java.lang.String productCommissioningDate = null;
        java.lang.String productInverterBrand = null;
        com.mitalio.platform.model.device.Product product = mProduct;
        boolean productIsHolidayMode = false;
        com.mitalio.platform.model.device.Panel productPanel = null;
        com.mitalio.platform.model.device.Battery productBattery = null;
        java.lang.String productBatteryBrand = null;
        java.util.ArrayList<com.mitalio.platform.model.device.Inverter> productInverters = null;
        com.mitalio.platform.model.device.Inverter productInvertersGet0 = null;

        // Null-safe read chain. A null product leaves every string null and the switch false,
        // which clears the views; a product with a null panel or battery blanks only that brand.
        if ((dirtyFlags & 0x5) != 0) {



                if (product != null) {
                    // read product.panel
                    productPanel = product.getPanel();
                    // read product.commissioningDate
                    productCommissioningDate = product.getCommissioningDate();
                    // read product.battery
                    productBattery = product.getBattery();
                    // read product.holidayMode
                    productIsHolidayMode = product.isHolidayMode();
                    // read product.nameOfSystem
                    productNameOfSystem = product.getNameOfSystem();
                    // read product.inverters
                    productInverters = product.getInverters();
                }


                if (productPanel != null) {
                    // read product.panel.brand
                    productPanelBrand = productPanel.getBrand();
                }
                if (productBattery != null) {
                    // read product.battery.brand
                    productBatteryBrand = productBattery.getBrand();
                }
                // Only the first inverter is read; an empty list leaves it null.
                if (productInverters != null && !productInverters.isEmpty()) {
                    // read product.inverters.get(0)
                    productInvertersGet0 = productInverters.get(0);
                }


                if (productInvertersGet0 != null) {
                    // read product.inverters.get(0).brand
                    productInverterBrand = productInvertersGet0.getBrand();
                }
        }
        // True only after invalidateAll, so listeners are (re)attached on full passes; the same
        // two listener objects are reused each time.
        if ((dirtyFlags & 0x4) != 0) {

            this.addBillImage.setOnClickListener(mCallback5);
            this.addPhotos.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x5) != 0) {

            // For example, a non-null product with an empty inverter list gives mboundView3 null
            // while the other five views still receive values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commisiongDate, productCommissioningDate);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.holidayMode, productIsHolidayMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productInverterBrand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, productPanelBrand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, productBatteryBrand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, productNameOfSystem);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the add-photos (1) and add-bill-image (2) listeners are handled
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // handler
        com.zenlabex.luminous.activity.SiProductDetailsActivity handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // With no handler set, the click does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onAddPhotoClick(callbackArg_0);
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
