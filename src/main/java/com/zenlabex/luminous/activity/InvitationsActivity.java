/*
 * Hosts the invitation screens in a navigation host and moves between them on callbacks from the
 * layout. One callback opens the OTP screen, cancelling goes to the invitations list, and back
 * steps through the stack until the root list, where it closes the activity.
 */
package com.zenlabex.luminous.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.mitalio.platform.base.BaseActivity;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.callback.InvitationViewClickListener;
import com.zenlabex.luminous.databinding.ActivityInvitationsBinding;
import com.zenlabex.luminous.viewmodel.invitations.InvitationsViewModel;

public class InvitationsActivity extends BaseActivity<ActivityInvitationsBinding, InvitationsViewModel>
        implements InvitationViewClickListener {

    public static final String TAG = InvitationsActivity.class.getSimpleName();
    private NavController navController;

    public static Intent createIntent(Context context) {
        return new Intent(context, InvitationsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialization();
        subscribeToEvent();
    }


    /**
     * * This method is use to initialize Class.
     */
    private void initialization() {
        Log.d(TAG, "Initialize InvitationsActivity");

        createViewModel(new InvitationsViewModel(getApplication()), InvitationsViewModel.class);

        navController = Navigation.findNavController(this, R.id.invitations_host_fragment);

        // Registering this activity as handler lets bound layout events call the listener methods
        // below.
        getViewDataBinding().setHandler(this);

        setToolBarBack(getViewDataBinding().toolbar, getString(R.string.invitations));

    }


    /**
     * This method is to show or hide the progress bar
     *
     * @param status
     */
    private void showProgressBar(boolean status) {
        getViewDataBinding().progress.setVisibility((status) ? View.VISIBLE : View.GONE);
    }


    @Override
    public void launchInvitationOTPFragment() {
        navController.navigate(R.id.invitationsOTPFragment);
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG,"Back press");
        // The current destination's label decides the outcome: any screen other than the one
        // labelled fragment_invitations pops back one step, while on that screen back closes the
        // activity.
        if(!navController.getCurrentDestination().getLabel().equals("fragment_invitations"))
            navController.popBackStack();
        else finish();

    }

    @Override
    public void onCanceled() {
        // Cancel navigates to invitationsFragment instead of popping, so that screen is pushed as
        // a new back stack entry.
        navController.navigate(R.id.invitationsFragment);
    }

    private void subscribeToEvent() {
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitations;
    }
}
