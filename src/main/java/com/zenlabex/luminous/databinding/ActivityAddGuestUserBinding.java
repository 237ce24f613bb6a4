/*
 * Declares the typed view holder for the add-guest-user layout. Its public final fields give
 * direct access to the eleven views of that layout, and mHandler holds the screen object that
 * receives button events. The static inflate methods build a new R.layout.activity_add_guest_user
 * tree, while bind attaches to a tree that already exists; each returns the concrete subclass,
 * which fills the fields through the protected constructor. setHandler is abstract so that
 * subclass can record the change and schedule a rebind.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.zenlabex.luminous.activity.AddGuestUserActivity;

/**
 * Abstract: instances are obtained through the static inflate and bind methods below, which return
 * a concrete subclass tied to this layout.
 */
public abstract class ActivityAddGuestUserBinding extends ViewDataBinding {
  @NonNull
  public final TypeFaceButton addProductBtn;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final TypeFaceEditView email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TypeFaceEditView mobNumber;

  @NonNull
  public final TextInputLayout mobileNumberLayout;

  @NonNull
  public final TypeFaceEditView name;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TypeFaceTextView productAddStep;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bindable marks the handler as an observable layout variable; it stays null until setHandler is
   * called, so click code must tolerate a missing handler.
   */
  @Bindable
  protected AddGuestUserActivity mHandler;

  /**
   * _localFieldCount is the number of observable fields the layout tracks. Each view argument is
   * stored unchanged, so the subclass must pass its looked-up views in exactly this parameter
   * order; the three TextInputLayouts and three TypeFaceEditViews would be swapped silently if
   * misordered.
   */
  protected ActivityAddGuestUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypeFaceButton addProductBtn, CountryCodePicker countryCodePicker, TypeFaceEditView email,
      TextInputLayout emailLayout, TypeFaceEditView mobNumber, TextInputLayout mobileNumberLayout,
      TypeFaceEditView name, TextInputLayout nameLayout, TypeFaceTextView productAddStep,
      FrameLayout progress, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addProductBtn = addProductBtn;
    this.countryCodePicker = countryCodePicker;
    this.email = email;
    this.emailLayout = emailLayout;
    this.mobNumber = mobNumber;
    this.mobileNumberLayout = mobileNumberLayout;
    this.name = name;
    this.nameLayout = nameLayout;
    this.productAddStep = productAddStep;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  public abstract void setHandler(@Nullable AddGuestUserActivity handler);

  /**
   * Returns whatever setHandler last stored, or null before the first call.
   */
  @Nullable
  public AddGuestUserActivity getHandler() {
    return mHandler;
  }

  /**
   * Uses the default binding component, which is the form to call unless a custom component is
   * installed.
   */
  @NonNull
  public static ActivityAddGuestUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAddGuestUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for the new tree.
    return ViewDataBinding.<ActivityAddGuestUserBinding>inflateInternal(inflater, R.layout.activity_add_guest_user, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the returned root view is detached and has no parent layout params.
   */
  @NonNull
  public static ActivityAddGuestUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAddGuestUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGuestUserBinding>inflateInternal(inflater, R.layout.activity_add_guest_user, null, false, component);
  }

  /**
   * Wraps an already inflated tree instead of inflating a new one; the view must be the root of an
   * activity_add_guest_user tree.
   */
  public static ActivityAddGuestUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityAddGuestUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddGuestUserBinding)bind(component, view, R.layout.activity_add_guest_user);
  }
}
