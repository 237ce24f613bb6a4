/*
 * Drives a form that collects a system name, a location, an IoT barcode, an inverter serial number
 * and battery details, and writes them into a Product. Location comes from a permission check,
 * then a SmartLocation fix that is reverse-geocoded, and the view model's address fields are
 * filled when an UPDATE_LOCATION event arrives. The inverter is verified over the network, and the
 * result comes back as RESPONSE_GET_INVERTER_* events. A successful check sets the shared fields
 * isSerialNumberVerify, mRating and inverterModelNumber, and any edit to the barcode or serial
 * field clears them again. When an ADD_PRODUCT_DETAIL event delivers a Product, the form is
 * validated into it, and only a valid form is rebroadcast as UPDATE_PRODUCT_DETAIL.
 */
package com.zenlabex.luminous.fragment.device.regalia;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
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
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.enums.BatteryTypeIcruzeRegalia;
import com.mitalio.platform.livedata.EventObject;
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
import com.zenlabex.luminous.databinding.FragmentAddRegaliaProductBinding;
import com.zenlabex.luminous.manager.BarCodeManager;
import com.zenlabex.luminous.utils.Utils;
import com.zenlabex.luminous.viewmodel.device.AddProductViewModel;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Implements OnLocationUpdatedListener so that SmartLocation fixes started through the view model
 * land in onLocationUpdated.
 */
public class AddProductRegaliaFragment extends BaseFragment<FragmentAddRegaliaProductBinding, AddProductViewModel> implements OnLocationUpdatedListener {

    /**
     * Request code for the location fetch started at setup; when granted,
     * onRequestPermissionsResult starts location updates.
     */
    private final static int LOCATION_PERMISSION_ID = 1001;
    /**
     * Request code for the search-location action; when granted, onRequestPermissionsResult opens
     * the map instead.
     */
    private final static int LOCATION_PERMISSION_MAP = 1002;
    private static final String TAG = AddProductRegaliaFragment.class.getName();
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no instance has a
     * live view.
     */
    private static AddProductRegaliaFragment mInstance;
    /**
     * Null until an ADD_PRODUCT_DETAIL event arrives, so on a fresh instance init falls back to
     * the current time for the commissioning date.
     */
    private Product mProduct;
    /**
     * True only after a verification response whose model matches the product category; any text
     * change in the barcode or serial field resets it to false.
     */
    private boolean isSerialNumberVerify;
    /**
     * Numeric inverter rating with letters stripped, for example 1.5 from "1.5KVA"; it is 0 after
     * a reset.
     */
    private float mRating;
    private String inverterModelNumber;
    /**
     * Epoch milliseconds copied into the product during validation.
     */
    private long mCommissioningDate;

    public static AddProductRegaliaFragment getAddProductRegaliaFragment() {
        return mInstance;
    }

    @Override
    public int getBindingVariable() {
        // Returns 0; the handler is set directly with setHandler in init instead.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_regalia_product;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mInstance = this;
        // init reads the binding, so it runs only after the base class has created the view.
        init();
        return getViewDataBinding().getRoot();
    }

