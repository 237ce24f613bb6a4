package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

/**
 * Typed view holder for R.layout.fragment_ble_search_view. Each field is the view with the matching id in that
 * layout.
 */
public abstract class FragmentBleSearchViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSearch;

  protected FragmentBleSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSearch = imgSearch;
  }

  @NonNull
  public static FragmentBleSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentBleSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBleSearchViewBinding>inflateInternal(inflater, R.layout.fragment_ble_search_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBleSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentBleSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBleSearchViewBinding>inflateInternal(inflater, R.layout.fragment_ble_search_view, null, false, component);
  }

  public static FragmentBleSearchViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentBleSearchViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_ble_search_view.
    return (FragmentBleSearchViewBinding)bind(component, view, R.layout.fragment_ble_search_view);
  }
}
