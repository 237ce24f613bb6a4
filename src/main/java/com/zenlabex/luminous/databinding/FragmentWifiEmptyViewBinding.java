/*
 * Declares typed view references and a handler variable for the fragment_wifi_empty_view layout,
 * with static factories that inflate that layout or bind an existing view tree to it. The
 * factories return a concrete subclass, which finds the views, passes them to the protected
 * constructor and implements setHandler. Callers get an instance through inflate or bind. They
 * then call setHandler with the WifiEmptyViewFragment that should receive the button clicks.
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
import com.zenlabex.luminous.fragment.wifidevice.WifiEmptyViewFragment;

public abstract class FragmentWifiEmptyViewBinding extends ViewDataBinding {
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

  /**
   * This is the value getHandler returns to callers and subclasses read. It is null until
   * setHandler runs and can be set back to null.
   */
  @Bindable
  protected WifiEmptyViewFragment mHandler;

  /**
   * Only subclasses call this, passing views they have already looked up. Each field is final, so
   * the set of views is fixed for the life of the binding.
   */
  protected FragmentWifiEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypeFaceButton btnCancle, TypeFaceButton btnSearchAgain, ImageView imgSearch,
      LinearLayout linearActions, TypeFaceTextView txtHeyThanks,
      TypeFaceTextView txtWeAreSearching) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.btnSearchAgain = btnSearchAgain;
    this.imgSearch = imgSearch;
    this.linearActions = linearActions;
    this.txtHeyThanks = txtHeyThanks;
    this.txtWeAreSearching = txtWeAreSearching;
  }

  /**
   * The subclass in this package stores the handler, marks it dirty, notifies observers and
   * requests a rebind. Passing null detaches it.
   */
  public abstract void setHandler(@Nullable WifiEmptyViewFragment handler);

  @Nullable
  public WifiEmptyViewFragment getHandler() {
    return mHandler;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static FragmentWifiEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWifiEmptyViewBinding>inflateInternal(inflater, R.layout.fragment_wifi_empty_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is unattached and gets no layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentWifiEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWifiEmptyViewBinding>inflateInternal(inflater, R.layout.fragment_wifi_empty_view, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_wifi_empty_view layout. The result
   * is cast to this type.
   */
  public static FragmentWifiEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWifiEmptyViewBinding)bind(component, view, R.layout.fragment_wifi_empty_view);
  }
}
