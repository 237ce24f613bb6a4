/*
 * Runs a timed battery health test for the current product's Zelio device and shows its result.
 * beginTest checks mains and charge through the Stats taken from ZelioBLEManager, then starts a
 * countdown and sends the begin command. Read commands follow: one after a 10 s delay, then one on
 * each timer tick. Responses arrive as RESPONSE_BATTERY_HEALTH live data events and pass through
 * zelioStatus into setResults. The batteryHealth field keeps the status, result and start time, so
 * that onResume can restore the text and resume an unfinished countdown; hideProgress ends a run
 * and clears that start time.
 */
package com.zenlabex.luminous.fragment.analytics;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.enums.ZelioBatteryType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.ZelioBLEManager;
import com.mitalio.platform.model.analytics.Stats;
import com.mitalio.platform.model.device.Battery;
import com.mitalio.platform.model.device.BatteryHealth;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.device.Value;
import com.mitalio.platform.utils.Constants;
import com.mitalio.platform.utils.DateFormatter;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.AddZelioBatteryActivity;
import com.zenlabex.luminous.databinding.FragmentBatteryHealthBinding;
import com.zenlabex.luminous.utils.DialogUtils;
import com.zenlabex.luminous.viewmodel.analytics.BatteryHealthViewModel;

import java.util.concurrent.TimeUnit;

public class BatteryHealthFragment extends BaseFragment<FragmentBatteryHealthBinding, BatteryHealthViewModel> {

    private static final String TAG = BatteryHealthFragment.class.getSimpleName();
    /**
     * Holds status, result, progress and start time for the view. A start time of 0 means no test
     * is running.
     */
    BatteryHealth batteryHealth;
    /**
     * Target device for every begin and read command; set in init from the product's switchboard
     * id.
     */
    private int deviceId;
    private Handler handler;
    /**
     * The single active countdown; startCountDownTimer cancels any earlier one before replacing
     * it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Latched by zelioStatus on an error result and cleared only by beginTest.
     */
    private boolean isLoadError;
    /**
     * Replaced in setUI by ZelioBLEManager's stats only when the product has a battery; otherwise
     * the empty instance from the constructor stays.
     */
    private Stats mStats;
    private Product mProduct;
    // 15 minutes
    private final long DEFAULT_COUNTDOWN_TIMER_TIME = 900000L;

    /**
     * Creates defaults so onResume and beginTest have objects to read before init runs.
     */
    public BatteryHealthFragment() {
        this.batteryHealth = new BatteryHealth();
        deviceId = 0;
        handler = new Handler();
        this.mStats = new Stats();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_battery_health;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        init();
        return getViewDataBinding().getRoot();
    }

    /**
     * The view model must be created before subscribeToLiveData, which reads it. Without a product
     * or switchboard id, the fixed string "32770" is parsed instead; a non-numeric id makes
     * Integer.parseInt throw NumberFormatException.
     */
    private void init() {
        Log.d(TAG, "initilaize battery fragment");
        createViewModel(new BatteryHealthViewModel(getActivity().getApplication()), BatteryHealthViewModel.class);
        mProduct = ProductManager.getInstance().getCurrentProduct();
        deviceId = Integer.parseInt((mProduct != null && mProduct.getSwitchboardId() != null) ? mProduct.getSwitchboardId() : "32770");
        subscribeToLiveData();
        getViewDataBinding().setHandler(this);
        setUI();
    }

