/*
 * Lets the user record a battery's type, brand and capacity on the ZelioData of the Zelio temp
 * device that ZelioBLEManager holds, then closes the screen. The four battery-type tiles share
 * setBatteryBorder, which highlights the tapped tile and writes its type straight into ZelioData.
 * The brand spinner shows a free-text field when "Other" is picked. On save, next() checks the
 * stored type and the brand text, writes brand and capacity, and finishes. No data goes through
 * the Intent or the view model: everything is read from and written to the shared temp device.
 */
package com.zenlabex.luminous.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mitalio.platform.base.BaseActivity;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.manager.ZelioBLEManager;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ActivityAddZelioBatteryBinding;
import com.zenlabex.luminous.viewmodel.analytics.AddZelioBatteryViewModel;
import com.zenlabex.luminousiot.model.Switchboard;
import com.zenlabex.luminousiot.persistencemodel.ZelioData;

public class AddZelioBatteryActivity extends BaseActivity<ActivityAddZelioBatteryBinding, AddZelioBatteryViewModel> {
    public static final String TAG = "AddZelioBatteryActivity";


    /**
     * Builds a bare explicit Intent with no extras, since the screen reads its data from the
     * ZelioBLEManager singleton.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AddZelioBatteryActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initialization();
    }

    private void initialization() {
        Log.d(TAG, "Initialize AddZelioBatteryActivity");

        // The view model is created before subscribeToViewModel, which reads it through
        // getViewModel.
        createViewModel(new AddZelioBatteryViewModel(getApplication()), AddZelioBatteryViewModel.class);
        getViewDataBinding().setHandler(this);

        setToolBarBack(getViewDataBinding().toolbar, "");
        subscribeToViewModel();
        setUI();
        // The field shows only when the selected text equals "Other", ignoring case. Any other
        // brand hides it with GONE, so it takes no space.
        getViewDataBinding().spBatteryBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String strBrand = getViewDataBinding().spBatteryBrand.getSelectedItem().toString();
               getViewDataBinding().etSpecifyBattery.setVisibility(strBrand.equalsIgnoreCase("Other")?View.VISIBLE:View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Each tile passes itself first and the other three after. That way the tapped tile is
        // highlighted, the rest are reset, and the tile's string resource becomes the stored type.
        getViewDataBinding().llFlatBattery.
                setOnClickListener(view -> setBatteryBorder(getViewDataBinding().llFlatBattery,
                        getViewDataBinding().llTubularBattery,
                        getViewDataBinding().llSmf,
                        getViewDataBinding().llOtherOrLocal, getString(R.string.flat_battery)));

        getViewDataBinding().llTubularBattery.
                setOnClickListener(view -> setBatteryBorder(getViewDataBinding().llTubularBattery,
                        getViewDataBinding().llFlatBattery,
                        getViewDataBinding().llSmf,
                        getViewDataBinding().llOtherOrLocal, getString(R.string.tubular_battery)));

        getViewDataBinding().llSmf.
                setOnClickListener(view -> setBatteryBorder(getViewDataBinding().llSmf,
                        getViewDataBinding().llFlatBattery,
                        getViewDataBinding().llTubularBattery,
                        getViewDataBinding().llOtherOrLocal, getString(R.string.smf_battery)));


        getViewDataBinding().llOtherOrLocal.setOnClickListener(view -> setBatteryBorder(getViewDataBinding().llOtherOrLocal,
                getViewDataBinding().llFlatBattery,
                getViewDataBinding().llTubularBattery,
                getViewDataBinding().llSmf, getString(R.string.other_or_local)));
        getViewDataBinding().btnNext.setOnClickListener((View view) -> {
            next();
        });
    }

    /**
     * Returns without changing the look if there is no temp device or no ZelioData, so a highlight
     * always matches a stored type. The first layout gets the clicked drawable and the other three
     * get the plain one.
     */
    private void setBatteryBorder(LinearLayout ll, LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, String strBatteryType) {
        Switchboard tempDevice = ZelioBLEManager.getInstance().getTempDevice();
        if (tempDevice == null) {
            return;
        }
        if (tempDevice.getZelioData() == null)
            return;
        ZelioData zelioData = tempDevice.getZelioData();

        ll.setBackground(getDrawable(R.drawable.rect_box_battery_clicked));
        ll1.setBackground(getDrawable(R.drawable.rect_box_for_battery));
        ll2.setBackground(getDrawable(R.drawable.rect_box_for_battery));
        ll3.setBackground(getDrawable(R.drawable.rect_box_for_battery));
        // The type is saved at tap time, not on save. A later tap overwrites it, and next() only
        // checks that it is not empty.
        zelioData.setZelioBatteryType(strBatteryType);


    }


    @Override public int getBindingVariable() {
        return 0;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_add_zelio_battery;
    }

    private void subscribeToViewModel() {
        getViewModel().getLiveDataEvent().observe(this, event -> {
            EventObject eventObject = event.peekContent();

            if (eventObject == null) return;

            Log.d(TAG, "Event Receive : " + eventObject.getKey());

            switch (eventObject.getKey()) {

            }
        });
    }


    private void setUI() {
        //to change to save name instead of next.
        getViewDataBinding().btnNext.setText(com.zenlabex.luminous.R.string.save);
    }


    /**
     * Reads the same temp device as setBatteryBorder and returns silently if it or its ZelioData
     * is missing. Checks run in order: type, then brand. Any failure shows a toast and keeps the
     * screen open without writing brand or capacity.
     */
    private void next() {
        Switchboard tempDevice = ZelioBLEManager.getInstance().getTempDevice();
        if (tempDevice == null) {
            return;
        }
        if (tempDevice.getZelioData() == null)
            return;
        ZelioData zelioData = tempDevice.getZelioData();

        if (TextUtils.isEmpty(zelioData.getZelioBatteryType())) {
            Toast.makeText(this, getString(R.string.select_the_battery_type), Toast.LENGTH_SHORT).show();
            return;
        }

        String strBrand = getViewDataBinding().spBatteryBrand.getSelectedItem().toString();
        //provided a text box for user to mention its battery brand instead of just writing other.
        if (strBrand.contains("Other")) {
            String strOther = getViewDataBinding().etSpecifyBattery.getText().toString();
            if (TextUtils.isEmpty(strOther)) {
                Toast.makeText(this, getString(R.string.please_specify_battery), Toast.LENGTH_SHORT).show();
                return;
            }
            zelioData.setBatteryBrand(strOther);
        } else
            zelioData.setBatteryBrand(strBrand);


        // Capacity is stored as the spinner's display text. finish() then closes the screen
        // without a result Intent, so callers must read the temp device to see the changes.
        zelioData.setBatteryCapacity(getViewDataBinding().spBatteyCapacity.getSelectedItem().toString());
        finish();
    }


}
