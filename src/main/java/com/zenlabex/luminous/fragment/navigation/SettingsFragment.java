/*
 * Settings screen for profile editing, the notification toggle, system settings, sharing
 * diagnostic logs and switching between the user's roles. onCreateView binds this fragment as the
 * layout handler and hides the system section for system integrators. It then creates
 * SettingsViewModel, observes the user and its events, and builds the role list. Role switching
 * runs in this order: checkForExistingRoles fills mRoles and selectedIndex, chooseRolesDialog lets
 * the user change selectedIndex, OK sends switchRole, and the success event restarts the task on
 * the dashboard that matches the stored user type. The notification toggle saves at once when
 * turned on and asks for confirmation when turned off.
 */
package com.zenlabex.luminous.fragment.navigation;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.Toast;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.enums.RoleType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.NotificationManager;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.UserManager;
import com.mitalio.platform.model.user.NotificationSettings;
import com.mitalio.platform.model.user.Role;
import com.zenlabex.logginglib.manager.LoggerManager;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.DashboardActivity;
import com.zenlabex.luminous.activity.NotificationSettingsActivity;
import com.zenlabex.luminous.activity.ProfileActivity;
import com.zenlabex.luminous.activity.SystemIntegratorDashboardActivity;
import com.zenlabex.luminous.activity.SystemSettingActivity;
import com.zenlabex.luminous.databinding.FragmentSettingsBinding;
import com.zenlabex.luminous.viewmodel.navigation.SettingsViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SettingsFragment extends BaseFragment<FragmentSettingsBinding, SettingsViewModel> {
    private final static String TAG = "SettingsFragment";
    /**
     * Labels of the user's non-admin roles, in UserManager order; positions in this list are
     * shared with selectedIndex and the role dialog.
     */
    List<CharSequence> mRoles;
    /**
     * Index into mRoles of the chosen role; the dialog updates it on each tap, even when OK is
     * never pressed.
     */
    int selectedIndex = 0;

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return (R.layout.fragment_settings);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        getViewDataBinding().setHandler(this);
        // The notification settings row is wired by view id here rather than through the binding
        // handler.
        getViewDataBinding().getRoot().findViewById(R.id.notification_settings).setOnClickListener(view -> onNotificationsClick());
        // The system settings section is hidden for system integrators and shown for every other
        // user type.
        getViewDataBinding().systemLayout.setVisibility(AppPreferences.getInstance().getUserType().
                equals(RoleType.SYSTEM_INTEGRATOR.getValue()) ? View.GONE : View.VISIBLE);
        // Creates the view model, so it must run before anything that calls getViewModel,
        // including the role dialog.
        subscribeToEvent();
        checkForExistingRoles();

        return getViewDataBinding().getRoot();
    }

    /**
     * This methid is used to check for the existing roles.
     *
     */
    public void checkForExistingRoles() {
        // mRoles is rebuilt on each call; selectedIndex keeps its previous value unless a selected
        // role is found.
        List<Role> roles = UserManager.getInstance().getUserRoles();
        mRoles = new ArrayList<>();

        for (Role role : roles) {

            if (role.getRole() != RoleType.ADMIN) {     //do not check for admin in switch role option
                mRoles.add(role.getRole().getLabe());
                // Example: roles [ADMIN, A, B (selected)] give mRoles [A, B] and selectedIndex 1;
                // indexOf returns the first matching label, so duplicate labels map to the first
                // one.
                selectedIndex = role.isSelected() ? mRoles.indexOf(role.getRole().getLabe()) : selectedIndex;  //check for already selected role
            }
        }

        // Example: ADMIN plus one other role leaves one entry, so switchRole is hidden.
        getViewDataBinding().switchRole.setVisibility(mRoles.size() > 1 ? View.VISIBLE : View.GONE);         //if roles size is more than one then only show the switch role option


    }

    /**
     * This methid is used to subscribe to live data events.
     */
    private void subscribeToEvent() {
        // Throws NullPointerException when the fragment is not attached, before getApplication is
        // reached.
        Objects.requireNonNull(getActivity());
        Application application = getActivity().getApplication();
        createViewModel(new SettingsViewModel(application), SettingsViewModel.class);

        getViewModel().getUser().observe(this, userEntity -> {
            // Each user update is pushed straight into the binding's user variable.
            getViewDataBinding().setUser(userEntity);
        });
        // The switch starts from NotificationManager's stored setting; the setting is read once
        // here, not observed.
        getViewDataBinding().notificationSwitch.setChecked(NotificationManager.getInstance().getNotificationSettings().isNotificationsEnable());

        getViewModel().getLiveDataEvent().observe(this, event -> {
            EventObject eventObject = event.peekContent();
            if (eventObject == null) {
                return;
            }

            // Any event with content hides the spinner, including the one shown when a role switch
            // starts.
            getViewDataBinding().progress.setVisibility(View.GONE);
            Log.d(TAG, "Event receive :  " + eventObject.getKey());

            switch (eventObject.getKey()) {

                case EventCenter.RESPONSE_SWITCH_ROLE_SUCCESS:
                    Log.d(TAG, "Switch role authentication success.");
                    // The user type stored after the switch chooses the dashboard; NEW_TASK with
                    // CLEAR_TASK clears the existing activity stack before that dashboard starts.
                    if (AppPreferences.getInstance().getUserType().equals(RoleType.SYSTEM_INTEGRATOR.getValue())) {
                        Log.d(TAG, "User logged in as System Integrator");
                        startActivity(SystemIntegratorDashboardActivity.createIntent(getActivity()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                    } else {
                        Log.d(TAG, "User logged in as System Integrator");
                        startActivity(DashboardActivity.createIntent(getActivity()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }

                    break;
                // An error is only logged; the spinner was already hidden above.
                case EventCenter.RESPONSE_SWITCH_ROLE_ERROR:
                    Log.d(TAG, "Switch role authentication error.");
                    break;
            }
        });
    }


    /**
     * This methid is used to launch profile activity.
     */
    public void onEditProfileClick() {
        startActivity(ProfileActivity.createIntent(getContext()));
    }

    /**
     * This methid is used to launch Notification Settings activity.
     */
    public void onNotificationsClick() {
        startActivity(NotificationSettingsActivity.createIntent(getContext()));
    }

    /**
     * This methid is used to get share logs.
     */
    public void onSendLogsClick() {
        // When the logger returns a non-empty path, the file is shared as a FileProvider content
        // URI whose authority is the package name plus ".provider"; otherwise nothing happens.
        String filePath = LoggerManager.getInstance(getActivity()).getDiagnosticsFilePath();

        if (!filePath.equals("")) {
            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", new File(filePath));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.send_logs)));
        }

    }

    /**
     * This methid is used to show a dialog when user taps on notification switch.
     */
    public void onNotificationsCheckChanged(View view) {
        Switch simpleSwitch = (Switch) view;
        //Set notification settings
        if (!simpleSwitch.isChecked()) {
            confirmationDialouge(simpleSwitch);
        } else {
            NotificationSettings notificationSettings = new NotificationSettings(simpleSwitch.isChecked());
            DataRepository.getInstance().updateNotificationSettings(notificationSettings);
        }

    }

    /**
     * This methid is used to open confirmation alert dailouge.
     *
     * @param simpleSwitch the notification switch that was turned off.
     */
    private void confirmationDialouge(Switch simpleSwitch) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog);
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }
        builder.setTitle(getString(R.string.app_name))
                .setMessage(getString(R.string.disable_notification_text))
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                    dialog.dismiss();
                    //update notification settings when switch off.
                    NotificationSettings notificationSettings = new NotificationSettings(simpleSwitch.isChecked());
                    DataRepository.getInstance().updateNotificationSettings(notificationSettings);
                })
                .setNegativeButton(getString(R.string.no), (dialog, which) -> {
                    // On No, the switch is flipped back to checked and nothing is saved.
                    simpleSwitch.setChecked(!simpleSwitch.isChecked());
                    dialog.dismiss();
                })
                .show();
    }


    /**
     * This methid is used to launch System Settings activity.
     */
    public void onSystemSettingsClick() {
        // A current product with an id is required; if it belongs to another user, nothing opens
        // and no message is shown.
        if (ProductManager.getInstance().getCurrentProduct() != null && ProductManager.getInstance().getCurrentProduct().getId() != null) {

            if (ProductManager.getInstance().getCurrentProduct().getUserId().equalsIgnoreCase(UserManager.getInstance().getUserId()))
                startActivity(SystemSettingActivity.createIntent(getActivity()));
        } else {
            Toast.makeText(getActivity(), getString(R.string.current_product_empty), Toast.LENGTH_SHORT).show();
        }

    }

    public void onSwitchRoleClick() {
        chooseRolesDialog();
    }

    /**
     * This methid is used to open dailouge to choose alternate role.
     */
    public void chooseRolesDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.switch_role));

        // The dialog preselects selectedIndex, and each tap writes the new index at once.
        builder.setSingleChoiceItems(mRoles.toArray(new CharSequence[mRoles.size()]), selectedIndex, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                selectedIndex = item;
            }
        });

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // If the chosen role's value is == the stored user type, OK just closes the dialog
                // with no request.
                if (RoleType.getValueByLabel(mRoles.get(selectedIndex).toString()).getValue() == AppPreferences.getInstance().getUserType())
                    return;
                // The spinner stays visible until a switch-role success or error event hides it.
                getViewDataBinding().progress.setVisibility(View.VISIBLE);
                getViewModel().switchRole(RoleType.getValueByLabel(mRoles.get(selectedIndex).toString()).getValue());


            }
        });

        // Cancel closes the dialog, but any index tapped before that stays in selectedIndex.
        builder.setNegativeButton("Cancel", null);

        builder.create().show();
    }

}
