/*
 * Declares the typed view holder for the trend layout. It exposes the two tab labels, the power
 * cut text and the tab container as fields set once by the constructor. A subclass implements
 * setHandler, and getHandler returns the stored fragment. The static inflate and bind methods
 * resolve fragment_trend, with the short forms supplying the default binding component to the
 * deprecated overloads.
 */
package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.analytics.TrendFragment;

public abstract class FragmentTrendBinding extends ViewDataBinding {
  public final LinearLayout linearGenPowerTab;

  public final TypeFaceTextView tabGeneration;

  public final TypeFaceTextView tabPowercut;

  public final TypeFaceTextView txtPowerCut;

  /**
   * Read by the subclass each time a tab is clicked, and null until setHandler runs.
   */
  @Bindable
  protected TrendFragment mHandler;

  protected FragmentTrendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearGenPowerTab, TypeFaceTextView tabGeneration, TypeFaceTextView tabPowercut,
      TypeFaceTextView txtPowerCut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearGenPowerTab = linearGenPowerTab;
    this.tabGeneration = tabGeneration;
    this.tabPowercut = tabPowercut;
    this.txtPowerCut = txtPowerCut;
  }

  public abstract void setHandler(TrendFragment handler);

  public TrendFragment getHandler() {
    return mHandler;
  }

  public static FragmentTrendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates fragment_trend under root; attachToRoot decides whether the new view is added to
    // it.
    return ViewDataBinding.<FragmentTrendBinding>inflateInternal(inflater, R.layout.fragment_trend, root, attachToRoot, component);
  }

  public static FragmentTrendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrendBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return ViewDataBinding.<FragmentTrendBinding>inflateInternal(inflater, R.layout.fragment_trend, null, false, component);
  }

  public static FragmentTrendBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrendBinding bind(View view, Object component) {
    // Casts the binding found for an existing view; the view must come from fragment_trend.
    return (FragmentTrendBinding)bind(component, view, R.layout.fragment_trend);
  }
}