    /**
     * With no battery, the details are hidden and the add-battery row is shown. With a battery,
     * the charging profile picks the image by case-insensitive match against the three
     * ZelioBatteryType values, falling back to a generic image.
     */
    private void setUI() {
        Product product = ProductManager.getInstance().getCurrentProduct();
        if (product == null) {
            return;
        }

        Battery battery = product.getBattery();
        if (product.getBattery() == null) {
            getViewDataBinding().llBatteryDetails.setVisibility(View.GONE);
            getViewDataBinding().llAddBattery.setVisibility(View.VISIBLE);

            return;
        }
        Value capacity = battery.getCapacity();
        String batteryCapacity = (capacity != null) ? capacity.getValue() : "";
        getViewDataBinding().tvBatteryCapacity.setText(batteryCapacity);
        getViewDataBinding().tvBatteryBrand.setText(battery.getBrand());

        String chargingProfile = product.getChargingProfile();
        getViewDataBinding().tvBatteryType.setText(chargingProfile);
        if (chargingProfile.equalsIgnoreCase(ZelioBatteryType.FLAT_PLATE.getValue())) {
            getViewDataBinding().ivBatteryType.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.flat_bat));
        } else if (chargingProfile.equalsIgnoreCase(ZelioBatteryType.TUBULAR.getValue())) {
            getViewDataBinding().ivBatteryType.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.tub_bat));
        } else if (chargingProfile.equalsIgnoreCase(ZelioBatteryType.SMF.getValue())) {
            getViewDataBinding().ivBatteryType.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.smf_bat));
        } else {
            getViewDataBinding().ivBatteryType.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.other_and_local));
        }

        this.mStats = ZelioBLEManager.getInstance().getStats();
    }

    private void subscribeToLiveData(){
        getViewModel().getLiveDataEvent().observe(this, dataEvent -> {
            // A null content is skipped, so an event acts at most once here.
            EventObject eventObject = dataEvent.getContentIfNotHandled();
            if (eventObject == null) {
                return;
            }
            switch (eventObject.getKey()) {
                // Battery health data received
                case EventCenter.RESPONSE_BATTERY_HEALTH:
                    // The first element of the event value is taken as the BatteryHealth; a null
                    // one is ignored.
                    BatteryHealth batteryHealth = (BatteryHealth) eventObject.getValue()[0];
                    if (batteryHealth != null) {
                        zelioStatus(batteryHealth);
                    }
                    break;
                case EventCenter.STOP_BATTERY_TEST_COUNTER:
                    if (countDownTimer != null) {
                        // Calls onFinish directly instead of cancel, so hideProgress runs on the
                        // UI thread and resets the start time and controls.
                        countDownTimer.onFinish();
                    }
                    break;

            }
        });
    }

    public void onBeginTestClick(View view) {
        beginTest();
    }

    public void onAddBatteryClick(View view) {
        startActivity(AddZelioBatteryActivity.createIntent(getActivity()));
    }

    public void zelioStatus(BatteryHealth bh) {
        if (isLoadError) {
            return;
        }
        // The status is only stored; onResume reads it later to decide whether to hide the
        // progress row.
        setOptimizationStatusResult(bh.getOptimizationStatus());
        setResults(bh.getOptimizationResult());

        // Any of these three results latches isLoadError. Later 327 events are then ignored until
        // beginTest clears the flag for a new test.
        if (bh.getOptimizationResult().equalsIgnoreCase(getString(R.string.load_current_low)) || bh.getOptimizationResult().equalsIgnoreCase(getString(R.string.check_battery)) || bh.getOptimizationResult().equalsIgnoreCase(getString(R.string.test_aborted))) {
            isLoadError = true;
            // hideProgress hides the row and re-enables the button, then the bar is forced to 100
            // so the failed run shows as ended.
            hideProgress();
            getViewDataBinding().progressBar.setVisibility(View.VISIBLE);
            getViewDataBinding().progressBar.setProgress(100);
        }
    }

    private void setOptimizationStatusResult(String status) {
        batteryHealth.setOptimizationStatus(status);
    }

    /**
     * Runs on the UI thread because responses may come from other threads. Any result other than
     * an exact test_going match ends the progress display and re-enables the button. When the
     * mains flag or charge is "0", the button keeps the disabled-looking background while still
     * clickable.
     */
    private void setResults(String result) {
        getActivity().runOnUiThread(() -> {
            if (!result.equals(getString(R.string.test_going))) {
                getViewDataBinding().llProgress.setVisibility(View.GONE);
                getViewDataBinding().btnBeginTest.setEnabled(true);
                getViewDataBinding().btnBeginTest.setClickable(true);
                if (mStats.getMainsOkFlag().equalsIgnoreCase("0") || mStats.getBatteryChargePercentage().equalsIgnoreCase("0")) {
                    getViewDataBinding().btnBeginTest.setBackgroundResource(R.drawable.ripple_disabled);
                } else {
                    getViewDataBinding().btnBeginTest.setBackgroundResource(R.drawable.bg_item_round_ripple_green_button);
                }
            } else {
                getViewDataBinding().llProgress.setVisibility(View.VISIBLE);
            }
            getViewDataBinding().llResult.setVisibility(View.VISIBLE);
            getViewDataBinding().tvOptimisationResult.setText(result);
            batteryHealth.setOptimizationResult(result);
        });
    }

    private void beginTest() {
        if(mStats == null) return;
        // Mains count as on when the numeric flag is 1, or when the string flag parses as true
        // (case-insensitive) with Boolean.parseBoolean.
        if (!(mStats.getMainsOkFlagValue() == 1 || (mStats.getMainsOkFlag() != null && Boolean.parseBoolean(mStats.getMainsOkFlag())))) {
            Toast.makeText(getActivity(), getString(R.string.switch_on_mains), Toast.LENGTH_SHORT).show();
        } else if (!(mStats.getBatteryChargePercentageValue() == 100)) {
            Toast.makeText(getActivity(), getString(R.string.charge_battery_to_100), Toast.LENGTH_SHORT).show();
        } else {
            getViewDataBinding().llResult.setVisibility(View.GONE);
            // Cleared before any command is sent, so that responses of the new test are not
            // dropped by zelioStatus.
            isLoadError = false;
            // Recorded so onResume can work out how much of the countdown remains.
            batteryHealth.setOptimizationStartTime(System.currentTimeMillis());
            batteryHealth.setOptimizationProgress(0);
            startCountDownTimer(DEFAULT_COUNTDOWN_TIMER_TIME);
            ZelioBLEManager.getInstance().setBatteryTestStarted(true);
            sendZelioCommands();
        }
    }

    private void sendZelioCommands() {
        // The dialog is shown first, so the failure path must dismiss it as well.
        DialogUtils.showDialog(getActivity(), getString(R.string.getting_data_from_zelio));

        // Send battery health begin test
        if (!ZelioBLEManager.getInstance().sendBatteryHealthBeginTestCommand(deviceId)) {
            stopDialog();
            hideProgress();
            ZelioBLEManager.getInstance().setBatteryTestStarted(false);
            return;
        }

        // The first read command and the dialog dismissal come 10 s after the begin command. If
        // the begin command is not sent, the dialog is dismissed at once and the test is stopped.
        handler.postDelayed(() -> {
            // Stop progress dialog
            stopDialog();

            //Send battery health read command
            ZelioBLEManager.getInstance().sendBatteryHeadthReadCommand(deviceId);

        }, 10000L);
    }

    private void stopDialog() {
        DialogUtils.dismissDialog();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops further ticks and onFinish, which touch the view binding and
        // getActivity().
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both branches restore the stored result text; the disabled status also hides the
        // progress row.
        if (batteryHealth.getOptimizationStatus() != null && batteryHealth.getOptimizationStatus().equals(getString(R.string.optimisation_diabled))) {

            getViewDataBinding().llProgress.setVisibility(View.GONE);
            getViewDataBinding().tvOptimisationResult.setText(batteryHealth.getOptimizationResult());
        } else {
            getViewDataBinding().tvOptimisationResult.setText(batteryHealth.getOptimizationResult());
        }
        long diff = batteryHealth.getOptimizationStartTime();
        if (diff > 0) {
            long currentTime = DateFormatter.getTimeDifference(diff);
            // The elapsed value from DateFormatter.getTimeDifference, divided by sixty times
            // Constants.TIME_DELAY_1000_MILLISEC, must be under 15. A countdown is restarted only
            // if the stored result still says the test is running, with 900000 minus that elapsed
            // value as its length.
            if (((currentTime / (Constants.TIME_DELAY_1000_MILLISEC * 60)) < 15)) {
                if (batteryHealth.getOptimizationResult() != null && (batteryHealth.getOptimizationResult().equals(getString(R.string.optimisation_started_by_app)) || batteryHealth.getOptimizationResult().equals(getString(R.string.test_going)))) {
                    startCountDownTimer(DEFAULT_COUNTDOWN_TIMER_TIME - currentTime);
                }
            }
        }
    }

    private void startCountDownTimer(long time) {
        // Prevents two timers from polling and updating the bar at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        getViewDataBinding().llProgress.setVisibility(View.VISIBLE);
        getViewDataBinding().btnBeginTest.setEnabled(false);
        getViewDataBinding().btnBeginTest.setClickable(false);
        getViewDataBinding().btnBeginTest.setBackgroundResource(R.drawable.ripple_disabled);

        // Ticks every Constants.TIME_DELAY_3000_MILLISEC, and each tick also polls the device with
        // a read command.
        countDownTimer = new CountDownTimer(time, Constants.TIME_DELAY_3000_MILLISEC) {

            public void onTick(long millisUntilFinished) {
                getActivity().runOnUiThread(() -> {
                    long mins = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                    // Seconds left over after whole minutes are removed from the remaining time.
                    long secs = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                    // Elapsed share of the 15 minute test, in percent
                    long intermediateData = (long) (100.0F - ((mins / 15.0F) + (secs / 900.0F)) * 100.0F);
                    // For 450000 ms remaining: mins 7, secs 30, so 7/15 + 30/900 = 0.5 and the
                    // progress is 100 - 50 = 50.
                    getViewDataBinding().progressBar.setProgress((int) intermediateData);
                    ZelioBLEManager.getInstance().sendBatteryHeadthReadCommand(deviceId);
                    if (intermediateData >= 100) {
                        hideProgress();
                    }
                });
            }

            public void onFinish() {
                getActivity().runOnUiThread(() -> hideProgress());
            }
        }.start();
    }

    /**
     * Ends a run. A start time of 0 stops onResume from restarting the countdown, and the timer is
     * cancelled so ticks stop.
     */
    private void hideProgress() {
        if (getViewDataBinding().llProgress != null) {
            getViewDataBinding().btnBeginTest.setEnabled(true);
            getViewDataBinding().btnBeginTest.setClickable(true);
            getViewDataBinding().llProgress.setVisibility(View.GONE);
            getViewDataBinding().btnBeginTest.setBackgroundResource(R.drawable.bg_item_round_ripple_green_button);
            batteryHealth.setOptimizationProgress(0);
            batteryHealth.setOptimizationStartTime(0);
            countDownTimer.cancel();
        }
    }
}
