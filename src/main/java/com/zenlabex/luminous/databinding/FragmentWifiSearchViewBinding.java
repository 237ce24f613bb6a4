/*
 * Declares typed view references and a handler variable for the fragment_wifi_search_view layout,
 * with static factories that inflate the layout or bind an existing view tree to it. Unlike the
 * empty-view binding, it has no buttons and exposes the root LinearLayout as container. The
 * subclass in this package stores the handler but never calls into it. A concrete subclass
 * supplies the views through the protected constructor and implements setHandler.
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

import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.wifidevice.WifiSearchViewFragment;

public abstract class FragmentWifiSearchViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final TypeFaceTextView txtHeyThanks;

  @NonNull
  public final TypeFaceTextView txtWeAreSearching;

  /**
   * Null until setHandler runs. getHandler returns it unchanged.
   */
  @Bindable
  protected WifiSearchViewFragment mHandler;

  /**
   * container is the root LinearLayout of the layout, which the subclass passes in from bindings
   * slot 0.
   */
  protected FragmentWifiSearchViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView imgSearch, TypeFaceTextView txtHeyThanks,
      TypeFaceTextView txtWeAreSearching) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgSearch = imgSearch;
    this.txtHeyThanks = txtHeyThanks;
    this.txtWeAreSearching = txtWeAreSearching;
  }

  public abstract void setHandler(@Nullable WifiSearchViewFragment handler);

  @Nullable
  public WifiSearchViewFragment getHandler() {
    return mHandler;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root or only takes its layout
   * parameters.
   */
  @NonNull
  public static FragmentWifiSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWifiSearchViewBinding>inflateInternal(inflater, R.layout.fragment_wifi_search_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWifiSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A deprecated form that takes an explicit component. It inflates with no parent, so the result
   * is unattached.
   */
  @NonNull
  @Deprecated
  public static FragmentWifiSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWifiSearchViewBinding>inflateInternal(inflater, R.layout.fragment_wifi_search_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_wifi_search_view layout. The result is cast
   * to this type.
   */
  public static FragmentWifiSearchViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiSearchViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWifiSearchViewBinding)bind(component, view, R.layout.fragment_wifi_search_view);
  }
}
