/*
 * Binding for activity_dashboard, whose root is a DrawerLayout and which has three navigation
 * views, a footer layout with one text item, and an included app bar layout. The appBar field is
 * itself a binding, AppBarMainBinding, so the included layout's views are reached through it
 * rather than through fields here. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which inflate or bind
 * R.layout.activity_dashboard.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;

public abstract class ActivityDashboardBinding extends ViewDataBinding {
  /**
   * Child binding for the included layout; the subclass forwards invalidation, pending checks, the
   * lifecycle owner and execution to it.
   */
  @NonNull
  public final AppBarMainBinding appBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TypeFaceTextView footerItem;

  @NonNull
  public final LinearLayout navFooter;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final NavigationView navViewContainer;

  @NonNull
  public final NavigationView navViewFooter;

  /**
   * The subclass passes 1 as _localFieldCount, for appBar. Three parameters share NavigationView,
   * so swapping navView, navViewContainer or navViewFooter would compile but wire the wrong view.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding appBar, DrawerLayout drawerLayout, TypeFaceTextView footerItem,
      LinearLayout navFooter, NavigationView navView, NavigationView navViewContainer,
      NavigationView navViewFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
    this.footerItem = footerItem;
    this.navFooter = navFooter;
    this.navView = navView;
    this.navViewContainer = navViewContainer;
    this.navViewFooter = navViewFooter;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  /**
   * Wraps an existing activity_dashboard view tree; the cast assumes the view came from that
   * layout.
   */
  public static ActivityDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
