/*
 * Exposes factories for the empty-product notification dialog binding. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in the base
 * bind with the same id. Overloads without a component argument supply the default
 * DataBindingComponent.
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
 * Binding for R.layout.notification_empty_product_dialog, which has no views of its own to bind.
 */
public abstract class NotificationEmptyProductDialogBinding extends ViewDataBinding {
  /**
   * Takes only the base arguments because the layout exposes no view fields.
   */
  protected NotificationEmptyProductDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NotificationEmptyProductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static NotificationEmptyProductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<NotificationEmptyProductDialogBinding>inflateInternal(inflater, R.layout.notification_empty_product_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationEmptyProductDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static NotificationEmptyProductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view to a container.
    return ViewDataBinding.<NotificationEmptyProductDialogBinding>inflateInternal(inflater, R.layout.notification_empty_product_dialog, null, false, component);
  }

  public static NotificationEmptyProductDialogBinding bind(@NonNull View view) {
    // Delegates with the default component; the view passed in must come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static NotificationEmptyProductDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from notification_empty_product_dialog.
    return (NotificationEmptyProductDialogBinding)bind(component, view, R.layout.notification_empty_product_dialog);
  }
}
