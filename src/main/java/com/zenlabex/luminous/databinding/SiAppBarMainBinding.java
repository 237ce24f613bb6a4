package com.zenlabex.luminous.databinding;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

/**
 * Typed view holder for R.layout.si_app_bar_main. Each field is the view with the matching id in that
 * layout.
 */
public abstract class SiAppBarMainBinding extends ViewDataBinding {
  @NonNull
  public final ContaintSiMainBinding contentMain;

  @NonNull
  public final Toolbar toolbar;

  protected SiAppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ContaintSiMainBinding contentMain, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentMain = contentMain;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SiAppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SiAppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SiAppBarMainBinding>inflateInternal(inflater, R.layout.si_app_bar_main, root, attachToRoot, component);
  }

  @NonNull
  public static SiAppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SiAppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SiAppBarMainBinding>inflateInternal(inflater, R.layout.si_app_bar_main, null, false, component);
  }

  public static SiAppBarMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SiAppBarMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from si_app_bar_main.
    return (SiAppBarMainBinding)bind(component, view, R.layout.si_app_bar_main);
  }
}
