/*
 * Provides typed access to the views of the Bluetooth not-found layout, plus a handler slot for
 * the fragment that reacts to its buttons. Overloads without a component fetch DataBindingUtil's
 * default one. They then delegate to the overloads that pass this layout's id to ViewDataBinding.
 * Because the class is abstract, every binding they return is a subclass, which implements
 * setHandler.
 */
package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceButton;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.bluetoothdevice.BLENotFoundFragment;

/**
 * All view fields are final and assigned once in the constructor.
 */
public abstract class FragmentBleNotFoundBinding extends ViewDataBinding {
  @NonNull
  public final TypeFaceButton btnCancle;

  @NonNull
  public final TypeFaceButton btnSearchAgain;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout linearActions;

  @NonNull
  public final TypeFaceTextView txtHeyThanks;

  @NonNull
  public final TypeFaceTextView txtWeAreSearching;

  @Bindable
  protected BLENotFoundFragment mHandler;

  /**
   * Each view is passed in already cast by the subclass; the base class keeps _localFieldCount for
   * tracking observable fields.
   */
  protected FragmentBleNotFoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypeFaceButton btnCancle, TypeFaceButton btnSearchAgain, ImageView imgSearch,
      LinearLayout linearActions, TypeFaceTextView txtHeyThanks, TypeFaceTextView txtWeAreSearching) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.btnSearchAgain = btnSearchAgain;
    this.imgSearch = imgSearch;
    this.linearActions = linearActions;
    this.txtHeyThanks = txtHeyThanks;
    this.txtWeAreSearching = txtWeAreSearching;
  }

  /**
   * Accepts null, which leaves any click with no handler to call.
   */
  public abstract void setHandler(@Nullable BLENotFoundFragment handler);

  @Nullable
  public BLENotFoundFragment getHandler() {
    return mHandler;
  }

  /**
   * A non-null root supplies layout params; attachToRoot controls whether the tree is added to it
   * right away.
   */
  @NonNull
  public static FragmentBleNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBleNotFoundBinding>inflateInternal(inflater, R.layout.fragment_ble_not_found, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller adds the returned root to a container.
   */
  @NonNull
  public static FragmentBleNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBleNotFoundBinding>inflateInternal(inflater, R.layout.fragment_ble_not_found, null, false, component);
  }

  /**
   * Binds to a view already inflated from fragment_ble_not_found, using the default component.
   */
  public static FragmentBleNotFoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBleNotFoundBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the untyped ViewDataBinding the base bind returns.
    return (FragmentBleNotFoundBinding)bind(component, view, R.layout.fragment_ble_not_found);
  }
}
