/*
 * Holds typed references to the views of the si_dashboard_product_item layout and offers the
 * static entry points that create or attach them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads attach to a root that is
 * already inflated. The short forms fill in the default binding component when none is given. The
 * concrete subclass fills the final view fields through the protected constructor.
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

import com.mitalio.platform.view.progressbar.CustomProgressBar;
import com.zenlabex.luminous.R;

/**
 * Typed view holder for R.layout.si_dashboard_product_item. Each field is the view with the matching id in that
 * layout.
 */
public abstract class SiDashboardProductItemBinding extends ViewDataBinding {
  @NonNull
  public final View liFault;

  @NonNull
  public final View liOnline;

  @NonNull
  public final View productContainer;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final TextView txtFaultCount;

  @NonNull
  public final TextView txtFaultPercent;

  @NonNull
  public final TextView txtInstalledCount;

  @NonNull
  public final TextView txtOnlineCount;

  @NonNull
  public final TextView txtOnlinePercent;

  @NonNull
  public final TextView txtProductCategory;

  /**
   * After the first three arguments, the views are passed by position, so this parameter order
   * must match the slot order the subclass reads from its mapped view array; swapping two TextView
   * parameters would still compile but would give a field the wrong view.
   */
  protected SiDashboardProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View liFault, View liOnline, View productContainer, CustomProgressBar progressBar, TextView txtFaultCount, TextView txtFaultPercent, TextView txtInstalledCount, TextView txtOnlineCount, TextView txtOnlinePercent, TextView txtProductCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liFault = liFault;
    this.liOnline = liOnline;
    this.productContainer = productContainer;
    this.progressBar = progressBar;
    this.txtFaultCount = txtFaultCount;
    this.txtFaultPercent = txtFaultPercent;
    this.txtInstalledCount = txtInstalledCount;
    this.txtOnlineCount = txtOnlineCount;
    this.txtOnlinePercent = txtOnlinePercent;
    this.txtProductCategory = txtProductCategory;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view and gets
   * no child added.
   */
  @NonNull
  public static SiDashboardProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SiDashboardProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SiDashboardProductItemBinding>inflateInternal(inflater, R.layout.si_dashboard_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static SiDashboardProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SiDashboardProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout attributes on the item's root element are not turned into
    // layout parameters until the view is added to a parent.
    return ViewDataBinding.<SiDashboardProductItemBinding>inflateInternal(inflater, R.layout.si_dashboard_product_item, null, false, component);
  }

  public static SiDashboardProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SiDashboardProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from si_dashboard_product_item.
    return (SiDashboardProductItemBinding)bind(component, view, R.layout.si_dashboard_product_item);
  }
}
