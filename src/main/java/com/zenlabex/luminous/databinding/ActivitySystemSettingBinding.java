/*
 * Declares the typed view fields and the two bindable variables, handler and product, for the
 * activity_system_setting layout. A concrete subclass passes the views in through the constructor,
 * and they stay fixed for the binding's lifetime. The variables live in protected @Bindable fields
 * that the subclass's setHandler and setProduct fill, and getHandler and getProduct read them
 * back. The static inflate and bind methods create or attach a binding for this layout, using
 * DataBindingUtil.getDefaultComponent() as the default component.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.view.TypeFaceEditView;
import com.mitalio.platform.view.TypeFaceLightTextView;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.SystemSettingActivity;

public abstract class ActivitySystemSettingBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers must cast before using any methods of a View subclass.
   */
  @NonNull
  public final View addBillImage;

  @NonNull
  public final View addPhotos;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TypeFaceTextView batteryBrand;

  @NonNull
  public final TypeFaceTextView batteryLayout;

  @NonNull
  public final TypeFaceTextView batteryMakeLayout;

  @NonNull
  public final TypeFaceTextView commisiongDate;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TypeFaceTextView dateTitle;

  @NonNull
  public final TypeFaceLightTextView editAddress;

  @NonNull
  public final TextInputLayout editAddressLayout;

  @NonNull
  public final Switch holidayMode;

  @NonNull
  public final LinearLayout layoutPhotos;

  @NonNull
  public final LinearLayout linearDateView;

  @NonNull
  public final LinearLayout linearHolidayMode;

  @NonNull
  public final LinearLayout linearInverterBrandLAyout;

  @NonNull
  public final TypeFaceEditView loadExceed;

  @NonNull
  public final TextInputLayout loadExceedLayout;

  @NonNull
  public final LinearLayout locationUpdateView;

  @NonNull
  public final TypeFaceTextView panelMakeBrand;

  @NonNull
  public final TextInputLayout productLayout;

  @NonNull
  public final TypeFaceEditView productName;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final TypeFaceTextView solarPanelLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TypeFaceTextView txtBrand;

  @NonNull
  public final ImageView updateProduct;

  /**
   * Filled only through setHandler; it stays null until then.
   */
  @Bindable
  protected SystemSettingActivity mHandler;

  /**
   * Filled only through setProduct; it is null until then, or whenever null is passed.
   */
  @Bindable
  protected Product mProduct;

  protected ActivitySystemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addBillImage, View addPhotos, AppBarLayout appbarLayout, TypeFaceTextView batteryBrand,
      TypeFaceTextView batteryLayout, TypeFaceTextView batteryMakeLayout,
      TypeFaceTextView commisiongDate, LinearLayout container, TypeFaceTextView dateTitle,
      TypeFaceLightTextView editAddress, TextInputLayout editAddressLayout, Switch holidayMode,
      LinearLayout layoutPhotos, LinearLayout linearDateView, LinearLayout linearHolidayMode,
      LinearLayout linearInverterBrandLAyout, TypeFaceEditView loadExceed,
      TextInputLayout loadExceedLayout, LinearLayout locationUpdateView,
      TypeFaceTextView panelMakeBrand, TextInputLayout productLayout, TypeFaceEditView productName,
      FrameLayout progress, TypeFaceTextView solarPanelLayout, Toolbar toolbar,
      TypeFaceTextView txtBrand, ImageView updateProduct) {
    // The view fields are final, so every view must be supplied here, in this parameter order.
    // Many parameters share the type TypeFaceTextView, so swapping two of them assigns views to
    // the wrong names with no compile or runtime error.
    super(_bindingComponent, _root, _localFieldCount);
    this.addBillImage = addBillImage;
    this.addPhotos = addPhotos;
    this.appbarLayout = appbarLayout;
    this.batteryBrand = batteryBrand;
    this.batteryLayout = batteryLayout;
    this.batteryMakeLayout = batteryMakeLayout;
    this.commisiongDate = commisiongDate;
    this.container = container;
    this.dateTitle = dateTitle;
    this.editAddress = editAddress;
    this.editAddressLayout = editAddressLayout;
    this.holidayMode = holidayMode;
    this.layoutPhotos = layoutPhotos;
    this.linearDateView = linearDateView;
    this.linearHolidayMode = linearHolidayMode;
    this.linearInverterBrandLAyout = linearInverterBrandLAyout;
    this.loadExceed = loadExceed;
    this.loadExceedLayout = loadExceedLayout;
    this.locationUpdateView = locationUpdateView;
    this.panelMakeBrand = panelMakeBrand;
    this.productLayout = productLayout;
    this.productName = productName;
    this.progress = progress;
    this.solarPanelLayout = solarPanelLayout;
    this.toolbar = toolbar;
    this.txtBrand = txtBrand;
    this.updateProduct = updateProduct;
  }

  /**
   * Implemented by the concrete binding. getHandler returns whatever that implementation stored in
   * mHandler.
   */
  public abstract void setHandler(@Nullable SystemSettingActivity handler);

  @Nullable
  public SystemSettingActivity getHandler() {
    // Returns null when no handler has been set.
    return mHandler;
  }

  /**
   * Implemented by the concrete binding. getProduct reads mProduct back.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    // Returns null when no product has been set.
    return mProduct;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns the component set through setDefaultComponent,
    // or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. With false, root is used only to
    // supply layout params.
    return ViewDataBinding.<ActivitySystemSettingBinding>inflateInternal(inflater, R.layout.activity_system_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given layout params.
    return ViewDataBinding.<ActivitySystemSettingBinding>inflateInternal(inflater, R.layout.activity_system_setting, null, false, component);
  }

  public static ActivitySystemSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_system_setting. The cast
    // assumes the view came from that layout.
    return (ActivitySystemSettingBinding)bind(component, view, R.layout.activity_system_setting);
  }
}
