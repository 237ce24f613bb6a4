/*
 * Collects registration details, validates them and sends either a SystemIntegrator or a plain
 * User to RegistrationViewModel, then reacts to the result events. Fragment arguments drive setup:
 * "email_id" prefills and hides the email field, "installer_id" prefills the installer field, sets
 * the profile to "Integrator" and shows the installer section, and "mobile_number",
 * "key_terms_condition", "Authorization" and "X-UserId" are read at submit time. The profile text,
 * matched case-insensitively against "Integrator", decides which fields onSignUpClick requires and
 * which model it builds. Success stores the login flag and replaces this screen with a dashboard.
 */
package com.zenlabex.luminous.fragment.user;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.enums.RoleType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.model.user.SystemIntegrator;
import com.mitalio.platform.model.user.User;
import com.mitalio.platform.utils.AppValidator;
import com.mitalio.platform.utils.ViewUtils;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.DashboardActivity;
import com.zenlabex.luminous.activity.SystemIntegratorDashboardActivity;
import com.zenlabex.luminous.databinding.FragmentRegisterBinding;
import com.zenlabex.luminous.utils.DialogUtils;
import com.zenlabex.luminous.viewmodel.user.RegistrationViewModel;

import java.util.Objects;

public class RegisterFragment extends BaseFragment<FragmentRegisterBinding, RegistrationViewModel> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        getViewDataBinding().setHandler(this);
        init();
        return getViewDataBinding().getRoot();
    }

    private void init() {
        // The view model is created before subscribeToLiveData in this sequence, since that method
        // observes the view model's event LiveData.
        createViewModel(new RegistrationViewModel(Objects.requireNonNull(getActivity()).getApplication()), RegistrationViewModel.class);
        setFieldsAsMandatory();
        setSalutationAutoCompleteList();
        setUserProfileAutoCompleteList();
        setToolBarBack(getViewDataBinding().toolbar);
        subscribeToLiveData();
        // setEmailData and setSIUserLayoutData both call requireNonNull on the arguments, so this
        // fragment throws if it is opened without a Bundle.
        setEmailData();
        setSIUserLayoutData();
    }

    private void setSIUserLayoutData() {
        String installerId = Objects.requireNonNull(getArguments()).getString("installer_id");
        if (installerId != null) {
            getViewDataBinding().installerId.setText(installerId);
            // This literal is what onSignUpClick matches ignoring case to take the integrator
            // path; setting text does not fire the dropdown item listener, so the installer
            // section is shown explicitly next.
            getViewDataBinding().userProfile.setText("Integrator");
            showInstallerLayout(true);
        } else {
            showInstallerLayout(false);
        }
    }

    private void setEmailData() {
        String email = Objects.requireNonNull(getArguments()).getString("email_id");
        if (email != null) {
            getViewDataBinding().email.setText(email);
            // With an email supplied, the whole input layout is hidden while the field still holds
            // the supplied value.
            getViewDataBinding().emailLayout.setVisibility(View.GONE);
        } else {
            getViewDataBinding().emailLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setToolBarBack(Toolbar toolbar) {
        // Any exception while setting the icon or the listener is logged with its message and the
        // toolbar is left as it was; the back arrow delegates to the activity's onBackPressed.
        try {
            toolbar.setNavigationIcon(R.drawable.back);
            toolbar.setNavigationOnClickListener(view -> Objects.requireNonNull(getActivity()).onBackPressed());
        } catch (Exception e) {
            Log.e(RegisterFragment.class.getName(), "Error on set toolbar " + e.getMessage());
        }
    }

    private void subscribeToLiveData() {
        getViewModel().getLiveDataEvent().observe(this, eventListener -> {
            // Null content returns early; any other event first hides the progress bar shown by
            // onSignUpClick.
            EventObject eventObject = Objects.requireNonNull(eventListener).getContentIfNotHandled();
            if (eventObject == null)
                return;
            getViewDataBinding().progress.setVisibility(View.GONE);
            switch (eventObject.getKey()) {
                // registration succeeded
                case EventCenter.RESPONSE_REGISTRATION_SUCCESS:
                    AppPreferences.getInstance().setLogin(true);
                    // The dashboard is chosen from the stored user type, not from the profile
                    // picked on this form.
                    if (AppPreferences.getInstance().getUserType().equals(RoleType.SYSTEM_INTEGRATOR.getValue())) {
                        startActivity(SystemIntegratorDashboardActivity.createIntent(getActivity()));
                    } else {
                        startActivity(DashboardActivity.createIntent(getContext()));
                    }
                    Objects.requireNonNull(getActivity()).finish();

                    break;
                // registration failed
                case EventCenter.RESPONSE_REGISTRATION_FAIL:
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_registration), Snackbar.LENGTH_LONG).show();
                    break;
                // user already registered
                case EventCenter.RESPONSE_USER_ALREADY_REGISTERED:
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.user_already_registered), Snackbar.LENGTH_LONG).show();
                    break;
                // invalid installer id
                case EventCenter.RESPONSE_REGISTRATION_FAIL_INVALID_INSTALLER_ID:
                    // The dialog receives the installer id typed on this form and the
                    // "mobile_number" argument; its OK view only dismisses it and leaves the form
                    // as it was.
                    Dialog dialog = DialogUtils.invalidInstallerIdDialog(getContext(), getViewDataBinding().installerId.getText().toString(), getArguments().getString("mobile_number"));
                    dialog.show();
                    View txtOk = dialog.findViewById(R.id.txtOk);
                    txtOk.setOnClickListener((view) -> {
                        dialog.dismiss();
                    });
                    break;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are reattached on every resume; each set call replaces the view's previous
        // listener, so they do not pile up.
        getViewDataBinding().salutation.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getViewDataBinding().salutation.showDropDown();

            }
        });
        // Returning false lets the view still process the touch after the dropdown is opened.
        getViewDataBinding().salutation.setOnTouchListener((v, event) -> {
            getViewDataBinding().salutation.showDropDown();
            return false;
        });
        getViewDataBinding().userProfile.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getViewDataBinding().userProfile.showDropDown();

            }
        });
        getViewDataBinding().userProfile.setOnTouchListener((v, event) -> {
            getViewDataBinding().userProfile.showDropDown();
            return false;
        });
    }

    private void setSalutationAutoCompleteList() {
        String[] aboutDepartmentItems;
        ArrayAdapter<String> adapter;
        aboutDepartmentItems = getResources().getStringArray(R.array.salutation);
        adapter = new ArrayAdapter<>(Objects.requireNonNull(getContext()), R.layout.text_layout, aboutDepartmentItems);
        // The list is opened by showDropDown from the focus and touch listeners in onResume, so it
        // appears without any typing.
        getViewDataBinding().salutation.setThreshold(0);
        getViewDataBinding().salutation.setAdapter(adapter);
    }

    private void setUserProfileAutoCompleteList() {
        String[] userProfileItems;
        ArrayAdapter<String> adapter;
        userProfileItems = getResources().getStringArray(R.array.user_profile);
        adapter = new ArrayAdapter<>(Objects.requireNonNull(getContext()), R.layout.text_layout, userProfileItems);
        getViewDataBinding().userProfile.setThreshold(0);
        getViewDataBinding().userProfile.setAdapter(adapter);
        getViewDataBinding().userProfile.setOnItemClickListener((parent, view, position, id) -> {
            // Picking position 0 shows the installer section only when an "installer_id" argument
            // exists; any other position always shows it. With no such argument, choosing the
            // first entry hides the section and choosing the second shows it.
            if (position == 0) {
                String installerId = Objects.requireNonNull(getArguments()).getString("installer_id");
                if (installerId != null) {
                    showInstallerLayout(true);
                } else {
                    showInstallerLayout(false);
                }
            } else {
                showInstallerLayout(true);
            }
        });
    }

    private void showInstallerLayout(boolean isVisible) {
        if (isVisible)
            getViewDataBinding().installerLayout.setVisibility(View.VISIBLE);
        else
            getViewDataBinding().installerLayout.setVisibility(View.GONE);
        // Clearing the profile error here means every visibility change, including one from a
        // dropdown pick, removes an earlier error_profile message.
        getViewDataBinding().userProfile.setError(null);
    }

    private void setFieldsAsMandatory() {
        // The listed layouts are marked through ViewUtils; the address label is built separately
        // as HTML, with a font tag appending a coloured asterisk after the address string.
        ViewUtils.showEditTextsAsMandatory(getViewDataBinding().userProfileLayout, getViewDataBinding().nameLayout, getViewDataBinding().salutationLayout, getViewDataBinding().emailLayout, getViewDataBinding().passwordLayout, getViewDataBinding().pincodeLayout, getViewDataBinding().sapCodeLayout, getViewDataBinding().installerIdLayout);
        getViewDataBinding().addressLayout.setText(Html.fromHtml(getString(R.string.address) + "<font color=\"#ff0000\">* </font>"));

    }

    public void onSignUpClick(String userProfile, String name, String salutation, String email, String password, String age, String occupation, String address, String pincode, String sapCode, String installerId) {
        // Checks run in a fixed order and stop at the first failure, so one tap marks at most one
        // field and nothing is sent until every required check passes.
        if (!AppValidator.isValidUserProfile(userProfile)) {
            getViewDataBinding().userProfile.setError(getString(R.string.error_profile));
            return;
        }
        if (!AppValidator.isValidName(name)) {
            getViewDataBinding().name.setError(getString(R.string.error_name));
            return;
        }
        if (!AppValidator.isValidName(name)) {
            getViewDataBinding().name.setError(getString(R.string.error_name));
            return;
        }
        if (!AppValidator.isValidSalutations(salutation)) {
            getViewDataBinding().salutation.setError(getString(R.string.error_salutation));
            return;
        }
        if (!AppValidator.isValidEmail(email)) {
            getViewDataBinding().email.setError(getString(R.string.error_email));
            return;
        }
        if (!AppValidator.isValidPassword(password)) {
            getViewDataBinding().password.setError(getString(R.string.error_password_validation));
            return;
        }
        // Age and occupation are optional: each is checked only when non-empty, and an empty age
        // is later sent as 0.
        if (!TextUtils.isEmpty(age) && !AppValidator.isValidAge(Integer.parseInt(age))) {
            getViewDataBinding().age.setError(getString(R.string.error_age));
            return;
        }
        if (!TextUtils.isEmpty(occupation) && !AppValidator.isValidOccupation(occupation)) {
            getViewDataBinding().occupation.setError(getString(R.string.error_occupation));
            return;
        }
        if (!AppValidator.isValidAddress(address)) {
            getViewDataBinding().address.setError(getString(R.string.error_address));
            return;
        }
        if (!AppValidator.isValidPinCode(pincode)) {
            getViewDataBinding().pincode.setError(getString(R.string.error_pincode));
            return;
        }
        // SAP code and installer id are checked only when the profile equals "Integrator" ignoring
        // case, so "integrator" also qualifies; other profiles skip both checks.
        if (userProfile.equalsIgnoreCase("Integrator")) {
            if (!AppValidator.isValidSapCode(sapCode)) {
                getViewDataBinding().sapCode.setError(getString(R.string.error_sapcode));
                return;
            }
            if (!AppValidator.isValidInstallerId(installerId)) {
                getViewDataBinding().installerId.setError(getString(R.string.error_installer_id));
                return;
            }
        }
        // The bar is hidden again by the LiveData observer when a result event arrives.
        getViewDataBinding().progress.setVisibility(View.VISIBLE);

        String mobileNumber = Objects.requireNonNull(getArguments()).getString("mobile_number");
        // SignUpFragment writes "mobile_number" (code, dash and number, such as "+91-12345") and
        // "key_terms_condition" under these same keys; getBoolean yields false when the key is
        // absent.
        boolean isTermsAccepted = getArguments().getBoolean("key_terms_condition");

        if (userProfile.equalsIgnoreCase("Integrator")) {
            Log.d("REG_USER_TYPE", "Integrator");


            // The integrator payload carries the system-integrator role value plus SAP code and
            // installer id, and the Authorization and X-UserId arguments are passed alongside
            // unchanged. With age "" and pincode "560001", age 0 and pincode 560001 are sent.
            getViewModel().requestForRegisterUser(new SystemIntegrator(RoleType.SYSTEM_INTEGRATOR.getValue(), mobileNumber, name, salutation, email, password, TextUtils.isEmpty(age) ? 0 : Integer.parseInt(age), occupation, address, Integer.parseInt(pincode), sapCode, installerId, isTermsAccepted), getArguments().getString("Authorization"), getArguments().getString("X-UserId"));
        } else {
            Log.d("REG_USER_TYPE", "Customer");



            // The customer payload has no role value, SAP code or installer id; the same two
            // argument strings accompany it.
            getViewModel().requestForRegisterUser(new User(mobileNumber, name, salutation, email, password, TextUtils.isEmpty(age) ? 0 : Integer.parseInt(age), occupation, address, Integer.parseInt(pincode), isTermsAccepted), getArguments().getString("Authorization"), getArguments().getString("X-UserId"));
        }


    }

    public void onCallAdminClick() {
        // ACTION_DIAL opens the dialer with the number built from the rejex_tel prefix and a fixed
        // number filled in; it does not place the call itself.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri
                .parse(getString(R.string.rejex_tel) + "18005550100")));
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }
}
