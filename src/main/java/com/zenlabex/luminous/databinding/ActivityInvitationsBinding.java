/*
 * Declares the view handles and handler slot for the invitations layout, plus the static entry
 * points that create or attach a binding for it. The inflate overloads build a new tree from
 * R.layout.activity_invitations, while bind wraps a view that already exists. The overloads
 * without a component forward to the default DataBindingComponent. A subclass supplies setHandler,
 * stores the handler in mHandler, and getHandler reads it back.
 */
package com.zenlabex.luminous.databinding;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.InvitationsActivity;

public abstract class ActivityInvitationsBinding extends ViewDataBinding {

  @NonNull
  public final TypeFaceTextView productAddStep;
  @NonNull
  public final FrameLayout progress;
  @NonNull
  public final Toolbar toolbar;
  /**
   * Holds the handler for this layout. It stays null until setHandler or setVariable stores one.
   */
  @Bindable
  protected InvitationsActivity mHandler;
  protected ActivityInvitationsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , @NonNull TypeFaceTextView productAddStep
      , @NonNull FrameLayout progress
      , @NonNull Toolbar toolbar
  ) {
    // _localFieldCount is the number of observable slots the parent keeps for this binding.
    super(_bindingComponent, _root, _localFieldCount);
     this.productAddStep = productAddStep;
     this.progress = progress;
     this.toolbar = toolbar;
  }
  public abstract void setHandler(@Nullable InvitationsActivity handler);
  @Nullable
  public InvitationsActivity getHandler() {
    // Returns the last stored handler, or null if none was set.
    return mHandler;
  }
  @NonNull
  public static ActivityInvitationsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityInvitationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityInvitationsBinding)inflateInternal(inflater, R.layout.activity_invitations, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityInvitationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityInvitationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the new tree is not added to any container;
    // the caller must attach the binding's root.
    return (ActivityInvitationsBinding)inflateInternal(inflater, R.layout.activity_invitations, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityInvitationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityInvitationsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passes this layout id to the parent bind call and casts the result to this binding type.
    return (ActivityInvitationsBinding)bind(bindingComponent, view, R.layout.activity_invitations);
  }
}
