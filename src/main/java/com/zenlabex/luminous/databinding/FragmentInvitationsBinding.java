/*
 * Declares the typed view fields and the handler variable for the fragment_invitations layout,
 * plus the static factories that create a binding for it. The inflate overloads go through
 * ViewDataBinding.inflateInternal with that layout, and bind wraps a view already inflated from
 * it; the concrete subclass supplies setHandler. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenlabex.luminous.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.invitations.InvitationsFragment;

public abstract class FragmentInvitationsBinding extends ViewDataBinding {
  @Bindable
  protected InvitationsFragment mHandler;

  public final LinearLayout emptyView;

  public final RecyclerView invitationRv;

  public final FrameLayout progress;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the three views come in
   * already located in the inflated tree.
   */
  protected FragmentInvitationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView, RecyclerView invitationRv, FrameLayout progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.invitationRv = invitationRv;
    this.progress = progress;
  }

  public abstract void setHandler(@Nullable InvitationsFragment handler);

  public InvitationsFragment getHandler() {
    return mHandler;
  }

  /**
   * When attachToRoot is true the new tree is added to root; otherwise root, if given, only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentInvitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvitationsBinding>inflateInternal(inflater, R.layout.fragment_invitations, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvitationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  @Deprecated
  public static FragmentInvitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInvitationsBinding>inflateInternal(inflater, R.layout.fragment_invitations, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_invitations instead of inflating a new one.
   */
  public static FragmentInvitationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvitationsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInvitationsBinding)bind(component, view, R.layout.fragment_invitations);
  }
}
