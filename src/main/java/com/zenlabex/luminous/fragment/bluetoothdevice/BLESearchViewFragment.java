/*
 * Shows the searching screen: the search icon pulses while the view model reports Bluetooth
 * events, and a timeout switches to the empty view. initialization creates the view model,
 * subscribes to its events and schedules deviceNotFound. BLE_CHANNEL_READY sets the network
 * passphrase, then starts device discovery. DEVICE_ASSOCIATED navigates to the device list. If
 * neither leads off this screen before TIME_DELAY_50000_MILLISEC passes, deviceNotFound asks the
 * activity to show the empty view and shows a toast. onDestroyView removes that callback so it
 * cannot fire once the view is gone.
 */
package com.zenlabex.luminous.fragment.bluetoothdevice;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.navigation.Navigation;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.ZelioBLEManager;
import com.mitalio.platform.utils.Constants;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.callback.BluetoothSearchActivityListener;
import com.zenlabex.luminous.databinding.FragmentBleSearchViewBinding;
import com.zenlabex.luminous.viewmodel.bluetoothdevices.BLESearchViewViewModel;

import java.util.Objects;

public class BLESearchViewFragment extends BaseFragment<FragmentBleSearchViewBinding, BLESearchViewViewModel> {

    private static final String TAG = BLESearchViewFragment.class.getSimpleName();
    /**
     * Created in showDeviceNotFound; onDestroyView uses it to cancel the timeout.
     */
    private Handler mHandler;
    private BluetoothSearchActivityListener mListener;

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_search_view;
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
        Application application = Objects.requireNonNull(getActivity()).getApplication();
        createViewModel(new BLESearchViewViewModel(application), BLESearchViewViewModel.class);
        subscribeToLiveData();
        showDeviceNotFound();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSearchingAnimation();
    }

    private void setSearchingAnimation() {
        // Fades from invisible to opaque over 1500 ms, then back, forever: a 3000 ms cycle that
        // starts after a 20 ms offset.
        final Animation mAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        mAlphaAnimation.setDuration(1500);
        mAlphaAnimation.setStartOffset(20);
        mAlphaAnimation.setRepeatMode(Animation.REVERSE);
        mAlphaAnimation.setRepeatCount(Animation.INFINITE);
        getViewDataBinding().imgSearch.startAnimation(mAlphaAnimation);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void subscribeToLiveData() {
        getViewModel().getLiveDataEvent().observe(getViewLifecycleOwner(),
                liveDataEvent -> {
                    // getContentIfNotHandled hands out each event once, so a redelivered event is
                    // not acted on again.
                    EventObject event = Objects.requireNonNull(liveDataEvent).getContentIfNotHandled();
                    if (event == null) {
                        return;
                    }
                    switch (event.getKey()) {
                        case EventCenter.BLE_CHANNEL_READY:
                            // The passphrase is set before discovery starts, so discovery runs
                            // with it in place.
                            ZelioBLEManager.getInstance().setNetworkPassPhrase();
                            ZelioBLEManager.getInstance().discoverDevices();
                            break;
                        case EventCenter.DEVICE_ASSOCIATED:
                            // requireNonNull throws if the event arrives after the view is gone.
                            Navigation.findNavController(Objects.requireNonNull(getView()))
                                    .navigate(R.id.bleDeviceListFragment);
                            break;

                    }
                });
    }

    private void showDeviceNotFound() {
        mHandler = new Handler();
        // This timeout is cancelled only in onDestroyView. Reaching the device list does not
        // cancel it directly.
        mHandler.postDelayed(deviceNotFound, Constants.TIME_DELAY_50000_MILLISEC);
    }

    Runnable deviceNotFound = new Runnable() {
        @Override
        public void run() {
            // Relies on mListener still being set, which holds while the fragment is attached.
            mListener.showBLEEmptyViewFragment();
            Toast.makeText(getContext(), getString(R.string.no_zelio_device_found), Toast.LENGTH_LONG).show();

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mHandler is null if showDeviceNotFound never ran, so this guard skips removal in that
        // case.
        if (mHandler != null) {
            mHandler.removeCallbacks(deviceNotFound);
        }
    }
}
