/*
 * Holds typed references to the views with ids in the fragment_dashboard layout, plus three
 * bindable variables: a Stats, a Product and a DashboardFragment handler. It also provides static
 * factories that either inflate that layout or attach to a view tree that already exists. The
 * constructor fills the view fields once and they are final, so callers can use them as soon as
 * inflate or bind returns. The variables have plain getters but abstract setters, so a concrete
 * subclass decides what storing a variable does to the views. Every factory passes
 * R.layout.fragment_dashboard, so the object returned always belongs to that layout.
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

import com.github.mikephil.charting.charts.LineChart;
import com.mitalio.platform.model.analytics.Stats;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.view.TypeFaceButton;
import com.mitalio.platform.view.TypeFaceTextView;
import com.mitalio.platform.view.clock.ClockView;
import com.mitalio.platform.view.clock.LoadPercentSemiCircle;
import com.mitalio.platform.view.clock.SemiCircleView;
import com.mitalio.platform.view.clock.SpeedView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.analytics.DashboardFragment;

/**
 * The class is abstract, so the view references and factories live here while the code that reacts
 * to variable changes lives in a subclass. The constructor is protected, so instances come from
 * the static inflate and bind methods rather than from callers constructing one directly.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final TypeFaceButton addProductBtn;

  /**
   * The backup image, layout, status, time and time-hour views form one group. The gti-prefixed
   * fields further down repeat the same five kinds of view and add a ClockView, which gives two
   * parallel sets of views.
   */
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

  /**
   * These dividers are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View dividerPhaseB;

  @NonNull
  public final View dividerPhaseC;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final CardView energyProduceLayout;

  @NonNull
  public final ImageView feedIcon;

  @NonNull
  public final TypeFaceTextView generation;

  @NonNull
  public final TypeFaceTextView grid;

  @NonNull
  public final ImageView gtiBackupImage;

  @NonNull
  public final LinearLayout gtiBackupLayout;

  @NonNull
  public final TypeFaceTextView gtiBackupStatus;

  @NonNull
  public final TypeFaceTextView gtiBackupTime;

  @NonNull
  public final TypeFaceTextView gtiBackupTimeHour;

  @NonNull
  public final ClockView gtiClockView;

  @NonNull
  public final TypeFaceTextView lastUpdated;

  @NonNull
  public final LoadPercentSemiCircle pcuLoadPercent;

  @NonNull
  public final SpeedView pcuVoltage;

  /**
   * The phaseA, phaseB and phaseC fields repeat the same six kinds of view: a container, a
   * SemiCircleView, a voltage text, an image, a unit text and a value text. The speedViewA,
   * speedViewB and speedViewC fields below add one SpeedView per phase.
   */
  @NonNull
  public final LinearLayout phaseAContainer;

  @NonNull
  public final SemiCircleView phaseASemicircle;

  @NonNull
  public final TypeFaceTextView phaseAVoltage;

  @NonNull
  public final ImageView phaseAVoltageImage;

  @NonNull
  public final TypeFaceTextView phaseAVoltageUnit;

  @NonNull
  public final TypeFaceTextView phaseAVoltageValue;

  @NonNull
  public final LinearLayout phaseBContainer;

  @NonNull
  public final SemiCircleView phaseBSemicircle;

  @NonNull
  public final TypeFaceTextView phaseBVoltage;

  @NonNull
  public final ImageView phaseBVoltageImage;

  @NonNull
  public final TypeFaceTextView phaseBVoltageUnit;

  @NonNull
  public final TypeFaceTextView phaseBVoltageValue;

  @NonNull
  public final LinearLayout phaseCContainer;

  @NonNull
  public final SemiCircleView phaseCSemicircle;

  @NonNull
  public final TypeFaceTextView phaseCVoltage;

  @NonNull
  public final ImageView phaseCVoltageImage;

  @NonNull
  public final TypeFaceTextView phaseCVoltageUnit;

  @NonNull
  public final TypeFaceTextView phaseCVoltageValue;

  @NonNull
  public final ImageView prodImage;

  @NonNull
  public final RelativeLayout productionCalculator;

  @NonNull
  public final TypeFaceTextView productionGeneration;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final ImageView solarImage;

  @NonNull
  public final SpeedView speedViewA;

  @NonNull
  public final SpeedView speedViewB;

  @NonNull
  public final SpeedView speedViewC;

  @NonNull
  public final LineChart todayChart;

  @NonNull
  public final LinearLayout todayPowerGenerationGraph;

  @NonNull
  public final TypeFaceTextView todayProducedEnergy;

  /**
   * This is a nested binding for an included layout rather than a single view, and its own fields
   * reach the views inside that include. The same WeatherItemBinding type serves both
   * todayWeatherContent and tomorrowWeatherContent.
   */
  @NonNull
  public final WeatherItemBinding todayWeatherContent;

  @NonNull
  public final WeatherItemBinding tomorrowWeatherContent;

  /**
   * These four fields mirror the per-phase voltage, image, unit and value views, but without a
   * phase letter.
   */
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

  @NonNull
  public final ImageView wifiSignalStrength;

  /**
   * These are the backing fields for the three layout variables, and they start as null. The
   * getters below return them exactly as stored, without any recomputation.
   */
  @Bindable
  protected Stats mStats;

  @Bindable
  protected Product mProduct;

  /**
   * While this field is set, the binding keeps a reference to the DashboardFragment, so the
   * fragment stays reachable for as long as the binding is.
   */
  @Bindable
  protected DashboardFragment mHandler;

  /**
   * _bindingComponent, _root and _localFieldCount are handed to ViewDataBinding. Every remaining
   * argument is stored in the final field of the same name. Adding a view to this class therefore
   * needs a parameter, a field and an assignment, with callers passing the arguments in the same
   * order.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypeFaceButton addProductBtn, ImageView backupImage, LinearLayout backupLayout,
      TypeFaceTextView backupStatus, TypeFaceTextView backupTime, TypeFaceTextView backupTimeHour,
      TypeFaceTextView batteryChargePercentage, ImageView batteryCharging,
      LinearLayout batteryContainer, ImageView batteryLevel, TypeFaceTextView batteryValue,
      ClockView clockView, View dividerPhaseB, View dividerPhaseC, LinearLayout emptyView,
      CardView energyProduceLayout, ImageView feedIcon, TypeFaceTextView generation,
      TypeFaceTextView grid, ImageView gtiBackupImage, LinearLayout gtiBackupLayout,
      TypeFaceTextView gtiBackupStatus, TypeFaceTextView gtiBackupTime,
      TypeFaceTextView gtiBackupTimeHour, ClockView gtiClockView, TypeFaceTextView lastUpdated,
      LoadPercentSemiCircle pcuLoadPercent, SpeedView pcuVoltage, LinearLayout phaseAContainer,
      SemiCircleView phaseASemicircle, TypeFaceTextView phaseAVoltage,
      ImageView phaseAVoltageImage, TypeFaceTextView phaseAVoltageUnit,
      TypeFaceTextView phaseAVoltageValue, LinearLayout phaseBContainer,
      SemiCircleView phaseBSemicircle, TypeFaceTextView phaseBVoltage,
      ImageView phaseBVoltageImage, TypeFaceTextView phaseBVoltageUnit,
      TypeFaceTextView phaseBVoltageValue, LinearLayout phaseCContainer,
      SemiCircleView phaseCSemicircle, TypeFaceTextView phaseCVoltage,
      ImageView phaseCVoltageImage, TypeFaceTextView phaseCVoltageUnit,
      TypeFaceTextView phaseCVoltageValue, ImageView prodImage,
      RelativeLayout productionCalculator, TypeFaceTextView productionGeneration,
      FrameLayout progress, ImageView solarImage, SpeedView speedViewA, SpeedView speedViewB,
      SpeedView speedViewC, LineChart todayChart, LinearLayout todayPowerGenerationGraph,
      TypeFaceTextView todayProducedEnergy, WeatherItemBinding todayWeatherContent,
      WeatherItemBinding tomorrowWeatherContent, TypeFaceTextView voltage, ImageView voltageImage,
      TypeFaceTextView voltageUnit, TypeFaceTextView voltageValue, TypeFaceTextView weatherContent,
      CardView weatherLayout, ImageView wifiSignalStrength) {
    // The super call must come first, and none of the arguments is checked afterwards. Whatever
    // the caller passes, including null, is stored as it is.
    super(_bindingComponent, _root, _localFieldCount);
    this.addProductBtn = addProductBtn;
    this.backupImage = backupImage;
    this.backupLayout = backupLayout;
    this.backupStatus = backupStatus;
    this.backupTime = backupTime;
    this.backupTimeHour = backupTimeHour;
    this.batteryChargePercentage = batteryChargePercentage;
    this.batteryCharging = batteryCharging;
    this.batteryContainer = batteryContainer;
    this.batteryLevel = batteryLevel;
    this.batteryValue = batteryValue;
    this.clockView = clockView;
    this.dividerPhaseB = dividerPhaseB;
    this.dividerPhaseC = dividerPhaseC;
    this.emptyView = emptyView;
    this.energyProduceLayout = energyProduceLayout;
    this.feedIcon = feedIcon;
    this.generation = generation;
    this.grid = grid;
    this.gtiBackupImage = gtiBackupImage;
    this.gtiBackupLayout = gtiBackupLayout;
    this.gtiBackupStatus = gtiBackupStatus;
    this.gtiBackupTime = gtiBackupTime;
    this.gtiBackupTimeHour = gtiBackupTimeHour;
    this.gtiClockView = gtiClockView;
    this.lastUpdated = lastUpdated;
    this.pcuLoadPercent = pcuLoadPercent;
    this.pcuVoltage = pcuVoltage;
    this.phaseAContainer = phaseAContainer;
    this.phaseASemicircle = phaseASemicircle;
    this.phaseAVoltage = phaseAVoltage;
    this.phaseAVoltageImage = phaseAVoltageImage;
    this.phaseAVoltageUnit = phaseAVoltageUnit;
    this.phaseAVoltageValue = phaseAVoltageValue;
    this.phaseBContainer = phaseBContainer;
    this.phaseBSemicircle = phaseBSemicircle;
    this.phaseBVoltage = phaseBVoltage;
    this.phaseBVoltageImage = phaseBVoltageImage;
    this.phaseBVoltageUnit = phaseBVoltageUnit;
    this.phaseBVoltageValue = phaseBVoltageValue;
    this.phaseCContainer = phaseCContainer;
    this.phaseCSemicircle = phaseCSemicircle;
    this.phaseCVoltage = phaseCVoltage;
    this.phaseCVoltageImage = phaseCVoltageImage;
    this.phaseCVoltageUnit = phaseCVoltageUnit;
    this.phaseCVoltageValue = phaseCVoltageValue;
    this.prodImage = prodImage;
    this.productionCalculator = productionCalculator;
    this.productionGeneration = productionGeneration;
    this.progress = progress;
    this.solarImage = solarImage;
    this.speedViewA = speedViewA;
    this.speedViewB = speedViewB;
    this.speedViewC = speedViewC;
    this.todayChart = todayChart;
    this.todayPowerGenerationGraph = todayPowerGenerationGraph;
    this.todayProducedEnergy = todayProducedEnergy;
    this.todayWeatherContent = todayWeatherContent;
    this.tomorrowWeatherContent = tomorrowWeatherContent;
    this.voltage = voltage;
    this.voltageImage = voltageImage;
    this.voltageUnit = voltageUnit;
    this.voltageValue = voltageValue;
    this.weatherContent = weatherContent;
    this.weatherLayout = weatherLayout;
    this.wifiSignalStrength = wifiSignalStrength;
  }

  /**
   * The setter is abstract, so the subclass supplies the code that stores the value and reacts to
   * it. getStats returns a new value only if that setter assigns it to mStats.
   */
  public abstract void setStats(@Nullable Stats stats);

  @Nullable
  public Stats getStats() {
    return mStats;
  }

  /**
   * Like setStats, this leaves storage to the subclass, and getProduct only reads mProduct.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  /**
   * Like setStats, this leaves storage to the subclass, and getHandler only reads mHandler.
   */
  public abstract void setHandler(@Nullable DashboardFragment handler);

  @Nullable
  public DashboardFragment getHandler() {
    return mHandler;
  }

  /**
   * Uses the default component from DataBindingUtil and delegates to the four-argument overload.
   * As with LayoutInflater, a non-null root supplies the layout parameters for the inflated view,
   * and attachToRoot set to true adds the view to that root.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.inflateInternal inflates R.layout.fragment_dashboard and returns the binding
   * object created for that layout, typed here as FragmentDashboardBinding.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates the layout with no parent and without attaching it. The root view therefore gets no
   * parent layout parameters until it is added somewhere.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  /**
   * Binds to a view tree that was already inflated instead of inflating a new one. The view must
   * come from fragment_dashboard for the two-argument overload to produce this type.
   */
  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the ViewDataBinding returned by the base class's bind(component, view,
   * layoutId) to this class.
   */
  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
