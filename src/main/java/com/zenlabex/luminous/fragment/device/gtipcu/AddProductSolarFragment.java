/*
 * Collects the details for registering a solar inverter system and validates them before handing
 * the finished product on as an event. It sets up the form: purchase date picker, battery type and
 * brand spinners, capacity unit spinners, address lookup from the device location or a map screen,
 * and an IoT serial number taken from a scanned barcode or the stored device id. The inverter
 * serial number must be checked against the backend through the view model. A matching reply fills
 * in the rating and model number and marks the serial as verified, and any later edit to either
 * serial field clears that state. When an ADD_PRODUCT_DETAIL event delivers a product, the form
 * values are copied onto it and checked in order, and only a fully valid product is posted as
 * UPDATE_PRODUCT_DETAIL.
 */
package com.zenlabex.luminous.fragment.device.gtipcu;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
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
import com.mitalio.platform.enums.BatteryType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.ZelioBLEManager;
import com.mitalio.platform.model.device.Battery;
import com.mitalio.platform.model.device.Inverter;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.device.Value;
import com.mitalio.platform.model.mapping.InverterData;
import com.mitalio.platform.model.mapping.InverterMapping;
import com.mitalio.platform.model.user.Address;
import com.mitalio.platform.utils.AppValidator;
import com.mitalio.platform.utils.Constants;
import com.mitalio.platform.utils.DateFormatter;
import com.mitalio.platform.utils.KeyboardUtil;
import com.mitalio.platform.utils.NetworkUtils;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.MapsActivity;
import com.zenlabex.luminous.adapter.TypeInstallationAdapter;
import com.zenlabex.luminous.databinding.FragmentAddProductSolarBinding;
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

/**
 * Both its own lifecycle code and the view model's live events drive this fragment. Because it
 * implements OnLocationUpdatedListener, the view model's location start can report fixes back here
 * for reverse geocoding.
 */
