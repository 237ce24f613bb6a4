/*
 * Gives typed access to the two views of the add_product_item_header layout: an ImageView and a
 * QuantityView. Callers either inflate the layout through one of the inflate overloads, which
 * builds the view tree and its binding together, or wrap an already inflated root with bind. The
 * overloads without a component argument pass DataBindingUtil's default component to the ones that
 * take it. The concrete subclass finds the views and hands them to the protected constructor, so
 * the public fields are set once and never change.
 */
package com.mitalio.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.R;
import com.mitalio.platform.view.QuantityView;

/**
 * Typed view holder for R.layout.add_product_item_header. Each field is the view with the matching id in that
 * layout.
 */
public abstract class AddProductItemHeaderBinding extends ViewDataBinding {
  /**
   * Holds the view with id image, found once when the binding is built.
   */
  @NonNull
  public final ImageView image;

  /**
   * Holds the custom QuantityView with id quantity_view.
   */
  @NonNull
  public final QuantityView quantityView;

  /**
   * Receives views that the subclass has already found. Nothing here searches the view tree.
   */
  protected AddProductItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, QuantityView quantityView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.quantityView = quantityView;
  }

  @NonNull
  public static AddProductItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout params, which is the usual LayoutInflater rule.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AddProductItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates R.layout.add_product_item_header and creates the binding for
    // it, so the returned object already holds the two views.
    return ViewDataBinding.<AddProductItemHeaderBinding>inflateInternal(inflater, R.layout.add_product_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static AddProductItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AddProductItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, which is the form the two-argument inflate relies
    // on.
    return ViewDataBinding.<AddProductItemHeaderBinding>inflateInternal(inflater, R.layout.add_product_item_header, null, false, component);
  }

  /**
   * Use this for a view that was inflated from this layout elsewhere, for example by a plain
   * LayoutInflater in an adapter.
   */
  public static AddProductItemHeaderBinding bind(@NonNull View view) {
    // Fills in the default component and delegates to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AddProductItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from add_product_item_header.
    return (AddProductItemHeaderBinding)bind(component, view, R.layout.add_product_item_header);
  }
}