    private void init() {
        Log.d(TAG, " initialization");
        AddProductViewModel addProductViewModel = new AddProductViewModel(Objects.requireNonNull(getActivity()).getApplication());
        createViewModel(addProductViewModel, AddProductViewModel.class);
        getViewDataBinding().quantityView.setTitle(getString(R.string.number_of_battery));
        // The inverter capacity starts disabled; a reset enables it, and a successful verification
        // disables it again.
        getViewDataBinding().inverterCapacityLayout.setEnabled(false);
        getViewDataBinding().inverterCapacity.setEnabled(false);

        setBatteryTypeAdapter();

        // Fills the inverter unit, battery unit and battery brand spinners from the view model's
        // lists.
        getViewModel().setSpinenr(getActivity(), getViewModel().getInverterCapacityUnitForRegalia(),
                R.id.inverter_capacity_unit_spinner, getViewDataBinding().inverterCapacityUnitSpinner);
        getViewModel().setSpinenr(getActivity(), getViewModel().getBatteryCapacityUnitForICruze(),
                R.id.battery_capacity_unit_spinner, getViewDataBinding().batteryCapacityUnitSpinner);
        getViewModel().setSpinenr(getActivity(), getViewModel().getBatteryBrandList(getActivity()),
                R.id.sp_battery_brand, getViewDataBinding().spBatteryBrand);

        requestForLocation();
        getViewDataBinding().setHandler(this);
        // The address is not typed in; it is filled from location results or chosen from the map.
        getViewDataBinding().address.setFocusable(false);

        // A scanned barcode takes priority; otherwise the field is prefilled with the device id
        // from preferences.
        Barcode barcode = BarCodeManager.getInstance().getBarcode();
        if (barcode != null && barcode.rawValue != null) {
            getViewDataBinding().barCode.setText(Utils.barcodeString(barcode.rawValue));
            getViewDataBinding().barCode.setEnabled(true);
        } else if (barcode == null || barcode.rawValue == null) {
            getViewDataBinding().barCode.setText(AppPreferences.getInstance().getDeviceId());
        }

        Calendar calendar = Calendar.getInstance();
        // Keeps the product's own date when one exists; otherwise it uses now.
        mCommissioningDate = mProduct != null && mProduct.getCommissioningDate() != null ?
                mProduct.getDateOfCommissioning() : calendar.getTimeInMillis();
        calendar.setTimeInMillis(mCommissioningDate);
        verifyInverterSerialNumber();
        // Shows the free-text battery field only when the selected brand equals "Other", ignoring
        // case.
        getViewDataBinding().spBatteryBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (getViewDataBinding().spBatteryBrand.getSelectedItem().toString().equalsIgnoreCase("Other"))
                    getViewDataBinding().etSpecifyBattery.setVisibility(View.VISIBLE);
                else
                    getViewDataBinding().etSpecifyBattery.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void verifyInverterSerialNumber() {
        // The button checks the barcode and then the serial number with the same validator,
        // stopping at the first bad field so only that field shows an error.
        getViewDataBinding().verifyInverter.setOnClickListener((v) -> {
            String barCode = getViewDataBinding().barCode.getText().toString();
            if (!AppValidator.isValidInverterSerialNumer(barCode)) {
                getViewDataBinding().barCode.setError(getString(R.string.error_invalid_barcode_number));
                return;
            }
            String serialNumber = getViewDataBinding().serialNumber.getText().toString();
            if (!AppValidator.isValidInverterSerialNumer(serialNumber)) {
                getViewDataBinding().serialNumber.setError(getString(R.string.error_invalid_inverter_serial_number));
                return;
            }
            KeyboardUtil.hideKeyboard(getActivity());
            // Offline, nothing is sent and only a snackbar appears; online, the spinner stays
            // visible until a fail, success or NO_INTERNET event hides it.
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                getViewDataBinding().verifyInverterProgress.setVisibility(View.VISIBLE);
                getViewModel().requestUpdateInverterMapping(barCode, serialNumber);
            } else {
                Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_no_internet), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribes here, once the view exists, so the event handlers can safely touch the
        // binding.
        subscribeToViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any change to the barcode text clears the verification, including the setText done for a
        // scanned barcode.
        getViewDataBinding().barCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                resetInverterSeriallNumberVerification();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Editing the serial number also makes the user verify again before validation can pass.
        getViewDataBinding().serialNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                resetInverterSeriallNumberVerification();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Clears the verified state: the rating becomes 0, the field shows "0.0", the capacity fields
     * are enabled again and the model number becomes null.
     */
    private void resetInverterSeriallNumberVerification() {
        isSerialNumberVerify = false;
        mRating = 0;
        getViewDataBinding().inverterCapacity.setText(String.valueOf(mRating));
        getViewDataBinding().inverterCapacityLayout.setEnabled(true);
        getViewDataBinding().inverterCapacity.setEnabled(true);
        inverterModelNumber = null;
    }

    /**
     * Without fine-location permission, this asks for it under LOCATION_PERMISSION_ID and resumes
     * in onRequestPermissionsResult; with it, location updates start at once.
     */
    private void requestForLocation() {
        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_ID);
        } else {
            getViewModel().startLocation(getActivity(), this, getViewDataBinding().address);
        }
    }

    private void subscribeToViewModel() {
        // Removes earlier observers first, so a repeated onViewCreated does not handle each event
        // twice.
        getViewModel().getLiveDataEvent().removeObservers(this);
        getViewModel().getLiveDataEvent().observe(this, event -> {
            Objects.requireNonNull(event);
            EventObject eventObject = event.peekContent();
            // Events with no content are ignored.
            if (eventObject == null)
                return;
            switch (eventObject.getKey()) {
                // location resolved
                case EventCenter.UPDATE_LOCATION:
                    try {
                        // The payload is [formatted address String, Address]; a cast or index
                        // failure is logged and skipped. The text is shown only when the Address
                        // is non-null, but the formatted string is stored either way.
                        getViewModel().mFormattedAddress = (String) eventObject.getValue()[0];
                        getViewModel().mLocation = (Address) eventObject.getValue()[1];
                        if (getViewModel().mLocation != null)
                            getViewDataBinding().address.setText(getViewModel().mFormattedAddress);
                    } catch (Exception e) {
                        Log.d(TAG, e.toString());
                    }
                    break;

                // inverter verification failed
                case EventCenter.RESPONSE_GET_INVERTER_FAIL:
                    getViewDataBinding().verifyInverterProgress.setVisibility(View.GONE);
                    getViewDataBinding().serialNumber.setError(getString(R.string.error_verify_inverter_serial_number));

                    break;

                // inverter verification succeeded
                case EventCenter.RESPONSE_GET_INVERTER_SUCCESS:
                    // Progress is hidden after handling, whatever handleInverterVerifyResponse
                    // decides.
                    handleInverterVerifyResponse((InverterMapping) eventObject.getValue()[0]);
                    getViewDataBinding().verifyInverterProgress.setVisibility(View.GONE);
                    break;

                // product received; forward it once the form is valid
                case EventCenter.ADD_PRODUCT_DETAIL:
                    // validateFilledProductData writes fields into this product as it checks them.
                    // If a check fails, the fields set before it stay on the product and nothing
                    // is posted.
                    mProduct = (Product) eventObject.getValue()[0];
                    if (validateFilledProductData())
                        DataRepository.getInstance().updateBroadCastEventPost(EventCenter.UPDATE_PRODUCT_DETAIL, mProduct);
                    break;

                // network unavailable
                case EventCenter.NO_INTERNET:
                    getViewDataBinding().verifyInverterProgress.setVisibility(View.GONE);
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_no_internet), Snackbar.LENGTH_LONG).show();
                    break;

                // barcode scanned
                case EventCenter.UPDATE_BARCODE_DETAIL:
                    // Reads the scanned value from BarCodeManager rather than from the event
                    // payload.
                    Barcode barcode = BarCodeManager.getInstance().getBarcode();
                    if (barcode != null && barcode.rawValue != null) {
                        getViewDataBinding().barCode.setText(Utils.barcodeString(barcode.rawValue));
                    }
                    break;
            }
        });
    }

    /**
     * Has three outcomes: no data flags the barcode, a missing model or rating shows a toast, and
     * a model that matches the category fills the inverter fields and sets the flag. On a category
     * mismatch the flag keeps its current value.
     */
    public void handleInverterVerifyResponse(InverterMapping inverterMapping) {
        if (inverterMapping.getData() == null) {
            getViewDataBinding().barCode.setError(getString(R.string.error_invalid_barcode));
            isSerialNumberVerify = false;
            return;
        }
        if (inverterMapping.getData().getInverterModel() == null || inverterMapping.getData().getRating() == null) {
            isSerialNumberVerify = false;
            Toast.makeText(getActivity(), getString(R.string.error_inverter_model_not_available), Toast.LENGTH_SHORT).show();
            return;
        }
        if (isValidModelNumberForSelectedProduct(inverterMapping.getData().getInverterModel())) {
            setInverterDetail(inverterMapping.getData());
            isSerialNumberVerify = true;
        }
    }

    /**
     * Checks run in a fixed order: name, location, barcode, then battery and inverter. Each check
     * writes its value into mProduct, and the first failure shows a message and returns false. It
     * needs mProduct to be non-null.
     */
    private boolean validateFilledProductData() {
        mProduct.setDateOfCommissioning(mCommissioningDate); //sending user selected time into epoch time stamp.
        String nameOfSystem = getViewDataBinding().nameOfSystem.getText().toString();
        // The name is stored before it is validated, so an invalid name is still left on the
        // product.
        mProduct.setNameOfSystem(nameOfSystem);
        if (!AppValidator.isValidNameOfSystem(nameOfSystem)) {
            getViewDataBinding().nameOfSystem.requestFocus();
            getViewDataBinding().nameOfSystem.setError(getString(R.string.error_invalid_name_of_system));
            return false;
        }

        // The address must have resolved to an Address through UPDATE_LOCATION; a formatted string
        // alone is not enough.
        if (getViewModel().mLocation == null) {
            getViewDataBinding().address.requestFocus();
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_invalid_address), Snackbar.LENGTH_LONG).show();
            return false;
        }
        mProduct.setAddress(getViewModel().mLocation);

        String barCode = getViewDataBinding().barCode.getText().toString().trim();
        if (TextUtils.isEmpty(barCode)) {
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.enter_iot_serial_number),
                    Snackbar.LENGTH_LONG).show();
            return false;
        }
        mProduct.setBarCode(barCode);
        return validateBatteryAndInverterData();
    }

    /**
     * Needs mProduct to be non-null. It requires a non-empty serial number, a verified flag, a
     * brand, a battery type chosen past the hint, and a battery capacity. Only after all of these
     * does it build the Battery and Inverter objects.
     */
    public boolean validateBatteryAndInverterData() {
        String inverterSerialNumber = getViewDataBinding().serialNumber.getText().toString().trim();
        if (TextUtils.isEmpty(inverterSerialNumber)) {
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.enter_serial_number), Snackbar.LENGTH_LONG).show();
            return false;
        }

        if (!isSerialNumberVerify) {
            getViewDataBinding().serialNumber.setError(getString(R.string.error_verify_inverter_serial_number));
            return false;
        }
        // The model number is non-null here because it is set whenever the flag is set and cleared
        // whenever the flag is cleared.
        mProduct.setModelNumber(inverterModelNumber);

        String batteryBrand = getViewDataBinding().spBatteryBrand.getSelectedItem().toString();
        // This test is a case-sensitive contains, unlike the spinner listener. When it matches,
        // the brand is replaced by the text the user typed.
        if (batteryBrand.contains("Other")) {
            if (TextUtils.isEmpty(getViewDataBinding().etSpecifyBattery.getText().toString())) {
                Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_invalid_battery_brand), Snackbar.LENGTH_LONG).show();
                return false;
            } else
                batteryBrand = getViewDataBinding().etSpecifyBattery.getText().toString();
        }

        // Position 0 is the hint entry that setBatteryTypeAdapter adds.
        if (getViewDataBinding().spinnerBatteryType.getSelectedItemPosition() == 0) {
            getViewDataBinding().batteryType.setFocusable(true);
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_invalid_type_of_battery), Snackbar.LENGTH_LONG).show();
            return false;
        }

        String batteryCapacity = getViewDataBinding().batteryCapacity.getText().toString();
        if (TextUtils.isEmpty(batteryCapacity)) {
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_invalid_battery_capacity), Snackbar.LENGTH_LONG).show();
            return false;
        }
        // position 0 of the battery type spinner is the hint entry
        BatteryTypeIcruzeRegalia batteryTypeIcruzeRegalia = BatteryTypeIcruzeRegalia.values()[(getViewDataBinding().spinnerBatteryType.getSelectedItemPosition() - 1)];
        // The spinner-to-enum mapping holds only while the enum declares its constants in the same
        // order the adapter lists them; for example, position 2 gives index 1, which is TUBULAR.
        mProduct.setBattery(new Battery(batteryBrand, batteryTypeIcruzeRegalia.name(),
                getViewDataBinding().batteryModel.getText().toString().trim(), new Value(batteryCapacity,
                getViewDataBinding().batteryCapacityUnitSpinner.getSelectedItem().toString()), 0L, 0L));

        ArrayList<Inverter> inverters = new ArrayList<>();
        // Builds a single inverter. Its capacity is the rating as a string, for example "1.5",
        // with the selected unit, and its timestamp is the current time, not the commissioning
        // date.
        inverters.add(new Inverter(inverterSerialNumber, getString(R.string.brand_name),
                inverterModelNumber, new Value(String.valueOf(mRating),
                getViewDataBinding().inverterCapacityUnitSpinner.getSelectedItem().toString()),
                Calendar.getInstance().getTimeInMillis()));
        mProduct.setInverters(inverters);
        return true;
    }


    private void setInverterDetail(InverterData inverterData) {
        // A null rating becomes "0.0".
        String rating = inverterData.getRating() == null ? "0.0" : inverterData.getRating();
        // Removes ASCII letters before parsing, so "1.5KVA" becomes 1.5 and "2 KVA" becomes 2.0
        // because parseFloat trims whitespace. Any other leftover characters make parseFloat
        // throw.
        mRating = Float.parseFloat(rating.replaceAll("[a-zA-Z]", ""));
        getViewDataBinding().inverterCapacity.setText(String.valueOf(mRating));

        getViewDataBinding().inverterCapacityLayout.setEnabled(false);
        getViewDataBinding().inverterCapacity.setEnabled(false);
        // Uses the sub-model when present and falls back to the main model.
        inverterModelNumber = inverterData.getSubInverterModel() != null ?
                inverterData.getSubInverterModel() : inverterData.getInverterModel();
        getViewDataBinding().barCodeLayout.setEnabled(true);
        getViewDataBinding().serialLayout.setEnabled(true);
    }


    /**
     * Matches when the model starts with the first two letters of the product category, ignoring
     * case: category "Regalia" gives "re", which accepts "REG1100". It returns false with no
     * message when no product or category exists. A category shorter than two characters makes
     * substring throw.
     */
    private boolean isValidModelNumberForSelectedProduct(String inverterModelNumber) {
        Product product = ProductManager.getInstance().getProductToAdd();
        if (product != null && product.getProductCategory() != null) {
            String productCategory = product.getProductCategory();
            if (inverterModelNumber.toLowerCase().startsWith(productCategory.substring(0, 2).toLowerCase())) {
                return true;
            } else {
                Toast.makeText(getActivity(), getString(R.string.iot_serial_number_does_not_belong)
                        + " " + productCategory + " " + getString(R.string.product_dot), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // A denied request under either code does nothing and shows no message.
        if (requestCode == LOCATION_PERMISSION_ID) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                getViewModel().startLocation(getActivity(), this, getViewDataBinding().address);
        }
        if (requestCode == LOCATION_PERMISSION_MAP && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startMapActivity();
        }
    }

    @Override
    public void onLocationUpdated(Location location) {
        if (location != null) {
            // Reverse-geocodes the fix, gives the results to the view model with the address
            // field, and then stops both location and geocoding, so each fix leads to at most one
            // lookup.
            SmartLocation.with(getActivity()).geocoding().reverse(location, (original, results) -> {
                getViewModel().handleLocationResponse(results, location, getViewDataBinding().address);
                stopLocation();
            });
        }
    }

    /**
     * Public entry point for the search-location action. It needs location permission, asking for
     * it under LOCATION_PERMISSION_MAP when missing.
     */
    public void onSearchLocationClick() {
        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_MAP);
        } else {
            startMapActivity();
        }
    }

    private void startMapActivity() {
        // Passes the current formatted address and coordinates to the map, using the default city
        // coordinates when no location has resolved.
        startActivity(MapsActivity.createIntent(getActivity(), getViewModel().mFormattedAddress,
                getViewModel().mLocation != null ? getViewModel().mLocation.getLat() : Constants.DEFAULT_CITY_LATITUDE,
                getViewModel().mLocation != null ? getViewModel().mLocation.getLng() : Constants.DEFAULT_CITY_LONGITUDE)
        );
    }

    private void stopLocation() {
        // Stops both the location updates and the geocoding lookup.
        SmartLocation.with(getActivity()).location().stop();
        SmartLocation.with(getActivity()).geocoding().stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops location updates so that callbacks do not reach a fragment without a view.
        KeyboardUtil.hideKeyboard(getActivity());
        stopLocation();
        // Clears the static reference only if it still points here, so a newer instance's
        // reference is kept.
        if (mInstance == this)
            mInstance = null;
    }

    /**
     * Lists a hint entry first, then five battery types in the order that
     * validateBatteryAndInverterData maps back through the enum's values().
     */
    private void setBatteryTypeAdapter() {
        List<String> options = new ArrayList<>();
        options.add(getString(R.string.battery_type));
        options.add(BatteryTypeIcruzeRegalia.LOCAL.toString());
        options.add(BatteryTypeIcruzeRegalia.TUBULAR.toString());
        options.add(BatteryTypeIcruzeRegalia.FLAT_PLATE.toString());
        options.add(BatteryTypeIcruzeRegalia.SMF.toString());
        options.add(BatteryTypeIcruzeRegalia.LITHIUM.toString());
        getViewDataBinding().spinnerBatteryType.setAdapter(new TypeInstallationAdapter(getContext(), R.id.spinnerBatteryType, options));
    }
}
