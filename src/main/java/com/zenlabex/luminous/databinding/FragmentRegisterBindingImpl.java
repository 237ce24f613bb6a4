/*
 * Connects the register layout's 31 mapped views to the base binding and routes two click
 * listeners to a handler. Both listeners are generated OnClickListener objects built with this
 * instance and a source id, 1 or 2. A click comes back through _internalCallbackOnClick, which
 * reads the current handler and calls either onCallAdminClick or onSignUpClick with the text of
 * eleven fields. setHandler sets flag 0x1 and notifies property 3. executeBindings attaches the
 * listeners only when flag 0x2 is set, and only invalidateAll sets it. All access to mDirtyFlags
 * is synchronized on this.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

@SuppressWarnings("unchecked")
public class FragmentRegisterBindingImpl extends FragmentRegisterBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0, 1 and 2 are not listed because the root, the inner LinearLayout and the sign-up
        // button are found without an id entry; the ids fill slots 3 to 30.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.user_profile_layout, 6);
        sViewsWithIds.put(R.id.userProfile, 7);
        sViewsWithIds.put(R.id.name_layout, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.salutation_layout, 10);
        sViewsWithIds.put(R.id.salutation, 11);
        sViewsWithIds.put(R.id.email_layout, 12);
        sViewsWithIds.put(R.id.email, 13);
        sViewsWithIds.put(R.id.password_layout, 14);
        sViewsWithIds.put(R.id.password, 15);
        sViewsWithIds.put(R.id.age_layout, 16);
        sViewsWithIds.put(R.id.age, 17);
        sViewsWithIds.put(R.id.occupation_layout, 18);
        sViewsWithIds.put(R.id.occupation, 19);
        sViewsWithIds.put(R.id.addressLayout, 20);
        sViewsWithIds.put(R.id.address, 21);
        sViewsWithIds.put(R.id.pincode_layout, 22);
        sViewsWithIds.put(R.id.pincode, 23);
        sViewsWithIds.put(R.id.installerLayout, 24);
        sViewsWithIds.put(R.id.sap_code_layout, 25);
        sViewsWithIds.put(R.id.sapCode, 26);
        sViewsWithIds.put(R.id.installer_id_layout, 27);
        sViewsWithIds.put(R.id.installerId, 28);
        sViewsWithIds.put(R.id.txtToFindInstalletId, 29);
        sViewsWithIds.put(R.id.progress, 30);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback38;

    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots cover indices 0 to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order of the base constructor's parameters, so slot numbers
        // jump, for example address comes from slot 21 and addressLayout from slot 20.
        super(bindingComponent, root, 0
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[21]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[20]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[17]
            , (android.support.design.widget.TextInputLayout) bindings[16]
            , (android.support.design.widget.AppBarLayout) bindings[3]
            , (com.mitalio.platform.view.TypeFaceButton) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[13]
            , (android.support.design.widget.TextInputLayout) bindings[12]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[28]
            , (android.support.design.widget.TextInputLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[9]
            , (android.support.design.widget.TextInputLayout) bindings[8]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[19]
            , (android.support.design.widget.TextInputLayout) bindings[18]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[15]
            , (android.support.design.widget.TextInputLayout) bindings[14]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[23]
            , (android.support.design.widget.TextInputLayout) bindings[22]
            , (android.widget.ProgressBar) bindings[30]
            , (com.mitalio.platform.view.TypeFaceAutoCompleteTextView) bindings[11]
            , (android.support.design.widget.TextInputLayout) bindings[10]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[26]
            , (android.support.design.widget.TextInputLayout) bindings[25]
            , (android.support.v7.widget.Toolbar) bindings[4]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[29]
            , (com.mitalio.platform.view.TypeFaceAutoCompleteTextView) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            );
        // These three views carry tags that were used to find them during mapping; the tags are
        // cleared once the references are held.
        this.btnSignup.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 for
        // the inner LinearLayout, 2 for the sign-up button.
        mCallback37 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        mCallback38 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 2);
        // Must run after both callbacks exist, because the first executeBindings attaches them.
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
        boolean variableSet = true;
        // Id 3 is also the property id that setHandler notifies.
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.user.RegisterFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.user.RegisterFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // executeBindings does not test flag 0x1. The listeners read mHandler at click time,
            // so a new handler takes effect on the next click without reattaching them.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that property 3 changed, then schedules a rebind.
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
            // The flags are copied and cleared under the lock, so a flag set while the views are
            // updated causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.user.RegisterFragment handler = mHandler;
        // After construction plus setHandler the flags are 0x3, so both listeners are attached
        // once. A later setHandler alone gives 0x1 and leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSignup.setOnClickListener(mCallback38);
            this.mboundView1.setOnClickListener(mCallback37);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenlabex.luminous.fragment.user.RegisterFragment handler = mHandler;
        // A source id other than 1 or 2 matches no case and does nothing.
        switch (sourceId) {
            case 1: {
                // With no handler set, the click is ignored.
                if (handler != null) {
                    handler.onCallAdminClick();
                }
                break;
            }
            case 2: {
                // sign up only when every field and its text are present
                if (handler != null
                        && userProfile != null && userProfile.getText() != null
                        && name != null && name.getText() != null
                        && salutation != null && salutation.getText() != null
                        && email != null && email.getText() != null
                        && password != null && password.getText() != null
                        && age != null && age.getText() != null
                        && occupation != null && occupation.getText() != null
                        && address != null && address.getText() != null
                        && pincode != null && pincode.getText() != null
                        && sapCode != null && sapCode.getText() != null
                        && installerId != null && installerId.getText() != null) {
                    // A field left empty passes the check as long as getText is non-null, and it
                    // is sent as an empty string; each value is converted to a String at click
                    // time.
                    handler.onSignUpClick(userProfile.getText().toString(), name.getText().toString(),
                            salutation.getText().toString(), email.getText().toString(),
                            password.getText().toString(), age.getText().toString(),
                            occupation.getText().toString(), address.getText().toString(),
                            pincode.getText().toString(), sapCode.getText().toString(),
                            installerId.getText().toString());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
