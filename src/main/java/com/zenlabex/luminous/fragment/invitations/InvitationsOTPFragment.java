/*
 * Collects a six-character code that accepts the invitation chosen on the list screen. On each
 * resume, the stored selection from InvitationManager builds the prompt text; when nothing is
 * selected, the host is asked to close the screen. On an accept tap, the current product's guest
 * limit is checked first and a dialog is shown if it has been reached. Otherwise the code is
 * validated and sent with the invitation's product id through the view model. Result events either
 * confirm the acceptance, refresh guest products and close the screen, or show a message chosen by
 * the response code.
 */
package com.zenlabex.luminous.fragment.invitations;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.model.invitation.AcceptInvitationRequest;
import com.mitalio.platform.model.invitation.Invitations;
import com.mitalio.platform.utils.KeyboardUtil;
import com.mitalio.platform.utils.NetworkUtils;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.callback.InvitationViewClickListener;
import com.zenlabex.luminous.databinding.FragmentInvitationsOtpBinding;
import com.zenlabex.luminous.manager.InvitationManager;
import com.zenlabex.luminous.utils.DialogUtils;
import com.zenlabex.luminous.viewmodel.invitations.InvitationsOTPViewModel;

import java.util.Objects;

public class InvitationsOTPFragment extends BaseFragment<FragmentInvitationsOtpBinding, InvitationsOTPViewModel> {
    private InvitationViewClickListener mListener;
    private static final String TAG = InvitationsOTPFragment.class.getSimpleName();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement InvitationViewClickListener; otherwise this cast throws
        // when the fragment attaches.
        mListener = (InvitationViewClickListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invitations_otp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        init();
        return getViewDataBinding().getRoot();
    }

    private void init() {
        Application mApplication = Objects.requireNonNull(getActivity()).getApplication();
        createViewModel(new InvitationsOTPViewModel(mApplication), InvitationsOTPViewModel.class);
        getViewDataBinding().setHandler(this);
        subscribeToViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(Boolean.FALSE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running setData on every resume keeps the prompt in step with the current selection each
        // time the screen returns to the foreground.
        setData();
    }

    private void setData() {
        Invitations selectedInvitation = InvitationManager.getInstance().getSelectedInvitation();
        if (selectedInvitation != null) {
            // With user name U and product name P, the text reads "<enter-code prompt> U <connect
            // phrase> P.", with single spaces joining the parts.
            String userNameMsg = getString(R.string.please_enter_otp_to_accept) + " " + selectedInvitation.getUserName() + " " + getString(R.string.invitation_to_connect_with) + " " + selectedInvitation.getProductName() + ".";
            getViewDataBinding().txtUserName.setText(userNameMsg);
        } else {
            // With no selected invitation there is nothing to accept, so the host is asked to
            // close this screen.
            mListener.onCanceled();
        }
    }

    private void subscribeToViewModel() {
        // The fragment itself is the lifecycle owner here, so delivery follows the fragment's
        // lifecycle rather than its view's.
        getViewModel().getLiveDataEvent().observe(this, liveDataEvent -> {
            // Events that were already consumed come back as null and are skipped, so each result
            // is acted on only once.
            EventObject event = Objects.requireNonNull(liveDataEvent).getContentIfNotHandled();
            if (event == null) {
                return;
            }
            switch (event.getKey()) {

                // internet connection not found
                case EventCenter.NO_INTERNET:
                    getViewDataBinding().progress.setVisibility(View.GONE);
                    Log.d(TAG, "Internet connection not found.");
                    // The snackbar appears only if a fresh check also finds no network.
                    if (!NetworkUtils.isNetworkAvailable(getActivity()))
                        Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_no_internet), Snackbar.LENGTH_LONG).show();
                    break;

                // invitation accepted
                case EventCenter.RESPONSE_ACCEPT_USER_INVITATION_SUCCESS:
                    getViewDataBinding().progress.setVisibility(View.GONE);
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.invitation_accepted_successfully), Snackbar.LENGTH_LONG).show();
                    // request for updated products
                    getViewModel().requestGuestUserProducts();
                    // The screen closes right after the refresh is requested; the refresh result
                    // is not awaited here.
                    mListener.onCanceled();

                    break;

                // accepting the invitation failed
                case EventCenter.RESPONSE_ACCEPT_USER_INVITATION_FAIL:
                    getViewDataBinding().progress.setVisibility(View.GONE);
                    // The first event value must be an Integer. 403 shows the guest-limit message,
                    // and any other code, such as 400 or 500, shows the invalid-code message.
                    int responseCode = (Integer) event.getValue()[0];
                    Log.d(TAG, "Accept User Invitation Failed. Response Code: " + responseCode);
                    if (responseCode == 403) {
                        Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.max_number_allowed_users_limit), Snackbar.LENGTH_LONG).show();
                    } else {
                        Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.invalid_invitation_code), Snackbar.LENGTH_LONG).show();
                    }
                    break;

            }
        });
    }

    /**
     * Takes a View so it can act as a click handler; the binding's handler was set to this
     * fragment in init.
     */
    public void onAcceptClick(View v) {
        // When the current product is already at its guest-user limit, no request is sent, and the
        // dialog names the user from the selected invitation.
        if (ProductManager.getInstance().getCurrentProduct().isMaxNumberGuestUserReached()) {
            Invitations selectedInvitation = InvitationManager.getInstance().getSelectedInvitation();
            DialogUtils.showMaxNumberGuestUserDialog(getViewDataBinding().getRoot().getContext(), selectedInvitation.getUserName()).show();
        } else {
            acceptInvitation();
        }
    }

    private void acceptInvitation() {
        String otpEntered = getViewDataBinding().pinView.getText().toString().trim();

        // Three outcomes follow: a blank code shows an error on the field, exactly 6 characters
        // after trimming are submitted, and any other length, such as 4 or 7, shows a toast.
        if (TextUtils.isEmpty(otpEntered)) {
            getViewDataBinding().pinView.setError(getString(R.string.please_enter_otp));

        } else if (getViewDataBinding().pinView.getText().toString().trim().length() == 6) {
            KeyboardUtil.hideKeyboard(getActivity());
            getViewDataBinding().progress.setVisibility(View.VISIBLE);
            // The progress bar shown above stays up until an accept success, accept failure or
            // no-internet event hides it.
            getViewModel().acceptInvitationRequest(
                    new AcceptInvitationRequest(
                            getViewDataBinding().pinView.getText().toString(),
                            InvitationManager.getInstance().getSelectedInvitation().getProductId()));
        } else {
            Toast.makeText(getActivity(), getString(R.string.enter_valid_otp), Toast.LENGTH_SHORT).show();
        }

    }
}
