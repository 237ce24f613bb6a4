/*
 * Gives typed access to the views of the Bluetooth device-list layout, plus a handler slot for the
 * device-list fragment. The static inflate and bind overloads that take no component fetch
 * DataBindingUtil's default one. They then delegate to the overloads that pass this layout's id to
 * ViewDataBinding. Because the class is abstract, each instance they return is a subclass, and
 * that subclass decides what setHandler does.
 */
package com.zenlabex.luminous.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.mitalio.platform.view.TypeFaceButton;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.bluetoothdevice.BLEDeviceListFragment;

/**
 * The view fields are filled once by the constructor and never reassigned.
 */
public abstract class FragmentBleDevicesListBinding extends ViewDataBinding {
  @NonNull
  public final TypeFaceButton btnNext;

  @NonNull
  public final NumberProgressBar numberProgressBar;

  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final TypeFaceTextView txtDeviceCount;

  @NonNull
  public final TypeFaceTextView txtWeAreSearching;

  @Bindable
  protected BLEDeviceListFragment mHandler;

  /**
   * The view arguments arrive in field order, each already cast by the subclass from its bindings
   * array.
   */
  protected FragmentBleDevicesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypeFaceButton btnNext, NumberProgressBar numberProgressBar,
      RecyclerView productRv, FrameLayout progress, TypeFaceTextView txtDeviceCount,
      TypeFaceTextView txtWeAreSearching) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.numberProgressBar = numberProgressBar;
    this.productRv = productRv;
    this.progress = progress;
    this.txtDeviceCount = txtDeviceCount;
    this.txtWeAreSearching = txtWeAreSearching;
  }

  /**
   * Null is allowed and clears the stored handler.
   */
  public abstract void setHandler(@Nullable BLEDeviceListFragment handler);

  @Nullable
  public BLEDeviceListFragment getHandler() {
    return mHandler;
  }

  /**
   * Passing a parent lets the inflater build layout params for it; attachToRoot decides whether
   * the new tree is added to that parent.
   */
  @NonNull
  public static FragmentBleDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBleDevicesListBinding>inflateInternal(inflater, R.layout.fragment_ble_devices_list, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the returned root view still has to be added to a container by
   * the caller.
   */
  @NonNull
  public static FragmentBleDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBleDevicesListBinding>inflateInternal(inflater, R.layout.fragment_ble_devices_list, null, false, component);
  }

  /**
   * For a hierarchy already inflated from fragment_ble_devices_list, such as one built by a plain
   * LayoutInflater.
   */
  public static FragmentBleDevicesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBleDevicesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns an untyped ViewDataBinding.
    return (FragmentBleDevicesListBinding)bind(component, view, R.layout.fragment_ble_devices_list);
  }
}
