/*
 * Screen where the user invites a guest by giving a name, a mobile number and an email. init
 * creates the view model, shows the three input layouts as mandatory, binds this activity as the
 * click handler and then subscribes to view-model events. onAddClick checks the inputs in order
 * and stops at the first failure. If all pass, it gives an InviteRequest to the view model and
 * shows a progress indicator. The event observer hides the indicator and then either closes the
 * screen on success or shows a message for known failure codes.
 */
package com.zenlabex.luminous.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.mitalio.platform.base.BaseActivity;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.UserManager;
import com.mitalio.platform.model.invitation.InviteRequest;
import com.mitalio.platform.utils.AppValidator;
import com.mitalio.platform.utils.ViewUtils;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ActivityAddGuestUserBinding;
import com.zenlabex.luminous.viewmodel.analytics.AddGuestUserViewModel;

/**
 * Add new User Screen.
 */

public class AddGuestUserActivity extends BaseActivity<ActivityAddGuestUserBinding, AddGuestUserViewModel> {

  public static final String TAG = AddGuestUserActivity.class.getSimpleName();
  /**
   * Recomputed on every add click from the picker's code; it is true only when that code equals
   * 91.
   */
  private boolean isIndia = true;

  /**
   * Creation Of activity Instance
   *
   * @param addProductActivity Context of activity
   */
  public static final Intent createIntent(Context addProductActivity) {
    return new Intent(addProductActivity, AddGuestUserActivity.class);
  }

  /**
   * @param savedInstanceState set of params.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init();
  }

  private void init() {
    Log.d(TAG, "Initialize AddProductActivity");
    // The view model must exist before subscribeToViewModel runs, because that method reads
    // getViewModel().
    createViewModel(new AddGuestUserViewModel(getApplication()), AddGuestUserViewModel.class);
    setFieldsAsMandatory();
    getViewDataBinding().setHandler(this);
    setToolBarBack(getViewDataBinding().toolbar, getString(R.string.add_guest_user));
    subscribeToViewModel();
  }

  private void subscribeToViewModel() {
    getViewModel().getLiveDataEvent().observe(this, event -> {
      // A null content ends handling here, so an empty or already consumed event never reaches the
      // switch.
      EventObject eventObject = event.getContentIfNotHandled();
      if (eventObject == null) {
        return;
      }
      Log.d(TAG, "Event Receive : " + eventObject.getKey());
      switch (eventObject.getKey()) {
        // invitation sent
        case EventCenter.RESPONSE_INVITE_USER_SUCCESS:
          Log.d(TAG, "Invitation send successfully");

          getViewDataBinding().progress.setVisibility(View.GONE);
          Toast.makeText(this, getString(R.string.invitation_sent_successfully), Toast.LENGTH_SHORT).show();
          Snackbar.make(getViewDataBinding().getRoot(), R.string.invitation_sent_successfully, Snackbar.LENGTH_LONG).show();
          AddGuestUserActivity.this.finish();
          break;

        // invitation failed
        case EventCenter.RESPONSE_INVITE_USER_FAIL:
          // The first element of the value array is unboxed to int, so it must be an Integer.
          // Codes other than 400 and 403 show no message.
          int responseCode = (int) eventObject.getValue()[0];
          Log.d(TAG, "Invitation couldn't be sent. Response Code : " + responseCode);

          if (responseCode == 400) {
            Snackbar.make(getViewDataBinding().getRoot(), R.string.max_number_allowed_users_limit, Snackbar.LENGTH_LONG).show();
          } else if (responseCode == 403) {
            Snackbar.make(getViewDataBinding().getRoot(), R.string.guest_user_already_associated, Snackbar.LENGTH_LONG).show();
          }

          // The progress indicator is hidden for every failure code, including codes that show no
          // message.
          getViewDataBinding().progress.setVisibility(View.GONE);
          break;
      }
    });
  }

  private void setFieldsAsMandatory() {
    ViewUtils.showEditTextsAsMandatory(getViewDataBinding().nameLayout, getViewDataBinding().mobileNumberLayout, getViewDataBinding().emailLayout);
  }

  /**
   * OnClick of Add
   */
  public void onAddClick(String name, String mobileNo, String email) {
    if (!AppValidator.isValidName(name)) {
      // Invalid names shorter than 3 characters get error_name, and longer ones get
      // enter_valid_name. For example, "Al" gives error_name.
      getViewDataBinding().name.setError(getString(name.length() < 3 ? R.string.error_name : R.string.enter_valid_name));
      return;
    }

    if (!AppValidator.isValidMobileNumber(mobileNo)) {
      getViewDataBinding().mobNumber.setError(getString(R.string.error_mobile_number_validation));
      return;
    }

    // Email is optional for India and mandatory elsewhere
    String selectedCountryCode = getViewDataBinding().countryCodePicker.getSelectedCountryCode();
    // Example: code "91" with a blank email passes. Code "44" with a blank email sets the email
    // error and stops.
    isIndia = selectedCountryCode.equals("91");
    if (isIndia) {
      if (!TextUtils.isEmpty(email)) {
        if (!AppValidator.isValidEmail(email)) {
          getViewDataBinding().email.setError(getString(R.string.error_email));
          return;
        }
      }
    } else {
      if (TextUtils.isEmpty(email) || !AppValidator.isValidEmail(email)) {
        getViewDataBinding().email.setError(getString(R.string.error_email));
        return;
      }
    }

    // Compares the full number ("+code-number", as phones are stored), ignoring case, with the stored
    // phone. The check is skipped when no user is loaded.
    if (UserManager.getInstance().getUser() != null && UserManager.getInstance().getUser().getPhone().equalsIgnoreCase(getViewDataBinding().countryCodePicker.getSelectedCountryCodeWithPlus() + "-" + mobileNo)) {
      Snackbar.make(getViewDataBinding().getRoot(), R.string.you_can_not_send_invitation_to_yourself, Snackbar.LENGTH_LONG).show();
      return;
    }

    // Uses the same format as the self-check above, so +91 and 9000000000 give +91-9000000000.
    String code = getViewDataBinding().countryCodePicker.getSelectedCountryCodeWithPlus();
    String fullMobileNumber = code + "-" + mobileNo;
    getViewModel().sendInvite(new InviteRequest(name, fullMobileNumber, email));
    // The indicator is shown once the request has been handed off. The observer hides it on either
    // the success event or the failure event.
    getViewDataBinding().progress.setVisibility(View.VISIBLE);
  }

  @Override
  public int getBindingVariable() {
    // Returns 0, the value of BR._all. The handler variable is bound directly in init through
    // setHandler.
    return 0;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_add_guest_user;
  }
}
