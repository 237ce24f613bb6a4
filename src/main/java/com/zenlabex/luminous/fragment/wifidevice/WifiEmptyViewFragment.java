/*
 * Shown when a Wi-Fi search finds nothing, and offers two ways on. Cancel finishes the host
 * activity. Search again asks the host, through WifiSearchActivityListener, to show the searching
 * screen. The layout reaches both handlers through the binding, so initialization sets this
 * fragment as the binding's handler.
 */
package com.zenlabex.luminous.fragment.wifidevice;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitalio.platform.base.BaseFragment;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.callback.WifiSearchActivityListener;
import com.zenlabex.luminous.databinding.FragmentWifiEmptyViewBinding;
import com.zenlabex.luminous.viewmodel.wifidevices.WifiEmptyViewViewModel;

import java.util.Objects;

/**
 * {fragment class is to get empty wifi List }
 */
public class WifiEmptyViewFragment extends BaseFragment<FragmentWifiEmptyViewBinding, WifiEmptyViewViewModel> {

    private static final String TAG = "WifiEmptyViewFragment";
    /**
     * Host activity, set only between onAttach and onDetach and null outside that span.
     */
    private WifiSearchActivityListener mListener;

    public WifiEmptyViewFragment() {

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
        initialization();
        return getViewDataBinding().getRoot();

    }

    /**
     * @: initialize all required variables/data.
     */
    private void initialization() {
        Log.d(TAG, "initalize WifiEmptyViewFragment");
        // requireNonNull throws NullPointerException if the fragment has no activity at this
        // point.
        Application application = Objects.requireNonNull(getActivity()).getApplication();
        createViewModel(new WifiEmptyViewViewModel(application), WifiEmptyViewViewModel.class);
        // Lets the layout's click bindings reach onCancelClick and onSearchAgainClick.
        getViewDataBinding().setHandler(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void onCancelClick(View view) {
        // Ends the whole host activity, not just this fragment, which leaves the search screens.
        Objects.requireNonNull(getActivity()).finish();
    }

    public void onSearchAgainClick(View view) {
        // Hands navigation back to the host; this needs the fragment attached, since mListener is
        // null after onDetach.
        mListener.showWifiSearchingViewFragment();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_empty_view;
    }
}
