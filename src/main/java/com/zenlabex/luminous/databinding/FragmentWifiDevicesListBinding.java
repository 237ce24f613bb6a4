/*
 * Declares the typed view holder for the wifi devices list layout. The next button, wifi icon row,
 * device list, progress frame and two text views are public final fields, each assigned once by
 * the constructor. Subclasses implement setHandler, and getHandler returns the stored fragment.
 * The static inflate and bind methods create or attach a binding for fragment_wifi_devices_list.
 * Their short forms pass the default binding component to the deprecated overloads.
 */
package com.zenlabex.luminous.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceButton;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.wifidevice.WifiDeviceListFragment;

public abstract class FragmentWifiDevicesListBinding extends ViewDataBinding {
  public final TypeFaceButton btnNext;

  public final LinearLayout liWifiIcon;

  public final RecyclerView productRv;

  public final FrameLayout progress;

  public final TypeFaceTextView txtDeviceName;

  public final TypeFaceTextView txttoYourWifi;

  /**
   * Null until a subclass's setHandler stores a fragment; getHandler returns it as last set.
   */
  @Bindable
  protected WifiDeviceListFragment mHandler;

  protected FragmentWifiDevicesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypeFaceButton btnNext, LinearLayout liWifiIcon,
      RecyclerView productRv, FrameLayout progress, TypeFaceTextView txtDeviceName,
      TypeFaceTextView txttoYourWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.liWifiIcon = liWifiIcon;
    this.productRv = productRv;
    this.progress = progress;
    this.txtDeviceName = txtDeviceName;
    this.txttoYourWifi = txttoYourWifi;
  }

  public abstract void setHandler(WifiDeviceListFragment handler);

  public WifiDeviceListFragment getHandler() {
    return mHandler;
  }

  public static FragmentWifiDevicesListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiDevicesListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates under root. With attachToRoot false, the view is created but left unattached, and
    // root only guides its layout parameters.
    return ViewDataBinding.<FragmentWifiDevicesListBinding>inflateInternal(inflater, R.layout.fragment_wifi_devices_list, root, attachToRoot, component);
  }

  public static FragmentWifiDevicesListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiDevicesListBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<FragmentWifiDevicesListBinding>inflateInternal(inflater, R.layout.fragment_wifi_devices_list, null, false, component);
  }

  public static FragmentWifiDevicesListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiDevicesListBinding bind(View view,
      Object component) {
    // Casts the binding found for an existing view; the view must come from
    // fragment_wifi_devices_list.
    return (FragmentWifiDevicesListBinding)bind(component, view, R.layout.fragment_wifi_devices_list);
  }
}
