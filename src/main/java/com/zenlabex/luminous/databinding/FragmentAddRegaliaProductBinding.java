/*
 * Declares the typed binding for the regalia add-product form. Its final fields cover system name,
 * barcode, serial, inverter capacity, address, battery brand, model, type and capacity, a
 * model-number spinner, a quantity view, and an inverter verify button with its progress bar. It
 * also holds a bindable handler fragment. The static helpers inflate or bind
 * fragment_add_regalia_product, and a concrete subclass supplies setHandler and the binding logic.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.QuantityView;
import com.mitalio.platform.view.TypeFaceButton;
import com.mitalio.platform.view.TypeFaceEditView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.device.regalia.AddProductRegaliaFragment;

public abstract class FragmentAddRegaliaProductBinding extends ViewDataBinding {
  /**
   * Address input; the field is public and final, so its view reference cannot change after
   * construction.
   */
  @NonNull
  public final TypeFaceEditView address;

  @NonNull
  public final TypeFaceEditView barCode;

  @NonNull
  public final TextInputLayout barCodeLayout;

  @NonNull
  public final TypeFaceEditView batteryCapacity;

  @NonNull
  public final TextInputLayout batteryCapacityLayout;

  /**
   * Each capacity value has its own unit spinner beside it, for battery here and for the inverter
   * below.
   */
  @NonNull
  public final Spinner batteryCapacityUnitSpinner;

  @NonNull
  public final TypeFaceEditView batteryModel;

  @NonNull
  public final TextInputLayout batteryModelLayout;

  @NonNull
  public final LinearLayout batteryType;

  @NonNull
  public final TextInputLayout etAddressLayout;

  @NonNull
  public final EditText etSpecifyBattery;

  @NonNull
  public final TypeFaceEditView inverterCapacity;

  @NonNull
  public final TextInputLayout inverterCapacityLayout;

  @NonNull
  public final Spinner inverterCapacityUnitSpinner;

  @NonNull
  public final LinearLayout modelNumberLayout;

  @NonNull
  public final Spinner modelNumberSpinner;

  @NonNull
  public final TypeFaceEditView nameOfSystem;

  @NonNull
  public final TextInputLayout nameOfSystemLayout;

  /**
   * Quantity picker view.
   */
  @NonNull
  public final QuantityView quantityView;

  @NonNull
  public final TextInputLayout serialLayout;

  @NonNull
  public final TypeFaceEditView serialNumber;

  @NonNull
  public final Spinner spBatteryBrand;

  @NonNull
  public final Spinner spinnerBatteryType;

  /**
   * Verify button; verifyInverterProgress is a separate progress bar kept beside it.
   */
  @NonNull
  public final TypeFaceButton verifyInverter;

  @NonNull
  public final ProgressBar verifyInverterProgress;

  /**
   * Marked bindable so a change to it can be announced as a property change; the subclass reads it
   * when binding or handling events.
   */
  @Bindable
  protected AddProductRegaliaFragment mHandler;

  /**
   * Each view is assigned once from the subclass's bindings array; the parameter order must match
   * the casts the subclass makes.
   */
  protected FragmentAddRegaliaProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypeFaceEditView address, TypeFaceEditView barCode,
      TextInputLayout barCodeLayout, TypeFaceEditView batteryCapacity,
      TextInputLayout batteryCapacityLayout, Spinner batteryCapacityUnitSpinner,
      TypeFaceEditView batteryModel, TextInputLayout batteryModelLayout, LinearLayout batteryType,
      TextInputLayout etAddressLayout, EditText etSpecifyBattery,
      TypeFaceEditView inverterCapacity, TextInputLayout inverterCapacityLayout,
      Spinner inverterCapacityUnitSpinner, LinearLayout modelNumberLayout,
      Spinner modelNumberSpinner, TypeFaceEditView nameOfSystem, TextInputLayout nameOfSystemLayout,
      QuantityView quantityView, TextInputLayout serialLayout, TypeFaceEditView serialNumber,
      Spinner spBatteryBrand, Spinner spinnerBatteryType, TypeFaceButton verifyInverter,
      ProgressBar verifyInverterProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.barCode = barCode;
    this.barCodeLayout = barCodeLayout;
    this.batteryCapacity = batteryCapacity;
    this.batteryCapacityLayout = batteryCapacityLayout;
    this.batteryCapacityUnitSpinner = batteryCapacityUnitSpinner;
    this.batteryModel = batteryModel;
    this.batteryModelLayout = batteryModelLayout;
    this.batteryType = batteryType;
    this.etAddressLayout = etAddressLayout;
    this.etSpecifyBattery = etSpecifyBattery;
    this.inverterCapacity = inverterCapacity;
    this.inverterCapacityLayout = inverterCapacityLayout;
    this.inverterCapacityUnitSpinner = inverterCapacityUnitSpinner;
    this.modelNumberLayout = modelNumberLayout;
    this.modelNumberSpinner = modelNumberSpinner;
    this.nameOfSystem = nameOfSystem;
    this.nameOfSystemLayout = nameOfSystemLayout;
    this.quantityView = quantityView;
    this.serialLayout = serialLayout;
    this.serialNumber = serialNumber;
    this.spBatteryBrand = spBatteryBrand;
    this.spinnerBatteryType = spinnerBatteryType;
    this.verifyInverter = verifyInverter;
    this.verifyInverterProgress = verifyInverterProgress;
  }

  /**
   * The subclass stores the handler, marks it dirty and schedules a rebind.
   */
  public abstract void setHandler(@Nullable AddProductRegaliaFragment handler);

  @Nullable
  public AddProductRegaliaFragment getHandler() {
    // Null until setHandler has been called.
    return mHandler;
  }

  @NonNull
  public static FragmentAddRegaliaProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overloads take it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddRegaliaProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its matching binding; when attachToRoot is
    // false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentAddRegaliaProductBinding>inflateInternal(inflater, R.layout.fragment_add_regalia_product, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddRegaliaProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddRegaliaProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached.
    return ViewDataBinding.<FragmentAddRegaliaProductBinding>inflateInternal(inflater, R.layout.fragment_add_regalia_product, null, false, component);
  }

  public static FragmentAddRegaliaProductBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddRegaliaProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout.
    return (FragmentAddRegaliaProductBinding)bind(component, view, R.layout.fragment_add_regalia_product);
  }
}
