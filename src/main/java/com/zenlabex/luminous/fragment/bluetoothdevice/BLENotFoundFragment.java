/*
 * Shows the "no device found" screen with two actions that the layout reaches through data
 * binding. Cancel finishes the hosting activity. Search again asks the activity, through
 * BluetoothSearchActivityListener, to show the searching fragment.
 */
package com.zenlabex.luminous.fragment.bluetoothdevice;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitalio.platform.base.BaseFragment;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.callback.BluetoothSearchActivityListener;
import com.zenlabex.luminous.databinding.FragmentBleNotFoundBinding;
import com.zenlabex.luminous.viewmodel.bluetoothdevices.BLENotFoundViewModel;

import java.util.Objects;

public class BLENotFoundFragment extends BaseFragment<FragmentBleNotFoundBinding, BLENotFoundViewModel> {

    private static final String TAG = BLENotFoundFragment.class.getSimpleName();
    private BluetoothSearchActivityListener mListener;

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_not_found;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement BluetoothSearchActivityListener, or this cast
        // throws.
        mListener = (BluetoothSearchActivityListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        initialization();
        return getViewDataBinding().getRoot();
    }

    private void initialization() {
        Log.d(TAG, "initalize BLENotFoundFragment");
        Application application = Objects.requireNonNull(getActivity()).getApplication();
        createViewModel(new BLENotFoundViewModel(application), BLENotFoundViewModel.class);
        // Passing this fragment as the binding's handler lets the layout call onCancelClick and
        // onSearchAgainClick.
        getViewDataBinding().setHandler(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void onCancelClick(View view) {
        Objects.requireNonNull(getActivity()).finish();
    }

    public void onSearchAgainClick(View view) {
        // mListener is set only between onAttach and onDetach, so this works only while the
        // fragment is attached.
        mListener.showBLESearchingViewFragment();
    }
}
