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
 * Typed view holder for R.layout.item_connected_user. Each field is the view with the matching id in that
 * layout.
 */
public abstract class ItemConnectedUserBinding extends ViewDataBinding {
  @NonNull
  public final View txtDissociate;

  @NonNull
  public final TextView txtUserName;

  protected ItemConnectedUserBinding(Object _bindingComponent, View _root, int _localFieldCount, View txtDissociate, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDissociate = txtDissociate;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public static ItemConnectedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemConnectedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConnectedUserBinding>inflateInternal(inflater, R.layout.item_connected_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConnectedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemConnectedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemConnectedUserBinding>inflateInternal(inflater, R.layout.item_connected_user, null, false, component);
  }

  public static ItemConnectedUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemConnectedUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from item_connected_user.
    return (ItemConnectedUserBinding)bind(component, view, R.layout.item_connected_user);
  }
}
