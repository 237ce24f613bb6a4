/*
 * Exposes the two text views of a search location item, a detail line and a name, as public typed
 * fields. It also offers static factories that inflate or bind that layout. Every overload ends in
 * inflateInternal or the library's bind with R.layout.search_location_item. DataBindingUtil's
 * default component is used unless a deprecated overload receives one.
 */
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
 * Typed view holder for R.layout.search_location_item. Each field is the view with the matching id in that
 * layout.
 */
public abstract class SearchLocationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView placeDetail;

  @NonNull
  public final TextView placeName;

  /**
   * Both text views are looked up by the subclass before this constructor runs, and each is set
   * exactly once.
   */
  protected SearchLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView placeDetail, TextView placeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeDetail = placeDetail;
    this.placeName = placeName;
  }

  @NonNull
  public static SearchLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one last set process-wide through DataBindingUtil, and it may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SearchLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null parent lets layout params be created for the layout's root even when attachToRoot
    // is false.
    return ViewDataBinding.<SearchLocationItemBinding>inflateInternal(inflater, R.layout.search_location_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SearchLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes are not applied. The caller must give the root
    // layout params when it adds the root somewhere.
    return ViewDataBinding.<SearchLocationItemBinding>inflateInternal(inflater, R.layout.search_location_item, null, false, component);
  }

  public static SearchLocationItemBinding bind(@NonNull View view) {
    // Takes the same path as the deprecated overload, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SearchLocationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from search_location_item.
    return (SearchLocationItemBinding)bind(component, view, R.layout.search_location_item);
  }
}
