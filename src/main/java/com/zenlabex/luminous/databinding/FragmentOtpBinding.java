/*
 * Holds typed references to the views of the one-time-code layout, among them the PIN and e-mail
 * fields, a resend-code text, a sign-in button and a ProgressBar, plus the OTPFragment handler
 * property. The static factories inflate or bind R.layout.fragment_otp, and the overloads that
 * take no component forward to their deprecated twins with DataBindingUtil's default component.
 * The class is abstract, so the factories return a concrete subclass, which supplies setHandler.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceButton;
import com.mitalio.platform.view.TypeFaceEditView;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.user.OTPFragment;

/**
 * Instances are obtained through inflate or bind because the constructor is protected and the
 * class cannot be instantiated.
 */
public abstract class FragmentOtpBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageView backdrop;
    @NonNull
    public final LinearLayout bannerLayout;
    @NonNull
    public final TypeFaceButton btnSignin;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TypeFaceEditView emailView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final LinearLayout otpEmailView;
    @NonNull
    public final TextInputLayout pinTextInputLayout;
    @NonNull
    public final TypeFaceEditView pinView;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TypeFaceTextView resendCode;
    @NonNull
    public final LinearLayout resendLayout;
    @NonNull
    public final TypeFaceTextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TypeFaceTextView txtVerificationCode;
    /**
     * Observable "handler" property, null until setHandler is called.
     */
    @Bindable
    protected OTPFragment mHandler;

    /**
     * Views arrive positionally, so the parameter order must match the order in which a subclass
     * reads its slot array; swapping two parameters of the same type would compile but bind the
     * wrong views.
     */
    protected FragmentOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppBarLayout appbar, ImageView backdrop, LinearLayout bannerLayout,
                                 TypeFaceButton btnSignin, CollapsingToolbarLayout collapsingToolbar,
                                 LinearLayout container, TypeFaceEditView emailView, ImageView icon,
                                 CoordinatorLayout mainContent, LinearLayout otpEmailView,
                                 TextInputLayout pinTextInputLayout, TypeFaceEditView pinView,
                                 ProgressBar progress, TypeFaceTextView resendCode,
                                 LinearLayout resendLayout, TypeFaceTextView title, Toolbar toolbar,
                                 TypeFaceTextView txtVerificationCode) {
        // The base class receives the component, the root and the count of observable local fields
        // before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.backdrop = backdrop;
        this.bannerLayout = bannerLayout;
        this.btnSignin = btnSignin;
        this.collapsingToolbar = collapsingToolbar;
        this.container = container;
        this.emailView = emailView;
        this.icon = icon;
        this.mainContent = mainContent;
        this.otpEmailView = otpEmailView;
        this.pinTextInputLayout = pinTextInputLayout;
        this.pinView = pinView;
        this.progress = progress;
        this.resendCode = resendCode;
        this.resendLayout = resendLayout;
        this.title = title;
        this.toolbar = toolbar;
        this.txtVerificationCode = txtVerificationCode;
    }

    /**
     * Returns the last handler set, or null if setHandler has not run.
     */
    public OTPFragment getHandler() {
        return mHandler;
    }

    /**
     * Abstract so that setting the handler can also mark the binding dirty and request a rebind in
     * the subclass.
     */
    public abstract void setHandler(@Nullable OTPFragment OTPFragment);

    @NonNull
    public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component; with attachToRoot true the new tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The fixed id R.layout.fragment_otp ties this binding type to that layout.
        return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent argument, so the result is detached and the caller must add it to a
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means no parent is involved during inflation.
        return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, null, false, component);
    }

    /**
     * Wraps an already inflated fragment_otp tree instead of inflating a new one.
     */
    public static FragmentOtpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static FragmentOtpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to this type holds because the layout id passed to ViewDataBinding.bind is this
        // binding's own layout.
        return (FragmentOtpBinding) bind(component, view, R.layout.fragment_otp);
    }
}
