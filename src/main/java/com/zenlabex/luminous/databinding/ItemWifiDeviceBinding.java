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
 * Typed view holder for R.layout.item_wifi_device. Each field is the view with the matching id in that
 * layout.
 */
public abstract class ItemWifiDeviceBinding extends ViewDataBinding {
  @NonNull
  public final View buttonConnect;

  @NonNull
  public final TextView name;

  protected ItemWifiDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, View buttonConnect, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConnect = buttonConnect;
    this.name = name;
  }

  @NonNull
  public static ItemWifiDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemWifiDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWifiDeviceBinding>inflateInternal(inflater, R.layout.item_wifi_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWifiDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemWifiDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWifiDeviceBinding>inflateInternal(inflater, R.layout.item_wifi_device, null, false, component);
  }

  public static ItemWifiDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemWifiDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from item_wifi_device.
    return (ItemWifiDeviceBinding)bind(component, view, R.layout.item_wifi_device);
  }
}
