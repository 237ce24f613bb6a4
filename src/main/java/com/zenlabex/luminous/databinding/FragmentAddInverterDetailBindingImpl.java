/*
 * Fills the inverter detail form's view fields from an inflated tree and keeps its two included
 * layouts, the header and the purchase date, in step with this binding. mapBindings fills a
 * 17-slot array using the include table and the id table, and the constructor hands those slots to
 * the superclass. The flags use bit 0x1 for the date, 0x2 for the header and 0x4 for a full
 * rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the
 * call on to both child bindings, so the children are refreshed whenever the parent is.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

public class FragmentAddInverterDetailBindingImpl extends FragmentAddInverterDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 slots: 0 is the root ScrollView, 1 the LinearLayout that holds the includes, 2 and 3
        // the included bindings and 4 through 16 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // Both includes sit inside slot 1; the layout names, target slots 2 and 3, and layout ids
        // are matched by position.
        sIncludes.setIncludes(1, 
            new String[] {"add_product_item_header", "date_layout"},
            new int[] {2, 3},
            new int[] {R.layout.add_product_item_header,
                R.layout.date_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bar_code_layout, 4);
        sViewsWithIds.put(R.id.bar_code, 5);
        sViewsWithIds.put(R.id.serial_number_layout, 6);
        sViewsWithIds.put(R.id.serial_number, 7);
        sViewsWithIds.put(R.id.verify_inverter, 8);
        sViewsWithIds.put(R.id.verify_inverter_progress, 9);
        sViewsWithIds.put(R.id.brand_layout, 10);
        sViewsWithIds.put(R.id.brand, 11);
        sViewsWithIds.put(R.id.model_layout, 12);
        sViewsWithIds.put(R.id.model, 13);
        sViewsWithIds.put(R.id.capacity_layout, 14);
        sViewsWithIds.put(R.id.capacity, 15);
        sViewsWithIds.put(R.id.capacity_unit_spinner, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAddInverterDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAddInverterDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local fields: slot 0 is inverterPurchaseDate and slot 1 is header, as
        // onFieldChange dispatches them.
        super(bindingComponent, root, 2
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[5]
            , (android.support.design.widget.TextInputLayout) bindings[4]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[11]
            , (android.support.design.widget.TextInputLayout) bindings[10]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[15]
            , (android.support.design.widget.TextInputLayout) bindings[14]
            , (android.widget.Spinner) bindings[16]
            , (com.mitalio.platform.databinding.AddProductItemHeaderBinding) bindings[2]
            , (com.mitalio.platform.databinding.DateLayoutBinding) bindings[3]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[13]
            , (android.support.design.widget.TextInputLayout) bindings[12]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (com.mitalio.platform.view.TypeFaceButton) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            );
        // Registers the child so it is tied to this binding as its parent, which lets the parent's
        // lifecycle owner and rebinds reach it.
        setContainedBinding(this.header);
        setContainedBinding(this.inverterPurchaseDate);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit, then invalidates each child so the whole tree rebinds
                // and not only this level.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        inverterPurchaseDate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work also counts, so a caller waiting for pending bindings to
        // finish sees the whole tree.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (inverterPurchaseDate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true without storing anything.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner so its observers share the parent's lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
        inverterPurchaseDate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the local field slots: 0 for the purchase date, 1 for the header.
        switch (localFieldId) {
            case 0 :
                return onChangeInverterPurchaseDate((com.mitalio.platform.databinding.DateLayoutBinding) object, fieldId);
            case 1 :
                return onChangeHeader((com.mitalio.platform.databinding.AddProductItemHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInverterPurchaseDate(com.mitalio.platform.databinding.DateLayoutBinding InverterPurchaseDate, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The header sets bit 0x2 instead of the date's 0x1, matching the flag mapping below.
     */
    private boolean onChangeHeader(com.mitalio.platform.databinding.AddProductItemHeaderBinding Header, int fieldId) {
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
            // Snapshot and clear under the lock; no flag bit is then tested, because this level
            // binds no expressions of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the children's pending bindings now, as part of this pass, so they do not wait for
        // a separate frame.
        executeBindingsOn(header);
        executeBindingsOn(inverterPurchaseDate);
    }
    /* flag mapping
        flag 0 (0x1L): InverterPurchaseDate
        flag 1 (0x2L): Header
        flag 2 (0x4L): null
    flag mapping end*/
}
