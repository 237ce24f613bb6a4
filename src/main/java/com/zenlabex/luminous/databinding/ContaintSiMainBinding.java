package com.zenlabex.luminous.databinding;

import android.support.design.widget.BottomNavigationView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

/**
 * Typed view holder for R.layout.containt_si_main. Each field is the view with the matching id in that
 * layout.
 */
public abstract class ContaintSiMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavView;

  protected ContaintSiMainBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView bottomNavView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavView = bottomNavView;
  }

  @NonNull
  public static ContaintSiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ContaintSiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContaintSiMainBinding>inflateInternal(inflater, R.layout.containt_si_main, root, attachToRoot, component);
  }

  @NonNull
  public static ContaintSiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ContaintSiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContaintSiMainBinding>inflateInternal(inflater, R.layout.containt_si_main, null, false, component);
  }

  public static ContaintSiMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ContaintSiMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from containt_si_main.
    return (ContaintSiMainBinding)bind(component, view, R.layout.containt_si_main);
  }
}
