/*
 * Base binding for the user dialog layout, which has no bound child views. Each static inflate or
 * bind method supplies defaults for the parent, attach flag or component and delegates to the
 * deprecated overload taking the component as Object. That overload calls the shared data binding
 * helpers with this layout id. The overloads differ only in those arguments.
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
 * Binding for R.layout.dialog_de_associate_user, which has no views of its own to bind.
 */
public abstract class DialogDeAssociateUserBinding extends ViewDataBinding {
  /**
   * No view fields are declared; the local field count goes unchanged to the base class.
   */
  protected DialogDeAssociateUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates into or against a parent, with the default component if one was set through
   * DataBindingUtil.
   */
  @NonNull
  public static DialogDeAssociateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogDeAssociateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false uses the parent only for layout parameters; true also adds the inflated
    // view to it.
    return ViewDataBinding.<DialogDeAssociateUserBinding>inflateInternal(inflater, R.layout.dialog_de_associate_user, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeAssociateUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogDeAssociateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false leave the new view detached for the caller.
    return ViewDataBinding.<DialogDeAssociateUserBinding>inflateInternal(inflater, R.layout.dialog_de_associate_user, null, false, component);
  }

  public static DialogDeAssociateUserBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogDeAssociateUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_de_associate_user.
    return (DialogDeAssociateUserBinding)bind(component, view, R.layout.dialog_de_associate_user);
  }
}
