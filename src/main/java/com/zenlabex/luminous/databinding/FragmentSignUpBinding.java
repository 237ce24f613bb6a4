/*
 * Abstract base for the sign-up layout's binding. It holds final references to the layout's views,
 * assigned once by the constructor from a subclass, plus a bindable SignUpFragment handler that a
 * subclass sets through setHandler. Each static inflate and bind factory routes to
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_sign_up, supplies
 * DataBindingUtil's default component when no component is given, and casts the result to this
 * type.
 */
package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zenlabex.luminous.R;

public abstract class FragmentSignUpBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.widget.ImageView backdrop;
    @NonNull
    public final android.widget.LinearLayout bannerLayout;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceButton btnSentOtp;
    @NonNull
    public final android.widget.CheckBox checkboxTermsCondition;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.mitalio.platform.view.countrypicker.CountryCodePicker countryCodePicker;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceEditView email;
    @NonNull
    public final android.support.design.widget.TextInputLayout emailLayout;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout mainContent;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView mobileNumHint;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceEditView registrationMobileNumber;
    @NonNull
    public final android.support.design.widget.TextInputLayout registrationMobileNumberLayout;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView termsConditionText;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView title;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView txtSignin;
    /**
     * Bindable handler, null until a subclass's setHandler stores one; getHandler returns it as it
     * stands.
     */
    @Bindable
    protected com.zenlabex.luminous.fragment.user.SignUpFragment mHandler;

    /**
     * Views arrive already cast by the subclass from its bindings array, so argument order must
     * follow the field order here; _localFieldCount tells ViewDataBinding how many observable
     * field slots to reserve.
     */
    protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.support.design.widget.AppBarLayout appbar, android.widget.ImageView backdrop, android.widget.LinearLayout bannerLayout, android.widget.LinearLayout bottomLayout, com.mitalio.platform.view.TypeFaceButton btnSentOtp, android.widget.CheckBox checkboxTermsCondition, android.support.design.widget.CollapsingToolbarLayout collapsingToolbar, android.widget.LinearLayout container, com.mitalio.platform.view.countrypicker.CountryCodePicker countryCodePicker, com.mitalio.platform.view.TypeFaceEditView email, android.support.design.widget.TextInputLayout emailLayout, android.widget.ImageView icon, android.support.design.widget.CoordinatorLayout mainContent, com.mitalio.platform.view.TypeFaceTextView mobileNumHint, android.widget.ProgressBar progress, com.mitalio.platform.view.TypeFaceEditView registrationMobileNumber, android.support.design.widget.TextInputLayout registrationMobileNumberLayout, com.mitalio.platform.view.TypeFaceTextView termsConditionText, com.mitalio.platform.view.TypeFaceTextView title, android.support.v7.widget.Toolbar toolbar, com.mitalio.platform.view.TypeFaceTextView txtSignin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.backdrop = backdrop;
        this.bannerLayout = bannerLayout;
        this.bottomLayout = bottomLayout;
        this.btnSentOtp = btnSentOtp;
        this.checkboxTermsCondition = checkboxTermsCondition;
        this.collapsingToolbar = collapsingToolbar;
        this.container = container;
        this.countryCodePicker = countryCodePicker;
        this.email = email;
        this.emailLayout = emailLayout;
        this.icon = icon;
        this.mainContent = mainContent;
        this.mobileNumHint = mobileNumHint;
        this.progress = progress;
        this.registrationMobileNumber = registrationMobileNumber;
        this.registrationMobileNumberLayout = registrationMobileNumberLayout;
        this.termsConditionText = termsConditionText;
        this.title = title;
        this.toolbar = toolbar;
        this.txtSignin = txtSignin;
    }

    /**
     * An implementation must store the handler in mHandler and schedule a rebind.
     */
    public abstract void setHandler(@Nullable com.zenlabex.luminous.fragment.user.SignUpFragment Handler);

    @Nullable
    public com.zenlabex.luminous.fragment.user.SignUpFragment getHandler() {
        return mHandler;
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, root supplies layout parameters and, when attachToRoot is true,
        // becomes the parent the new view is added to.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds as long as fragment_sign_up is bound through this class; the component is
        // passed on untyped.
        return (FragmentSignUpBinding)inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and gets no layout parameters from
        // a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the parent-taking variant with root null and attachToRoot false.
        return (FragmentSignUpBinding)inflateInternal(inflater, R.layout.fragment_sign_up, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentSignUpBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_sign_up; the default component is filled in.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the library pick the binding class for this view before the cast.
        return (FragmentSignUpBinding)bind(bindingComponent, view, R.layout.fragment_sign_up);
    }
}
