/*
 * Exposes typed references to the views of fragment_add_icruze_product plus one bindable handler
 * object, along with static factories that inflate that layout or bind to an existing view of it.
 * The constructor copies the twenty-five views it is given into final fields and never assigns
 * mHandler, so getHandler returns null until a value is stored. setHandler is abstract, and the
 * concrete binding for this layout supplies its body. Factories without a component argument
 * forward the default component to the deprecated overloads, and all of them use the same layout
 * id.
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
import com.mitalio.platform.view.TypeFaceEditView;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.device.icruze.AddProductICruzeFragment;

public abstract class FragmentAddIcruzeProductBinding extends ViewDataBinding {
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

  @NonNull
  public final Spinner batteryCapacityUnitSpinner;

  @NonNull
  public final TypeFaceEditView batteryModel;

  @NonNull
  public final TextInputLayout batteryModelLayout;

  /**
   * Typed as a LinearLayout, and separate from the spinnerBatteryType field.
   */
  @NonNull
  public final LinearLayout batteryType;

  @NonNull
  public final TextInputLayout etAddressLayout;

  /**
   * A plain EditText, unlike the TypeFaceEditView fields around it.
   */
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

  @NonNull
  public final TypeFaceTextView verifyInverter;

  @NonNull
  public final ProgressBar verifyInverterProgress;

  @Bindable
  protected AddProductICruzeFragment mHandler;

  /**
   * Takes views only. The handler is not a parameter and has to be supplied through setHandler
   * after construction.
   */
  protected FragmentAddIcruzeProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypeFaceEditView address, TypeFaceEditView barCode,
      TextInputLayout barCodeLayout, TypeFaceEditView batteryCapacity,
      TextInputLayout batteryCapacityLayout, Spinner batteryCapacityUnitSpinner,
      TypeFaceEditView batteryModel, TextInputLayout batteryModelLayout,
      LinearLayout batteryType, TextInputLayout etAddressLayout, EditText etSpecifyBattery,
      TypeFaceEditView inverterCapacity, TextInputLayout inverterCapacityLayout,
      Spinner inverterCapacityUnitSpinner, LinearLayout modelNumberLayout, Spinner modelNumberSpinner,
      TypeFaceEditView nameOfSystem, TextInputLayout nameOfSystemLayout, QuantityView quantityView,
      TextInputLayout serialLayout, TypeFaceEditView serialNumber, Spinner spBatteryBrand,
      Spinner spinnerBatteryType, TypeFaceTextView verifyInverter,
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
   * Declared here so callers can set the handler through this type without knowing the concrete
   * binding class.
   */
  public abstract void setHandler(@Nullable AddProductICruzeFragment handler);

  /**
   * Returns the stored handler as it is; this is null before any assignment.
   */
  @Nullable
  public AddProductICruzeFragment getHandler() {
    return mHandler;
  }

  /**
   * The returned binding has no handler yet; it stays null until setHandler is called.
   */
  @NonNull
  public static FragmentAddIcruzeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddIcruzeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so only a fragment_add_icruze_product inflation comes back as this
    // type.
    return ViewDataBinding.<FragmentAddIcruzeProductBinding>inflateInternal(inflater, R.layout.fragment_add_icruze_product, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddIcruzeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddIcruzeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the root view to a
    // container.
    return ViewDataBinding.<FragmentAddIcruzeProductBinding>inflateInternal(inflater, R.layout.fragment_add_icruze_product, null, false, component);
  }

  /**
   * The view must be the root of a fragment_add_icruze_product inflation for the lookup to match
   * this layout.
   */
  public static FragmentAddIcruzeProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddIcruzeProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A cast is required because the base bind returns the general ViewDataBinding type.
    return (FragmentAddIcruzeProductBinding)bind(component, view, R.layout.fragment_add_icruze_product);
  }
}
