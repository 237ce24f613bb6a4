/*
 * Shows product subcategories in a two-column grid and starts the next add-product step for the
 * one the user picks. init takes categories from the ProductManager cache, or requests them and
 * waits for a success or fail event on the view model's live data. On ADD_PRODUCT_DETAIL, a
 * selected type of "4" goes through a Bluetooth permission check to BluetoothSearchActivity. Any
 * other type opens the barcode reader for a result, after first remembering the selected position.
 * When the scan returns OK, the barcode is stored in BarCodeManager and UPDATE_PRODUCT_DETAIL is
 * posted with the remembered subcategory's name and type. Only the first category's subcategories
 * are ever used.
 */
package com.zenlabex.luminous.fragment.device;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.vision.barcode.Barcode;
import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.model.device.Category;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.BluetoothSearchActivity;
import com.zenlabex.luminous.adapter.ProductCategoryAdapter;
import com.zenlabex.luminous.databinding.FragmentProductCategoryBinding;
import com.zenlabex.luminous.manager.BarCodeManager;
import com.zenlabex.luminous.viewmodel.device.AddProductViewModel;
import com.notbytes.barcode_reader.BarcodeReaderActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProductCategoryFragment extends BaseFragment<FragmentProductCategoryBinding, AddProductViewModel> {

    private static final String TAG = ProductCategoryFragment.class.getSimpleName();
    /**
     * Only element 0 matters. Its subcategories feed the adapter and the post-scan lookup.
     */
    private ArrayList<Category> categories;
    /**
     * Stays null until categories are available. Until then, ADD_PRODUCT_DETAIL events are
     * ignored.
     */
    private ProductCategoryAdapter mAdapter;
    /**
     * Matched in onActivityResult to recognise the scanner's result.
     */
    private int BARCODE_REQUEST_CODE = 20001;
    private ViewLifecycleOwner viewLifecycleOwner;
    /**
     * Compared against 0 to decide whether a category fetch failure shows a snackbar.
     */
    private int mSelectProductCategoryId = 0;
    private static final int REQUEST_BLUETOOTH_PERMISSION = 10001;
    private static final String KEY_SCAN_SELECTED_POS = "scan_selected_pos";
    /**
     * -1 means no scan is pending. It is set just before the scanner opens, and kept in the saved
     * state so it survives the fragment being rebuilt while the scanner is in front.
     */
    private int mScanSelectedPos = -1;

    /**
     * Returns the hand-driven owner, which is null before onViewCreated and after onDestroyView.
     */
    @Override
    public LifecycleOwner getViewLifecycleOwner() {
        return viewLifecycleOwner;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Restores the pending scan position saved by onSaveInstanceState, falling back to -1.
        if (savedInstanceState != null) {
            mScanSelectedPos = savedInstanceState.getInt(KEY_SCAN_SELECTED_POS, -1);
        }
        init();
        return getViewDataBinding().getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_SCAN_SELECTED_POS, mScanSelectedPos);
    }

    @Override
    public void onDestroyView() {
        // The observers are removed because init observes again when the view is rebuilt, and
        // handlers would otherwise pile up.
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
        AddProductViewModel productViewModel = new AddProductViewModel(Objects.requireNonNull(getActivity()).getApplication());
        createViewModel(productViewModel, AddProductViewModel.class);
        getViewDataBinding().setHandler(this);
        subscribeToViewModel();
        // Two columns, so for example six subcategories lay out as three rows.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        getViewDataBinding().recyclerCategories.setLayoutManager(mLayoutManager);
        // With a cached list the adapter is built at once. With null, the adapter is built later
        // in the RESPONSE_GET_PRODUCT_CATEGORY_SUCCESS branch. An empty cached list makes get(0)
        // throw.
        categories = ProductManager.getInstance().getProductCategory();
        if (categories == null) {
            getViewModel().requestProductCategory();
        } else {
            mAdapter = new ProductCategoryAdapter(getActivity(), categories.get(0).getSubCategories());
            getViewDataBinding().recyclerCategories.setAdapter(mAdapter);
        }
    }

    private void subscribeToViewModel() {
        getViewModel().getLiveDataEvent().observe(this, eventObject -> {
            EventObject event = Objects.requireNonNull(eventObject).peekContent();
            if (event == null) return;
            switch (event.getKey()) {
                case EventCenter.ADD_PRODUCT_DETAIL:
                    if(mAdapter != null){
                        // -1 means nothing is selected yet, so the user is prompted instead of
                        // moving on.
                        if(mAdapter.getLastSelectedPos() == -1){
                            Snackbar.make(getViewDataBinding().getRoot(),
                                    getString(R.string.please_select_product_type), Snackbar.LENGTH_LONG).show();
                        } else {
                            // The type is compared as a string: "4" goes to the Bluetooth search,
                            // and any other value, such as "2", goes to the scanner.
                            if (mAdapter.getSelectedProductType().equals("4")) {
                                Log.d(TAG, "Start Bluetooth Search Activity");
                                requestForBluetoothPermission(getActivity());
                            } else {
                                Log.d(TAG, "Start Barcode Reader Activity");
                                // The selection is copied now because onActivityResult needs it
                                // after the scanner closes, when the adapter may be gone.
                                mScanSelectedPos = mAdapter.getLastSelectedPos();
                                startActivityForResult(BarcodeReaderActivity.getLaunchIntent(getActivity(), true, false), BARCODE_REQUEST_CODE);
                            }
                        }
                    }
                    break;
                case EventCenter.RESPONSE_GET_PRODUCT_CATEGORY_SUCCESS:
                    // The cast is unchecked: a first event value that is not an ArrayList of
                    // Category fails here with ClassCastException.
                    categories = (ArrayList<Category>) event.getValue()[0];
                    mAdapter = new ProductCategoryAdapter(getActivity(), categories.get(0).getSubCategories());
                    getViewDataBinding().recyclerCategories.setAdapter(mAdapter);
                    break;
                case EventCenter.RESPONSE_GET_PRODUCT_CATEGORY_FAIL:
                    // Failures produce a snackbar only while no category id is selected.
                    if (mSelectProductCategoryId == 0) {
                        Snackbar.make(getViewDataBinding().getRoot(),
                                getString(R.string.unable_to_fetch_product_categories), Snackbar.LENGTH_LONG).show();
                    }
                    break;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_BLUETOOTH_PERMISSION) {
            // Only grantResults[0] is checked. When both permissions were requested, that is the
            // BLUETOOTH_SCAN result. A denial leaves the user on this screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(BluetoothSearchActivity.createIntent(getActivity()));
            }
        }
    }

    private void requestForBluetoothPermission(Activity activity) {
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from Android 12 (API
        // 31). Older versions go straight to the search.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int scanPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN);
            int connectPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT);

            List<String> permissionNeeded = new ArrayList<>();
            if (scanPermission != PackageManager.PERMISSION_GRANTED) {
                permissionNeeded.add(Manifest.permission.BLUETOOTH_SCAN);
            }

            if (connectPermission != PackageManager.PERMISSION_GRANTED) {
                permissionNeeded.add(Manifest.permission.BLUETOOTH_CONNECT);
            }

            // Only the missing permissions are requested. If both are already granted, the search
            // starts without a prompt.
            if (permissionNeeded.size() != 0) {
                String[] permissions = new String[permissionNeeded.size()];
                permissions = permissionNeeded.toArray(permissions);
                // The fragment's own requestPermissions is used, so the answer arrives in this
                // fragment's onRequestPermissionsResult under REQUEST_BLUETOOTH_PERMISSION.
                requestPermissions(permissions, REQUEST_BLUETOOTH_PERMISSION);
            } else {
                startActivity(BluetoothSearchActivity.createIntent(getActivity()));
            }
        } else {
            startActivity(BluetoothSearchActivity.createIntent(getActivity()));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "Barcode Activity finished");
        Log.d(TAG, "On Activity Result : Result Code - " + resultCode + "\n Request Code - " + requestCode);
        // A cancelled or failed scan is dropped, so no barcode is stored and no update is posted.
        if (resultCode != Activity.RESULT_OK) return;
        try {
            if (requestCode == BARCODE_REQUEST_CODE) {
                if (data != null && data.getExtras() != null) {
                    // A missing barcode extra stores null, and DeviceIdFragment then leaves its
                    // field unfilled.
                    Barcode barcode = data.getExtras().getParcelable(BarcodeReaderActivity.KEY_CAPTURED_BARCODE);
                    BarCodeManager.getInstance().setBarcode(barcode);
                    // This looks up the subcategory using the selection made before the scanner
                    // opened, so categories must still match that selection. Any
                    // exception, such as a changed list, is only logged.
                    DataRepository.getInstance().updateBroadCastEventPost(EventCenter.UPDATE_PRODUCT_DETAIL,
                            categories.get(0).getSubCategories().get(mScanSelectedPos).getName(),
                            categories.get(0).getSubCategories().get(mScanSelectedPos).getType());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_category;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }


    /**
     * Same hand-driven owner as in DeviceIdFragment. It only ever receives ON_CREATE and
     * ON_DESTROY.
     */
    static class ViewLifecycleOwner implements LifecycleOwner {
        private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

        @Override
        public LifecycleRegistry getLifecycle() {
            return lifecycleRegistry;
        }
    }
}
