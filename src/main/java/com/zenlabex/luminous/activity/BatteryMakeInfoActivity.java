/*
 * Shows and edits the battery details of one product, whose id arrives in the launching intent. On
 * creation it fills four spinners from string-array resources, asks the view model for the
 * product, and copies its battery into the widgets when the success event arrives. In each
 * spinner, position 0 leaves the field unset in the request and the last entry reveals a free-text
 * field. Save and back both build a request from the current widgets and compare it with the
 * loaded battery. Only a difference sends the save request, and its success event closes the
 * screen.
 */
package com.zenlabex.luminous.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.mitalio.platform.base.BaseActivity;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.LiveDataEvent;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.model.battery.BatteryPanelRequest;
import com.mitalio.platform.model.battery.Capacity;
import com.mitalio.platform.model.device.Battery;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.device.Value;
import com.mitalio.platform.view.TypeFaceEditView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ActivityBatteryDetailsBinding;
import com.zenlabex.luminous.viewmodel.device.BatteryInfoViewModel;

import java.util.Arrays;

public class BatteryMakeInfoActivity extends BaseActivity<ActivityBatteryDetailsBinding, BatteryInfoViewModel> {
    /**
     * Key of the intent extra that createIntent writes and init reads back.
     */
    private static final String PRODUCT_ID = "product_id";
    private String productId = "";
    String batteryType = "";
    String batteryBrand = "";
    String batteryVoltage = "";
    /**
     * Battery from the last successful product response; it stays null until then, and
     * isObjectSame treats null as nothing stored.
     */
    private Battery battery;

