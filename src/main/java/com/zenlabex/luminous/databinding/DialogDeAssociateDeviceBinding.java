/*
 * Base binding for a dialog layout with no bound child views. Each static inflate or bind method
 * fills in a default parent, attach flag or component and passes down to the deprecated overload
 * that takes the component as Object. That overload calls the shared data binding helpers with
 * this layout id. Callers pick an overload only to choose a parent and a component.
 */
package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

/**
 * Binding for R.layout.dialog_de_associate_device, which has no views of its own to bind.
 */
public abstract class DialogDeAssociateDeviceBinding extends ViewDataBinding {
  /**
   * Declares no view fields; the local field count passes straight to the base class.
   */
  protected DialogDeAssociateDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates with a parent, and uses the default component if one was set through DataBindingUtil.
   */
  @NonNull
  public static DialogDeAssociateDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogDeAssociateDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // view is also added to it.
    return ViewDataBinding.<DialogDeAssociateDeviceBinding>inflateInternal(inflater, R.layout.dialog_de_associate_device, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeAssociateDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogDeAssociateDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view is left detached for the caller to
    // add.
    return ViewDataBinding.<DialogDeAssociateDeviceBinding>inflateInternal(inflater, R.layout.dialog_de_associate_device, null, false, component);
  }

  public static DialogDeAssociateDeviceBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one; the default component is
    // used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogDeAssociateDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_de_associate_device.
    return (DialogDeAssociateDeviceBinding)bind(component, view, R.layout.dialog_de_associate_device);
  }
}
