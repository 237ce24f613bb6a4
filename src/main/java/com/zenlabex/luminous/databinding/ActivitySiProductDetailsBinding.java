/*
 * Exposes the views of the activity_si_product_details layout as typed, non-null public fields,
 * and holds two bindable variables: a Product to display and a SiProductDetailsActivity that acts
 * as the handler. A concrete subclass fills the fields through the protected constructor and
 * implements the setters, which store the value and schedule a rebind. Callers get an instance in
 * one of two ways: inflate creates a new tree from R.layout.activity_si_product_details, and bind
 * wraps a tree that was already inflated from that layout. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent().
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
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.SiProductDetailsActivity;

public abstract class ActivitySiProductDetailsBinding extends ViewDataBinding {

  @NonNull
  public final View addBillImage;

  @NonNull
  public final View addPhotos;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TypeFaceTextView batteryLayout;

  @NonNull
  public final TypeFaceTextView commisiongDate;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TypeFaceTextView dateTitle;

  @NonNull
  public final ImageView editProduct;

  @NonNull
  public final FrameLayout enableFrame;

  @NonNull
  public final Switch holidayMode;

  @NonNull
  public final LinearLayout layoutPhotos;

  @NonNull
  public final LinearLayout linearEditProduct;

  @NonNull
  public final TextInputLayout productLayout;

  @NonNull
  public final TypeFaceEditView productName;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TypeFaceTextView txtIncomplete;

  @NonNull
  public final ImageView updateProduct;

  /**
   * Stays null until a handler is set; getHandler returns whatever value was last stored here.
   */
  @Bindable
  protected SiProductDetailsActivity mHandler;

  /**
   * Product whose details are shown; it is null until setProduct runs, and getProduct returns it
   * as stored.
   */
  @Bindable
  protected Product mProduct;

  /**
   * The views are assigned by position, and several share a type (four TypeFaceTextView, three
   * LinearLayout, two FrameLayout, two ImageView). A subclass that passes them out of order still
   * compiles but wires the wrong view to a field.
   */
  protected ActivitySiProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addBillImage, View addPhotos, AppBarLayout appbarLayout,
      TypeFaceTextView batteryLayout, TypeFaceTextView commisiongDate, LinearLayout container,
      TypeFaceTextView dateTitle, ImageView editProduct, FrameLayout enableFrame,
      Switch holidayMode, LinearLayout layoutPhotos, LinearLayout linearEditProduct,
      TextInputLayout productLayout, TypeFaceEditView productName, FrameLayout progress,
      Toolbar toolbar, TypeFaceTextView txtIncomplete, ImageView updateProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBillImage = addBillImage;
    this.addPhotos = addPhotos;
    this.appbarLayout = appbarLayout;
    this.batteryLayout = batteryLayout;
    this.commisiongDate = commisiongDate;
    this.container = container;
    this.dateTitle = dateTitle;
    this.editProduct = editProduct;
    this.enableFrame = enableFrame;
    this.holidayMode = holidayMode;
    this.layoutPhotos = layoutPhotos;
    this.linearEditProduct = linearEditProduct;
    this.productLayout = productLayout;
    this.productName = productName;
    this.progress = progress;
    this.toolbar = toolbar;
    this.txtIncomplete = txtIncomplete;
    this.updateProduct = updateProduct;
  }

  /**
   * The subclass stores the handler in mHandler and requests a rebind; passing null clears it.
   */
  public abstract void setHandler(@Nullable SiProductDetailsActivity handler);

  @Nullable
  public SiProductDetailsActivity getHandler() {
    return mHandler;
  }

  /**
   * The subclass stores the product in mProduct, marks the product views dirty and requests a
   * rebind; passing null blanks the shown values.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  /**
   * With attachToRoot true, the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivitySiProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySiProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySiProductDetailsBinding>inflateInternal(inflater, R.layout.activity_si_product_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned tree is not attached anywhere and has no
   * parent-derived layout parameters.
   */
  @NonNull
  public static ActivitySiProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySiProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySiProductDetailsBinding>inflateInternal(inflater, R.layout.activity_si_product_details, null, false, component);
  }

  /**
   * Wraps an existing tree instead of inflating one; the view must be the root of a tree built
   * from activity_si_product_details.
   */
  public static ActivitySiProductDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySiProductDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the base bind resolves this layout id to this binding's subclass.
    return (ActivitySiProductDetailsBinding)bind(component, view, R.layout.activity_si_product_details);
  }
}
