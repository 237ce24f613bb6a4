/*
 * Concrete binding for the notification screen. It maps the root, five id-tagged views and one
 * included search layout, then links the included binding to this one. Invalidation, pending
 * checks, lifecycle owner and binding execution are all passed on to the child, and a
 * whole-binding change reported by the child sets a bit in this binding's flags. The flags use 0x2
 * for a full invalidation and 0x1 for a child change. executeBindings clears both and then runs
 * the child's bindings.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.AppBarLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

public class ActivityNotificationBindingImpl extends ActivityNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots cover the root in slot 0, the include in slot 1 and the id-tagged views in
        // slots 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Under the root (slot 0), the include matched by this tag goes to slot 1 and is built
        // from system_integrator_search_layout.
        sIncludes.setIncludes(0, 
            new String[] {"system_integrator_search_layout"},
            new int[] {1},
            new int[] {R.layout.system_integrator_search_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.notification_rv, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for watching the included binding;
        // onFieldChange checks that id.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.zenlabex.luminous.databinding.SystemIntegratorSearchLayoutBinding) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the child to this binding. This must come after the parent constructor has
        // assigned searchLayout.
        setContainedBinding(searchLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Marks the child stale as well, so both bindings refresh on the next pass.
        searchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the child has some; for example, with this binding's
        // flags at 0 and a dirty child, the result is true.
        if (searchLayout.hasPendingBindings()) {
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
        // Passes the same owner to the child so both bindings observe under one lifecycle.
        searchLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is in use; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchLayout((com.zenlabex.luminous.databinding.SystemIntegratorSearchLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchLayout(com.zenlabex.luminous.databinding.SystemIntegratorSearchLayoutBinding SearchLayout, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: flags at 0 become 0x1, so hasPendingBindings stays true until the
                    // next executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock; the child's bindings then run outside it.
            mDirtyFlags = 0;
        }
        executeBindingsOn(searchLayout);
    }
    /**
     * Starts as all ones until the constructor's invalidateAll sets 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
