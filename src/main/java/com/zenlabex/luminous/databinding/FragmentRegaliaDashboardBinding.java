/*
 * Defines the abstract binding for R.layout.fragment_regalia_dashboard. It holds references to the
 * dashboard's buttons, text views, gauges, layout sections and two nested WeatherItemBinding
 * instances. It also holds a bindable Product and a RegaliaStatsFragment handler. A subclass finds
 * the views in the inflated hierarchy and passes them all into the protected constructor, and it
 * supplies both setters. The static inflate and bind overloads without a component forward to the
 * deprecated ones using DataBindingUtil.getDefaultComponent(). Those deprecated overloads ask
 * ViewDataBinding to inflate or bind the layout and cast the result to this type.
 */
package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.model.device.Product;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.analytics.RegaliaStatsFragment;

public abstract class FragmentRegaliaDashboardBinding extends ViewDataBinding {

    /**
     * Every view field is final and set exactly once by the constructor. Code may hold the
     * references for the life of the binding.
     */
    @NonNull
    public final com.mitalio.platform.view.TypeFaceButton addProductBtn;
    @NonNull
    public final android.widget.ImageView backupImage;
    @NonNull
    public final android.widget.LinearLayout backupLayout;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView backupStatus;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView backupTime;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView backupTimeHour;
    @NonNull
    public final android.widget.ImageView batteryCharge;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView batteryChargePercentText;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView batteryChargePercentage;
    @NonNull
    public final android.widget.ImageView batteryCharging;
    @NonNull
    public final android.widget.LinearLayout batteryContainer;
    @NonNull
    public final android.widget.ImageView batteryLevel;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView batteryValue;
    /**
     * The odd spelling matches the layout id chargin_value, from which this field name comes.
     */
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView charginValue;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView chargingText;
    /**
     * ClockView, LoadPercentSemiCircleOrange and SpeedView are custom widgets from the platform
     * view package; this binding only stores them and sets none of their properties.
     */
    @NonNull
    public final com.mitalio.platform.view.clock.ClockView clockView;
    @NonNull
    public final android.widget.LinearLayout emptyView;
    /**
     * gtiBackupLayout and backupLayout are separate layout sections whose contents the binding
     * does not touch; callers toggle or fill them.
     */
    @NonNull
    public final android.widget.LinearLayout gtiBackupLayout;
    @NonNull
    public final com.mitalio.platform.view.clock.LoadPercentSemiCircleOrange inputLoadPercent;
    @NonNull
    public final com.mitalio.platform.view.clock.SpeedView inputVoltage;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView lastUpdated;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView mainValue;
    @NonNull
    public final android.widget.ImageView mains;
    @NonNull
    public final android.widget.RelativeLayout productionCalculator;
    /**
     * progress and emptyView are plain containers; the binding sets no visibility on them, so
     * showing or hiding them is left to the fragment.
     */
    @NonNull
    public final android.widget.FrameLayout progress;
    /**
     * Nested bindings for two included weather_item layouts rather than plain views. The
     * implementation invalidates, executes and watches them together with this binding.
     */
    @NonNull
    public final com.zenlabex.luminous.databinding.WeatherItemBinding todayWeatherContent;
    @NonNull
    public final com.zenlabex.luminous.databinding.WeatherItemBinding tomorrowWeatherContent;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView voltage;
    @NonNull
    public final android.widget.ImageView voltageImage;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView voltageUnit;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView voltageValue;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView weatherContent;
    @NonNull
    public final android.support.v7.widget.CardView weatherLayout;
    @NonNull
    public final android.widget.ImageView wifiSignalStrength;

    /**
     * Written only by the subclass's setProduct. The implementation stores it without setting a
     * dirty bit, and no binding expression here reads it.
     */
    @Bindable
    protected Product mProduct;
    /**
     * Read by the click callback at the moment of each click, so replacing it takes effect without
     * re-registering the listener.
     */
    @Bindable
    protected RegaliaStatsFragment mHandler;

