/*
 * Gives typed access to the four TextViews of the quantity_widget layout: the add and remove
 * controls, the quantity text and the title. The inflate overloads build the layout together with
 * its binding, and bind wraps a root that was already inflated from it. The overloads without a
 * component argument pass DataBindingUtil's default component on. All four fields are final and
 * are filled by the concrete subclass through the protected constructor.
 */
package com.mitalio.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.R;

/**
 * Typed view holder for R.layout.quantity_widget. Each field is the view with the matching id in that
 * layout.
 */
public abstract class QuantityWidgetBinding extends ViewDataBinding {
  /**
   * Holds the TextView with id add_quantity.
   */
  @NonNull
  public final TextView addQuantity;

  /**
   * Holds the TextView with id quantity.
   */
  @NonNull
  public final TextView quantity;

  /**
   * Holds the TextView with id remove_quantity.
   */
  @NonNull
  public final TextView removeQuantity;

  /**
   * Holds the TextView with id title.
   */
  @NonNull
  public final TextView title;

  /**
   * The argument order here is the order in which QuantityWidgetBindingImpl passes its slots 1 to
   * 4. Reordering the parameters would store the wrong view in each field.
   */
  protected QuantityWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addQuantity, TextView quantity, TextView removeQuantity, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addQuantity = addQuantity;
    this.quantity = quantity;
    this.removeQuantity = removeQuantity;
    this.title = title;
  }

  @NonNull
  public static QuantityWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the widget is added to root. With false, root only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static QuantityWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.quantity_widget and returns its binding with the four
    // views already found.
    return ViewDataBinding.<QuantityWidgetBinding>inflateInternal(inflater, R.layout.quantity_widget, root, attachToRoot, component);
  }

  @NonNull
  public static QuantityWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static QuantityWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false.
    return ViewDataBinding.<QuantityWidgetBinding>inflateInternal(inflater, R.layout.quantity_widget, null, false, component);
  }

  /**
   * For a view already inflated from quantity_widget.
   */
  public static QuantityWidgetBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static QuantityWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from quantity_widget.
    return (QuantityWidgetBinding)bind(component, view, R.layout.quantity_widget);
  }
}
