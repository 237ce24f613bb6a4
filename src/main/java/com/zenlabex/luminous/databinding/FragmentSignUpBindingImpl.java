/*
 * Concrete binding for the sign-up layout, mapping 21 view slots and holding one handler variable
 * and three click listeners. On the initial pass, executeBindings attaches the listeners and sets
 * the mobile-number hint's visibility from whether the number field holds text at that moment.
 * Clicks come back through _internalCallbackOnClick with the listener's id and go to the current
 * SignUpFragment; the send-OTP click passes along the number and email texts. Dirty bits are set
 * under the object's lock by the setters and invalidateAll, then taken and cleared in one step by
 * executeBindings.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

public class FragmentSignUpBindingImpl extends FragmentSignUpBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slots 5 to 20 hold views that have an id but no binding expression; slots 0 to 4 are the
        // root and the views carrying expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.banner_layout, 7);
        sViewsWithIds.put(R.id.backdrop, 8);
        sViewsWithIds.put(R.id.icon, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.container, 12);
        sViewsWithIds.put(R.id.registration_mobile_number_layout, 13);
        sViewsWithIds.put(R.id.country_code_picker, 14);
        sViewsWithIds.put(R.id.registration_mobile_number, 15);
        sViewsWithIds.put(R.id.email_layout, 16);
        sViewsWithIds.put(R.id.email, 17);
        sViewsWithIds.put(R.id.checkboxTermsCondition, 18);
        sViewsWithIds.put(R.id.bottom_layout, 19);
        sViewsWithIds.put(R.id.progress, 20);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    // dirty flags: 0x1 handler, 0x2 initial binding
    private long mDirtyFlags = -1L;

    public FragmentSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the bindings array size, covering slots 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot, for example slot 4 is the send-OTP
        // button and slot 1 is the mobile-number hint.
        super(bindingComponent, root, 0
                , (android.support.design.widget.AppBarLayout) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[19]
                , (com.mitalio.platform.view.TypeFaceButton) bindings[4]
                , (android.widget.CheckBox) bindings[18]
                , (android.support.design.widget.CollapsingToolbarLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[12]
                , (com.mitalio.platform.view.countrypicker.CountryCodePicker) bindings[14]
                , (com.mitalio.platform.view.TypeFaceEditView) bindings[17]
                , (android.support.design.widget.TextInputLayout) bindings[16]
                , (android.widget.ImageView) bindings[9]
                , (android.support.design.widget.CoordinatorLayout) bindings[0]
                , (com.mitalio.platform.view.TypeFaceTextView) bindings[1]
                , (android.widget.ProgressBar) bindings[20]
                , (com.mitalio.platform.view.TypeFaceEditView) bindings[15]
                , (android.support.design.widget.TextInputLayout) bindings[13]
                , (com.mitalio.platform.view.TypeFaceTextView) bindings[2]
                , (com.mitalio.platform.view.TypeFaceTextView) bindings[11]
                , (android.support.v7.widget.Toolbar) bindings[10]
                , (com.mitalio.platform.view.TypeFaceTextView) bindings[3]
        );
        // Clears the binding tags on the root and on the four views that receive listeners or
        // visibility, since fields now hold them.
        this.btnSentOtp.setTag(null);
        this.mainContent.setTag(null);
        this.mobileNumHint.setTag(null);
        this.termsConditionText.setTag(null);
        this.txtSignin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 2);
        mCallback17 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 3);
        mCallback15 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is this class's initial-binding bit; 0x1 belongs to the handler.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the handler's variable id; this layout has no other variable, so any other id
        // returns false.
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.user.SignUpFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.user.SignUpFragment Handler) {
        // executeBindings tests only bit 0x2; the handler is read at click time, so replacing it
        // needs no view update.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.user.SignUpFragment handler = mHandler;
        int textViewLengthRegistrationMobileNumberViewAndroidIntZero = 0;

        // Visibility is computed only on the initial pass from the text present then: an empty
        // field gives length 0 and INVISIBLE, while "98" gives VISIBLE; later typing does not
        // change it through this binding.
        if ((dirtyFlags & 0x2L) != 0) {

            // read registrationMobileNumber.getText().length() > 0
            boolean registrationMobileNumberLengthIntZero = (registrationMobileNumber.getText().length()) > (0);
            if ((dirtyFlags & 0x2L) != 0) {
                if (registrationMobileNumberLengthIntZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (registrationMobileNumber.getText().length() > 0) ? View.VISIBLE : View.INVISIBLE
                textViewLengthRegistrationMobileNumberViewAndroidIntZero = ((registrationMobileNumber.getText().length()) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }

        // Listeners are attached once, on the initial pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSentOtp.setOnClickListener(mCallback17);
            this.mobileNumHint.setVisibility(textViewLengthRegistrationMobileNumberViewAndroidIntZero);
            this.termsConditionText.setOnClickListener(mCallback15);
            this.txtSignin.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.zenlabex.luminous.fragment.user.SignUpFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;


        // With no handler set, clicks are ignored.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            switch (sourceId) {
                case 2: {
                    // handler.onSignInClick()
                    handler.onSignInClick();
                    break;
                }
                case 3: {
                    // handler.onOTPSendClick(registrationMobileNumber.getText().toString(),email.getText().toString())
                    if (registrationMobileNumber != null && registrationMobileNumber.getText() != null
                            && email != null && email.getText() != null) {
                        handler.onOTPSendClick(registrationMobileNumber.getText().toString(), email.getText().toString());
                    }
                    break;
                }
                case 1: {
                    // handler.onTermsConditionClick()
                    handler.onTermsConditionClick();
                    break;
                }
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;

    }
}
