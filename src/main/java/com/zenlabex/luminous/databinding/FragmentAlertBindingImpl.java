/*
 * Binds the alert screen's views and sends clicks on the unnamed text view in slot 1 to an
 * AlertFragment handler. The constructor maps ten views into an array, fills the superclass
 * fields, keeps the root and slot-1 view privately, creates one click callback and marks the
 * bindings dirty. setVariable sends id 4 to setNotification and id 3 to setHandler.
 * executeBindings attaches the callback on the pass started by invalidateAll. On a click,
 * _internalCallbackOnClick passes the clicked view to the handler current at that time.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

public class FragmentAlertBindingImpl extends com.zenlabex.luminous.databinding.FragmentAlertBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The 8 id entries fill slots 2 to 9. Slot 0 (the root CoordinatorLayout) and slot 1 (the
        // clickable text view) are located by their tags.
        sViewsWithIds.put(R.id.tv_error_text, 2);
        sViewsWithIds.put(R.id.alert_container_first, 3);
        sViewsWithIds.put(R.id.alert_value_first, 4);
        sViewsWithIds.put(R.id.alert_container_second, 5);
        sViewsWithIds.put(R.id.alert_value_second, 6);
        sViewsWithIds.put(R.id.alert_container_third, 7);
        sViewsWithIds.put(R.id.alert_value_third, 8);
        sViewsWithIds.put(R.id.recommendation, 9);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.mitalio.platform.view.TypeFaceTextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    public FragmentAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size for slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position to the superclass parameters, so slot 2 (tvErrorText)
        // comes last even though its slot number is the lowest.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[4]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[6]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[8]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[9]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[2]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This view has no public field. It is kept here because executeBindings attaches the
        // click listener to it.
        this.mboundView1 = (com.mitalio.platform.view.TypeFaceTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the listener pass. Bits 0x1 (notification) and 0x2 (handler) are
                // not needed for the first bind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of the three flag bits is set. executeBindings clears all of them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id of the notification, 3 that of the handler
        if (4 == variableId) {
            // The cast fails with a ClassCastException if a non-null value of another type is
            // passed for id 4.
            setNotification((com.mitalio.platform.model.user.Notifications) variable);
        }
        else if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.analytics.AlertFragment) variable);
        }
        else {
            // Ids other than 3 and 4 are reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable com.mitalio.platform.model.user.Notifications Notification) {
        this.mNotification = Notification;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.analytics.AlertFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 marks the handler. executeBindings only acts on 0x4, so this change
            // reattaches nothing, and the next click reads the new handler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock keeps any bit set during this pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.analytics.AlertFragment handler = mHandler;
        // Example: invalidateAll leaves 0x4, and 0x4 & 0x4 != 0 attaches the listener. setHandler
        // alone gives 0x2, and 0x2 & 0x4 == 0 skips this branch.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback36);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenlabex.luminous.fragment.analytics.AlertFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // sourceId is not checked because only one callback exists. Clicks while no handler is set
        // are dropped.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            // Unlike the add-product forms, this call passes the clicked view on to the handler.
            handler.onContactServiceCenterClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
