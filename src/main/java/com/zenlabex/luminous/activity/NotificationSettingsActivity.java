/*
 * Shows the notification preferences bound from NotificationManager's current settings and saves
 * any changes when the user presses back. The switches are read into a new NotificationSettings
 * that keeps the stored master enabled flag. That object is sent through DataRepository only when
 * the stored settings report that an update is needed.
 */
package com.zenlabex.luminous.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.mitalio.platform.base.BaseActivity;
import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.NotificationManager;
import com.mitalio.platform.model.user.NotificationSettings;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ActivityNotificationSettingsBinding;

public class NotificationSettingsActivity extends BaseActivity<ActivityNotificationSettingsBinding, BaseViewModel> {
    public static final String TAG = "NotificationSettingsActivity";

    public static Intent createIntent(Context context) {
        return new Intent(context, NotificationSettingsActivity.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarBack(getViewDataBinding().toolbar, getString(R.string.notification_setting));
        // The layout binds directly to the settings object NotificationManager currently holds.
        getViewDataBinding().setNotification(NotificationManager.getInstance().getNotificationSettings());
    }

    @Override
    public void onBackPressed() {
        // Saving runs before super.onBackPressed so that the switch states are read while the
        // activity and its binding are still in place.
        updateNotificationSettings();
        super.onBackPressed();

    }

    private void updateNotificationSettings() {
        Log.d(TAG,"Update Notifications settings to server");
        NotificationSettings settings = NotificationManager.getInstance().getNotificationSettings();
        // The constructor arguments are positional: the stored enabled flag, then the vibration,
        // overload, low battery, short circuit, MCB trip, power cut and solar generation trend
        // switches, in that order.
        NotificationSettings notificationSettings = new NotificationSettings(settings.isNotificationsEnable(), getViewDataBinding().vibrationSwitch.isChecked()
                , getViewDataBinding().overloadSwitch.isChecked()
                , getViewDataBinding().lowBatterySwitch.isChecked()
                , getViewDataBinding().shortCircuitSwitch.isChecked()
                , getViewDataBinding().mcbTripSwitch.isChecked()
                , getViewDataBinding().powercutSwitch.isChecked()
                , getViewDataBinding().solarGenerationTrendSwitch.isChecked());

        // Sending depends on comparing the stored settings with the new ones, so an unchanged
        // screen can exit without a server call.
        if (settings.needToUpdateNotificationSettings(notificationSettings)) {
            DataRepository.getInstance().updateNotificationSettings(notificationSettings);
        }
    }
}
