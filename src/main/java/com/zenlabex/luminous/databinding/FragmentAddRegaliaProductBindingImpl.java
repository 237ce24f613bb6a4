/*
 * Connects the Regalia add-product form's inflated views to an AddProductRegaliaFragment handler.
 * The constructor maps the layout's views into an array, hands them to the superclass fields,
 * creates one click callback and marks the bindings dirty. setHandler or setVariable store the
 * handler and request a rebind, and executeBindings then consumes the dirty flags; on the first
 * pass it attaches the callback to the address field. A click on address reaches
 * _internalCallbackOnClick, which reads whatever handler is current at that moment, so the handler
 * may be set or replaced after the listener is attached.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

public class FragmentAddRegaliaProductBindingImpl extends com.zenlabex.luminous.databinding.FragmentAddRegaliaProductBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array, and the 24 entries cover
        // slots 2 to 25. Slot 0 (the root ScrollView) and slot 1 (address) are not listed because
        // mapBindings finds them through their tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.name_of_system_layout, 2);
        sViewsWithIds.put(R.id.name_of_system, 3);
        sViewsWithIds.put(R.id.barCodeLayout, 4);
        sViewsWithIds.put(R.id.barCode, 5);
        sViewsWithIds.put(R.id.serialLayout, 6);
        sViewsWithIds.put(R.id.serial_number, 7);
        sViewsWithIds.put(R.id.verify_inverter, 8);
        sViewsWithIds.put(R.id.verify_inverter_progress, 9);
        sViewsWithIds.put(R.id.inverter_capacity_layout, 10);
        sViewsWithIds.put(R.id.inverter_capacity, 11);
        sViewsWithIds.put(R.id.inverter_capacity_unit_spinner, 12);
        sViewsWithIds.put(R.id.et_address_layout, 13);
        sViewsWithIds.put(R.id.modelNumberLayout, 14);
        sViewsWithIds.put(R.id.modelNumberSpinner, 15);
        sViewsWithIds.put(R.id.quantity_view, 16);
        sViewsWithIds.put(R.id.sp_battery_brand, 17);
        sViewsWithIds.put(R.id.et_specify_battery, 18);
        sViewsWithIds.put(R.id.battery_model_layout, 19);
        sViewsWithIds.put(R.id.battery_model, 20);
        sViewsWithIds.put(R.id.batteryType, 21);
        sViewsWithIds.put(R.id.spinnerBatteryType, 22);
        sViewsWithIds.put(R.id.battery_capacity_layout, 23);
        sViewsWithIds.put(R.id.battery_capacity, 24);
        sViewsWithIds.put(R.id.battery_capacity_unit_spinner, 25);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback64;

    public FragmentAddRegaliaProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array, one slot for each index 0 to 25 used below. A view
        // added to this mapping needs a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentAddRegaliaProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position to the superclass constructor, not by slot number, so
        // the order of the casts must follow its parameter list. The 0 means no observable fields
        // are watched.
        super(bindingComponent, root, 0
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[1]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[5]
            , (android.support.design.widget.TextInputLayout) bindings[4]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[24]
            , (android.support.design.widget.TextInputLayout) bindings[23]
            , (android.widget.Spinner) bindings[25]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[20]
            , (android.support.design.widget.TextInputLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.support.design.widget.TextInputLayout) bindings[13]
            , (android.widget.EditText) bindings[18]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[11]
            , (android.support.design.widget.TextInputLayout) bindings[10]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Spinner) bindings[15]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[3]
            , (android.support.design.widget.TextInputLayout) bindings[2]
            , (com.mitalio.platform.view.QuantityView) bindings[16]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[7]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.Spinner) bindings[22]
            , (com.mitalio.platform.view.TypeFaceButton) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            );
        // Clears the tags that mapBindings used to locate address and the root, now that both are
        // held in fields.
        this.address.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback64 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        // Starts with flag 0x2 set, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2, the listener pass, is set. The handler bit 0x1 is not needed here
                // because the click callback reads mHandler when the click happens, not at bind
                // time.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any flag bit is waiting for executeBindings, which clears all of
            // them at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id of the handler
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.device.regalia.AddProductRegaliaFragment) variable);
        }
        else {
            // Any id other than 3 reports false, so the caller knows this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.device.regalia.AddProductRegaliaFragment Handler) {
        // Example: after the first pass has cleared the flags, this call leaves them at 0x1.
        // executeBindings then computes 0x1 & 0x2 == 0 and does not reattach the listener, yet the
        // next click still reaches this new handler.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 3, the handler, that it changed. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 there are no observed fields whose change
        // could require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the same lock that setHandler uses. A flag set during
        // this pass therefore survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.device.regalia.AddProductRegaliaFragment handler = mHandler;
        // Only the 0x2 pass attaches the listener, so it is attached once after each
        // invalidateAll. A handler change alone never enters this branch.
        if ((dirtyFlags & 0x2L) != 0) {
            this.address.setOnClickListener(mCallback64);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenlabex.luminous.fragment.device.regalia.AddProductRegaliaFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // sourceId is not checked because only one callback (id 1) exists. A click before a
        // handler is set, or after it is set to null, does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onSearchLocationClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
