package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

/**
 * Typed view holder for R.layout.item_regalia_devices. Each field is the view with the matching id in that
 * layout.
 */
public abstract class ItemRegaliaDevicesBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonConnect;

  @NonNull
  public final TextView name;

  protected ItemRegaliaDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView buttonConnect, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConnect = buttonConnect;
    this.name = name;
  }

  @NonNull
  public static ItemRegaliaDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemRegaliaDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRegaliaDevicesBinding>inflateInternal(inflater, R.layout.item_regalia_devices, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRegaliaDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemRegaliaDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRegaliaDevicesBinding>inflateInternal(inflater, R.layout.item_regalia_devices, null, false, component);
  }

  public static ItemRegaliaDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemRegaliaDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from item_regalia_devices.
    return (ItemRegaliaDevicesBinding)bind(component, view, R.layout.item_regalia_devices);
  }
}