public class AddProductSolarFragment extends BaseFragment<FragmentAddProductSolarBinding, AddProductViewModel>
                                                    implements OnLocationUpdatedListener {

    /**
     * The permission request codes below let onRequestPermissionsResult tell the two requests
     * apart: one is the automatic address lookup, the other is opening the map after the user taps
     * search.
     */
    private static final String TAG = AddProductSolarFragment.class.getName();
    private static final int LOCATION_PERMISSION_ID = 1001;
    private static final int LOCATION_PERMISSION_MAP = 1002;
    /**
     * Epoch milliseconds written onto the product as its commissioning date. It starts as today in
     * init, can come from the first inverter's purchase date of the product being added, and is
     * replaced whenever the user picks a date.
     */
    private long mCommissioningDate, mInverterPurchaseDate;
    private Product mProduct;
    private DatePickerDialog mDatePickerDialog;
    /**
     * Static handle to the view that is currently live. It is set in onCreateView and cleared in
     * onDestroyView only if it still points at this fragment, so a newer instance is never wiped
     * by an older one.
     */
    private static AddProductSolarFragment mInstance;
    /**
     * True only after the backend confirmed the inverter and its model prefix matched the selected
     * product. Any text change in the barcode or serial field resets it, and
     * validateBatteryAndInverterData refuses to build the product while it is false.
     */
    private boolean isSerialNumberVerify;
    /**
     * Numeric inverter rating taken from the verification reply after letters are stripped. It is
     * 0 while unverified and is stored as the inverter capacity value.
     */
    private float mRating;
    /**
     * Model number from the verification reply, preferring the sub model. It is null until a
     * successful verify and is copied to both the product and its inverter.
     */
    private String inverterModelNumber;

    /**
     * Builds the chosen date at the current time of day and stores it as mCommissioningDate. The
     * label adds 1 to the month because the picker reports months from zero, so monthOfYear 2 is
     * shown as 3.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = (view, year, monthOfYear, dayOfMonth) -> {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        mCommissioningDate = c.getTimeInMillis();

        getViewDataBinding().dateLayout.dateView.setText(String.format(getString(R.string.date_formate), String.valueOf(dayOfMonth), String.valueOf(monthOfYear + 1), String.valueOf(year)));
    };


    /**
     * Returns the fragment whose view is currently live, or null once that view has been
     * destroyed.
     */
    public static AddProductSolarFragment getAddProductSolarFragment() {
        return mInstance;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_product_solar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Registered before init so that outside callers see this instance as soon as the view
        // exists.
        mInstance = this;
        init();
        return getViewDataBinding().getRoot();
    }

    private void init() {
        Log.d(TAG, " initialization");
        // The view model must be created first, because every spinner setup, the location start
        // and the verify button below reach it through getViewModel.
        createViewModel(new AddProductViewModel(Objects.requireNonNull(getActivity()).getApplication()), AddProductViewModel.class);
        getViewDataBinding().quantityView.setTitle(getString(R.string.number_of_battery));
        // The capacity field stays locked until verification supplies a rating. Editing either
        // serial field unlocks it again through resetInverterSeriallNumberVerification.
        getViewDataBinding().inverterCapacityLayout.setEnabled(false);
        getViewDataBinding().inverterCapacity.setEnabled(false);

        Calendar newCalendar = Calendar.getInstance();
        // Keeps an already chosen date if the view is rebuilt; otherwise the picker and the label
        // start at the current time.
        if (mCommissioningDate != 0) {
            newCalendar.setTimeInMillis(mCommissioningDate);
        }
        // Writes the calendar time back, so a fresh form has today as its commissioning date
        // rather than 0.
        mCommissioningDate = newCalendar.getTimeInMillis();

        // The picker opens on the calendar's year, month and day. Its listener updates
        // mCommissioningDate and the date label together.
        mDatePickerDialog = new DatePickerDialog(getActivity(), datePickerListener,
                newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DATE));

        getViewDataBinding().dateLayout.dateTitle.setText(getString(R.string.inverter_purchase_date));
        getViewDataBinding().dateLayout.dateView.setText(DateFormatter.getDateFromTimestamp(newCalendar.getTimeInMillis(), "dd-MM-yyyy"));
        getViewDataBinding().dateLayout.dateView.setOnClickListener(v -> mDatePickerDialog.show());

        setBatteryTypeAdapter();

        // The inverter unit, battery unit and battery brand lists are loaded from the view model
        // into their spinners. The brand list decides whether the "Other" text field is shown.
        getViewModel().setSpinenr(getActivity(),getViewModel().getInverterCapacityUnitForRegalia(),R.id.inverter_capacity_unit_spinner, getViewDataBinding().inverterCapacityUnitSpinner);
        getViewModel().setSpinenr(getActivity(),getViewModel().getBatteryCapacityUnitForICruze(),R.id.battery_capacity_unit_spinner, getViewDataBinding().batteryCapacityUnitSpinner);

        getViewModel().setSpinenr(getActivity(),getViewModel().getBatteryBrandList(getActivity()),R.id.sp_battery_brand, getViewDataBinding().spBatteryBrand);


        // Starts the address lookup at once if location permission is already granted; otherwise
        // the lookup waits for the permission result.
        requestForLocation();

        getViewDataBinding().setHandler(this);
        // The address field is not focusable, so it can't be typed into; it is filled from
        // geocoding or a map selection.
        getViewDataBinding().address.setFocusable(false);
        Barcode barcodeValue = BarCodeManager.getInstance().getBarcode();
        // A scanned value is passed through Utils.barcodeString before it is shown. Without a
        // scanned value, the field falls back to the device id stored in preferences.
        if (barcodeValue != null && barcodeValue.rawValue != null) {
            getViewDataBinding().barCode.setText(Utils.barcodeString(barcodeValue.rawValue));
            getViewDataBinding().barCode.setEnabled(true);
        } else if (barcodeValue == null || barcodeValue.rawValue == null) {
            getViewDataBinding().barCode.setText(AppPreferences.getInstance().getDeviceId());
        }
        Product po = ProductManager.getInstance().getProductToAdd();
        // When the product being added already has an inverter, its purchase date replaces the
        // commissioning date. This happens after the picker and label were set up, so only the
        // stored value changes here.
        if (po != null && po.getInverters() != null && po.getInverters().size() > 0) {
            Inverter inv = po.getInverters().get(0);
            if(inv == null) {
                return;
            }else{
                mCommissioningDate = inv.getDateOfPurchase();
            }
        }

        verifyInverterSerialNumber();

        getViewDataBinding().spBatteryBrand.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Shows the free-text brand field only while "Other" is selected, matched
                    // without regard to case, and hides it for every other brand.
                    if(getViewDataBinding().spBatteryBrand.getSelectedItem().toString().equalsIgnoreCase("Other")){
                        getViewDataBinding().etSpecifyBattery.setVisibility(View.VISIBLE);
                    } else {
                        getViewDataBinding().etSpecifyBattery.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            }
        );
    }

    /**
     * Wires the verify button. Both the barcode and the serial number must pass the validator and
     * the network must be up before the request is sent. The reply arrives later as a
     * RESPONSE_GET_INVERTER_SUCCESS or RESPONSE_GET_INVERTER_FAIL event, and both of those
     * handlers hide the progress view shown here.
     */
    private void verifyInverterSerialNumber(){
        getViewDataBinding().verifyInverter.setOnClickListener(view -> {
            String  barcode = getViewDataBinding().barCode.getText().toString();
            if (!AppValidator.isValidInverterSerialNumer(barcode)) {
                getViewDataBinding().barCode.setError(getString(R.string.error_invalid_barcode_number));
                return;
            }
            String serialNumber = getViewDataBinding().serialNumber.getText().toString();
            if (!AppValidator.isValidInverterSerialNumer(serialNumber)) {
                getViewDataBinding().serialNumber.setError(getString(R.string.error_invalid_inverter_serial_number));
                return;
            }
            KeyboardUtil.hideKeyboard(getActivity());

            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_no_internet), Snackbar.LENGTH_LONG).show();
                return;
            }
            getViewDataBinding().verifyInverterProgress.setVisibility(View.VISIBLE);
            getViewModel().requestUpdateInverterMapping(barcode,serialNumber);
        });
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscription happens once the view exists, so event handlers can safely touch the
        // binding.
        subscribeToViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any change to the IoT serial, including text set by a new scan, clears the earlier
        // verification. A stale result therefore can't be used for a different pair of numbers.
        getViewDataBinding().barCode.addTextChangedListener(
            new TextWatcher() {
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
            }
        );

        // Edits to the inverter serial number clear verification in the same way as the IoT serial
        // field.
        getViewDataBinding().serialNumber.addTextChangedListener(
            new TextWatcher() {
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
            }
        );
    }

    /**
     * Returns the form to its unverified state. The capacity field shows 0.0 and is enabled again,
     * so the user can see a fresh verify is needed.
     */
    private void resetInverterSeriallNumberVerification(){
        isSerialNumberVerify = false;
        inverterModelNumber = null;
        mRating = 0;
        getViewDataBinding().inverterCapacity.setText(String.valueOf(mRating));
        getViewDataBinding().inverterCapacityLayout.setEnabled(true);
        getViewDataBinding().inverterCapacity.setEnabled(true);
    }

    /**
     * With fine location granted, the view model starts location updates straight away, using this
     * fragment as listener and the address field as target. Otherwise permission is requested with
     * LOCATION_PERMISSION_ID and onRequestPermissionsResult resumes the flow.
     */
    private void requestForLocation(){
        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_ID);
        } else {
            getViewModel().startLocation(getActivity(), this, getViewDataBinding().address);
        }
    }
    private void subscribeToViewModel() {
        // Existing observers owned by this fragment are removed first, so a second call does not
        // attach a duplicate observer that would handle each event twice.
        getViewModel().getLiveDataEvent().removeObservers(this);
        getViewModel().getLiveDataEvent().observe(this, data -> {

            // Events without content are ignored. Each case then reads its payload from the
            // event's value array by a fixed position.
            EventObject eventObject = Objects.requireNonNull(data).peekContent();
            if (eventObject == null)
                return;

            switch (eventObject.getKey()) {

                // selected location
                case EventCenter.UPDATE_LOCATION:
                    try {
                        // The payload is the formatted address at index 0 and the Address at index
                        // 1. A cast or index error is only logged, and the field is updated only
                        // when an Address is present.
                        getViewModel().mFormattedAddress = (String) eventObject.getValue()[0];
                        getViewModel().mLocation = (Address) eventObject.getValue()[1];
                        if (getViewModel().mLocation != null) {
                            getViewDataBinding().address.setText(getViewModel().mFormattedAddress);
                        }
                    } catch (Exception e) {
                        Log.d(TAG, e.toString());
                    }
                    break;

                // QR code scanned
                case EventCenter.UPDATE_BARCODE_DETAIL:
                    // The barcode is read again from BarCodeManager rather than from the event.
                    // Setting the text fires the barcode watcher, which clears any verification.
                    Barcode barcodeValue = BarCodeManager.getInstance().getBarcode();
                    if (barcodeValue != null && barcodeValue.rawValue != null) {
                        getViewDataBinding().barCode.setText(Utils.barcodeString(barcodeValue.rawValue));
                    }
                    break;
                case EventCenter.ADD_PRODUCT_DETAIL:
                    // The product arrives empty of form data and is filled during validation. It
                    // is broadcast onward only if every check passes; on failure the first bad
                    // field shows an error and nothing is posted.
                    mProduct = (Product) eventObject.getValue()[0];
                    if (validateFilledProductData()) {
                        DataRepository.getInstance().updateBroadCastEventPost( EventCenter.UPDATE_PRODUCT_DETAIL, mProduct);
                    }
                break;

                // no internet connection
                case EventCenter.NO_INTERNET:
                    getViewDataBinding().verifyInverterProgress.setVisibility(View.GONE);
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_no_internet), Snackbar.LENGTH_LONG).show();
                    break;

                // inverter mapping response
                case EventCenter.RESPONSE_GET_INVERTER_SUCCESS:
                    // The reply is handled before the progress view is hidden. Whether the serial
                    // counts as verified is decided inside handleInverterVerifyResponse.
                    handleInverterVerifyResponse((InverterMapping)eventObject.getValue()[0]);
                    getViewDataBinding().verifyInverterProgress.setVisibility(View.GONE);
                    break;

                // inverter mapping error
                case EventCenter.RESPONSE_GET_INVERTER_FAIL:
                    getViewDataBinding().verifyInverterProgress.setVisibility(View.GONE);
                    getViewDataBinding().serialNumber.setError(getString(R.string.error_verify_inverter_serial_number));
                break;
            }
        });
    }

    /**
     * Handles the three possible outcomes. With no data the barcode is marked invalid. With a
     * missing model or rating a toast explains the model is unavailable. Otherwise the model's
     * prefix must match the selected product before the details are applied and the serial is
     * marked verified.
     */
    public void handleInverterVerifyResponse(InverterMapping inverterMapping){
        if(inverterMapping.getData() == null){
            getViewDataBinding().barCode.setError(getString(R.string.error_invalid_barcode));
            isSerialNumberVerify = false;
        } else if(inverterMapping.getData().getInverterModel() == null || inverterMapping.getData().getRating() == null){
            isSerialNumberVerify = false;
            Toast.makeText(getActivity(), getString(R.string.error_inverter_model_not_available), Toast.LENGTH_SHORT).show();
        } else {
            if(isValidModelNumberForSelectedProduct(inverterMapping.getData().getInverterModel())) {
                setInverterDetail(inverterMapping.getData());
                isSerialNumberVerify = true;
            }
        }
    }

    /**
     * Writes each form value onto mProduct while checking it, and stops at the first failure.
     * Because values are set before they are checked, a rejected product may already carry the
     * date and a failed name. The order is name, address, IoT serial, installer id, then battery
     * and inverter data.
     */
    private boolean validateFilledProductData() {
        mProduct.setDateOfCommissioning(mCommissioningDate);

        String productName = getViewDataBinding().nameOfSystem.getText().toString();
        mProduct.setNameOfSystem(productName);
        if (!AppValidator.isValidNameOfSystem(productName)) {
            getViewDataBinding().nameOfSystem.requestFocus();
            getViewDataBinding().nameOfSystem.setError(getString(R.string.error_invalid_name_of_system));
            return false;
        }

        // The address check relies on the view model's Address rather than the field text. An
        // address only counts once geocoding or a map selection has produced one.
        if (getViewModel().mLocation == null) {
            getViewDataBinding().address.requestFocus();
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_invalid_address), Snackbar.LENGTH_LONG).show();
            return false;
        } else {
            mProduct.setAddress(getViewModel().mLocation);
        }

        String iotSerialNumber = getViewDataBinding().barCode.getText().toString().trim();
        if (TextUtils.isEmpty(iotSerialNumber)) {
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.enter_iot_serial_number), Snackbar.LENGTH_LONG).show();
            return false;
        }
        mProduct.setBarCode(iotSerialNumber);
        String installerId = getViewDataBinding().installedId.getText().toString();
        if (AppValidator.isValidInstallerId(installerId)) {
            mProduct.setInstallerId(installerId);
        } else {
            getViewDataBinding().installedId.requestFocus();
            getViewDataBinding().installedId.setError(getString(R.string.error_invalid_installer_id));
            return false;
        }


        if(validateBatteryAndInverterData()){
            return true;
        }

        return false;
    }

    /**
     * Checks the inverter serial and its verification first, then the battery fields, and only
     * then builds the Battery and the single Inverter. A failing call leaves the battery and
     * inverter of mProduct untouched, though the model number may already be set.
     */
    public boolean validateBatteryAndInverterData(){
        String inverterSerialNumber = getViewDataBinding().serialNumber.getText().toString().trim();
        if (TextUtils.isEmpty(inverterSerialNumber)) {
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.enter_serial_number), Snackbar.LENGTH_LONG).show();
            return false;
        }

        if(!isSerialNumberVerify){
            getViewDataBinding().serialNumber.setError(getString(R.string.error_verify_inverter_serial_number));
            return false;
        }

        mProduct.setModelNumber(inverterModelNumber);

        String brandName = getViewDataBinding().spBatteryBrand.getSelectedItem().toString();
        // When a brand containing "Other" is chosen, the typed brand replaces the spinner text and
        // must not be empty.
        if(brandName.contains("Other")){
            if(TextUtils.isEmpty(getViewDataBinding().etSpecifyBattery.getText().toString())){
                Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_invalid_battery_brand), Snackbar.LENGTH_LONG).show();
                return false;
            }
            brandName = getViewDataBinding().etSpecifyBattery.getText().toString();
        }

        // Position 0 is the prompt entry added in setBatteryTypeAdapter, so leaving it selected
        // means no battery type was chosen.
        if (getViewDataBinding().spinnerBatteryType.getSelectedItemPosition() == 0) {
            getViewDataBinding().batteryType.setFocusable(true);
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_invalid_type_of_battery), Snackbar.LENGTH_LONG).show();
            return false;
        }

        String batteryCapacity = getViewDataBinding().batteryCapacity.getText().toString();
        if (TextUtils.isEmpty(batteryCapacity) ) {
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_invalid_battery_capacity), Snackbar.LENGTH_LONG).show();
            return false;
        }

        // Subtracts one to skip the prompt entry: spinner position 1 maps to
        // BatteryType.values()[0], position 3 to values()[2], and so on.
        String typeBattery = BatteryType.values()[getViewDataBinding().spinnerBatteryType.getSelectedItemPosition() - 1].name();

        mProduct.setBattery(new Battery(brandName, typeBattery, getViewDataBinding().batteryModel.getText().toString().trim(),
                new Value(batteryCapacity, getViewDataBinding().batteryCapacityUnitSpinner.getSelectedItem().toString()), 0, 0));


        // add inverter data
        String inverterNumericRatting = String.valueOf(mRating);

        // The product always gets a one-element inverter list. The entry holds the entered serial,
        // the app's brand name string, the verified model and the rating with the selected unit.
        ArrayList<Inverter> inverterArrayList = new ArrayList<>();
        inverterArrayList.add(new Inverter(inverterSerialNumber,
                getString(R.string.brand_name),inverterModelNumber, new Value(inverterNumericRatting,
                getViewDataBinding().inverterCapacityUnitSpinner.getSelectedItem().toString()) ,0));
        mProduct.setInverters(inverterArrayList);

        return true;
    }

    private void setInverterDetail(InverterData iData){
        // Letters are stripped so a reply such as "1.5kW" parses as 1.5. The value is then shown
        // and the field is locked again.
        String inverterNumericRatting = (iData.getRating() == null) ?  "0.0" : iData.getRating();
        inverterNumericRatting = inverterNumericRatting.replaceAll("[a-zA-Z]", "");
        mRating = Float.parseFloat(inverterNumericRatting);
        getViewDataBinding().inverterCapacity.setText(String.valueOf(mRating));
        getViewDataBinding().inverterCapacityLayout.setEnabled(false);
        getViewDataBinding().inverterCapacity.setEnabled(false);
        // Uses the sub model when the reply has one, otherwise the main inverter model.
        inverterModelNumber = (iData.getSubInverterModel() != null) ?  iData.getSubInverterModel() : iData.getInverterModel();

        getViewDataBinding().barCodeLayout.setEnabled(true);
        getViewDataBinding().serialLayout.setEnabled(true);
    }

    /**
     * Takes the first two characters of the selected product's category as a prefix and compares
     * it with the start of the model number, ignoring case. For example, category "AB500" gives
     * prefix "AB", which accepts model "ab-1000". A mismatch shows a toast naming the category,
     * and a missing product or category returns false without a message.
     */
    private boolean isValidModelNumberForSelectedProduct(String modelNumber){
        Product selectedProduct = ProductManager.getInstance().getProductToAdd();
        if(selectedProduct != null && selectedProduct.getProductCategory() != null){
            String selectedProductModelNumber = selectedProduct.getProductCategory();
            String modelNumberPrefix = selectedProductModelNumber.substring(0,2);

            if(modelNumber.toLowerCase().startsWith(modelNumberPrefix.toLowerCase()))
                return true;

            Toast.makeText(getActivity(),getString(R.string.iot_serial_number_does_not_belong)  + " " + selectedProductModelNumber + " " + getString(R.string.product_dot), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * The request code tells which action was waiting for permission: the automatic location
     * lookup or opening the map. A denial, or an empty result array, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode == LOCATION_PERMISSION_ID){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getViewModel().startLocation(getActivity(), this, getViewDataBinding().address);
            }
        } else if(requestCode == LOCATION_PERMISSION_MAP){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startMapActivity();
            }
        }
    }

    @Override
    public void onLocationUpdated(Location location) {
        if (location != null) {
            // The fix is reverse geocoded, and the view model fills the address field from the
            // result. Location and geocoding are then stopped, so only the first delivered fix is
            // used.
            SmartLocation.with(getActivity()).geocoding().reverse(location, (l, list1) -> {
                getViewModel().handleLocationResponse(list1, location, getViewDataBinding().address);
                stopLocation();
            });
        }
    }

    /**
     * Presumably bound from the layout through setHandler(this). It opens the map, asking for
     * location permission first when needed.
     */
    public void onSearchLocationClick() {
        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_MAP);
        } else {
            startMapActivity();
        }
    }

    private void startMapActivity(){
        // Passes the current address text and coordinates to the map screen. When no Address is
        // known yet, the default city coordinates from Constants are used instead.
        startActivity(MapsActivity.createIntent(getActivity(), getViewModel().mFormattedAddress,
                        (getViewModel().mLocation != null) ? getViewModel().mLocation.getLat(): Constants.DEFAULT_CITY_LATITUDE,
                        (getViewModel().mLocation != null) ? getViewModel().mLocation.getLng(): Constants.DEFAULT_CITY_LONGITUDE));
    }

    /**
     * Stops both location updates and geocoding; it is called after a successful lookup and when
     * the view is destroyed.
     */
    private void stopLocation() {
        SmartLocation.with(getActivity()).location().stop();
        SmartLocation.with(getActivity()).geocoding().stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KeyboardUtil.hideKeyboard(getActivity());
        stopLocation();
        if (mInstance == this)
            mInstance = null;
    }

    /**
     * The list order fixes the spinner positions: 0 is the prompt, then solar at 1, flat plate at
     * 2, tubular at 3, SMF at 4 and lithium at 5. setBatteryType and the position-minus-one lookup
     * in validation both rely on this order.
     */
    private void setBatteryTypeAdapter() {
        List<String> batteryList = new ArrayList<>();
        batteryList.add(getString(R.string.battery_type));
        batteryList.add(BatteryType.SOLAR.toString());
        batteryList.add(BatteryType.FLAT_PLATE.toString());
        batteryList.add(BatteryType.TUBULAR.toString());
        batteryList.add(BatteryType.SMF.toString());
        batteryList.add(BatteryType.LITHIUM.toString());
        TypeInstallationAdapter mAdapter = new TypeInstallationAdapter(getContext(), R.id.battery_type, batteryList);
        getViewDataBinding().spinnerBatteryType.setAdapter(mAdapter);
        setBatteryType();
    }

    /**
     * Preselects the battery type from the charging profile of the temporary BLE device when one
     * is present. Tubular selects 3, flat selects 2 and SMF selects 4; any other profile leaves
     * the prompt selected.
     */
    private void setBatteryType() {
        Switchboard mDeviceData = ZelioBLEManager.getInstance().getTempDevice();

        if (mDeviceData != null && mDeviceData.getZelioData() != null
                && mDeviceData.getZelioData().getChargingProfileType() != null) {
            String mBatteryType = mDeviceData.getZelioData().getChargingProfileType();

            if(mBatteryType.equals(getString(R.string.tubular_battery))){
                getViewDataBinding().spinnerBatteryType.setSelection(3);
            } else if(mBatteryType.equals(getString(R.string.flat_battery))){
                getViewDataBinding().spinnerBatteryType.setSelection(2);
            } else if(mBatteryType.equals(getString(R.string.smf_battery))){
                getViewDataBinding().spinnerBatteryType.setSelection(4);
            }
        }
    }
}
