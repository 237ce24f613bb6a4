/*
 * Provides typed navigation directions for the login screen's two actions, OTP and sign-up.
 * Neither carries arguments, so getArguments returns an empty Bundle. Equality and hashCode depend
 * only on the action id. LoginFragment itself navigates by raw action id, and passes its bundle
 * directly.
 */
package com.zenlabex.luminous.fragment.user;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zenlabex.luminous.R;

public class LoginFragmentDirections {
  public static ActionOtp actionOtp() {
    return new ActionOtp();
  }

  public static ActionSignup actionSignup() {
    return new ActionSignup();
  }

  public static class ActionOtp implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_otp;
    }

    @Override
    public Bundle getArguments() {
      // A new empty Bundle is built on each call, so callers that fill it do not affect later
      // calls.
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOtp that = (ActionOtp) object;
      // The class check above already guarantees the same action id, so two ActionOtp instances
      // are always equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The hash is 31 plus the action id, the same formula used for ActionSignup.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOtp(actionId=" + getActionId() + "){}";
    }
  }

  public static class ActionSignup implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_signup;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignup that = (ActionSignup) object;
      // As with ActionOtp, any two ActionSignup instances compare equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignup(actionId=" + getActionId() + "){}";
    }
  }
}
