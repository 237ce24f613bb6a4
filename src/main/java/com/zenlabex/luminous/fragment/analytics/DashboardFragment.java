/*
 * Fills the dashboard from two sources: values already held by the manager singletons (product,
 * weather, stats), and events from the view model's live data that answer the requests this
 * fragment sends. init creates the view model and subscribes before it sends any request, so each
 * response has an observer. Cached stats are drawn at once; otherwise placeholders are shown and a
 * fetch starts. Each stats success posts refreshDashboard on mHandler again, which asks for stats
 * and so keeps the cycle going until onDestroy removes it. mStats holds the last stats drawn and
 * is read by the product-specific setters.
 */
package com.zenlabex.luminous.fragment.analytics;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.database.entitiy.NotificationEntity;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.AnalyticsManager;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.WeatherManager;
import com.mitalio.platform.model.analytics.Stats;
import com.mitalio.platform.model.analytics.TodayGenerationResponse;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.weather.CurrentWeather;
import com.mitalio.platform.model.weather.Weather;
import com.mitalio.platform.utils.AnimationUtil;
import com.mitalio.platform.utils.Constants;
import com.mitalio.platform.utils.DateFormatter;
import com.mitalio.platform.utils.GlideUtils;
import com.mitalio.platform.utils.GraphUtils;
import com.mitalio.platform.view.SpannableUtils;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.AddProductActivity;
import com.zenlabex.luminous.databinding.FragmentDashboardBinding;
import com.zenlabex.luminous.viewmodel.DashboardViewModel;

import java.util.TreeMap;

/**
 * Home screen for the current product. It shows live stats, today's and tomorrow's weather, and
 * today's generation chart. It updates from view-model events, and every minute after a stats
 * response.
 */
public class DashboardFragment extends BaseFragment<FragmentDashboardBinding, DashboardViewModel> {

    private static final String TAG = "DashboardFragment";

    /**
     * Handler bound to the looper of the thread that creates the fragment; it runs
     * refreshDashboard after the delay posted on each stats success.
     */
    private Handler mHandler = new Handler();
    /**
     * Last stats passed to setData(Stats). setGTIStats and setPCUStats read this field instead of
     * a parameter, so it must be set before they run, and the stats-success handler compares new
     * results with it.
     */
    private Stats mStats;

