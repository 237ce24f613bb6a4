/*
 * Runs Wi-Fi setup for a device: it checks location permission and services, has the view model
 * scan for access points, and swaps nav-host fragments (searching, empty, device list, router
 * list) as results arrive. Picking a device access point connects to it, and a dialog then
 * collects router credentials for the view model to send. Once the device reports success, a
 * background timer polls the backend every 10 seconds until a DEVICE_PROVISIONED event sets a
 * shared flag, which triggers connectWithSelectedWifiDevice. A true value from
 * getIsConnectedToNewlySelectedWifiNetwork then finishes with RESULT_OK. The WifiDeviceManager
 * singleton carries the chosen device, router list and config between steps and is cleared in
 * onDestroy.
 */
package com.zenlabex.luminous.activity;

import android.Manifest;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.mitalio.platform.base.BaseActivity;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.UserManager;
import com.mitalio.platform.utils.BluetoothUtil;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.callback.WifiSearchActivityListener;
import com.zenlabex.luminous.databinding.ActivityWifiSearchBinding;
import com.zenlabex.luminous.manager.WifiDeviceManager;
import com.zenlabex.luminous.models.WifiConfig;
import com.zenlabex.luminous.utils.WifiHelper;
import com.zenlabex.luminous.viewmodel.wifidevices.WifiConnectViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fragments in the nav host call back through WifiSearchActivityListener to switch screens or
 * report which access point was picked.
 */
public class WifiConnectActivity extends BaseActivity<ActivityWifiSearchBinding, WifiConnectViewModel> implements WifiSearchActivityListener {
    public static final String TAG = WifiConnectActivity.class.getSimpleName();
    /**
     * Request code sent by requestForLocation and matched in onRequestPermissionsResult to re-run
     * the location check.
     */
    private static final int LOCATION_PERMISSION_ID = 1001;
    private static final int LOCATION_PERMISSION_MAP = 1002;
    // Live data event key reported once the device has been provisioned
    private static final int DEVICE_PROVISIONED = 364;

    private NavController navController;
    /**
     * Written on the main thread by the live-data event or setDeviceProvisionedValue, and read on
     * the timer thread each tick; once true, the next tick stops polling.
     */
    private boolean device_provisioned = false;
    /**
     * Kept so onDestroy can cancel polling; each new timer replaces the previous reference.
     */
    private Timer provisioningTimer;
    /**
     * Result code for the give-up path when polling runs out, unlike RESULT_OK (-1) on the success
     * path.
     */
    private static final int SUCCESS = 0;

    public static final Intent createIntent(Context context) {
        return new Intent(context, WifiConnectActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the view model and binds the handler, so it must come before any getViewModel()
        // call below.
        initialization();
        // The permission prompt is asynchronous and onCreate does not wait for it; a later grant
        // re-runs checkLocationIsOnOrOff from onRequestPermissionsResult.
        requestForLocation();
        subscribeToEvent();
        // WifiHelper is given the view model so it can report scan and connection results back
        // through it.
        getViewModel().setWifiHelper(new WifiHelper(getViewDataBinding().getRoot().getContext(), getViewModel()));
        checkLocationIsOnOrOff();
    }

    private void checkLocationIsOnOrOff() {
        if (BluetoothUtil.isLocationEnabled(this)) {
            // Below Android Q (API 29) the view model turns Wi-Fi on and scans directly; on Q and
            // later the system connectivity panel opens instead, and the scan waits for
            // onActivityResult.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                getViewModel().enableWifi();
                getViewModel().scanWifiResults();
            } else {
                enbleWifi();
            }

        } else {
            // With location services off, no scan runs and the empty screen is shown.
            showWifiEmptyViewFragment();
            Toast.makeText(this, getString(R.string.please_switch_on_location), Toast.LENGTH_SHORT).show();
        }
    }

    private void initialization() {
        Log.d(TAG, "Initialize WifiConnectActivity");
        createViewModel(new WifiConnectViewModel(this.getApplication()), WifiConnectViewModel.class);

        // Every navigate call below replaces the fragment inside this host.
        navController = Navigation.findNavController(this, R.id.zelio_search_host_fragment);
        getViewDataBinding().setHandler(this);
        setToolBarBack(getViewDataBinding().toolbar, getString(R.string.str_searching));
    }

