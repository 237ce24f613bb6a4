/*
 * Holds the views of the item_invitation layout. The constructor fills five final fields, and the
 * static factories either inflate the layout or bind an existing root view. Each overload without
 * a component passes DataBindingUtil's default component to the matching deprecated form. That
 * form asks ViewDataBinding to build the concrete binding for R.layout.item_invitation.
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
 * Typed view holder for R.layout.item_invitation. Each field is the view with the matching id in that
 * layout.
 */
public abstract class ItemInvitationBinding extends ViewDataBinding {
  /**
   * invationView and txtInvitationExpired are typed only as View, so callers get no TextView
   * methods on them.
   */
  @NonNull
  public final View invationView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final View txtInvitationExpired;

  @NonNull
  public final TextView txtTime;

  /**
   * Subclasses pass the views they found in the layout; the fields are final, so they stay fixed
   * for this binding's life.
   */
  protected ItemInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount, View invationView, TextView txtDate, TextView txtDescription, View txtInvitationExpired, TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invationView = invationView;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtInvitationExpired = txtInvitationExpired;
    this.txtTime = txtTime;
  }

  @NonNull
  public static ItemInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ItemInvitationBinding>inflateInternal(inflater, R.layout.item_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the root detached, without parent layout parameters.
    return ViewDataBinding.<ItemInvitationBinding>inflateInternal(inflater, R.layout.item_invitation, null, false, component);
  }

  public static ItemInvitationBinding bind(@NonNull View view) {
    // Uses the default component, as the single-argument inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from item_invitation.
    return (ItemInvitationBinding)bind(component, view, R.layout.item_invitation);
  }
}
