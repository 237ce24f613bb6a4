/*
 * Drives the Zelio product dashboard from view-model events. init creates the view model, resets
 * the view, subscribes and sends the first stats request, and every stats response schedules the
 * next request on a shared Handler. Incoming Stats are compared with the last drawn one in mStats,
 * and setUI picks the mains-on or mains-off layout of the battery, backup clock and voltage or
 * load gauges. Weather is read from WeatherManager first and requested only when missing, with the
 * response event redrawing it. For a ZELIO product a Bluetooth path runs beside the server
 * polling, and onDestroyView removes both pending runnables.
 */
package com.zenlabex.luminous.fragment.analytics;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.database.entitiy.NotificationEntity;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.WeatherManager;
import com.mitalio.platform.manager.ZelioBLEManager;
import com.mitalio.platform.manager.ZelioStatsManager;
import com.mitalio.platform.model.analytics.Stats;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.weather.CurrentWeather;
import com.mitalio.platform.model.weather.Weather;
import com.mitalio.platform.utils.AnimationUtil;
import com.mitalio.platform.utils.BluetoothUtil;
import com.mitalio.platform.utils.Constants;
import com.mitalio.platform.utils.GlideUtils;
import com.mitalio.platform.view.SpannableUtils;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.AddProductActivity;
import com.zenlabex.luminous.databinding.FragmentZelioDashboardBinding;
import com.zenlabex.luminous.utils.DialogUtils;
import com.zenlabex.luminous.viewmodel.DashboardViewModel;

import java.util.Objects;

/**
 * Dashboard for a Zelio product. It shows mains, battery, backup time, input voltage or load, and
 * weather, and it polls the product stats again a minute after each stats response. For a ZELIO
 * product it also brings up the Bluetooth link to the switchboard and queries it, as AlertFragment
 * does on the same tab.
 */
public class ZelioStatsFragment extends BaseFragment<FragmentZelioDashboardBinding, DashboardViewModel> {

    private static final String TAG = "ZelioStatsFragment";
    /**
     * This request code is matched in onRequestPermissionsResult; results with any other code are
     * ignored.
     */
    private static final int REQUEST_BLUETOOTH_PERMISSION = 10001;

    /**
     * The Handler is created when the fragment is constructed, so it posts to that thread's
     * looper; both polling runnables share it, and removeCallbacks only works because the same
     * Runnable instances are passed.
     */
    private Handler mHandler = new Handler();
    /**
     * The runnable is held as one field so schedulePoll and onDestroyView can remove the exact
     * instance that was posted.
     */
    private Runnable refreshDashboard = this::refreshDashboard;
    /**
     * deviceId is the switchboard id for Bluetooth requests; it stays 0 unless init finds a ZELIO
     * product.
     */
    private int deviceId;
    /**
     * The lambda reads deviceId when it runs, not when it is created, so it uses the id set later
     * by init.
     */
    private final Runnable requestLiveStats = () -> ZelioBLEManager.getInstance().requestStats(deviceId);

