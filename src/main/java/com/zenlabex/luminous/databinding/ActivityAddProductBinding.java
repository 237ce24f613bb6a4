/*
 * Declares the typed view holder for the add-product layout. It exposes the button, step label,
 * progress frame and toolbar as public final fields, and mHandler holds the screen object that
 * receives the continue click. The static inflate and bind methods build or attach to an
 * R.layout.activity_add_product tree and return the concrete subclass, which fills the fields
 * through the protected constructor. setHandler is abstract so that subclass can mark the change
 * and schedule a rebind.
 */
package com.zenlabex.luminous.databinding;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceButton;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.AddProductActivity;

public abstract class ActivityAddProductBinding extends ViewDataBinding {
  @NonNull
  public final TypeFaceButton addProductBtn;

  @NonNull
  public final TypeFaceTextView productAddStep;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setHandler runs, so the click path checks for it before use.
   */
  @Bindable
  protected AddProductActivity mHandler;

  /**
   * Arguments are stored in the order given, so a subclass must pass each looked-up view in the
   * matching position.
   */
  protected ActivityAddProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypeFaceButton addProductBtn, TypeFaceTextView productAddStep, FrameLayout progress,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addProductBtn = addProductBtn;
    this.productAddStep = productAddStep;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  public abstract void setHandler(@Nullable AddProductActivity handler);

  @Nullable
  public AddProductActivity getHandler() {
    return mHandler;
  }

  /**
   * Inflates with the default binding component; attachToRoot decides whether the new tree is
   * added to root.
   */
  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddProductBinding>inflateInternal(inflater, R.layout.activity_add_product, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the new root view stays detached.
   */
  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddProductBinding>inflateInternal(inflater, R.layout.activity_add_product, null, false, component);
  }

  /**
   * Wraps an existing activity_add_product tree instead of inflating a new one.
   */
  public static ActivityAddProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityAddProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddProductBinding)bind(component, view, R.layout.activity_add_product);
  }
}
