/*
 * Gives typed access to the views of the activity_system_integrator_dashboard layout: the drawer,
 * its navigation view and footer, and the nested binding of the included app bar. The static
 * inflate methods create the views and the binding in one step, while bind wraps a view that is
 * already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. No variables are declared, so
 * there are no setters.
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

public abstract class ActivitySystemIntegratorDashboardBinding extends ViewDataBinding {
  /**
   * A binding of the included app-bar layout rather than a view. The app bar's own views are
   * reached through it.
   */
  @NonNull
  public final SiAppBarMainBinding appBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TypeFaceTextView footerItem;

  @NonNull
  public final LinearLayout navFooter;

  @NonNull
  public final NavigationView navView;

  protected ActivitySystemIntegratorDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SiAppBarMainBinding appBar, DrawerLayout drawerLayout,
      TypeFaceTextView footerItem, LinearLayout navFooter, NavigationView navView) {
    // _localFieldCount tells the base class how many observables to track. The subclass passes 1,
    // for appBar.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
    this.footerItem = footerItem;
    this.navFooter = navFooter;
    this.navView = navView;
  }

  @NonNull
  public static ActivitySystemIntegratorDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemIntegratorDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<ActivitySystemIntegratorDashboardBinding>inflateInternal(inflater, R.layout.activity_system_integrator_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemIntegratorDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemIntegratorDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and receives no layout params from a
    // container.
    return ViewDataBinding.<ActivitySystemIntegratorDashboardBinding>inflateInternal(inflater, R.layout.activity_system_integrator_dashboard, null, false, component);
  }

  public static ActivitySystemIntegratorDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemIntegratorDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout. The binding is looked up by this
    // layout id.
    return (ActivitySystemIntegratorDashboardBinding)bind(component, view, R.layout.activity_system_integrator_dashboard);
  }
}
