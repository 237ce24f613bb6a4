/*
 * Collects installation details for a Zelio unit (system name, address, MAC, device id, UUID,
 * barcode, inverter model and battery) and turns them into a validated Product. init builds the
 * spinners, asks for location and prefills identifiers from the switchboard held by
 * ZelioBLEManager, locking each field it fills. Results arrive as EventCenter events on the view
 * model's live data. An ADD_PRODUCT_DETAIL event carries the Product to fill; it is checked field
 * by field and, if every check passes, rebroadcast as UPDATE_PRODUCT_DETAIL through
 * DataRepository. Location and barcode events only update the form, and the view model's mLocation
 * and mFormattedAddress are shared by those events, the map screen and validation.
 */
package com.zenlabex.luminous.fragment.device.zelio;

import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.android.gms.vision.barcode.Barcode;
import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.enums.BatteryType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ZelioBLEManager;
import com.mitalio.platform.model.device.Battery;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.device.Value;
import com.mitalio.platform.model.user.Address;
import com.mitalio.platform.utils.AppValidator;
import com.mitalio.platform.utils.Constants;
import com.mitalio.platform.utils.KeyboardUtil;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.MapsActivity;
import com.zenlabex.luminous.adapter.TypeInstallationAdapter;
import com.zenlabex.luminous.databinding.FragmentAddZelioProductBinding;
import com.zenlabex.luminous.manager.BarCodeManager;
import com.zenlabex.luminous.utils.Utils;
import com.zenlabex.luminous.viewmodel.device.AddProductViewModel;
import com.zenlabex.luminousiot.model.Switchboard;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class AddProductZelioFragment extends BaseFragment<FragmentAddZelioProductBinding, AddProductViewModel>
        implements OnLocationUpdatedListener {
    private static final String TAG = AddProductZelioFragment.class.getName();

    private static final int LOCATION_PERMISSION_ID = 1001;
    private static final int LOCATION_PERMISSION_MAP = 1002;

    /**
     * Static handle to the live fragment. It is set in onCreateView and cleared in onDestroyView
     * only while it still points at this instance, so tearing down an older fragment does not wipe
     * a newer one's registration.
     */
    private static AddProductZelioFragment mInstance;

    private Product mProduct;

    /**
     * Epoch milliseconds fixed once in init and written into the product as its commissioning date
     * at the start of every validation.
     */
    private long mCommissioningDate;

    /**
     * Returns null before any view has been created and after the last one is destroyed, so
     * callers must check the result.
     */
    public static AddProductZelioFragment getAddProductFragmentInstance() {
        return mInstance;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_zelio_product;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mInstance = this;
        init();
        return getViewDataBinding().getRoot();
    }

    private void init() {
        Log.d(TAG, " initialization");
        // The view model has to exist before the adapters and spinners below are built, since they
        // read their lists from it.
        createViewModel(new AddProductViewModel(Objects.requireNonNull(getActivity()).getApplication()),
                AddProductViewModel.class);
        getViewDataBinding().quantityView.setTitle(getString(R.string.number_of_battery));
        modelNumberAdapter();
        setBatteryTypeAdapter();
        getViewModel().setSpinenr(getActivity(), getViewModel().getBatteryCapacityValuesList(getActivity()), R.id.battery_capacity_spinner, getViewDataBinding().batteryCapacitySpinner);
        getViewModel().setSpinenr(getActivity(), getViewModel().getBatteryCapacityUnit(), R.id.capacity_unit_spinner, getViewDataBinding().capacityUnitSpinner);
        getViewModel().setSpinenr(getActivity(), getViewModel().getBatteryBrandList(getActivity()), R.id.sp_battery_brand, getViewDataBinding().spBatteryBrand);
        requestForLocation();
        getViewDataBinding().setHandler(this);

        // The address field cannot take focus and so cannot be typed into; it is filled only from
        // location results.
        getViewDataBinding().address.setFocusable(false);
        Calendar calendar = Calendar.getInstance();
        // Uses the held product's commissioning date only when a product is already held and has
        // one; otherwise it uses the current time at the moment the view is built.
        mCommissioningDate = (mProduct != null && mProduct.getCommissioningDate() != null ?
                mProduct.getDateOfCommissioning() : calendar.getTimeInMillis());
        calendar.setTimeInMillis(mCommissioningDate);
        // Shows the free-text brand field only while the selected brand equals "Other" ignoring
        // case. Validation later reads that field in place of the spinner text.
        getViewDataBinding().spBatteryBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (getViewDataBinding().spBatteryBrand.getSelectedItem().toString().equalsIgnoreCase("Other")) {
                    getViewDataBinding().etSpecifyBattery.setVisibility(View.VISIBLE);
                } else {
                    getViewDataBinding().etSpecifyBattery.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // prefill values
        Switchboard zelioSwitchboard = ZelioBLEManager.getInstance().getTempDevice();
        // Each identifier read from the switchboard is shown and its field disabled, so the user
        // cannot edit it. A device id of 0 counts as absent and leaves that field editable.
        if (zelioSwitchboard != null) {
            getViewDataBinding().nameOfSystem.setText(zelioSwitchboard.getName());
            if (zelioSwitchboard.getHardwareUid() != null) {
                getViewDataBinding().edtUuId.setText(zelioSwitchboard.getHardwareUid());
                getViewDataBinding().edtUuId.setEnabled(false);
            }

            if (zelioSwitchboard.getDeviceId() != 0) {
                getViewDataBinding().edtDeviceId.setText(String.valueOf(zelioSwitchboard.getDeviceId()));
                getViewDataBinding().edtDeviceId.setEnabled(false);
            }

            if (zelioSwitchboard.getZelioData() != null && zelioSwitchboard.getZelioData().getMacId() != null) {
                getViewDataBinding().edtMacId.setText(zelioSwitchboard.getZelioData().getMacId());
                getViewDataBinding().edtMacId.setEnabled(false);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeToViewModel();
    }

    private void requestForLocation() {
        // Starts location at once when fine location is already granted.
        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Requested by this fragment, so the result reaches its onRequestPermissionsResult.
            requestPermissions(
                    new String[]{permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_ID);
        } else {
            getViewModel().startLocation(getActivity(), this, getViewDataBinding().address);
        }
    }


    private void subscribeToViewModel() {
        // Removing earlier observers first keeps a re-created view from handling each event twice.
        getViewModel().getLiveDataEvent().removeObservers(this);
        getViewModel().getLiveDataEvent().observe(this, data -> {
            EventObject eventObject = Objects.requireNonNull(data).peekContent();
            // An event wrapper holding no content is ignored.
            if (eventObject == null) return;
            switch (eventObject.getKey()) {
                case EventCenter.ADD_PRODUCT_DETAIL:
                    // The product from the event is kept and filled in place by validation. It is
                    // posted on as UPDATE_PRODUCT_DETAIL only when every check passes.
                    this.mProduct = (Product) eventObject.getValue()[0];
                    if (validateFilledProductData()) {
                        DataRepository.getInstance().updateBroadCastEventPost(EventCenter.UPDATE_PRODUCT_DETAIL, mProduct);
                    }
                    break;
                case EventCenter.UPDATE_LOCATION:
                    // Expects the formatted address at index 0 and an Address at index 1. A wrong
                    // type or a short array is only logged; any field assigned before the failure
                    // keeps its new value.
                    try {
                        getViewModel().mFormattedAddress = (String) eventObject.getValue()[0];
                        getViewModel().mLocation = (Address) eventObject.getValue()[1];
                        // The visible text changes only when an Address came with the event.
                        if (getViewModel().mLocation != null) {
                            getViewDataBinding().address.setText(getViewModel().mFormattedAddress);
                        }
                    } catch (Exception e) {
                        Log.d(TAG, e.toString());
                    }
                    break;
                case EventCenter.UPDATE_BARCODE_DETAIL:

                    // The barcode is read from BarCodeManager rather than from the event payload,
                    // and is shown after Utils.barcodeString formatting.
                    Barcode barcode = BarCodeManager.getInstance().getBarcode();

                    if (barcode != null) {
                        if (barcode.rawValue != null)
                            getViewDataBinding().barCode.setText(Utils.barcodeString(barcode.rawValue));
                    }
                    break;
            }
        });
    }


    /**
     * Checks fields in a fixed order and stops at the first failure, showing a single error. Each
     * passing check writes its value into mProduct at once, so after a failure the product already
     * holds every value that passed before it. The commissioning date is written before any check
     * runs.
     */
    private boolean validateFilledProductData() {
        mProduct.setDateOfCommissioning(mCommissioningDate);
        String nameOfSystem = getViewDataBinding().nameOfSystem.getText().toString();
        if (!AppValidator.isValidNameOfSystem(nameOfSystem)) {
            getViewDataBinding().nameOfSystem.requestFocus();
            getViewDataBinding().nameOfSystem.setError(getString(R.string.error_invalid_name_of_system));
            return false;
        } else {
            mProduct.setNameOfSystem(nameOfSystem);
        }
        // The address counts as given only when the view model's mLocation is set; the text in the
        // address field itself is never read.
        if (getViewModel().mLocation == null) {
            getViewDataBinding().address.requestFocus();
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_invalid_address), Snackbar.LENGTH_LONG).show();
            return false;
        } else {
            mProduct.setAddress(getViewModel().mLocation);
        }

        String macId = getViewDataBinding().edtMacId.getText().toString();
        if (!AppValidator.isValidMacId(macId)) {
            // A failed MAC check and a failed UUID check both show the same reset-the-inverter
            // message.
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.please_reset_the_inverter), Snackbar.LENGTH_LONG).show();
            return false;
        } else {
            mProduct.setMacId(macId);
        }
        String deviceId = getViewDataBinding().edtDeviceId.getText().toString();
        // When the device-id text passes isValidDeviceId, it is stored as entered.
        // Otherwise the switchboard id is fixed to "32770".
        mProduct.setSwitchboardId(AppValidator.isValidDeviceId(deviceId) ? deviceId : "32770");

        String uuid = getViewDataBinding().edtUuId.getText().toString();
        if (!AppValidator.isValidUuid(uuid)) {
            getViewDataBinding().edtUuId.requestFocus();
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.please_reset_the_inverter), Snackbar.LENGTH_LONG).show();
            return false;
        } else {
            mProduct.setUuid(uuid);
        }

        // The barcode is trimmed first, so whitespace alone counts as empty.
        String barCode = getViewDataBinding().barCode.getText().toString().trim();
        if (TextUtils.isEmpty(barCode)) {
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.enter_bar_code), Snackbar.LENGTH_LONG).show();
            return false;
        } else {
            mProduct.setBarCode(barCode);
        }

        // Model and battery are checked last, after all identifiers have passed.
        if (!validateBatteryAndInverterData()) {
            return false;
        }
        return true;
    }


    /**
     * Writes the model, the battery count and a new Battery into mProduct, which must already be
     * set. Returns false at the first missing choice.
     */
    public boolean validateBatteryAndInverterData() {

        // Position 0 is the placeholder title added in modelNumberAdapter and means no model was
        // chosen. The stored model drops the prefix, so "LUMINOUS ZELIO 1100" becomes "1100".
        if (getViewDataBinding().modelNumberSpinner.getSelectedItemPosition() != 0) {
            String model = getViewDataBinding().modelNumberSpinner.getSelectedItem().toString();
            mProduct.setModelNumber(model.replace("LUMINOUS ZELIO ", ""));
        } else {
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_invalid_model_number), Snackbar.LENGTH_LONG).show();
            return false;
        }

        mProduct.setNoOfBatteries(getViewDataBinding().quantityView.getQuantity());
        String brand = getViewDataBinding().spBatteryBrand.getSelectedItem().toString();
        // Any brand whose text contains "Other" is replaced by the typed brand, which must not be
        // empty.
        if (brand.contains("Other")) {
            if (TextUtils.isEmpty(getViewDataBinding().etSpecifyBattery.getText().toString())) {
                Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_invalid_battery_brand), Snackbar.LENGTH_LONG).show();
                return false;
            } else {
                brand = getViewDataBinding().etSpecifyBattery.getText().toString();
            }
        }

        // Position 0 is the placeholder title from setBatteryTypeAdapter.
        if (getViewDataBinding().spinnerBatteryType.getSelectedItemPosition() == 0) {
            getViewDataBinding().batteryType.setFocusable(true);
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_invalid_type_of_battery), Snackbar.LENGTH_LONG).show();
            return false;
        }

        // The spinner position indexes BatteryType.values() directly, so the spinner list and the
        // enum's declaration order are tied together; reordering either one changes the stored
        // type.
        String type = BatteryType.values()[getViewDataBinding().spinnerBatteryType.getSelectedItemPosition()].name();
        String modal = getViewDataBinding().batteryModel.getText().toString().trim();

        // Position 0 of the capacity spinner is treated as no choice.
        if (getViewDataBinding().batteryCapacitySpinner.getSelectedItemPosition() == 0) {
            getViewDataBinding().batteryCapacitySpinnerLayout.setFocusable(true);
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_invalid_battery_capacity), Snackbar.LENGTH_LONG).show();
            return false;
        }

        // Capacity keeps everything except letters and unit keeps everything except digits, each
        // with "≈ " removed. For an entry such as "≈ 150Ah" this gives capacity "150" and unit
        // "Ah".
        String capacity = getViewDataBinding().batteryCapacitySpinner.getSelectedItem().toString().replaceAll("[a-zA-Z]", "").replace("≈ ", "");
        String unit = getViewDataBinding().batteryCapacitySpinner.getSelectedItem().toString().replaceAll("[0-9]", "").replace("≈ ", "");

        Battery battery = new Battery(brand, type, modal, new Value(capacity, unit), 0L, 0L);
        mProduct.setBattery(battery);

        return true;
    }

    /**
     * Puts a placeholder title at index 0 and selects it, so validation can treat position 0 as no
     * model chosen.
     */
    private void modelNumberAdapter() {
        List<String> modelNumbers = new ArrayList<>();
        modelNumbers.add(getString(R.string.model_number));
        modelNumbers.addAll(getViewModel().getZelioModelList());
        getViewDataBinding().modelNumberSpinner
                .setAdapter(new TypeInstallationAdapter
                        (getContext(), R.id.type_of_installation, modelNumbers));
        getViewDataBinding().modelNumberSpinner.setSelection(0);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The two request codes tell the automatic location start apart from the map action. A
        // denied or empty result does nothing.
        if (requestCode == LOCATION_PERMISSION_ID && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getViewModel().startLocation(getActivity(), this, getViewDataBinding().address);
        } else if (requestCode == LOCATION_PERMISSION_MAP && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startMapActivity();
        }
    }

    @Override
    public void onLocationUpdated(Location location) {
        // Reverse-geocodes each non-null fix and hands the address list, together with the
        // original location, to the view model along with the address field.
        if (location != null) {
            SmartLocation.with(getActivity()).geocoding()
                    .reverse(location, (location1, list) ->
                            getViewModel().handleLocationResponse(list, location, getViewDataBinding().address));
        }
    }

    /**
     * Opens the map at once when fine location is granted. Otherwise it asks under
     * LOCATION_PERMISSION_MAP, so that a grant result opens the map.
     */
    public void onSearchLocationClick() {
        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_MAP);
        } else {
            startMapActivity();
        }

    }


    private void startMapActivity() {
        // Centres the map on the current Address when one is known, otherwise on the default city
        // coordinates from Constants. It passes along the formatted address, which may still be
        // null.
        Intent intent = MapsActivity.createIntent(getActivity(), getViewModel().mFormattedAddress,
                getViewModel().mLocation != null ? getViewModel().mLocation.getLat() : Constants.DEFAULT_CITY_LATITUDE,
                getViewModel().mLocation != null ? getViewModel().mLocation.getLng() : Constants.DEFAULT_CITY_LONGITUDE);
        startActivity(intent);
    }

    /**
     * Stops both the location updates and the reverse geocoding started for this screen.
     */
    private void stopLocation() {
        SmartLocation.with(getActivity()).location().stop();
        SmartLocation.with(getActivity()).geocoding().stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard and stops the location and geocoding work started by this screen as
        // its view goes away.
        KeyboardUtil.hideKeyboard(getActivity());
        stopLocation();
        if (mInstance == this) {
            mInstance = null;
        }
    }

    /**
     * Builds the battery type list as a placeholder title at index 0 followed by three types.
     * validateBatteryAndInverterData relies on this order when it indexes BatteryType.values().
     */
    private void setBatteryTypeAdapter() {
        List<String> batteryTypeList = new ArrayList<>();
        batteryTypeList.add(
                getString(R.string.battery_type));
        batteryTypeList.add(BatteryType.FLAT_PLATE.toString());
        batteryTypeList.add(BatteryType.TUBULAR.toString());
        batteryTypeList.add(BatteryType.SMF.toString());
        TypeInstallationAdapter typeOfInstallationAdapter
                = new TypeInstallationAdapter
                (getContext(), R.id.spinnerBatteryType, batteryTypeList);
        getViewDataBinding().spinnerBatteryType.setAdapter(typeOfInstallationAdapter);
    }


}
