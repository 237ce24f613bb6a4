/*
 * Runs the sign-in screen: it checks the mobile number and password, then asks LoginViewModel to
 * log in with the picker's country code joined to the number by a dash. It observes one-shot
 * events from the view model. These always hide the progress bar and re-enable the button, then
 * either open one of two dashboards (chosen by the stored user type) and finish the activity, or
 * show a snackbar. A visible progress bar doubles as a busy flag: the forgot-password and sign-up
 * handlers ignore taps while it shows. Forgot password passes the number and two flags in a Bundle
 * to the OTP screen.
 */
package com.zenlabex.luminous.fragment.user;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.enums.RoleType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.LiveDataEvent;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.model.user.LoginRequest;
import com.mitalio.platform.utils.AppValidator;
import com.mitalio.platform.utils.KeyboardUtil;
import com.mitalio.platform.view.SpannableUtils;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.DashboardActivity;
import com.zenlabex.luminous.activity.SystemIntegratorDashboardActivity;
import com.zenlabex.luminous.databinding.FragmentLoginBinding;
import com.zenlabex.luminous.viewmodel.user.LoginViewModel;

import java.util.Objects;

public class LoginFragment extends BaseFragment<FragmentLoginBinding, LoginViewModel> {


    @Override
    public int getBindingVariable() {
        // No binding variable id is supplied; instead init passes this fragment to the layout as
        // its handler through setHandler.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public FragmentLoginBinding getViewDataBinding() {
        return super.getViewDataBinding();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // init and the returned root both read the binding, so they run only after the base class
        // call.
        init();
        return getViewDataBinding().getRoot();
    }

    private void init() {
        // The view model has to exist before subscribeToLiveData reads getViewModel().
        // requireNonNull throws if the fragment is not attached to an activity.
        createViewModel(new LoginViewModel(Objects.requireNonNull(getActivity()).getApplication()), LoginViewModel.class);
        getViewDataBinding().setHandler(this);
        handleCollapsingLayout(getViewDataBinding().appbar, getViewDataBinding().toolbar, getViewDataBinding().title);
        setSignInTextSpannable();
        subscribeToLiveData();
    }

