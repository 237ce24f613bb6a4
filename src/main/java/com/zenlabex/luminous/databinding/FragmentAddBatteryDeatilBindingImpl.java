/*
 * Builds the binding for fragment_add_battery_deatil by mapping the inflated tree into fourteen
 * slots, two of which are nested bindings for included header and date layouts. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding's own state
 * and then forward to both children, so one call covers the whole tree. A long dirty-flag word
 * records pending work: bit 0 for a header change, bit 1 for a date change and bit 2 for a full
 * invalidation. There are no variables, so executing only clears the flags and runs the children's
 * pending bindings.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

public class FragmentAddBatteryDeatilBindingImpl extends FragmentAddBatteryDeatilBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots in all. setIncludes says the view in slot 1 holds two included layouts,
        // add_product_item_header in slot 2 and date_layout in slot 3, which the constructor reads
        // as header and batteryPurchaseDate.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"add_product_item_header", "date_layout"},
            new int[] {2,3},
            new int[] { R.layout.add_product_item_header,
                R.layout.date_layout});
        // Ids for the ten remaining views in slots 4 to 13; slots 0 and 1 are the ScrollView root
        // and its LinearLayout, which have no ids listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.battery_brand_layout, 4);
        sViewsWithIds.put(R.id.battery_brand, 5);
        sViewsWithIds.put(R.id.battery_model_layout, 6);
        sViewsWithIds.put(R.id.battery_model, 7);
        sViewsWithIds.put(R.id.battery_type, 8);
        sViewsWithIds.put(R.id.battery_capacity_layout, 9);
        sViewsWithIds.put(R.id.battery_capacity, 10);
        sViewsWithIds.put(R.id.capacity_unit_spinner, 11);
        sViewsWithIds.put(R.id.battery__warrenty_key, 12);
        sViewsWithIds.put(R.id.spinner_warranty, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The LinearLayout in slot 1 that hosts both includes; it is kept here only so its tag can be
     * cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentAddBatteryDeatilBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAddBatteryDeatilBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, ids 0 and 1, match the localFieldId cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[5]
            , (android.support.design.widget.TextInputLayout) bindings[4]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[10]
            , (android.support.design.widget.TextInputLayout) bindings[9]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (com.mitalio.platform.databinding.DateLayoutBinding) bindings[3]
            , (android.widget.Spinner) bindings[8]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[12]
            , (android.widget.Spinner) bindings[11]
            , (com.mitalio.platform.databinding.AddProductItemHeaderBinding) bindings[2]
            , (android.widget.Spinner) bindings[13]
            );
        // Marks both children as contained in this binding, so their rebind requests go through it
        // as the parent.
        setContainedBinding(this.batteryPurchaseDate);
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Mapped views have their layout tags cleared; setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone marks a full invalidation and bits 0 and 1 start clear. After this
                // line the value is 0x4, so hasPendingBindings returns true until executeBindings
                // zeroes it.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so a full rebind also refreshes the included
        // layouts.
        header.invalidateAll();
        batteryPurchaseDate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no flags of its own set, pending work in either child keeps this binding
        // pending.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (batteryPurchaseDate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same lifecycle owner as this binding.
        header.setLifecycleOwner(lifecycleOwner);
        batteryPurchaseDate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is header and 1 is batteryPurchaseDate; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.mitalio.platform.databinding.AddProductItemHeaderBinding) object, fieldId);
            case 1 :
                return onChangeBatteryPurchaseDate((com.mitalio.platform.databinding.DateLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.mitalio.platform.databinding.AddProductItemHeaderBinding Header, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            // Only fieldId 0 sets bit 0. For example, flags of 0 become 0x1, and true reports the
            // change to the caller; other field ids return false.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBatteryPurchaseDate(com.mitalio.platform.databinding.DateLayoutBinding BatteryPurchaseDate, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            // The same rule as onChangeHeader, but on bit 1: flags of 0x1 become 0x3 when the
            // header was already dirty.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised while they execute
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings: header first, then
        // batteryPurchaseDate.
        executeBindingsOn(header);
        executeBindingsOn(batteryPurchaseDate);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): batteryPurchaseDate
        flag 2 (0x4L): null
    flag mapping end*/
}
