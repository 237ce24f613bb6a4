/*
 * Binds the app bar layout, which includes a nested containt_si_main binding and holds a toolbar
 * found by id. Construction maps the root, the nested binding and the toolbar into three slots,
 * links the nested binding to this one, and invalidates both. Dirty bit 0x2 stands for a full
 * invalidation and bit 0x1 for a change in the nested binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the nested binding as well.
 */
package com.zenlabex.luminous.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenlabex.luminous.R;

public class SiAppBarMainBindingImpl extends SiAppBarMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 3 slots: 0 is the root, the includes come next, then the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits directly in the root (index 0). Its tag name, slot 1 and layout id let
        // mapBindings create the nested binding and store it in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"containt_si_main"},
            new int[] {1},
            new int[] {R.layout.containt_si_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final View mboundView0;

    public SiAppBarMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SiAppBarMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field per include; onFieldChange routes each to its handler.
        super(bindingComponent, root, 1
            , (ContaintSiMainBinding) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this the containing binding of the nested one, so the nested binding's rebind
        // requests go through this binding.
        setContainedBinding(this.contentMain);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the nested layout also rebinds on the next pass.
        contentMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding lets the nested binding observe lifecycle-aware data with the same owner.
        contentMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentMain((ContaintSiMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentMain(ContaintSiMainBinding ContentMain, int fieldId) {
        // 0: any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 stays set until executeBindings clears every bit.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work immediately, after this binding's own flags have
        // been reset.
        executeBindingsOn(contentMain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
