/*
 * Declares an abstract data-binding class for the layout R.layout.fragment_icruze_dashboard. It
 * holds final references to the layout's views, including two nested WeatherItemBinding objects,
 * and two bindable variables: a Product and a handler of type ICruzeStatsFragment. Each variable
 * has an abstract setter for a subclass to implement and a concrete getter that returns the stored
 * field. The static inflate and bind factories pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take a component, and those call ViewDataBinding with the fixed layout id.
 */
package com.zenlabex.luminous.databinding;

import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.view.TypeFaceButton;
import com.mitalio.platform.view.TypeFaceTextView;
import com.mitalio.platform.view.clock.ClockView;
import com.mitalio.platform.view.clock.LoadPercentSemiCircleOrange;
import com.mitalio.platform.view.clock.SpeedView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.analytics.ICruzeStatsFragment;

/**
 * Subclasses supply every view and nested binding through the constructor and must implement
 * setProduct and setHandler. The public fields are final, so they keep the same objects for the
 * life of the binding.
 */
public abstract class FragmentIcruzeDashboardBinding extends ViewDataBinding {
  @NonNull
  public final TypeFaceButton addProductBtn;

  @NonNull
  public final ImageView backupImage;

  @NonNull
  public final LinearLayout backupLayout;

  @NonNull
  public final TypeFaceTextView backupStatus;

  @NonNull
  public final TypeFaceTextView backupTime;

  @NonNull
  public final TypeFaceTextView backupTimeHour;

  @NonNull
  public final ImageView batteryCharge;

  @NonNull
  public final TypeFaceTextView batteryChargePercentText;

  @NonNull
  public final TypeFaceTextView batteryChargePercentage;

  @NonNull
  public final ImageView batteryCharging;

  @NonNull
  public final LinearLayout batteryContainer;

  @NonNull
  public final ImageView batteryLevel;

  @NonNull
  public final TypeFaceTextView batteryValue;

  @NonNull
  public final TypeFaceTextView charginValue;

  @NonNull
  public final TypeFaceTextView chargingText;

  @NonNull
  public final ClockView clockView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout gtiBackupLayout;

  @NonNull
  public final TypeFaceTextView lastUpdated;

  @NonNull
  public final TypeFaceTextView mainValue;

  @NonNull
  public final ImageView mains;

  @NonNull
  public final LoadPercentSemiCircleOrange pcuLoadPercent;

  @NonNull
  public final SpeedView pcuVoltage;

  @NonNull
  public final RelativeLayout productionCalculator;

  @NonNull
  public final FrameLayout progress;

  /**
   * Holds a binding, not a view, so the views inside it are reached through that binding's own
   * fields. The same applies to tomorrowWeatherContent.
   */
  @NonNull
  public final WeatherItemBinding todayWeatherContent;

  @NonNull
  public final WeatherItemBinding tomorrowWeatherContent;

  @NonNull
  public final TypeFaceTextView voltage;

  @NonNull
  public final ImageView voltageImage;

  @NonNull
  public final TypeFaceTextView voltageUnit;

  @NonNull
  public final TypeFaceTextView voltageValue;

  @NonNull
  public final TypeFaceTextView weatherContent;

  @NonNull
  public final CardView weatherLayout;

  /**
   * Written only by a subclass's setProduct and read by getProduct. It is null until a product is
   * set.
   */
  @Bindable
  protected Product mProduct;

  /**
   * Written only by a subclass's setHandler and read by getHandler. It is null until a handler is
   * set.
   */
  @Bindable
  protected ICruzeStatsFragment mHandler;

