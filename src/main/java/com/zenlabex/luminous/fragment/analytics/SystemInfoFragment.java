/*
 * Hosts a tab bar over a nested navigation host and switches it between a device information
 * screen and a battery health screen. The device info tab starts out selected. Each click handler
 * ignores a tab that is already selected; otherwise it marks the clicked tab, clears another and
 * navigates the nested NavController. Leaving the battery health screen while ZelioBLEManager
 * reports a running test opens a confirmation instead of navigating, and confirming stops the
 * test. The system info row is shown only when the current product needs iControl.
 */
package com.zenlabex.luminous.fragment.analytics;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.ZelioBLEManager;
import com.mitalio.platform.model.device.Product;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.FragmentSystemInfoBinding;
import com.zenlabex.luminous.viewmodel.analytics.SystemInformationViewModel;
import com.mitalio.platform.livedata.EventCenter;

public class SystemInfoFragment extends BaseFragment<FragmentSystemInfoBinding, SystemInformationViewModel> {

    /**
     * Controller of the nested host R.id.nav_system_info, set in onViewCreated; both click
     * handlers depend on it.
     */
    private NavController navController;

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_info;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return getViewDataBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lookup goes through the activity, so the nested host must already be in the
        // activity's view hierarchy when this runs.
        navController = Navigation.findNavController(getBaseActivity(), R.id.nav_system_info);
		getViewDataBinding().tabDeviceInfo.setSelected(true);
        // Exposes this fragment to the layout as its handler, so the public click methods can be
        // bound there.
        getViewDataBinding().setHandler(this);
        Product mCurrentProduct = ProductManager.getInstance().getCurrentProduct();
        // With no current product, the row keeps the visibility set in the layout.
        if (mCurrentProduct != null) {
            getViewDataBinding().linearSystemInfo.setVisibility(mCurrentProduct.isNeedToShowIControl() ? View.VISIBLE : View.GONE);
        }
    }

    public void onDeviceInfoClick(View v) {
        // A selected tab means its screen is already showing, so tapping it again does nothing.
        if (v.isSelected()) {
            return;
        }

        // The current screen is recognised by its label string. If the battery health screen is
        // showing and a test is running, the user is asked first and the tabs stay unchanged.
        if (navController.getCurrentDestination().getLabel().equals("fragment_battery_health_fragment") &&
                ZelioBLEManager.getInstance().isBatteryTestStarted()) {
            checkBatteryTestStartedOrNot();
            return;
        }

        v.setSelected(true);
        getViewDataBinding().tabIControl.setSelected(false);
        navController.navigate(R.id.systemInformationFragment);
    }

    /**
     * The flag is checked again before building the dialog. Choosing Yes does not navigate, so the
     * user must tap the tab again after stopping the test.
     */
    private void checkBatteryTestStartedOrNot() {
        if (ZelioBLEManager.getInstance().isBatteryTestStarted()) {
            AlertDialog.Builder builder;
            // From Lollipop on, the Material light dialog theme is used; older releases get the
            // default theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog);
            } else {
                builder = new AlertDialog.Builder(getActivity());
            }
            builder.setMessage(getString(R.string.back_will_stop_battery_test))
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                        ZelioBLEManager.getInstance().setBatteryTestStarted(false);
                        // broadcast that stops the running battery test
                        DataRepository.getInstance().updateBroadCastEvent(EventCenter.STOP_BATTERY_TEST_COUNTER);
                        dialog.dismiss();
                    })
                    .setNegativeButton(getString(R.string.no), (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    public void onBatteryHealthClick(View v) {
        if (v.isSelected()) {
            return;
        }
        // This path has no running-test check and opens the battery health screen directly.
        v.setSelected(true);
        getViewDataBinding().tabDeviceInfo.setSelected(false);
        navController.navigate(R.id.batteryHealthFragment);
    }
}