    /**
     * The id placed here is later passed to both the product request and the save request.
     */
    public static Intent createIntent(Context context, String productId) {
        Intent intent = new Intent(context, BatteryMakeInfoActivity.class);
        intent.putExtra(PRODUCT_ID, productId);
        return intent;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battery_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        Log.d(TAG, "Initialized Battery Making Info Activity");
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        productId = getIntent().getStringExtra(PRODUCT_ID);
        Log.d(TAG, "init: " + this.productId);
        setToolBarBack(getViewDataBinding().toolbar, getString(R.string.battery_pannel_info));
        // The view model must exist before the product request and the observer registration below
        // use getViewModel.
        createViewModel(new BatteryInfoViewModel(getApplication()), BatteryInfoViewModel.class);
        getViewDataBinding().progress.setVisibility(View.VISIBLE);
        getViewModel().requestForGetProductInf(productId);
        // Adapters are installed here so that setBatteryData can select positions once the product
        // arrives.
        setBatteryMakeBrand();
        setBatteryType();
        setBatteryCapacity();
        setBatteryVoltage();
        setSaveButtonClickListener();
        getViewModel().getLiveDataEvent().observe(this, eventLiveDataEvent -> {
            EventObject data = eventLiveDataEvent.getContentIfNotHandled();
            // A null content skips the event entirely, so progress is not hidden for it.
            if (data == null) return;
            getViewDataBinding().progress.setVisibility(View.GONE);
            switch (data.getKey()) {
                // product details loaded
                case EventCenter.RESPONSE_GET_PRODUCT_SUCCESS:
                    // The first element of the event's value array is cast to Product; its battery
                    // may be null, which setBatteryData ignores.
                    battery = (((Product) (data).getValue()[0]).getBattery());
                    setBatteryData();
                    break;
                // battery details saved
                case EventCenter.RESPONSE_BATTERY_PANEL_SUCCESS:
                    finish();
                    break;
                // request failed
                case EventCenter.RESPONSE_BATTERY_PANEL_FAIL:
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_connect_to_server), Snackbar.LENGTH_LONG).show();
                    break;
            }
        });
    }

    /**
     * Picks the spinner position for a stored text value. An exact match at a middle position is
     * selected directly. A non-empty value that is not listed, or that equals the last entry,
     * selects the last entry and shows the text in the free-text field. A null or empty value
     * selects position 0. Example: with four entries where "C" is not listed, findIndex gives -1,
     * so position 3 is selected and the field shows "C".
     */
    private void setSpinnerData(String selectData, String[] spinnerData, AppCompatSpinner txtBattery, TypeFaceEditView editText) {
        int pos = findIndex(spinnerData, selectData);
        if (pos < 0) {
            if (selectData != null && selectData.length() > 0) {
                editText.setText(selectData);
                txtBattery.setSelection((spinnerData.length - 1));
                editText.setVisibility(View.VISIBLE);

            } else {
                txtBattery.setSelection((0));
            }
        } else if (pos == (spinnerData.length - 1)) {
            if (selectData != null && selectData.length() > 0) {
                editText.setText(selectData);
                txtBattery.setSelection(pos);
                editText.setVisibility(View.VISIBLE);
            } else {
                txtBattery.setSelection((0));
            }

        } else {
            txtBattery.setSelection(pos);
        }
    }

    /**
     * Text fields are left unchanged when their stored values are null.
     */
    private void setBatteryData() {
        if (battery != null) {
            if (battery.getModelNo() != null) {
                getViewDataBinding().etBatteryModelNo.setText(battery.getModelNo());
            }
            if (battery.getBatteryComment() != null) {
                getViewDataBinding().etBatteryComment.setText(battery.getBatteryComment());
            }
            // Brand uses the battery_models array, with the same first and last entry convention
            // as the other spinners.
            setSpinnerData(battery.getBrand(), getResources().getStringArray(R.array.battery_models), getViewDataBinding().spBrandSpinner, getViewDataBinding().etBatteryMakeBrand);
            setSpinnerData(battery.getType(), getResources().getStringArray(R.array.battery_types), getViewDataBinding().spBatteryType, getViewDataBinding().etBatteryType);
            setCapacitySpinnerData(battery.getCapacity(), getResources().getStringArray(R.array.battery_capacity_details), getViewDataBinding().spBatteryCapacity, getViewDataBinding().etBatteryCapacity);
            setCapacitySpinnerData(battery.getBatteryVoltage(), getResources().getStringArray(R.array.battery_voltage), getViewDataBinding().spBatteryVoltage, getViewDataBinding().etBatteryVoltage);
        }
    }

    /**
     * Matches value and unit joined without a space against the entries, e.g. value "150" and unit
     * "Ah" look for "150Ah". The free-text field gets only the value, without the unit.
     */
    private void setCapacitySpinnerData(Value capacity, String[] spinnerData, AppCompatSpinner txtBatteryCapacity, TypeFaceEditView edittext) {
        if (capacity != null && capacity.getValue() != null) {
            int pos = findIndex(spinnerData, capacity.getValue() + capacity.getUnit());
            if (pos < 0) {
                // A value of "0" or an empty value counts as unset and falls back to position 0.
                if (!(capacity.getValue().equals("0")) && capacity.getValue().length() > 0) {
                    edittext.setText(capacity.getValue());
                    txtBatteryCapacity.setSelection((spinnerData.length - 1));
                    edittext.setVisibility(View.VISIBLE);
                } else {
                    txtBatteryCapacity.setSelection(0);
                }
            } else if (pos == (spinnerData.length - 1)) {
                if (!(capacity.getValue().equals("0")) && capacity.getValue().length() > 0) {
                    edittext.setText(capacity.getValue());
                    txtBatteryCapacity.setSelection(pos);
                    edittext.setVisibility(View.VISIBLE);

                } else {
                    txtBatteryCapacity.setSelection(0);
                }
            } else {
                txtBatteryCapacity.setSelection(pos);
            }
        } else {
            // A missing Value or a null value inside it also selects position 0.
            txtBatteryCapacity.setSelection(0);
        }
    }

    /**
     * Linear search using equals, so matching is case-sensitive; returns -1 when the text is not
     * listed.
     */
    private int findIndex(String[] arr, String t) {
        return Arrays.asList(arr).indexOf(t);
    }

    /**
     * When nothing changed, the screen closes without a request. Otherwise progress is shown and
     * the screen stays open until the success event finishes it; on failure a snackbar appears and
     * editing can continue.
     */
    private void setSaveButtonClickListener() {
        getViewDataBinding().save.setOnClickListener(listener -> {
            BatteryPanelRequest request = fetchBatteryRequest();
            if (!isObjectSame(battery, request)) {
                getViewDataBinding().progress.setVisibility(View.VISIBLE);
                getViewModel().requestForBatteryPanelDetails(productId, request);
            } else {
                finish();
            }
        });
    }

    /**
     * Each request field stays null unless set. Empty comment and model texts are skipped, and
     * spinner position 0 sets nothing. A middle position sends the entry text. The last position
     * sends the free-text field, which may be an empty string.
     */
    private BatteryPanelRequest fetchBatteryRequest() {
        BatteryPanelRequest request = new BatteryPanelRequest();
        if (getViewDataBinding().etBatteryComment.getText() != null && getViewDataBinding().etBatteryComment.getText().toString().length() > 0) {
            request.setBatteryComment(getViewDataBinding().etBatteryComment.getText().toString());
        }
        if (getViewDataBinding().etBatteryModelNo.getText() != null && getViewDataBinding().etBatteryModelNo.getText().toString().length() > 0) {
            request.setModelNo(getViewDataBinding().etBatteryModelNo.getText().toString());
        }
        if (getViewDataBinding().spBrandSpinner.getSelectedItemPosition() != 0) {
            if (getViewDataBinding().spBrandSpinner.getSelectedItemPosition() != (getResources().getStringArray(R.array.battery_models).length) - 1) {
                request.setBrand(getViewDataBinding().spBrandSpinner.getSelectedItem().toString());
            } else {
                // Unlike comment and model number, the free-text brand is sent even when empty,
                // and isObjectSame counts that empty string as a value.
                request.setBrand(getViewDataBinding().etBatteryMakeBrand.getText().toString());
            }
        }

        if (getViewDataBinding().spBatteryType.getSelectedItemPosition() != 0) {
            if (getViewDataBinding().spBatteryType.getSelectedItemPosition() != (getResources().getStringArray(R.array.battery_types).length) - 1) {
                request.setType(getViewDataBinding().spBatteryType.getSelectedItem().toString());
            } else {
                request.setType(getViewDataBinding().etBatteryType.getText().toString());
            }
        }
        if (getViewDataBinding().spBatteryVoltage.getSelectedItemPosition() != 0) {
            if (getViewDataBinding().spBatteryVoltage.getSelectedItemPosition() != (getResources().getStringArray(R.array.battery_voltage)).length - 1) {
                // Every "V" is removed from the entry text, so an entry "12V" becomes "12",
                // matching the bare value stored in the battery.
                request.setBatteryVoltage(new Capacity("V", getViewDataBinding().spBatteryVoltage.getSelectedItem().toString().replace("V", "")));
            } else {
                request.setBatteryVoltage(new Capacity("V", getViewDataBinding().etBatteryVoltage.getText().toString()));
            }
        }
        if (getViewDataBinding().spBatteryCapacity.getSelectedItemPosition() != 0) {
            if (getViewDataBinding().spBatteryCapacity.getSelectedItemPosition() != (getResources().getStringArray(R.array.battery_capacity_details)).length - 1) {
                // Every "Ah" is removed in the same way, so "150Ah" becomes "150" for comparison
                // and sending.
                request.setCapacity(new Capacity("Ah", getViewDataBinding().spBatteryCapacity.getSelectedItem().toString().replace("Ah", "")));
            } else {
                request.setCapacity(new Capacity("Ah", getViewDataBinding().etBatteryCapacity.getText().toString()));
            }
        }
        return request;
    }

    @Override
    public void onBackPressed() {
        // Uses the same comparison as save, so leaving with unchanged values never prompts.
        BatteryPanelRequest request = fetchBatteryRequest();
        if (!isObjectSame(battery, request)) {
            showExitAlertDialog(getString(R.string.exit_dialog_message), request);
        } else {
            finish();
        }
    }

    /**
     * Yes sends the request and keeps the screen open until the success event. No finishes and
     * discards the edits. An exception while building or showing the dialog is only logged, and
     * the screen stays open.
     */
    private void showExitAlertDialog(String str, final BatteryPanelRequest request) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(str);
            builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                getViewDataBinding().progress.setVisibility(View.VISIBLE);
                getViewModel().requestForBatteryPanelDetails(productId, request);
            }).setNegativeButton(getString(R.string.no), (dialog, which) -> {
                finish();
            }).show();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Shows a message with a single OK button that has no listener, so tapping it only dismisses
     * the dialog.
     */
    private void showAlertDialog(String message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message);
            builder.setPositiveButton(getString(R.string.ok), null).show();
        } catch (Exception exception) {
            Log.e(TAG, exception.getMessage());
        }
    }

    /**
     * Returns true exactly when the spinner is at position 0.
     */
    private boolean isSpinnerValueSelected(AppCompatSpinner spinner) {
        return spinner.getSelectedItemPosition() == 0;
    }

    /**
     * The last entry shows the free-text type field and any other entry hides it. Spinners also
     * report selections made through setSelection, so setSpinnerData's choices pass through here
     * as well.
     */
    private void setBatteryType() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.solar_spinner_dropdown, getResources().getStringArray(R.array.battery_types));
        getViewDataBinding().spBatteryType.setAdapter(adapter);
        getViewDataBinding().spBatteryType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == getResources().getStringArray(R.array.battery_types).length - 1) {
                    getViewDataBinding().etBatteryType.setVisibility(View.VISIBLE);
                    batteryType = getViewDataBinding().etBatteryType.getText().toString();
                } else {
                    getViewDataBinding().etBatteryType.setVisibility(View.GONE);
                    batteryType = getViewDataBinding().spBatteryType.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Unlike the other three listeners, this one records no field; it only toggles the capacity
     * text field.
     */
    private void setBatteryCapacity() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.solar_spinner_dropdown, getResources().getStringArray(R.array.battery_capacity_details));
        getViewDataBinding().spBatteryCapacity.setAdapter(adapter);
        getViewDataBinding().spBatteryCapacity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == getResources().getStringArray(R.array.battery_capacity_details).length - 1) {
                    getViewDataBinding().etBatteryCapacity.setVisibility(View.VISIBLE);
                } else {
                    getViewDataBinding().etBatteryCapacity.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Voltage follows the same rule: last entry shows the field, any other hides it, and
     * batteryVoltage records the chosen text.
     */
    private void setBatteryVoltage() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.solar_spinner_dropdown, getResources().getStringArray(R.array.battery_voltage));
        getViewDataBinding().spBatteryVoltage.setAdapter(adapter);
        getViewDataBinding().spBatteryVoltage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == getResources().getStringArray(R.array.battery_voltage).length - 1) {
                    getViewDataBinding().etBatteryVoltage.setVisibility(View.VISIBLE);
                    batteryVoltage = getViewDataBinding().etBatteryVoltage.getText().toString();
                } else {
                    getViewDataBinding().etBatteryVoltage.setVisibility(View.GONE);
                    batteryVoltage = getViewDataBinding().spBatteryVoltage.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Brand follows the same rule, recording the chosen or typed text in batteryBrand.
     */
    private void setBatteryMakeBrand() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.solar_spinner_dropdown, getResources().getStringArray(R.array.battery_models));
        getViewDataBinding().spBrandSpinner.setAdapter(adapter);
        getViewDataBinding().spBrandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == getResources().getStringArray(R.array.battery_models).length - 1) {
                    getViewDataBinding().etBatteryMakeBrand.setVisibility(View.VISIBLE);
                    batteryBrand = getViewDataBinding().etBatteryMakeBrand.getText().toString();
                } else {
                    getViewDataBinding().etBatteryMakeBrand.setVisibility(View.GONE);
                    batteryBrand = getViewDataBinding().spBrandSpinner.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // True when the entered values match the stored battery, so nothing needs to be saved.
    private boolean isObjectSame(Battery object, BatteryPanelRequest objectA) {

        // With no stored battery, any entered brand, type, capacity, voltage or comment counts as
        // a change. An entered model number counts as a change on this path too.
        if (object == null) {
            if (objectA.getBrand() != null && objectA.getBrand().length() > 0) {
                return false;
            }
            if (objectA.getModelNo() != null && objectA.getModelNo().length() > 0) {
                return false;
            }
            if (objectA.getType() != null && objectA.getType().length() > 0) {
                return false;
            }
            // Any Capacity object counts, even one whose value is an empty string from the
            // free-text path.
            if (objectA.getCapacity() != null) {
                return false;
            }
            if (objectA.getBatteryVoltage() != null) {
                return false;
            }
            if (objectA.getBatteryComment() != null && objectA.getBatteryComment().length() > 0) {
                return false;
            }
        } else {
            // A non-empty stored brand must equal the entered brand exactly. With no stored brand,
            // any non-null entered brand is a change, including the empty string from the
            // free-text path.
            if (object.getBrand() != null && object.getBrand().length() > 0) {
                if (!object.getBrand().equals(objectA.getBrand())) {
                    return false;
                }
            } else if (objectA.getBrand() != null) {
                return false;
            }
            // Model number uses the same rule, but the request holds it only when its text is
            // non-empty.
            if (object.getModelNo() != null && object.getModelNo().length() > 0) {
                if (!object.getModelNo().equals(objectA.getModelNo())) {
                    return false;
                }
            } else if (objectA.getModelNo() != null) {
                return false;
            }
            if (object.getType() != null && object.getType().length() > 0) {
                if (!object.getType().equals(objectA.getType())) {
                    return false;
                }
            } else if (objectA.getType() != null) {
                return false;
            }
            // Capacity: stored missing but entered counts as a change. Stored but not entered
            // counts as a change unless the stored value is null or "0", which
            // setCapacitySpinnerData also shows as position 0. When both exist, only the values
            // are compared and units are ignored.
            if (object.getCapacity() == null && objectA.getCapacity() != null) {
                return false;
            }
            if (object.getCapacity() != null && objectA.getCapacity() == null) {
                if (object.getCapacity().getValue() != null && !(object.getCapacity().getValue().equals("0"))) {
                    return false;
                }
            } else if (objectA.getCapacity() != null && object.getCapacity() != null) {
                // Example: a stored "150" and an entry "150Ah" stripped to "150" are equal, so
                // this check passes.
                if (!objectA.getCapacity().getValue().equals(object.getCapacity().getValue())) {
                    return false;
                }
            }
            // Voltage follows the same three cases as capacity.
            if (object.getBatteryVoltage() == null && objectA.getBatteryVoltage() != null) {
                return false;
            }
            if (object.getBatteryVoltage() != null && objectA.getBatteryVoltage() == null) {
                if (object.getBatteryVoltage().getValue() != null && !(object.getBatteryVoltage().getValue().equals("0"))) {
                    return false;
                }
            } else if (objectA.getBatteryVoltage() != null && object.getBatteryVoltage() != null) {
                if (!objectA.getBatteryVoltage().getValue().equals(object.getBatteryVoltage().getValue())) {
                    return false;
                }
            }
            // Comment uses the same rule as brand; the request holds a comment only when its text
            // is non-empty.
            if (object.getBatteryComment() != null && object.getBatteryComment().length() > 0) {
                if (!object.getBatteryComment().equals(objectA.getBatteryComment())) {
                    return false;
                }
            } else if (objectA.getBatteryComment() != null) {
                return false;
            }
        }
        // Reached only when no field check found a difference.
        return true;
    }
}