    /**
     * One Runnable instance is kept so that removeCallbacks cancels the same object postDelayed
     * queued; a new method reference on each call would not match the queued one.
     */
    private Runnable refreshDashboard = this::refreshDashboard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        init();
        // The view returned is the binding root, not the result of the base call.
        return getViewDataBinding().getRoot();
    }

    /**
     * init view model,live event observable,weather info , stats and today's generation graph data
     */
    private void init() {
        Log.d(TAG, "Dashboard Fragment Initialized");
        // The view model must exist before subscribeToLiveData and the requests below, since they
        // all reach it through getViewModel.
        createViewModel(new DashboardViewModel(getActivity().getApplication()), DashboardViewModel.class);
        // Subscribing before the requests below means their responses have an observer.
        subscribeToLiveData();
        getViewDataBinding().setHandler(this);
        // Cached weather is drawn if present; a null value makes setWeatherInfo request it, and
        // the result comes back as a weather event.
        setWeatherInfo(WeatherManager.getInstance().getCurrentWeather());
        setForecastWeatherInfo(WeatherManager.getInstance().getForecastWeather());
        requestStatsData();
        // The chart request uses the current time in epoch seconds; its answer arrives as a
        // trends-analytics event.
        getViewModel().getTodayGenerationAnalytics(DateFormatter.getCurrentEpochSec());

    }

    /**
     * set default/empty values to all the views
     */
    private void setData() {
        Log.d(TAG, "Set default data to ui");
        // The product may be null here; the binding then gets null and the layouts are left as
        // they were.
        Product product = ProductManager.getInstance().getCurrentProduct();
        getViewDataBinding().setProduct(product);
        // Layouts are only revealed here, and only when the product has an id; nothing in this
        // method hides them, so callers that need them hidden do so first.
        if (product != null && product.getId() != null) {
            getViewDataBinding().emptyView.setVisibility(View.GONE);
            getViewDataBinding().weatherLayout.setVisibility(View.VISIBLE);
            getViewDataBinding().backupLayout.setVisibility(View.VISIBLE);
            getViewDataBinding().energyProduceLayout.setVisibility(View.VISIBLE);
        }
        // Generation shows the dash string with the kW unit as a placeholder until stats arrive.
        setValuesUsingSpannable(getViewDataBinding().generation, getString(R.string.dash),
                getString(R.string.unit_kw));
        getViewDataBinding().grid.setText(getString(R.string.off));
    }

    /**
     * set stats data with values to all views and make the views visible if previously hidden
     */
    private void setData(Stats stats) {
        Log.d(TAG, "set stats data to ui");
        // Stored first because setGTIStats and setPCUStats read mStats, not the parameter.
        this.mStats = stats;
        Product product = ProductManager.getInstance().getCurrentProduct();
        getViewDataBinding().setProduct(product);
        getViewDataBinding().setStats(stats);
        getViewDataBinding().emptyView.setVisibility(View.GONE);
        getViewDataBinding().weatherLayout.setVisibility(View.VISIBLE);
        getViewDataBinding().backupLayout.setVisibility(View.VISIBLE);
        getViewDataBinding().energyProduceLayout.setVisibility(View.VISIBLE);
        // The last-update seconds are formatted with the pattern held in the dd_MMM_yyyy_hh_mm_a
        // string and placed in the last_updated_time template.
        getViewDataBinding().lastUpdated.setText(String.format(getString(R.string.last_updated_time),
                DateFormatter.getDateFromSecs(mStats.getLastUpdatedTime(), getString(R.string.dd_MMM_yyyy_hh_mm_a))));

        // Strength "0" makes the icon INVISIBLE, so it keeps its space; any other value shows it,
        // and only "1" to "4" change its drawable.
        if (!stats.getWifiSignalStrength().equalsIgnoreCase("0")) {
            getViewDataBinding().wifiSignalStrength.setVisibility(View.VISIBLE);
            setWifiSignalStrengthIndicator(stats.getWifiSignalStrength());
        } else {
            getViewDataBinding().wifiSignalStrength.setVisibility(View.INVISIBLE);
        }
        setSolarPowerGenerationData(stats);

        // Grid products get the phase gauges, solar or hybrid products the PCU path, and a product
        // of none of these kinds only the common fields set above.
        if (product.isGridProduct()) {
            setGTIStats();  //set Grid inverter stats
        } else if (product.isSolarProduct() || product.isHybridProduct()) {
            setPCUStats(); // Set PCU & Hybrid Solar Stats
        }
    }

    /**
     * Set Wifi Signal Strength ImageView Drawable
     */
    private void setWifiSignalStrengthIndicator(String signalValue) {
        // The switch compares strings exactly; a value outside "1" to "4" matches no case and the
        // icon keeps the drawable it had.
        switch (signalValue) {
            case "1" :
                getViewDataBinding().wifiSignalStrength
                        .setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.wifi_icon_1));
                break;
            case "2" :
                getViewDataBinding().wifiSignalStrength
                        .setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.wifi_icon_2));
                break;
            case "3" :
                getViewDataBinding().wifiSignalStrength
                        .setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.wifi_icon_3));
                break;
            case "4" :
                getViewDataBinding().wifiSignalStrength
                        .setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.wifi_icon_4));
                break;
        }
    }

    /**
     * Draws each of the three phase voltages on its own gauge and skips any phase with no reading.
     * A reading such as "231.7" is parsed as a double and truncated to 231 before the view model
     * maps it to a gauge value.
     */
    private void setGTIStats() {
        Log.d(TAG, "Set Grid Stats");
        // Stops any charging blink started by an earlier setPCUStats call.
        getViewDataBinding().batteryCharging.clearAnimation();
        if (mStats.getPhaseAVoltage() != null) {
            Log.d(TAG, "Phase A Voltage Not Null");
            getViewDataBinding().speedViewA.speedTo(getViewModel().getVoltageValue((int) Double.parseDouble(mStats.getPhaseAVoltage())));
        }
        if (mStats.getPhaseBVoltage() != null) {
            Log.d(TAG, "Phase B Voltage Not Null");
            getViewDataBinding().speedViewB.speedTo(getViewModel().getVoltageValue((int) Double.parseDouble(mStats.getPhaseBVoltage())));
        }
        if (mStats.getPhaseCVoltage() != null) {
            Log.d(TAG, "Phase C Voltage Not Null");
            getViewDataBinding().speedViewC.speedTo(getViewModel().getVoltageValue((int) Double.parseDouble(mStats.getPhaseCVoltage())));
        }
    }

    /**
     * set Stats Data for Solar Inverter
     */

    private void setPCUStats() {
        Log.d(TAG, "Set Solar Stats");
        // Both blinks are cleared first so that only the conditions below start them again; a
        // blink from an earlier render would otherwise keep running.
        getViewDataBinding().batteryCharging.clearAnimation();
        getViewDataBinding().feedIcon.clearAnimation();
        setAvailableBackupAndBatteryChargingTime(mStats);
        setInputVoltageAndRunningLoad(mStats);

        if (mStats.getBatteryChargePercentage() != null) {
            setValuesUsingSpannable2(getViewDataBinding().batteryValue,
                    String.format(getString(R.string.battery_value), mStats.getBatteryChargePercentage()),
                    getString(R.string.percentage));
        }

        // The battery image uses the charge percentage when the flag is of the not-set kind or the
        // battery is not discharging, and the discharge percentage otherwise.
        getViewDataBinding().batteryLevel.setImageResource(getViewModel().getBatteryImage(mStats.isSystemStateFlagNotSet() || !mStats.isBatteryInDischargingMode() ?
                mStats.getBatteryChargePercentage() : mStats.getBatteryDischargePercentage()));

        // The feed icon blinks only when grid and feed are both on.
        if (mStats.isGridOn() && mStats.isFeedOn()) {
            setFeedIconAnimation();
        }
        // Three cases by system-state flag: null picks the voltage gauge or the load dial by grid
        // state; the not-set kind starts the charging blink, fills the gauge and shows the charge
        // percentage; any other flag shows the load dial and a charge or discharge percentage by
        // battery mode.
        if (mStats.getSystemStateFlag() == null) {
            if (mStats.isGridOn()) {
                // The cast drops any fraction before the view model maps the voltage.
                getViewDataBinding().pcuVoltage.speedTo(getViewModel().getVoltageValue((int)
                        mStats.getInputVoltageValue()));
            } else {
                getViewDataBinding().pcuLoadPercent.setAngleValue((int)
                        mStats.getCurrentRunningLoadPercentageValue());
            }
        } else if (mStats.isSystemStateFlagNotSet()) {
            setBatteryChargingAnimation();
            getViewDataBinding().pcuVoltage.speedTo(getViewModel().getVoltageValue((int)
                    mStats.getInputVoltageValue()));
            getViewDataBinding().batteryChargePercentage.setText(mStats.getBatteryChargePercentageWithSymbol());
        } else {
            getViewDataBinding().batteryCharging.clearAnimation();
            getViewDataBinding().pcuLoadPercent.setAngleValue((int) mStats.getCurrentRunningLoadPercentageValue());
            if (mStats.isBatteryInDischargingMode()) {
                getViewDataBinding().batteryChargePercentage.setText(mStats.getBatteryDischargePercentageWithSymbol());
            } else {
                getViewDataBinding().batteryChargePercentage.setText(mStats.getBatteryChargePercentageWithSymbol());
            }
        }
    }

    /**
     * Set Solar Power Generation Data
     */

    private void setSolarPowerGenerationData(Stats stats) {
        // Whether solar counts as on depends on whether the current product is a GTI, which is
        // passed into the stats check.
        boolean isSolarPowerOn = stats.isSolarPowerOn(ProductManager.getInstance().currentProductIsGti());
        getViewDataBinding().solarImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), isSolarPowerOn ? R.drawable.production_green : R.drawable.production_red));
        // Swapping a comma for a dot lets decimal-comma readings parse: "1,25" becomes 1.25 and
        // shows as "1.25 KW", while "2" shows as "2.0 KW".
        double power = Double.parseDouble(stats.getPower().replace(',', '.'));
        setValuesUsingSpannable(getViewDataBinding().generation, String.valueOf(power), "KW");
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // make the second menu item visible
        menu.getItem(1).setVisible(true);
    }

    /**
     * Handle option refresh click
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            // Progress is hidden again by the stats success, no-record and fail events.
            getViewDataBinding().progress.setVisibility(View.VISIBLE);
            // Refresh uses the same method as the timer, so a success re-arms the one-minute timer
            // from this moment.
            refreshDashboard();
            getViewModel().getTodayGenerationAnalytics(DateFormatter.getCurrentEpochSec());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Build Dashboard menu
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call the fragment's onPrepareOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);
    }

    /**
     * internal method to request stats data for current product id
     */
    private void requestStatsData() {
        Log.d(TAG, "request for stats data");
        String id = getViewModel().getCurrentProduct().getId();
        Log.d(TAG, "The product id is " + id);
        // A null or empty id means no product: every section, including the phase container and
        // the graph, is hidden, then setData fills the placeholders.
        if (TextUtils.isEmpty(id)) {
            getViewDataBinding().emptyView.setVisibility(View.VISIBLE);
            getViewDataBinding().weatherLayout.setVisibility(View.GONE);
            getViewDataBinding().backupLayout.setVisibility(View.GONE);
            getViewDataBinding().phaseAContainer.setVisibility(View.GONE);
            getViewDataBinding().todayPowerGenerationGraph.setVisibility(View.GONE);
            getViewDataBinding().energyProduceLayout.setVisibility(View.GONE);
            setData();
        } else {
            // Stats cached for this id are drawn at once and no request is sent on that path.
            Stats stats = AnalyticsManager.getInstance().getProductStats(id);
            if (stats != null) {
                setData(stats);
            } else {
                // Clearing the bound stats before the placeholders keeps a previous product's
                // values off screen while the request runs.
                getViewDataBinding().setStats(null);
                setData();
                getViewModel().requestProductStats(id);
            }
        }
    }

    /**
     * internal method refresh data on dashboard by requesting api
     */
    private void refreshDashboard() {
        // Only sends the request; drawing and the next scheduling happen when the success event
        // arrives.
        String id = getViewModel().getCurrentProduct().getId();
        // With an empty id nothing is sent, so no success event follows and no further refresh is
        // posted.
        if (!TextUtils.isEmpty(id)) {
            getViewModel().requestProductStats(id);
        }
    }


    /**
     * Picks either the time left to charge or the available backup, then shows it as text and sets
     * the clock to its hour part.
     */
    private void setAvailableBackupAndBatteryChargingTime(Stats stats) {
        String backupTime;
        // With a flag, backup is shown only when the flag is set and the battery discharges;
        // without one, only when it discharges with the grid off; every other case shows the
        // charging time.
        if (stats.getSystemStateFlag() != null) {
            if (stats.isSystemStateFlagNotSet() || !stats.isBatteryInDischargingMode()) {
                backupTime = stats.getTimeRemainingForCharging();
            } else {
                backupTime = stats.getAvailableBackup();
            }
        } else if (stats.isBatteryInDischargingMode() && !stats.isGridOn()) {
            backupTime = stats.getAvailableBackup();
        } else if (stats.isGridOn()) {
            backupTime = stats.getTimeRemainingForCharging();
        } else {
            backupTime = stats.getTimeRemainingForCharging();
        }

        // With no time the clock is set to -1 and the backupTime text is left unchanged.
        if (backupTime == null) {
            getViewDataBinding().clockView.setBackup(-1);
            return;
        }
        // Any parse failure, including a string too short for charAt, is logged and leaves both
        // views unchanged, since neither is set until the hours parse.
        try {
            // normalise "h:mm" / "hh:m" to "hh:mm"
            if (backupTime.charAt(1) == ':') {
                // For "3:45" the colon at index 1 adds a leading zero, giving "03:45".
                backupTime = "0" + backupTime;
            }
            // A four-character result gets a trailing zero: "12:3" becomes "12:30", and "3:4"
            // becomes "03:4" and then "03:40".
            if (backupTime.length() == 4) {
                backupTime = backupTime + "0";
            }
            StringBuilder hours = new StringBuilder();
            hours.append(backupTime.charAt(0));
            hours.append(backupTime.charAt(1));
            // The first two characters are the hours, so "03:45" sets the clock to 3.
            int hoursValue = Integer.parseInt(hours.toString());
            getViewDataBinding().clockView.setBackup(hoursValue);
            getViewDataBinding().backupTime.setText(backupTime);
        } catch (Exception e) {
            Log.e(TAG, "Error on parse available backup , available backup : " + backupTime + " Error  : " + e.getMessage());
        }
    }

    private void setInputVoltageAndRunningLoad(Stats stats) {
        // Without a flag the voltage text is left as it was; the not-set kind shows the input
        // voltage and any other flag the running-load percentage, in the same view.
        if (stats.getSystemStateFlag() != null) {
            if (stats.isSystemStateFlagNotSet()) {
                getViewDataBinding().voltageValue.setText(stats.getInputVoltage());
            } else {
                getViewDataBinding().voltageValue.setText(stats.getCurrentRunningLoadPercentage());
            }
        }
    }

    private void setValuesUsingSpannable(TextView view, String s1, String s2) {
        // Value and unit are each coloured white with their own factor, 1.5 and 0.8, and joined by
        // a space.
        view.setText(TextUtils.concat(SpannableUtils.setSpanColor(s1, ContextCompat.getColor(getContext(), R.color.white), 1.5f),
                " ", SpannableUtils.setSpanColor(s2, ContextCompat.getColor(getContext(), R.color.white), 0.8f)));
    }

    private void setWeatherInfo(CurrentWeather weather) {
        Log.d(TAG, "setting weather info");
        Product product = ProductManager.getInstance().getCurrentProduct();


        // The label is set before the null check so it shows even while the weather is being
        // fetched.
        getViewDataBinding().todayWeatherContent.weatherContent.setText(getString(R.string.today));
        // The area heading needs the product address; a missing city shows as empty text after the
        // heading.
        if (product != null && product.getAddress() != null) {
            String city = product.getAddress().getCity();
            SpannableUtils.setValuesUsingSpannable(getViewDataBinding().weatherContent,
                    getString(R.string.weather_in_your_area), city == null ? "" : product.getAddress().getCity(),
                    R.color.text_color_grey, R.color.black, 1f, 1.2f);
        }

        // A null value asks the view model for current weather; the current-weather success event
        // below calls this method again with the result.
        if (weather == null) {
            Log.d(TAG, "current weather is null, requesting for weather info");
            getViewModel().requestCurrentWeather();
        } else {
            // Only the first weather entry is shown, and its icon is loaded with
            // R.drawable.weather passed in as well.
            getViewDataBinding().todayWeatherContent.weatherValue.setText(weather.getWeather().get(0).getDescription());
            GlideUtils.loadImage(getActivity(), getViewDataBinding().todayWeatherContent.weatherIcon,
                    weather.getWeather().get(0).getIcon(), R.drawable.weather);
        }
    }

    private void setForecastWeatherInfo(CurrentWeather weather) {
        getViewDataBinding().tomorrowWeatherContent.weatherContent.setText(getString(R.string.tomorrow));

        // Unlike current weather, the forecast success event passes no result; it reads
        // WeatherManager again, so the forecast must be stored there by then.
        if (weather == null) {
            getViewModel().requestWeatherForecast();
        } else {
            Weather w = weather.getWeather().get(0);
            getViewDataBinding().tomorrowWeatherContent.weatherValue.setText(w.getDescription());
            GlideUtils.loadImage(getActivity(), getViewDataBinding().tomorrowWeatherContent.weatherIcon, w.getIcon(), R.drawable.weather);
        }
    }

    private void subscribeToLiveData() {
        // Observing with the view lifecycle owner stops delivery once the view is destroyed.
        getViewModel().getLiveDataEvent().observe(getViewLifecycleOwner(), liveDataEvent -> {
            Log.d(TAG, "subscribed to live data");
            EventObject eventObject = liveDataEvent.peekContent();
            if (eventObject == null) {
                return;
            }

            switch (eventObject.getKey()) {

                // No product hides the content sections but not the graph or phase container, then
                // fills the placeholders.
                case EventCenter.RESPONSE_GET_PRODUCTS_NO_PRODUCT:
                    Log.d(TAG, "response get product : no product");
                    getViewDataBinding().emptyView.setVisibility(View.VISIBLE);
                    getViewDataBinding().weatherLayout.setVisibility(View.GONE);
                    getViewDataBinding().backupLayout.setVisibility(View.GONE);
                    setData();
                    break;


                case EventCenter.RESPONSE_GET_PRODUCT_STATS_SUCCESS:
                    Log.d(TAG, "response get product stats : success");
                    getViewDataBinding().progress.setVisibility(View.GONE);
                    Stats stats = (Stats) eventObject.getValue()[0];
                    // A null result, or stats equal to those already shown, is not drawn again,
                    // but the next refresh is still posted so the one-minute cycle continues.
                    // Removing before posting keeps at most one refresh pending. The progress bar
                    // is already hidden by this point.
                    mHandler.removeCallbacks(refreshDashboard);
                    mHandler.postDelayed(refreshDashboard, Constants.TIME_DELAY_1000_MILLISEC * 60L);
                    if (stats == null || (mStats != null && mStats.equals(stats))) {
                        return;
                    }
                    setData(stats);
                    break;

                // The placeholders overwrite the generation and grid text, while the bound stats
                // and mStats stay as they were; no refresh is posted from this branch.
                case EventCenter.RESPONSE_GET_PRODUCT_STATS_NO_RECORD:
                    getViewDataBinding().progress.setVisibility(View.GONE);
                    Log.d(TAG, "response get product stats : no record");
                    setData();
                    break;

                // A failure shows a long snackbar and keeps the values on screen; no refresh is
                // posted from this branch.
                case EventCenter.RESPONSE_GET_PRODUCT_STATS_FAIL:
                    Log.d(TAG, "response get product stats: fail");
                    getViewDataBinding().progress.setVisibility(View.GONE);
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_connect_to_server),
                            Snackbar.LENGTH_LONG).show();
                    break;

                case EventCenter.RESPONSE_TRENDS_ANALYTICS_TODAY_SUCCESS:
                    Log.d(TAG, "response get trends analytics : success");
                    TodayGenerationResponse response = (TodayGenerationResponse) eventObject.getValue()[0];
                    // TreeMap keeps its Long keys ascending, so the chart receives its points in
                    // key order; an empty or null map hides the graph.
                    TreeMap<Long, String> generation = response.getInstantiateGeneration();
                    if (generation != null && generation.size() > 0) {
                        getViewDataBinding().todayPowerGenerationGraph.setVisibility(View.VISIBLE);
                        initChart(getViewDataBinding().todayChart, generation);
                    } else {
                        getViewDataBinding().todayPowerGenerationGraph.setVisibility(View.GONE);
                    }
                    break;


                // Hides the progress bar as well as the graph, since a refresh from the menu may
                // have shown it.
                case EventCenter.RESPONSE_TRENDS_ANALYTICS_TODAY_FAIL:
                    getViewDataBinding().progress.setVisibility(View.GONE);
                    getViewDataBinding().todayPowerGenerationGraph.setVisibility(View.GONE);
                    Log.d(TAG, "response get trends analytics : fail");
                    break;

                case EventCenter.RESPONSE_GET_CURRENT_WEATHER_SUCCESS:
                    Log.d(TAG, "response get current weather : success");
                    // The event's first value is the weather, passed straight back into
                    // setWeatherInfo.
                    setWeatherInfo((CurrentWeather) eventObject.getValue()[0]);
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

                case EventCenter.UPDATE_DEVICE:
                    // Stats are reloaded from the cache if present, otherwise requested.
                    Log.d(TAG, "Update device : requesting stats data");
                    requestStatsData();
                    // The weather shown may be for the place asked before the product was known.
                    getViewModel().requestCurrentWeather();
                    getViewModel().requestWeatherForecast();
                    break;

                case EventCenter.NOTIFICATION_REFRESH_DASHBOARD:
                    NotificationEntity entity = (NotificationEntity) eventObject.getValue()[0];
                    // Only a notification for the current product causes a refresh; the null
                    // checks on the product and its id run before the id comparison.
                    if (entity != null && ProductManager.getInstance().getCurrentProduct() != null &&
                            ProductManager.getInstance().getCurrentProduct().getId() != null &&
                            entity.getProductId().equals(ProductManager.getInstance().getCurrentProduct().getId())) {

                        requestStatsData();
                        getViewModel().getTodayGenerationAnalytics(DateFormatter.getCurrentEpochSec());
                    }
                    break;


            }
        });
    }

    public void onAddProductClick(View view) {
        // Opens the add-product screen.
        startActivity(AddProductActivity.createIntent(getActivity()));
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dashboard;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removing the pending refresh ends the cycle; nothing posts a new one once the
            // observer has stopped with the view.
            mHandler.removeCallbacks(refreshDashboard);
        }
    }

    public void initChart(LineChart chart, TreeMap<Long, String> timeWithPower) {
        // Draws the time-to-power map on the chart, labelled with the solar_power_in_kw string.
        GraphUtils.drawLineChart(getActivity(), chart, timeWithPower, getString(R.string.solar_power_in_kw));
    }

    private void setValuesUsingSpannable2(TextView view, String s1, String s2) {
        // Joins value and unit with no space between, at factors 1.0 and 0.8, and sets the joined
        // text as a String.
        view.setText((TextUtils.concat(SpannableUtils.setSpanColor(s1, ContextCompat.getColor(getContext(), R.color.white), 1.0f),
                "", SpannableUtils.setSpanColor(s2, ContextCompat.getColor(getContext(), R.color.white), 0.8f))).toString());

    }

    private void setBatteryChargingAnimation() {
        // Both blinks use AnimationUtil's alpha animation and are stopped by the clearAnimation
        // calls at the start of setPCUStats.
        getViewDataBinding().batteryCharging.startAnimation(AnimationUtil.getALphaAnimation());
    }

    private void setFeedIconAnimation() {
        getViewDataBinding().feedIcon.startAnimation(AnimationUtil.getALphaAnimation());
    }

}
