/*
 * Verifies a one-time code for the mobile number passed in the fragment arguments. init reads the
 * arguments and either requests a code at once or first shows an email field, whose continue
 * handler then requests it. A text watcher submits the pin for validation when it reaches six
 * characters. The view model's one-shot events hide the progress bar. They then enable the pin,
 * show a message, or route to the password screen, the register screen or a dashboard.
 * mobileNumber and email are shared by the send, resend and validate calls and by the masked
 * display text. A visible progress bar acts as a busy flag for continue and resend.
 */
package com.zenlabex.luminous.fragment.user;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.enums.RoleType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.LiveDataEvent;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.model.user.OtpRequest;
import com.mitalio.platform.utils.AppValidator;
import com.mitalio.platform.utils.KeyboardUtil;
import com.mitalio.platform.utils.StringUtils;
import com.mitalio.platform.view.SpannableUtils;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.DashboardActivity;
import com.zenlabex.luminous.activity.SystemIntegratorDashboardActivity;
import com.zenlabex.luminous.databinding.FragmentOtpBinding;
import com.zenlabex.luminous.viewmodel.user.OTPViewModel;

import java.util.Objects;

public class OTPFragment extends BaseFragment<FragmentOtpBinding, OTPViewModel> {

    /**
     * Read from "mobile_number" in code-dash-number form. It is used unchanged in every request
     * and masked only for display.
     */
    private String mobileNumber;
    /**
     * Taken from "email_id", which the login screen does not put in its bundle. onContinueClick
     * overwrites it with whatever the user enters.
     */
    private String email;
    /**
     * The starting values are replaced in init, where Bundle.getBoolean gives false for a missing
     * key.
     */
    private Boolean isIndia = true;
    private Boolean isForgotPassword = false;
    /**
     * Kept so that onResume can remove the previous watcher before adding a new one. Otherwise a
     * six-character pin would trigger one validation per attached watcher.
     */
    private TextWatcher pinWatcher;

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        init();
        return getViewDataBinding().getRoot();
    }

    private void init() {
        // getArguments() must be non-null here; every argument read below dereferences it.
        createViewModel(new OTPViewModel(getActivity().getApplication()), OTPViewModel.class);
        mobileNumber = getArguments().getString("mobile_number");
        email = getArguments().getString("email_id");
        isIndia = getArguments().getBoolean("country_code");
        isForgotPassword = getArguments().getBoolean("otp_for_forgot_password");
        getViewDataBinding().setHandler(this);
        handleCollapsingLayout(getViewDataBinding().appbar, getViewDataBinding().toolbar, getViewDataBinding().title);
        subscribeToLiveData();

        // There are three paths. Forgot password with "+91" sends the code now. Forgot password
        // otherwise shows the email field and waits for onContinueClick. When not resetting a
        // password, the code is always sent now, whatever the country.
        if (isForgotPassword) {
            if (isIndia) {
                //Disable pinview untill otp is sent
                getViewDataBinding().pinView.setEnabled(false);
                //Set string spannable for verification text
                setOTPStringSpannable();
                // Both text lines are prepared before the verification line becomes visible.
                setResendCodeSpannable();
                //Gone emailVIew
                getViewDataBinding().otpEmailView.setVisibility(View.GONE);
                getViewDataBinding().txtVerificationCode.setVisibility(View.VISIBLE);
                //Show ProgressBar for client interaction
                getViewDataBinding().progress.setVisibility(View.VISIBLE);
                //Request for otp ie. sending user's mobilenumber and email to generate otp and send it to user
                getViewModel().requestForSentOTP(new OtpRequest(mobileNumber, email));
            } else {
                //Show email view to get email from user to generate otp.
                getViewDataBinding().otpEmailView.setVisibility(View.VISIBLE);
                //Hide ProgressBar
                getViewDataBinding().progress.setVisibility(View.GONE);
                //Hide verification code textview
                getViewDataBinding().txtVerificationCode.setVisibility(View.GONE);
                //Hide Otp layout
                getViewDataBinding().pinTextInputLayout.setVisibility(View.GONE);
            }
        } else {
            //Disable pinview untill otp is sent
            getViewDataBinding().pinView.setEnabled(false);
            //Set string spannable for verification text
            setOTPStringSpannable();
            // This block repeats the forgot-password "+91" branch above, so changes to the send
            // flow must be made in both places.
            setResendCodeSpannable();
            //Gone emailVIew
            getViewDataBinding().otpEmailView.setVisibility(View.GONE);
            getViewDataBinding().txtVerificationCode.setVisibility(View.VISIBLE);
            //Show ProgressBar for client interaction
            getViewDataBinding().progress.setVisibility(View.VISIBLE);
            //Request for otp ie. sending user's mobilenumber and email to generate otp and send it to user
            getViewModel().requestForSentOTP(new OtpRequest(mobileNumber, email));
        }

    }

    private void subscribeToLiveData() {
        getViewModel().getLiveDataEvent().observe(this, liveDataEvent -> {
            // Each event is consumed once; a re-delivered, already-handled event yields null and
            // is ignored.
            EventObject event = (EventObject) ((LiveDataEvent) liveDataEvent).getContentIfNotHandled();
            if (event == null) {
                return;
            }
            //Hide ProgressBar
            getViewDataBinding().progress.setVisibility(View.GONE);
            // Progress is hidden for every event, which also releases the busy guard in
            // onContinueClick and resendOTP.
            switch (event.getKey()) {
                //Otp sent
                case EventCenter.RESPONSE_SEND_OTP_SUCCESS: {
                    //Enable pinview
                    getViewDataBinding().pinView.setEnabled(true);
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.sent_otp_success), Snackbar.LENGTH_SHORT).show();
                }
                break;
                //Sending otp failed
                case EventCenter.RESPONSE_SEND_OTP_FAIL: {
                    //Enable pinview
                    getViewDataBinding().pinView.setEnabled(true);
                    // The pin is enabled even on failure, so a code received later can still be
                    // typed or filled in.
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_send_otp_fail), Snackbar.LENGTH_SHORT).show();
                }
                break;
                //Number already registered
                case EventCenter.RESPONSE_VERIFY_OTP_NUMBER_ALREADY_EXIST: {
                    //Navigate to PasswordFragment or to the dashboard
                    if (getArguments().getBoolean("otp_for_forgot_password")) {
                        Bundle bundle = new Bundle();
                        //Pass mobilenumber as a parameter on PasswordFragment to send pass holding mobile number.
                        bundle.putString("mobile_number", mobileNumber);
                        // Popping up to and including loginFragment removes the login and OTP
                        // screens, so Back from the next screen does not return to either.
                        Navigation.findNavController(Objects.requireNonNull(getView())).popBackStack(R.id.loginFragment, true);
                        Navigation.findNavController(getView()).navigate(R.id.passwordFragment, bundle);
                    } else {
                        // The login flag is stored before the dashboard starts.
                        AppPreferences.getInstance().setLogin(true);
                        if (AppPreferences.getInstance().getUserType().equals(RoleType.SYSTEM_INTEGRATOR.getValue())){
                            startActivity(SystemIntegratorDashboardActivity.createIntent(getActivity()));
                        }else {
                            startActivity(DashboardActivity.createIntent(getActivity()));
                        }
                        Objects.requireNonNull(getActivity()).finish();
                        // The snackbar is made on this fragment's root after finish() has been
                        // requested on the host activity.
                        Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_number_already_registered), Snackbar.LENGTH_SHORT).show();
                    }
                }
                break;
                //Installer number not registered
                case EventCenter.RESPONSE_VERIFY_OTP_USER_TYPE_SI_SUCCESS: {
                    //Navigate to RegisterFragment
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("mobile_number", mobileNumber);
                        bundle.putString("email_id", email);
                        //Check for forgotpassword
                        if (getArguments().getBoolean("otp_for_forgot_password"))
                            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_not_registered), Snackbar.LENGTH_SHORT).show();
                        // Indices 1 to 3 of the event value are cast to String, so each must be a
                        // String or null. Index 0 is not read here.
                        bundle.putString("Authorization", (String) event.getValue()[1]);
                        bundle.putString("X-UserId", (String) event.getValue()[2]);
                        bundle.putString("installer_id", (String) event.getValue()[3]);
                        // The terms flag is forwarded from this fragment's own arguments, and is
                        // false when absent.
                        bundle.putBoolean("key_terms_condition", getArguments().getBoolean("key_terms_condition"));
                        Navigation.findNavController(Objects.requireNonNull(getView())).popBackStack(R.id.loginFragment, true);
                        Navigation.findNavController(getView()).navigate(R.id.registerFragment, bundle);
                    }
                }
                break;
                //Number not registered, sign up needed
                case EventCenter.RESPONSE_VERIFY_OTP_SUCCESS: {
                    //Navigate to RegisterFragment
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("mobile_number", mobileNumber);
                        bundle.putString("email_id", email);
                        //Check for forgotpassword
                        if (getArguments().getBoolean("otp_for_forgot_password"))
                            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_not_registered), Snackbar.LENGTH_SHORT).show();
                        // Same routing as the case above, except that no installer_id is passed
                        // on.
                        bundle.putString("Authorization", (String) event.getValue()[1]);
                        bundle.putString("X-UserId", (String) event.getValue()[2]);
                        bundle.putBoolean("key_terms_condition", getArguments().getBoolean("key_terms_condition"));
                        Navigation.findNavController(Objects.requireNonNull(getView())).popBackStack(R.id.loginFragment, true);
                        Navigation.findNavController(getView()).navigate(R.id.registerFragment, bundle);
                    }
                }
                break;
                //Otp resent
                case EventCenter.RESPONSE_RESEND_OTP_SUCCESS: {
                    //Enable pinview
                    getViewDataBinding().pinView.setEnabled(true);
                    // A successful resend re-enables the pin, which resendOTP had disabled.
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.sent_otp_success), Snackbar.LENGTH_SHORT).show();
                }
                break;
                //Resending otp failed
                case EventCenter.RESPONSE_RESEND_OTP_FAIL: {
                    // On resend failure the pin is not re-enabled here, so it stays as resendOTP
                    // left it.
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_resend_fail), Snackbar.LENGTH_SHORT).show();
                }
                break;
                // Value index 0 holds the received code. Setting it on the pin view fires the
                // watcher, which validates the code if it is six characters long.
                case EventCenter.SMS_CODE_RECEIVE: {
                    //Set OTP on pinview
                    getViewDataBinding().pinView.setText((String) event.getValue()[0]);
                }
                break;
                //Otp verification failed
                case EventCenter.RESPONSE_VERIFY_OTP_FAIL:
                // Both failure kinds share one message. The pin stays enabled, so the user can
                // correct it and reach six characters again.
                case EventCenter.RESPONSE_INVALID_OTP: {
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_verify_fail), Snackbar.LENGTH_SHORT).show();
                }
                break;
            }


        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so the old watcher is detached before a new
        // one is added.
        if (pinWatcher != null) {
            getViewDataBinding().pinView.removeTextChangedListener(pinWatcher);
        }
        getViewDataBinding().pinView.addTextChangedListener(pinWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validation fires each time the text becomes exactly six characters long.
                // Deleting one character and retyping it submits again, and longer input is not
                // submitted.
                if (s.length() == 6) {
                    //hide soft keyboard
                    KeyboardUtil.hideKeyboard(getActivity());
                    //Show ProgressBar
                    getViewDataBinding().progress.setVisibility(View.VISIBLE);
                    //request for validate OTP
                    getViewModel().requestForValidateOTP(mobileNumber, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onContinueClick(String emailId) {
        // The email is stored before the busy check, so even an ignored tap replaces it.
        email = emailId;
        //Prevent mutiple click
        if (getViewDataBinding().progress.getVisibility() == View.VISIBLE) {
            return;
        }
        //Check email validity
        if (!AppValidator.isValidEmail(emailId)) {
            // The error is shown on the email field and nothing is requested.
            getViewDataBinding().emailView.setError(getString(R.string.error_email));
            return;
        }
        //hide soft keyboard
        KeyboardUtil.hideKeyboard(getActivity());
        //Otp view visible
        getViewDataBinding().pinTextInputLayout.setVisibility(View.VISIBLE);
        //Disable pinview
        getViewDataBinding().pinView.setEnabled(false);
        //Gone emailView
        getViewDataBinding().otpEmailView.setVisibility(View.GONE);
        getViewDataBinding().txtVerificationCode.setVisibility(View.VISIBLE);
        getViewDataBinding().progress.setVisibility(View.VISIBLE);
        //Set string spannable for verification text
        setOTPStringSpannable();
        setResendCodeSpannable();
        //Send request for otp
        getViewModel().requestForSentOTP(new OtpRequest(mobileNumber, getViewDataBinding().emailView.getText().toString()));
    }

    public void resendOTP(View v) {
        //prevent over multiple clicks
        if (getViewDataBinding().progress.getVisibility() == View.VISIBLE) {
            return;
        }
        // The cast assumes this handler is bound only to a TextView, the resend text.
        TextView view = (TextView) v;
        //resend only when the text has no selection
        if (view.getSelectionStart() == -1 && view.getSelectionEnd() == -1) {
            //Show ProgressBar
            getViewDataBinding().progress.setVisibility(View.VISIBLE);
            //Disable pinview
            getViewDataBinding().pinView.setEnabled(false);
            //request for resend otp
            getViewModel().requestForResendOTP(new OtpRequest(mobileNumber, email));

        }
    }


    /**
     * set string spannable for mobile number
     */
    private void setOTPStringSpannable() {
        // The "+91" path masks the number; the other path shows the email as entered.
        if (isIndia) {
            //Format mobile number for otp display
            String firstString = mobileNumber.substring(0, 4);
            // mobileNumber must have at least 7 characters. For "+91-9876543210" (14 chars), this
            // gives "+91-", then 7 stars, then "210".
            String repeatedString = StringUtils.repeat("*", mobileNumber.length() - 7);
            // This keeps the last three characters; a mobileNumber shorter than seven characters
            // makes the masking calls throw.
            String lastString = mobileNumber.substring(mobileNumber.length() - 3, mobileNumber.length());
            String finalNumber = firstString + repeatedString + lastString;
            String[] text = new String[]{getString(R.string.verification_code), finalNumber};
            Integer[] colors = new Integer[]{R.color.text_color_grey, R.color.black};
            getViewDataBinding().txtVerificationCode.setText(SpannableUtils.setSpanned(getActivity(), text, colors));
        } else {
            String maskedEmail = email;

            String[] text = new String[]{getString(R.string.verification_code), maskedEmail};
            Integer[] colors = new Integer[]{R.color.text_color_grey, R.color.black};
            getViewDataBinding().txtVerificationCode.setText(SpannableUtils.setSpanned(getActivity(), text, colors));
        }
    }

    private void setResendCodeSpannable() {
        // The prompt is black and the resend part uses the accent colour, pairing by index as on
        // the login screen.
        String[] text = new String[]{getString(R.string.code_not_receive), getString(R.string.resend_code)};
        Integer[] colors = new Integer[]{R.color.black, R.color.colorAccent};
        getViewDataBinding().resendCode.setText(SpannableUtils.setSpanned(getActivity(), text, colors));
    }

}
