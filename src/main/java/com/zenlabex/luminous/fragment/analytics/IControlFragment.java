/*
 * Screen that shows and changes the current product's inverter state over Bluetooth: a power
 * switch, a high-power toggle, a holiday toggle and a seek bar whose steps 0, 33, 67 and 100 set
 * the voltage reference. On view creation it asks the view model for stats and wires the
 * listeners. Replies arrive as live-data events and are drawn by setUI, which also replaces the
 * shared mIControl. Each toggle sends its command through ZelioBLEManager, flips mIControl,
 * redraws its switch, stores the object through ProductManager and calls startRefresh, so a read
 * query follows 1500 ms later. Each RESPONSE_ICONTROL reply schedules refreshDashboardData to send
 * a further query, and loading dialogs close through stopDialog after a fixed delay or on a stats
 * reply.
 */
package com.zenlabex.luminous.fragment.analytics;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.ZelioBLEManager;
import com.mitalio.platform.model.bluetooth.IControl;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.utils.BluetoothUtil;
import com.mitalio.platform.utils.Constants;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.FragmentIControlBinding;
import com.zenlabex.luminous.utils.DialogUtils;
import com.zenlabex.luminous.viewmodel.analytics.IControlViewModel;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.Objects;

public class IControlFragment extends BaseFragment<FragmentIControlBinding, IControlViewModel> {
    private static final String TAG = IControlFragment.class.getSimpleName();
    /**
     * Created at field initialisation, so it binds to the looper of the thread that constructs the
     * fragment; it carries only the refreshDashboard posts.
     */
    private Handler mHandler = new Handler();
    /**
     * Parsed from the product's switchboard id in initialization and used by every BLE command; it
     * stays 0 when there is no current product.
     */
    private int deviceId = 0;
    /**
     * Kept as one Runnable instance so removeCallbacks can cancel the pending post before a new
     * one is queued.
     */
    private Runnable refreshDashboard = this::refreshDashboardData;
    /**
     * Read once in initialization. The click handlers test these cached values, so Bluetooth or
     * location switched on later is not seen until the view is created again.
     */
    private boolean bleEnabled = false, locationEnabled = false;
    /**
     * Seek bar progress when a drag starts, compared with the end progress to choose the dialog
     * text.
     */
    private int startProgress = 0;
    /**
     * Starts as a fresh IControl. The toggles read and flip this object, and setUI sets it to the
     * state read back.
     */
    private IControl mIControl = new IControl();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        initialization();
        return getViewDataBinding().getRoot();
    }


    private void initialization() {
        Log.d(TAG, "initialization");
        // requireNonNull throws if the fragment is not attached to an activity at this point.
        createViewModel(new IControlViewModel(Objects.requireNonNull(getActivity()).getApplication()), IControlViewModel.class);
        getViewDataBinding().setHandler(this);
        bleEnabled = BluetoothUtil.isBleEnabled();
        locationEnabled = BluetoothUtil.isLocationEnabled(getActivity());
        Product product = ProductManager.getInstance().getCurrentProduct();
        if (product != null) {
            // A null switchboard id falls back to the literal string; Integer.valueOf throws
            // NumberFormatException on any non-numeric id.
            deviceId = Integer.valueOf(product.getSwitchboardId() != null ? product.getSwitchboardId() : "32770");
            getViewModel().requestIcontrolStats(deviceId, product.getId());
            // A dismissal is queued after Constants.TIME_DELAY_3000_MILLISEC, so the wait dialog
            // closes even if no stats reply arrives; a success or error reply closes it sooner.
            DialogUtils.showDialog(getActivity(), getString(R.string.please_wait_loading));
            stopDialog(Constants.TIME_DELAY_3000_MILLISEC);
        }
        // Listeners read mIControl, which stays a fresh IControl until a reply reaches setUI.
        updateSeekBar();
        setClickListeners();
        subscribeToLiveData();
    }

    private void subscribeToLiveData() {
        Log.d(TAG, "subscribeToLiveData");
        // Observed with the fragment as lifecycle owner; getContentIfNotHandled yields null for an
        // event already consumed, and such events are skipped.
        getViewModel().getLiveDataEvent().observe(this, event -> {
            EventObject data = event.getContentIfNotHandled();
            if (data == null) return;
            switch (data.getKey()) {
                case EventCenter.RESPONSE_ICONTROL:
                    // Each reply of this kind restarts the 1500 ms countdown to
                    // refreshDashboardData; removing the pending post first keeps at most one
                    // queued on mHandler.
                    setUI((IControl) data.getValue()[0]);
                    mHandler.removeCallbacks(refreshDashboard);
                    mHandler.postDelayed(refreshDashboard, 1500);
                    break;
                // Both stats outcomes close the loading dialog; only success carries an IControl
                // to draw.
                case EventCenter.RESPONSE_GET_ICONTROL_SUCCESS:
                    DialogUtils.dismissDialog();
                    setUI((IControl) data.getValue()[0]);
                    break;
                case EventCenter.RESPONSE_GET_ICONTROL_ERROR:
                    DialogUtils.dismissDialog();
                    break;
            }
        });
    }

    private void refreshDashboardData() {
        // Checks Bluetooth and location afresh rather than the cached flags, and sends nothing
        // unless the manager reports its channel ready.
        if (BluetoothUtil.isBleEnabled() && BluetoothUtil.isLocationEnabled(getActivity())) {
            if (ZelioBLEManager.getInstance().isChannelReady()) {
                ZelioBLEManager.getInstance().sendQueryInDelay(deviceId, (byte) 2, 600);
            }
        }
    }

    /**
     * Does what dragging the bar to step 0 does: sends (24, 4), puts the bar and its segments at
     * 0, then queues a read and the dialog dismissal. Unlike a drag it leaves mIControl and the
     * stored product unchanged.
     */
    public void onResetClick(View view) {
        if (bleEnabled && locationEnabled) {
            DialogUtils.showDialog(getActivity(), getString(R.string.enhancingBackup));
            setBatteryPerformanceEnhancementUI(0);
            getViewDataBinding().seekBarBackup.setProgress(0);
            getViewDataBinding().seekBarBackup.refreshDrawableState();
            ZelioBLEManager.getInstance().senIControlQuery(deviceId, 24, 4);
            startRefresh();
            stopDialog(Constants.TIME_DELAY_3000_MILLISEC);

        } else {
            showError(getString(R.string.bluetooth_alert));
        }
    }

    /**
     * Replaces mIControl with the reply object, so later toggles flip the state the device
     * reported rather than earlier local edits.
     */
    private void setUI(IControl data) {
        mIControl = data;
        getViewDataBinding().swZelioOnOff.setChecked(data.isSwitchStatus());
        getViewDataBinding().tvZelioOnOff.setText(getString(data.isSwitchStatus() ? R.string.zelio_on : R.string.zelio_off));

        getViewDataBinding().swHighPower.setChecked(data.isHighPowerMode());
        getViewDataBinding().tvHighPowerMode.setText(getString(data.isHighPowerMode() ? R.string.high_power_on : R.string.high_power_off));
        getViewDataBinding().tvHighPowerDesc.setVisibility(data.isHighPowerMode() ? View.VISIBLE : View.GONE);

        getViewDataBinding().swHolidayMode.setChecked(data.isHolidayMode());
        getViewDataBinding().tvHolidayMode.setText(getString(data.isHolidayMode() ? R.string.holiday_mode_on : R.string.holiday_mode_off));

        float position;
        // Reference values map to bar steps 1→33, 2→67, 3→100; 0 and any other value, 4 included,
        // land on 0.
        switch (data.getInverterVoltReference()) {
            case 0:
            default:
                position = 0;
                break;
            case 1:
                position = 33;
                break;
            case 2:
                position = 67;
                break;
            case 3:
                position = 100;
                break;
        }
        getViewDataBinding().seekBarBackup.setProgress(position);
        setBatteryPerformanceEnhancementUI((int) position);
        getViewDataBinding().seekBarBackup.refreshDrawableState();
    }

    private void updateSeekBar() {
        getViewDataBinding().seekBarBackup.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                // Saved so sendVoltageReferenceCommand can tell whether the drag raised or lowered
                // the step.
                startProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // Only the four step values send a command; step 0 sends 4 while steps 33, 67 and
                // 100 send 1, 2 and 3.
                switch (seekBar.getProgress()) {
                    case 0:
                        sendVoltageReferenceCommand(4, seekBar.getProgress());
                        setBatteryPerformanceEnhancementUI(0);
                        break;
                    case 33:
                        sendVoltageReferenceCommand(1, seekBar.getProgress());
                        setBatteryPerformanceEnhancementUI(33);
                        break;
                    case 67:
                        sendVoltageReferenceCommand(2, seekBar.getProgress());
                        setBatteryPerformanceEnhancementUI(67);
                        break;
                    case 100:
                        sendVoltageReferenceCommand(3, seekBar.getProgress());
                        setBatteryPerformanceEnhancementUI(100);
                        break;
                }
                // update the stored product values.
                mIControl.setInverterVoltReference(Math.round(seekBar.getProgress() * 3 / 100f));
                // The reference stored above is progress×3/100 rounded: 33 gives 0.99→1, 67 gives
                // 2.01→2, 100 gives 3 and 0 gives 0, so step 0 is saved as 0 although command 4
                // went out. A progress between steps, say 50, sends nothing yet is still saved, as
                // round(1.5)=2.
                ProductManager.getInstance().updateProduct(mIControl);
            }
        });
    }

    private void sendVoltageReferenceCommand(int command, int progress) {
        // Equal progress, such as a drag that ends on its starting step, counts as lowering and
        // shows the backup text.
        if (progress > startProgress) {
            DialogUtils.showDialog(getActivity(), getString(R.string.enhancing_performance));
        } else {
            DialogUtils.showDialog(getActivity(), getString(R.string.enhancingBackup));
        }
        // Any step command enables the reset button.
        getViewDataBinding().btnReset.setEnabled(true);
        ZelioBLEManager.getInstance().senIControlQuery(deviceId, 24, command);
        startRefresh();
        stopDialog(Constants.TIME_DELAY_3000_MILLISEC);
    }

    /**
     * Redraws only the switch and its label; the caller keeps mIControl in step with it.
     */
    private void setHolidayModeSwitchChecked(boolean isChecked) {
        getViewDataBinding().swHolidayMode.setChecked(isChecked);
        getViewDataBinding().tvHolidayMode.setText(getString(isChecked ? R.string.holiday_mode_on : R.string.holiday_mode_off));
    }

    private void setHighPowerSwitchChecked(boolean isChecked) {
        getViewDataBinding().swHighPower.setChecked(isChecked);
        getViewDataBinding().tvHighPowerMode.setText(getString(isChecked ? R.string.high_power_on : R.string.high_power_off));
        // The description is visible only while high power is on.
        getViewDataBinding().tvHighPowerDesc.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private void setZelioOnOffSwitchChecked(boolean isChecked) {
        getViewDataBinding().swZelioOnOff.setChecked(isChecked);
        getViewDataBinding().tvZelioOnOff.setText(getString(isChecked ? R.string.zelio_on : R.string.zelio_off));
    }

    private void setClickListeners() {
        getViewDataBinding().llSwitch.setOnClickListener(v -> {
            if (bleEnabled && locationEnabled) {
                DialogUtils.showDialog(getActivity(), getString(R.string.getting_result));
                // The command comes from the state before the flip: 21 with 2L when the switch is
                // on, 20 with 1L when off. It is sent twice, the calls differing only in their
                // last argument, 100 then 300.
                ZelioBLEManager.getInstance().sendQueryForIControlSwitch(deviceId,
                        mIControl.isSwitchStatus() ? 21 : 20,
                        mIControl.isSwitchStatus() ? 2L : 1L,
                        100);
                ZelioBLEManager.getInstance().sendQueryForIControlSwitch(deviceId,
                        mIControl.isSwitchStatus() ? 21 : 20,
                        mIControl.isSwitchStatus() ? 2L : 1L,
                        300);
                // The flip is optimistic: mIControl and the stored product change before any reply
                // and hold until a later reply reaches setUI.
                mIControl.setSwitchStatus(!mIControl.isSwitchStatus());
                // The switch is redrawn from the value just stored, which is the state after this
                // click.
                setZelioOnOffSwitchChecked(mIControl.isSwitchStatus());
                ProductManager.getInstance().updateProduct(mIControl);
                startRefresh();
                stopDialog(Constants.TIME_DELAY_3000_MILLISEC);
            } else {
                showError(getString(R.string.bluetooth_alert));
            }
        });

        getViewDataBinding().llHighPower.setOnClickListener(v -> {
            if (bleEnabled && locationEnabled) {
                DialogUtils.showDialog(getActivity(), getString(R.string.getting_result));
                // Command 25, with value 2 when high power is on before the click and 1 when off.
                ZelioBLEManager.getInstance().senIControlQuery(deviceId, 25, mIControl.isHighPowerMode() ? 2 : 1);
                mIControl.setHighPowerMode(!mIControl.isHighPowerMode());
                setHighPowerSwitchChecked(mIControl.isHighPowerMode());
                ProductManager.getInstance().updateProduct(mIControl);
                startRefresh();
                stopDialog(Constants.TIME_DELAY_3000_MILLISEC);
            } else {
                showError(getString(R.string.bluetooth_alert));
            }
        });

        getViewDataBinding().llHolidayMode.setOnClickListener(v -> {
            if (bleEnabled && locationEnabled) {
                DialogUtils.showDialog(getActivity(), getString(R.string.getting_result));
                // Here the command code itself carries the state, 23 when holiday mode is on and
                // 22 when off, with 0 as the value.
                ZelioBLEManager.getInstance().senIControlQuery(deviceId, mIControl.isHolidayMode() ? 23 : 22, 0);
                mIControl.setHolidayMode(!mIControl.isHolidayMode());
                setHolidayModeSwitchChecked(mIControl.isHolidayMode());
                ProductManager.getInstance().updateProduct(mIControl);
                startRefresh();
                stopDialog(Constants.TIME_DELAY_3000_MILLISEC);
            } else {
                showError(getString(R.string.bluetooth_alert));
            }
        });

        // Info icons only show text, so they need no Bluetooth or location check.
        getViewDataBinding().ivHighPowerModeInfo.setOnClickListener(view -> {
            DialogUtils.showInfo(getActivity(), getString(R.string.highPowerModeInfo));
        });

        getViewDataBinding().ivHolidayModeInfo.setOnClickListener(view -> {
            DialogUtils.showInfo(getActivity(), getString(R.string.holidayModeInfo));
        });

        getViewDataBinding().ivOptimizeInfo.setOnClickListener(view -> {
            DialogUtils.showInfo(getActivity(), getString(R.string.optimizeModeInfo));
        });
    }

    private void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_i_control;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queues a read on each resume, so returning to the screen asks the device for fresh
        // state.
        startRefresh();
    }

    private void stopDialog(long milliSec) {
        // The new Handler binds to the calling thread's looper; when it fires, a detached fragment
        // skips the dismissal, and runOnUiThread keeps it on the main thread.
        new Handler().postDelayed(() -> {
            if (getActivity() != null)
                getActivity().runOnUiThread(DialogUtils::dismissDialog);
        }, milliSec);
    }

    private void startRefresh() {
        // Returns when detached; otherwise the read goes out 1500 ms later without checking
        // attachment again.
        if (getActivity() == null) return;
        new Handler().postDelayed(() -> ZelioBLEManager.getInstance().sendQueryForReadIControl(deviceId), 1500);
    }

    /**
     * Segment n turns accent once progress passes step n−1, while vL1 and vL11 are always accent.
     * For 67: vL1, vL2 and vL3 accent, vL4 underline, and likewise for the doubled views.
     */
    private void setBatteryPerformanceEnhancementUI(int progress) {
        getViewDataBinding().vL1.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.colorAccent));
        getViewDataBinding().vL2.setBackgroundColor(ContextCompat.getColor(getActivity(), progress == 0 ? R.color.underline_bg : R.color.colorAccent));
        getViewDataBinding().vL3.setBackgroundColor(ContextCompat.getColor(getActivity(), progress <= 33 ? R.color.underline_bg : R.color.colorAccent));
        getViewDataBinding().vL4.setBackgroundColor(ContextCompat.getColor(getActivity(), progress <= 67 ? R.color.underline_bg : R.color.colorAccent));

        getViewDataBinding().vL11.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        // Accent once progress passes 0, like its vL2 partner.
        getViewDataBinding().vL22.setBackgroundColor(ContextCompat.getColor(getActivity(), progress == 0 ? R.color.underline_bg : R.color.colorAccent));
        getViewDataBinding().vL33.setBackgroundColor(ContextCompat.getColor(getActivity(), progress <= 33 ? R.color.underline_bg : R.color.colorAccent));
        getViewDataBinding().vL44.setBackgroundColor(ContextCompat.getColor(getActivity(), progress <= 67 ? R.color.underline_bg : R.color.colorAccent));

        // Of each pair the single row shows only the segment at the exact step and the doubled row
        // hides it, so 67 shows vL3 and every doubled view but vL33; a value between steps, like
        // 50, shows none of vL1 to vL4.
        getViewDataBinding().vL1.setVisibility(progress == 0 ? View.VISIBLE : View.GONE);
        getViewDataBinding().vL2.setVisibility(progress == 33 ? View.VISIBLE : View.GONE);
        getViewDataBinding().vL3.setVisibility(progress == 67 ? View.VISIBLE : View.GONE);
        getViewDataBinding().vL4.setVisibility(progress == 100 ? View.VISIBLE : View.GONE);

        getViewDataBinding().vL11.setVisibility(progress == 0 ? View.GONE : View.VISIBLE);
        getViewDataBinding().vL22.setVisibility(progress == 33 ? View.GONE : View.VISIBLE);
        getViewDataBinding().vL33.setVisibility(progress == 67 ? View.GONE : View.VISIBLE);
        getViewDataBinding().vL44.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
    }
}
