/*
 * Holds typed references to the seven named views of R.layout.fragment_help_support: three
 * recycler views, each paired with a progress bar, and one text view. Static factories either
 * inflate that layout or bind an already inflated view through ViewDataBinding. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated ones.
 * The layout declares no variables, so this binding has no setter.
 */
package com.zenlabex.luminous.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;

public abstract class FragmentHelpSupportBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView alertRv;

  @NonNull
  public final TypeFaceTextView checkFaq;

  @NonNull
  public final RecyclerView doesRv;

  @NonNull
  public final RecyclerView dontRv;

  @NonNull
  public final ProgressBar progressAlert;

  @NonNull
  public final ProgressBar progressDo;

  @NonNull
  public final ProgressBar progressDont;

  /**
   * Views are assigned in argument order, and a subclass must pass them in exactly this order.
   */
  protected FragmentHelpSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView alertRv, TypeFaceTextView checkFaq, RecyclerView doesRv, RecyclerView dontRv,
      ProgressBar progressAlert, ProgressBar progressDo, ProgressBar progressDont) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertRv = alertRv;
    this.checkFaq = checkFaq;
    this.doesRv = doesRv;
    this.dontRv = dontRv;
    this.progressAlert = progressAlert;
    this.progressDo = progressDo;
    this.progressDont = progressDont;
  }

  @NonNull
  public static FragmentHelpSupportBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpSupportBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only measured against
    // its layout parameters.
    return ViewDataBinding.<FragmentHelpSupportBinding>inflateInternal(inflater, R.layout.fragment_help_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpSupportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpSupportBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no parent layout parameters apply and the caller attaches the view.
    return ViewDataBinding.<FragmentHelpSupportBinding>inflateInternal(inflater, R.layout.fragment_help_support, null, false, component);
  }

  public static FragmentHelpSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_help_support.
    return (FragmentHelpSupportBinding)bind(component, view, R.layout.fragment_help_support);
  }
}
