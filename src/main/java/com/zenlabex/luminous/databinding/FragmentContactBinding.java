/*
 * Gives typed access to the four TextViews of R.layout.fragment_contact and provides the factories
 * that produce the binding. Subclasses receive the views already looked up and only store them in
 * final fields. The static inflate and bind overloads fill in the default component when none is
 * given, and all of them resolve to inflateInternal or bind with R.layout.fragment_contact.
 */
package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

/**
 * Typed view holder for R.layout.fragment_contact. Each field is the view with the matching id in that
 * layout.
 */
public abstract class FragmentContactBinding extends ViewDataBinding {
  /**
   * Filled from the view whose layout id is sales_support.
   */
  @NonNull
  public final TextView salesSupport;

  @NonNull
  public final TextView tvCallus;

  @NonNull
  public final TextView tvMailUs;

  @NonNull
  public final TextView tvRegisterComplaint;

  /**
   * Views arrive in the order salesSupport, tvCallus, tvMailUs, tvRegisterComplaint, and a
   * subclass must follow that order when passing the mapped views. Swapping two TextView arguments
   * would still compile but put views in the wrong fields.
   */
  protected FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView salesSupport, TextView tvCallus, TextView tvMailUs, TextView tvRegisterComplaint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.salesSupport = salesSupport;
    this.tvCallus = tvCallus;
    this.tvMailUs = tvMailUs;
    this.tvRegisterComplaint = tvRegisterComplaint;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's attachToRoot choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached and root layout parameters are
   * dropped.
   */
  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, null, false, component);
  }

  public static FragmentContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_contact.
    return (FragmentContactBinding)bind(component, view, R.layout.fragment_contact);
  }
}
