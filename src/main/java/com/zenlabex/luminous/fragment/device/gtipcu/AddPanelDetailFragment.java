/*
 * Collects the solar panel details for the product being added: brand, type, capacity with unit,
 * panel count, purchase date and a warranty date taken from a spinner. During view creation it
 * fills the fields from the product held by ProductManager, and a date picker replaces the
 * purchase date. It answers the shared view model's ADD_PRODUCT_DETAIL event. It checks the fields
 * in a fixed order and, only if all pass, attaches a new Panel to the event's product and posts
 * UPDATE_PRODUCT_DETAIL through DataRepository. The picker, the pre-fill and the event handler
 * share state through the date and quantity fields.
 */
package com.zenlabex.luminous.fragment.device.gtipcu;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.model.device.Panel;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.device.Value;
import com.mitalio.platform.utils.AppValidator;
import com.mitalio.platform.utils.DateFormatter;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.FragmentAddPanelDetailBinding;
import com.zenlabex.luminous.viewmodel.device.AddProductViewModel;

import java.util.Calendar;

public class AddPanelDetailFragment extends BaseFragment<FragmentAddPanelDetailBinding, AddProductViewModel> {

    private DatePickerDialog mDatePickerDialog;
    /**
     * Holds the warranty date loaded from an existing panel by setData; each view model event
     * replaces it with a value computed from the spinner.
     */
    private long mWarrantyDate;
    /**
     * Purchase time in epoch millis. Zero means no stored date, and init replaces zero with the
     * current time.
     */
    private long mPurchaseDate;
    private int mPanelQuantity;
    /**
     * Set when the purchase date view is tapped. The picker listener updates the purchase date
     * only while this is true, and nothing here resets it.
     */
    private boolean isPurchaseDatePickerClick;

    private DatePickerDialog.OnDateSetListener datePickerListener
            = (view, selectedYear, selectedMonth, selectedDay) -> {
        // Starts from the current time, so the stored millis keep the current time of day and only
        // year, month and day come from the picker.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, selectedYear);
        calendar.set(Calendar.MONTH, selectedMonth);
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay);

