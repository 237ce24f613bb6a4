/*
 * Declares the view fields and factory methods of a binding over the fragment_settings layout,
 * with two bindable variables: a SettingsFragment handler and a UserEntity user. The constructor
 * keeps views already located by a subclass in final fields. Both setters are abstract, so the
 * subclass decides how a variable change reaches the views. The inflate and bind methods pass
 * R.layout.fragment_settings to ViewDataBinding and cast the result; the shorter overloads use
 * DataBindingUtil's default component.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.database.entitiy.UserEntity;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.navigation.SettingsFragment;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TypeFaceTextView address;

  @NonNull
  public final ImageView editProfile;

  @NonNull
  public final TypeFaceTextView email;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TypeFaceTextView mobileNumber;

  @NonNull
  public final TypeFaceTextView name;

  @NonNull
  public final Switch notificationSwitch;

  /**
   * Declared as a FrameLayout, not a ProgressBar.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final LinearLayout switchRole;

  @NonNull
  public final TypeFaceTextView systemLayout;

  @Bindable
  protected SettingsFragment mHandler;

  @Bindable
  protected UserEntity mUser;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; each
   * view is assigned once, here.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypeFaceTextView address, ImageView editProfile, TypeFaceTextView email,
      CoordinatorLayout mainContent, TypeFaceTextView mobileNumber, TypeFaceTextView name,
      Switch notificationSwitch, FrameLayout progress, LinearLayout switchRole,
      TypeFaceTextView systemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.editProfile = editProfile;
    this.email = email;
    this.mainContent = mainContent;
    this.mobileNumber = mobileNumber;
    this.name = name;
    this.notificationSwitch = notificationSwitch;
    this.progress = progress;
    this.switchRole = switchRole;
    this.systemLayout = systemLayout;
  }

  public abstract void setHandler(@Nullable SettingsFragment Handler);

  @Nullable
  public SettingsFragment getHandler() {
    return mHandler;
  }

  /**
   * Abstract like setHandler, so the subclass decides whether a new user marks bindings dirty.
   */
  public abstract void setUser(@Nullable UserEntity User);

  @Nullable
  public UserEntity getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines which binding is produced, and the result is cast to this type.
    return (FragmentSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, as the one-argument inflate does.
    return (FragmentSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_settings; the cast depends on that layout.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
