/*
 * Concrete binding for the search-view layout, with no bound expressions. It locates four views
 * and keeps a dirty-flag word under the instance lock. Its executeBindings only clears that word.
 * The handler is stored, but nothing here reads it, so setting it neither marks a flag nor
 * requests a rebind.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

public class FragmentWifiSearchViewBindingImpl extends FragmentWifiSearchViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0, the root, has no id entry and is found by its tag. The three listed views fill
        // slots 1 to 3 of the 4-slot array.
        sViewsWithIds.put(R.id.imgSearch, 1);
        sViewsWithIds.put(R.id.txtHeyThanks, 2);
        sViewsWithIds.put(R.id.txtWeAreSearching, 3);
    }
    private long mDirtyFlags = -1L;

    public FragmentWifiSearchViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWifiSearchViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[2]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[3]
            );
        // Clears the plain tag that mapBindings matched on the root. setRootTag then links this
        // binding to that same view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class sets, so hasPendingBindings stays true until the
                // first executeBindings.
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
        // Id 3 routes to setHandler. Every other id returns false.
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.wifidevice.WifiSearchViewFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.zenlabex.luminous.fragment.wifidevice.WifiSearchViewFragment Handler) {
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so each pass only clears the flags, which makes
        // hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
