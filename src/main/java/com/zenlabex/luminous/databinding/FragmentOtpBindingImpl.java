/*
 * Binds the one-time-code screen layout to an OTPFragment handler and sends its two button clicks
 * to that handler. The constructor maps the inflated view tree into an 18-slot array, passes the
 * views up to FragmentOtpBinding, creates two click listeners and marks the listeners as needing
 * binding. When executeBindings runs after requestRebind, the dirty bits are read and cleared
 * under the object lock and the listeners are attached. _internalCallbackOnClick reads mHandler at
 * click time, so a handler set later through setHandler or setVariable is used without reattaching
 * listeners.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

public class FragmentOtpBindingImpl extends FragmentOtpBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings that this layout has no included layouts to bind separately.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the bindings array, for example R.id.pin_view to
        // slot 13. Slots 0 to 2 are not listed here; those views are found by their layout tags
        // instead, and the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.banner_layout, 5);
        sViewsWithIds.put(R.id.backdrop, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.txt_verification_code, 11);
        sViewsWithIds.put(R.id.pin_text_input_layout, 12);
        sViewsWithIds.put(R.id.pin_view, 13);
        sViewsWithIds.put(R.id.otp_email_view, 14);
        sViewsWithIds.put(R.id.email_view, 15);
        sViewsWithIds.put(R.id.resend_layout, 16);
        sViewsWithIds.put(R.id.progress, 17);
    }
    /**
     * Built once in the constructor and reused on every bind, so rebinding never allocates new
     * listeners.
     */
    private final android.view.View.OnClickListener mCallback67;
    private final android.view.View.OnClickListener mCallback66;

    public FragmentOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, 0 through 17, and matches the highest index in sViewsWithIds plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.mitalio.platform.view.TypeFaceButton) bindings[1]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (android.support.design.widget.TextInputLayout) bindings[12]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[13]
            , (android.widget.ProgressBar) bindings[17]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[9]
            , (android.support.v7.widget.Toolbar) bindings[8]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[11]
            );
        // Clears the layout tags that mapBindings used to find these three views.
        this.btnSignin.setTag(null);
        this.mainContent.setTag(null);
        this.resendCode.setTag(null);
        setRootTag(root);
        // Each listener gets this binding and a numeric id; _internalCallbackOnClick has a case
        // for id 1 and id 2.
        mCallback67 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 2);
        mCallback66 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        // Must come after the listener fields are set, because the bind it requests attaches those
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones field start value with only bit
                // 1, the listener bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, handler or listener, counts as pending until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable this binding accepts; any other id returns false and changes
        // nothing.
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.user.OTPFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.user.OTPFragment Handler) {
        // The handler is stored before bit 0 is set, so a bind triggered by requestRebind sees the
        // new value.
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
        // Reading and clearing under one lock means a setHandler call during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.user.OTPFragment Handler = mHandler;
        // Only bit 1 attaches listeners. Example: after the first bind a setHandler call leaves
        // flags at 0x1, and 0x1 & 0x2 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSignin.setOnClickListener(mCallback66);
            this.resendCode.setOnClickListener(mCallback67);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.zenlabex.luminous.fragment.user.OTPFragment handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                // emailView != null
                boolean emailViewJavaLangObjectNull = (emailView) != (null);
                android.text.Editable emailViewGetText = null;
                java.lang.String emailViewGetTextToString = null;

                // If the handler, the email view or its text is null, the click is ignored and no
                // call is made.
                if (handlerJavaLangObjectNull && emailViewJavaLangObjectNull) {
                    emailViewGetText = emailView.getText();
                    if (emailViewGetText != null) {
                        emailViewGetTextToString = emailViewGetText.toString();

                        // The handler gets a String copy of the text as it is at the moment of the
                        // click.
                        handler.onContinueClick(emailViewGetTextToString);
                    }
                }
                break;
            }
            case 2: {
                com.zenlabex.luminous.fragment.user.OTPFragment handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);

                if (handlerJavaLangObjectNull) {
                    // Unlike case 1, the clicked View itself is passed to the handler.
                    handler.resendOTP(callbackArg_0);
                }
                break;
            }
        }
    }
    // bit 0: handler changed, bit 1: listeners need binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
