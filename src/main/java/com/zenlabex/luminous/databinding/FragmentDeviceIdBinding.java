/*
 * Exposes the bar-code input field and its TextInputLayout from the fragment_device_id layout, and
 * holds a single bindable handler variable of type DeviceIdFragment. Static factories inflate the
 * layout or bind to a view that already exists, always with that layout id. The handler setter is
 * abstract, so a subclass decides how a new handler is stored.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceEditView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.device.DeviceIdFragment;

/**
 * The class is abstract with a protected constructor, so callers obtain instances only through
 * inflate or bind.
 */
public abstract class FragmentDeviceIdBinding extends ViewDataBinding {
  @NonNull
  public final TypeFaceEditView barCode;

  @NonNull
  public final TextInputLayout barCodeLayout;

  /**
   * This field is null until a subclass setter assigns it, and getHandler returns it as it is.
   */
  @Bindable
  protected DeviceIdFragment mHandler;

  /**
   * The two views are stored in final fields, so they are fixed for the life of the binding.
   */
  protected FragmentDeviceIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypeFaceEditView barCode, TextInputLayout barCodeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barCode = barCode;
    this.barCodeLayout = barCodeLayout;
  }

  public abstract void setHandler(@Nullable DeviceIdFragment handler);

  @Nullable
  public DeviceIdFragment getHandler() {
    return mHandler;
  }

  /**
   * Supplies the default component from DataBindingUtil and defers to the four-argument overload,
   * which uses R.layout.fragment_device_id.
   */
  @NonNull
  public static FragmentDeviceIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceIdBinding>inflateInternal(inflater, R.layout.fragment_device_id, root, attachToRoot, component);
  }

  /**
   * Inflates the layout with a null parent and without attaching it.
   */
  @NonNull
  public static FragmentDeviceIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceIdBinding>inflateInternal(inflater, R.layout.fragment_device_id, null, false, component);
  }

  /**
   * The view passed in must have been inflated from fragment_device_id.
   */
  public static FragmentDeviceIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceIdBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceIdBinding)bind(component, view, R.layout.fragment_device_id);
  }
}
