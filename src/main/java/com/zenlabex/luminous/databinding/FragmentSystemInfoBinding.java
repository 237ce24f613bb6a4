/*
 * Declares the typed view fields and the handler variable for the fragment_system_info layout, and
 * supplies static factories that either inflate that layout or wrap an already inflated view. Both
 * paths go through ViewDataBinding with the default binding component unless a component is given.
 * A concrete subclass fills the fields and implements setHandler.
 */
package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.analytics.SystemInfoFragment;

public abstract class FragmentSystemInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearSystemInfo;

  @NonNull
  public final TypeFaceTextView tabDeviceInfo;

  @NonNull
  public final TypeFaceTextView tabIControl;

  @Bindable
  protected SystemInfoFragment mHandler;

  /**
   * The view fields are final and set only here, so a subclass must pass the views in this
   * parameter order.
   */
  protected FragmentSystemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearSystemInfo, TypeFaceTextView tabDeviceInfo, TypeFaceTextView tabIControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearSystemInfo = linearSystemInfo;
    this.tabDeviceInfo = tabDeviceInfo;
    this.tabIControl = tabIControl;
  }

  public abstract void setHandler(@Nullable SystemInfoFragment handler);

  @Nullable
  public SystemInfoFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSystemInfoBinding>inflateInternal(inflater, R.layout.fragment_system_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentSystemInfoBinding>inflateInternal(inflater, R.layout.fragment_system_info, null, false, component);
  }

  @NonNull
  public static FragmentSystemInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from fragment_system_info instead of inflating a new one.
    return (FragmentSystemInfoBinding)bind(component, view, R.layout.fragment_system_info);
  }
}
