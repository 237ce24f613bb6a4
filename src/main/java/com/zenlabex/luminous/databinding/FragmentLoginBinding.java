/*
 * Holds typed references to the views of the login screen layout and to the LoginFragment that
 * receives its clicks, and offers static factories that inflate or bind that layout. Each factory
 * without a component argument forwards to its deprecated twin with DataBindingUtil's default
 * component, and those twins hand R.layout.fragment_login to ViewDataBinding. The class is
 * abstract, so what the factories return is an instance of a concrete subclass, which supplies
 * setHandler and the click routing.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceButton;
import com.mitalio.platform.view.TypeFaceEditView;
import com.mitalio.platform.view.TypeFaceTextView;
import com.mitalio.platform.view.countrypicker.CountryCodePicker;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.user.LoginFragment;

/**
 * Instances are obtained through inflate or bind rather than constructed directly, because the
 * constructor is protected and the class cannot be instantiated.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageView backdrop;
    @NonNull
    public final RelativeLayout bannerLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TypeFaceButton btnSignin;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CountryCodePicker countryCodePicker;
    @NonNull
    public final TextInputLayout edtLoginPassword;
    @NonNull
    public final RelativeLayout inputLayout;
    @NonNull
    public final TypeFaceEditView loginMobno;
    @NonNull
    public final TypeFaceEditView loginPassword;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final TextInputLayout mobileNumContainer;
    @NonNull
    public final TypeFaceTextView mobileNumHint;
    @NonNull
    public final RelativeLayout passLayout;
    @NonNull
    public final FrameLayout progress;
    @NonNull
    public final TypeFaceTextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TypeFaceTextView txtForgot;
    @NonNull
    public final TypeFaceTextView txtSignup;
    /**
     * The observable "handler" property; it stays null until setHandler runs, and the subclass
     * drops clicks while it is null.
     */
    @Bindable
    protected LoginFragment mHandler;

    /**
     * Parameter order matters: the subclass passes views positionally from its slot array, so
     * reordering these parameters would silently swap which view lands in which field.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppBarLayout appbar, ImageView backdrop, RelativeLayout bannerLayout,
                                   LinearLayout bottomLayout, TypeFaceButton btnSignin,
                                   CollapsingToolbarLayout collapsingToolbar,
                                   CountryCodePicker countryCodePicker, TextInputLayout edtLoginPassword,
                                   RelativeLayout inputLayout, TypeFaceEditView loginMobno,
                                   TypeFaceEditView loginPassword, CoordinatorLayout mainContent,
                                   TextInputLayout mobileNumContainer, TypeFaceTextView mobileNumHint,
                                   RelativeLayout passLayout, FrameLayout progress,
                                   TypeFaceTextView title, Toolbar toolbar, TypeFaceTextView txtForgot,
                                   TypeFaceTextView txtSignup) {
        // The base class receives the binding component, the root and the count of observable
        // local fields before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.backdrop = backdrop;
        this.bannerLayout = bannerLayout;
        this.bottomLayout = bottomLayout;
        this.btnSignin = btnSignin;
        this.collapsingToolbar = collapsingToolbar;
        this.countryCodePicker = countryCodePicker;
        this.edtLoginPassword = edtLoginPassword;
        this.inputLayout = inputLayout;
        this.loginMobno = loginMobno;
        this.loginPassword = loginPassword;
        this.mainContent = mainContent;
        this.mobileNumContainer = mobileNumContainer;
        this.mobileNumHint = mobileNumHint;
        this.passLayout = passLayout;
        this.progress = progress;
        this.title = title;
        this.toolbar = toolbar;
        this.txtForgot = txtForgot;
        this.txtSignup = txtSignup;
    }

    /**
     * Returns the last handler passed to setHandler, or null if none has been set.
     */
    public LoginFragment getHandler() {
        return mHandler;
    }

    /**
     * Declared abstract so that setting the handler can mark the binding dirty and request a
     * rebind in the subclass, not just store the value.
     */
    public abstract void setHandler(@Nullable LoginFragment LoginFragment);

    /**
     * When attachToRoot is true the inflated tree is added to root; root may be null, in which
     * case there is no parent to attach to.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The fixed layout id R.layout.fragment_login ties this binding type to that layout; the
        // component is passed through untyped as Object.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }

    /**
     * Has no parent argument, so the tree is built detached and the caller must add it to a
     * hierarchy itself.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means no parent is involved during inflation.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }

    /**
     * Wraps a view tree that is already inflated from fragment_login instead of inflating a new
     * one.
     */
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to this type works because the layout id passed to ViewDataBinding.bind is this
        // binding's own layout.
        return (FragmentLoginBinding) bind(component, view, R.layout.fragment_login);
    }
}
