/*
 * Declares the handles for the notification settings layout: seven Switch toggles plus an app bar
 * and a toolbar. It also declares the bound NotificationSettings model and the static entry points
 * that inflate or attach the layout. A subclass implements setNotification and stores the model in
 * mNotification, which getNotification reads back. Inflate builds a new tree from
 * R.layout.activity_notification_settings, bind wraps an existing one, and the overloads without a
 * component use the default one.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.model.user.NotificationSettings;
import com.zenlabex.luminous.R;

public abstract class ActivityNotificationSettingsBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appbarLayout;
  @NonNull
  public final Switch lowBatterySwitch;
  @NonNull
  public final Switch mcbTripSwitch;
  @NonNull
  public final Switch overloadSwitch;
  @NonNull
  public final Switch powercutSwitch;
  @NonNull
  public final Switch shortCircuitSwitch;
  @NonNull
  public final Switch solarGenerationTrendSwitch;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final Switch vibrationSwitch;
  /**
   * The model the layout reads. It stays null until a subclass stores one through setNotification.
   */
  @Bindable
  protected NotificationSettings mNotification;
  /**
   * Stores each view as passed. Seven parameters share the Switch type, so a subclass that swaps
   * two of them would still compile but wire the wrong toggle.
   */
  protected ActivityNotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , @NonNull AppBarLayout appbarLayout
      , @NonNull Switch lowBatterySwitch
      , @NonNull Switch mcbTripSwitch
      , @NonNull Switch overloadSwitch
      , @NonNull Switch powercutSwitch
      , @NonNull Switch shortCircuitSwitch
      , @NonNull Switch solarGenerationTrendSwitch
      , @NonNull Toolbar toolbar
      , @NonNull Switch vibrationSwitch
  ) {
    super(_bindingComponent, _root, _localFieldCount);
     this.appbarLayout = appbarLayout;
     this.lowBatterySwitch = lowBatterySwitch;
     this.mcbTripSwitch = mcbTripSwitch;
     this.overloadSwitch = overloadSwitch;
     this.powercutSwitch = powercutSwitch;
     this.shortCircuitSwitch = shortCircuitSwitch;
     this.solarGenerationTrendSwitch = solarGenerationTrendSwitch;
     this.toolbar = toolbar;
     this.vibrationSwitch = vibrationSwitch;
  }
  /**
   * Implemented by the subclass, which stores the model in mNotification and decides whether the
   * views refresh.
   */
  public abstract void setNotification(@Nullable NotificationSettings notification);
  @Nullable
  public NotificationSettings getNotification() {
    // Returns the last stored model, or null if none was set.
    return mNotification;
  }
  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. root supplies layout parameters and becomes the parent
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityNotificationSettingsBinding)inflateInternal(inflater, R.layout.activity_notification_settings, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // container.
    return (ActivityNotificationSettingsBinding)inflateInternal(inflater, R.layout.activity_notification_settings, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityNotificationSettingsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes the activity_notification_settings layout id to the parent bind and casts the result
    // to this type.
    return (ActivityNotificationSettingsBinding)bind(bindingComponent, view, R.layout.activity_notification_settings);
  }
}
