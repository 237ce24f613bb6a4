/*
 * Holds typed references to the views of the dialog_verify_si_otp layout, and static factories
 * that either inflate that layout or wrap a view already inflated from it. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, so the object
 * returned is the concrete binding that the data binding mapper creates for that layout. The
 * constructor only copies the seven views it is handed into final fields. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads
 * that take one.
 */
package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceEditView;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;

public abstract class DialogVerifySiOtpBinding extends ViewDataBinding {
  /**
   * Root view of the layout; the implementation class fills it from binding slot 0, not from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout deAssociateDialog;

  @NonNull
  public final LinearLayout deAssociateHint;

  @NonNull
  public final TypeFaceEditView edtOtp;

  @NonNull
  public final View line1;

  @NonNull
  public final TypeFaceTextView txtCancle;

  @NonNull
  public final TypeFaceTextView txtOk;

  @NonNull
  public final TypeFaceTextView txtResendOTP;

  /**
   * Only stores the views. The subclass chooses which view goes to which parameter, so this
   * parameter order must match the order it passes them in.
   */
  protected DialogVerifySiOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout deAssociateDialog, LinearLayout deAssociateHint, TypeFaceEditView edtOtp,
      View line1, TypeFaceTextView txtCancle, TypeFaceTextView txtOk,
      TypeFaceTextView txtResendOTP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deAssociateDialog = deAssociateDialog;
    this.deAssociateHint = deAssociateHint;
    this.edtOtp = edtOtp;
    this.line1 = line1;
    this.txtCancle = txtCancle;
    this.txtOk = txtOk;
    this.txtResendOTP = txtResendOTP;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned binding's root
   * view is not added to it.
   */
  @NonNull
  public static DialogVerifySiOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVerifySiOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVerifySiOtpBinding>inflateInternal(inflater, R.layout.dialog_verify_si_otp, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout_ attributes get no container to apply to
   * until it is added to one.
   */
  @NonNull
  public static DialogVerifySiOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVerifySiOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVerifySiOtpBinding>inflateInternal(inflater, R.layout.dialog_verify_si_otp, null, false, component);
  }

  /**
   * The view must be the root of a dialog_verify_si_otp inflation for the lookup to find this
   * layout.
   */
  public static DialogVerifySiOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVerifySiOtpBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVerifySiOtpBinding)bind(component, view, R.layout.dialog_verify_si_otp);
  }
}
