/*
 * Declares typed references to the category image, the name text and the selection container of
 * one category item, plus static factories that produce them. Each inflate overload and bind ends
 * in inflateInternal or the library's bind with R.layout.product_category_item. When no component
 * is given, they pass DataBindingUtil's default component. The concrete subclass looks the three
 * views up in the tree and passes them to the constructor.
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
 * Typed view holder for R.layout.product_category_item. Each field is the view with the matching id in that
 * layout.
 */
public abstract class ProductCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final View selectContainer;

  /**
   * The three views are found by id in the subclass before this runs and are assigned once.
   * Callers read the public final fields directly.
   */
  protected ProductCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView categoryImage, TextView name, View selectContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryImage = categoryImage;
    this.name = name;
    this.selectContainer = selectContainer;
  }

  @NonNull
  public static ProductCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set process-wide through DataBindingUtil, and it
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ProductCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null parent lets layout params be created for the layout's root even when attachToRoot
    // is false.
    return ViewDataBinding.<ProductCategoryItemBinding>inflateInternal(inflater, R.layout.product_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProductCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ProductCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes have nothing to be resolved against. The caller
    // must supply layout params when adding the returned root to a container.
    return ViewDataBinding.<ProductCategoryItemBinding>inflateInternal(inflater, R.layout.product_category_item, null, false, component);
  }

  public static ProductCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ProductCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from product_category_item.
    return (ProductCategoryItemBinding)bind(component, view, R.layout.product_category_item);
  }
}
