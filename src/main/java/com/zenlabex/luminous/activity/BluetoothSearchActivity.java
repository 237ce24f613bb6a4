/*
 * Runs the Bluetooth device search screen. On create it asks for fine location permission,
 * switches the Bluetooth adapter on, and starts the BLE manager singleton, either directly or
 * after a trip to the system location settings. Fragment screens for searching, no device found
 * and the device list are swapped in a navigation host, with this activity bound as the layout's
 * handler so those screens can call back into it. Back press asks for confirmation before stopping
 * pairing and closing, and destroying the activity tears down both Zelio manager singletons.
 */
package com.zenlabex.luminous.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.mitalio.platform.base.BaseActivity;
import com.mitalio.platform.manager.ZelioBLEManager;
import com.mitalio.platform.utils.BluetoothUtil;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.callback.BluetoothSearchActivityListener;
import com.zenlabex.luminous.databinding.ActivityBluetoothSearchBinding;
import com.zenlabex.luminous.viewmodel.device.BluetoothPairingViewModel;
import com.zenlabex.luminousiot.bluetooth.ZelioSdkManager;

public class BluetoothSearchActivity extends BaseActivity<ActivityBluetoothSearchBinding, BluetoothPairingViewModel>
        implements BluetoothSearchActivityListener {

    public static final String TAG = BluetoothSearchActivity.class.getSimpleName();

    private static final int LOCATION_PERMISSION_ID = 1001;

    private NavController navController;

    public static Intent createIntent(Context context) {
        return new Intent(context, BluetoothSearchActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission request is asynchronous, so initialization below runs before the user
        // answers the prompt.
        requestForLocation();
        initialization();
        subscribeToEvent();
    }


    /**
     * * This method is use to initialize Class.
     */
    private void initialization() {
        createViewModel(new BluetoothPairingViewModel(getApplication()), BluetoothPairingViewModel.class);

        BluetoothAdapter bAdapter = BluetoothAdapter.getDefaultAdapter();
        // Switches the radio on before the BLE manager is started below.
        bAdapter.enable();

        // BLE scanning needs location services on. When they are off, the system settings screen
        // opens instead, and initBluetooth runs later in onActivityResult with request code 111.
        if (BluetoothUtil.isLocationEnabled(this)) {
            ZelioBLEManager.getInstance().initBluetooth(this);
            Log.d(TAG, "Initialize bluetooth");

        } else {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 111);
            Log.d(TAG, "Ask for location");

        }

        navController = Navigation.findNavController(this, R.id.zelio_search_host_fragment);

        // Binding this activity as the handler lets the layout's bound events call the listener
        // methods below.
        getViewDataBinding().setHandler(this);

        setToolBarBack(getViewDataBinding().toolbar, getString(R.string.str_searching));
    }


    @Override
    public void showBLESearchingViewFragment() {
        navController.navigate(R.id.bleSearchViewFragment);
        getViewDataBinding().toolbar.setTitle(R.string.str_searching);
        // Entering the searching screen also restarts the BLE search.
        requestSearch();
    }

    @Override
    public void showBLEEmptyViewFragment() {
        // Guarded because navController is only assigned once initialization has run.
        if (navController != null) {
            navController.navigate(R.id.bleNotFound);
            getViewDataBinding().toolbar.setTitle(getString(R.string.no_device_found));
        }
    }

    @Override
    public void showBLEDeviceListFragment() {
        navController.navigate(R.id.bleSearchViewFragment);
        getViewDataBinding().toolbar.setTitle(getString(R.string.zelio_devices));
    }

    @Override
    public void onConnectClicked(ScanResult result) {

    }

    private void requestSearch() {
        // Discover mode is switched off before searchAgain restarts the search. Channel readiness
        // is only logged, and the search is requested whether or not the channel is ready.
        ZelioBLEManager.getInstance().updateDiscoverMode(false);
        boolean isChannelReady =ZelioBLEManager.getInstance().isChannelReady();
        Log.d(TAG, "Channel Ready : "+isChannelReady);
        ZelioBLEManager.getInstance().searchAgain();
    }

    private void requestForLocation(){
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this,
                    new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
                    LOCATION_PERMISSION_ID);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; the confirmation dialog decides whether pairing stops and
        // the activity finishes.
        showDialog();
    }

    private void showDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage(getString(R.string.dialog_msg)); // Set the message text

            builder.setPositiveButton(getString(R.string.yes), null);


            builder.setNegativeButton(getString(R.string.no), null);

            final AlertDialog dialog = builder.create();

            // Click listeners are attached in onShow because dialog buttons only exist once the
            // dialog is shown. Setting them this way replaces the default auto-dismiss, so each
            // handler closes the dialog itself.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    Button buttonPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    buttonPositive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Yes stops the pending pairing before dismissing and finishing, so no
                            // pairing continues after the screen closes.
                            ZelioBLEManager.getInstance().stopPairing();

                            dialog.dismiss();

                            finish();

                        }
                    });

                    Button buttonNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    buttonNegative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                        }
                    });
                }
            });


            dialog.show();

            // With cancel and outside touch disabled, the dialog can only be closed through its
            // two buttons.
            dialog.setCancelable(false);

            dialog.setCanceledOnTouchOutside(false);

        } catch (Exception e) {

            Log.e(TAG, e.getMessage());

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code and result, so returning from the location settings screen
        // starts Bluetooth even if location is still off.
        ZelioBLEManager.getInstance().initBluetooth(this);
    }

    private void subscribeToEvent() {
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooth_search;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both singletons are released here; the ZelioSdkManager instance can be null, hence the
        // check.
        ZelioBLEManager.getInstance().delete();
        if(ZelioSdkManager.getInstance() != null)
            ZelioSdkManager.getInstance().onDestroy();
    }

}
