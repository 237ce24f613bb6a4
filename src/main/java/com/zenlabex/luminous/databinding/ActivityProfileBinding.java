/*
 * Declares the binding for the profile layout. It holds the text inputs for name, salutation,
 * email, mobile number, age, occupation, address and pincode, most with a wrapping
 * TextInputLayout, plus the save button, a progress bar and the toolbar. It also holds two
 * bindable variables, a ProfileActivity handler and a UserEntity. Static inflate and bind methods
 * load the layout through ViewDataBinding, using DataBindingUtil's default component unless one is
 * passed. The subclass supplies setHandler and setUser, which store the values that getHandler and
 * getUser return.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.database.entitiy.UserEntity;
import com.mitalio.platform.view.TypeFaceAutoCompleteTextView;
import com.mitalio.platform.view.TypeFaceButton;
import com.mitalio.platform.view.TypeFaceEditView;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.ProfileActivity;

public abstract class ActivityProfileBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor from the subclass's mapped views.
     */
    public final TypeFaceEditView address;
    /**
     * Unlike the other fields ending in Layout, this one is a TypeFaceTextView, so TextInputLayout
     * methods are not available on it.
     */
    public final TypeFaceTextView addressLayout;
    public final TypeFaceEditView age;
    public final TextInputLayout ageLayout;
    public final AppBarLayout appbarLayout;
    public final TypeFaceButton btnSignup;
    public final LinearLayout container;
    public final TypeFaceEditView email;
    public final TextInputLayout emailLayout;
    public final TypeFaceEditView mobileNumber;
    public final TextInputLayout mobileNumberLayout;
    public final TypeFaceEditView name;
    public final TextInputLayout nameLayout;
    public final TypeFaceEditView occupation;
    public final TextInputLayout occupationLayout;
    public final TypeFaceEditView pincode;
    public final TextInputLayout pincodeLayout;
    public final ProgressBar progress;
    /**
     * salutation is an auto-complete field, not a plain edit view.
     */
    public final TypeFaceAutoCompleteTextView salutation;
    public final TextInputLayout salutationLayout;
    public final Toolbar toolbar;
    /**
     * The setters in the implementing class write these fields, mark them dirty and request a
     * rebind.
     */
    @Bindable
    protected ProfileActivity mHandler;
    @Bindable
    protected UserEntity mUser;

    /**
     * The 21 view parameters are positional, so the subclass must pass them in this order. A swap
     * between views of the same type gives the wrong view silently, and a swap between types fails
     * with ClassCastException in the subclass's cast.
     */
    protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TypeFaceEditView address, TypeFaceTextView addressLayout, TypeFaceEditView age, TextInputLayout ageLayout, AppBarLayout appbarLayout, TypeFaceButton btnSignup, LinearLayout container, TypeFaceEditView email, TextInputLayout emailLayout, TypeFaceEditView mobileNumber, TextInputLayout mobileNumberLayout, TypeFaceEditView name, TextInputLayout nameLayout, TypeFaceEditView occupation, TextInputLayout occupationLayout, TypeFaceEditView pincode, TextInputLayout pincodeLayout, ProgressBar progress, TypeFaceAutoCompleteTextView salutation, TextInputLayout salutationLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.addressLayout = addressLayout;
        this.age = age;
        this.ageLayout = ageLayout;
        this.appbarLayout = appbarLayout;
        this.btnSignup = btnSignup;
        this.container = container;
        this.email = email;
        this.emailLayout = emailLayout;
        this.mobileNumber = mobileNumber;
        this.mobileNumberLayout = mobileNumberLayout;
        this.name = name;
        this.nameLayout = nameLayout;
        this.occupation = occupation;
        this.occupationLayout = occupationLayout;
        this.pincode = pincode;
        this.pincodeLayout = pincodeLayout;
        this.progress = progress;
        this.salutation = salutation;
        this.salutationLayout = salutationLayout;
        this.toolbar = toolbar;
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the inflated view is added to root; when false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProfileBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and does not attach, so no container supplies layout parameters.
        return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
    }

    public static ActivityProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProfileBinding bind(View view, Object component) {
        // The view must be the root of an activity_profile layout, and the result is cast to this
        // type.
        return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
    }

    public abstract void setHandler(ProfileActivity handler);

    public ProfileActivity getHandler() {
        return mHandler;
    }

    /**
     * The implementing class fills the text inputs from this user.
     */
    public abstract void setUser(UserEntity user);

    public UserEntity getUser() {
        return mUser;
    }
}
