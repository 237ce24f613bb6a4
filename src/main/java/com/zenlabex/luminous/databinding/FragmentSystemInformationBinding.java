/*
 * Declares typed references to the views of the fragment_system_information layout, plus static
 * factories that inflate that layout or bind to an existing view. It also holds three bindable
 * variables: a Product, a Constants instance and a SystemInformationFragment handler. A subclass
 * receives every view in its constructor and implements the three setters, deciding how each
 * variable change reaches the views. Callers get an instance from inflate or bind, then set the
 * variables on it.
 */
package com.zenlabex.luminous.databinding;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.utils.Constants;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.analytics.SystemInformationFragment;

/**
 * Abstract because the setters and binding logic live in a subclass. This type only fixes the set
 * of views and the storage for the variables.
 */
public abstract class FragmentSystemInformationBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor. It stays the same object for
   * the binding's life and can be read as soon as inflate or bind returns.
   */
  @NonNull
  public final TypeFaceTextView batteryVoltage;

  @NonNull
  public final TypeFaceTextView btnAddUser;

  @NonNull
  public final TypeFaceTextView chargingCurrent;

  @NonNull
  public final TypeFaceTextView chargingCurrentSetting;

  @NonNull
  public final TypeFaceTextView chargingCurrentTxt;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CardView cvConnectedUser;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TypeFaceTextView inverterBrand;

  @NonNull
  public final TypeFaceTextView iotSerialNumber;

  @NonNull
  public final LinearLayout linearChargingProfile;

  @NonNull
  public final LinearLayout llBatteryPanel;

  @NonNull
  public final LinearLayout llBatteryVoltage;

  @NonNull
  public final LinearLayout llChargingCurrentSetting;

  @NonNull
  public final LinearLayout llChargingProfile;

  @NonNull
  public final LinearLayout llChargingSetting;

  @NonNull
  public final LinearLayout llIotSerialNumber;

  @NonNull
  public final LinearLayout llModelNumber;

  @NonNull
  public final LinearLayout loadExceedslayout;

  @NonNull
  public final TypeFaceTextView outputVoltage;

  @NonNull
  public final LinearLayout outputVoltageLayout;

  @NonNull
  public final TypeFaceTextView panelBrand;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final TypeFaceTextView pvVoltage;

  @NonNull
  public final LinearLayout pvVoltageLayout;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final RecyclerView rvConnectedUser;

  @NonNull
  public final TypeFaceTextView solarSetting;

  @NonNull
  public final LinearLayout solarSettingLayout;

  @NonNull
  public final TypeFaceTextView systemInfo;

  @NonNull
  public final TypeFaceTextView txtInverter;

  @NonNull
  public final TypeFaceTextView txtModelNumber;

  @NonNull
  public final TypeFaceTextView txtNameOfSystem;

  @NonNull
  public final TypeFaceTextView txtchargingProfile;

  @NonNull
  public final TypeFaceTextView txtloadexceed;

  @Bindable
  protected Product mProduct;

  @Bindable
  protected Constants mConstants;

  @Bindable
  protected SystemInformationFragment mHandler;

  /**
   * Takes the views in alphabetical order of field name. A subclass must pass them in exactly this
   * order: neighbouring parameters share types, so a swap would still compile but point fields at
   * the wrong views.
   */
  protected FragmentSystemInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypeFaceTextView batteryVoltage, TypeFaceTextView btnAddUser,
      TypeFaceTextView chargingCurrent, TypeFaceTextView chargingCurrentSetting,
      TypeFaceTextView chargingCurrentTxt, LinearLayout container, CardView cvConnectedUser,
      LinearLayout emptyView, LinearLayout imageLayout, TypeFaceTextView inverterBrand,
      TypeFaceTextView iotSerialNumber, LinearLayout linearChargingProfile,
      LinearLayout llBatteryPanel, LinearLayout llBatteryVoltage,
      LinearLayout llChargingCurrentSetting, LinearLayout llChargingProfile,
      LinearLayout llChargingSetting, LinearLayout llIotSerialNumber, LinearLayout llModelNumber,
      LinearLayout loadExceedslayout, TypeFaceTextView outputVoltage,
      LinearLayout outputVoltageLayout, TypeFaceTextView panelBrand, FrameLayout progress,
      TypeFaceTextView pvVoltage, LinearLayout pvVoltageLayout, LinearLayout ratingLayout,
      RecyclerView rvConnectedUser, TypeFaceTextView solarSetting,
      LinearLayout solarSettingLayout, TypeFaceTextView systemInfo, TypeFaceTextView txtInverter,
      TypeFaceTextView txtModelNumber, TypeFaceTextView txtNameOfSystem,
      TypeFaceTextView txtchargingProfile, TypeFaceTextView txtloadexceed) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryVoltage = batteryVoltage;
    this.btnAddUser = btnAddUser;
    this.chargingCurrent = chargingCurrent;
    this.chargingCurrentSetting = chargingCurrentSetting;
    this.chargingCurrentTxt = chargingCurrentTxt;
    this.container = container;
    this.cvConnectedUser = cvConnectedUser;
    this.emptyView = emptyView;
    this.imageLayout = imageLayout;
    this.inverterBrand = inverterBrand;
    this.iotSerialNumber = iotSerialNumber;
    this.linearChargingProfile = linearChargingProfile;
    this.llBatteryPanel = llBatteryPanel;
    this.llBatteryVoltage = llBatteryVoltage;
    this.llChargingCurrentSetting = llChargingCurrentSetting;
    this.llChargingProfile = llChargingProfile;
    this.llChargingSetting = llChargingSetting;
    this.llIotSerialNumber = llIotSerialNumber;
    this.llModelNumber = llModelNumber;
    this.loadExceedslayout = loadExceedslayout;
    this.outputVoltage = outputVoltage;
    this.outputVoltageLayout = outputVoltageLayout;
    this.panelBrand = panelBrand;
    this.progress = progress;
    this.pvVoltage = pvVoltage;
    this.pvVoltageLayout = pvVoltageLayout;
    this.ratingLayout = ratingLayout;
    this.rvConnectedUser = rvConnectedUser;
    this.solarSetting = solarSetting;
    this.solarSettingLayout = solarSettingLayout;
    this.systemInfo = systemInfo;
    this.txtInverter = txtInverter;
    this.txtModelNumber = txtModelNumber;
    this.txtNameOfSystem = txtNameOfSystem;
    this.txtchargingProfile = txtchargingProfile;
    this.txtloadexceed = txtloadexceed;
  }

  /**
   * Abstract, so the subclass decides how a new Product reaches the views. getProduct returns
   * mProduct, which may be null.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  /**
   * Left to the subclass like the other setters. getConstants returns null until a value has been
   * stored.
   */
  public abstract void setConstants(@Nullable Constants constants);

  @Nullable
  public Constants getConstants() {
    return mConstants;
  }

  public abstract void setHandler(@Nullable SystemInformationFragment handler);

  @Nullable
  public SystemInformationFragment getHandler() {
    return mHandler;
  }

  /**
   * Uses the default component. With attachToRoot true the view is added to root; otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentSystemInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. inflateInternal inflates the layout id and returns the
    // binding, typed by the type argument.
    return ViewDataBinding.<FragmentSystemInformationBinding>inflateInternal(inflater, R.layout.fragment_system_information, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSystemInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root gets no layout parameters from a parent
    // and must be added by the caller.
    return ViewDataBinding.<FragmentSystemInformationBinding>inflateInternal(inflater, R.layout.fragment_system_information, null, false, component);
  }

  @NonNull
  public static FragmentSystemInformationBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, this wraps it instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to fragment_system_information.
    return (FragmentSystemInformationBinding)bind(component, view, R.layout.fragment_system_information);
  }
}
