/*
 * Shows a scanned barcode in an editable field and, when asked, sends that field's current text on
 * to the rest of the app. onCreateView runs init after the base class call. init builds the view
 * model, binds this fragment as handler, fills the field from the barcode held by BarCodeManager,
 * and subscribes to the view model's live-data events. On DEVICE_ID_CHECK, the trimmed text is
 * broadcast through DataRepository as DEVICE_ID_CHECKED. A nested lifecycle owner is moved to
 * CREATED in onViewCreated and to DESTROYED in onDestroyView.
 */
package com.zenlabex.luminous.fragment.device;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.vision.barcode.Barcode;
import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.DataRepository;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.FragmentDeviceIdBinding;
import com.zenlabex.luminous.manager.BarCodeManager;
import com.zenlabex.luminous.utils.Utils;
import com.zenlabex.luminous.viewmodel.device.AddProductViewModel;

import java.util.Objects;

public class DeviceIdFragment extends BaseFragment<FragmentDeviceIdBinding, AddProductViewModel> {

    public final static String TAG = DeviceIdFragment.class.getSimpleName();
    /**
     * Set in onViewCreated and cleared in onDestroyView, so a non-null value marks a live view and
     * gates the teardown below.
     */
    private ViewLifecycleOwner viewLifecycleOwner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before init, which reads getViewDataBinding() and getViewModel().
        super.onCreateView(inflater, container, savedInstanceState);
        init();
        return getViewDataBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        // The null check keeps the teardown to once per created view. Because init observes again
        // each time the view is rebuilt, removing the observers here stops a rebuilt view from
        // stacking handlers.
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.getLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            viewLifecycleOwner = null;
            getViewModel().getLiveDataEvent().removeObservers(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewLifecycleOwner = new ViewLifecycleOwner();
        viewLifecycleOwner.getLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    private void init() {
        // requireNonNull throws if the fragment is not attached to an activity.
        AddProductViewModel productViewModel = new AddProductViewModel(Objects.requireNonNull(getActivity()).getApplication());
        createViewModel(productViewModel, AddProductViewModel.class);
        getViewDataBinding().setHandler(this);
        Log.d(TAG, "Reached device Id Fragment");
        Barcode barcode = BarCodeManager.getInstance().getBarcode();
        // The field is filled and enabled only when a barcode with a raw value is stored;
        // otherwise it keeps its layout state.
        if (barcode != null && barcode.rawValue != null) {
            getViewDataBinding().barCode.setText(Utils.barcodeString(barcode.rawValue));
            getViewDataBinding().barCode.setEnabled(true);
        }
        subscribeToViewModel();
    }

    private void subscribeToViewModel() {
        getViewModel().getLiveDataEvent().observe(this, eventObject -> {
            // A null wrapper makes requireNonNull throw, while a null payload is simply ignored.
            EventObject event = Objects.requireNonNull(eventObject).peekContent();
            if (event == null) return;
            Log.d(TAG, "Event Receive : " + event.getKey());
            switch (event.getKey()) {
                case EventCenter.DEVICE_ID_CHECK:
                    Log.d(TAG, "Checking the IOT Serial Number");
                    // The text is read when the event arrives, so edits made after the prefill are
                    // what gets broadcast, minus surrounding whitespace.
                    String Text = getViewDataBinding().barCode.getText().toString().trim();
                    DataRepository.getInstance().updateBroadCastEvent(EventCenter.DEVICE_ID_CHECKED, Text);
                    break;
                default:
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_id;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }


    /**
     * A lifecycle owner driven by hand. Only ON_CREATE and ON_DESTROY are sent to it, so it goes
     * from CREATED straight to DESTROYED and never reaches STARTED.
     */
    static class ViewLifecycleOwner implements LifecycleOwner {
        private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

        @Override
        public LifecycleRegistry getLifecycle() {
            return lifecycleRegistry;
        }
    }
}
