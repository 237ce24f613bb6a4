/*
 * Holds typed references to the two ImageViews and the SearchView of
 * system_integrator_search_layout, and provides the static inflate and bind entry points for that
 * layout. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * the bind overloads attach to a root that is already inflated. The short forms fill in the
 * default binding component. The search field is the support library v7 SearchView, so callers use
 * that API rather than the platform one.
 */
package com.zenlabex.luminous.databinding;

import android.support.v7.widget.SearchView;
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
 * Typed view holder for R.layout.system_integrator_search_layout. Each field is the view with the matching id in that
 * layout.
 */
public abstract class SystemIntegratorSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgShort;

  @NonNull
  public final SearchView searchView;

  /**
   * Views arrive by position from slots 1 to 3 of the subclass's mapped array, so this parameter
   * order must stay in step with that mapping.
   */
  protected SystemIntegratorSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgFilter, ImageView imgShort, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFilter = imgFilter;
    this.imgShort = imgShort;
    this.searchView = searchView;
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root; when it is false, root only
   * shapes the layout parameters.
   */
  @NonNull
  public static SystemIntegratorSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SystemIntegratorSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SystemIntegratorSearchLayoutBinding>inflateInternal(inflater, R.layout.system_integrator_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SystemIntegratorSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SystemIntegratorSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout attributes are not applied until the view
    // is added to a parent.
    return ViewDataBinding.<SystemIntegratorSearchLayoutBinding>inflateInternal(inflater, R.layout.system_integrator_search_layout, null, false, component);
  }

  public static SystemIntegratorSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SystemIntegratorSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from system_integrator_search_layout.
    return (SystemIntegratorSearchLayoutBinding)bind(component, view, R.layout.system_integrator_search_layout);
  }
}
