/*
 * Collects installation details for the product being added: installed power, system name,
 * installer id, string and panel counts, installation type, building and connection type, tariff,
 * sanctioned load, commissioning date and address. The address comes from a device location that
 * SmartLocation reverse-geocodes, or from MapsActivity. It is kept in the view model's
 * mFormattedAddress and mLocation, and UPDATE_LOCATION events also set them. On ADD_PRODUCT_DETAIL
 * it copies the fields into the event's product in a fixed order and stops at the first failed
 * check. It posts UPDATE_PRODUCT_DETAIL only when every check passes. A static field exposes the
 * fragment whose view was created last.
 */
package com.zenlabex.luminous.fragment.device.gtipcu;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.enums.BuildingType;
import com.mitalio.platform.enums.ConnectionType;
import com.mitalio.platform.enums.InstallationType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.model.device.Price;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.device.Value;
import com.mitalio.platform.model.user.Address;
import com.mitalio.platform.utils.AppValidator;
import com.mitalio.platform.utils.Constants;
import com.mitalio.platform.utils.DateFormatter;
import com.mitalio.platform.utils.KeyboardUtil;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.MapsActivity;
import com.zenlabex.luminous.adapter.TypeInstallationAdapter;
import com.zenlabex.luminous.databinding.FragmentAddPcuGtiProductBinding;
import com.zenlabex.luminous.fragment.device.common.AddProductUploadContentFragment;
import com.zenlabex.luminous.viewmodel.device.AddProductViewModel;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own SmartLocation listener: startLocation is given this fragment, and the updates
 * arrive in onLocationUpdated.
 */
public class AddProductPcuGtiFragment extends BaseFragment<FragmentAddPcuGtiProductBinding, AddProductViewModel> implements OnLocationUpdatedListener {
    private static final String TAG = AddProductUploadContentFragment.class.getName();
    /**
     * The two request codes tell onRequestPermissionsResult whether a grant should resume location
     * updates or open the map.
     */
    private static final int LOCATION_PERMISSION_ID = 1001;
    private static final int LOCATION_PERMISSION_MAP = 1002;

    /**
     * Set in onCreateView and cleared in onDestroyView only while it still points to this
     * fragment, so an older fragment's teardown does not erase a newer one's reference.
     */
    private static AddProductPcuGtiFragment mInstance;
    private DatePickerDialog mDatePickerDialog;
    /**
     * These defaults match toggle position 0. The toggle listeners overwrite them with the enum
     * name at the chosen position.
     */
    private String mBuildingType = BuildingType.RESEDENTIAL.name();
    private String mConnectionType = ConnectionType.SINGLE_PHASE.name();
    /**
     * Epoch millis that validateFilledProductData writes to the product. init sets the first
     * value, and the picker replaces it.
     */
    private long mCommissioningDate;
    /**
     * Null until the first ADD_PRODUCT_DETAIL event. After that, a view recreated on the same
     * instance is restored from it in init and installationTypeAdapter.
     */
    private Product mProduct;

    /**
     * Returns the fragment whose view was created most recently, or null before any view has been
     * created or after that view has been destroyed.
     */
    public static AddProductPcuGtiFragment getAddProductFragmentInstance() {
        return mInstance;
    }

