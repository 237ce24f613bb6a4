/*
 * Declares an abstract data-binding class for the layout R.layout.fragment_i_control. It keeps a
 * final reference to each view from that layout and one bindable handler of type IControlFragment.
 * Its static factories either inflate the layout or bind a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one, and those call ViewDataBinding. Storing the handler and scheduling a
 * rebind is left to the subclass through the abstract setHandler.
 */
package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceButton;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.analytics.IControlFragment;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Subclasses must call the constructor with every view already resolved and must implement
 * setHandler. The public fields are final, so they point at the same views for the life of the
 * binding.
 */
public abstract class FragmentIControlBinding extends ViewDataBinding {
  @NonNull
  public final TypeFaceButton btnReset;

  @NonNull
  public final ImageView ivHighPowerModeInfo;

  @NonNull
  public final ImageView ivHolidayModeInfo;

  @NonNull
  public final ImageView ivOptimizeInfo;

  @NonNull
  public final FrameLayout llHighPower;

  @NonNull
  public final FrameLayout llHolidayMode;

  @NonNull
  public final FrameLayout llSwitch;

  @NonNull
  public final IndicatorSeekBar seekBarBackup;

  @NonNull
  public final Switch swHighPower;

  @NonNull
  public final Switch swHolidayMode;

  @NonNull
  public final Switch swMains;

  @NonNull
  public final Switch swZelioOnOff;

  @NonNull
  public final TypeFaceTextView tvHighPowerDesc;

  @NonNull
  public final TypeFaceTextView tvHighPowerMode;

  @NonNull
  public final TypeFaceTextView tvHolidayMode;

  @NonNull
  public final TypeFaceTextView tvMains;

  @NonNull
  public final TypeFaceTextView tvZelioOnOff;

  @NonNull
  public final View vL1;

  @NonNull
  public final View vL11;

  @NonNull
  public final View vL2;

  @NonNull
  public final View vL22;

  @NonNull
  public final View vL3;

  @NonNull
  public final View vL33;

  @NonNull
  public final View vL4;

  @NonNull
  public final View vL44;

  /**
   * Read through getHandler and written only by the subclass's setHandler. It is null until a
   * handler is set.
   */
  @Bindable
  protected IControlFragment mHandler;

  /**
   * Each view is stored exactly as the subclass passes it in. _bindingComponent, _root and
   * _localFieldCount go unchanged to ViewDataBinding.
   */
  protected FragmentIControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypeFaceButton btnReset, ImageView ivHighPowerModeInfo, ImageView ivHolidayModeInfo,
      ImageView ivOptimizeInfo, FrameLayout llHighPower, FrameLayout llHolidayMode,
      FrameLayout llSwitch, IndicatorSeekBar seekBarBackup, Switch swHighPower,
      Switch swHolidayMode, Switch swMains, Switch swZelioOnOff, TypeFaceTextView tvHighPowerDesc,
      TypeFaceTextView tvHighPowerMode, TypeFaceTextView tvHolidayMode, TypeFaceTextView tvMains,
      TypeFaceTextView tvZelioOnOff, View vL1, View vL11, View vL2, View vL22, View vL3, View vL33,
      View vL4, View vL44) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
    this.ivHighPowerModeInfo = ivHighPowerModeInfo;
    this.ivHolidayModeInfo = ivHolidayModeInfo;
    this.ivOptimizeInfo = ivOptimizeInfo;
    this.llHighPower = llHighPower;
    this.llHolidayMode = llHolidayMode;
    this.llSwitch = llSwitch;
    this.seekBarBackup = seekBarBackup;
    this.swHighPower = swHighPower;
    this.swHolidayMode = swHolidayMode;
    this.swMains = swMains;
    this.swZelioOnOff = swZelioOnOff;
    this.tvHighPowerDesc = tvHighPowerDesc;
    this.tvHighPowerMode = tvHighPowerMode;
    this.tvHolidayMode = tvHolidayMode;
    this.tvMains = tvMains;
    this.tvZelioOnOff = tvZelioOnOff;
    this.vL1 = vL1;
    this.vL11 = vL11;
    this.vL2 = vL2;
    this.vL22 = vL22;
    this.vL3 = vL3;
    this.vL33 = vL33;
    this.vL4 = vL4;
    this.vL44 = vL44;
  }

  /**
   * An implementation is expected to store the handler in mHandler, because getHandler reads that
   * field.
   */
  public abstract void setHandler(@Nullable IControlFragment handler);

  @Nullable
  public IControlFragment getHandler() {
    return mHandler;
  }

  /**
   * root and attachToRoot mean what they mean for LayoutInflater: when attachToRoot is true, the
   * inflated view is added to root.
   */
  @NonNull
  public static FragmentIControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload produces the fragment_i_control view
    // tree.
    return ViewDataBinding.<FragmentIControlBinding>inflateInternal(inflater, R.layout.fragment_i_control, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new view is neither attached nor given layout params by a
   * parent.
   */
  @NonNull
  public static FragmentIControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentIControlBinding>inflateInternal(inflater, R.layout.fragment_i_control, null, false, component);
  }

  @NonNull
  public static FragmentIControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIControlBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class.
    return (FragmentIControlBinding)bind(component, view, R.layout.fragment_i_control);
  }
}
