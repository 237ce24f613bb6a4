/*
 * Exposes the views of the activity_solar_panel_details layout as typed, non-null public fields,
 * and holds one bindable variable, a SolarPanelInfoActivity handler. A subclass supplies the views
 * through the protected constructor and implements setHandler. inflate creates the tree from
 * R.layout.activity_solar_panel_details, either attached to a parent or standalone, and bind wraps
 * a tree already inflated from that layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Unlike the product-details binding, this class declares
 * no model variable, only the handler.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceEditView;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.SolarPanelInfoActivity;

public abstract class ActivitySolarPanelDetailsBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TypeFaceTextView commentText;

  @NonNull
  public final AppCompatSpinner cvBrandSpinner;

  @NonNull
  public final AppCompatSpinner cvPanelSpinner;

  @NonNull
  public final AppCompatSpinner cvTypePanelSpinner;

  @NonNull
  public final ImageButton decrementButtonInParellel;

  @NonNull
  public final ImageButton decrementButtonInSeries;

  @NonNull
  public final TypeFaceEditView etNoOfPanelInParallel;

  @NonNull
  public final TypeFaceEditView etNoOfPanelInSeries;

  @NonNull
  public final TypeFaceEditView etPanelMakeBrand;

  @NonNull
  public final TypeFaceEditView etPanelType;

  @NonNull
  public final ImageButton incrementButtonInParellel;

  @NonNull
  public final ImageButton incrementButtonInSeries;

  @NonNull
  public final LinearLayout llSolarPanelType;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final ImageView save;

  @NonNull
  public final TypeFaceEditView solarComment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TypeFaceTextView tvNoOfPanelInParallel;

  @NonNull
  public final TypeFaceTextView tvNoofPanelInSeries;

  @NonNull
  public final TypeFaceTextView tvPanelType;

  @NonNull
  public final TypeFaceTextView tvPanelTypeText;

  @NonNull
  public final TypeFaceTextView tvSolarPanelBrand;

  @NonNull
  public final TypeFaceTextView tvSolarPanelType;

  /**
   * Stays null until setHandler runs; getHandler returns whatever value was last stored.
   */
  @Bindable
  protected SolarPanelInfoActivity mHandler;

  /**
   * Twenty-four views are assigned by position, and many share a type (seven TypeFaceTextView,
   * five TypeFaceEditView, four ImageButton, three AppCompatSpinner). A subclass that passes them
   * out of order compiles but wires the wrong view to a field.
   */
  protected ActivitySolarPanelDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, TypeFaceTextView commentText,
      AppCompatSpinner cvBrandSpinner, AppCompatSpinner cvPanelSpinner,
      AppCompatSpinner cvTypePanelSpinner, ImageButton decrementButtonInParellel,
      ImageButton decrementButtonInSeries, TypeFaceEditView etNoOfPanelInParallel,
      TypeFaceEditView etNoOfPanelInSeries, TypeFaceEditView etPanelMakeBrand,
      TypeFaceEditView etPanelType, ImageButton incrementButtonInParellel,
      ImageButton incrementButtonInSeries, LinearLayout llSolarPanelType, FrameLayout progress,
      ImageView save, TypeFaceEditView solarComment, Toolbar toolbar,
      TypeFaceTextView tvNoOfPanelInParallel, TypeFaceTextView tvNoofPanelInSeries,
      TypeFaceTextView tvPanelType, TypeFaceTextView tvPanelTypeText,
      TypeFaceTextView tvSolarPanelBrand, TypeFaceTextView tvSolarPanelType) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.commentText = commentText;
    this.cvBrandSpinner = cvBrandSpinner;
    this.cvPanelSpinner = cvPanelSpinner;
    this.cvTypePanelSpinner = cvTypePanelSpinner;
    this.decrementButtonInParellel = decrementButtonInParellel;
    this.decrementButtonInSeries = decrementButtonInSeries;
    this.etNoOfPanelInParallel = etNoOfPanelInParallel;
    this.etNoOfPanelInSeries = etNoOfPanelInSeries;
    this.etPanelMakeBrand = etPanelMakeBrand;
    this.etPanelType = etPanelType;
    this.incrementButtonInParellel = incrementButtonInParellel;
    this.incrementButtonInSeries = incrementButtonInSeries;
    this.llSolarPanelType = llSolarPanelType;
    this.progress = progress;
    this.save = save;
    this.solarComment = solarComment;
    this.toolbar = toolbar;
    this.tvNoOfPanelInParallel = tvNoOfPanelInParallel;
    this.tvNoofPanelInSeries = tvNoofPanelInSeries;
    this.tvPanelType = tvPanelType;
    this.tvPanelTypeText = tvPanelTypeText;
    this.tvSolarPanelBrand = tvSolarPanelBrand;
    this.tvSolarPanelType = tvSolarPanelType;
  }

  /**
   * getHandler reads mHandler, so an implementation that does not store the value there leaves
   * getHandler returning null.
   */
  public abstract void setHandler(@Nullable SolarPanelInfoActivity handler);

  @Nullable
  public SolarPanelInfoActivity getHandler() {
    return mHandler;
  }

  /**
   * With attachToRoot true, the new tree is added to root; with false, root only supplies layout
   * parameters. Every inflate overload ends in inflateInternal with the same layout id.
   */
  @NonNull
  public static ActivitySolarPanelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit component. Because the layout id is fixed, the result is always
   * this binding type.
   */
  @NonNull
  @Deprecated
  public static ActivitySolarPanelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySolarPanelDetailsBinding>inflateInternal(inflater, R.layout.activity_solar_panel_details, root, attachToRoot, component);
  }

  /**
   * No parent: the tree is returned unattached and without parent-derived layout parameters.
   */
  @NonNull
  public static ActivitySolarPanelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySolarPanelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySolarPanelDetailsBinding>inflateInternal(inflater, R.layout.activity_solar_panel_details, null, false, component);
  }

  /**
   * For a tree that is already inflated; the view must be the root of a tree built from
   * activity_solar_panel_details.
   */
  public static ActivitySolarPanelDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySolarPanelDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the base bind resolves this layout id to this binding's subclass.
    return (ActivitySolarPanelDetailsBinding)bind(component, view, R.layout.activity_solar_panel_details);
  }
}
