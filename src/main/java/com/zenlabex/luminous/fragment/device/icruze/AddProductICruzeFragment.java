/*
 * Collects the details needed to register an inverter-based product: system name, address,
 * barcode, inverter serial number and battery data. init wires the spinners, the location request
 * and the verify button; a verify click asks the view model for the inverter mapping, and the
 * result returns as a LiveData event handled in subscribeToViewModel. A successful check stores
 * the rating and model number and sets isSerialNumberVerify, and any edit to the barcode or serial
 * fields clears that state again. When an ADD_PRODUCT_DETAIL event delivers a Product, the form is
 * validated into it and, if valid, posted onward as UPDATE_PRODUCT_DETAIL through DataRepository.
 */
package com.zenlabex.luminous.fragment.device.icruze;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.android.gms.vision.barcode.Barcode;
import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.enums.BatteryTypeIcruzeRegalia;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.LiveDataEvent;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.model.device.Battery;
import com.mitalio.platform.model.device.Inverter;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.device.Value;
import com.mitalio.platform.model.mapping.InverterData;
import com.mitalio.platform.model.mapping.InverterMapping;
import com.mitalio.platform.model.user.Address;
import com.mitalio.platform.utils.AppValidator;
import com.mitalio.platform.utils.Constants;
import com.mitalio.platform.utils.KeyboardUtil;
import com.mitalio.platform.utils.NetworkUtils;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.MapsActivity;
import com.zenlabex.luminous.adapter.TypeInstallationAdapter;
import com.zenlabex.luminous.databinding.FragmentAddIcruzeProductBinding;
import com.zenlabex.luminous.manager.BarCodeManager;
import com.zenlabex.luminous.utils.Utils;
import com.zenlabex.luminous.viewmodel.device.AddProductViewModel;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

/**
 * It is passed as the listener to the view model's startLocation, and location fixes handed to
 * onLocationUpdated are reverse-geocoded into the address field.
 */
public class AddProductICruzeFragment extends BaseFragment<FragmentAddIcruzeProductBinding, AddProductViewModel> implements OnLocationUpdatedListener {

    private static final String TAG = AddProductICruzeFragment.class.getName();
    /**
     * The two request codes let onRequestPermissionsResult tell which action should follow a
     * grant: this one starts location tracking, the next one opens the map screen.
     */
    private static final int LOCATION_PERMISSION_ID = 1001;
    private static final int LOCATION_PERMISSION_MAP = 1002;
    /**
     * Set in onCreateView and cleared in onDestroyView only while it still points to this
     * instance, so destroying an older fragment cannot wipe a newer one's reference.
     */
    private static AddProductICruzeFragment mInstance;

    /**
     * Arrives with the ADD_PRODUCT_DETAIL event and is filled field by field during validation; if
     * it is still null when init runs, the commissioning date falls back to the current time.
     */
    private Product mProduct;
    private long mCommissioningDate;
    /**
     * True only after a verify response whose model matches the selected product category; the
     * text watchers on the barcode and serial fields reset it to false on every edit.
     */
    private boolean isSerialNumberVerify;
    /**
     * Inverter rating parsed from the verify response, for example 12.0 for "12AC"; it is 0 while
     * unverified and becomes the inverter capacity value in validateBatteryAndInverterData.
     */
    private float mRating;

    /**
     * store inverter model number got on verify product
     */
    private String inverterModelNumber;

    /**
     * Returns null whenever no view of this fragment exists.
     */
    public static AddProductICruzeFragment getAddProductFragmentInstance() {
        return mInstance;
    }

    @Override
    public int getBindingVariable() {
        // No binding variable id is supplied here; the handler is instead set directly on the
        // binding in init.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_icruze_product;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init reads getViewDataBinding, so the base class call before it has to have created the
        // binding first.
        super.onCreateView(inflater, container, savedInstanceState);
        mInstance = this;
        init();

        return getViewDataBinding().getRoot();
    }

