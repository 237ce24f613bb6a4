/*
 * Declares the typed views and handler variable for the fragment_invitations_otp layout, together
 * with static factories for it. The inflate overloads call ViewDataBinding.inflateInternal with
 * that layout id, and bind wraps an already inflated view; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setHandler and decides
 * what the handler's changes do.
 */
package com.zenlabex.luminous.databinding;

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

import com.mitalio.platform.view.TypeFaceButton;
import com.mitalio.platform.view.TypeFaceEditView;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.invitations.InvitationsOTPFragment;

public abstract class FragmentInvitationsOtpBinding extends ViewDataBinding {
  @Bindable
  protected InvitationsOTPFragment mHandler;

  /**
   * The button whose clicks the subclass forwards to the handler's onAcceptClick.
   */
  public final TypeFaceButton addProductBtn;

  public final LinearLayout emptyView;

  public final TypeFaceEditView pinView;

  public final FrameLayout progress;

  public final TypeFaceTextView txtOTPExpired;

  public final TypeFaceTextView txtUserName;

  /**
   * Stores each view exactly as passed in; the subclass supplies them from its slot array in this
   * parameter order.
   */
  protected FragmentInvitationsOtpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypeFaceButton addProductBtn, LinearLayout emptyView,
      TypeFaceEditView pinView, FrameLayout progress, TypeFaceTextView txtOTPExpired,
      TypeFaceTextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addProductBtn = addProductBtn;
    this.emptyView = emptyView;
    this.pinView = pinView;
    this.progress = progress;
    this.txtOTPExpired = txtOTPExpired;
    this.txtUserName = txtUserName;
  }

  public abstract void setHandler(@Nullable InvitationsOTPFragment handler);

  public InvitationsOTPFragment getHandler() {
    return mHandler;
  }

  /**
   * When attachToRoot is true the new tree is added to root; otherwise root, if given, only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentInvitationsOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvitationsOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvitationsOtpBinding>inflateInternal(inflater, R.layout.fragment_invitations_otp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvitationsOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  @Deprecated
  public static FragmentInvitationsOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInvitationsOtpBinding>inflateInternal(inflater, R.layout.fragment_invitations_otp, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_invitations_otp instead of inflating a new one.
   */
  public static FragmentInvitationsOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvitationsOtpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInvitationsOtpBinding)bind(component, view, R.layout.fragment_invitations_otp);
  }
}
