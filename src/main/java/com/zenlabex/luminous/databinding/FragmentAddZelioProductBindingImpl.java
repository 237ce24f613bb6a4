/*
 * Connects the Zelio add-product form's views to an AddProductZelioFragment handler through one
 * click callback on the address field. The constructor maps views into a 25-slot array, passes
 * them to the superclass fields, creates the callback and marks everything dirty. executeBindings
 * takes and clears the dirty flags under a lock and attaches the callback only on the pass started
 * by invalidateAll. At click time _internalCallbackOnClick reads the current handler and calls
 * onSearchLocationClick, so the order of setHandler and binding does not matter.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

public class FragmentAddZelioProductBindingImpl extends com.zenlabex.luminous.databinding.FragmentAddZelioProductBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The 23 id entries fill slots 2 to 24. Slot 0 (the root ScrollView) and slot 1 (address)
        // are found through their tags instead, which is why the constructor clears those tags.
        sViewsWithIds.put(R.id.name_of_system_layout, 2);
        sViewsWithIds.put(R.id.name_of_system, 3);
        sViewsWithIds.put(R.id.barCodeLayout, 4);
        sViewsWithIds.put(R.id.barCode, 5);
        sViewsWithIds.put(R.id.et_address_layout, 6);
        sViewsWithIds.put(R.id.device_id_layout, 7);
        sViewsWithIds.put(R.id.edtDeviceId, 8);
        sViewsWithIds.put(R.id.uu_id_layout, 9);
        sViewsWithIds.put(R.id.edtUuId, 10);
        sViewsWithIds.put(R.id.mac_id_layout, 11);
        sViewsWithIds.put(R.id.edtMacId, 12);
        sViewsWithIds.put(R.id.modelNumberLayout, 13);
        sViewsWithIds.put(R.id.modelNumberSpinner, 14);
        sViewsWithIds.put(R.id.quantity_view, 15);
        sViewsWithIds.put(R.id.sp_battery_brand, 16);
        sViewsWithIds.put(R.id.et_specify_battery, 17);
        sViewsWithIds.put(R.id.battery_model_layout, 18);
        sViewsWithIds.put(R.id.battery_model, 19);
        sViewsWithIds.put(R.id.batteryType, 20);
        sViewsWithIds.put(R.id.spinnerBatteryType, 21);
        sViewsWithIds.put(R.id.batteryCapacitySpinnerLayout, 22);
        sViewsWithIds.put(R.id.battery_capacity_spinner, 23);
        sViewsWithIds.put(R.id.capacity_unit_spinner, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback69;

    public FragmentAddZelioProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size for slots 0 to 24. It must grow with any slot added to the mapping
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentAddZelioProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast is matched by position to the superclass parameter list, which is in
        // alphabetical field order, not slot order. For example, slot 23 comes fourth because
        // batteryCapacitySpinner is the fourth parameter. The 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[1]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[5]
            , (android.support.design.widget.TextInputLayout) bindings[4]
            , (android.widget.Spinner) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[19]
            , (android.support.design.widget.TextInputLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Spinner) bindings[24]
            , (android.support.design.widget.TextInputLayout) bindings[7]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[8]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[12]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[10]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (android.widget.EditText) bindings[17]
            , (android.support.design.widget.TextInputLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Spinner) bindings[14]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[3]
            , (android.support.design.widget.TextInputLayout) bindings[2]
            , (com.mitalio.platform.view.QuantityView) bindings[15]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Spinner) bindings[21]
            , (android.support.design.widget.TextInputLayout) bindings[9]
            );
        // Removes the tags that mapBindings used to find address and the root, now that both
        // references are stored.
        this.address.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback69 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        // Puts the flags into the state that makes the first executeBindings attach the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the constant-binding pass. The handler bit is omitted because the
                // listener looks up mHandler when clicked, not when bound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set. executeBindings resets all bits to 0 in
            // one step.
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
            setHandler((com.zenlabex.luminous.fragment.device.zelio.AddProductZelioFragment) variable);
        }
        else {
            // Ids other than 3 belong to no variable in this layout and are reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.device.zelio.AddProductZelioFragment Handler) {
        // The field is assigned before the lock is taken. Only the flag update is synchronized,
        // matching the lock executeBindings uses to read and clear the flags.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3, then schedules a rebind. With flags at 0x1 that rebind
        // changes nothing visible, because 0x1 & 0x2 == 0.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together means a flag raised by setHandler while this pass runs
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.device.zelio.AddProductZelioFragment handler = mHandler;
        // Example: after invalidateAll the flags are 0x2, the test passes and the listener is
        // attached. A later setHandler leaves 0x1, so the listener is not attached again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.address.setOnClickListener(mCallback69);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenlabex.luminous.fragment.device.zelio.AddProductZelioFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // sourceId is ignored because mCallback69, created with id 1, is the only callback. A null
        // handler turns the click into a no-op.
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
