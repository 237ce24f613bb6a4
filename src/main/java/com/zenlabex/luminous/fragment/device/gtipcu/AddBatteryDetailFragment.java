/*
 * Collects the battery details of a product being added and returns them as an updated Product. On
 * creation it builds the battery type list and preselects a type from the charging profile of the
 * BLE manager's temporary device. It also fills fields from the product held by ProductManager and
 * sets up a purchase date picker. Saving happens only when the view model's live data delivers an
 * ADD_PRODUCT_DETAIL event carrying a Product. The inputs are then validated in a fixed order, a
 * Battery is built with a warranty end derived from the purchase date and the warranty spinner,
 * and the product is posted through DataRepository as UPDATE_PRODUCT_DETAIL.
 */
package com.zenlabex.luminous.fragment.device.gtipcu;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.enums.BatteryType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.ZelioBLEManager;
import com.mitalio.platform.model.device.Battery;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.device.Value;
import com.mitalio.platform.utils.AppValidator;
import com.mitalio.platform.utils.DateFormatter;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.adapter.TypeInstallationAdapter;
import com.zenlabex.luminous.databinding.FragmentAddBatteryDeatilBinding;
import com.zenlabex.luminous.viewmodel.device.AddProductViewModel;
import com.zenlabex.luminousiot.model.Switchboard;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class AddBatteryDetailFragment extends com.mitalio.platform.base.BaseFragment<FragmentAddBatteryDeatilBinding, AddProductViewModel> {
    private DatePickerDialog mDatePickerDialog;
    /**
     * Both dates are epoch milliseconds. The warranty date is recomputed from the purchase date on
     * every live data event, so a value loaded by setData is replaced before the Battery is built.
     */
    private long mWarrantyDate, mPurchaseDate;
    /**
     * Raised when the purchase date view is tapped; the date listener writes the purchase date
     * only while this is true.
     */
    private boolean isPurchaseDatePickerClick;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_battery_deatil;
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
        // The view model is created first because the capacity unit spinner setup below and the
        // live data subscription in onViewCreated both go through getViewModel().
        createViewModel(new AddProductViewModel(Objects.requireNonNull(getActivity()).getApplication()), AddProductViewModel.class);
        getViewDataBinding().header.image.setImageResource(R.drawable.battery);
        // The adapter is set before setData, so the preselection made inside setBatteryTypeAdapter
        // already has items to select.
        setBatteryTypeAdapter();
        setData();
        getViewModel().setSpinenr(getActivity(), getViewModel().getBatteryCapacityUnit(), R.id.capacity_unit_spinner, getViewDataBinding().capacityUnitSpinner);
        Calendar calendar = Calendar.getInstance();
        // Runs after setData, so the purchase date here becomes the current moment; the picker and
        // the date label below also open on today.
        mPurchaseDate = calendar.getTimeInMillis();
        getViewDataBinding().header.quantityView.setTitle(getString(R.string.number_of_battery));
        mDatePickerDialog = new DatePickerDialog(getActivity(), datePickerListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        getViewDataBinding().batteryPurchaseDate.dateView.setText(DateFormatter.getDateFromTimestamp(calendar.getTimeInMillis(), "dd-MM-yyyy"));
        getViewDataBinding().batteryPurchaseDate.dateTitle.setText(getString(R.string.battery_purchase_date));
        // show() returns at once, so the flag is already set when the user later confirms a date
        // in the dialog.
        getViewDataBinding().batteryPurchaseDate.dateView.setOnClickListener(view -> {
            mDatePickerDialog.show();
            isPurchaseDatePickerClick = true;
        });
    }

    /**
     * Position 0 holds a prompt entry, so the enum types sit at positions 1 to 5: SOLAR 1,
     * FLAT_PLATE 2, TUBULAR 3, SMF 4, LITHIUM 5. Both setBatteryType and the save path rely on
     * this offset.
     */
    private void setBatteryTypeAdapter() {
        ArrayList<String> types = new ArrayList<>();
        types.add(getString(R.string.battery_type));
        types.add(BatteryType.SOLAR.toString());
        types.add(BatteryType.FLAT_PLATE.toString());
        types.add(BatteryType.TUBULAR.toString());
        types.add(BatteryType.SMF.toString());
        types.add(BatteryType.LITHIUM.toString());
        ArrayAdapter<String> typeArrayAdapter = new TypeInstallationAdapter(getContext(), R.id.battery_type, types);
        getViewDataBinding().batteryType.setAdapter(typeArrayAdapter);
        setBatteryType();
    }

    /**
     * Calendar months are zero-based, hence selectedMonth + 1 in the label; the time of day stays
     * at the moment the listener runs.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = (view, selectedYear, selectedMonth,
                                                                     selectedDay) -> {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, selectedYear);
        calendar.set(Calendar.MONTH, selectedMonth);
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay);

        if (isPurchaseDatePickerClick) {
            mPurchaseDate = calendar.getTimeInMillis();
            getViewDataBinding().batteryPurchaseDate.dateView.setText(String.format(getString(R.string.date_formate),
                    String.valueOf(selectedDay), String.valueOf(selectedMonth + 1), String.valueOf(selectedYear)));
        }

    };

    // Warranty spinner position 0 means one year; each year is counted as 364 days
    private long getmWarrantyDate() {
        // Spinner position 0 gives one year, position 2 gives three years.
        int warrantyYear = getViewDataBinding().spinnerWarranty.getSelectedItemPosition() + 1;
        // The 364L literal makes the whole product a long, avoiding int overflow. For example,
        // position 1 adds 2 × 364 × 86,400,000 = 62,899,200,000 ms to the purchase date.
        long warraintyDate = warrantyYear * 364L * 24 * 60 * 60 * 1000;
        return mPurchaseDate + warraintyDate;
    }

    /**
     * Does nothing unless a temporary device with a charging profile exists. The profile is
     * compared with localized strings, and an unmatched value leaves the selection unchanged.
     */
    private void setBatteryType() {
        Switchboard tempDevice = ZelioBLEManager.getInstance().getTempDevice();
        if (tempDevice == null || tempDevice.getZelioData() == null || tempDevice.getZelioData().getChargingProfileType() == null) {
            return;
        }
        String chargingProfileType = tempDevice.getZelioData().getChargingProfileType();
        // Indexes follow the list from setBatteryTypeAdapter: 3 is TUBULAR, 2 FLAT_PLATE, 4 SMF.
        if (chargingProfileType.equals(getString(R.string.tubular_battery)))
            getViewDataBinding().batteryType.setSelection(3);
        else if (chargingProfileType.equals(getString(R.string.flat_battery)))
            getViewDataBinding().batteryType.setSelection(2);
        else if (chargingProfileType.equals(getString(R.string.smf_battery))) {
            getViewDataBinding().batteryType.setSelection(4);
        }
    }

    /**
     * Prefills brand, model, capacity, both dates and the battery count from the product kept by
     * ProductManager; with no product or no battery, nothing is filled.
     */
    private void setData() {
        Product products = ProductManager.getInstance().getProductToAdd();
        if (products == null || products.getBattery() == null) {
            return;
        }
        Battery battery = products.getBattery();
        if (battery == null) {
            return;
        }
        getViewDataBinding().batteryBrand.setText(battery.getBrand());
        getViewDataBinding().batteryModel.setText(battery.getModelNo());
        getViewDataBinding().batteryCapacity.setText(battery.getCapacity().getValue());
        mWarrantyDate = battery.getDateOfWarranty();
        mPurchaseDate = battery.getDateOfPurchase();
        getViewDataBinding().header.quantityView.setQuantity(products.getNoOfBatteries());
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeToViewModel();
    }

    private void subscribeToViewModel() {
        // Removing this fragment's earlier observers keeps a repeated subscription from handling
        // each event twice.
        getViewModel().getLiveDataEvent().removeObservers(this);
        getViewModel().getLiveDataEvent().observe(this, eventObjectLiveDataEvent -> {
            // requireNonNull throws if the live data emits a null wrapper.
            EventObject eventObject = Objects.requireNonNull(eventObjectLiveDataEvent).peekContent();
            // Recomputed before the null and key checks, so every delivered event refreshes the
            // warranty end from the current spinner position and purchase date.
            mWarrantyDate = getmWarrantyDate();
            if (eventObject == null) {
                return;
            }
            switch (eventObject.getKey()) {
                case EventCenter.ADD_PRODUCT_DETAIL:
                    Product product = (Product) eventObject.getValue()[0];
                    product.setNoOfBatteries(getViewDataBinding().header.quantityView.getQuantity());

                    String brand = getViewDataBinding().batteryBrand.getText().toString();
                    // Each check marks the failing field and returns without posting. The product
                    // is updated only when brand, model, type and capacity all pass, and they are
                    // checked in that order.
                    if (!AppValidator.isValidPanelBrand(brand)) {
                        getViewDataBinding().batteryBrand.setError(getString(R.string.error_invalid_battery_brand));
                        return;
                    }
                    String model = getViewDataBinding().batteryModel.getText().toString();
                    if (!AppValidator.isValidPanelType(model)) {
                        getViewDataBinding().batteryModel.setError(getString(R.string.error_invalid_battery_model));
                        return;
                    }

                    // Position 0 is the prompt entry, not a type.
                    if (getViewDataBinding().batteryType.getSelectedItemPosition() == 0) {
                        getViewDataBinding().batteryType.setFocusable(true);
                        Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_invalid_type_of_battery), Snackbar.LENGTH_LONG).show();
                        return;
                    }
                    // Subtracting one removes the prompt offset: position 3 reads
                    // BatteryType.values()[2], and the constant's name() is stored, not the
                    // displayed toString text.
                    String type = BatteryType.values()[getViewDataBinding().batteryType.getSelectedItemPosition() - 1].name();

                    String capacity = getViewDataBinding().batteryCapacity.getText().toString();
                    if (!AppValidator.isValidPanelCapacity(capacity)) {
                        getViewDataBinding().batteryCapacity.setError(getString(R.string.error_invalid_battery_capacity));
                        return;
                    }
                    // The capacity unit is the text of the selected spinner item.
                    Battery batterry = new Battery(brand, type, model, new Value(capacity, getViewDataBinding().capacityUnitSpinner.getSelectedItem().toString()), mWarrantyDate, mPurchaseDate);

                    product.setBattery(batterry);
                    // The same product object that arrived in the event is posted back, now
                    // carrying the battery.
                    DataRepository.getInstance().updateBroadCastEventPost(EventCenter.UPDATE_PRODUCT_DETAIL, product);
                    break;
            }
        });
    }

}