    /**
     * mStats is the last stats drawn; setData sets it to null so the next response is drawn even
     * if it equals the old one.
     */
    private Stats mStats;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zelio_dashboard;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // init reads the binding, so it runs after super.onCreateView.
        init();
        return getViewDataBinding().getRoot();
    }

    private void init() {
        Log.d(TAG, "initialization Zelio Dashboard");
        // The view model must exist before setData and every later step, all of which call
        // getViewModel().
        createViewModel(new DashboardViewModel(Objects.requireNonNull(getActivity()).getApplication()), DashboardViewModel.class);
        setData();
        subscribeToLiveData();
        getViewDataBinding().setHandler(this);
        // The subscription is made before this first request, so its response already has an
        // observer.
        refreshDashboard();
        setWeatherInfo(WeatherManager.getInstance().getCurrentWeather());
        setForecastWeatherInfo(WeatherManager.getInstance().getForecastWeather());
        Product product = getViewModel().getCurrentProduct();
        if (product != null && "ZELIO".equalsIgnoreCase(product.getProductCategory())) {
            // Integer.parseInt needs the switchboard id to be a decimal string; a fixed default is
            // used when the product has none.
            deviceId = Integer.parseInt(product.getSwitchboardId() != null ? product.getSwitchboardId() : "32770");
            startBluetooth();
        }
    }

    /**
     * From API 31 the missing scan and connect permissions are asked first, and the answer comes
     * back in onRequestPermissionsResult. With Bluetooth or location off, the dialog's click falls
     * back to the server stats.
     */
    private void startBluetooth() {
        // Scan and connect are runtime permissions only from API 31, so the check is skipped below
        // that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_BLUETOOTH_PERMISSION);
            return;
        }
        ZelioBLEManager.getInstance().initBluetooth(getActivity());
        if (!BluetoothUtil.isBleEnabled() || !BluetoothUtil.isLocationEnabled(getActivity())) {
            DialogUtils.showBluetoothDialog(getActivity(), view -> refreshDashboard(), getString(R.string.bluetooth_alert));
        } else if (ZelioBLEManager.getInstance().isChannelReady()) {
            // With the channel already up, a stats query goes out through sendQueryInDelay with a
            // delay argument of 600. Otherwise nothing is sent here, and the BLE_CHANNEL_READY
            // event triggers the request.
            ZelioBLEManager.getInstance().sendQueryInDelay(deviceId, (byte) 0, 600L);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result, for the scan permission, is checked; a granted scan reruns
        // startBluetooth, which checks both permissions again.
        if (requestCode == REQUEST_BLUETOOTH_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startBluetooth();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
    }

    private void showProgressBar(boolean show) {
        getViewDataBinding().progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setData() {
        Product product = getViewModel().getCurrentProduct();
        getViewDataBinding().setProduct(product);
        // Resetting before clearing mStats returns every widget to its placeholder, so a product
        // switch or a no-record response does not leave old values on screen.
        resetDashBoard();
        mStats = null;
        // A product without an id counts as no product: the empty view shows, and the weather and
        // backup sections hide.
        boolean hasProduct = product != null && product.getId() != null;
        getViewDataBinding().emptyView.setVisibility(hasProduct ? View.GONE : View.VISIBLE);
        getViewDataBinding().weatherLayout.setVisibility(hasProduct ? View.VISIBLE : View.GONE);
        getViewDataBinding().backupLayout.setVisibility(hasProduct ? View.VISIBLE : View.GONE);
    }

    /**
     * The size check keeps getItem(1) from throwing when the menu has fewer than two items.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The refresh item is the second one of the main menu.
        if (menu.size() > 1) menu.getItem(1).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            // The progress bar is hidden again by the stats success, no-record or fail event.
            showProgressBar(true);
            refreshDashboard();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void refreshDashboard() {
        Product product = getViewModel().getCurrentProduct();
        // No product id sends no request, so no poll is scheduled either.
        if (product != null && !TextUtils.isEmpty(product.getId())) {
            // The stats response event calls schedulePoll, so each request leads to the next one a
            // delay later: request, response, schedulePoll, delay, refreshDashboard.
            getViewModel().requestProductStats(product.getId());
        }
    }

    private void schedulePoll() {
        // Removing first keeps at most one poll pending, even when a manual refresh and a
        // scheduled one both get responses.
        mHandler.removeCallbacks(refreshDashboard);
        // The delay is 60 times Constants.TIME_DELAY_1000_MILLISEC; with that constant at 1000 ms
        // it is 60,000 ms.
        mHandler.postDelayed(refreshDashboard, Constants.TIME_DELAY_1000_MILLISEC * 60L);
    }

    private void setWeatherInfo(CurrentWeather weather) {
        Product product = getViewModel().getCurrentProduct();
        getViewDataBinding().todayWeatherContent.weatherContent.setText(getString(R.string.today));
        if (product != null && product.getAddress() != null) {
            // The area caption is drawn with SpannableUtils using two colours and sizes, and a
            // null city becomes an empty string.
            SpannableUtils.setValuesUsingSpannable(getViewDataBinding().weatherContent, getString(R.string.weather_in_your_area), product.getAddress().getCity() == null ? "" : product.getAddress().getCity(), R.color.text_color_grey, R.color.black, 1f, 1.2f);
        }
        if (weather == null) {
            // The RESPONSE_GET_CURRENT_WEATHER_SUCCESS event calls this method again with the
            // fetched value.
            getViewModel().requestCurrentWeather();
            return;
        }
        // Only the first Weather entry is shown; a null or empty list leaves the previous value
        // and icon in place.
        if (weather.getWeather() == null || weather.getWeather().isEmpty()) return;
        getViewDataBinding().todayWeatherContent.weatherValue.setText(weather.getWeather().get(0).getDescription());
        GlideUtils.loadImage(getActivity(), getViewDataBinding().todayWeatherContent.weatherIcon, weather.getWeather().get(0).getIcon(), R.drawable.weather);
    }

    private void setForecastWeatherInfo(CurrentWeather weather) {
        getViewDataBinding().tomorrowWeatherContent.weatherContent.setText(getString(R.string.tomorrow));
        if (weather == null) {
            // The forecast success event redraws from
            // WeatherManager.getInstance().getForecastWeather() rather than from the event's
            // value.
            getViewModel().requestWeatherForecast();
            return;
        }
        if (weather.getWeather() == null || weather.getWeather().isEmpty()) return;
        Weather forecast = weather.getWeather().get(0);
        getViewDataBinding().tomorrowWeatherContent.weatherValue.setText(forecast.getDescription());
        GlideUtils.loadImage(getActivity(), getViewDataBinding().tomorrowWeatherContent.weatherIcon, forecast.getIcon(), R.drawable.weather);
    }

    private void subscribeToLiveData() {
        getViewModel().getLiveDataEvent().observe(getViewLifecycleOwner(), event -> {
            if (event == null) return;
            EventObject eventObject = event.peekContent();
            if (eventObject == null) return;
            switch (eventObject.getKey()) {
                case EventCenter.UPDATE_DEVICE: // device updated
                    refreshDashboard();
                    break;
                case EventCenter.RESPONSE_GET_PRODUCT_STATS_SUCCESS: // product stats received
                    showProgressBar(false);
                    // The next poll is scheduled before the equality check, so identical stats
                    // still keep the polling cycle going.
                    schedulePoll();
                    // The stats are the first element of the event's value array.
                    Stats stats = (Stats) eventObject.getValue()[0];
                    // Identical stats skip the redraw.
                    if (stats == null || stats.equals(mStats)) return;
                    mStats = stats;
                    setUI(stats);
                    break;
                case EventCenter.RESPONSE_GET_PRODUCT_STATS_NO_RECORD: // no product stats
                    showProgressBar(false);
                    schedulePoll();
                    // A no-record response keeps polling but wipes the display through setData,
                    // which also clears mStats.
                    setData();
                    break;
                case EventCenter.RESPONSE_GET_PRODUCT_STATS_FAIL: // product stats request failed
                    showProgressBar(false);
                    // A failed request schedules no poll, so polling stops until a manual refresh,
                    // a device update or a matching notification sends another request.
                    break;
                case EventCenter.BLE_CHANNEL_READY: // Bluetooth channel ready
                    // Once the Bluetooth channel reports ready, live stats are requested from the
                    // switchboard for deviceId.
                    ZelioBLEManager.getInstance().requestStats(deviceId);
                    break;
                case EventCenter.DEVICE_BLE_STATS_RECIVE: // live stats from the switchboard: query again in a minute
                    mHandler.removeCallbacks(requestLiveStats);
                    mHandler.postDelayed(requestLiveStats, Constants.TIME_DELAY_1000_MILLISEC * 60L);
                    break;
                case EventCenter.RESPONSE_GET_PRODUCTS_NO_PRODUCT: // no product
                    setData();
                    break;
                case EventCenter.RESPONSE_GET_CURRENT_WEATHER_SUCCESS: // current weather received
                    setWeatherInfo((CurrentWeather) eventObject.getValue()[0]);
                    break;
                case EventCenter.RESPONSE_GET_WEATHER_FORECAST_SUCCESS: // weather forecast received
                    setForecastWeatherInfo(WeatherManager.getInstance().getForecastWeather());
                    break;
                case EventCenter.NOTIFICATION_REFRESH_DASHBOARD: // notification for a product
                    NotificationEntity notification = (NotificationEntity) eventObject.getValue()[0];
                    Product current = ProductManager.getInstance().getCurrentProduct();
                    // Only a notification whose product id equals the current product's id
                    // triggers a refresh; here the current product is taken from ProductManager
                    // rather than from the view model.
                    if (notification != null && current != null && current.getId() != null && current.getId().equals(notification.getProductId())) {
                        refreshDashboard();
                    }
                    break;
                default:
                    break;
            }
        });
    }

    public void onAddProductClick(@NonNull View view) {
        // Starts AddProductActivity with the intent that AddProductActivity.createIntent builds;
        // nothing is returned to this fragment.
        Intent i = AddProductActivity.createIntent(getActivity());
        startActivity(i);
    }

    private void resetDashBoard() {
        getViewDataBinding().lastUpdated.setText("");
        getViewDataBinding().mains.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.grid_green));
        getViewDataBinding().mainValue.setText(R.string.dash);
        getViewDataBinding().batteryChargePercentText.setText(getString(R.string.battery_discharging));
        getViewDataBinding().batteryChargePercentage.setText(R.string.dash);
        getViewDataBinding().batteryLevel.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.battery_level4));
        getViewDataBinding().batteryCharging.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.charge));
        getViewDataBinding().voltage.setText(getString(R.string.input_voltage));
        getViewDataBinding().voltageValue.setText("");
        getViewDataBinding().voltageUnit.setText(R.string.volt);
        getViewDataBinding().pcuVoltage.setVisibility(View.GONE);
        getViewDataBinding().pcuLoadPercent.setVisibility(View.VISIBLE);
        // Load mode is the default view: the voltage gauge hides and the load gauge shows at angle
        // 0.
        getViewDataBinding().pcuLoadPercent.setAngleValue(0);
        getViewDataBinding().backupStatus.setText(getString(R.string.available_backup));
        getViewDataBinding().backupTime.setText("");
        // -1 is the same clock value that setBackupTimeText uses when no backup time is given.
        getViewDataBinding().clockView.setBackup(-1);
    }

    private void setUI(@NonNull Stats stats) {
        ZelioStatsManager.getInstance().setStats(stats);
        getViewDataBinding().lastUpdated.setText(getViewModel().getLastUpdatedTimeFormat(getContext(), stats.getLastUpdatedTime()));
        // The mains flag picks the whole layout: charge time, charge percentage and input voltage
        // when it is on; backup time, discharge percentage and load when it is off.
        if (stats.isMainsOn()) {
            setMainsONData(stats);
        } else {
            setMainsOFFData(stats);
        }
    }

    private void setMainsONData(Stats stats) {
        getViewDataBinding().mains.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.brown));
        getViewDataBinding().mainValue.setText(R.string.mains_on);
        getViewDataBinding().backupStatus.setText(getString(R.string.time_to_charge));
        getViewDataBinding().batteryCharging.setVisibility(View.VISIBLE);
        // The charging icon blinks with an alpha animation; the mains-off path clears the
        // animation before hiding the icon.
        getViewDataBinding().batteryCharging.startAnimation(AnimationUtil.getALphaAnimation());
        setBackupTimeText(stats.getTimeRemainingForCharging());

        // The percentage text shows the fixed 100 percent string for a value of 100 or above,
        // while a value of 87 shows the stats' own text with its symbol.
        int batteryCharge = stats.getBatteryChargePercentageValue();
        setBatteryChargeUI(batteryCharge, stats.getMainsOkFlagValue());
        getViewDataBinding().batteryChargePercentage.setText(batteryCharge >= 100 ? getString(R.string.percentage_100) : stats.getBatteryChargePercentageWithSymbol());

        getViewDataBinding().voltage.setText(getString(R.string.input_voltage));
        getViewDataBinding().voltageUnit.setText(getString(R.string.volt));
        double inputVoltage = stats.getInputVoltageValue();
        // A zero reading leaves the gauges as they were.
        if (inputVoltage != 0) {
            getViewDataBinding().pcuVoltage.setVisibility(View.VISIBLE);
            getViewDataBinding().pcuLoadPercent.setVisibility(View.GONE);
            getViewDataBinding().voltageValue.setText(String.valueOf(inputVoltage));
            // The reading is truncated to an int before the view model maps it to a gauge value,
            // so 229.8 becomes 229.
            getViewDataBinding().pcuVoltage.speedTo(getViewModel().getVoltageValue((int) inputVoltage));
        }
    }

    private void setMainsOFFData(Stats stats) {
        getViewDataBinding().mains.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.red));
        getViewDataBinding().mainValue.setText(getString(R.string.mains_off));
        getViewDataBinding().backupStatus.setText(getString(R.string.available_backup));
        getViewDataBinding().batteryCharging.clearAnimation();
        getViewDataBinding().batteryCharging.setVisibility(View.GONE);
        setBackupTimeText(stats.getTimeRemainingForDischarging());

        int batteryDischarge = stats.getBatteryDischargePercentageValue();
        getViewDataBinding().batteryChargePercentage.setText(batteryDischarge >= 100 ? getString(R.string.percentage_100) : stats.getBatteryDischargePercentageWithSymbol());
        setBatteryChargeUI(batteryDischarge, stats.getMainsOkFlagValue());

        getViewDataBinding().voltage.setText(getString(R.string.load_percent));
        getViewDataBinding().voltageUnit.setText(getString(R.string.percrntage_in_use));
        getViewDataBinding().pcuVoltage.setVisibility(View.GONE);
        getViewDataBinding().pcuLoadPercent.setVisibility(View.VISIBLE);
        // The load text is shown as the stats give it; a null string shows as empty text and sets
        // the gauge to 0.
        String load = stats.getCurrentRunningLoadPercentage();
        getViewDataBinding().voltageValue.setText(load);
        try {
            // A NumberFormatException while reading the load value is logged and leaves the gauge
            // at its last angle.
            getViewDataBinding().pcuLoadPercent.setAngleValue(load == null ? 0 : (int) stats.getCurrentRunningLoadPercentageValue());
        } catch (NumberFormatException e) {
            Log.e(TAG, "Error on parse running load : " + load);
        }
    }

    private void setBatteryChargeUI(int percentage, int mainsFlag) {
        getViewDataBinding().batteryLevel.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getContext()), getViewModel().getBatteryImageRegaliaICruze(percentage)));
        // With mainsFlag 0 the view model picks the text from the percentage; any other flag shows
        // the charging string.
        getViewDataBinding().batteryChargePercentText.setText(mainsFlag == 0 ? getViewModel().getBatteryChargingText(getActivity(), percentage) : getString(R.string.charging));
        // The fully charged text replaces it only for flag 1 at exactly 100; flag 1 with 99 stays
        // on the charging string.
        if (mainsFlag == 1 && percentage == 100) {
            getViewDataBinding().batteryChargePercentText.setText(getString(R.string.fully_charged));
        }
    }

    /**
     * Shows a backup time given as "h:mm" or "hh:mm": the clock gets the hours. No value clears it.
     */
    private void setBackupTimeText(String value) {
        if (value == null) {
            getViewDataBinding().backupTime.setText(getString(R.string.time_00_00));
            getViewDataBinding().clockView.setBackup(-1);
            return;
        }
        try {
            // A one-digit hour is padded, so "2:30" becomes "02:30" and the clock gets 2 hours.
            if (value.length() > 1 && value.charAt(1) == ':') {
                value = "0" + value;
            }
            // A four-character value gets a trailing zero: "12:5" becomes "12:50", and "2:3"
            // becomes "02:30" after the padding above.
            if (value.length() == 4) {
                value += "0";
            }
            getViewDataBinding().clockView.setBackup(Integer.parseInt(value.substring(0, 2)));
            getViewDataBinding().backupTime.setText(value);
        } catch (Exception e) {
            Log.e(TAG, "Error on parse available backup , available backup : " + value + " Error  : " + e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both runnables are removed so no poll or Bluetooth query runs after the view is
        // destroyed.
        mHandler.removeCallbacks(refreshDashboard);
        mHandler.removeCallbacks(requestLiveStats);
    }
}
