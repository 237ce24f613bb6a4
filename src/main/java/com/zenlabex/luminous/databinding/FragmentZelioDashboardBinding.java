/*
 * Declares typed references to the identified views of the fragment_zelio_dashboard layout, two
 * bindable variables (a Product and a ZelioStatsFragment handler), and static factories that
 * inflate the layout or bind an existing view tree. A concrete subclass looks up the views, hands
 * them to the protected constructor in a fixed order and implements both setters. The two weather
 * fields are nested bindings for included layouts, so their inner views are reached through those
 * objects rather than directly. Callers inflate or bind first, then set the product and the
 * handler.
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
import com.zenlabex.luminous.fragment.analytics.ZelioStatsFragment;

public abstract class FragmentZelioDashboardBinding extends ViewDataBinding {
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
  public final ClockView clockView;

  @NonNull
  public final LinearLayout emptyView;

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
   * Binding for an included weather item layout. Its views and variables are reached through this
   * object, not as fields of this class.
   */
  @NonNull
  public final WeatherItemBinding todayWeatherContent;

  /**
   * The same binding type as todayWeatherContent, but a separate instance with its own views.
   */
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
   * The Product last passed to setProduct. It is null before that, and getProduct returns it
   * unchanged.
   */
  @Bindable
  protected Product mProduct;

  /**
   * The fragment last passed to setHandler. It is null before that.
   */
  @Bindable
  protected ZelioStatsFragment mHandler;

  /**
   * Parameters follow the field order, and the subclass must pass views in exactly this order.
   * Many adjacent parameters share the TypeFaceTextView or ImageView type, so a swap would still
   * compile but would assign the wrong view to a field.
   */
  protected FragmentZelioDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypeFaceButton addProductBtn, ImageView backupImage,
      LinearLayout backupLayout, TypeFaceTextView backupStatus, TypeFaceTextView backupTime,
      TypeFaceTextView backupTimeHour, TypeFaceTextView batteryChargePercentText,
      TypeFaceTextView batteryChargePercentage, ImageView batteryCharging,
      LinearLayout batteryContainer, ImageView batteryLevel, TypeFaceTextView batteryValue,
      ClockView clockView, LinearLayout emptyView, TypeFaceTextView lastUpdated, TypeFaceTextView mainValue,
      ImageView mains, LoadPercentSemiCircleOrange pcuLoadPercent, SpeedView pcuVoltage,
      RelativeLayout productionCalculator, FrameLayout progress,
      WeatherItemBinding todayWeatherContent, WeatherItemBinding tomorrowWeatherContent,
      TypeFaceTextView voltage, ImageView voltageImage, TypeFaceTextView voltageUnit,
      TypeFaceTextView voltageValue, TypeFaceTextView weatherContent, CardView weatherLayout) {
    // _localFieldCount sizes the base class's table of observed fields that the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.addProductBtn = addProductBtn;
    this.backupImage = backupImage;
    this.backupLayout = backupLayout;
    this.backupStatus = backupStatus;
    this.backupTime = backupTime;
    this.backupTimeHour = backupTimeHour;
    this.batteryChargePercentText = batteryChargePercentText;
    this.batteryChargePercentage = batteryChargePercentage;
    this.batteryCharging = batteryCharging;
    this.batteryContainer = batteryContainer;
    this.batteryLevel = batteryLevel;
    this.batteryValue = batteryValue;
    this.clockView = clockView;
    this.emptyView = emptyView;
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
   * Abstract so the subclass can store the product and schedule its own binding update. The
   * annotation allows null.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  /**
   * Also abstract: the subclass decides how a handler change reaches the views.
   */
  public abstract void setHandler(@Nullable ZelioStatsFragment handler);

  @Nullable
  public ZelioStatsFragment getHandler() {
    return mHandler;
  }

  /**
   * Uses the default component registered with DataBindingUtil, which may be null.
   */
  @NonNull
  public static FragmentZelioDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A deprecated overload that takes the component explicitly. inflateInternal builds the concrete
   * subclass for this layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentZelioDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentZelioDashboardBinding>inflateInternal(inflater, R.layout.fragment_zelio_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is unattached and has no container layout
   * parameters.
   */
  @NonNull
  public static FragmentZelioDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZelioDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentZelioDashboardBinding>inflateInternal(inflater, R.layout.fragment_zelio_dashboard, null, false, component);
  }

  public static FragmentZelioDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout id and casts the result. The view must be
   * the root of an inflated fragment_zelio_dashboard layout.
   */
  @Deprecated
  public static FragmentZelioDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentZelioDashboardBinding)bind(component, view, R.layout.fragment_zelio_dashboard);
  }
}
