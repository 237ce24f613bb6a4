/*
 * Sets a new password for the user: onClickPassword validates the text, shows the progress bar and
 * asks PasswordViewModel to update it, and the LiveData observer later hides the bar and acts on
 * the result. On success the login flag is saved, a dashboard chosen by the stored user type is
 * started and the host activity finishes; on failure a Snackbar reports a server error. init
 * creates the view model before subscribeToLiveData observes it.
 */
package com.zenlabex.luminous.fragment.user;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.enums.RoleType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.utils.AppValidator;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.DashboardActivity;
import com.zenlabex.luminous.activity.SystemIntegratorDashboardActivity;
import com.zenlabex.luminous.databinding.FragmentPasswordBinding;
import com.zenlabex.luminous.viewmodel.user.PasswordViewModel;

import java.util.Objects;

public class PasswordFragment extends BaseFragment<FragmentPasswordBinding, PasswordViewModel> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        init();
        return getViewDataBinding().getRoot();
    }


    private void init() {
        // The view model is built from the host activity's Application; requireNonNull throws if
        // the fragment is not attached to an activity.
        createViewModel(new PasswordViewModel(Objects.requireNonNull(getActivity()).getApplication()), PasswordViewModel.class);
        handleCollapsingLayout(getViewDataBinding().appbar, getViewDataBinding().toolbar, getViewDataBinding().title);
        getViewDataBinding().setHandler(this);
        subscribeToLiveData();
    }

    private void subscribeToLiveData() {
        getViewModel().getLiveDataEvent().observe(this, eventListener -> {
            // On null content the callback returns early and leaves the progress bar as it was.
            EventObject eventObject = Objects.requireNonNull(eventListener).getContentIfNotHandled();
            if (eventObject == null)
                return;
            // Hidden for every non-null event, including keys that neither case handles.
            getViewDataBinding().progress.setVisibility(View.GONE);
            switch (eventObject.getKey()) {
                // password updated
                case EventCenter.RESPONSE_UPDATE_PASSWORD_SUCCESS:
                    AppPreferences.getInstance().setLogin(true);
                    // Only a stored user type equal to the system-integrator role value opens the
                    // integrator dashboard; any other type opens the standard one.
                    if (AppPreferences.getInstance().getUserType().equals(RoleType.SYSTEM_INTEGRATOR.getValue())) {
                        startActivity(SystemIntegratorDashboardActivity.createIntent(getActivity()));
                    } else {
                        startActivity(DashboardActivity.createIntent(getActivity()));
                    }
                    // Finishing the host activity removes it from the back stack, so Back from the
                    // dashboard does not return here.
                    Objects.requireNonNull(getActivity()).finish();
                    break;
                // update failed
                case EventCenter.RESPONSE_UPDATE_PASSWORD_FAIL:
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_connect_to_server), Snackbar.LENGTH_LONG).show();


                    break;
            }
        });

    }


    public void onClickPassword(String password) {

        // An invalid password only sets an error on the field; no request is sent and the progress
        // bar stays hidden.
        if (!AppValidator.isValidPassword(password)) {
            getViewDataBinding().edtLoginPassword.setError(getString(R.string.error_password_validation));
        } else {
            getViewDataBinding().progress.setVisibility(View.VISIBLE);
            getViewModel().requestForUpdatePassword(password);
        }


    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_password;
    }
}
