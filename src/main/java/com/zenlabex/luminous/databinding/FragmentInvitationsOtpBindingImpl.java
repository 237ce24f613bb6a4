/*
 * Concrete binding for the OTP invitation layout: it maps seven slots, keeps the root FrameLayout,
 * and wires the button to the handler through one click callback. Dirty bits live in mDirtyFlags
 * under the instance lock. invalidateAll sets 0x2, the only bit executeBindings acts on, while
 * setHandler sets 0x1 and requests a rebind. Clicks go from mCallback45 to
 * _internalCallbackOnClick, which calls onAcceptClick on whatever handler is set at that moment.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;
import com.zenlabex.luminous.generated.callback.OnClickListener;

public class FragmentInvitationsOtpBindingImpl extends FragmentInvitationsOtpBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (root) and slot 1 (the button) are not in the id map and are found by their tags;
        // slots 2 to 6 come from resource ids.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.txtUserName, 3);
        sViewsWithIds.put(R.id.pin_view, 4);
        sViewsWithIds.put(R.id.txtOTPExpired, 5);
        sViewsWithIds.put(R.id.progress, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback45;

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentInvitationsOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentInvitationsOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: for example txtUserName
        // is slot 3 but the last argument, and the pin view is slot 4 but the third.
        super(bindingComponent, root, 0
            , (com.mitalio.platform.view.TypeFaceButton) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[5]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[3]
            );
        // Removes the tags used to locate the button and the root once mapping is done.
        this.addProductBtn.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation; executeBindings attaches the click listener only when this
                // bit is present.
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
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.invitations.InvitationsOTPFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.invitations.InvitationsOTPFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Takes and clears the flags in one locked step, so bits set by another thread during
        // binding are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.invitations.InvitationsOTPFragment handler = mHandler;
        if ((dirtyFlags & 0x2L) != 0) {

            this.addProductBtn.setOnClickListener(mCallback45);
        }
    }
    /**
     * sourceId is not checked since 1 is the only callback id. The handler is read once into a
     * local so a concurrent setHandler cannot change it between the null check and the call; with
     * no handler the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenlabex.luminous.fragment.invitations.InvitationsOTPFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onAcceptClick(callbackArg_0);
        }
    }

}
