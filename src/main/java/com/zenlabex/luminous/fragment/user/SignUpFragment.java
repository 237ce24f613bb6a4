/*
 * First sign-up screen: it takes a mobile number and email, requires the terms checkbox to be
 * ticked, then navigates to the OTP destination with a Bundle describing the request. Two
 * spannable texts colour the sign-in and terms prompts, the sign-in handler pops back, and the
 * terms handler opens the terms destination. A focus listener set in onResume swaps the inline
 * hint for a separate hint view while the number field has focus.
 */
package com.zenlabex.luminous.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.navigation.Navigation;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.utils.AppValidator;
import com.mitalio.platform.view.SpannableUtils;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.FragmentSignUpBinding;
import com.zenlabex.luminous.viewmodel.user.RegistrationViewModel;

import java.util.Objects;

public class SignUpFragment extends BaseFragment<FragmentSignUpBinding, RegistrationViewModel> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        handleCollapsingLayout(getViewDataBinding().appbar, getViewDataBinding().toolbar, getViewDataBinding().title);
        getViewDataBinding().setHandler(this);
        setSignUpTextSpannable();
        setTermsConditionTextSpannable();
        return getViewDataBinding().getRoot();
    }

    private void setSignUpTextSpannable() {
        String[] text = {getString(R.string.already_member), getString(R.string.sign_in)};
        // The two texts and the two colour resources are passed in matching order.
        Integer[] textColor = {R.color.black, R.color.colorAccent};
        getViewDataBinding().txtSignin.setText(SpannableUtils.setSpanned(getActivity(), text, textColor));
    }

    private void setTermsConditionTextSpannable() {
        String[] text = {getString(R.string.agree_text), getString(R.string.terms_condition)};
        Integer[] textColor = {R.color.black, R.color.colorAccent};
        getViewDataBinding().termsConditionText.setText(SpannableUtils.setSpanned(getActivity(), text, textColor));
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_up;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume; the new listener replaces any earlier one on the same view.
        getViewDataBinding().registrationMobileNumber.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                getViewDataBinding().mobileNumHint.setVisibility(View.VISIBLE);
                getViewDataBinding().registrationMobileNumber.setHint("");
            } else {
                // Losing focus restores the inline hint and hides the separate one only when the
                // field is empty, so a typed number keeps the separate hint visible.
                if (getViewDataBinding().registrationMobileNumber.getText().length() == 0) {
                    getViewDataBinding().mobileNumHint.setVisibility(View.INVISIBLE);
                    getViewDataBinding().registrationMobileNumber.setHint(getString(R.string.hint_mobile_number));
                }
            }
        });
    }

    public void onSignInClick() {
        // Pops the current destination off the navigation back stack instead of navigating to a
        // new one.
        Navigation.findNavController(Objects.requireNonNull(getView())).popBackStack();
    }

    public void onTermsConditionClick() {
        Navigation.findNavController(Objects.requireNonNull(getView())).navigate(R.id.action_terms_condition);

    }

    public void onOTPSendClick(String mobileNumber, String email) {
        // Mobile number, then email, then the checkbox are checked in order; the first failure
        // sets an error or shows a Toast and no navigation happens.
        if (!AppValidator.isValidMobileNumber(mobileNumber)) {
            getViewDataBinding().registrationMobileNumber.setError(getString(R.string.error_mobile_number_validation));
            return;
        }
        if (!AppValidator.isValidEmail(email)) {
            getViewDataBinding().email.setError(getString(R.string.error_email));
            return;
        }

        if (!getViewDataBinding().checkboxTermsCondition.isChecked()) {
            Toast.makeText(getContext(), getResources().getString(R.string.terms_condition_error_message), Toast.LENGTH_LONG).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("otp_for_forgot_password", false);
            // The stored number joins the picker's code with plus sign, a dash and the typed
            // digits, so "+91" and "12345" give "+91-12345".
            bundle.putString("mobile_number", getViewDataBinding().countryCodePicker.getSelectedCountryCodeWithPlus() + "-" + mobileNumber);
            // country_code is true only for an exact "+91" match; any other selected code stores
            // false.
            if (getViewDataBinding().countryCodePicker.getSelectedCountryCodeWithPlus().equals("+91")) {
                bundle.putBoolean("country_code", true);
            } else {
                bundle.putBoolean("country_code", false);
            }
            bundle.putString("email_id", email);
            // Always true at this point, because this branch runs only when the checkbox is
            // checked.
            bundle.putBoolean("key_terms_condition", getViewDataBinding().checkboxTermsCondition.isChecked());
            Navigation.findNavController(Objects.requireNonNull(getView())).navigate(R.id.action_otp, bundle);
        }
    }
}
