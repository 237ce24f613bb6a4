/*
 * Implements the dashboard binding, which has no expressions of its own and delegates to the
 * binding of the included app bar. The constructor maps five view slots and hands the included
 * binding to the base class as appBar. It also registers appBar as a contained child, so
 * invalidation, pending checks, lifecycle owner and executeBindings all pass from parent to child.
 * A whole-binding change reported by appBar sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings only clears the bits and runs the child's pending bindings.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.BR;
import com.zenlabex.luminous.R;

public class ActivitySystemIntegratorDashboardBindingImpl extends ActivitySystemIntegratorDashboardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five view slots. The si_app_bar_main include sits inside the view at slot 0, the drawer
        // root, and its binding is stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"si_app_bar_main"},
            new int[] {1},
            new int[] {com.zenlabex.luminous.R.layout.si_app_bar_main});
        // Slots 2 to 4 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 2);
        sViewsWithIds.put(R.id.nav_footer, 3);
        sViewsWithIds.put(R.id.footer_item, 4);
    }

    public ActivitySystemIntegratorDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySystemIntegratorDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the appBar binding, watched as field 0.
        super(bindingComponent, root, 1
            , (com.zenlabex.luminous.databinding.SiAppBarMainBinding) bindings[1]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.design.widget.NavigationView) bindings[2]
            );
        this.drawerLayout.setTag(null);
        // Registers appBar as a child, so its changes come back through onFieldChange with field
        // id 0.
        setContainedBinding(this.appBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades to the child, so a full refresh also rebinds the app bar.
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work here.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding declares no variables, so nothing is stored and any id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout follows the same lifecycle.
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, appBar, is watched; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((com.zenlabex.luminous.databinding.SiAppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(com.zenlabex.luminous.databinding.SiAppBarMainBinding AppBar, int fieldId) {
        // Only a whole-binding change (BR._all) marks this binding dirty. Property-level changes
        // inside appBar are handled by the child.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because no expression here depends on
            // them.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings immediately, within this pass.
        executeBindingsOn(appBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): null
    flag mapping end*/
}
