/*
 * Holds typed references to the views of the fragment_add_product_solar layout, plus a bindable
 * AddProductSolarFragment handler. The views include text fields with their TextInputLayouts, unit
 * spinners, battery and model spinners, a quantity picker, a verify button with its progress bar
 * and the included dateLayout binding. The constructor stores each reference once, while
 * setHandler is left abstract for a subclass and getHandler reads the protected field. The inflate
 * and bind overloads without a component fetch DataBindingUtil's default component and forward to
 * overloads that name R.layout.fragment_add_product_solar, so every entry point builds the same
 * layout.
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

import com.mitalio.platform.databinding.DateLayoutBinding;
import com.mitalio.platform.view.QuantityView;
import com.mitalio.platform.view.TypeFaceButton;
import com.mitalio.platform.view.TypeFaceEditView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.device.gtipcu.AddProductSolarFragment;

/**
 * Abstract, so callers depend on this type while the concrete instance comes from inflate or bind.
 */
public abstract class FragmentAddProductSolarBinding extends ViewDataBinding {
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
   * A LinearLayout container rather than a spinner; the selectable battery types are in
   * spinnerBatteryType.
   */
  @NonNull
  public final LinearLayout batteryType;

  /**
   * An included layout's binding, not a view, so its own views are reached through its fields.
   */
  @NonNull
  public final DateLayoutBinding dateLayout;

  @NonNull
  public final TextInputLayout etAddressLayout;

  /**
   * Typed as a plain EditText, unlike the TypeFaceEditView inputs elsewhere, so only EditText
   * methods are available on it.
   */
  @NonNull
  public final EditText etSpecifyBattery;

  @NonNull
  public final TypeFaceEditView installedId;

  @NonNull
  public final TextInputLayout installedIdLayout;

  @NonNull
  public final TypeFaceEditView inverterCapacity;

  @NonNull
  public final TextInputLayout inverterCapacityLayout;

  @NonNull
  public final Spinner inverterCapacityUnitSpinner;

  /**
   * A LinearLayout wrapper, unlike the other …Layout fields, which are TextInputLayouts;
   * modelNumberSpinner is the control it relates to.
   */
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

  /**
   * Paired with verifyInverterProgress below: the button and the progress bar are separate views,
   * and any switching between them is done by the code that uses this binding.
   */
  @NonNull
  public final TypeFaceButton verifyInverter;

  @NonNull
  public final ProgressBar verifyInverterProgress;

  /**
   * Written only through a subclass's setHandler and read by getHandler; it stays null until a
   * handler is set.
   */
  @Bindable
  protected AddProductSolarFragment mHandler;

  /**
   * _localFieldCount tells the base class how many observable children the subclass tracks. Every
   * view arrives already found, so the assignments below only copy references.
   */
  protected FragmentAddProductSolarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypeFaceEditView address, TypeFaceEditView barCode,
      TextInputLayout barCodeLayout, TypeFaceEditView batteryCapacity,
      TextInputLayout batteryCapacityLayout, Spinner batteryCapacityUnitSpinner,
      TypeFaceEditView batteryModel, TextInputLayout batteryModelLayout, LinearLayout batteryType,
      DateLayoutBinding dateLayout, TextInputLayout etAddressLayout, EditText etSpecifyBattery,
      TypeFaceEditView installedId, TextInputLayout installedIdLayout,
      TypeFaceEditView inverterCapacity, TextInputLayout inverterCapacityLayout,
      Spinner inverterCapacityUnitSpinner, LinearLayout modelNumberLayout, Spinner modelNumberSpinner,
      TypeFaceEditView nameOfSystem, TextInputLayout nameOfSystemLayout, QuantityView quantityView,
      TextInputLayout serialLayout, TypeFaceEditView serialNumber, Spinner spBatteryBrand,
      Spinner spinnerBatteryType, TypeFaceButton verifyInverter, ProgressBar verifyInverterProgress) {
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
    this.dateLayout = dateLayout;
    this.etAddressLayout = etAddressLayout;
    this.etSpecifyBattery = etSpecifyBattery;
    this.installedId = installedId;
    this.installedIdLayout = installedIdLayout;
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
   * Abstract so the concrete class decides how a new handler triggers rebinding; null is accepted.
   */
  public abstract void setHandler(@Nullable AddProductSolarFragment handler);

  @Nullable
  public AddProductSolarFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentAddProductSolarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddProductSolarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller adds the view itself.
    return ViewDataBinding.<FragmentAddProductSolarBinding>inflateInternal(inflater, R.layout.fragment_add_product_solar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddProductSolarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddProductSolarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and no parent layout
    // parameters until the caller adds it.
    return ViewDataBinding.<FragmentAddProductSolarBinding>inflateInternal(inflater, R.layout.fragment_add_product_solar, null, false, component);
  }

  /**
   * Expects a view already inflated from fragment_add_product_solar and uses the default
   * component.
   */
  public static FragmentAddProductSolarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddProductSolarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (FragmentAddProductSolarBinding)bind(component, view, R.layout.fragment_add_product_solar);
  }
}