  /**
   * Every view and nested binding is stored exactly as passed in. _bindingComponent, _root and
   * _localFieldCount go unchanged to ViewDataBinding.
   */
  protected FragmentIcruzeDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypeFaceButton addProductBtn, ImageView backupImage,
      LinearLayout backupLayout, TypeFaceTextView backupStatus, TypeFaceTextView backupTime,
      TypeFaceTextView backupTimeHour, ImageView batteryCharge, TypeFaceTextView batteryChargePercentText,
      TypeFaceTextView batteryChargePercentage, ImageView batteryCharging,
      LinearLayout batteryContainer, ImageView batteryLevel, TypeFaceTextView batteryValue,
      TypeFaceTextView charginValue, TypeFaceTextView chargingText, ClockView clockView,
      LinearLayout emptyView, LinearLayout gtiBackupLayout, TypeFaceTextView lastUpdated,
      TypeFaceTextView mainValue, ImageView mains, LoadPercentSemiCircleOrange pcuLoadPercent,
      SpeedView pcuVoltage, RelativeLayout productionCalculator, FrameLayout progress,
      WeatherItemBinding todayWeatherContent, WeatherItemBinding tomorrowWeatherContent,
      TypeFaceTextView voltage, ImageView voltageImage, TypeFaceTextView voltageUnit,
      TypeFaceTextView voltageValue, TypeFaceTextView weatherContent, CardView weatherLayout) {
    // Runs first because Java requires the superclass constructor to complete before any field of
    // this class is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addProductBtn = addProductBtn;
    this.backupImage = backupImage;
    this.backupLayout = backupLayout;
    this.backupStatus = backupStatus;
    this.backupTime = backupTime;
    this.backupTimeHour = backupTimeHour;
    this.batteryCharge = batteryCharge;
    this.batteryChargePercentText = batteryChargePercentText;
    this.batteryChargePercentage = batteryChargePercentage;
    this.batteryCharging = batteryCharging;
    this.batteryContainer = batteryContainer;
    this.batteryLevel = batteryLevel;
    this.batteryValue = batteryValue;
    this.charginValue = charginValue;
    this.chargingText = chargingText;
    this.clockView = clockView;
    this.emptyView = emptyView;
    this.gtiBackupLayout = gtiBackupLayout;
    this.lastUpdated = lastUpdated;
    this.mainValue = mainValue;
    this.mains = mains;
    this.pcuLoadPercent = pcuLoadPercent;
    this.pcuVoltage = pcuVoltage;
    this.productionCalculator = productionCalculator;
    this.progress = progress;
    this.todayWeatherContent = todayWeatherContent;
    this.tomorrowWeatherContent = tomorrowWeatherContent;
    this.voltage = voltage;
    this.voltageImage = voltageImage;
    this.voltageUnit = voltageUnit;
    this.voltageValue = voltageValue;
    this.weatherContent = weatherContent;
    this.weatherLayout = weatherLayout;
  }

  /**
   * An implementation is expected to store the value in mProduct, because getProduct reads only
   * that field.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  /**
   * An implementation is expected to store the value in mHandler, because getHandler reads only
   * that field.
   */
  public abstract void setHandler(@Nullable ICruzeStatsFragment handler);

  @Nullable
  public ICruzeStatsFragment getHandler() {
    return mHandler;
  }

  /**
   * root and attachToRoot mean what they mean for LayoutInflater: when attachToRoot is true, the
   * inflated view is added to root.
   */
  @NonNull
  public static FragmentIcruzeDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIcruzeDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload produces the
    // fragment_icruze_dashboard view tree.
    return ViewDataBinding.<FragmentIcruzeDashboardBinding>inflateInternal(inflater, R.layout.fragment_icruze_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new view is neither attached nor given layout params by a
   * parent.
   */
  @NonNull
  public static FragmentIcruzeDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIcruzeDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentIcruzeDashboardBinding>inflateInternal(inflater, R.layout.fragment_icruze_dashboard, null, false, component);
  }

  @NonNull
  public static FragmentIcruzeDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIcruzeDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class.
    return (FragmentIcruzeDashboardBinding)bind(component, view, R.layout.fragment_icruze_dashboard);
  }
}
