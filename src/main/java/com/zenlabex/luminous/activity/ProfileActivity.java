package com.zenlabex.luminous.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.mitalio.platform.base.BaseActivity;
import com.mitalio.platform.base.BaseApplication;
import com.mitalio.platform.database.entitiy.UserEntity;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.UserManager;
import com.mitalio.platform.model.user.User;
import com.mitalio.platform.utils.AppValidator;
import com.mitalio.platform.utils.KeyboardUtil;
import com.mitalio.platform.utils.ViewUtils;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ActivityProfileBinding;
import com.zenlabex.luminous.viewmodel.user.ProfileViewModel;

/**
 * User profile screen, it shows the current user profile and lets it be edited
 * and updated.
 */
public class ProfileActivity extends BaseActivity<ActivityProfileBinding, ProfileViewModel> {
    public static final String TAG = "ProfileActivity";
    private UserEntity mUserEntity;

    /**
     * Creates the intent to open this screen
     *
     * @param context caller's context
     * @return Intent
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialize screen
        init();
    }

    @Override
    public int getBindingVariable() {
        // The handler and user are set on the binding directly in init().
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    /**
     * Method to initialise screen
     */
    private void init() {
        Log.d(TAG, "Initialize Profile Activity");
        // This must run before subscribeToLiveData(), which reads getViewModel().
        createViewModel(new ProfileViewModel(getApplication()), ProfileViewModel.class);
        getViewDataBinding().setHandler(this);
        setFieldsAsMandatory();
        // Get current user
        mUserEntity = UserManager.getInstance().getUser();
        // The same entity object shown here is overwritten with the new values on save.
        getViewDataBinding().setUser(mUserEntity);
        // Set tool bar property
        setToolBarBack(getViewDataBinding().toolbar, getString(R.string.profile));
        // Add observer on view model live event
        subscribeToLiveData();
    }

    /**
     * Method to set profile field label as mandatory
     */
    private void setFieldsAsMandatory() {
        Log.d(TAG, "Set edit fields as mandatory");
        // Set as mandatory name, salutation, email and pincode
        ViewUtils.showEditTextsAsMandatory(getViewDataBinding().nameLayout,
                getViewDataBinding().salutationLayout,
                getViewDataBinding().emailLayout,
                getViewDataBinding().pincodeLayout);
        // Add field with value as mandatory star sign
        getViewDataBinding().addressLayout.setText(Html.fromHtml(getString(R.string.address)
                + "<font color=\"#858585\">* </font>"));
    }

    /**
     * Register View model live data event with observer
     */
    private void subscribeToLiveData() {
        getViewModel().getLiveDataEvent().observe(this, event -> {
            EventObject eventObject = event.getContentIfNotHandled();
            if (eventObject == null) {
                return;
            }
            // The progress bar is hidden for every delivered event, including keys the switch does
            // not handle.
            Log.d(TAG, "Event Receive : " + eventObject.getKey());
            // Hide progress bar
            getViewDataBinding().progress.setVisibility(View.GONE);
            // The null check above makes each event act only once, so a redelivered event does not
            // hide the progress bar or finish again. The key is read with peekContent because the
            // content has already been taken.
            int key = event.peekContent().getKey();
            switch (key) {
                case EventCenter.RESPONSE_UNAUTHORISED:
                    // Close screen
                    finish();
                    break;
                case EventCenter.RESPONSE_UPDATE_PROFILE_SUCCESS:
                    Log.d(TAG, "Update profile success");
                    // Cache updated user profile in local database
                    BaseApplication.getInstance().getAppExecutors().diskIO().execute(
                            () -> BaseApplication.getInstance().getDatabase().userDao().insertUser(mUserEntity));
                    finish();
                    break;
                // On failure the screen stays open so the user can retry.
                case EventCenter.RESPONSE_UPDATE_PROFILE_FAIL:
                    Log.d(TAG, "Update profile fail");
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_update_profile),
                            Snackbar.LENGTH_LONG).show();
                    break;
            }
        });
    }

    /**
     * Click handler for profile save button
     *
     * @param name       Name of user
     * @param age        Age of user
     * @param occupation occupation of user
     * @param address    Address of user
     * @param pincode    Pincode for address
     */
    public void onProfileSaveClick(String name, String age, String occupation, String address, String pincode) {
        if (!AppValidator.isValidName(name)) {
            // Handle invalid name
            Log.d(TAG, "Invalid user name  : " + name);
            // Names shorter than three characters get the length message; any other invalid name
            // gets the generic one.
            getViewDataBinding().name.setError(getString(name.length() < 3 ? R.string.error_name : R.string.enter_valid_name));
            return;
        } else if (!TextUtils.isEmpty(age) && !AppValidator.isValidAge(Integer.parseInt(age))) {
            // Handle invalid age
            Log.d(TAG, "Invalid user age  : " + age);
            getViewDataBinding().age.setError(getString(R.string.error_age));
            return;
        } else if (!TextUtils.isEmpty(occupation) && !AppValidator.isValidOccupation(occupation)) {
            // Handle invalid occupation
            Log.d(TAG, "Invalid occupation  : " + occupation);
            getViewDataBinding().occupation.setError(getString(R.string.error_occupation));
            return;
        } else if (!AppValidator.isValidAddress(address)) {
            // Handle invalid address
            Log.d(TAG, "Invalid  address  : " + address);
            getViewDataBinding().address.setError(getString(R.string.error_address));
            return;
        } else if (!AppValidator.isValidPinCode(pincode)) {
            // Handle invalid pincode
            Log.d(TAG, "Invalid pincode  : " + pincode);
            getViewDataBinding().pincode.setError(getString(R.string.error_pincode));
            return;
        }
        // Hide keyboard
        KeyboardUtil.hideKeyboard(this);
        // Show progress bar
        getViewDataBinding().progress.setVisibility(View.VISIBLE);
        Log.d(TAG, "Request initiate for update user profile");
        // Update mUserEntity with current values
        mUserEntity.setName(name);
        // An empty age is optional and is stored as 0.
        mUserEntity.setAge(TextUtils.isEmpty(age) ? 0 : Integer.parseInt(age));
        mUserEntity.setOccupation(occupation);
        mUserEntity.setAddress(address);
        mUserEntity.setPincode(Long.valueOf(pincode));
        // Request profile update
        getViewModel().requestForUpdateProfile(new User(mUserEntity.getName(),
                mUserEntity.getSalutation(), (int) mUserEntity.getAge(), occupation,
                address, Integer.parseInt(pincode), mUserEntity.getEmail()));
    }
}
