/*
 * Connects an add-product form layout to a fragment handler, so that tapping the address view
 * calls the handler's onSearchLocationClick. The constructor maps the inflated view tree into an
 * indexed array, creates one click callback and marks the whole binding dirty. setHandler and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those
 * bits and attaches the callback once the full-layout bit is set. The click path reads mHandler
 * only when a click arrives, so a handler swapped in later is used without reattaching the
 * listener.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

/**
 * Implements the callback Listener so the shared OnClickListener object can route clicks back here
 * through _internalCallbackOnClick.
 */
public class FragmentAddIcruzeProductBindingImpl extends FragmentAddIcruzeProductBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings handles only plain views.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 2 through 25 come from this
        // table, slot 0 is the root and slot 1 has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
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
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Created once in the constructor with source id 1 and reused on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public FragmentAddIcruzeProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the slot count, covering indexes 0 through 25 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentAddIcruzeProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            );
        // Clears the tag that was used to find this view during mapping, so the tag cannot be
        // mistaken for a binding tag later.
        this.address.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        // Runs last so the first rebind sees every field already assigned, including mCallback22.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x2 alone stands for "bind everything", which is
                // what executeBindings checks before attaching the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as 0x1 after setHandler, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 3 is the handler
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.device.icruze.AddProductICruzeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.device.icruze.AddProductICruzeFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Marks only the handler bit. Worked example: after invalidateAll (0x2) and then
            // setHandler, the flags are 0x3 and the next executeBindings attaches the listener; a
            // later setHandler alone gives 0x1, which does not reattach it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding declares zero observed fields, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes made while binding set new
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.device.icruze.AddProductICruzeFragment handler = mHandler;
        // The listener is attached only on a full rebind; handler changes need no rebinding
        // because the click reads mHandler when it happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.address.setOnClickListener(mCallback22);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current handler at click time; sourceId is not checked because only one
        // callback, id 1, exists.
        com.zenlabex.luminous.fragment.device.icruze.AddProductICruzeFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, a click does nothing.
        if (handlerJavaLangObjectNull) {




            handler.onSearchLocationClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
