/*
 * Declares the binding for the terms-and-conditions layout. It holds the app bar, toolbar and web
 * view found in that layout, plus a TermsConditionFragment handler whose setter a subclass
 * supplies. Every static inflate and bind method resolves to the one layout resource, using the
 * default binding component when none is given.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.user.TermsConditionFragment;

public abstract class FragmentTermsConditionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webViewTermsCondition;

  /**
   * Bindable, so a subclass setter can report changes to this property; getHandler returns
   * whatever was last stored, null until set.
   */
  @Bindable
  protected TermsConditionFragment mHandler;

  protected FragmentTermsConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, Toolbar toolbar, WebView webViewTermsCondition) {
    // Views arrive already found, so the fields are final and assigned once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.toolbar = toolbar;
    this.webViewTermsCondition = webViewTermsCondition;
  }

  public abstract void setHandler(@Nullable TermsConditionFragment handler);

  @Nullable
  public TermsConditionFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentTermsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTermsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the three-argument overload
    // supplies the default component.
    return ViewDataBinding.<FragmentTermsConditionBinding>inflateInternal(inflater, R.layout.fragment_terms_condition, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTermsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is not attached and no container layout parameters are
    // applied.
    return ViewDataBinding.<FragmentTermsConditionBinding>inflateInternal(inflater, R.layout.fragment_terms_condition, null, false, component);
  }

  @NonNull
  public static FragmentTermsConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTermsConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against this layout and casts the result, so the view has to come
    // from fragment_terms_condition.
    return (FragmentTermsConditionBinding)bind(component, view, R.layout.fragment_terms_condition);
  }
}
