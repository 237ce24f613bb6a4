/*
 * Holds typed references to the views of the battery-health layout and to the fragment that
 * handles its clicks. It also offers static factories that inflate that layout or attach to a view
 * already inflated from it. Each inflate and bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * passes this layout's id to ViewDataBinding. Because the class is abstract, every object these
 * factories return is a concrete subclass, and callers then call setHandler so that button clicks
 * reach the fragment.
 */
package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceButton;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.analytics.BatteryHealthFragment;

/**
 * The view fields are final and assigned once in the constructor; the handler is the only state
 * that changes after construction.
 */
public abstract class FragmentBatteryHealthBinding extends ViewDataBinding {
  @NonNull
  public final TypeFaceButton btnAddBattery;

  @NonNull
  public final TypeFaceButton btnBeginTest;

  @NonNull
  public final ImageView ivBatteryType;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llAddBattery;

  @NonNull
  public final LinearLayout llBatteryDetails;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TypeFaceTextView tvBatteryBrand;

  @NonNull
  public final TypeFaceTextView tvBatteryCapacity;

  @NonNull
  public final TypeFaceTextView tvBatteryType;

  @NonNull
  public final TypeFaceTextView tvOptimisationResult;

  @Bindable
  protected BatteryHealthFragment mHandler;

  /**
   * Subclasses pass each view already cast from their bindings array, in field order;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected FragmentBatteryHealthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypeFaceButton btnAddBattery, TypeFaceButton btnBeginTest, ImageView ivBatteryType,
      ImageView ivExpand, LinearLayout llAddBattery, LinearLayout llBatteryDetails,
      LinearLayout llProgress, LinearLayout llResult, ProgressBar progressBar,
      TypeFaceTextView tvBatteryBrand, TypeFaceTextView tvBatteryCapacity,
      TypeFaceTextView tvBatteryType, TypeFaceTextView tvOptimisationResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBattery = btnAddBattery;
    this.btnBeginTest = btnBeginTest;
    this.ivBatteryType = ivBatteryType;
    this.ivExpand = ivExpand;
    this.llAddBattery = llAddBattery;
    this.llBatteryDetails = llBatteryDetails;
    this.llProgress = llProgress;
    this.llResult = llResult;
    this.progressBar = progressBar;
    this.tvBatteryBrand = tvBatteryBrand;
    this.tvBatteryCapacity = tvBatteryCapacity;
    this.tvBatteryType = tvBatteryType;
    this.tvOptimisationResult = tvOptimisationResult;
  }

  /**
   * Each subclass decides whether storing the handler also marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setHandler(@Nullable BatteryHealthFragment handler);

  @Nullable
  public BatteryHealthFragment getHandler() {
    return mHandler;
  }

  /**
   * With a non-null root the inflater builds layout params for that parent; attachToRoot decides
   * whether the new tree is also added to it.
   */
  @NonNull
  public static FragmentBatteryHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Component may be null; it is handed to the base class together with the layout id, which
   * decides which binding class is built.
   */
  @NonNull
  @Deprecated
  public static FragmentBatteryHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBatteryHealthBinding>inflateInternal(inflater, R.layout.fragment_battery_health, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static FragmentBatteryHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatteryHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBatteryHealthBinding>inflateInternal(inflater, R.layout.fragment_battery_health, null, false, component);
  }

  /**
   * Wraps a hierarchy that already exists, for instance one inflated by a plain LayoutInflater
   * from the same layout.
   */
  public static FragmentBatteryHealthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBatteryHealthBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns an untyped ViewDataBinding, hence the cast to this type.
    return (FragmentBatteryHealthBinding)bind(component, view, R.layout.fragment_battery_health);
  }
}
