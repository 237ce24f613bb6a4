/*
 * Edits the solar panel settings of one product. On create it asks the view model for the product
 * whose id came in the intent, and the view model's LiveData event stream drives what follows: a
 * get-product success fills the form from the returned panel, an update success closes the screen,
 * and a failure shows a snackbar. The panel field keeps the loaded data, and isObjectSame compares
 * it with a SolarPanelRequest built from the form, so an unchanged form closes without sending an
 * update. panelDetailsItems keeps the loaded per-type rows so that onSolarPanelTypeSelected can
 * prefill the rows it inflates, matched by index.
 */
package com.zenlabex.luminous.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.mitalio.platform.base.BaseActivity;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.LiveDataEvent;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.model.battery.Capacity;
import com.mitalio.platform.model.device.Panel;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.solarpanel.PanelDetailsItem;
import com.mitalio.platform.model.solarpanel.SolarPanelRequest;
import com.mitalio.platform.view.TypeFaceEditView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ActivitySolarPanelDetailsBinding;
import com.zenlabex.luminous.viewmodel.device.SolarPanelInfoViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class SolarPanelInfoActivity extends BaseActivity<ActivitySolarPanelDetailsBinding, SolarPanelInfoViewModel> {
    /**
     * Set in init from the "product_id" extra and sent unchanged with both the fetch request and
     * the update request.
     */
    private String productId = "";
    /**
     * Starts empty, so rows inflated before any data loads stay blank. It is replaced by the
     * loaded panel's detail list in setSolarPanelData.
     */
    private List<PanelDetailsItem> panelDetailsItems = new ArrayList<>();
    /**
     * Stays null until a get-product success, and also when the product has no panel. isObjectSame
     * treats a null panel as meaning the form counts as unchanged only while it is empty.
     */
    private Panel panel;

    /**
     * The "product_id" key must match the one read in init, or productId comes back null.
     */
    public static Intent createIntent(Context context, String productId) {
        Intent intent = new Intent(context, SolarPanelInfoActivity.class);
        intent.putExtra("product_id", productId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * createViewModel runs before setUpObserver and before the click lambdas, because they all
     * call getViewModel(). The brand and type spinners get their adapters before the fetch is
     * sent, so setSolarPanelData can later select positions in them.
     */
    private void init() {
        Log.d(TAG, "Initialized Solar Panel Info Activity");
        setToolBarBack(getViewDataBinding().toolbar, getString(R.string.solar_pannel_info));
        getViewDataBinding().setHandler(this);
        productId = getIntent().getStringExtra("product_id");
        createViewModel(new SolarPanelInfoViewModel(getApplication()), SolarPanelInfoViewModel.class);
        setSpinnerData(getResources().getStringArray(R.array.solar_panel_models), getViewDataBinding().cvBrandSpinner);
        setSpinnerData(getResources().getStringArray(R.array.solar_panel_type), getViewDataBinding().cvPanelSpinner);
        setUpObserver();
        getViewDataBinding().incrementButtonInParellel.setOnClickListener(view -> getViewModel().onIncrementOnParallelPanelClick());
        getViewDataBinding().decrementButtonInParellel.setOnClickListener(view -> getViewModel().onDecrementOnParallelPanelClick());
        getViewDataBinding().incrementButtonInSeries.setOnClickListener(view -> getViewModel().onIncrementOnSeriesPanelClick());
        getViewDataBinding().decrementButtonInSeries.setOnClickListener(view -> getViewModel().onDecrementOnSeriesPanelClick());
        // The progress bar stays up until the first unhandled event arrives; the observer hides it
        // for every event key.
        getViewDataBinding().progress.setVisibility(View.VISIBLE);
        getViewModel().requestForGetProductInf(productId);
    }

    private void setUpObserver() {
        // The counter buttons at 64–67 change these values inside the view model, and this
        // observer pushes each new value into the text field.
        getViewModel().incrementNumberOnParallelPanel.observe(this, value -> getViewDataBinding().etNoOfPanelInParallel.setText(value));
        getViewModel().incrementNumberOnParallelSeries.observe(this, value -> getViewDataBinding().etNoOfPanelInSeries.setText(value));
        getViewModel().getLiveDataEvent().observe(this, event -> {
            Objects.requireNonNull(event);
            // Content that was already consumed comes back null, and the handler then returns
            // without hiding the progress bar again.
            EventObject response = (EventObject) ((LiveDataEvent) event).getContentIfNotHandled();
            if (response == null) {
                return;
            }
            getViewDataBinding().progress.setVisibility(View.GONE);
            switch (response.getKey()) {
                case EventCenter.RESPONSE_GET_PRODUCT_SUCCESS:
                    // The first element of the event's value array is expected to be a Product.
                    // Its panel may be null, which setSolarPanelData handles.
                    Product product = (Product) response.getValue()[0];
                    panel = product.getPanel();
                    setSolarPanelData(product.getPanel());
                    break;
                case EventCenter.RESPONSE_SOLAR_PANEL_SUCCESS:
                    finish();
                    break;
                case EventCenter.RESPONSE_SOLAR_PANEL_FAIL:
                    // Any other key only hides the progress bar.
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_connect_to_server), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    private void setSolarPanelData(Panel panel) {
        if (panel != null) {
            if(panel.getPanelDetails()!=null){
                // panelDetailsItems is assigned before any count is selected, so
                // onSolarPanelTypeSelected sees the loaded rows whenever it inflates.
                panelDetailsItems=panel.getPanelDetails();
                int position=findIndex(getResources().getStringArray(R.array.no_of_solar_panel_list),
                        String.valueOf(panel.getPanelDetails().size()));
                getViewDataBinding().cvTypePanelSpinner.setSelection(position);
            }
            // Brand and type go through the free-text aware overload, so a value missing from the
            // resource list still appears in its edit field.
            setSpinnerData(panel.getBrand(), getResources().getStringArray(R.array.solar_panel_models), getViewDataBinding().cvBrandSpinner, getViewDataBinding().etPanelMakeBrand);
            setSpinnerData(panel.getType(), getResources().getStringArray(R.array.solar_panel_type), getViewDataBinding().cvPanelSpinner, getViewDataBinding().etPanelType);
            // The view model counters are seeded so that later increments and decrements start
            // from the stored numbers; the text fields are also set directly at 115–116.
            getViewModel().numberOfParallelPanel(panel.getNoOfPanelsInParallel());
            getViewModel().numberOfSeriesPanel(panel.getNoOfPanelsInSeries());
            // The count spinner gets its adapter only here and at 120, which is after the brand
            // and type spinners got theirs in init.
            setSpinnerData(getResources().getStringArray(R.array.no_of_solar_panel_list), getViewDataBinding().cvTypePanelSpinner);
            // The count is chosen only for a non-empty list. For example, two stored rows look up
            // the entry "2" in no_of_solar_panel_list and select it, which is what makes the
            // per-type rows appear.
            if(panel.getPanelDetails()!=null && panel.getPanelDetails().size()>0){
                int position=findIndex(getResources().getStringArray(R.array.no_of_solar_panel_list),
                        String.valueOf(panel.getPanelDetails().size()));
                getViewDataBinding().cvTypePanelSpinner.setSelection(position);
            }
            getViewDataBinding().etNoOfPanelInSeries.setText(String.valueOf(panel.getNoOfPanelsInSeries()));
            getViewDataBinding().etNoOfPanelInParallel.setText(String.valueOf(panel.getNoOfPanelsInParallel()));
            getViewDataBinding().solarComment.setText(panel.getPanelComment());

        } else {
            // With no panel, only the count spinner is set up. Brand and type keep whatever
            // default selection their adapters gave them in init.
            setSpinnerData(getResources().getStringArray(R.array.no_of_solar_panel_list), getViewDataBinding().cvTypePanelSpinner);
        }
    }

    /**
     * The last array entry acts as an "other" choice backed by free text. A stored value not in
     * the list, e.g. "XYZ", selects the last entry and shows "XYZ" in editView. A null or empty
     * value selects entry 0. A value equal to the last entry's own text selects the last entry
     * and is copied into editView.
     */
    private void setSpinnerData(String value, String[] stringArray, AppCompatSpinner spinner, TypeFaceEditView editView) {
        // Matching uses String.equals through List.indexOf, so it is exact and case-sensitive. For
        // example, "xyz" does not match "XYZ" and falls into the free-text branch.
        int position = findIndex(stringArray, value);
        if (position < 0) {
            if (value != null && value.length() > 0) {
                editView.setText(value);
                spinner.setSelection(stringArray.length - 1);
                editView.setVisibility(View.VISIBLE);
            } else {
                spinner.setSelection(0);
            }
        } else if (position == stringArray.length - 1) {
            if (value != null && value.length() > 0) {
                editView.setText(value);
                spinner.setSelection(position);
                editView.setVisibility(View.VISIBLE);
            } else {
                spinner.setSelection(0);
            }
        } else {
            spinner.setSelection(position);
        }
    }

    /**
     * Returns the first index whose entry equals value, or -1 when there is none. A null value is
     * looked for as a null element.
     */
    private int findIndex(String[] stringArray, String value) {
        List<String> panelModels = Arrays.asList(stringArray);
        return panelModels.indexOf(value);
    }

    public void onSolarPanelBrandSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is compared against the length of the same array init gave the brand
        // spinner, so the last entry is the one that reveals the free-text brand field.
        if (position == getResources().getStringArray(R.array.solar_panel_models).length - 1) {
            getViewDataBinding().etPanelMakeBrand.setVisibility(View.VISIBLE);
        } else {
            getViewDataBinding().etPanelMakeBrand.setVisibility(View.GONE);
        }
    }

    public void onSolarPanelTypeSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The rows are rebuilt from scratch on every selection. Values typed into earlier rows are
        // dropped unless panelDetailsItems holds them.
        getViewDataBinding().llSolarPanelType.removeAllViews();
        getViewDataBinding().tvPanelTypeText.setVisibility(View.VISIBLE);
        // The selected entry's text is the row count, so every entry in that list must parse as an
        // integer or parseInt throws. For example, "3" inflates three rows tagged "0", "1" and "2"
        // and labelled Type 1 to 3.
        int noOfType = Integer.parseInt(adapterView.getItemAtPosition(position).toString());
        for (int i = 0; i < noOfType; i++) {
            View panelRow = getLayoutInflater().inflate(R.layout.row_solar_panel_layout, getViewDataBinding().llSolarPanelType, false);
            ((TextView) panelRow.findViewById(R.id.tvTypeOfPanel)).setText(String.format(getString(R.string.type_text), i + 1));
            // Only indexes present in the loaded list are prefilled. With two stored rows and "3"
            // selected, the third row stays blank.
            if(panelDetailsItems.size()>i && panelDetailsItems.get(i)!=null){
                ((TextView) panelRow.findViewById(R.id.etNoOfPanel)).setText(panelDetailsItems.get(i).getNoOfPanel());
                ((TextView) panelRow.findViewById(R.id.etPanelCapacity)).setText(panelDetailsItems.get(i).getPanelCapacity().getValue());
            }
            ((TextView) panelRow.findViewById(R.id.tvPanelCapacity)).setText(String.format(getString(R.string.type_capacity), i + 1));
            panelRow.setTag(String.valueOf(i));
            // The decrement stops at 0 and does nothing for empty text. Text that is not a whole
            // number throws from parseInt.
            panelRow.findViewById(R.id.decrementButton).setOnClickListener(view2 -> {
                TextView textView = panelRow.findViewById(R.id.etNoOfPanel);
                Integer.parseInt(panelRow.getTag().toString());
                if (textView.getText() != null && !textView.getText().toString().isEmpty()) {
                    int panelCount = Integer.parseInt(textView.getText().toString());
                    if (panelCount > 0) {
                        --panelCount;
                        ((TextView) panelRow.findViewById(R.id.etNoOfPanel)).setText(String.valueOf(panelCount));
                    }
                }
            });
            // The increment has no upper bound and ignores empty text, so a blank row cannot be
            // started with this button.
            panelRow.findViewById(R.id.incrementButton).setOnClickListener(view2 -> {
                TextView textView = panelRow.findViewById(R.id.etNoOfPanel);
                Integer.parseInt(panelRow.getTag().toString());
                if (textView.getText() != null && !textView.getText().toString().isEmpty()) {
                    int panelCount = Integer.parseInt(textView.getText().toString());
                    ++panelCount;
                    ((TextView) panelRow.findViewById(R.id.etNoOfPanel)).setText(String.valueOf(panelCount));
                }
            });
            // Rows are added in index order, and getSolarPanelRequest reads them back in that
            // order through getChildAt.
            getViewDataBinding().llSolarPanelType.addView(panelRow);
        }
    }

    public void onSolarTypeSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (position == getResources().getStringArray(R.array.solar_panel_type).length - 1) {
            getViewDataBinding().etPanelType.setVisibility(View.VISIBLE);
        } else {
            getViewDataBinding().etPanelType.setVisibility(View.GONE);
        }
    }

    /**
     * set Spinner Data
     *
     * @param items   items
     * @param spinner spinner
     */
    private void setSpinnerData(String[] items, Spinner spinner) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(SolarPanelInfoActivity.this,
                R.layout.solar_spinner_dropdown, items);
        // Replaces any earlier adapter, which is why setSolarPanelData can reattach one to the
        // count spinner.
        spinner.setAdapter(adapter);
    }


    /**
     * An unchanged form just closes. Otherwise the update is sent, and its result comes back
     * through the event observer, which closes the screen on success or shows a snackbar on
     * failure.
     */
    public void onSaveButtonClick() {
        SolarPanelRequest solarPanelRequest=getSolarPanelRequest();
        if (!isObjectSame(panel,solarPanelRequest)) {
            getViewDataBinding().progress.setVisibility(View.VISIBLE);
            getViewModel().requestForSolarPanelUpdate(productId,solarPanelRequest);
        } else {
            finish();
        }


    }

    /**
     * Position 0 of a spinner leaves that field unset, and the last position takes the free-text
     * field's content. For example, in a five-entry model list, position 4 sends
     * etPanelMakeBrand's text while position 2 sends the spinner item's own text.
     */
    private SolarPanelRequest getSolarPanelRequest() {
        SolarPanelRequest solarPanelRequest = new SolarPanelRequest();
        if (getViewDataBinding().cvBrandSpinner.getSelectedItemPosition() != 0) {
            if (getViewDataBinding().cvBrandSpinner.getSelectedItemPosition() != getResources().getStringArray(R.array.solar_panel_models).length - 1) {
                solarPanelRequest.setBrand(getViewDataBinding().cvBrandSpinner.getSelectedItem().toString());
            } else {
                solarPanelRequest.setBrand(getText(getViewDataBinding().etPanelMakeBrand));
            }
        }
        if (getViewDataBinding().cvPanelSpinner.getSelectedItemPosition() != 0) {
            if (getViewDataBinding().cvPanelSpinner.getSelectedItemPosition() != getResources().getStringArray(R.array.solar_panel_type).length - 1) {
                solarPanelRequest.setType(getViewDataBinding().cvPanelSpinner.getSelectedItem().toString());
            } else {
                solarPanelRequest.setType(getText(getViewDataBinding().etPanelType));
            }
        }
        // An empty count field leaves that count unset in the request. Non-numeric text makes
        // parseInt throw.
        if (getViewDataBinding().etNoOfPanelInSeries.getText() != null && getViewDataBinding().etNoOfPanelInSeries.getText().length() > 0) {
            solarPanelRequest.setNoOfPanelsInSeries(Integer.parseInt(getViewDataBinding().etNoOfPanelInSeries.getText().toString()));
        }
        if (getViewDataBinding().etNoOfPanelInParallel.getText() != null && getViewDataBinding().etNoOfPanelInParallel.getText().length() > 0) {
            solarPanelRequest.setNoOfPanelsInParallel(Integer.parseInt(getViewDataBinding().etNoOfPanelInParallel.getText().toString()));
        }
        ArrayList<PanelDetailsItem> panelDetailsItems = new ArrayList<>();
        // Rows are collected only while the container is visible. Otherwise an empty list is sent,
        // never null.
        if (getViewDataBinding().llSolarPanelType.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < getViewDataBinding().llSolarPanelType.getChildCount(); i++) {
                PanelDetailsItem panelDetailsItem = new PanelDetailsItem();
                View view = getViewDataBinding().llSolarPanelType.getChildAt(i);
                EditText etNoOfPanel = view.findViewById(R.id.etNoOfPanel);
                EditText etPanelCapacity = view.findViewById(R.id.etPanelCapacity);
                // A row is kept only when both fields are non-empty and neither is exactly "0".
                // Text such as "00" therefore still passes this check.
                if (etNoOfPanel.getText().toString().length() > 0 &&
                        etPanelCapacity.getText().toString().length() > 0 &&
                        !etNoOfPanel.getText().toString().equals("0") &&
                        !etPanelCapacity.getText().toString().equals("0")) {
                    panelDetailsItem.setNoOfPanel(etNoOfPanel.getText().toString());
                    // The capacity unit is always "KW"; only the value comes from the form.
                    panelDetailsItem.setPanelCapacity(new Capacity("KW", etPanelCapacity.getText().toString()));
                    panelDetailsItems.add(panelDetailsItem);
                }
            }
        }
        solarPanelRequest.setPanelDetails(panelDetailsItems);
        // The comment is sent as "" rather than null when the field has no text, so comparisons
        // with an empty stored comment still match.
        solarPanelRequest.setPanelComment(getText(getViewDataBinding().solarComment));
        return solarPanelRequest;
    }

    private String getText(EditText editText) {
        // Turns a null Editable into "" so callers never get null.
        return editText.getText() != null ? editText.getText().toString() : "";
    }

    @Override
    public void onBackPressed() {
        // The request is built once, and that same snapshot is what the dialog's Yes button sends.
        SolarPanelRequest solarPanelRequest=getSolarPanelRequest();
        if (!isObjectSame(panel,solarPanelRequest)) {
            showExitAlertDialog(getString(R.string.exit_dialog_message),solarPanelRequest);
        } else {
            finish();
        }
    }

    private void showExitAlertDialog(String displayMessage,SolarPanelRequest request) {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setMessage(displayMessage);
            // Yes saves the request captured when back was pressed, not the form as it is now. The
            // screen then closes through the success event or stays open with a snackbar on
            // failure.
            alertDialogBuilder.setPositiveButton(getString(R.string.yes), (DialogInterface dialog, int which) -> {
                getViewDataBinding().progress.setVisibility(View.VISIBLE);
                getViewModel().requestForSolarPanelUpdate(productId,request);
            });
            // No leaves without saving anything.
            alertDialogBuilder.setNegativeButton(getString(R.string.no), (DialogInterface dialog, int which) -> finish());
            alertDialogBuilder.show();
        } catch (Exception e) {
            // Any exception while building or showing the dialog is only logged, and the screen
            // stays open.
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Returns true when the form's request matches the loaded panel, and returns false at the
     * first field that differs. With no loaded panel, it returns true only for an empty form: no
     * brand or type, both counts 0, no detail rows and an empty comment.
     */
    private boolean isObjectSame(Panel panel,SolarPanelRequest request) {
        if(panel==null){
            if(request.getBrand()==null || request.getBrand().length()<=0){
                if(request.getType()==null || request.getType().length()<=0){
                    if(request.getNoOfPanelsInSeries()==0){
                        if(request.getNoOfPanelsInParallel()==0){
                            if(request.getPanelDetails()==null || request.getPanelDetails().size()<=0){
                                if(request.getPanelComment()==null || request.getPanelComment().length()<=0){
                                    return true;
                                }else {
                                    return false;
                                }
                            }else {
                                return false;
                            }
                        }else {
                            return false;
                        }
                    }else {
                        return false;
                    }
                }else {
                    return false;
                }
            }else {
                return false;
            }
        }else {
            // Set per stored row once any form row matches both its count and its capacity value.
            boolean ishidden=false;
            // A null or empty stored brand matches a null or empty form value; a non-null one must be equal
            // as a string.
            if(panel.getBrand()==null || panel.getBrand().isEmpty()){
                if(request.getBrand()!=null && request.getBrand().length()>0){
                    return false;
                }
            }else {
                if(!panel.getBrand().equals(request.getBrand())){
                    return false;
                }
            }

            if(panel.getType()==null || panel.getType().isEmpty()){
                if(request.getType()!=null && request.getType().length()>0){
                    return false;
                }
            }else {
                if(!panel.getType().equals(request.getType())){
                    return false;
                }
            }

            if(panel.getNoOfPanelsInParallel()!=request.getNoOfPanelsInParallel()){
                return false;
            }

            if(panel.getNoOfPanelsInSeries()!=request.getNoOfPanelsInSeries()){
                return false;
            }

            if(panel.getPanelDetails()==null){
                if(request.getPanelDetails()!=null && request.getPanelDetails().size()>0){
                    return false;
                }
            }else {
                // getSolarPanelRequest always sets a list, so the request side is non-null here.
                if(panel.getPanelDetails().size()!=request.getPanelDetails().size()){
                    return false;
                }else if(panel.getPanelDetails().size()==request.getPanelDetails().size()){
                    // Order is ignored and matches are not used up. For example, stored
                    // [("2","5"),("2","5")] and form [("2","5"),("3","1")] have equal sizes and
                    // every stored row finds a match, so they count as the same.
                    for(PanelDetailsItem panelDetailsItem:panel.getPanelDetails()){
                        ishidden=false;
                        for(PanelDetailsItem panelDetailsItemRequest:request.getPanelDetails()){
                            if(panelDetailsItem.getNoOfPanel().equals(panelDetailsItemRequest.getNoOfPanel())
                               && panelDetailsItem.getPanelCapacity().getValue().equals(panelDetailsItemRequest.getPanelCapacity().getValue())
                              ){
                                ishidden=true;
                            }
                        }

                        if(!ishidden){
                            return false;
                        }
                    }
                }
            }

            // A null stored comment matches an empty form comment. A non-null one, including "",
            // must equal the form text exactly.
            if(panel.getPanelComment()==null){
                if(request.getPanelComment()!=null && request.getPanelComment().length()>0){
                    return false;
                }
            }else {
                if(!panel.getPanelComment().equals(request.getPanelComment())){
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_solar_panel_details;
    }
}
