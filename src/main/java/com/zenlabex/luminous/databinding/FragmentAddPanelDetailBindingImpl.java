/*
 * Fills the panel detail form's view fields from an inflated tree and keeps the included header
 * and purchase-date bindings in step with this one. mapBindings fills 13 slots using the include
 * table and the id table, and the constructor passes them to the superclass and then registers
 * both children. Bit 0x1 marks the header, 0x2 the purchase date and 0x4 a full rebind.
 * Invalidation, pending checks, the lifecycle owner and executeBindings each reach both children.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

public class FragmentAddPanelDetailBindingImpl extends FragmentAddPanelDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 slots: 0 is the root ScrollView, 1 the LinearLayout holding the includes, 2 and 3 the
        // header and date bindings, and 4 through 12 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"add_product_item_header", "date_layout"},
            new int[] {2, 3},
            new int[] {R.layout.add_product_item_header,
                R.layout.date_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.panel_brand_layout, 4);
        sViewsWithIds.put(R.id.panel_brand, 5);
        sViewsWithIds.put(R.id.panel_type_layout, 6);
        sViewsWithIds.put(R.id.panel_type, 7);
        sViewsWithIds.put(R.id.panel_capacity_layout, 8);
        sViewsWithIds.put(R.id.panel_capacity, 9);
        sViewsWithIds.put(R.id.capacity_unit_spinner, 10);
        sViewsWithIds.put(R.id.panel_warrenty_key, 11);
        sViewsWithIds.put(R.id.spinner_warranty, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAddPanelDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAddPanelDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields, but the order is reversed from the inverter form: slot 0 is header and
        // slot 1 is panelPurchaseDate, as onFieldChange shows.
        super(bindingComponent, root, 2
            , (android.widget.Spinner) bindings[10]
            , (com.mitalio.platform.databinding.AddProductItemHeaderBinding) bindings[2]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[5]
            , (android.support.design.widget.TextInputLayout) bindings[4]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[9]
            , (android.support.design.widget.TextInputLayout) bindings[8]
            , (com.mitalio.platform.databinding.DateLayoutBinding) bindings[3]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[11]
            , (android.widget.Spinner) bindings[12]
            );
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registered after the root views are tagged; this order is harmless, since setRootTag
        // still runs after both children are registered.
        setContainedBinding(this.panelPurchaseDate);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; each child is then invalidated too, so no level of the tree
                // keeps stale values.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        panelPurchaseDate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child's pending work also keeps the tree marked as pending.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (panelPurchaseDate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id without storing it.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to both children so their observers follow the parent's lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
        panelPurchaseDate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the header and case 1 the purchase date, the reverse of the inverter binding's
        // numbering.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.mitalio.platform.databinding.AddProductItemHeaderBinding) object, fieldId);
            case 1 :
                return onChangePanelPurchaseDate((com.mitalio.platform.databinding.DateLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.mitalio.platform.databinding.AddProductItemHeaderBinding Header, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelPurchaseDate(com.mitalio.platform.databinding.DateLayoutBinding PanelPurchaseDate, int fieldId) {
        // Sets bit 0x2 when the date binding reports that all of its properties changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock; the value is not used to gate anything, because
            // this level has no bound expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both children are brought up to date during this parent's pass.
        executeBindingsOn(header);
        executeBindingsOn(panelPurchaseDate);
    }
    /* flag mapping
        flag 0 (0x1L): Header
        flag 1 (0x2L): panelPurchaseDate
        flag 2 (0x4L): null
    flag mapping end*/
}
