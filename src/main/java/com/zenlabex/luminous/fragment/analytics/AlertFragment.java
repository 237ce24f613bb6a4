/*
 * Shows up to three alert notifications with an error count. For a product whose category matches
 * a fixed string, ignoring case, it also drives periodic BLE stats requests. init builds the view
 * model, fills alerts from the notification manager's cached list, subscribes to view-model
 * events, and for a matching product checks Bluetooth permissions before starting BLE.
 * BLE_CHANNEL_READY sends a stats request, and each received stats event reschedules the next one
 * through a shared Handler, which onDestroy clears. NOTIFICATION_ALERT events refill the alert
 * rows.
 */
package com.zenlabex.luminous.fragment.analytics;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.NotificationManager;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.ZelioBLEManager;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.user.Notifications;
import com.mitalio.platform.utils.BluetoothUtil;
import com.mitalio.platform.utils.Constants;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.FragmentAlertBinding;
import com.zenlabex.luminous.utils.DialogUtils;
import com.zenlabex.luminous.viewmodel.analytics.AlertViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AlertFragment extends BaseFragment<FragmentAlertBinding, AlertViewModel> {

    public static final String TAG = "AlertFragment";
    /**
     * onRequestPermissionsResult matches this code to tell the Bluetooth request apart from any
     * other.
     */
    private static final int REQUEST_BLUETOOTH_PERMISSION = 10001;
    /**
     * Captured in init and read again when the permission result arrives.
     */
    Product product;
    /**
     * Bound to the looper of the thread that builds the fragment, and posts refreshDashboard for
     * the repeating stats request.
     */
    private final Handler mHandler = new Handler();
    /**
     * Sent with every BLE query and stats request. It is parsed from the product's switchboard id,
     * or from a fixed default string when that id is null.
     */
    private int deviceId;
    /**
     * A single Runnable instance, so removeCallbacks cancels exactly the request posted earlier.
     */
    private final Runnable refreshDashboard = this::sendDataRequest;

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alert;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // init reads getViewDataBinding, so the base class's inflation must run first.
        super.onCreateView(inflater, container, savedInstanceState);
        init();
        return getViewDataBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this flag onPrepareOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu must hold at least three items, or getItem throws.
        menu.getItem(0).setVisible(false);
        menu.getItem(1).setVisible(false);
        menu.getItem(2).setVisible(false);
    }

    private void init() {

        // The view model has to exist before subscribeToViewModel observes its events.
        createViewModel(new AlertViewModel(getActivity().getApplication()), AlertViewModel.class);

        ArrayList<Notifications> mAlertNotifos = NotificationManager.getInstance().getAlertNotifications();
        // A null or empty cache leaves the alert views as the layout defines them.
        if (mAlertNotifos != null && mAlertNotifos.size() > 0) {
            setNotifications(mAlertNotifos);
        }
        getViewDataBinding().setHandler(this);
        subscribeToViewModel();
        Product product = ProductManager.getInstance().getCurrentProduct();
        this.product = product;
        // Only matching products start BLE, and all other products just show the cached alerts.
        if (product!=null && product.getProductCategory() != null && product.getProductCategory().equalsIgnoreCase("ZELIO")) {
            requestForBluetoothPermission(getActivity(), product);
            // Integer.parseInt throws NumberFormatException if the switchboard id is not a decimal
            // int.
            deviceId = Integer.parseInt(product.getSwitchboardId() != null ? product.getSwitchboardId() : "32770");
        }
    }

    private void requestForBluetoothPermission(Activity activity, Product product) {
        // From API 31 the runtime permissions BLUETOOTH_SCAN and BLUETOOTH_CONNECT are required,
        // while older versions go straight to BLE init.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            boolean bluetoothScan = ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
            boolean bluetoothConnect = ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
            String[] perm = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
            // Collects only the missing permissions; if scan is granted but connect is not, the
            // request holds just BLUETOOTH_CONNECT.
            List<String> fPerm = new ArrayList<>();
            if (!bluetoothScan)
                fPerm.add(perm[0]);
            if (!bluetoothConnect)
                fPerm.add(perm[1]);
            if(fPerm.size()!=0) {
                // The answer arrives in onRequestPermissionsResult, which repeats the
                // init-and-query steps of the granted branch.
                requestPermissions(fPerm.toArray(new String[fPerm.size()]), REQUEST_BLUETOOTH_PERMISSION);
            } else {
                ZelioBLEManager.getInstance().initBluetooth(getActivity());
                deviceId = Integer.parseInt(product.getSwitchboardId() != null ? product.getSwitchboardId() : "32770");
                requestStatsFromBleDevice(product.getId());
            }
        } else {
            ZelioBLEManager.getInstance().initBluetooth(getActivity());
            deviceId = Integer.parseInt(product.getSwitchboardId() != null ? product.getSwitchboardId() : "32770");
            requestStatsFromBleDevice(product.getId());
        }
    }

    private void requestStatsFromBleDevice(String productId) {
        // Needs both Bluetooth and location on. If the channel is not ready, nothing is sent here,
        // and the later BLE_CHANNEL_READY event calls sendDataRequest.
        if (BluetoothUtil.isBleEnabled() && BluetoothUtil.isLocationEnabled(getActivity())) {
            if (ZelioBLEManager.getInstance().isChannelReady()) {
                ZelioBLEManager.getInstance().sendQueryInDelay(deviceId, (byte) 0, 600L);
            }
        } else {

            Log.d("test", "test1");
            // The dialog's click listener asks the view model for the product's stats by product
            // id.
            DialogUtils.showBluetoothDialog(getActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getViewModel().requestProductStats(productId);
                }
            }, getString(R.string.bluetooth_alert));
        }
    }

    /**
     * Called on BLE_CHANNEL_READY and from refreshDashboard, so both the first and every repeated
     * stats request go through here.
     */
    private void sendDataRequest() {
        Log.d(TAG, "BLUETOOTH_DATA_REQ_SENT");
        ZelioBLEManager.getInstance().requestStats(deviceId);
    }
    private void setNotifications(ArrayList<Notifications> mNotifos) {
        // The count uses the full list size even though only three rows exist, so five alerts show
        // "5 error(s)" with three rows filled.
        getViewDataBinding().tvErrorText.setText(String.format("%s %d error(s).", getString(R.string.alert_message), mNotifos.size()));

        for (int i = 0; i < mNotifos.size(); i++) {
            setNotification(mNotifos.get(i), i);
        }
    }

    private void setNotification(Notifications notification, int n) {
        // An entry without a message leaves its row and the recommendation untouched.
        if(notification.getMessage()==null)return;
        // Indexes 0 to 2 map to the three fixed rows, and any later index skips the switch and
        // only updates the recommendation.
        switch (n) {
            case 0:
                getViewDataBinding().alertContainerFirst.setVisibility(View.VISIBLE);
                getViewDataBinding().alertValueFirst.setText(notification.getMessage());
                setImage(getViewDataBinding().alertValueFirst, notification.getMessage());
                break;
            case 1:
                getViewDataBinding().alertContainerSecond.setVisibility(View.VISIBLE);
                getViewDataBinding().alertValueSecond.setText(notification.getMessage());
                setImage(getViewDataBinding().alertValueSecond, notification.getMessage());
                break;
            case 2:
                getViewDataBinding().alertContainerThird.setVisibility(View.VISIBLE);
                getViewDataBinding().alertValueThird.setText(notification.getMessage());
                setImage(getViewDataBinding().alertValueThird, notification.getMessage());
                break;
        }
        // Runs for each entry that has a message, so the recommendation ends up showing the title
        // of the last such entry.
        getViewDataBinding().recommendation.setText(notification.getTitle());
    }

    private void setImage(TextView textView, String mAlertMessage) {
        // Sets the drawable above the text: messages starting with an uppercase "S" get short_cir
        // and all others get overheat, because the check is case-sensitive.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, mAlertMessage.startsWith("S")?R.drawable.short_cir:R.drawable.overheat , 0, 0);
    }

    private void subscribeToViewModel() {
        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        getViewModel().getLiveDataEvent().observe(getViewLifecycleOwner(), event -> {
            // requireNonNull throws on a null event, while null content is simply ignored.
            EventObject object = Objects.requireNonNull(event).peekContent();
            if (object == null) {
                return;
            }

            switch (object.getKey()) {
                case EventCenter.BLE_CHANNEL_READY:
                    sendDataRequest();
                    break;
                case EventCenter.DEVICE_BLE_STATS_RECIVE:
                    // Removing before posting keeps at most one pending refresh, so each stats
                    // event pushes the next request back instead of stacking another.
                    mHandler.removeCallbacks(refreshDashboard);
                    mHandler.postDelayed(refreshDashboard, Constants.TIME_DELAY_1000_MILLISEC * 60L);
                    break;
                case EventCenter.NOTIFICATION_ALERT:
                    // The first value is cast unchecked to a list of notifications.
                    ArrayList<Notifications> mAlertNotifos = (ArrayList<Notifications>) object.getValue()[0];
                    if (mAlertNotifos != null) {
                        setNotifications(mAlertNotifos);
                    }
                    break;
            }
        });
    }
    @Override
    public void onDestroy() {
        // Cancels any pending refresh so no stats request runs after the fragment is destroyed.
        mHandler.removeCallbacks(refreshDashboard);
        super.onDestroy();
    }

    private boolean allGranted(int[] grantResults) {
        // Returns true for an empty array, which is why the caller also requires at least one
        // result.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void onContactServiceCenterClick(View view){
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:1800-555-0100"));
        startActivity(dialIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A cancelled request gives an empty result and any denial fails allGranted, and in both
        // cases BLE is not started.
        if(requestCode == REQUEST_BLUETOOTH_PERMISSION && grantResults.length>0 && allGranted(grantResults)){
            ZelioBLEManager.getInstance().initBluetooth(getActivity());
            // Uses the product stored by init, because this callback arrives after init has
            // returned.
            deviceId = Integer.parseInt(product.getSwitchboardId() != null ? product.getSwitchboardId() : "32770");
            requestStatsFromBleDevice(product.getId());
        }
    }
}
