/*
 * Concrete binding for fragment_device_id. It looks up the root LinearLayout and two views with
 * ids, stores the handler variable, and keeps one dirty-flag word. The flag is set by
 * invalidateAll and cleared by executeBindings. No view is updated from variables when the flags
 * are cleared.
 */
package com.zenlabex.luminous.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

public class FragmentDeviceIdBindingImpl extends FragmentDeviceIdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These are slot indexes in the array that mapBindings fills. Slot 0 is the root, slot 1
        // is bar_code_layout and slot 2 is bar_code, so the array size passed below is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar_code_layout, 1);
        sViewsWithIds.put(R.id.bar_code, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDeviceIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable fields, and the casts must match
        // the slots mapped above.
        super(bindingComponent, root, 0
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[2]
            , (android.support.design.widget.TextInputLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then records this binding on the root so
        // that bind can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything dirty. For example, after construction
                // hasPendingBindings returns true, and once executeBindings resets the flags to 0
                // it returns false.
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
        // 3 is the variable id of the handler
        if (3 == variableId) {
            // Any other id returns false, which signals that this layout has no such variable.
            setHandler((com.zenlabex.luminous.fragment.device.DeviceIdFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.device.DeviceIdFragment Handler) {
        // This only stores the reference. It changes no dirty flag and requests no rebind.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending flags under the lock. No view is written from the variables.
            mDirtyFlags = 0;
        }
    }
    /**
     * The field starts with all bits set, and invalidateAll in the constructor then narrows it to
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
