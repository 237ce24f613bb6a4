/*
 * Holds typed references to every view of the fragment_add_pcu_gti_product layout, plus a bindable
 * AddProductPcuGtiFragment handler, and offers static factories that build an instance. The
 * inflate and bind overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the overloads marked deprecated. Those overloads pass
 * R.layout.fragment_add_pcu_gti_product to inflateInternal or to the base bind, so every entry
 * point yields a binding for the same layout. A subclass such as
 * FragmentAddPcuGtiProductBindingImpl finds the views, passes them to the constructor and
 * implements setHandler. The public view fields are final and set once.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.databinding.DateLayoutBinding;
import com.mitalio.platform.view.QuantityView;
import com.mitalio.platform.view.TypeFaceEditView;
import com.mitalio.platform.view.TypeFaceTextView;
import com.mitalio.platform.view.toggleswitch.ToggleSwitch;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.device.gtipcu.AddProductPcuGtiFragment;

/**
 * Abstract, so callers depend on this type while the concrete instance comes from inflate or bind.
 */
public abstract class FragmentAddPcuGtiProductBinding extends ViewDataBinding {
  @NonNull
  public final TypeFaceEditView address;

  @NonNull
  public final ToggleSwitch buildingType;

  @NonNull
  public final ToggleSwitch connectionTypeToggle;

  /**
   * Only a subclass's setHandler writes this field, and getHandler reads it; it stays null until a
   * handler is set.
   */
  @Bindable
  protected AddProductPcuGtiFragment mHandler;

  /**
   * An included layout's binding rather than a view, so the date views are reached through its own
   * fields.
   */
  @NonNull
  public final DateLayoutBinding dateLayout;

  @NonNull
  public final TypeFaceEditView electricityTariff;

  @NonNull
  public final TextInputLayout electricityTariffLayout;

  @NonNull
  public final Spinner electricityTariffUnitSpinner;

  @NonNull
  public final TextInputLayout etAddressLayout;

  @NonNull
  public final Spinner installPowerUnitSpinner;

  @NonNull
  public final TypeFaceEditView installedId;

  @NonNull
  public final TextInputLayout installedIdLayout;

  @NonNull
  public final TypeFaceEditView installedPower;

  @NonNull
  public final TextInputLayout installedPowerLayout;

  @NonNull
  public final TypeFaceEditView nameOfSystem;

  @NonNull
  public final TextInputLayout nameOfSystemLayout;

  @NonNull
  public final QuantityView numPannelPerMppt;

  @NonNull
  public final QuantityView numParallelString;

  @NonNull
  public final TypeFaceEditView sanactionLoad;

  @NonNull
  public final TextInputLayout sanactionLoadLayout;

  @NonNull
  public final Spinner sanactionLoadUnitSpinner;

  @NonNull
  public final Spinner typeOfInstallation;

  @NonNull
  public final TypeFaceTextView typeOfSystem;

  /**
   * _localFieldCount tells the base class how many observable children the subclass tracks. Every
   * view arrives already found, so these assignments only copy references and their order does not
   * matter.
   */
  protected FragmentAddPcuGtiProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypeFaceEditView address, ToggleSwitch buildingType,
      ToggleSwitch connectionTypeToggle, DateLayoutBinding dateLayout,
      TypeFaceEditView electricityTariff, TextInputLayout electricityTariffLayout,
      Spinner electricityTariffUnitSpinner, TextInputLayout etAddressLayout,
      Spinner installPowerUnitSpinner, TypeFaceEditView installedId,
      TextInputLayout installedIdLayout, TypeFaceEditView installedPower,
      TextInputLayout installedPowerLayout, TypeFaceEditView nameOfSystem,
      TextInputLayout nameOfSystemLayout, QuantityView numPannelPerMppt,
      QuantityView numParallelString, TypeFaceEditView sanactionLoad,
      TextInputLayout sanactionLoadLayout, Spinner sanactionLoadUnitSpinner,
      Spinner typeOfInstallation, TypeFaceTextView typeOfSystem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.buildingType = buildingType;
    this.connectionTypeToggle = connectionTypeToggle;
    this.dateLayout = dateLayout;
    this.electricityTariff = electricityTariff;
    this.electricityTariffLayout = electricityTariffLayout;
    this.electricityTariffUnitSpinner = electricityTariffUnitSpinner;
    this.etAddressLayout = etAddressLayout;
    this.installPowerUnitSpinner = installPowerUnitSpinner;
    this.installedId = installedId;
    this.installedIdLayout = installedIdLayout;
    this.installedPower = installedPower;
    this.installedPowerLayout = installedPowerLayout;
    this.nameOfSystem = nameOfSystem;
    this.nameOfSystemLayout = nameOfSystemLayout;
    this.numPannelPerMppt = numPannelPerMppt;
    this.numParallelString = numParallelString;
    this.sanactionLoad = sanactionLoad;
    this.sanactionLoadLayout = sanactionLoadLayout;
    this.sanactionLoadUnitSpinner = sanactionLoadUnitSpinner;
    this.typeOfInstallation = typeOfInstallation;
    this.typeOfSystem = typeOfSystem;
  }

  /**
   * Abstract so the concrete class can mark the handler dirty and schedule a rebind; null is
   * accepted.
   */
  public abstract void setHandler(@Nullable AddProductPcuGtiFragment handler);

  @Nullable
  public AddProductPcuGtiFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentAddPcuGtiProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPcuGtiProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller must add the view itself.
    return ViewDataBinding.<FragmentAddPcuGtiProductBinding>inflateInternal(inflater, R.layout.fragment_add_pcu_gti_product, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPcuGtiProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPcuGtiProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<FragmentAddPcuGtiProductBinding>inflateInternal(inflater, R.layout.fragment_add_pcu_gti_product, null, false, component);
  }

  public static FragmentAddPcuGtiProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPcuGtiProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (FragmentAddPcuGtiProductBinding)bind(component, view, R.layout.fragment_add_pcu_gti_product);
  }
}
