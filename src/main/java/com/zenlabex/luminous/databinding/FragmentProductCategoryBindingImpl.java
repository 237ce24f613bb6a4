/*
 * Implements the product-category binding for a LinearLayout root holding a single RecyclerView.
 * Static setup maps the RecyclerView's id to slot 1 of the bindings array, with the root at slot
 * 0. The constructor passes the RecyclerView to the base class, then invalidates. setVariable
 * routes variable id 3 to setHandler, which only stores the handler. executeBindings just clears
 * the dirty flags, because no view depends on a variable.
 */
package com.zenlabex.luminous.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

public class FragmentProductCategoryBindingImpl extends FragmentProductCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is reserved for the root, so the only id-mapped view takes slot 1, which is why
        // mapBindings below is asked for 2 slots.
        sViewsWithIds.put(R.id.recycler_categories, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProductCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentProductCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable objects are watched, and onFieldChange
        // never has anything to handle.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only bit set here; hasPendingBindings treats any nonzero value as
                // pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: handler
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.device.ProductCategoryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.zenlabex.luminous.fragment.device.ProductCategoryFragment Handler) {
        // Stores the handler without marking a dirty bit or notifying, so no rebind follows from
        // setting it.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads the handler, so executing bindings amounts to resetting the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set by the field initialiser; the constructor's invalidateAll then replaces
     * this with 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
