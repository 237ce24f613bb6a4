/*
 * Lists the Regalia access points found by an earlier Wi-Fi scan and passes the one the user taps
 * to the host activity. The list is read from the shared WifiDeviceManager singleton when the view
 * is created, not from the view model, so it shows whatever that manager holds at that moment. The
 * host activity must implement WifiSearchActivityListener. The reference is taken in onAttach and
 * cleared in onDetach, and taps go straight to it.
 */
package com.zenlabex.luminous.fragment.wifidevice;

import android.app.Application;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitalio.platform.base.BaseFragment;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.adapter.RegaliaDeviceListAdapter;
import com.zenlabex.luminous.callback.WifiSearchActivityListener;
import com.zenlabex.luminous.databinding.FragmentRegaliaDevicesListBinding;
import com.zenlabex.luminous.manager.WifiDeviceManager;
import com.zenlabex.luminous.viewmodel.wifidevices.RegaliaDeviceListViewModel;

import java.util.List;
import java.util.Objects;

/**
 * {fragment class is to get all Regalia Device List }
 */
public class RegaliaDeviceListFragment extends BaseFragment<FragmentRegaliaDevicesListBinding, RegaliaDeviceListViewModel> implements
        RegaliaDeviceListAdapter.OnRegaliaResultsClickListeners {

    private static final String TAG = "RegaliaDeviceListFragment";
    /**
     * Host activity, set only between onAttach and onDetach and null outside that span.
     */
    private WifiSearchActivityListener mListener;
    /**
     * Stops the divider from being added twice to the same RecyclerView. It is reset in
     * onCreateView because each new view brings a fresh RecyclerView.
     */
    private boolean mFlagDecoration = false;

    public RegaliaDeviceListFragment() {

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
        Log.d(TAG, "initalize RegaliaDeviceListFragment");
        // requireNonNull throws NullPointerException if the fragment has no activity at this
        // point.
        Application application = Objects.requireNonNull(getActivity()).getApplication();
        createViewModel(new RegaliaDeviceListViewModel(application), RegaliaDeviceListViewModel.class);
        getViewDataBinding().setHandler(this);
        setProductAdapter();
    }

    /**
     * @: display device access point details to product list adapter.
     */
    private void setProductAdapter() {
        List<ScanResult> mResultList = WifiDeviceManager.getInstance().getRegaliaWifiDeviceList();
        // On a null or empty list nothing is set: the count text keeps its layout default and the
        // RecyclerView gets no adapter.
        if (mResultList != null && mResultList.size() > 0) {
            // Joins the found label, the count and the access point label with spaces; three
            // results give "<found> 3 <access point label>".
            getViewDataBinding().txtDeviceCount.setText(String.format("%s %d %s", getString(R.string.str_found), mResultList.size(), getString(R.string.luminous_device_access_point)));
            RegaliaDeviceListAdapter mRegaliaAdapter = new RegaliaDeviceListAdapter(getViewDataBinding().getRoot().getContext(), mResultList, this);
            getViewDataBinding().productRv.setLayoutManager(new LinearLayoutManager(getViewDataBinding().getRoot().getContext()));
            getViewDataBinding().productRv.setAdapter(mRegaliaAdapter);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getViewDataBinding().productRv.getContext(), DividerItemDecoration.VERTICAL);
            // A new decoration is built on every call, but it is added only the first time for
            // each view.
            if (!mFlagDecoration) {
                getViewDataBinding().productRv.addItemDecoration(dividerItemDecoration);
                mFlagDecoration = true;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onRegaliaDeviceSelected(ScanResult scanResult) {
        // Passes the tapped scan result to the host; this needs the fragment attached, since
        // mListener is null after onDetach.
        mListener.onRegaliaDeviceSelected(scanResult);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_regalia_devices_list;
    }
}
