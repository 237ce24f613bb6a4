/*
 * Concrete binding for the invitations layout. It maps the root and three id-tagged views, keeps
 * the handler passed in through setVariable or setHandler, and tracks dirty state in a long flag
 * field. executeBindings only clears the flags and never reads the handler. Storing a handler does
 * not request a rebind.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

public class ActivityInvitationsBindingImpl extends ActivityInvitationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 follow the root's slot 0, which is why mapBindings below is asked for 4
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.product_add_step, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityInvitationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityInvitationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameters, not slot order: product_add_step
        // is slot 2 but is passed first.
        super(bindingComponent, root, 0
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit used for a full invalidation; 0x1 is not set anywhere in this
                // class.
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
        // 3 is the id of the "handler" variable
        if (3 == variableId) {
            // A value that is neither null nor an InvitationsActivity throws ClassCastException
            // here. Returning true tells the caller that id 3 was handled.
            setHandler((com.zenlabex.luminous.activity.InvitationsActivity) variable);
        }
        else {
            // Any other id returns false and leaves mHandler unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.activity.InvitationsActivity Handler) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so the views
        // are not refreshed by this call.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll lowers them to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
