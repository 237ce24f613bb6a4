/*
 * Binding for activity_faq that holds typed references to its app bar, toolbar, search view,
 * progress bar and two recycler views, faqRv and faqAppIssue. It declares no variables, so it only
 * gives view access. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * deprecated ones that inflate R.layout.activity_faq, and bind wraps a tree already inflated from
 * it.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

public abstract class ActivityFaqBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * faqAppIssue and faqRv share the RecyclerView type, so the caller picks by field; each needs
   * its own adapter and layout manager before it shows items.
   */
  @NonNull
  public final RecyclerView faqAppIssue;

  @NonNull
  public final RecyclerView faqRv;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are assigned in order to the six final fields; the two recycler views must be
   * passed in this order, because a swap would still compile.
   */
  protected ActivityFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, RecyclerView faqAppIssue, RecyclerView faqRv,
      ProgressBar progress, SearchView searchView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.faqAppIssue = faqAppIssue;
    this.faqRv = faqRv;
    this.progress = progress;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the tree is added to root; a null root supplies no layout parameters
   * from a parent.
   */
  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaqBinding>inflateInternal(inflater, R.layout.activity_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFaqBinding>inflateInternal(inflater, R.layout.activity_faq, null, false, component);
  }

  public static ActivityFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_faq.
   */
  @Deprecated
  public static ActivityFaqBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFaqBinding)bind(component, view, R.layout.activity_faq);
  }
}