    private void subscribeToEvent() {
        Intent serviceIntent = new Intent();

        // A non-empty scan list is stored in the singleton for the list fragment and shown; null
        // or an empty list shows the empty screen.
        getViewModel().getObservableList().observe(this, new Observer<List<ScanResult>>() {
            @Override
            public void onChanged(List<ScanResult> regalaDevices) {
                if (regalaDevices != null && regalaDevices.size() > 0) {
                    WifiDeviceManager.getInstance().setRegaliaWifiDeviceList(regalaDevices);
                    getViewDataBinding().toolbar.setTitle(R.string.wifi_devices);
                    navController.navigate(R.id.regaliaDeviceListFragment);
                } else {
                    getViewDataBinding().toolbar.setTitle(R.string.not_found);
                    navController.navigate(R.id.wifiEmptyViewFragment);
                }
            }
        });

        // Emits after connectWifi on a device access point: true opens the router dialog, false
        // shows an error; either way it hides the spinner that onWifiConnectClicked showed.
        getViewModel().getIsConnectedToWifi().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    Log.d(TAG, "Showing Pop up for router config");
                    showPopUpForRouterConfig();
                } else {
                    Toast.makeText(getViewDataBinding().getRoot().getContext(), R.string.error_connecting_with_wifi, Toast.LENGTH_SHORT).show();
                }
                showProgressBar(false);
            }
        });

        getViewModel().getErrorString().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer errorResourceId) {
                // The toast and spinner hide are queued on the UI thread before running.
                runOnUiThread(() -> {
                    Toast.makeText(getViewDataBinding().getRoot().getContext(), getString(errorResourceId), Toast.LENGTH_SHORT).show();
                    showProgressBar(false);
                });
            }
        });

        // The emitted value is not checked; any emission starts polling unless the device is
        // already marked provisioned.
        getViewModel().getOnRegaliaConnectedSuccessfully().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d(TAG, "Dongle Received Wifi Info Successfully");
                Toast.makeText(getViewDataBinding().getRoot().getContext(), getString(R.string.connected_to_luminous_device_access_point), Toast.LENGTH_SHORT).show();
                Toast.makeText(WifiConnectActivity.this, R.string.configuring, Toast.LENGTH_SHORT).show();
                if (!device_provisioned) {
                    // Poll the device every 10 seconds until it is provisioned or the attempts run out
                    Timer timer = new Timer();
                    provisioningTimer = timer;
                    // Delay 0 and period 10000 ms, so ticks run at 0, 10, 20 … seconds; the
                    // counter lives in the task, so each new timer starts again from 0.
                    timer.schedule(new TimerTask() {
                        int count = 0;

                        @Override
                        public void run() {
                            Log.d(TAG, "Count : " + count + " - API Call:- GetDeviceByDeviceId");
                            // Ticks with count 0 to 12 (0 to 120 s) only poll; the 14th tick, at
                            // 130 s with count 13, cancels the timer and finishes with SUCCESS.
                            if (count >= 13) {
                                Log.d(TAG, "Cancelling Timer -- Device_Provisioned = " + device_provisioned + ", Count = " + count);
                                timer.cancel();
                                setResult(SUCCESS);
                                finish();
                            }
                            // Once the flag is set, polling stops and the view model moves to the
                            // selected network; success then arrives through
                            // getIsConnectedToNewlySelectedWifiNetwork.
                            if (device_provisioned) {
                                Log.d(TAG, "Cancelling Timer -- Device_Provisioned = " + device_provisioned + ", Count = " + count);
                                timer.cancel();
                                getViewModel().connectWithSelectedWifiDevice();
                            }
                            // Each tick requests the device record by stored device id with type
                            // "WIFI"; the flag is changed only by the DEVICE_PROVISIONED event or
                            // setDeviceProvisionedValue.
                            DataRepository.getInstance().requestGetDeviceByDeviceId(AppPreferences.getInstance().getDeviceId(), UserManager.getInstance().getAuthorizationToken(), UserManager.getInstance().getUserId(), "WIFI");
                            count++;
                        }
                    }, 0, 10000);
                }

            }
        });


        // Final step of setup: true shows success and finishes with RESULT_OK, and false is
        // ignored.
        getViewModel().getIsConnectedToNewlySelectedWifiNetwork().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    runOnUiThread(() -> {
                        Toast.makeText(WifiConnectActivity.this, R.string.successfully_configured_luminous_device, Toast.LENGTH_SHORT).show();
                        showProgressBar(false);
                        setResult(RESULT_OK);
                        finish();
                    });

                }
            }
        });

        getViewModel().getLiveDataEvent().observe(this, liveDataEvent -> {
            // Returns null once the event has been consumed, so each event is applied at most
            // once.
            EventObject eventObject = liveDataEvent.getContentIfNotHandled();
            if (eventObject == null) {
                return;
            }

            switch (eventObject.getKey()) {
                case DEVICE_PROVISIONED:
                    Log.d(TAG, "Device Provisioned -- Setting device_provisioned = true");
                    device_provisioned = true;
                    break;

            }
        });

    }

    /**
     * Collects the router password for the SSID already stored in WifiDeviceManager and sends both
     * to the device through the view model.
     */
    private void showPopUpForRouterConfig() {

        Dialog dialog = new Dialog(getViewDataBinding().getRoot().getContext());
        final View view = LayoutInflater.from(getViewDataBinding().getRoot().getContext()).inflate(R.layout.router_config_view, null);

        Button connect_button = view.findViewById(R.id.button_connect);
        EditText et_ssid = view.findViewById(R.id.et_ssid);
        // The SSID comes from the singleton and is locked, so only the password can be typed.
        et_ssid.setText(WifiDeviceManager.getInstance().getSsid());
        et_ssid.setEnabled(false);
        EditText et_password = view.findViewById(R.id.et_password);
        connect_button.setOnClickListener(v -> {
            Log.d(TAG, "Connect button pressed");
            dialog.dismiss();

            // The same SSID and password are stored in the singleton and handed to the view model.
            WifiDeviceManager.getInstance().setWifiConfig(new WifiConfig(et_ssid.getText().toString(), et_password.getText().toString()));
            getViewModel().setRouterSettings(et_ssid.getText().toString(), et_password.getText().toString());

            // The dismiss listener below hides the spinner, so showing it 500 ms later keeps that
            // hide from cancelling it.
            new Handler().postDelayed(() -> {
                showProgressBar(true);
            }, 500);
        });

        dialog.setContentView(view);
        dialog.show();
        // Any dismissal, including back or an outside tap, hides the spinner.
        dialog.setOnDismissListener(dialogInterface -> {
            showProgressBar(false);
        });

    }

    @Override
    public void showWifiSearchingViewFragment() {
        if (BluetoothUtil.isLocationEnabled(this)) {
            navController.navigate(R.id.wifiSearchViewFragment);
            getViewDataBinding().toolbar.setTitle(R.string.str_searching);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                getViewModel().enableWifi();
                getViewModel().scanWifiResults();
            } else {
                enbleWifi();
            }

        } else {
            showWifiEmptyViewFragment();
            Toast.makeText(this, R.string.please_switch_on_location, Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void showWifiEmptyViewFragment() {
        navController.navigate(R.id.wifiEmptyViewFragment);
        getViewDataBinding().toolbar.setTitle(R.string.not_found);
    }

    @Override
    public void onWifiConnectClicked(ScanResult scanResult) {
        Log.d(TAG, "Wifi Connect Clicked");
        showProgressBar(true);
        WifiDeviceManager.getInstance().setSelectedDevice(scanResult);
        getViewModel().connectWifi(scanResult);
    }

    @Override
    public void onRegaliaDeviceSelected(ScanResult scanResult) {
        getViewDataBinding().toolbar.setTitle(R.string.select_router);
        WifiDeviceManager.getInstance().setWifiDevice(scanResult);
        navController.navigate(R.id.allWifiDeviceListFragment);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    private void showProgressBar(boolean visible) {
        getViewDataBinding().progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_search;
    }


    /**
     * Asks only when the permission is missing; if it is already granted, nothing happens and
     * onCreate's own check runs.
     */
    private void requestForLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_ID);
            return;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_ID && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkLocationIsOnOrOff();
        }
    }

    /**
     * Gathers each listed permission not yet granted and asks for all of them in one prompt with
     * request code 0, which onRequestPermissionsResult does not act on.
     */
    private void loadPermissions() {
        ArrayList<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);

        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);

        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
        if (permissionList.size() > 0) {
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            ActivityCompat.requestPermissions(this, permissions, 0);
        }
    }

    /**
     * Same effect as the DEVICE_PROVISIONED event: the next timer tick sees the value.
     */
    public void setDeviceProvisionedValue(boolean device_provisioned) {
        this.device_provisioned = device_provisioned;
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops ticks that would call finish or the view model on a destroyed
        // activity.
        if (provisioningTimer != null) {
            provisioningTimer.cancel();
        }
        super.onDestroy();
        // Clears the selections held in the singleton so they do not carry over to a later launch.
        WifiDeviceManager.getInstance().clearData();
    }

    private  void enbleWifi() {
        // Settings.Panel exists only from API 29, and this is called only on the Q-and-later
        // branches; the result returns to onActivityResult with code 2000.
        Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
        startActivityForResult(panelIntent, 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 from the connectivity panel is taken as the cue to scan; any other code
        // leaves the screen as it is.
        if(requestCode == 2000) {
            if(resultCode == 0) {
                Log.d(TAG, "WIFI ENABLED");
                getViewModel().scanWifiResults();
            }
        }
    }
}