    private void init() {
        Log.d(TAG, " initialization");
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        Application application = activity.getApplication();
        // The view model must exist before any of the getViewModel calls below.
        createViewModel(new AddProductViewModel(application), AddProductViewModel.class);
        getViewDataBinding().quantityView.setTitle(getString(R.string.number_of_battery));
        // Capacity starts read-only because it is filled from the verify response;
        // resetInverterSeriallNumberVerification enables it again.
        getViewDataBinding().inverterCapacityLayout.setEnabled(false);
        getViewDataBinding().inverterCapacity.setEnabled(false);
        setBatteryTypeAdapter();
        getViewModel().setSpinenr(getActivity(), getViewModel().getInverterCapacityUnitForICruze(),
                R.id.inverter_capacity_unit_spinner, getViewDataBinding().inverterCapacityUnitSpinner);
        getViewModel().setSpinenr(getActivity(), getViewModel().getBatteryCapacityUnitForICruze(),
                R.id.battery_capacity_unit_spinner, getViewDataBinding().batteryCapacityUnitSpinner);
        getViewModel().setSpinenr(getActivity(), getViewModel().getBatteryBrandList(getActivity()),
                R.id.sp_battery_brand, getViewDataBinding().spBatteryBrand);
        // Either starts location updates at once or asks for the permission first.
        requestForLocation();
        getViewDataBinding().setHandler(this);
        // The address is not typed in; it comes from the current location or from the map screen.
        getViewDataBinding().address.setFocusable(false);
        // A barcode already held by BarCodeManager prefills the field; the text watchers are only
        // added in onResume, so this prefill does not reset verification.
        Barcode barcode = BarCodeManager.getInstance().getBarcode();
        if (barcode != null && barcode.rawValue != null) {
            getViewDataBinding().barCode.setText(Utils.barcodeString(barcode.rawValue));
            getViewDataBinding().barCode.setEnabled(true);
        }
        Calendar calendar = Calendar.getInstance();
        // Uses the product's commissioning date when one is set, otherwise the current time in
        // milliseconds.
        mCommissioningDate = mProduct != null && mProduct.getCommissioningDate() != null ?
                mProduct.getDateOfCommissioning() : calendar.getTimeInMillis();
        calendar.setTimeInMillis(mCommissioningDate);
        verifyInverterSerialNumber();

        getViewDataBinding().spBatteryBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Shows the free-text battery field only while the selected brand equals "Other",
                // ignoring case.
                if (getViewDataBinding().spBatteryBrand.getSelectedItem().toString().equalsIgnoreCase("Other")) {
                    getViewDataBinding().etSpecifyBattery.setVisibility(View.VISIBLE);
                } else {
                    getViewDataBinding().etSpecifyBattery.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Method to verify is product serial number is valid or not
     */
    private void verifyInverterSerialNumber() {
        // Both fields pass through the same serial-number rule; the first failing field gets an
        // error and the request is not sent.
        getViewDataBinding().verifyInverter.setOnClickListener(view -> {
            String barCodeVal = getViewDataBinding().barCode.getText().toString();
            if (!AppValidator.isValidInverterSerialNumer(barCodeVal)) {
                getViewDataBinding().barCode.setError(getString(R.string.error_invalid_barcode_number));
                return;
            }
            String serailNumber = getViewDataBinding().serialNumber.getText().toString();
            if (!AppValidator.isValidInverterSerialNumer(serailNumber)) {
                getViewDataBinding().serialNumber.setError(getString(R.string.error_invalid_inverter_serial_number));
                return;
            }
            KeyboardUtil.hideKeyboard(getActivity());
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_no_internet), Snackbar.LENGTH_LONG).show();
                return;
            }
            // The progress indicator stays visible until a NO_INTERNET,
            // RESPONSE_GET_INVERTER_SUCCESS or RESPONSE_GET_INVERTER_FAIL event hides it.
            getViewDataBinding().verifyInverterProgress.setVisibility(View.VISIBLE);
            getViewModel().requestUpdateInverterMapping(barCodeVal, serailNumber);
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribing here, after the binding exists, lets event handlers safely touch views.
        subscribeToViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any change to the barcode or serial text clears the verified state, so a verification
        // cannot outlive an edit to either field.
        getViewDataBinding().barCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetInverterSeriallNumberVerification();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        getViewDataBinding().serialNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetInverterSeriallNumberVerification();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * reset flag when inverter serial number fields change
     */
    private void resetInverterSeriallNumberVerification() {
        // After a reset, validation fails with a verify error until the serial number is verified
        // again, and the capacity field shows "0.0".
        isSerialNumberVerify = false;
        mRating = 0.0f;
        getViewDataBinding().inverterCapacity.setText(String.valueOf(mRating));
        getViewDataBinding().inverterCapacityLayout.setEnabled(true);
        getViewDataBinding().inverterCapacity.setEnabled(true);
        inverterModelNumber = null;
    }

    /**
     * Request for location permission
     */
    private void requestForLocation() {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The permission is requested by this fragment, so the result reaches its
            // LOCATION_PERMISSION_ID branch.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_ID);
        } else {
            // Permission is already held, so location updates start immediately with this fragment
            // as listener.
            getViewModel().startLocation(getActivity(), this, getViewDataBinding().address);
        }
    }

    private void subscribeToViewModel() {

        // Removing old observers first keeps a recreated view from registering a second handler
        // for the same events.
        getViewModel().getLiveDataEvent().removeObservers(this);
        getViewModel().getLiveDataEvent().observe(this, event -> {
            Objects.requireNonNull(event);
            // The payload is read with peekContent; a null payload ends handling of this event.
            EventObject eventObjectContent = (EventObject) ((LiveDataEvent) event).peekContent();
            if (eventObjectContent == null) return;

            switch (eventObjectContent.getKey()) {

                // address resolved for the current location
                case EventCenter.UPDATE_LOCATION: {
                    try {
                        // Index 0 carries the formatted address and index 1 the Address; a cast or
                        // index failure is only logged, leaving the previous values in place.
                        getViewModel().mFormattedAddress = (String) eventObjectContent.getValue()[0];
                        getViewModel().mLocation = (Address) eventObjectContent.getValue()[1];
                        getViewDataBinding().address.setText(getViewModel().mFormattedAddress);
                    } catch (Exception e) {
                        Log.d(TAG, e.toString());
                    }
                    break;
                }
                // product to add is handed over; validate it and pass it on for verification
                case EventCenter.ADD_PRODUCT_DETAIL: {
                    // mProduct is replaced by the delivered product; only when every check passes
                    // is it posted onward, otherwise the failing field shows its error.
                    mProduct = (Product) eventObjectContent.getValue()[0];
                    if (validateFilledProductData())
                        DataRepository.getInstance().updateBroadCastEventPost(EventCenter.UPDATE_PRODUCT_DETAIL, mProduct);
                    break;
                }
                // no internet
                case EventCenter.NO_INTERNET: {
                    getViewDataBinding().verifyInverterProgress.setVisibility(View.GONE);
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_no_internet), Snackbar.LENGTH_LONG).show();
                    break;
                }
                // inverter serial number verified
                case EventCenter.RESPONSE_GET_INVERTER_SUCCESS: {
                    InverterMapping inverterMapping = (InverterMapping) eventObjectContent.getValue()[0];
                    handleInverterVerifyResponse(inverterMapping);
                    break;
                }
                // inverter serial number verification failed
                case EventCenter.RESPONSE_GET_INVERTER_FAIL: {
                    getViewDataBinding().verifyInverterProgress.setVisibility(View.GONE);
                    getViewDataBinding().serialNumber.setError(getString(R.string.error_verify_inverter_serial_number));
                    break;
                }
                default:
                    break;
            }
        });

    }

    private void handleInverterVerifyResponse(InverterMapping inverterMapping) {
        // Four outcomes: no data flags the barcode and leaves the verified flag as it was; a
        // missing model or rating clears the flag with a toast; a model matching the category
        // fills the details and sets the flag; a mismatch only shows the toast from
        // isValidModelNumberForSelectedProduct. The progress indicator is hidden in every case.
        if (inverterMapping.getData() == null) {
            getViewDataBinding().barCode.setError(getString(R.string.error_invalid_barcode));
        } else if (inverterMapping.getData().getInverterModel() == null || inverterMapping.getData().getRating() == null) {
            isSerialNumberVerify = false;
            Toast.makeText(getActivity(), getString(R.string.error_inverter_model_not_available), Toast.LENGTH_SHORT).show();
        } else if (isValidModelNumberForSelectedProduct(inverterMapping.getData().getInverterModel())) {
            setInverterDetail(inverterMapping.getData());
            isSerialNumberVerify = true;
        }
        getViewDataBinding().verifyInverterProgress.setVisibility(View.GONE);
    }

    /**
     * Perform validation on fields
     *
     * @return true is validation is successfull
     */
    private boolean validateFilledProductData() {
        // Fields are written into mProduct as each check passes, so a failed validation can leave
        // it partly filled.
        mProduct.setDateOfCommissioning(mCommissioningDate);

        //Name of Syatem
        String nameOfSystem = getViewDataBinding().nameOfSystem.getText().toString();
        mProduct.setNameOfSystem(nameOfSystem);
        if (!AppValidator.isValidNameOfSystem(nameOfSystem)) {
            getViewDataBinding().nameOfSystem.requestFocus();
            getViewDataBinding().nameOfSystem.setError(getString(R.string.error_invalid_name_of_system));
            return false;
        }

        //Address
        if (getViewModel().mLocation == null) {
            getViewDataBinding().address.requestFocus();
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_invalid_address), Snackbar.LENGTH_LONG).show();
            return false;
        }
        mProduct.setAddress(getViewModel().mLocation);

        // Bar-code
        String barCode = getViewDataBinding().barCode.getText().toString().trim();
        if (TextUtils.isEmpty(barCode)) {
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.enter_iot_serial_number), Snackbar.LENGTH_LONG).show();
            return false;
        }
        mProduct.setBarCode(barCode);

        // Name, address and barcode are checked first; the inverter and battery checks run only
        // after all three pass.
        return validateBatteryAndInverterData();
    }

    /**
     * method to verify inverter and battery data
     *
     * @return true if battery and inverter data contains valid content
     */
    public boolean validateBatteryAndInverterData() {

        //serial number
        String serialNo = getViewDataBinding().serialNumber.getText().toString().trim();
        // An empty serial number is reported before the verified flag is checked, so the user sees
        // the more basic error first.
        if (TextUtils.isEmpty(serialNo)) {
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.enter_serial_number), Snackbar.LENGTH_LONG).show();
            return false;
        }
        if (!isSerialNumberVerify) {
            getViewDataBinding().serialNumber.setError(getString(R.string.error_verify_inverter_serial_number));
            return false;
        }
        // This is the sub-model when the verify response had one, otherwise the main model.
        mProduct.setModelNumber(inverterModelNumber);

        //Battery brand validation.
        String batteryBrand = getViewDataBinding().spBatteryBrand.getSelectedItem().toString();
        // When "Other" is chosen, the typed brand replaces the spinner text and must not be empty.
        if (batteryBrand.contains("Other")) {
            if (TextUtils.isEmpty(getViewDataBinding().etSpecifyBattery.getText().toString())) {
                Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_invalid_battery_brand), Snackbar.LENGTH_LONG).show();
                return false;
            } else {
                batteryBrand = getViewDataBinding().etSpecifyBattery.getText().toString();
            }
        }

        //Battery type validation
        if (getViewDataBinding().spinnerBatteryType.getSelectedItemPosition() == 0) {
            getViewDataBinding().batteryType.setFocusable(true);
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_invalid_type_of_battery), Snackbar.LENGTH_LONG).show();
            return false;
        }

        //Battery capacity validation.
        String batteryCapacity = getViewDataBinding().batteryCapacity.getText().toString();
        if (TextUtils.isEmpty(batteryCapacity)) {
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_invalid_battery_capacity), Snackbar.LENGTH_LONG).show();
            return false;
        }
        // The spinner position minus one skips the prompt, so position 2 maps to values()[1]; this
        // holds only while the enum declares its constants in the same order as
        // setBatteryTypeAdapter lists them.
        mProduct.setBattery(new Battery(batteryBrand,
                BatteryTypeIcruzeRegalia.values()[getViewDataBinding().spinnerBatteryType.getSelectedItemPosition() - 1].name(),
                getViewDataBinding().batteryModel.getText().toString().trim(),
                new Value(batteryCapacity, getViewDataBinding().batteryCapacityUnitSpinner.getSelectedItem().toString()),
                0L, 0L));

        //Inverter Capacity
        ArrayList<Inverter> inverterList = new ArrayList<>();
        // A single inverter is recorded: the verified serial, the app's brand string, the verified
        // model, the parsed rating with the selected unit, and the current time.
        inverterList.add(new Inverter(serialNo, getString(R.string.brand_name), inverterModelNumber,
                new Value(String.valueOf(mRating), getViewDataBinding().inverterCapacityUnitSpinner.getSelectedItem().toString()),
                Calendar.getInstance().getTimeInMillis()));
        mProduct.setInverters(inverterList);

        return true;
    }

    /**
     * Checks that the inverter model number starts with the first two letters of the selected product category.
     *
     * @param inverterModelNumber model number returned on verification
     * @return true if the model belongs to the selected product
     */
    private boolean isValidModelNumberForSelectedProduct(String inverterModelNumber) {
        // The product category must have at least two characters, otherwise substring throws. For
        // a category "Abcde" the prefix is "Ab", so a model "AB1200" matches because both sides
        // are lower-cased before the comparison.
        Product productToAdd = ProductManager.getInstance().getProductToAdd();
        if (productToAdd == null || productToAdd.getProductCategory() == null) {
            return false;
        }

        String productName = productToAdd.getProductCategory();
        String validationString = productName.substring(0, 2);
        if (inverterModelNumber.toLowerCase().startsWith(validationString.toLowerCase())) {

            return true;
        } else {
            Toast.makeText(getActivity(), getString(R.string.iot_serial_number_does_not_belong)
                            + " " + productName + " " + getString(R.string.product_dot),
                    Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * set data in view field fro verify inverter response
     *
     * @param inverterData data set for inverter details
     */
    private void setInverterDetail(InverterData inverterData) {
        // Letters are stripped before parsing: "12AC" becomes "12", which gives 12.0, and "1.5KVA"
        // gives 1.5. Characters other than letters are kept, so any other unit marks would make
        // parseFloat throw.
        String ratingStr = inverterData.getRating();
        if (ratingStr == null) {
            ratingStr = "0.0";
        }
        // Only leave Numeric digits in string for example -> 12AC, only leave 12
        ratingStr = ratingStr.replaceAll("[a-zA-Z]", "");
        float ratingValue = Float.parseFloat(ratingStr);
        mRating = ratingValue;
        getViewDataBinding().inverterCapacity.setText(String.valueOf(mRating));
        getViewDataBinding().inverterCapacityLayout.setEnabled(false);
        getViewDataBinding().inverterCapacity.setEnabled(false);
        // The sub-model takes priority over the main model when the response provides one.
        inverterModelNumber = inverterData.getSubInverterModel() != null ? inverterData.getSubInverterModel() : inverterData.getInverterModel();
        // Setting text on the capacity field does not fire the barcode or serial watchers, so the
        // flag set by the caller right after this call stays true.
        getViewDataBinding().barCodeLayout.setEnabled(true);
        getViewDataBinding().serialLayout.setEnabled(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // An empty grantResults array, as when the request is interrupted, is treated like a
        // denial; after a denial nothing further happens.
        if (requestCode == LOCATION_PERMISSION_ID && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getViewModel().startLocation(getActivity(), this, getViewDataBinding().address);
        } else if (requestCode == LOCATION_PERMISSION_MAP && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startMapActivity();
        }
    }

    @Override
    public void onLocationUpdated(final Location location) {
        if (location != null) {
            // After the first reverse-geocoded result the view model updates the address and
            // stopLocation ends both services, so only one fix is used.
            SmartLocation.with(getActivity()).geocoding().reverse(location, (loc, list) ->
            {
                getViewModel().handleLocationResponse(list, location, getViewDataBinding().address);
                stopLocation();
            });
        }
    }

    /**
     * Public because the fragment is set as the binding's handler; it asks for permission with the
     * map request code when needed, and the map opens once permission is held.
     */
    public void onSearchLocationClick() {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_MAP);
        } else {
            startMapActivity();
        }
    }

    /**
     * call this method to start google map activity to search in map
     */
    private void startMapActivity() {
        // Without a resolved location the map centres on the default city coordinates, and the
        // formatted address passed along may be null.
        startActivity(MapsActivity.createIntent(getActivity(), getViewModel().mFormattedAddress,
                ((getViewModel().mLocation != null) ? getViewModel().mLocation.getLat() : Constants.DEFAULT_CITY_LATITUDE).doubleValue(),
                ((getViewModel().mLocation != null) ? getViewModel().mLocation.getLng() : Constants.DEFAULT_CITY_LONGITUDE).doubleValue()));
    }

    /**
     * Stop all location and geocoding services when fragment is not in use.
     */
    private void stopLocation() {
        // Stops both the location updates and geocoding, whichever is still running.
        SmartLocation.with(getActivity()).location().stop();
        SmartLocation.with(getActivity()).geocoding().stop();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hiding the keyboard and stopping location here keeps them from continuing after the view
        // is gone.
        KeyboardUtil.hideKeyboard(getActivity());
        stopLocation();
        if (mInstance == this) {
            mInstance = null;
        }
    }

    /**
     * Set battery type Adapter
     */
    private void setBatteryTypeAdapter() {

        // The prompt goes first, followed by five battery types; validation depends on this order
        // to map positions to enum values.
        ArrayList<String> batteryList = new ArrayList<>();
        batteryList.add(getString(R.string.battery_type));
        batteryList.add(BatteryTypeIcruzeRegalia.LOCAL.toString());
        batteryList.add(BatteryTypeIcruzeRegalia.TUBULAR.toString());
        batteryList.add(BatteryTypeIcruzeRegalia.FLAT_PLATE.toString());
        batteryList.add(BatteryTypeIcruzeRegalia.SMF.toString());
        batteryList.add(BatteryTypeIcruzeRegalia.LITHIUM.toString());

        TypeInstallationAdapter batteryTypeAdapter = new TypeInstallationAdapter(getContext(), R.id.spinnerBatteryType, batteryList);
        getViewDataBinding().spinnerBatteryType.setAdapter(batteryTypeAdapter);
    }
}
