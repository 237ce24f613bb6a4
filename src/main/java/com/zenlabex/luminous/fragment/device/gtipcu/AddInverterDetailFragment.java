/*
 * Collects the inverter details of a product being added, with the IoT barcode and inverter serial
 * number verified through the view model. Setup fills the barcode from a scanned code or the
 * stored device id, and fills the other fields from the first inverter of the product held by
 * ProductManager. The verify button requests an inverter mapping. A success event checks the
 * returned model against the product category, then fills the read-only capacity and stores a
 * model number on the ProductManager product. When an ADD_PRODUCT_DETAIL event arrives, the fields
 * are validated. A single Inverter is then built with that stored model number and posted back
 * through DataRepository as UPDATE_PRODUCT_DETAIL.
 */
package com.zenlabex.luminous.fragment.device.gtipcu;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.vision.barcode.Barcode;
import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.model.device.Inverter;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.device.Value;
import com.mitalio.platform.model.mapping.InverterData;
import com.mitalio.platform.model.mapping.InverterMapping;
import com.mitalio.platform.utils.AppValidator;
import com.mitalio.platform.utils.DateFormatter;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.FragmentAddInverterDetailBinding;
import com.zenlabex.luminous.manager.BarCodeManager;
import com.zenlabex.luminous.utils.Utils;
import com.zenlabex.luminous.viewmodel.device.AddProductViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class AddInverterDetailFragment extends BaseFragment<FragmentAddInverterDetailBinding, AddProductViewModel> {

    private static final String TAG = "AddInverterDetailFragment";
    private DatePickerDialog mDatePickerDialog;
    /**
     * Epoch milliseconds; 0 after construction means no stored date, which init replaces with the
     * current time.
     */
    private long mInverterPurchaseDate;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_inverter_detail;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        init();
        return getViewDataBinding().getRoot();
    }

    private void init() {
        createViewModel(new AddProductViewModel(Objects.requireNonNull(getActivity()).getApplication()), AddProductViewModel.class);
        // The quantity selector is hidden because the save path always records exactly one
        // inverter.
        getViewDataBinding().header.quantityView.setVisibility(View.GONE);
        getViewDataBinding().header.image.setImageResource(R.drawable.inverter);
        getViewModel().setSpinenr(getActivity(), getViewModel().getInverterCapacityUnitForPCUGTI(), R.id.capacity_unit_spinner, getViewDataBinding().capacityUnitSpinner);
        // setData runs before the calendar is built, so a stored purchase date can seed both the
        // picker and the label.
        setData();
        Calendar calendar = Calendar.getInstance();
        // A stored value of 0 counts as absent, and the calendar keeps the current time.
        if (mInverterPurchaseDate != 0) {
            calendar.setTimeInMillis(mInverterPurchaseDate);
        }
        mInverterPurchaseDate = calendar.getTimeInMillis();
        // Capacity is not typed by the user; it is filled from the rating returned by
        // verification.
        getViewDataBinding().capacity.setEnabled(false);
        mDatePickerDialog = new DatePickerDialog(getActivity(), datePickerListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        getViewDataBinding().inverterPurchaseDate.dateTitle.setText(getString(R.string.inverter_purchase_date));
        getViewDataBinding().inverterPurchaseDate.dateView.setText(DateFormatter.getDateFromTimestamp(calendar.getTimeInMillis(), "dd-MM-yyyy"));
        getViewDataBinding().inverterPurchaseDate.dateView.setOnClickListener(view -> mDatePickerDialog.show());
        getViewDataBinding().verifyInverter.setOnClickListener(view -> onVerifyInverterClick());
    }

    /**
     * Calendar months are zero-based, hence selectedMonth + 1 in the label; the time of day is the
     * moment the listener runs.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = (view, selectedYear, selectedMonth,
                                                                     selectedDay) -> {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, selectedYear);
        calendar.set(Calendar.MONTH, selectedMonth);
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay);

        mInverterPurchaseDate = calendar.getTimeInMillis();
        getViewDataBinding().inverterPurchaseDate.dateView.setText(String.format(getString(R.string.date_formate),
                String.valueOf(selectedDay), String.valueOf(selectedMonth + 1), String.valueOf(selectedYear)));

    };

    /**
     * This method is called when button verify inverter is clicked. It will check if the barcode and serial number
     * are valid or not. If they are valid, then it will request the inverter mapping for them
     */
    public void onVerifyInverterClick() {
        // Both fields use the same serial number validator. On success, the progress indicator
        // stays visible until a RESPONSE_GET_INVERTER_SUCCESS or RESPONSE_GET_INVERTER_FAIL event
        // hides it.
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

        getViewDataBinding().verifyInverterProgress.setVisibility(View.VISIBLE);
        getViewModel().requestUpdateInverterMapping(barCode, serialNumber);
    }

    private void setData() {
        // A scanned barcode takes priority, with its raw value passed through Utils.barcodeString.
        // Without a scan or raw value, the device id from AppPreferences is shown instead.
        Barcode mBarcodeValue = BarCodeManager.getInstance().getBarcode();
        if (mBarcodeValue != null && mBarcodeValue.rawValue != null) {
            String barCode = Utils.barcodeString(mBarcodeValue.rawValue);
            getViewDataBinding().barCode.setText(barCode);
        } else if (mBarcodeValue == null || mBarcodeValue.rawValue == null) {
            getViewDataBinding().barCode.setText(AppPreferences.getInstance().getDeviceId());
        }

        Product products = ProductManager.getInstance().getProductToAdd();
        // Only the first inverter is used. A missing product, a null list or an empty list leaves
        // serial number, brand, model and capacity blank.
        if (products == null || products.getInverters() == null || products.getInverters().size() <= 0) {
            return;
        }
        Inverter inverter = products.getInverters().get(0);
        if (inverter == null) {
            return;
        }
        getViewDataBinding().serialNumber.setText(inverter.getSerialNo());
        getViewDataBinding().brand.setText(inverter.getBrand());
        getViewDataBinding().model.setText(inverter.getModelNo());
        getViewDataBinding().capacity.setText(inverter.getCapacity().getValue());
        // Read back by init to seed the picker and the date label.
        mInverterPurchaseDate = inverter.getDateOfPurchase();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeToViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void resetInverterSerailDetail() {
        getViewDataBinding().capacity.setText("");
        getViewDataBinding().capacity.setEnabled(true);
    }

    private void subscribeToViewModel() {
        // Removing this fragment's earlier observers keeps a repeated subscription from handling
        // each event twice.
        getViewModel().getLiveDataEvent().removeObservers(this);
        getViewModel().getLiveDataEvent().observe(this, eventObjectLiveDataEvent -> {
            EventObject eventObject = Objects.requireNonNull(eventObjectLiveDataEvent).peekContent();
            if (eventObject == null) {
                return;
            }
            switch (eventObject.getKey()) {
                case EventCenter.RESPONSE_GET_INVERTER_SUCCESS:
                    InverterMapping mInverterMapping = (InverterMapping) eventObject.getValue()[0];
                    // There are three outcomes. No data marks the barcode as invalid. A missing
                    // model or rating shows a toast. Otherwise the model must match the product
                    // category before any field is filled.
                    if (mInverterMapping.getData() == null) {
                        Log.d(TAG, "Inverter Mapping data = NULL");

                        getViewDataBinding().barCode.setError(getString(R.string.error_invalid_barcode));
                    } else if (mInverterMapping.getData().getInverterModel() == null || mInverterMapping.getData().getRating() == null){
                        Log.d(TAG, "Inverter mapping data :- Inverter Model or Rating = NULL");

                        Toast.makeText(getActivity(), getString(R.string.error_inverter_model_not_available),
                                Toast.LENGTH_SHORT).show();
                        getViewDataBinding().verifyInverterProgress.setVisibility(View.GONE);
                        // Returns right after hiding progress, which has the same effect as the
                        // break below.
                        return;
                    } else {
                        // On a category mismatch the helper shows its own toast and nothing is
                        // filled, but progress is still hidden after this block.
                        if (isValidModelNumberForSelectedProduct(mInverterMapping.getData().getInverterModel())) {
                            Log.d(TAG, "Inverter mapping data :- Inverter Model = " + mInverterMapping.getData().getInverterModel());
                            setInverterDetail(mInverterMapping.getData());
                        }
                    }
                    getViewDataBinding().verifyInverterProgress.setVisibility(View.GONE);
                    break;
                case EventCenter.RESPONSE_GET_INVERTER_FAIL:
                    // A failed lookup is reported on the serial number field, since that is the
                    // value the user re-enters before verifying again.
                    getViewDataBinding().verifyInverterProgress.setVisibility(View.GONE);

                    getViewDataBinding().serialNumber.setError(getString(R.string.error_verify_inverter_serial_number));
                    break;
                case EventCenter.ADD_PRODUCT_DETAIL:
                    Product product = (Product) eventObject.getValue()[0];
                    product.setNoOfInverters(1);
                    String serialNumber = getViewDataBinding().serialNumber.getText().toString();
                    if (!AppValidator.isValidInverterSerialNumer(serialNumber)) {
                        // Empty input gets the invalid-number message; non-empty input that fails
                        // gets the digit-rule message.
                        getViewDataBinding().serialNumber.setError(getString(serialNumber.isEmpty() ? R.string.error_invalid_inverter_serial_number : R.string.error_inverter_serial_number_digit));
                        return;
                    }

                    String brand = getViewDataBinding().brand.getText().toString();
                    if (!AppValidator.isValidInverterBrand(brand)) {
                        getViewDataBinding().brand.setError(getString(R.string.error_invalid_inverter_brand));
                        return;
                    }
                    String modelNo = getViewDataBinding().model.getText().toString();
                    // modelNo is only validated; the Inverter below takes its model number from
                    // the ProductManager product, which setInverterDetail sets.
                    if (!AppValidator.isValidInverterModelNumber(modelNo)) {
                        getViewDataBinding().model.setError(getString(R.string.error_invalid_inverter_model));
                        return;
                    }
                    String capacity = getViewDataBinding().capacity.getText().toString();
                    // Capacity is filled only by verification, so a failure here sends the user
                    // back to the serial number to verify again.
                    if (!AppValidator.isValidInverterCapacity(capacity)) {
                        getViewDataBinding().serialNumber.setError(getString(R.string.error_verify_inverter_serial_number));
                        return;
                    }
                    // Trimmed before the check and before storing, so whitespace alone counts as
                    // empty.
                    String barCode = getViewDataBinding().barCode.getText().toString().trim();
                    if (TextUtils.isEmpty(barCode)) {
                        Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.enter_iot_serial_number), Snackbar.LENGTH_LONG).show();
                        return;
                    }
                    product.setBarCode(barCode);
                    // After a successful verification, the model number here is the sub model when
                    // one was returned, otherwise the inverter model.
                    Inverter inverter = new Inverter(serialNumber, brand, ProductManager.getInstance().getProductToAdd().getModelNumber(), new Value(capacity, getViewDataBinding().capacityUnitSpinner.getSelectedItem().toString()), mInverterPurchaseDate);
                    ArrayList<Inverter> inverters = new ArrayList<>();
                    inverters.add(inverter);
                    product.setInverters(inverters);
                    DataRepository.getInstance().updateBroadCastEventPost(EventCenter.UPDATE_PRODUCT_DETAIL, product);
                    break;
            }
        });
    }

    /**
     * @param modelNumber Model number of inverter based on IOT serial number (barcode)
     * @return True if modelNumber starts with first 2 letters of product category; false, otherwise
     */
    private boolean isValidModelNumberForSelectedProduct(String modelNumber) {
        // Returns false with no toast when there is no product or category; only a prefix mismatch
        // shows a toast.
        Log.d(TAG, "Checking if model number is valid for selected product");
        Product product = ProductManager.getInstance().getProductToAdd();
        String productCategory;
        if (product == null || product.getProductCategory() == null) {
            Log.d(TAG, "Product or Product Category = NULL");
            return false;
        }
        productCategory = product.getProductCategory();

        // Compares the first two characters of the category case-insensitively. For example,
        // category "PCU" gives "pc", so "PC1100" passes and "GT1100" fails. A category shorter
        // than two characters makes substring throw.
        if (!modelNumber.toLowerCase().startsWith(productCategory.substring(0, 2).toLowerCase())) {
            Log.d(TAG, "This IOT Serial Number does not belong to " + productCategory);
            Toast.makeText(getActivity(), getString(R.string.iot_serial_number_does_not_belong) + " " + productCategory +
                    " " + getString(R.string.product_dot), Toast.LENGTH_SHORT).show();
            return false;
        }
        Log.d(TAG, "Model Number is Valid");
        return true;
    }

    private void setInverterDetail(InverterData inverterData) {
        String rating;
        // A null rating falls back to "0", giving a capacity of 0.0.
        if (inverterData.getRating() == null) {
            rating = "0";
        } else {
            rating = inverterData.getRating();
        }

        // ASCII letters are stripped, then the rest is parsed. For example, "3.5kVA" shows "3.5"
        // and "1100VA" shows "1100.0". Leftovers such as a comma make parseFloat throw
        // NumberFormatException.
        Float capacity = Float.parseFloat(rating.replaceAll("[a-zA-Z]", ""));
        Log.d(TAG, "Rating of inverter = " + rating);
        Log.d(TAG, "Capacity of Inverter = " + capacity);
        getViewDataBinding().capacity.setText(String.valueOf(capacity));
        getViewDataBinding().capacity.setEnabled(false);

        // The sub model is preferred over the inverter model; this value becomes the Inverter's
        // model number when ADD_PRODUCT_DETAIL is handled.
        ProductManager.getInstance().getProductToAdd().setModelNumber(inverterData.getSubInverterModel() != null ?
                inverterData.getSubInverterModel() : inverterData.getInverterModel());
    }
}
