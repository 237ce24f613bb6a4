/*
 * Declares the handles for the notification screen layout, including the binding of an included
 * search layout, plus the static entry points that inflate or attach it. Views are referenced
 * directly, while the search area is exposed as its own SystemIntegratorSearchLayoutBinding, so
 * callers reach its views through that object. No variable is declared, so the class holds only
 * final references set in the constructor.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

public abstract class ActivityNotificationBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appbarLayout;
  @NonNull
  public final android.widget.LinearLayout emptyView;
  @NonNull
  public final android.support.v7.widget.RecyclerView notificationRv;
  @NonNull
  public final android.widget.FrameLayout progress;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  /**
   * Child binding for the included search layout. The subclass drives its invalidation and
   * execution together with this binding.
   */
  @NonNull
  public final com.zenlabex.luminous.databinding.SystemIntegratorSearchLayoutBinding searchLayout;
  /**
   * searchLayout comes before toolbar here, unlike the field declarations, so a subclass must pass
   * arguments in this order.
   */
  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , @NonNull AppBarLayout appbarLayout
      , @NonNull android.widget.LinearLayout emptyView
      , @NonNull android.support.v7.widget.RecyclerView notificationRv
      , @NonNull android.widget.FrameLayout progress
      , @NonNull com.zenlabex.luminous.databinding.SystemIntegratorSearchLayoutBinding searchLayout
      , @NonNull android.support.v7.widget.Toolbar toolbar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
     this.appbarLayout = appbarLayout;
     this.emptyView = emptyView;
     this.notificationRv = notificationRv;
     this.progress = progress;
     this.searchLayout = searchLayout;
     this.toolbar = toolbar;
  }
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityNotificationBinding)inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return (ActivityNotificationBinding)inflateInternal(inflater, R.layout.activity_notification, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passes the activity_notification layout id to the parent bind and casts the result to this
    // type.
    return (ActivityNotificationBinding)bind(bindingComponent, view, R.layout.activity_notification);
  }
}
