/*
 * Shows the searching state while Wi-Fi devices are looked for, with a search image that pulses
 * without end. onCreateView builds the binding and the view model. onViewCreated then starts the
 * pulse, once the bound views exist. The host activity must implement WifiSearchActivityListener,
 * which the cast in onAttach checks, and the reference is cleared on detach.
 */
package com.zenlabex.luminous.fragment.wifidevice;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.mitalio.platform.base.BaseFragment;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.callback.WifiSearchActivityListener;
import com.zenlabex.luminous.databinding.FragmentWifiSearchViewBinding;
import com.zenlabex.luminous.viewmodel.wifidevices.WifiSearchViewViewModel;

import java.util.Objects;

/**
 * {fragment class is to get All WIfi List }
 */
public class WifiSearchViewFragment extends BaseFragment<FragmentWifiSearchViewBinding, WifiSearchViewViewModel> {

    private static final String TAG = "WifiSearchViewFragment";
    /**
     * Host activity, set only between onAttach and onDetach and null outside that span.
     */
    private WifiSearchActivityListener mListener;

    public WifiSearchViewFragment() {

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
        Log.d(TAG, "initalize WifiSearchViewFragment");
        // requireNonNull throws NullPointerException if the fragment has no activity at this
        // point.
        Application application = Objects.requireNonNull(getActivity()).getApplication();
        createViewModel(new WifiSearchViewViewModel(application), WifiSearchViewViewModel.class);
    }

    /**
     * starts the search animation once the view exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the bound root, so imgSearch already exists when
        // the animation starts.
        setBatteryChargingAnimation();
    }

    /**
     * Each fade-in lasts 1500 ms, and REVERSE plays it back as a 1500 ms fade-out, so the image
     * takes about 3 seconds to fade in and out. INFINITE means the pulse never stops on its own.
     */
    private void setBatteryChargingAnimation() {
        Animation animation = new AlphaAnimation(0, 1); // Change alpha from invisible to fully visible
        animation.setDuration(1500); // duration - one and a half seconds
        // Waits 20 ms before the first fade begins.
        animation.setStartOffset(20);
        animation.setRepeatMode(Animation.REVERSE); // Fade back out after each fade in
        animation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        getViewDataBinding().imgSearch.startAnimation(animation);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_search_view;
    }
}