    /**
     * set spannable for SIGNIN text
     */
    private void setSignInTextSpannable() {
        // Pieces and colours pair by index: the "not a member" prompt is black and the sign-up
        // part uses the accent colour.
        String[] text = new String[]{getString(R.string.not_a_member), getString(R.string.sign_up)};
        Integer[] colors = new Integer[]{R.color.black, R.color.colorAccent};
        getViewDataBinding().txtSignup.setText(SpannableUtils.setSpanned(getActivity(), text, colors));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the toolbar title only once the app bar has nearly collapsed. verticalOffset is
        // zero or negative, so scrollPerc holds its absolute value in pixels. Example: a scroll
        // range of 400 and a toolbar of 56 show the title once scrollPerc reaches 344, and hide it
        // below that.
        getViewDataBinding().appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int scrollPerc = Math.abs(verticalOffset);
            if (appBarLayout != null && null != getViewDataBinding().toolbar) {
                if (scrollPerc >= appBarLayout.getTotalScrollRange() - getViewDataBinding().toolbar.getHeight()) {
                    getViewDataBinding().title.setVisibility(View.VISIBLE);
                } else {
                    getViewDataBinding().title.setVisibility(View.GONE);
                }
            }
        });

        /**
         * animate mobile number hint
         */
        getViewDataBinding().loginMobno.setOnFocusChangeListener((v, hasFocus) -> {
            // On focus, the separate hint view appears and the field's own hint is cleared so the
            // two don't overlap. On losing focus they are swapped back only when the field is
            // empty, so the label stays above any typed number.
            if (hasFocus) {
                getViewDataBinding().mobileNumHint.setVisibility(View.VISIBLE);
                getViewDataBinding().loginMobno.setHint("");
            } else {
                if (getViewDataBinding().loginMobno.getText().length() == 0) {
                    getViewDataBinding().mobileNumHint.setVisibility(View.INVISIBLE);
                    getViewDataBinding().loginMobno.setHint(getString(R.string.hint_mobile_number));
                }
            }
        });
    }

    private void subscribeToLiveData() {
        getViewModel().getLiveDataEvent().observe(this, liveDataEvent -> {
            // getContentIfNotHandled yields the content once and null afterwards, so an event that
            // LiveData re-delivers to an observer is skipped.
            EventObject event = (EventObject) ((LiveDataEvent) liveDataEvent).getContentIfNotHandled();
            if (event == null) {
                return;
            }
            //Hide ProgressBar on completing task
            getViewDataBinding().progress.setVisibility(View.GONE);
            //Enable Signin button again
            getViewDataBinding().btnSignin.setEnabled(true);
            // Progress is hidden and the button re-enabled for every delivered event, including
            // keys that match no case below.
            switch (event.getKey()) {
                //Login success
                case EventCenter.RESPONSE_LOGIN_SUCCESS: {
                    // Any stored user type other than the system integrator value opens
                    // DashboardActivity.
                    if (AppPreferences.getInstance().getUserType().equals(RoleType.SYSTEM_INTEGRATOR.getValue())){
                        startActivity(SystemIntegratorDashboardActivity.createIntent(getActivity()));
                    }else {
                        startActivity(DashboardActivity.createIntent(getActivity()));
                    }

                    // Finishing the host activity keeps Back from returning to the login screen
                    // after the dashboard opens.
                    Objects.requireNonNull(getActivity()).finish();
                }
                break;
                //Wrong password
                case EventCenter.RESPONSE_LOGIN_UNAUTHORIZED: {
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_wrong_password), Snackbar.LENGTH_SHORT).show();
                }
                break;
                //Server connection failed
                case EventCenter.RESPONSE_LOGIN_FAIL: {
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_connect_to_server), Snackbar.LENGTH_SHORT).show();
                }
                break;
                //No internet
                case EventCenter.NO_INTERNET: {
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_no_internet), Snackbar.LENGTH_SHORT).show();
                }
                break;
                //Number not registered
                case EventCenter.RESPONSE_LOGIN_NUMBER_NOT_EXIST: {
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_number_not_exist), Snackbar.LENGTH_SHORT).show();
                }
                break;
            }
        });
    }


    /**
     * On SignIn click
     */
    public void onSignInClick(View v, String mobileNumber, String password) {
        //Check for validations
        if (!AppValidator.isValidMobileNumber(mobileNumber)) {
            // The number is checked first, so a password error can only appear once the number
            // passes.
            getViewDataBinding().loginMobno.setError(getString(R.string.error_mobile_number_validation));
            return;
        }
        // Past these checks, the request is sent as the picker's code, a dash and the number. For
        // example "+91" and "9876543210" give "+91-9876543210".
        if (!AppValidator.isValidPassword(password)) {
            getViewDataBinding().loginPassword.setError(getString(R.string.error_password_validation));
            return;
        }
        //Disable SignIn button
        v.setEnabled(false);
        //Show ProgressBar for client interaction
        getViewDataBinding().progress.setVisibility(View.VISIBLE);
        //Request for Login api call
        getViewModel().requestForLogin(new LoginRequest(getViewDataBinding().countryCodePicker
                .getSelectedCountryCodeWithPlus() + "-" + mobileNumber, password));
    }

    /**
     * on forgot password click
     */
    public void onForgotPasswordClick(String mobileNumber) {
        // A visible progress bar means a login request is in flight, so forgot-password taps are
        // ignored until its event arrives.
        if (getViewDataBinding().progress.getVisibility() == View.VISIBLE) {
            return;
        }
        //Check for mobile number validation
        if (!AppValidator.isValidMobileNumber(mobileNumber)) {
            getViewDataBinding().loginMobno.setError(getString(R.string.error_mobile_number_validation));
            return;
        }
        //Hide keyboard on button click
        KeyboardUtil.hideKeyboard(getActivity());
        //Navigate to OtpFragment
        Bundle bundle = new Bundle();
        // The OTP screen reads this flag into isIndia. It is true only when the picker reads
        // exactly "+91", and that choice decides whether the code is requested at once or only
        // after an email is entered.
        if (getViewDataBinding().countryCodePicker.getSelectedCountryCodeWithPlus().equals("+91")) {
            bundle.putBoolean("country_code", true);
        } else {
            bundle.putBoolean("country_code", false);
        }
        // OTPFragment reads this flag to send a verified, registered number to the password screen
        // instead of the dashboard.
        bundle.putBoolean("otp_for_forgot_password", true);
        bundle.putString("mobile_number", getViewDataBinding().countryCodePicker
                .getSelectedCountryCodeWithPlus() + "-" + mobileNumber);
        // The keys in this bundle are the ones OTPFragment.init reads from its arguments.
        Navigation.findNavController(Objects.requireNonNull(getView())).navigate(R.id.action_otp, bundle);
    }

    /**
     * on signup click
     */
    public void onSignUpClick() {
        //Prevent multiple click
        if (getViewDataBinding().progress.getVisibility() == View.VISIBLE) {
            // Sign-up is blocked while a login request is pending, just as forgot password is.
            return;
        }
        Navigation.findNavController(Objects.requireNonNull(getView())).navigate(R.id.action_signup);
    }
}
