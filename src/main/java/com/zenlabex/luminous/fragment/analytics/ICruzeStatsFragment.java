/*
 * Shows the current product's battery, mains and load stats alongside today's and tomorrow's
 * weather, and keeps them refreshed. init builds the view model, resets every widget to
 * placeholders, subscribes to the view model's event stream and then asks for stats and weather.
 * Every server response comes back as an EventObject keyed by an EventCenter constant, and
 * subscribeToLiveData routes it to a rendering method. setUI picks the mains-on or mains-off
 * layout. A stats success or no-record response schedules refreshDashboard again on mHandler, so
 * polling continues until a failure or onDestroyView cancels it.
 */
package com.zenlabex.luminous.fragment.analytics;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.database.entitiy.NotificationEntity;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.LiveDataEvent;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.WeatherManager;
import com.mitalio.platform.manager.ZelioStatsManager;
import com.mitalio.platform.model.analytics.Stats;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.weather.CurrentWeather;
import com.mitalio.platform.model.weather.Weather;
import com.mitalio.platform.utils.AnimationUtil;
import com.mitalio.platform.utils.Constants;
import com.mitalio.platform.utils.DateFormatter;
import com.mitalio.platform.utils.GlideUtils;
import com.mitalio.platform.view.SpannableUtils;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.AddProductActivity;
import com.zenlabex.luminous.databinding.FragmentIcruzeDashboardBinding;
import com.zenlabex.luminous.viewmodel.DashboardViewModel;

import java.text.DecimalFormat;
import java.util.Objects;

/**
 * The handler binding variable points at this fragment, so layout clicks such as onAddProductClick
 * land here.
 */