    /**
     * The parameter order must match the casts in the subclass constructor one for one. Swapping
     * two views of the same type would compile but wire the wrong widget to the field.
     */
    protected FragmentRegaliaDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.mitalio.platform.view.TypeFaceButton addProductBtn, android.widget.ImageView backupImage,
        android.widget.LinearLayout backupLayout, com.mitalio.platform.view.TypeFaceTextView backupStatus,
        com.mitalio.platform.view.TypeFaceTextView backupTime, com.mitalio.platform.view.TypeFaceTextView backupTimeHour,
        android.widget.ImageView batteryCharge, com.mitalio.platform.view.TypeFaceTextView batteryChargePercentText,
        com.mitalio.platform.view.TypeFaceTextView batteryChargePercentage, android.widget.ImageView batteryCharging,
        android.widget.LinearLayout batteryContainer, android.widget.ImageView batteryLevel,
        com.mitalio.platform.view.TypeFaceTextView batteryValue, com.mitalio.platform.view.TypeFaceTextView charginValue,
        com.mitalio.platform.view.TypeFaceTextView chargingText, com.mitalio.platform.view.clock.ClockView clockView,
        android.widget.LinearLayout emptyView, android.widget.LinearLayout gtiBackupLayout,
        com.mitalio.platform.view.clock.LoadPercentSemiCircleOrange inputLoadPercent,
        com.mitalio.platform.view.clock.SpeedView inputVoltage, com.mitalio.platform.view.TypeFaceTextView lastUpdated,
        com.mitalio.platform.view.TypeFaceTextView mainValue, android.widget.ImageView mains,
        android.widget.RelativeLayout productionCalculator, android.widget.FrameLayout progress,
        com.zenlabex.luminous.databinding.WeatherItemBinding todayWeatherContent, com.zenlabex.luminous.databinding.WeatherItemBinding tomorrowWeatherContent,
        com.mitalio.platform.view.TypeFaceTextView voltage, android.widget.ImageView voltageImage,
        com.mitalio.platform.view.TypeFaceTextView voltageUnit, com.mitalio.platform.view.TypeFaceTextView voltageValue,
        com.mitalio.platform.view.TypeFaceTextView weatherContent, android.support.v7.widget.CardView weatherLayout,
        android.widget.ImageView wifiSignalStrength) {
        // _localFieldCount tells the base class how many observable locals it watches. The
        // implementation passes 2, one for each nested weather binding.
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
        this.inputLoadPercent = inputLoadPercent;
        this.inputVoltage = inputVoltage;
        this.lastUpdated = lastUpdated;
        this.mainValue = mainValue;
        this.mains = mains;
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
        this.wifiSignalStrength = wifiSignalStrength;
    }

    /**
     * Abstract so that the generated subclass can decide whether a new product marks anything
     * dirty or requests a rebind.
     */
    public abstract void setProduct(@Nullable Product product);

    @Nullable
    public Product getProduct() {
        return mProduct;
    }

    /**
     * The implementation stores the handler, sets its dirty bit, notifies property id 3 and
     * requests a rebind.
     */
    public abstract void setHandler(@Nullable RegaliaStatsFragment handler);

    @Nullable
    public RegaliaStatsFragment getHandler() {
        return mHandler;
    }

    @NonNull
    public static FragmentRegaliaDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component before delegating, so behaviour matches the deprecated
        // overload called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegaliaDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the dashboard is added to root; with false, root only supplies
        // layout parameters for the returned, detached hierarchy.
        return ViewDataBinding.<FragmentRegaliaDashboardBinding>inflateInternal(inflater, R.layout.fragment_regalia_dashboard, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRegaliaDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegaliaDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root gets no parent layout parameters until it is added
        // somewhere.
        return ViewDataBinding.<FragmentRegaliaDashboardBinding>inflateInternal(inflater, R.layout.fragment_regalia_dashboard, null, false, component);
    }

    @NonNull
    public static FragmentRegaliaDashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegaliaDashboardBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Expects a view that was inflated from the dashboard layout; for anything else the cast
        // or the binding lookup fails.
        return (FragmentRegaliaDashboardBinding)bind(component, view, R.layout.fragment_regalia_dashboard);
    }
}
