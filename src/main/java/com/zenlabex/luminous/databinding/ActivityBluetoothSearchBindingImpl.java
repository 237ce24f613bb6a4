/*
 * Concrete binding for activity_bluetooth_search. The three views with ids take slots 1 to 3 and
 * the root RelativeLayout takes slot 0; mapBindings fills those four slots, and the constructor
 * casts them into the parent's fields. The handler variable is stored but no binding expression
 * reads it, so executeBindings only clears the dirty flags.
 */
package com.zenlabex.luminous.databinding;

import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.BluetoothSearchActivity;

public class ActivityBluetoothSearchBindingImpl extends ActivityBluetoothSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.product_add_step, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityBluetoothSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three id entries in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBluetoothSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields; the parent wants step text, progress, then toolbar, hence
        // slots 2, 3 and 1.
        super(bindingComponent, root, 0
            , (TypeFaceTextView) bindings[2]
            , (FrameLayout) bindings[3]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2 in place of the all-ones start value, so hasPendingBindings is
        // true until the first executeBindings.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, telling the caller this binding has no such variable.
        boolean variableSet = true;
        // 3 is the generated variable id of "handler"
        if (3 == variableId) {
            setHandler((BluetoothSearchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable BluetoothSearchActivity Handler) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, so a new handler
        // changes nothing on screen.
        this.mHandler = Handler;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
