/*
 * Typed NavDirections for the two actions leaving the sign-up screen, each created by a static
 * factory. Neither action carries arguments, so getArguments returns a new empty Bundle on every
 * call, and equality and hashing rest only on the class and the action id.
 */
package com.zenlabex.luminous.fragment.user;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zenlabex.luminous.R;

public class SignUpFragmentDirections {
  public static ActionOtp actionOtp() {
    return new ActionOtp();
  }

  public static ActionTermsCondition actionTermsCondition() {
    return new ActionTermsCondition();
  }

  public static class ActionOtp implements NavDirections {
    public ActionOtp() {
    }

    @Override
    public Bundle getArguments() {
      // A fresh Bundle on each call, so a caller that changes it does not affect later calls.
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_otp;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass rather than instanceof, so an instance of a subclass never equals an
      // ActionOtp.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOtp that = (ActionOtp) object;
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Starting from 1 the hash is 31 plus the action id, so an id of 5 hashes to 36.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOtp(actionId=" + getActionId() + "){}";
    }
  }

  public static class ActionTermsCondition implements NavDirections {
    public ActionTermsCondition() {
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_terms_condition;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Same rule as ActionOtp: only an object of exactly this class with the same action id is
      // equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTermsCondition that = (ActionTermsCondition) object;
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same formula as ActionOtp; the two classes return different hashes only when their action
      // ids differ.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTermsCondition(actionId=" + getActionId() + "){}";
    }
  }
}
