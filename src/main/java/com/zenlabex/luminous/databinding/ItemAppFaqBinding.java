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
 * Typed view holder for R.layout.item_app_faq. Each field is the view with the matching id in that
 * layout.
 */
public abstract class ItemAppFaqBinding extends ViewDataBinding {
  @NonNull
  public final View expandIcon;

  @NonNull
  public final TextView faqAnswer;

  @NonNull
  public final TextView faqQuestion;

  protected ItemAppFaqBinding(Object _bindingComponent, View _root, int _localFieldCount, View expandIcon, TextView faqAnswer, TextView faqQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandIcon = expandIcon;
    this.faqAnswer = faqAnswer;
    this.faqQuestion = faqQuestion;
  }

  @NonNull
  public static ItemAppFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemAppFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppFaqBinding>inflateInternal(inflater, R.layout.item_app_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemAppFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAppFaqBinding>inflateInternal(inflater, R.layout.item_app_faq, null, false, component);
  }

  public static ItemAppFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemAppFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from item_app_faq.
    return (ItemAppFaqBinding)bind(component, view, R.layout.item_app_faq);
  }
}