    private DatePickerDialog.OnDateSetListener datePickerListener
            = (view, selectedYear, selectedMonth, selectedDay) -> {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, selectedYear);
        calendar.set(Calendar.MONTH, selectedMonth);
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
        // Keeps the current time of day; only the calendar date comes from the picker.
        mCommissioningDate = calendar.getTimeInMillis();
        // The picker month is zero-based, so picker month 0 is shown as 1.
        getViewDataBinding().dateLayout.dateView.setText(String.format(getString(R.string.date_formate), String.valueOf(selectedDay), String.valueOf(selectedMonth + 1), String.valueOf(selectedYear)));
    };

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_pcu_gti_product;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Published before init, so other code can reach this fragment while its view exists.
        mInstance = this;
        init();
        return getViewDataBinding().getRoot();
    }

    private void init() {
        createViewModel(new AddProductViewModel(getActivity().getApplication()), AddProductViewModel.class);
        // The toggle position indexes the enum's declaration order directly, so the toggle order
        // must match the order of BuildingType and ConnectionType.
        getViewDataBinding().buildingType.setOnToggleSwitchChangeListener((position, isChecked) -> mBuildingType = BuildingType.values()[position].name());
        getViewDataBinding().connectionTypeToggle.setOnToggleSwitchChangeListener((position, isChecked) -> mConnectionType = ConnectionType.values()[position].name());

        Product product = ProductManager.getInstance().getProductToAdd();
        if (product != null) {
            // Hybrid products show grid_tie. Otherwise products with the backup feature enabled
            // show grid_not_connected, and the rest show grid_connected.
            getViewDataBinding().typeOfSystem.setText(getString(product.isHybridProduct()?R.string.grid_tie:product.isAvailableBackupFeatureEnabled()?R.string.grid_not_connected:R.string.grid_connected));
        }

        setUnits();
        requestForLocation();
        getViewDataBinding().setHandler(this);

        // Not focusable, so the field takes no keyboard input and its text comes from location
        // results.
        getViewDataBinding().address.setFocusable(false);

        Calendar calendar = Calendar.getInstance();
        // Uses the kept product's commissioning date when one exists, and the current time
        // otherwise.
        mCommissioningDate = mProduct != null && mProduct.getCommissioningDate() != null ? mProduct.getDateOfCommissioning() : calendar.getTimeInMillis();
        calendar.setTimeInMillis(mCommissioningDate);
        // Unlike the panel screen's picker, this dialog opens on the calendar already moved to
        // mCommissioningDate.
        mDatePickerDialog = new DatePickerDialog(getActivity(), datePickerListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        getViewDataBinding().dateLayout.dateView.setText(DateFormatter.getDateFromTimestamp(mCommissioningDate, "dd-MM-yyyy"));
        installationTypeAdapter();
        getViewDataBinding().dateLayout.dateView.setOnClickListener(view -> mDatePickerDialog.show());

    }

    private void installationTypeAdapter() {
        List<String> sublocationList = new ArrayList<>();
        // Position 0 is a prompt entry, not a real type. Validation rejects it and shifts the
        // other positions down by one to index InstallationType.
        sublocationList.add(getString(R.string.type_of_installation));
        sublocationList.add(InstallationType.ROOF_TOP.toString());

        getViewDataBinding().typeOfInstallation.setAdapter(new TypeInstallationAdapter(getContext(), R.id.type_of_installation, sublocationList));
        if (mProduct != null) {
            getViewDataBinding().typeOfInstallation.setSelection(mProduct.getTypeOfInstallation().equals(R.string.on)? 0:1);
            // Restores the toggles: position 0 for the default enum names and 1 for any other
            // stored name.
            getViewDataBinding().buildingType.setCheckedTogglePosition(mProduct.getBuildingType().equals(BuildingType.RESEDENTIAL.name())? 0:1, true);
            getViewDataBinding().connectionTypeToggle.setCheckedTogglePosition(mProduct.getConnectionType().equals(ConnectionType.SINGLE_PHASE.name())? 0:1, true);
            getViewDataBinding().numParallelString.setQuantity(mProduct.getNoOfParallelStrings());
            getViewDataBinding().numPannelPerMppt.setQuantity(mProduct.getNoOfPanelsPerMppt());
        }
    }



    private void setUnits() {
        // Fills each unit spinner from its view model list. The selected items later become the
        // units of the Value and Price objects.
        getViewModel().setSpinenr(getActivity(), getViewModel().getInstalledPowerUnit(), R.id.install_power_unit_spinner, getViewDataBinding().installPowerUnitSpinner);
        getViewModel().setSpinenr(getActivity(), getViewModel().getElectricityTariffUnit(), R.id.electricity_tariff_unit_spinner, getViewDataBinding().electricityTariffUnitSpinner);
        getViewModel().setSpinenr(getActivity(), getViewModel().getSanactionLoadUnit(), R.id.sanaction_load_unit_spinner, getViewDataBinding().sanactionLoadUnitSpinner);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeToViewModel();
    }


    private void requestForLocation() {
        // Without fine location permission it asks through the activity with
        // LOCATION_PERMISSION_ID. Otherwise it starts location updates that feed the address view.
        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_ID);
        } else {
            getViewModel().startLocation(getActivity(), this, getViewDataBinding().address);
        }
    }

    private void subscribeToViewModel() {
        // Clears earlier observers so a recreated view handles each event only once.
        getViewModel().getLiveDataEvent().removeObservers(this);
        getViewModel().getLiveDataEvent().observe(this, event -> {
            EventObject eventObject = event.peekContent();
            if (eventObject == null) return;
            switch (eventObject.getKey()) {
                // product info requested, answered with event 13
                case EventCenter.ADD_PRODUCT_DETAIL:
                    // Kept in mProduct so validation writes into the same object that is posted
                    // back.
                    mProduct = (Product) eventObject.getValue()[0];
                    // On failure the product is left partly filled with the values that passed
                    // before the failing check.
                    if (validateFilledProductData())
                        DataRepository.getInstance().updateBroadCastEventPost(EventCenter.UPDATE_PRODUCT_DETAIL, mProduct);
                    break;
                // resolved address and location
                case EventCenter.UPDATE_LOCATION:
                    try {
                        // Index 0 holds the formatted address and index 1 the Address. A missing
                        // or mistyped value throws, is only logged, and leaves the previous view
                        // model values in place.
                        getViewModel().mFormattedAddress = (String) eventObject.getValue()[0];
                        getViewModel().mLocation = (Address) eventObject.getValue()[1];
                        getViewDataBinding().address.setText(getViewModel().mFormattedAddress);
                    } catch (Exception e) {
                        Log.d(TAG, e.getMessage());
                    }

                    break;
            }
        });
    }

    private boolean validateFilledProductData() {
        // The commissioning date is set unconditionally, before any check.
        mProduct.setDateOfCommissioning(mCommissioningDate);
        String installedPower = getViewDataBinding().installedPower.getText().toString();
        // Each failed check focuses its field, shows an error and returns false, so later fields
        // are neither checked nor copied.
        if (!AppValidator.isValidInstalledPower(installedPower)) {
            getViewDataBinding().installedPower.requestFocus();
            getViewDataBinding().installedPower.setError(getString(R.string.error_invalid_installed_power));
            return false;
        } else {
            mProduct.setInstalledPower(new Value(installedPower, getViewDataBinding().installPowerUnitSpinner.getSelectedItem().toString()));
        }
        String nameOfSystem = getViewDataBinding().nameOfSystem.getText().toString();
        if (!AppValidator.isValidNameOfSystem(nameOfSystem)) {
            getViewDataBinding().nameOfSystem.requestFocus();
            getViewDataBinding().nameOfSystem.setError(getString(R.string.error_invalid_name_of_system));
            return false;
        } else
            mProduct.setNameOfSystem(nameOfSystem);
        String installedId = getViewDataBinding().installedId.getText().toString();
        if (!AppValidator.isValidInstallerId(installedId)) {
            getViewDataBinding().installedId.requestFocus();
            getViewDataBinding().installedId.setError(getString(R.string.error_invalid_installer_id));
            return false;
        } else {
            mProduct.setInstallerId(installedId);
        }

        // The two counts are copied without validation.
        mProduct.setNoOfParallelStrings(getViewDataBinding().numParallelString.getQuantity());
        mProduct.setNoOfPanelsPerMppt(getViewDataBinding().numPannelPerMppt.getQuantity());

        // Position 0 is the prompt entry, so no installation type has been chosen yet.
        if (getViewDataBinding().typeOfInstallation.getSelectedItemPosition() == 0) {
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_invalid_type_of_installation), Snackbar.LENGTH_LONG).show();
            return false;
        } else {
            // Subtracts one to skip the prompt: position 1 maps to index 0 of
            // InstallationType.values().
            mProduct.setTypeOfInstallation(InstallationType.values()[getViewDataBinding().typeOfInstallation.getSelectedItemPosition()-1].name());
        }

        mProduct.setBuildingType(mBuildingType);

        String electricityTariff = getViewDataBinding().electricityTariff.getText().toString();
        if(!AppValidator.isValidSanactionLoad(electricityTariff)) {
            getViewDataBinding().electricityTariff.requestFocus();
            getViewDataBinding().electricityTariff.setError(getString(R.string.error_invalid_electricity_tariff));
            return false;
        }else {
            // Stores the tariff as a Price, using the tariff spinner's unit.
            mProduct.setElectricityPricePerUnit(new Price(electricityTariff, getViewDataBinding().electricityTariffUnitSpinner.getSelectedItem().toString()));
        }
        String sanactionLoad = getViewDataBinding().sanactionLoad.getText().toString();
        // An invalid sanctioned load is simply not set on the product and does not stop
        // validation.
        if(!AppValidator.isValidSanactionLoad(sanactionLoad)) {
        }else {
            mProduct.setSanctionedLoad(new Value(sanactionLoad, getViewDataBinding().sanactionLoadUnitSpinner.getSelectedItem().toString()));
        }
        mProduct.setConnectionType(mConnectionType);

        // Requires a location from either the geocoded reading or an UPDATE_LOCATION event.
        // Without one the product is not posted.
        if(getViewModel().mLocation == null) {
            getViewDataBinding().address.requestFocus();
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_invalid_address), Snackbar.LENGTH_LONG).show();
            return false;
        }else
            mProduct.setAddress(getViewModel().mLocation);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each code resumes its own action only when the first result is a grant. A denial does
        // nothing.
        if (requestCode == LOCATION_PERMISSION_ID) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getViewModel().startLocation(getActivity(), this, getViewDataBinding().address);
            }
        } else if(requestCode == LOCATION_PERMISSION_MAP){
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startMapActivity();
            }
        }
    }

    @Override
    public void onLocationUpdated(Location location) {
        // Null locations are ignored. Otherwise the reading is reverse-geocoded, the view model
        // writes the result into the address view, and location and geocoding are both stopped
        // after that first answer.
        if (location != null)
            SmartLocation.with(getActivity()).geocoding().reverse(location, (originalLocation, list) -> {
                getViewModel().handleLocationResponse(list, location, getViewDataBinding().address);
                stopLocation();
            });
    }

    public void onSearchLocationClick() {

        // Without permission it uses the fragment's own requestPermissions with
        // LOCATION_PERMISSION_MAP, so the grant comes back to onRequestPermissionsResult and opens
        // the map.
        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_MAP);
        } else {
            startMapActivity();
        }
    }

    private void startMapActivity() {
        // Opens the map at the known location, or at the default city coordinates when no location
        // is set yet.
        startActivity(MapsActivity.createIntent(getActivity(), getViewModel().mFormattedAddress
                , getViewModel().mLocation != null ? getViewModel().mLocation.getLat() : Constants.DEFAULT_CITY_LATITUDE
                , getViewModel().mLocation != null ? getViewModel().mLocation.getLng() : Constants.DEFAULT_CITY_LONGITUDE));
    }

    private void stopLocation() {
        // Stops both services, since a geocoding request can still be pending after location
        // updates end.
        SmartLocation.with(getActivity()).location().stop();
        SmartLocation.with(getActivity()).geocoding().stop();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KeyboardUtil.hideKeyboard(getActivity());
        // Stops location work so no callback writes into the destroyed view's binding.
        stopLocation();
        // Clears the static reference only if it still points here.
        if (mInstance == this) mInstance = null;
    }
}
