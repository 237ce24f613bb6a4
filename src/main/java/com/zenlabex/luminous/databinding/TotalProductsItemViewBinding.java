/*
 * Holds typed references to the product row views of total_products_item_view: an option-menu
 * view, a status image, a container and four text fields. It also offers static ways to inflate
 * the layout or attach to one that is already inflated. All inflate overloads resolve to
 * ViewDataBinding.inflateInternal with this layout id; the one- and two-argument forms use no
 * parent and do not attach. The concrete subclass passes the views to the protected constructor in
 * slot order.
 */
package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

/**
 * Typed view holder for R.layout.total_products_item_view. Each field is the view with the matching id in that
 * layout.
 */
public abstract class TotalProductsItemViewBinding extends ViewDataBinding {
  /**
   * The field is declared as a plain View, so only View methods such as click listeners are
   * available through it, whatever widget the layout uses.
   */
  @NonNull
  public final View imgOptionMenu;

  @NonNull
  public final ImageView imgProductStatus;

  @NonNull
  public final View productContainer;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtInstalledCapacity;

  @NonNull
  public final TextView txtInstalledDate;

  @NonNull
  public final TextView txtInstalledLocation;

  /**
   * The seven views are positional and must keep the order the subclass reads from slots 1 to 7;
   * the four TextView parameters would still compile if swapped, but the fields would get the
   * wrong views.
   */
  protected TotalProductsItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View imgOptionMenu, ImageView imgProductStatus, View productContainer, TextView txtCategory, TextView txtInstalledCapacity, TextView txtInstalledDate, TextView txtInstalledLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgOptionMenu = imgOptionMenu;
    this.imgProductStatus = imgProductStatus;
    this.productContainer = productContainer;
    this.txtCategory = txtCategory;
    this.txtInstalledCapacity = txtInstalledCapacity;
    this.txtInstalledDate = txtInstalledDate;
    this.txtInstalledLocation = txtInstalledLocation;
  }

  @NonNull
  public static TotalProductsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TotalProductsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TotalProductsItemViewBinding>inflateInternal(inflater, R.layout.total_products_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static TotalProductsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TotalProductsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent leaves the layout attributes of the item's root unapplied until
    // it joins a parent.
    return ViewDataBinding.<TotalProductsItemViewBinding>inflateInternal(inflater, R.layout.total_products_item_view, null, false, component);
  }

  public static TotalProductsItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static TotalProductsItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from total_products_item_view.
    return (TotalProductsItemViewBinding)bind(component, view, R.layout.total_products_item_view);
  }
}