public class ICruzeStatsFragment
        extends BaseFragment<FragmentIcruzeDashboardBinding, DashboardViewModel> {

    private static final String TAG = "ICruzeStatsFragment";
    /**
     * A no-argument Handler is bound to the Looper of the thread that constructs the fragment, so
     * the posted refresh runs on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * The same Runnable instance is always posted, because removeCallbacks matches by identity; a
     * fresh lambda each time could not cancel the pending refresh.
     */
    private Runnable refreshDashboard = () -> refreshDashboard();

    /**
     * The last Stats passed to setUI, kept so an equal response skips a redraw; setData clears it
     * so the next response always renders.
     */
    private com.mitalio.platform.model.analytics.Stats mStats;

    @Override
    public int getBindingVariable() {
        // Returns 0; the handler variable is assigned explicitly in init through setHandler
        // instead.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_icruze_dashboard;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init must run after super.onCreateView, because every step in it reads
        // getViewDataBinding().
        super.onCreateView(inflater, container, savedInstanceState);
        init();
        return getViewDataBinding().getRoot();
    }

    private void init() {
        // requireNonNull throws if the fragment is not attached to an activity.
        Application application = Objects.requireNonNull(getActivity()).getApplication();
        // The view model has to exist before any later step calls getViewModel().
        createViewModel(new DashboardViewModel(application), DashboardViewModel.class);
        resetIcruzeDashBoard();
        Product product = ProductManager.getInstance().getCurrentProduct();
        // listen App events to update UI
        subscribeToLiveData();
        getViewDataBinding().setHandler(this);
        //requesting current product stats from server
        requestStatsFromServer(product.getId());
        // Cached weather is used first; a null value makes setWeatherInfo or
        // setForecastWeatherInfo request it from the server instead.
        setWeatherInfo(WeatherManager.getInstance().getCurrentWeather());
        setForecastWeatherInfo(WeatherManager.getInstance().getForecastWeather());
        getViewDataBinding().emptyView.setVisibility(View.GONE);
        getViewDataBinding().weatherLayout.setVisibility(View.VISIBLE);
        getViewDataBinding().backupLayout.setVisibility(View.VISIBLE);
    }

    /**
     * method will handle progressbar show/hide
     *
     * @param isVisible if visible show progress else not
     */
    private void showProgressBar(boolean isVisible) {
        getViewDataBinding().progress.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void requestStatsFromServer(String id) {
        // The result arrives asynchronously as a RESPONSE_GET_PRODUCT_STATS_SUCCESS, _FAIL or
        // _NO_RECORD event handled in subscribeToLiveData.
        getViewModel().requestProductStats(id);
    }

    /**
     * Called on the no-product and no-record events: rebinds the product, restores placeholders
     * and forgets mStats, so the next stats response is drawn even if it equals the one shown
     * before.
     */
    private void setData() {
        Log.d(TAG, "Set default data to ui");
        Product product = ProductManager.getInstance().getCurrentProduct();
        getViewDataBinding().setProduct(product);
        resetIcruzeDashBoard();
        mStats = null;
        //if Current product available , hide empty ui
        if (product.getId() != null) {
            getViewDataBinding().emptyView.setVisibility(View.GONE);
            getViewDataBinding().weatherLayout.setVisibility(View.VISIBLE);
            getViewDataBinding().backupLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Assumes the menu holds at least two items; with fewer, getItem(1) throws
        // IndexOutOfBoundsException.
        menu.getItem(1).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The progress shown here is hidden by the stats response handlers, or by refreshDashboard
        // when there is no product id.
        if (item.getItemId() == R.id.action_refresh) {
            getViewDataBinding().progress.setVisibility(View.VISIBLE);
            refreshDashboard();
        }
        // Returns true for every item, so this fragment consumes all menu selections.
        return true;
    }

    /**
     * Used by the refresh menu item and by the delayed mHandler callback. It takes the id from the
     * view model; a null or empty id sends no request and just hides the progress bar.
     */
    private void refreshDashboard() {
        String productID = getViewModel().getCurrentProduct().getId();
        if(!TextUtils.isEmpty(productID)) {
            getViewModel().requestProductStats(productID);
        } else {
            showProgressBar(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call, onPrepareOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    /**
     * method will get available backup time and set as percentage to clock view
     *
     * @param availableBackup : available backup battery in 100 multiplied format
     */
    private void setAvailableBackupAndBatteryChargingTime(int availableBackup) {
        if (availableBackup == 0) {
            getViewDataBinding().clockView.setBackup(-1);
            return;
        }
        double backUpTime = availableBackup / 100.0;
        // Any exception from the clock or text update is logged with the raw value instead of
        // being allowed to propagate.
        try {
            getViewDataBinding().clockView.setBackup((int) backUpTime);
            getViewDataBinding().backupTime.setText(String.valueOf(backUpTime).replace(".", ":"));
        } catch (Exception e) {
            Log.e(TAG, "Error on parse available backup , available backup : " + availableBackup + " Error  : " + e.getMessage());
        }
    }

    /**
     * Writes the "today" label and, when the product has an address, the city line; a null city
     * becomes an empty string. With no weather it fires a request whose success event calls this
     * method again with the payload. Only the first entry of the weather list is shown.
     */
    private void setWeatherInfo(CurrentWeather weather) {
        Log.d(TAG, "setting weather info");
        Product product = ProductManager.getInstance().getCurrentProduct();
        getViewDataBinding().todayWeatherContent.weatherContent.setText(getString(R.string.today));
        if (product != null && product.getAddress() != null) {
            String city = product.getAddress().getCity();
            SpannableUtils.setValuesUsingSpannable(getViewDataBinding().weatherContent,
                    getString(R.string.weather_in_your_area),
                    city == null ? "" : product.getAddress().getCity(), R.color.text_color_grey,
                    R.color.black, 1.0f, 1.2f);
        }
        // Set values only when weather is available
        if (weather == null) {
            Log.d(TAG, "current weather is null, requesting for weather info");
            getViewModel().requestCurrentWeather();
            return;
        }
        getViewDataBinding().todayWeatherContent.weatherValue.setText(weather.getWeather().get(0).getDescription());
        GlideUtils.loadImage(getActivity(), getViewDataBinding().todayWeatherContent.weatherIcon, weather.getWeather().get(0).getIcon(),
                R.drawable.weather);
    }

    /**
     * Same flow as setWeatherInfo for tomorrow's card. The forecast success event re-reads
     * WeatherManager rather than the event payload, and only the first weather entry is used.
     */
    private void setForecastWeatherInfo(CurrentWeather weather) {
        getViewDataBinding().tomorrowWeatherContent.weatherContent.setText(getString(R.string.tomorrow));
        // Set values only when weather is available
        if (weather == null) {
            getViewModel().requestWeatherForecast();
            return;
        }
        Weather weather1 = weather.getWeather().get(0);
        getViewDataBinding().tomorrowWeatherContent.weatherValue.setText(weather1.getDescription());
        GlideUtils.loadImage(getActivity(), getViewDataBinding().tomorrowWeatherContent.weatherIcon, weather1.getIcon(),
                R.drawable.weather);
    }

    /**
     * Live data will notify about , data update
     */
    private void subscribeToLiveData() {
        // The observer is bound to the view lifecycle, so events stop arriving once the view is
        // destroyed. peekContent reads the payload, and a null payload is ignored.
        getViewModel().getLiveDataEvent().observe(getViewLifecycleOwner(), event -> {
            Log.d(TAG, "subscribed to live data");
            EventObject data = Objects.requireNonNull(event).peekContent();
            if (data == null) return;
            switch (data.getKey()) {
                case EventCenter.UPDATE_DEVICE:
                    Log.d(TAG, "Update device : requesting stats data");
                    requestStatsFromServer(ProductManager.getInstance().getCurrentProduct().getId());
                    break;

                case EventCenter.RESPONSE_GET_PRODUCTS_NO_PRODUCT:
                    Log.d(TAG, "response get product : no product");
                    // Hides the content and shows the empty view. setData then turns the content
                    // back on if the current product still has a non-null id.
                    getViewDataBinding().emptyView.setVisibility(View.VISIBLE);
                    getViewDataBinding().weatherLayout.setVisibility(View.GONE);
                    getViewDataBinding().backupLayout.setVisibility(View.GONE);
                    setData();
                    break;

                case EventCenter.NOTIFICATION_REFRESH_DASHBOARD:
                    // The first payload element is cast to NotificationEntity. Stats are refetched
                    // only when the notification's product id matches the current product's id.
                    NotificationEntity notification = (NotificationEntity) data.getValue()[0];
                    if (notification != null && ProductManager.getInstance().getCurrentProduct().getId() != null &&
                            notification.getProductId().equals(ProductManager.getInstance().getCurrentProduct().getId())) {
                        requestStatsFromServer(notification.getProductId());
                    }
                    break;

                case EventCenter.RESPONSE_GET_PRODUCT_STATS_SUCCESS:
                    showProgressBar(false);
                    // Any pending refresh is removed before posting, so at most one delayed
                    // refresh (sixty times TIME_DELAY_1000_MILLISEC) is queued at a time.
                    mHandler.removeCallbacks(refreshDashboard);
                    mHandler.postDelayed(refreshDashboard, Constants.TIME_DELAY_1000_MILLISEC * 60L);
                    Log.d(TAG, "response get product stats : success");
                    com.mitalio.platform.model.analytics.Stats stats = (com.mitalio.platform.model.analytics.Stats) data.getValue()[0];
                    if (stats != null) {
                        // Relies on Stats.equals, so an identical poll result does not redraw the
                        // dashboard or restart the charging animation.
                        if (mStats == null || !mStats.equals(stats)) {
                            mStats = stats;
                            setUI(stats);
                        }
                    }
                    break;

                case EventCenter.RESPONSE_GET_PRODUCT_STATS_FAIL:
                    Log.d(TAG, "response get product stats: fail");
                    // A failure does not reschedule the refresh, so polling stops until a menu
                    // refresh or another event requests stats again.
                    showProgressBar(false);
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_connect_to_server), Snackbar.LENGTH_LONG).show();
                    break;

                case EventCenter.RESPONSE_GET_CURRENT_WEATHER_SUCCESS:
                    Log.d(TAG, "response get current weather : success");
                    // The payload's first element is the fresh CurrentWeather; passing it in
                    // avoids another request, since a non-null value skips that branch.
                    setWeatherInfo((CurrentWeather) data.getValue()[0]);
                    break;

                case EventCenter.RESPONSE_GET_CURRENT_WEATHER_FAIL:
                    Log.d(TAG, "response get current weather  : fail");
                    break;

                case EventCenter.RESPONSE_GET_WEATHER_FORECAST_SUCCESS:
                    setForecastWeatherInfo(WeatherManager.getInstance().getForecastWeather());
                    Log.d(TAG, "response get weather forecast: success");
                    break;

                case EventCenter.RESPONSE_GET_WEATHER_FORECAST_FAIL:
                    Log.d(TAG, "response get weather forecast fail : fail");
                    break;

                case EventCenter.RESPONSE_GET_PRODUCT_STATS_NO_RECORD:
                    Log.d(TAG, "response get product stats : no record");
                    showProgressBar(false);
                    // Polling continues on a no-record response exactly as on success, and setData
                    // resets the widgets to placeholders.
                    mHandler.removeCallbacks(refreshDashboard);
                    mHandler.postDelayed(refreshDashboard, Constants.TIME_DELAY_1000_MILLISEC * 60L);
                    setData();
                    break;

                default:
                    break;
            }
        });
    }


    public void onAddProductClick(View view) {
        // Opens AddProductActivity using the intent built by its createIntent helper.
        startActivity(AddProductActivity.createIntent(getActivity()));
    }

    /**
     * method will animate battery charging image
     */
    private void setBatteryChargingAnimation() {
        // Started on every mains-on render; setMainOFFData clears it.
        getViewDataBinding().batteryCharging.startAnimation(AnimationUtil.getALphaAnimation());
    }

    /**
     * Puts every widget into its no-data state: dashes, empty texts, the load gauge visible at 0
     * with the voltage gauge hidden, and the backup clock at -1. It needs an attached activity for
     * the drawables.
     */
    private void resetIcruzeDashBoard() {
        getViewDataBinding().lastUpdated.setText("");
        ImageView mains = getViewDataBinding().mains;
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        mains.setImageDrawable(ContextCompat.getDrawable((Context) activity, R.drawable.mains_on));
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
        getViewDataBinding().pcuLoadPercent.setAngleValue(0);

        getViewDataBinding().backupStatus.setText(getString(R.string.available_backup));
        getViewDataBinding().backupTime.setText("");
        getViewDataBinding().clockView.setBackup(-1);
    }

    private void setUI(Stats stats) {
        // Hands the stats to the ZelioStatsManager singleton before rendering. lastUpdated is read
        // as seconds and formatted with the fixed pattern shown.
        ZelioStatsManager.getInstance().setStats(stats);
        getViewDataBinding().lastUpdated.setText(String.format(getString(R.string.last_updated_time),
                DateFormatter.getDateFromSecs(stats.getLastUpdatedTime().longValue(), "dd MMM yyyy hh:mm a")));

        if (stats.isMainsOn()) {
            setMainsONData(stats);
        } else {
            setMainOFFData(stats);
        }
    }

    /**
     * Charging view. The steps are ordered so that setBatteryChargeUI runs after the battery text
     * is set here and overwrites it with the charging or fully-charged text.
     */
    private void setMainsONData(Stats stats) {
        ImageView mains = getViewDataBinding().mains;
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        mains.setImageDrawable(ContextCompat.getDrawable((Context) activity, R.drawable.mains_on));
        getViewDataBinding().mainValue.setText(R.string.mains_on);
        getViewDataBinding().batteryChargePercentText.setText(getString(R.string.battery_charging));
        getViewDataBinding().backupStatus.setText(getString(R.string.time_to_charge));
        getViewDataBinding().batteryCharging.setVisibility(View.VISIBLE);

        setBatteryChargingAnimation();
        // set the charging time remaining
        int timeRemainingForCharging = stats.getTimeRemainingForChargingValue();
        // A zero remaining time shows the time_00_00 text and passes 0 so the clock is cleared to
        // -1.
        if (timeRemainingForCharging != 0) {
            setAvailableBackupAndBatteryChargingTime(timeRemainingForCharging);
        } else {
            getViewDataBinding().backupTime.setText(getString(R.string.time_00_00));
            setAvailableBackupAndBatteryChargingTime(0);
        }
        // set the battery charging percent and level UI

        int percent = stats.getBatteryChargePercentageValue();
        setBatteryChargeUI(percent, stats.getMainsOkFlagValue());
        // A percent of 100 or more shows the percentage_100 string; otherwise, for example, 42
        // becomes "42%".
        getViewDataBinding().batteryChargePercentage.setText(
                percent >= 100 ? getString(R.string.percentage_100) : String.format("%s%%", String.valueOf(percent)));
        // set input voltage
        getViewDataBinding().voltage.setText(getString(R.string.input_voltage));
        getViewDataBinding().voltageUnit.setText(getString(R.string.volt));
        double voltage = stats.getInputVoltageValue();
        // A zero voltage leaves the gauges as they were, so after a mains-off render the load
        // gauge stays visible with its last value. A non-zero voltage such as 230.0 shows the text
        // "230.0" and moves the gauge to getVoltageValue(230).
        if (voltage != 0) {
            // show the voltage speed meter and set the value
            getViewDataBinding().pcuVoltage.setVisibility(View.VISIBLE);
            getViewDataBinding().pcuLoadPercent.setVisibility(View.GONE);
            getViewDataBinding().voltageValue.setText(String.valueOf(voltage));
            getViewDataBinding().pcuVoltage.speedTo(getViewModel().getVoltageValue((int) voltage));
        }
    }

    /**
     * Discharging view. The text is set before setBatteryChargeUI runs, so the latter's battery
     * text wins here too. The input-voltage slot is relabelled as load percent in use.
     */
    private void setMainOFFData(Stats stats) {
        getViewDataBinding().mains.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.mains_off));
        getViewDataBinding().mainValue.setText(getString(R.string.mains_off));
        getViewDataBinding().batteryChargePercentText.setText(getString(R.string.battery_discharging));
        getViewDataBinding().backupStatus.setText(getString(R.string.available_backup));
        getViewDataBinding().batteryCharging.setVisibility(View.GONE);
        // Stops the alpha animation started by setMainsONData; hiding the view alone would not
        // cancel it.
        getViewDataBinding().batteryCharging.clearAnimation();

        // set the discharging time remaining
        int timeRemainingForDischarging = stats.getTimeRemainingForDischargingValue();
        if (timeRemainingForDischarging != 0) {
            setAvailableBackupAndBatteryChargingTime(timeRemainingForDischarging);
        } else {
            getViewDataBinding().backupTime.setText(getString(R.string.time_00_00));
            setAvailableBackupAndBatteryChargingTime(0);
        }

        // set the battery charging percent and level UI
        int percent = stats.getBatteryDischargePercentageValue();
        getViewDataBinding().batteryChargePercentage.setText(
                percent >= 100 ? getString(R.string.percentage_100) : String.format("%s%%", String.valueOf(percent)));
        setBatteryChargeUI(percent, stats.getMainsOkFlagValue());
        // set load percetage in use
        getViewDataBinding().voltage.setText(getString(R.string.load_percent));
        getViewDataBinding().voltageUnit.setText(getString(R.string.percrntage_in_use));
        setModelNumberUI(stats);
    }

    private void setModelNumberUI(Stats stats) {
        getViewDataBinding().pcuVoltage.setVisibility(View.GONE);
        getViewDataBinding().pcuLoadPercent.setVisibility(View.VISIBLE);
        // The load is formatted with the decimal_pattern string resource, while the gauge angle is
        // truncated to an int, so 37.8 sets an angle of 37.
        getViewDataBinding().voltageValue.setText(
                new DecimalFormat(getString(R.string.decimal_pattern)).format(
                        stats.getCurrentRunningLoadPercentageValue()));
        getViewDataBinding().pcuLoadPercent.setAngleValue(
                (int) stats.getCurrentRunningLoadPercentageValue());
    }

    /**
     * method will set the correct battery charge images according to the battery charging percent
     *
     * @param percent percentage of battery
     */
    private void setBatteryChargeUI(int percent, int mainsOkFlagValue) {
        if (percent == 0) {
            getViewDataBinding().batteryCharge.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getContext()), R.drawable.battery_empty));
            getViewDataBinding().batteryLevel.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.battery_level1));
        } else if (percent <= 25) {
            getViewDataBinding().batteryCharge.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getContext()), R.drawable.battery_low));
            getViewDataBinding().batteryLevel.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.battery_level1));
        } else if (percent <= 50) {
            getViewDataBinding().batteryCharge.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getContext()), R.drawable.battery_half));
            getViewDataBinding().batteryLevel.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.battery_level2));
        } else if (percent <= 75) {
            getViewDataBinding().batteryCharge.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getContext()), R.drawable.battery_full));
            getViewDataBinding().batteryLevel.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.battery_level3));
        } else if (percent <= 100) {
            getViewDataBinding().batteryCharge.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getContext()), R.drawable.battery_full));
            getViewDataBinding().batteryLevel.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.battery_level4));
        }
        // upadte battery charging text to UI
        if (mainsOkFlagValue == 0) {
            getViewDataBinding().batteryChargePercentText.setText(getViewModel().getBatteryChargingText(getActivity(), percent));
        } else {
            getViewDataBinding().batteryChargePercentText.setText(getString(percent == 100 ? R.string.fully_charged : R.string.charging));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mHandler != null) {
            // Cancels the queued refresh so refreshDashboard cannot run against a destroyed view.
            mHandler.removeCallbacks(refreshDashboard);
        }
    }
}
