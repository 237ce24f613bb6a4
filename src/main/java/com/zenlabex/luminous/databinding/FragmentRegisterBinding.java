/*
 * Declares the view fields and factory methods of a binding over the fragment_register layout,
 * with a RegisterFragment handler as its one bindable variable. The constructor receives every
 * view already located by a subclass and keeps it in a final field. setHandler is left to the
 * subclass, which decides how a handler change reaches the views. Every static inflate and bind
 * method ends in ViewDataBinding with R.layout.fragment_register and casts the result; the shorter
 * overloads fill in DataBindingUtil's default component.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceAutoCompleteTextView;
import com.mitalio.platform.view.TypeFaceButton;
import com.mitalio.platform.view.TypeFaceEditView;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.user.RegisterFragment;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TypeFaceEditView address;

  /**
   * Unlike the other fields ending in Layout, this one is a text view rather than a
   * TextInputLayout.
   */
  @NonNull
  public final TypeFaceTextView addressLayout;

  @NonNull
  public final TypeFaceEditView age;

  @NonNull
  public final TextInputLayout ageLayout;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TypeFaceButton btnSignup;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TypeFaceEditView email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TypeFaceEditView installerId;

  @NonNull
  public final TextInputLayout installerIdLayout;

  /**
   * A plain LinearLayout, separate from installerIdLayout, which is a TextInputLayout.
   */
  @NonNull
  public final LinearLayout installerLayout;

  @NonNull
  public final TypeFaceEditView name;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TypeFaceEditView occupation;

  @NonNull
  public final TextInputLayout occupationLayout;

  @NonNull
  public final TypeFaceEditView password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TypeFaceEditView pincode;

  @NonNull
  public final TextInputLayout pincodeLayout;

  @NonNull
  public final ProgressBar progress;

  /**
   * salutation and userProfile are auto-complete text views, while the other input fields are
   * TypeFaceEditView.
   */
  @NonNull
  public final TypeFaceAutoCompleteTextView salutation;

  @NonNull
  public final TextInputLayout salutationLayout;

  @NonNull
  public final TypeFaceEditView sapCode;

  @NonNull
  public final TextInputLayout sapCodeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TypeFaceTextView txtToFindInstalletId;

  @NonNull
  public final TypeFaceAutoCompleteTextView userProfile;

  @NonNull
  public final TextInputLayout userProfileLayout;

  @Bindable
  protected RegisterFragment mHandler;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. Each view argument
   * must already be the mapped view of the matching type, because the fields are final and are
   * assigned only here.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypeFaceEditView address, TypeFaceTextView addressLayout, TypeFaceEditView age,
      TextInputLayout ageLayout, AppBarLayout appbarLayout, TypeFaceButton btnSignup,
      LinearLayout container, TypeFaceEditView email, TextInputLayout emailLayout,
      TypeFaceEditView installerId, TextInputLayout installerIdLayout,
      LinearLayout installerLayout, TypeFaceEditView name, TextInputLayout nameLayout,
      TypeFaceEditView occupation, TextInputLayout occupationLayout, TypeFaceEditView password,
      TextInputLayout passwordLayout, TypeFaceEditView pincode, TextInputLayout pincodeLayout,
      ProgressBar progress, TypeFaceAutoCompleteTextView salutation,
      TextInputLayout salutationLayout, TypeFaceEditView sapCode, TextInputLayout sapCodeLayout,
      Toolbar toolbar, TypeFaceTextView txtToFindInstalletId,
      TypeFaceAutoCompleteTextView userProfile, TextInputLayout userProfileLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressLayout = addressLayout;
    this.age = age;
    this.ageLayout = ageLayout;
    this.appbarLayout = appbarLayout;
    this.btnSignup = btnSignup;
    this.container = container;
    this.email = email;
    this.emailLayout = emailLayout;
    this.installerId = installerId;
    this.installerIdLayout = installerIdLayout;
    this.installerLayout = installerLayout;
    this.name = name;
    this.nameLayout = nameLayout;
    this.occupation = occupation;
    this.occupationLayout = occupationLayout;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.pincode = pincode;
    this.pincodeLayout = pincodeLayout;
    this.progress = progress;
    this.salutation = salutation;
    this.salutationLayout = salutationLayout;
    this.sapCode = sapCode;
    this.sapCodeLayout = sapCodeLayout;
    this.toolbar = toolbar;
    this.txtToFindInstalletId = txtToFindInstalletId;
    this.userProfile = userProfile;
    this.userProfileLayout = userProfileLayout;
  }

  /**
   * Abstract, so the subclass controls whether setting a handler marks bindings dirty and requests
   * a rebind.
   */
  public abstract void setHandler(@Nullable RegisterFragment Handler);

  @Nullable
  public RegisterFragment getHandler() {
    return mHandler;
  }

  /**
   * Uses DataBindingUtil's default component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component, typed as Object, and passes it straight
   * to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the resulting view is not attached anywhere.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  /**
   * Binds a view that is already inflated from fragment_register, using the default component.
   */
  public static FragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is fragment_register.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
