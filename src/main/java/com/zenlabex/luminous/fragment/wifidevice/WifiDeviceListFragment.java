/*
 * Shows the Wi-Fi networks from the last scan so the user can pick one to connect through, and
 * passes the chosen network to the host activity. At view creation it reads both the full scan
 * list and a single device scan result from the WifiDeviceManager singleton. The list and heading
 * are shown only when both are present; otherwise a short toast says no access point was found.
 * The host activity must implement WifiSearchActivityListener, held from onAttach to onDetach.
 */
package com.zenlabex.luminous.fragment.wifidevice;

import android.app.Application;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mitalio.platform.base.BaseFragment;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.adapter.WifiDeviceListResultsAdapter;
import com.zenlabex.luminous.callback.WifiSearchActivityListener;
import com.zenlabex.luminous.databinding.FragmentWifiDevicesListBinding;
import com.zenlabex.luminous.manager.WifiDeviceManager;
import com.zenlabex.luminous.viewmodel.wifidevices.WifiDeviceListViewModel;

import java.util.List;
import java.util.Objects;

/**
 * {fragment class is to get all Device List }
 */
public class WifiDeviceListFragment extends BaseFragment<FragmentWifiDevicesListBinding, WifiDeviceListViewModel> implements WifiDeviceListResultsAdapter.OnWifiDeviceResultsClickListeners {

    private static final String TAG = "WifiDeviceListFragment";
    /**
     * Host activity, set only between onAttach and onDetach and null outside that span.
     */
    private WifiSearchActivityListener mListener;
    private WifiDeviceListResultsAdapter mWifiAdapter;
    /**
     * Stops the divider from being added twice to the same RecyclerView; reset in onCreateView for
     * each fresh view.
     */
    private boolean mFlagDecoration = false;

    public WifiDeviceListFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // WifiSearchActivityListener.
        mListener = (WifiSearchActivityListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * start initialization of fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Reset before initialization so the newly inflated list gets its divider.
        mFlagDecoration = false;
        initialization();
        return getViewDataBinding().getRoot();

    }

    /**
     * @: initialize all required variables/data.
     */
    private void initialization() {
        Log.d(TAG, "initalize WifiDeviceListFragment");
        // requireNonNull throws NullPointerException if the fragment has no activity at this
        // point.
        Application application = Objects.requireNonNull(getActivity()).getApplication();
        createViewModel(new WifiDeviceListViewModel(application), WifiDeviceListViewModel.class);
        getViewDataBinding().setHandler(this);
        setAvailableWifiAdapter();
    }

    /**
     * @: display wifi access point details to product list adapter.
     */
    private void setAvailableWifiAdapter() {
        List<ScanResult> mResultList = WifiDeviceManager.getInstance().getAllWifiDeviceList();
        // Device result whose SSID is shown in the heading. Together with a non-empty list, it is
        // required for anything to be displayed.
        ScanResult mConnectedWifiResult = WifiDeviceManager.getInstance().getWifiDevice();
        Log.d(TAG, "Reached setAvailableWifiAdapter() in WifiDeviceListFragment");
        // All three checks must pass. A missing device result leaves the list empty even when
        // networks were found.
        if (mConnectedWifiResult != null && mResultList != null && mResultList.size() > 0) {
            Log.d(TAG, "Entered if block in setAvailableWifiAdapter() in WifiDeviceListFragment");
            // The heading is the connect label followed by the SSID in single quotes; an SSID of
            // Dev1 gives "<connect> 'Dev1' ".
            getViewDataBinding().txtDeviceName.setText(getString(R.string.connect) + " '" + mConnectedWifiResult.SSID + "' ");
            getViewDataBinding().txttoYourWifi.setText(getString(R.string.to_your_wi_fi));

            mWifiAdapter = new WifiDeviceListResultsAdapter(getViewDataBinding().getRoot().getContext(), mResultList, this);
            getViewDataBinding().productRv.setLayoutManager(new LinearLayoutManager(getViewDataBinding().getRoot().getContext()));
            getViewDataBinding().productRv.setAdapter(mWifiAdapter);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getViewDataBinding().productRv.getContext(), DividerItemDecoration.VERTICAL);
            // A new decoration is built on every call, but it is added only the first time for
            // each view.
            if (!mFlagDecoration) {
                getViewDataBinding().productRv.addItemDecoration(dividerItemDecoration);
                mFlagDecoration = true;
            }
        } else {
            Log.d(TAG, "Entered else block in setAvailableWifiAdapter() in WifiDeviceListFragment");
            // In this branch no adapter is set and the list stays blank, so the toast is the only
            // feedback.
            Toast.makeText(getActivity(), getString(R.string.luminous_device_accsess_point_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void subscribeToViewModel() {
        // Observation is bound to this fragment as lifecycle owner, so it ends when the fragment
        // is destroyed.
        getViewModel().getOnRegaliaConnectedSuccessfully().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

            }
        });
    }

    @Override
    public void onWifiConnectClicked(ScanResult scanResult) {
        // Passes the chosen network to the host; this needs the fragment attached, since mListener
        // is null after onDetach.
        mListener.onWifiConnectClicked(scanResult);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_devices_list;
    }
}
