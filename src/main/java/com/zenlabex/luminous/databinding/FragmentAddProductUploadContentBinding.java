/*
 * Declares the typed binding for the upload-content layout: four clickable add-image views,
 * battery, inverter and panel containers, an included photo binding and a text view, plus a
 * bindable handler fragment. All the static inflate and bind helpers resolve to the same layout
 * resource. A concrete subclass supplies setHandler and the binding logic.
 */
package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.device.common.AddProductUploadContentFragment;

public abstract class FragmentAddProductUploadContentBinding extends ViewDataBinding {
  @NonNull
  public final View addBatteryImages;

  @NonNull
  public final View addBillImage;

  @NonNull
  public final View addInverterImages;

  @NonNull
  public final View addPanelImages;

  @NonNull
  public final LinearLayout batteryLayout;

  @NonNull
  public final PhotoViewNewBinding billPhoto;

  @NonNull
  public final LinearLayout inverterLayout;

  @NonNull
  public final LinearLayout inverterPanelsLayout;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final TypeFaceTextView tvBatterText;

  /**
   * Marked bindable so a change to it can be announced as a property change; subclasses read it
   * when a click arrives.
   */
  @Bindable
  protected AddProductUploadContentFragment mHandler;

  /**
   * Each field is assigned once here from views the subclass takes out of its bindings array, so
   * the parameter order must match the subclass's casts.
   */
  protected FragmentAddProductUploadContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View addBatteryImages, View addBillImage, View addInverterImages,
      View addPanelImages, LinearLayout batteryLayout, PhotoViewNewBinding billPhoto,
      LinearLayout inverterLayout, LinearLayout inverterPanelsLayout, LinearLayout panelLayout,
      TypeFaceTextView tvBatterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBatteryImages = addBatteryImages;
    this.addBillImage = addBillImage;
    this.addInverterImages = addInverterImages;
    this.addPanelImages = addPanelImages;
    this.batteryLayout = batteryLayout;
    this.billPhoto = billPhoto;
    this.inverterLayout = inverterLayout;
    this.inverterPanelsLayout = inverterPanelsLayout;
    this.panelLayout = panelLayout;
    this.tvBatterText = tvBatterText;
  }

  /**
   * The subclass stores the handler and schedules a rebind.
   */
  public abstract void setHandler(@Nullable AddProductUploadContentFragment handler);

  @Nullable
  public AddProductUploadContentFragment getHandler() {
    // Null until setHandler has been called.
    return mHandler;
  }

  @NonNull
  public static FragmentAddProductUploadContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overloads take the component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddProductUploadContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that matches it. When
    // attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentAddProductUploadContentBinding>inflateInternal(inflater, R.layout.fragment_add_product_upload_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddProductUploadContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddProductUploadContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentAddProductUploadContentBinding>inflateInternal(inflater, R.layout.fragment_add_product_upload_content, null, false, component);
  }

  public static FragmentAddProductUploadContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddProductUploadContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if the view was inflated from
    // this layout.
    return (FragmentAddProductUploadContentBinding)bind(component, view, R.layout.fragment_add_product_upload_content);
  }
}
