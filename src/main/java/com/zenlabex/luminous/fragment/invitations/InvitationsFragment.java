/*
 * Lists the user's pending invitations and hands a tapped one on to the code-entry screen. The
 * view model is created in onCreateView, its event stream is observed, the list is requested, and
 * a progress bar stays visible until a result event arrives. A success event fills the recycler,
 * or shows the empty view when the list is empty. A failure event shows the empty view. Tapping a
 * row stores that invitation in the InvitationManager singleton and asks the host activity to open
 * the code screen, which reads the same stored selection back.
 */
package com.zenlabex.luminous.fragment.invitations;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.model.invitation.Invitations;
import com.mitalio.platform.utils.NetworkUtils;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.adapter.InvitationsAdapter;
import com.zenlabex.luminous.callback.InvitationViewClickListener;
import com.zenlabex.luminous.callback.InvitationsClickCallback;
import com.zenlabex.luminous.databinding.FragmentInvitationsBinding;
import com.zenlabex.luminous.manager.InvitationManager;
import com.zenlabex.luminous.viewmodel.invitations.InvitationsViewModel;

import java.util.ArrayList;
import java.util.Objects;

public class InvitationsFragment extends BaseFragment<FragmentInvitationsBinding, InvitationsViewModel> implements InvitationsClickCallback {
    private static final String TAG = InvitationsFragment.class.getSimpleName();
    private InvitationViewClickListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement InvitationViewClickListener, or this cast throws
        // ClassCastException when the fragment attaches.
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
        return R.layout.fragment_invitations;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // init works through the binding, so it runs after the base onCreateView call rather than
        // before it.
        init();
        return getViewDataBinding().getRoot();
    }

    private void init() {
        // requireNonNull throws at once if the fragment is not attached to an activity, instead of
        // failing later inside the view model.
        Application mApplication = Objects.requireNonNull(getActivity()).getApplication();
        createViewModel(new InvitationsViewModel(mApplication), InvitationsViewModel.class);
        getViewDataBinding().setHandler(this);
        // The observer is registered before the request on the next line, and the progress bar
        // made visible here is hidden only by one of the three handled events.
        subscribeToLiveData();
        getViewModel().getInvitationList();
        getViewDataBinding().progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(Boolean.FALSE);
    }

    private void subscribeToLiveData() {
        // Observing with the view's lifecycle owner stops delivery when the view is destroyed,
        // while the fragment instance itself may live on.
        getViewModel().getLiveDataEvent().observe(getViewLifecycleOwner(), liveDataEvent -> {
            // getContentIfNotHandled yields null for an event that was already consumed, so a
            // re-delivered event, for example after the view is recreated, is ignored.
            EventObject event = Objects.requireNonNull(liveDataEvent).getContentIfNotHandled();
            if (event == null) {
                return;
            }

            switch (event.getKey()) {

                // internet connection not found
                case EventCenter.NO_INTERNET:
                    getViewDataBinding().progress.setVisibility(View.GONE);
                    Log.d(TAG, "Internet connection not found.");
                    // A fresh network check decides whether the snackbar appears, so a NO_INTERNET
                    // event that arrives after the connection returns only hides the spinner.
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_no_internet), Snackbar.LENGTH_LONG).show();
                    }
                    break;

                // user invitations received
                case EventCenter.RESPONSE_GET_USER_INVITATIONS_SUCCESS:
                    Log.d(TAG, "User Invitations Received Successfully");
                    getViewDataBinding().progress.setVisibility(View.GONE);
                    // The event's first value must be an ArrayList of Invitations; the cast is
                    // unchecked, so any other type fails at runtime.
                    setInvitationsAdapter((ArrayList<Invitations>) event.getValue()[0]);
                    break;

                // getting user invitations failed
                case EventCenter.RESPONSE_GET_USER_INVITATIONS_FAIL:
                    Log.d(TAG, "Get User Invitation Fail");
                    getViewDataBinding().progress.setVisibility(View.GONE);
                    // Passing null sends the failure case into the empty-state branch of
                    // setInvitationsAdapter.
                    setInvitationsAdapter(null);
                    break;

            }
        });
    }

    private void setInvitationsAdapter(ArrayList<Invitations> data) {
        // Null and empty lists are treated the same: with 0 items the recycler is hidden and the
        // empty view shown; with 1 or more items a new adapter is attached.
        if (data != null && data.size() > 0) {
            getViewDataBinding().emptyView.setVisibility(View.GONE);
            getViewDataBinding().invitationRv.setVisibility(View.VISIBLE);
            // The fragment is passed as the click callback, so row taps arrive at
            // onInvitationClick.
            getViewDataBinding().invitationRv.setAdapter(new InvitationsAdapter(getContext(), data, this));
        } else {
            getViewDataBinding().emptyView.setVisibility(View.VISIBLE);
            getViewDataBinding().invitationRv.setVisibility(View.GONE);
        }

    }

    @Override
    public void onInvitationClick(Invitations invitations) {
        // The selection must be stored before the launch call, because the code screen reads it
        // from the manager in onResume and when it accepts.
        InvitationManager.getInstance().setSelectedInvitation(invitations);
        mListener.launchInvitationOTPFragment();
    }
}
