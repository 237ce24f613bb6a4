/*
 * Gives typed access to the step text, progress frame and toolbar of the activity_wifi_search
 * layout, plus a bindable handler of type WifiConnectActivity. ActivityWifiSearchBindingImpl
 * decides how setHandler stores the handler. getHandler returns whatever is in mHandler at that
 * moment. The inflate overloads inflate the layout and the bind overloads wrap an existing view,
 * with the overloads that lack a component using DataBindingUtil's default.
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
import com.zenlabex.luminous.activity.WifiConnectActivity;

public abstract class ActivityWifiSearchBinding extends ViewDataBinding {
  @NonNull
  public final TypeFaceTextView productAddStep;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected WifiConnectActivity mHandler;

  protected ActivityWifiSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypeFaceTextView productAddStep, FrameLayout progress, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productAddStep = productAddStep;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  /**
   * Subclasses decide whether setting the handler marks anything dirty.
   */
  public abstract void setHandler(@Nullable WifiConnectActivity handler);

  @Nullable
  public WifiConnectActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityWifiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWifiSearchBinding>inflateInternal(inflater, R.layout.activity_wifi_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWifiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view that the caller must place
    // itself.
    return ViewDataBinding.<ActivityWifiSearchBinding>inflateInternal(inflater, R.layout.activity_wifi_search, null, false, component);
  }

  public static ActivityWifiSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWifiSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWifiSearchBinding)bind(component, view, R.layout.activity_wifi_search);
  }
}