        if (isPurchaseDatePickerClick) {
            mPurchaseDate = calendar.getTimeInMillis();
            // The picker month is zero-based, hence the +1: picker month 2 is shown as 3.
            getViewDataBinding().panelPurchaseDate.dateView.setText(String.format(getString(R.string.date_formate), String.valueOf(selectedDay), String.valueOf(selectedMonth + 1), String.valueOf(selectedYear)));
        }
    };

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_panel_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before init, which uses getViewDataBinding throughout.
        super.onCreateView(inflater, container, savedInstanceState);
        init();
        return getViewDataBinding().getRoot();
    }

    private void init() {
        // Must come before every getViewModel call, including the spinner setup two lines below.
        createViewModel(new AddProductViewModel(getActivity().getApplication()), AddProductViewModel.class);
        getViewDataBinding().header.image.setImageResource(R.drawable.solar);

        getViewModel().setSpinenr(getActivity(), getViewModel().getInstalledPowerUnit(), R.id.capacity_unit_spinner, getViewDataBinding().capacityUnitSpinner);

        // setData runs before the date handling, so a stored purchase date can replace the current
        // time below.
        setData();
        Calendar calendar = Calendar.getInstance();
        getViewDataBinding().header.quantityView.setTitle(getString(R.string.number_of_panel));
        // The dialog is built from today's date, before the calendar is moved to any stored
        // purchase date.
        mDatePickerDialog = new DatePickerDialog(getActivity(), datePickerListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // A zero purchase date is replaced by the current time, so a real value is stored even if
        // the user never opens the picker.
        if (mPurchaseDate != 0) {
            calendar.setTimeInMillis(mPurchaseDate);
        } else
            mPurchaseDate = calendar.getTimeInMillis();

        getViewDataBinding().panelPurchaseDate.dateView.setText(DateFormatter.getDateFromTimestamp(calendar.getTimeInMillis(), "dd-MM-yyyy"));
        getViewDataBinding().panelPurchaseDate.dateTitle.setText(getString(R.string.panel_purchase_date));

        getViewDataBinding().panelPurchaseDate.dateView.setOnClickListener(view -> {
            isPurchaseDatePickerClick = true;
            mDatePickerDialog.show();
        });
        // The quantity comes from setData and stays 0 when there is no product or panel.
        getViewDataBinding().header.quantityView.setQuantity(mPanelQuantity);
    }

    // warranty runs for (selected position + 1) periods of 364 days from the purchase date
    private long getmWarrantyDate() {
        // For example, position 1 gives 2 × 364 = 728 days, which is 62,899,200,000 ms added to
        // the purchase date.
        return mPurchaseDate + (getViewDataBinding().spinnerWarranty.getSelectedItemPosition() + 1) * 364 * 24 * 60 * 60 * 1000L;
    }

    private void setData() {
        Product product = ProductManager.getInstance().getProductToAdd();
        // Returns without filling anything when there is no product or panel, which leaves both
        // dates and the quantity at zero.
        if (product == null) return;
        if (product.getPanel() == null) return;
        Panel panel = product.getPanel();
        getViewDataBinding().panelBrand.setText(panel.getBrand());
        getViewDataBinding().panelType.setText(panel.getType());
        getViewDataBinding().panelCapacity.setText(panel.getCapacity().getValue());
        mWarrantyDate = panel.getDateOfWarranty();
        mPurchaseDate = panel.getDateOfPurchase();
        mPanelQuantity = product.getNoOfPanels();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeToViewModel();
    }

    private void subscribeToViewModel() {
        // Removing earlier observers first keeps a recreated view from handling each event more
        // than once.
        getViewModel().getLiveDataEvent().removeObservers(this);
        getViewModel().getLiveDataEvent().observe(this, event -> {
            EventObject eventObject = event.peekContent();
            // Recomputed on every event, before the null check, so the warranty follows the
            // current spinner position and purchase date.
            mWarrantyDate = getmWarrantyDate();
            if (eventObject == null) return;
            // 12: product info requested, answered with event 13
            if (eventObject.getKey() == EventCenter.ADD_PRODUCT_DETAIL) {
                Product product = (Product) eventObject.getValue()[0];
                // The quantity is written to the product before validation, so it stays set even
                // if a later check fails.
                mPanelQuantity = getViewDataBinding().header.quantityView.getQuantity();
                product.setNoOfPanels(mPanelQuantity);
                String panelBrand = getViewDataBinding().panelBrand.getText().toString();
                // The checks run brand, then type, then capacity. The first failure marks its
                // field and returns without posting, so no UPDATE_PRODUCT_DETAIL is sent for that
                // request.
                if (!AppValidator.isValidPanelBrand(panelBrand)) {
                    getViewDataBinding().panelBrand.setError(getString(R.string.error_invalid_panel_brand));
                    return;
                }

                String panelType = getViewDataBinding().panelType.getText().toString();
                if (!AppValidator.isValidPanelType(panelType)) {
                    getViewDataBinding().panelType.setError(getString(R.string.error_invalid_panel_type));
                    return;
                }

                String panelCapacity = getViewDataBinding().panelCapacity.getText().toString();
                if (!AppValidator.isValidPanelCapacity(panelCapacity)) {
                    getViewDataBinding().panelCapacity.setError(getString(R.string.error_invalid_panel_capacity));
                    return;
                }


                // A new Panel replaces any earlier one on the product; the capacity unit is the
                // capacity spinner's selected item.
                product.setPanel(new Panel(panelBrand, panelType
                        , new Value(panelCapacity, getViewDataBinding().capacityUnitSpinner.getSelectedItem().toString())
                        , mWarrantyDate, mPurchaseDate));

                // Answers the request by broadcasting the same product object, now carrying the
                // panel.
                DataRepository.getInstance().updateBroadCastEventPost(EventCenter.UPDATE_PRODUCT_DETAIL, product);

            }
        });


    }
}
