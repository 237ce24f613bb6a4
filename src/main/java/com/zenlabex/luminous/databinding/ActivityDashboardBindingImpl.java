/*
 * Concrete binding for activity_dashboard that also drives the included app_bar_main binding. The
 * include table tells mapBindings to build AppBarMainBinding in slot 1 inside the root in slot 0,
 * and the constructor registers it as observed local field 0. From then on invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also reach appBar, and a change
 * reported by appBar sets bit 0x1 here.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 7 slots: the root at 0, the included binding at 1, and the five id entries at
        // 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Index 0 places the include inside the root view; the name, slot and layout arrays are
        // parallel, with one entry each.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {R.layout.app_bar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view_container, 2);
        sViewsWithIds.put(R.id.nav_view, 3);
        sViewsWithIds.put(R.id.nav_view_footer, 4);
        sViewsWithIds.put(R.id.nav_footer, 5);
        sViewsWithIds.put(R.id.footer_item, 6);
    }

    public ActivityDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, which setContainedBinding below gives to appBar.
        super(bindingComponent, root, 1
            , (AppBarMainBinding) bindings[1]
            , (DrawerLayout) bindings[0]
            , (TypeFaceTextView) bindings[6]
            , (LinearLayout) bindings[5]
            , (NavigationView) bindings[3]
            , (NavigationView) bindings[2]
            , (NavigationView) bindings[4]
            );
        setContainedBinding(this.appBar);
        // The root is drawerLayout itself, so its layout tag is cleared through that field before
        // setRootTag attaches this binding.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full refresh reach the app bar's views.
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
        // Pending work is reported if either this binding or the included one still has dirty
        // flags.
        if (appBar.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is appBar, as registered by setContainedBinding; any other id
                // falls through and returns false.
                return onChangeAppBar((AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(AppBarMainBinding AppBar, int fieldId) {
        switch (fieldId) {
            // 0 is the id reported when any field of the included binding changes
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared.
        executeBindingsOn(appBar);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
