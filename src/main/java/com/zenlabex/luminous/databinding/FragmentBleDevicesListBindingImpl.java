/*
 * Concrete binding for the device-list layout that only locates views and stores the handler. No
 * view is updated from the handler, so a binding pass pushes nothing to the views. The constructor
 * maps seven views into an array by their ids, passes six of them to the parent and keeps the root
 * frame. invalidateAll then sets dirty bit 0x2 and requests a rebind, and executeBindings only
 * clears the flags.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

public class FragmentBleDevicesListBindingImpl extends FragmentBleDevicesListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 are looked up by view id; slot 0 holds the root frame, which has no entry
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtDeviceCount, 1);
        sViewsWithIds.put(R.id.txtWeAreSearching, 2);
        sViewsWithIds.put(R.id.product_rv, 3);
        sViewsWithIds.put(R.id.number_progress_bar, 4);
        sViewsWithIds.put(R.id.btnNext, 5);
        sViewsWithIds.put(R.id.progress, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentBleDevicesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBleDevicesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mitalio.platform.view.TypeFaceButton) bindings[5]
            , (com.daimajia.numberprogressbar.NumberProgressBar) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[1]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass, so hasPendingBindings stays true until that pass clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings, since setHandler sets
            // no bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the handler; other ids are refused with false.
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.bluetoothdevice.BLEDeviceListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.bluetoothdevice.BLEDeviceListFragment Handler) {
        // Only stores the reference: no dirty bit, no property notification and no rebind, since
        // no view reads it.
        this.mHandler = Handler;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass, because there is nothing else
            // to update.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields there is nothing to react to.
        return false;
    }
}
