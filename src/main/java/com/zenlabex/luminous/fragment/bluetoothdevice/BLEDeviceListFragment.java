/*
 * Lists the one device currently selected in ZelioBLEManager and drives its association from the
 * Next button through to pairing, or ends the screen if no answer comes. initialization sets up
 * the view model, disables Next, subscribes to view-model events and fills the list. A
 * SELECT_ZELIO_DEVICE event enables Next, and a click calls addSwitchboard. Progress events then
 * update the bar. At 100% with the channel ready, a dialog opens, three delayed queries go out and
 * a fallback runnable is armed. RESPONSE_MAC_ID closes the dialog, cancels the fallback, posts
 * BLE_DEVICE_PAIRING and finishes the activity.
 */
package com.zenlabex.luminous.fragment.bluetoothdevice;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ZelioBLEManager;
import com.mitalio.platform.model.bluetooth.ScanDevice;
import com.mitalio.platform.utils.Constants;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.adapter.BLEResultsAdapter;
import com.zenlabex.luminous.callback.BluetoothSearchActivityListener;
import com.zenlabex.luminous.databinding.FragmentBleDevicesListBinding;
import com.zenlabex.luminous.viewmodel.device.BluetoothPairingViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BLEDeviceListFragment extends BaseFragment<FragmentBleDevicesListBinding, BluetoothPairingViewModel> {

    private static final String TAG = BLEDeviceListFragment.class.getSimpleName();
    private BluetoothSearchActivityListener mListener;
    /**
     * Created once progress reaches 100 with the channel ready. RESPONSE_MAC_ID also uses it as a
     * gate: while it is still null, association never got that far and the response is ignored.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Lets setProductAdapter add the divider only once, so a repeat call does not stack dividers
     * on the same RecyclerView.
     */
    private boolean mFlagDecoration = false;
    private BLEResultsAdapter mWifiAdapter;
    /**
     * Handler used for the fallback retry runnable. Its callbacks are removed when pairing
     * completes, retries run out or the fragment is destroyed.
     */
    private Handler mHandler = new Handler();
    /**
     * Counts runs of the fallback runnable; it is never reset, so the second run ends the screen.
     */
    private int reTryCount;

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_devices_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement BluetoothSearchActivityListener, or this cast throws
        // ClassCastException.
        mListener = (BluetoothSearchActivityListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy() {
        // Drops a pending retry so requestData cannot touch the binding or activity after the
        // fragment is gone.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // initialization reads getViewDataBinding(), so it runs after the base onCreateView call.
        initialization();
        return getViewDataBinding().getRoot();
    }

    private void initialization() {
        Log.d(TAG, "initalize BLEDeviceListFragment");
        Application application = Objects.requireNonNull(getActivity()).getApplication();
        createViewModel(new BluetoothPairingViewModel(application), BluetoothPairingViewModel.class);
        // Next stays disabled until a SELECT_ZELIO_DEVICE event enables it.
        getViewDataBinding().btnNext.setEnabled(false);
        getViewDataBinding().btnNext.setClickable(false);
        getViewDataBinding().btnNext.setOnClickListener(v -> {
            Toast.makeText(getContext(), getString(R.string.connecting_device), Toast.LENGTH_SHORT).show();
            ZelioBLEManager.getInstance().addSwitchboard();
            // Disabling right after the click stops a second addSwitchboard from starting.
            // DEVICE_ASSOCIATED_FAIL or a new SELECT_ZELIO_DEVICE event enables it again.
            getViewDataBinding().btnNext.setEnabled(false);
            getViewDataBinding().btnNext.setClickable(false);
        });
        subscribeToLiveData();
        setProductAdapter();
    }

    private void setProductAdapter() {
        // The list holds at most one entry, the selected device. With none selected, the count
        // text, adapter and layout manager are left unset.
        List<ScanDevice> scanResultList = new ArrayList<>();
        if (ZelioBLEManager.getInstance().getSelectedDevice() != null) {
            scanResultList.add(ZelioBLEManager.getInstance().getSelectedDevice());
        }
        if (scanResultList.size() > 0) {
            // For one device this gives the found string, then 1, then the access-point string,
            // joined by spaces.
            getViewDataBinding().txtDeviceCount.setText(String.format("%s %d %s", getString(R.string.str_found), scanResultList.size(), getString(R.string.luminous_access_point)));
            mWifiAdapter = new BLEResultsAdapter(getViewDataBinding().getRoot().getContext(), scanResultList);
            getViewDataBinding().productRv.setLayoutManager(new LinearLayoutManager(getViewDataBinding().getRoot().getContext()));
            getViewDataBinding().productRv.setAdapter(mWifiAdapter);
            final DividerItemDecoration itemDecoration = new DividerItemDecoration(getViewDataBinding().productRv.getContext(),
                    DividerItemDecoration.VERTICAL);
            if (!mFlagDecoration) {
                getViewDataBinding().productRv.addItemDecoration(itemDecoration);
                mFlagDecoration = true;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void subscribeToLiveData() {
        getViewModel().getLiveDataEvent().observe(this, liveDataEvent -> {
            EventObject event = Objects.requireNonNull(liveDataEvent).getContentIfNotHandled();
            if (event == null) {
                return;
            }
            int eventId = event.getKey();
            switch (eventId) {
                case EventCenter.DEVICE_ASSOCIATED_TIMEOUT:
                    Snackbar.make(getViewDataBinding().getRoot(),
                            getString(R.string.zelio_device_association_timeout),
                            Snackbar.LENGTH_SHORT).show();
                    break;
                case EventCenter.DEVICE_ASSOCIATION_BT_UPDATE_PROGRESS:
                    Object[] dataObject = event.getValue();
                    // The first element of the event value must be an Integer percentage; any
                    // other type makes this cast throw.
                    int progress = (int) dataObject[0];
                    getViewDataBinding().numberProgressBar.setProgress(progress);
                    if (progress == 100 && ZelioBLEManager.getInstance().isChannelReady()) {
                        try {
                            // While the dialog is showing, repeated 100% events issue no more
                            // queries and arm no second fallback.
                            if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                                mProgressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.connecting));
                                // With D as TIME_DELAY_5000_MILLISEC, the same query is sent at D,
                                // 2D and 3D, giving the device three chances to answer.
                                ZelioBLEManager.getInstance().sendQueryInDelay(32770, (byte) 4, Constants.TIME_DELAY_5000_MILLISEC);
                                ZelioBLEManager.getInstance().sendQueryInDelay(32770, (byte) 4, Constants.TIME_DELAY_5000_MILLISEC * 2L);
                                ZelioBLEManager.getInstance().sendQueryInDelay(32770, (byte) 4, Constants.TIME_DELAY_5000_MILLISEC * 3L);
                                // If no RESPONSE_MAC_ID cancels it, mRunnable fires after twice
                                // TIME_DELAY_50000_MILLISEC and starts requestData retries.
                                mHandler.postDelayed(mRunnable, Constants.TIME_DELAY_50000_MILLISEC * 2L);
                            }
                        } catch (Exception exp) {
                            // Any failure while showing the dialog or queuing queries is only
                            // logged; no queries or fallback may have been scheduled.
                            Log.d(TAG, exp.getMessage());
                        }
                    }
                    break;
                case EventCenter.DEVICE_ASSOCIATED_FAIL:
                    // A failed association clears the bar and re-enables Next so the user can try
                    // again.
                    getViewDataBinding().numberProgressBar.setProgress(0);
                    getViewDataBinding().btnNext.setEnabled(true);
                    getViewDataBinding().btnNext.setClickable(true);
                    Snackbar.make(getViewDataBinding().getRoot(),
                            getString(R.string.zelio_device_association_failed),
                            Snackbar.LENGTH_SHORT).show();
                    break;
                case EventCenter.SELECT_ZELIO_DEVICE:
                    getViewDataBinding().btnNext.setEnabled(true);
                    getViewDataBinding().btnNext.setSelected(true);
                    getViewDataBinding().btnNext.setClickable(true);
                    break;
                case EventCenter.RESPONSE_MAC_ID:
                    if (mProgressDialog == null) {
                        // Returns from the observer lambda only, so a response that comes before
                        // the 100% step is dropped.
                        return;
                    }
                    if (mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    // Cancelling here stops the fallback from finishing the activity a second time
                    // or showing the reset message.
                    mHandler.removeCallbacks(mRunnable);
                    DataRepository.getInstance().updateBroadCastEventPost(EventCenter.BLE_DEVICE_PAIRING);
                    Objects.requireNonNull(getActivity()).finish();
                    break;
            }
        });
    }

    private void requestData() {
        // Trace: the first run sets the count to 1, sends one query and re-arms itself for 30000
        // ms; the second run sets it to 2, shows the reset message, stops retrying and finishes
        // the activity.
        reTryCount++;
        ZelioBLEManager.getInstance().sendQueryInDelay(32770, (byte) 4, Constants.TIME_DELAY_5000_MILLISEC);
        if (reTryCount == 2) {
            Snackbar.make(getViewDataBinding().getRoot(),
                    getString(R.string.please_reset_the_inverter),
                    Snackbar.LENGTH_LONG).show();
            mHandler.removeCallbacks(mRunnable);
            getActivity().finish();
        } else {
            mHandler.postDelayed(mRunnable, 30000L);
        }
    }

    /**
     * Shared by the progress handler, requestData and the cancellations in RESPONSE_MAC_ID and
     * onDestroy, so removeCallbacks always targets the same instance.
     */
    private Runnable mRunnable = () -> {
        requestData();
    };
}
