/*
 * Binding for activity_bluetooth_search that holds the step text, progress frame and toolbar, plus
 * one layout variable, handler, typed as BluetoothSearchActivity. setHandler is abstract so the
 * concrete class decides how a new handler is recorded, while getHandler reads the shared mHandler
 * field. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which inflate or bind R.layout.activity_bluetooth_search.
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

import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.BluetoothSearchActivity;

public abstract class ActivityBluetoothSearchBinding extends ViewDataBinding {
  @NonNull
  public final TypeFaceTextView productAddStep;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Marked bindable so the library treats it as the handler variable; the subclass sets it through
   * setHandler, and it may be null.
   */
  @Bindable
  protected BluetoothSearchActivity mHandler;

  protected ActivityBluetoothSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypeFaceTextView productAddStep, FrameLayout progress,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productAddStep = productAddStep;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  /**
   * Accepts null; the subclass's setVariable calls this when given the handler's variable id.
   */
  public abstract void setHandler(@Nullable BluetoothSearchActivity handler);

  @Nullable
  public BluetoothSearchActivity getHandler() {
    return mHandler;
  }

  /**
   * Same parent and attach rules as LayoutInflater.inflate; the default component is passed for
   * the missing argument.
   */
  @NonNull
  public static ActivityBluetoothSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBluetoothSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBluetoothSearchBinding>inflateInternal(inflater, R.layout.activity_bluetooth_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBluetoothSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBluetoothSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBluetoothSearchBinding>inflateInternal(inflater, R.layout.activity_bluetooth_search, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_bluetooth_search; the cast assumes it came from
   * this layout.
   */
  public static ActivityBluetoothSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBluetoothSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBluetoothSearchBinding)bind(component, view, R.layout.activity_bluetooth_search);
  }
}
