/*
 * Exposes typed references to the views of fragment_add_battery_deatil, including two nested
 * bindings for included layouts. It also gives static factories that inflate that layout or bind
 * to an existing view of it. Every factory uses the same layout id and hands back the concrete
 * binding that the data binding mapper creates. Factories without a component argument pass the
 * default component on to the deprecated overloads. The constructor only stores the twelve
 * references it receives in final fields and does no binding work itself.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.databinding.AddProductItemHeaderBinding;
import com.mitalio.platform.databinding.DateLayoutBinding;
import com.mitalio.platform.view.TypeFaceEditView;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;

public abstract class FragmentAddBatteryDeatilBinding extends ViewDataBinding {
  @NonNull
  public final TypeFaceEditView batteryBrand;

  @NonNull
  public final TextInputLayout batteryBrandLayout;

  @NonNull
  public final TypeFaceEditView batteryCapacity;

  @NonNull
  public final TextInputLayout batteryCapacityLayout;

  @NonNull
  public final TypeFaceEditView batteryModel;

  @NonNull
  public final TextInputLayout batteryModelLayout;

  /**
   * A binding of the included date_layout, not a view; the implementation reads it from slot 3 and
   * rebinds it together with this binding.
   */
  @NonNull
  public final DateLayoutBinding batteryPurchaseDate;

  @NonNull
  public final Spinner batteryType;

  @NonNull
  public final TypeFaceTextView batteryWarrentyKey;

  @NonNull
  public final Spinner capacityUnitSpinner;

  /**
   * A binding of the included add_product_item_header layout, read from slot 2; like
   * batteryPurchaseDate, it is a nested binding.
   */
  @NonNull
  public final AddProductItemHeaderBinding header;

  @NonNull
  public final Spinner spinnerWarranty;

  /**
   * Parameter order is by field name, and the implementation class maps each parameter from its
   * own slot number.
   */
  protected FragmentAddBatteryDeatilBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypeFaceEditView batteryBrand, TextInputLayout batteryBrandLayout,
      TypeFaceEditView batteryCapacity, TextInputLayout batteryCapacityLayout,
      TypeFaceEditView batteryModel, TextInputLayout batteryModelLayout,
      DateLayoutBinding batteryPurchaseDate, Spinner batteryType,
      TypeFaceTextView batteryWarrentyKey, Spinner capacityUnitSpinner,
      AddProductItemHeaderBinding header, Spinner spinnerWarranty) {
    // _localFieldCount sets how many observed fields the base class tracks; the implementation
    // passes 2, one for each included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryBrand = batteryBrand;
    this.batteryBrandLayout = batteryBrandLayout;
    this.batteryCapacity = batteryCapacity;
    this.batteryCapacityLayout = batteryCapacityLayout;
    this.batteryModel = batteryModel;
    this.batteryModelLayout = batteryModelLayout;
    this.batteryPurchaseDate = batteryPurchaseDate;
    this.batteryType = batteryType;
    this.batteryWarrentyKey = batteryWarrentyKey;
    this.capacityUnitSpinner = capacityUnitSpinner;
    this.header = header;
    this.spinnerWarranty = spinnerWarranty;
  }

  /**
   * The binding's root is added to root only when attachToRoot is true; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentAddBatteryDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the binding component; the layout id stays fixed to
   * fragment_add_battery_deatil.
   */
  @NonNull
  @Deprecated
  public static FragmentAddBatteryDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddBatteryDeatilBinding>inflateInternal(inflater, R.layout.fragment_add_battery_deatil, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddBatteryDeatilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBatteryDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root view that the caller must add to
    // a container.
    return ViewDataBinding.<FragmentAddBatteryDeatilBinding>inflateInternal(inflater, R.layout.fragment_add_battery_deatil, null, false, component);
  }

  public static FragmentAddBatteryDeatilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because the base bind returns the general ViewDataBinding type.
   */
  @Deprecated
  public static FragmentAddBatteryDeatilBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAddBatteryDeatilBinding)bind(component, view, R.layout.fragment_add_battery_deatil);
  }
}
