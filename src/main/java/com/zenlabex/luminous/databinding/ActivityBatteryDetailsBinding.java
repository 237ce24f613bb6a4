/*
 * Wraps the activity_battery_details layout in a binding object that holds a typed, final
 * reference to each view with an id, so an activity can reach the brand, model, type, capacity,
 * voltage and comment inputs and their labels without lookups. The static inflate overloads build
 * a new view tree from the layout, and the bind overloads wrap a tree that already exists; both
 * return the concrete subclass the data binding library picks for this layout. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * so every path ends in inflateInternal or the base bind.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceEditView;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;

public abstract class ActivityBatteryDetailsBinding extends ViewDataBinding {
  /**
   * Every view field is set once in the constructor from the subclass's array of mapped views, and
   * the annotation says none is null after that.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TypeFaceTextView commentText;

  @NonNull
  public final TypeFaceEditView etBatteryCapacity;

  @NonNull
  public final TypeFaceEditView etBatteryComment;

  @NonNull
  public final TypeFaceEditView etBatteryMakeBrand;

  @NonNull
  public final TypeFaceEditView etBatteryModelNo;

  @NonNull
  public final TypeFaceEditView etBatteryType;

  @NonNull
  public final TypeFaceEditView etBatteryVoltage;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final ImageView save;

  /**
   * Brand, type, capacity and voltage each have a spinner, an edit field and a label, while the
   * model number has only an edit field and a label, with no spinner.
   */
  @NonNull
  public final AppCompatSpinner spBatteryCapacity;

  @NonNull
  public final AppCompatSpinner spBatteryType;

  @NonNull
  public final AppCompatSpinner spBatteryVoltage;

  @NonNull
  public final AppCompatSpinner spBrandSpinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TypeFaceTextView tvBatteryBrand;

  @NonNull
  public final TypeFaceTextView tvBatteryCapacity;

  @NonNull
  public final TypeFaceTextView tvBatteryModelNo;

  @NonNull
  public final TypeFaceTextView tvBatteryType;

  @NonNull
  public final TypeFaceTextView tvBatteryVoltage;

  /**
   * _localFieldCount is the number of observed fields the base class tracks. The argument order
   * must match this parameter list: many parameters share a type, so a swapped pair would still
   * compile and wire the wrong view.
   */
  protected ActivityBatteryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, TypeFaceTextView commentText, TypeFaceEditView etBatteryCapacity,
      TypeFaceEditView etBatteryComment, TypeFaceEditView etBatteryMakeBrand,
      TypeFaceEditView etBatteryModelNo, TypeFaceEditView etBatteryType,
      TypeFaceEditView etBatteryVoltage, FrameLayout progress, ImageView save,
      AppCompatSpinner spBatteryCapacity, AppCompatSpinner spBatteryType,
      AppCompatSpinner spBatteryVoltage, AppCompatSpinner spBrandSpinner, Toolbar toolbar,
      TypeFaceTextView tvBatteryBrand, TypeFaceTextView tvBatteryCapacity,
      TypeFaceTextView tvBatteryModelNo, TypeFaceTextView tvBatteryType,
      TypeFaceTextView tvBatteryVoltage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.commentText = commentText;
    this.etBatteryCapacity = etBatteryCapacity;
    this.etBatteryComment = etBatteryComment;
    this.etBatteryMakeBrand = etBatteryMakeBrand;
    this.etBatteryModelNo = etBatteryModelNo;
    this.etBatteryType = etBatteryType;
    this.etBatteryVoltage = etBatteryVoltage;
    this.progress = progress;
    this.save = save;
    this.spBatteryCapacity = spBatteryCapacity;
    this.spBatteryType = spBatteryType;
    this.spBatteryVoltage = spBatteryVoltage;
    this.spBrandSpinner = spBrandSpinner;
    this.toolbar = toolbar;
    this.tvBatteryBrand = tvBatteryBrand;
    this.tvBatteryCapacity = tvBatteryCapacity;
    this.tvBatteryModelNo = tvBatteryModelNo;
    this.tvBatteryType = tvBatteryType;
    this.tvBatteryVoltage = tvBatteryVoltage;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static ActivityBatteryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared worker for the three-argument overload; the component is handed on to the binding and
   * may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityBatteryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBatteryDetailsBinding>inflateInternal(inflater, R.layout.activity_battery_details, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
   * root view itself.
   */
  @NonNull
  public static ActivityBatteryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBatteryDetailsBinding>inflateInternal(inflater, R.layout.activity_battery_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_battery_details instead of creating one; the
   * result is cast to this type, so the view must come from that layout.
   */
  public static ActivityBatteryDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatteryDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBatteryDetailsBinding)bind(component, view, R.layout.activity_battery_details);
  }
}
