/*
 * Declares the typed view holder for the add-battery layout. It exposes the next button, a
 * free-text field, four option rows, two spinners, a step label and the toolbar as public final
 * fields. The static inflate and bind methods build or attach to an
 * R.layout.activity_add_zelio_battery tree and return the concrete subclass, which fills the
 * fields through the protected constructor. mHandler holds the screen object passed to setHandler;
 * no code in this binding reads it or attaches listeners to the views.
 */
package com.zenlabex.luminous.databinding;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.AddZelioBatteryActivity;

public abstract class ActivityAddZelioBatteryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etSpecifyBattery;

  @NonNull
  public final LinearLayout llFlatBattery;

  @NonNull
  public final LinearLayout llOtherOrLocal;

  @NonNull
  public final LinearLayout llSmf;

  @NonNull
  public final LinearLayout llTubularBattery;

  @NonNull
  public final TypeFaceTextView productAddStep;

  @NonNull
  public final Spinner spBatteryBrand;

  @NonNull
  public final Spinner spBatteyCapacity;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setHandler runs; getHandler returns it unchanged.
   */
  @Bindable
  protected AddZelioBatteryActivity mHandler;

  /**
   * Each view argument is stored as given, so the subclass must pass its looked-up views in
   * exactly this order. The four LinearLayouts and the two Spinners share types, so a misordered
   * argument would compile and be swapped silently.
   */
  protected ActivityAddZelioBatteryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, EditText etSpecifyBattery, LinearLayout llFlatBattery,
      LinearLayout llOtherOrLocal, LinearLayout llSmf, LinearLayout llTubularBattery,
      TypeFaceTextView productAddStep, Spinner spBatteryBrand, Spinner spBatteyCapacity,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etSpecifyBattery = etSpecifyBattery;
    this.llFlatBattery = llFlatBattery;
    this.llOtherOrLocal = llOtherOrLocal;
    this.llSmf = llSmf;
    this.llTubularBattery = llTubularBattery;
    this.productAddStep = productAddStep;
    this.spBatteryBrand = spBatteryBrand;
    this.spBatteyCapacity = spBatteyCapacity;
    this.toolbar = toolbar;
  }

  public abstract void setHandler(@Nullable AddZelioBatteryActivity handler);

  @Nullable
  public AddZelioBatteryActivity getHandler() {
    return mHandler;
  }

  /**
   * Default-component form; attachToRoot decides whether the inflated tree joins root.
   */
  @NonNull
  public static ActivityAddZelioBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAddZelioBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddZelioBatteryBinding>inflateInternal(inflater, R.layout.activity_add_zelio_battery, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the new root view is returned detached.
   */
  @NonNull
  public static ActivityAddZelioBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAddZelioBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddZelioBatteryBinding>inflateInternal(inflater, R.layout.activity_add_zelio_battery, null, false, component);
  }

  /**
   * Wraps an already inflated activity_add_zelio_battery tree instead of inflating a new one.
   */
  public static ActivityAddZelioBatteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityAddZelioBatteryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddZelioBatteryBinding)bind(component, view, R.layout.activity_add_zelio_battery);
  }
}
