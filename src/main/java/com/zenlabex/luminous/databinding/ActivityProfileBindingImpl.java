/*
 * Implements the profile binding: it fills the text fields from a UserEntity and routes the save
 * button's click to the ProfileActivity handler. setHandler and setUser store their variable, set
 * dirty bits 0x1 and 0x2, notify and request a rebind, while invalidateAll sets 0x4.
 * executeBindings copies and clears the bits under the lock, rewrites all eight text fields when
 * bit 0x2 or 0x4 is set, and attaches the click listener only on 0x4. The listener calls back into
 * _internalCallbackOnClick, which reads mHandler at click time, so the handler may be set after
 * the listener is attached.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import com.zenlabex.luminous.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Twelve views, slots 10 to 21, are found by id; slots 0 to 9 are the root and the nine
        // views whose tags are cleared below.
        sViewsWithIds.put(R.id.appbar_layout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.container, 12);
        sViewsWithIds.put(R.id.name_layout, 13);
        sViewsWithIds.put(R.id.salutation_layout, 14);
        sViewsWithIds.put(R.id.email_layout, 15);
        sViewsWithIds.put(R.id.mobile_number_layout, 16);
        sViewsWithIds.put(R.id.age_layout, 17);
        sViewsWithIds.put(R.id.occupation_layout, 18);
        sViewsWithIds.put(R.id.address_layout, 19);
        sViewsWithIds.put(R.id.pincode_layout, 20);
        sViewsWithIds.put(R.id.progress, 21);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback13;

    public ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 slots cover indices 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with the base constructor parameter in the same position; for
        // example, slot 19 is the address label and slot 7 the address input.
        super(bindingComponent, root, 0
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[7]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[19]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[5]
            , (android.support.design.widget.TextInputLayout) bindings[17]
            , (android.support.design.widget.AppBarLayout) bindings[10]
            , (com.mitalio.platform.view.TypeFaceButton) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[3]
            , (android.support.design.widget.TextInputLayout) bindings[15]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[4]
            , (android.support.design.widget.TextInputLayout) bindings[16]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[1]
            , (android.support.design.widget.TextInputLayout) bindings[13]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[6]
            , (android.support.design.widget.TextInputLayout) bindings[18]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[8]
            , (android.support.design.widget.TextInputLayout) bindings[20]
            , (android.widget.ProgressBar) bindings[21]
            , (com.mitalio.platform.view.TypeFaceAutoCompleteTextView) bindings[2]
            , (android.support.design.widget.TextInputLayout) bindings[14]
            , (android.support.v7.widget.Toolbar) bindings[11]
            );
        this.address.setTag(null);
        this.age.setTag(null);
        this.btnSignup.setTag(null);
        this.email.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileNumber.setTag(null);
        this.name.setTag(null);
        this.occupation.setTag(null);
        this.pincode.setTag(null);
        this.salutation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        // This runs after mCallback13 is created, so the first executeBindings pass, which
        // attaches that listener, finds it set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough: executeBindings tests 0x6 for the texts and 0x4 for the
                // listener, so this bit triggers both.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 7 select handler and user; any other id returns false and leaves state
        // unchanged.
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.activity.ProfileActivity) variable);
        }
        else if (7 == variableId) {
            setUser((com.mitalio.platform.database.entitiy.UserEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(com.zenlabex.luminous.activity.ProfileActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x1; the click path reads mHandler directly
            // when the button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setUser(com.mitalio.platform.database.entitiy.UserEntity User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so a new user rewrites every text field on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing happen under one lock, so a setter that runs during the pass is
            // picked up by a later pass.
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.activity.ProfileActivity handler = mHandler;
        java.lang.String userAgeJavaLangStringEmpty = null;
        java.lang.String userOccupation = null;
        java.lang.String userAddress = null;
        long userAge = 0;
        java.lang.String userPincodeJavaLangStringEmpty = null;
        long userPincode = 0;
        java.lang.String userSalutation = null;
        java.lang.String userName = null;
        com.mitalio.platform.database.entitiy.UserEntity user = mUser;
        java.lang.String userEmail = null;
        java.lang.String userPhone = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // For a null user the strings stay null and age and pincode stay 0, so six fields
                // receive null text and age and pincode show "0".
                if (user != null) {
                    // read user.age
                    userAge = user.getAge();
                    // read user.occupation
                    userOccupation = user.getOccupation();
                    // read user.salutation
                    userSalutation = user.getSalutation();
                    // read user.name
                    userName = user.getName();
                    // read user.email
                    userEmail = user.getEmail();
                    // read user.address
                    userAddress = user.getAddress();
                    // read user.phone
                    userPhone = user.getPhone();
                    // read user.pincode
                    userPincode = user.getPincode();
                }


                // read String.valueOf(user.age)
                userAgeJavaLangStringEmpty = java.lang.String.valueOf(userAge);
                // read String.valueOf(user.pincode)
                userPincodeJavaLangStringEmpty = java.lang.String.valueOf(userPincode);
        }
        // Example: a user with age 42 and pincode 12345 produces the texts "42" and "12345"; both
        // getters' results are held as long before conversion.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, userAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.age, userAgeJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileNumber, userPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.occupation, userOccupation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pincode, userPincodeJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salutation, userSalutation);
        }
        // The listener is set only on a full invalidation, and a handler change does not reattach
        // it; the callback still reaches the current handler because it looks up mHandler on each
        // click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnSignup.setOnClickListener(mCallback13);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenlabex.luminous.activity.ProfileActivity handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // Copying mHandler to a local means the null check and the call use the same reference,
        // even if setHandler runs in between.
        handlerJavaLangObjectNull = (handler) != (null);
        // the save click is only forwarded when every input field and its text are present
        if (handlerJavaLangObjectNull
                && name != null && name.getText() != null
                && age != null && age.getText() != null
                && occupation != null && occupation.getText() != null
                && address != null && address.getText() != null
                && pincode != null && pincode.getText() != null) {
            // Passes name, age, occupation, address and pincode as strings; salutation, email and
            // mobile number are not passed. sourceId is not checked, and this binding creates only
            // one callback, with id 1.
            handler.onProfileSaveClick(name.getText().toString(), age.getText().toString(), occupation.getText().toString(), address.getText().toString(), pincode.getText().toString());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so no observed field exists.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/
}
