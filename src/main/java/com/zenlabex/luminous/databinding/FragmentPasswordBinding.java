/*
 * Declares the views of the password screen layout and the PasswordFragment handler slot, and
 * gives static ways to inflate or bind that layout. A subclass supplies the view references
 * through the protected constructor and implements setHandler; callers reach the views through the
 * public final fields. Each inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the matching deprecated overload, which hands
 * R.layout.fragment_password to ViewDataBinding.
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceButton;
import com.mitalio.platform.view.TypeFaceEditView;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;

/**
 * Each field holds one view of the inflated layout, set once in the constructor and never
 * reassigned.
 */
public abstract class FragmentPasswordBinding extends ViewDataBinding {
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
    public final RelativeLayout container;
    @NonNull
    public final TextInputLayout edtLoginPassword;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout layoutMobilenumber;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final TypeFaceEditView password;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TypeFaceTextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TypeFaceTextView txtCode;
    @Bindable
    protected com.zenlabex.luminous.fragment.user.PasswordFragment mHandler;

    /**
     * The views arrive in a fixed order that callers must match exactly, because each argument is
     * assigned to the field of the same name.
     */
    protected FragmentPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar, ImageView backdrop, LinearLayout bannerLayout,
        TypeFaceButton btnSignin, CollapsingToolbarLayout collapsingToolbar, RelativeLayout container,
        TextInputLayout edtLoginPassword, ImageView icon, LinearLayout layoutMobilenumber,
        CoordinatorLayout mainContent, TypeFaceEditView password, ProgressBar progress, TypeFaceTextView title,
        Toolbar toolbar, TypeFaceTextView txtCode) {
        // _localFieldCount is the number of observable fields the base class tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.backdrop = backdrop;
        this.bannerLayout = bannerLayout;
        this.btnSignin = btnSignin;
        this.collapsingToolbar = collapsingToolbar;
        this.container = container;
        this.edtLoginPassword = edtLoginPassword;
        this.icon = icon;
        this.layoutMobilenumber = layoutMobilenumber;
        this.mainContent = mainContent;
        this.password = password;
        this.progress = progress;
        this.title = title;
        this.toolbar = toolbar;
        this.txtCode = txtCode;
    }
    /**
     * Implementations store the handler and schedule a rebind; null is allowed.
     */
    public abstract void setHandler(@Nullable com.zenlabex.luminous.fragment.user.PasswordFragment Handler);
    @Nullable
    public com.zenlabex.luminous.fragment.user.PasswordFragment getHandler() {
        return mHandler;
    }

    @NonNull
    public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: when true the inflated view is added to root,
        // which must then be non-null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the password layout and builds the binding object for it in one
        // step.
        return ViewDataBinding.<FragmentPasswordBinding>inflateInternal(inflater, R.layout.fragment_password, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the result is a detached view tree.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPasswordBinding>inflateInternal(inflater, R.layout.fragment_password, null, false, component);
    }
    /**
     * Use on a view already inflated from the password layout; the default component is supplied
     * here.
     */
    public static FragmentPasswordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from R.layout.fragment_password.
        return (FragmentPasswordBinding)bind(component, view, R.layout.fragment_password);
    }
}
