/*
 * Shows a live dashboard for the current product: mains state, battery charge, input voltage or
 * running load, remaining backup or charge time, Wi-Fi strength, and today's and tomorrow's
 * weather. init builds the view model, draws placeholder values, subscribes to its event stream
 * and fires the first stats and weather requests. Each stats reply arrives as an event and is
 * drawn through setUI, which branches into mains-on or mains-off rendering. Stats polling is
 * self-scheduling: success and no-record replies post the next refreshDashboard on mHandler, and
 * onDestroyView cancels it. mStats holds the last drawn stats so identical replies are skipped.
 */
package com.zenlabex.luminous.fragment.analytics;

import android.content.Intent;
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
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.database.entitiy.NotificationEntity;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.WeatherManager;
import com.mitalio.platform.manager.ZelioStatsManager;
import com.mitalio.platform.model.analytics.Stats;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.weather.CurrentWeather;
import com.mitalio.platform.model.weather.Weather;
import com.mitalio.platform.utils.Constants;
import com.mitalio.platform.utils.GlideUtils;
import com.mitalio.platform.view.SpannableUtils;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.AddProductActivity;
import com.zenlabex.luminous.databinding.FragmentRegaliaDashboardBinding;
import com.zenlabex.luminous.viewmodel.DashboardViewModel;

import java.util.Objects;

public class RegaliaStatsFragment extends BaseFragment<FragmentRegaliaDashboardBinding, DashboardViewModel> {


    private static final String TAG = "RegaliaStatsFragment";


    /**
     * Main-thread handler that holds at most one pending refreshDashboard, because every schedule
     * first removes the earlier one.
     */
    private Handler mHandler = new Handler();
    /**
     * Kept as a single Runnable instance so removeCallbacks can find and cancel the exact callback
     * that postDelayed queued.
     */
    private Runnable refreshDashboard = this::refreshDashboard;

    /**
     * Last stats drawn on screen; compared with each new reply to skip redundant redraws, and
     * cleared by setData so the next reply is always drawn.
     */
    private Stats mStats;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_regalia_dashboard;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);


        // Runs after super.onCreateView because init reads getViewDataBinding() and needs the
        // binding to exist.
        init();

        return getViewDataBinding().getRoot();
    }

    private void init() {

        Log.d(TAG, "initialization Regalia Dashboard");
        // The view model must be created first, since setData, subscribeToLiveData and
        // refreshDashboard all read it through getViewModel().
        createViewModel(new DashboardViewModel(Objects.requireNonNull(getActivity()).getApplication()), DashboardViewModel.class);
        setData();
        subscribeToLiveData();
        // Gives the binding this fragment as its handler variable, the object through which the
        // layout can reach public methods such as onAddProductClick.
        getViewDataBinding().setHandler(this);

        // Subscribing before these requests means their reply events reach the observer; a cached
        // null weather value starts a network request instead.
        refreshDashboard();
        setWeatherInfo(WeatherManager.getInstance().getCurrentWeather());
        setForecastWeatherInfo(WeatherManager.getInstance().getForecastWeather());

    }


    private void showProgressBar(boolean show) {
        getViewDataBinding().progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts the screen back to its no-data state. It is used at start-up, when the server has no
     * stats record, and when no product exists.
     */
    private void setData() {
        Log.d(TAG, "Set default data to ui");
        Product product = getViewModel().getCurrentProduct();
        getViewDataBinding().setProduct(product);
        resetDashBoard();
        // Clearing the cache ensures the next stats reply is treated as new and redrawn, even if
        // it equals what was shown before the reset.
        mStats = null;
        // A product with a null id is treated as "no product": the empty view shows and the
        // weather and backup sections hide, and vice versa.
        getViewDataBinding().emptyView.setVisibility(product.getId() == null ? View.VISIBLE : View.GONE);
        getViewDataBinding().weatherLayout.setVisibility(product.getId() != null ? View.VISIBLE : View.GONE);
        getViewDataBinding().backupLayout.setVisibility(product.getId() != null ? View.VISIBLE : View.GONE);


    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        menu.getItem(1).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {

            case R.id.action_refresh:
                getViewDataBinding().progress.setVisibility(View.VISIBLE);
                refreshDashboard();
        }

        return true;
    }

    /**
     * Asks the view model for stats of the current product; with a null or empty id no request is
     * sent, so no reply arrives and polling does not continue.
     */
    private void refreshDashboard() {
        String productId = getViewModel().getCurrentProduct().getId();
        if (!TextUtils.isEmpty(productId)) {
            getViewModel().requestProductStats(productId);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
         // Enables onPrepareOptionsMenu and onOptionsItemSelected for this fragment.
         setHasOptionsMenu(true);
    }


    /**
     * Draws today's weather card. A null argument makes it request current weather and return; the
     * success event then calls this method again with the received value.
     */
    private void setWeatherInfo(CurrentWeather weather) {
        Log.d(TAG, "setting weather info");
        Product product = getViewModel().getCurrentProduct();
        getViewDataBinding().todayWeatherContent.weatherContent.setText(getString(R.string.today));
        if (product != null && product.getAddress() != null) {
            // The city falls back to an empty string, so a product with an address but no city
            // still gets the area heading.
            SpannableUtils.setValuesUsingSpannable(getViewDataBinding().weatherContent, getString(R.string.weather_in_your_area), product.getAddress().getCity() == null ? "" : product.getAddress().getCity(), R.color.text_color_grey, R.color.black, 1f, 1.2f);
        }
        if (weather == null) {
            Log.d(TAG, "current weather is null, requesting for weather info");
            getViewModel().requestCurrentWeather();
            return;
        }

        // Only the first entry of the weather list is used, for both the description and the icon;
        // the same holds for the forecast card.
        getViewDataBinding().todayWeatherContent.weatherValue.setText(weather.getWeather().get(0).getDescription());
        GlideUtils.loadImage(getActivity(), getViewDataBinding().todayWeatherContent.weatherIcon, weather.getWeather().get(0).getIcon(), R.drawable.weather);


    }

    /**
     * Draws tomorrow's card from the forecast. A null forecast triggers a request, and the success
     * event re-reads the forecast from WeatherManager rather than from the event payload.
     */
    private void setForecastWeatherInfo(CurrentWeather weather) {

        getViewDataBinding().tomorrowWeatherContent.weatherContent.setText(getString(R.string.tomorrow));
        if (weather == null) {
            getViewModel().requestWeatherForecast();
            return;
        }


        Weather mWeather = weather.getWeather().get(0);
        getViewDataBinding().tomorrowWeatherContent.weatherValue.setText(mWeather.getDescription());
        GlideUtils.loadImage(getActivity(), getViewDataBinding().tomorrowWeatherContent.weatherIcon, mWeather.getIcon(), R.drawable.weather);


    }

    private void subscribeToLiveData() {
        // The observer is bound to the view lifecycle, so events stop arriving once the view is
        // destroyed.
        getViewModel().getLiveDataEvent().observe(getViewLifecycleOwner(), event -> {

            Log.d(TAG, "subscribed to live data");

            Objects.requireNonNull(event);
            // peekContent reads the payload without consuming it, so each delivery of the event is
            // handled here.
            EventObject eventObject = event.peekContent();
            if (eventObject == null) return;
            switch (eventObject.getKey()) {
                case EventCenter.UPDATE_DEVICE: // device updated

                    Log.d(TAG, "Update device : requesting stats data");
                    refreshDashboard();
                    break;
                case EventCenter.RESPONSE_GET_PRODUCT_STATS_SUCCESS: // product stats received
                    showProgressBar(false);

                    // Removing before posting keeps exactly one queued refresh; the next request
                    // goes out sixty times Constants.TIME_DELAY_1000_MILLISEC after this reply.
                    mHandler.removeCallbacks(refreshDashboard);
                    mHandler.postDelayed(refreshDashboard, Constants.TIME_DELAY_1000_MILLISEC * 60L);

                    Log.d(TAG, "response get product stats : success");
                    Stats stats = (Stats) eventObject.getValue()[0];
                    // A null payload or stats equal to the cached ones leaves the screen
                    // unchanged; the next refresh is already scheduled above.
                    if (stats == null || (mStats != null && mStats.equals(stats))) return;
                    mStats = stats;
                    setUI(stats);
                    break;

                case EventCenter.RESPONSE_GET_PRODUCT_STATS_NO_RECORD: // no product stats
                    Log.d(TAG, "response get product stats : no record");
                    showProgressBar(false);
                    // A no-record reply also keeps polling, but first resets the dashboard to
                    // placeholders through setData.
                    mHandler.removeCallbacks(refreshDashboard);
                    mHandler.postDelayed(refreshDashboard, Constants.TIME_DELAY_1000_MILLISEC * 60L);
                    setData();
                    break;

                // A failed request hides the spinner but schedules no further refresh, so polling
                // resumes only on a device update, a matching notification or a manual refresh.
                case EventCenter.RESPONSE_GET_PRODUCT_STATS_FAIL: // product stats request failed
                    Log.d(TAG, "response get product stats: fail");
                    showProgressBar(false);
                    break;
                case EventCenter.RESPONSE_GET_PRODUCTS_NO_PRODUCT: // no product
                    Log.d(TAG, "response get product : no product");


                    setData();
                    break;
                case EventCenter.RESPONSE_GET_CURRENT_WEATHER_SUCCESS: // current weather received
                    Log.d(TAG, "response get current weather : success");
                    CurrentWeather currentWeather = (CurrentWeather) eventObject.getValue()[0];
                    setWeatherInfo(currentWeather);
                    break;
                case EventCenter.RESPONSE_GET_CURRENT_WEATHER_FAIL: // current weather request failed
                    Log.d(TAG, "response get current weather  : fail");
                    break;
                case EventCenter.RESPONSE_GET_WEATHER_FORECAST_SUCCESS: // weather forecast received

                    setForecastWeatherInfo(WeatherManager.getInstance().getForecastWeather());

                    Log.d(TAG, "response get weather forecast: success");

                    break;
                case EventCenter.RESPONSE_GET_WEATHER_FORECAST_FAIL: // weather forecast request failed
                    Log.d(TAG, "response get weather forecast fail : fail");
                    break;
                case EventCenter.NOTIFICATION_REFRESH_DASHBOARD: // notification for a product
                    NotificationEntity notification = (NotificationEntity) eventObject.getValue()[0];
                    // Refreshes only when the notification's product id matches the current
                    // product; a current product with a null id never matches.
                    if (notification != null && ProductManager.getInstance().getCurrentProduct().getId() != null && notification.getProductId().equals(ProductManager.getInstance().getCurrentProduct().getId())) {
                        refreshDashboard();
                    }
                    break;
                default:
                    break;

            }

        });


    }


    public void onAddProductClick(@NonNull View view) {
        Intent i = AddProductActivity.createIntent(getActivity());
        startActivity(i);
    }


    /**
     * Builds a two-part white string, the second part at 0.8 scale, but sets it as plain text via
     * toString, so the spans do not reach the view.
     */
    private void setColoredValues(TextView tv, String firstText, String secondText) {
        CharSequence firstSpan = SpannableUtils.setSpanColor(firstText, ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.white), 1f);
        CharSequence secondSpan = SpannableUtils.setSpanColor(secondText, ContextCompat.getColor(getContext(), R.color.white), 0.8f);

        CharSequence span = TextUtils.concat(firstSpan, "", secondSpan);
        tv.setText(span.toString());
    }


    /**
     * Fades the charging icon from transparent to opaque over 1.5 seconds and back, forever, until
     * setMainsOFFData clears the animation.
     */
    private void setBatteryChargingAnimation() {
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(1500);
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        getViewDataBinding().batteryCharging.startAnimation(anim);
    }

    /**
     * Returns every stats view to its neutral default: dashes, empty times, discharging labels,
     * load gauge at zero and the clock cleared with -1.
     */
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

        // Default layout shows the load gauge and hides the voltage gauge; setMainsONData swaps
        // them only when a non-zero input voltage arrives.
        getViewDataBinding().inputVoltage.setVisibility(View.GONE);
        getViewDataBinding().inputLoadPercent.setVisibility(View.VISIBLE);
        getViewDataBinding().inputLoadPercent.setAngleValue(0);


        getViewDataBinding().backupStatus.setText(getString(R.string.available_backup));
        getViewDataBinding().backupTime.setText("");


        getViewDataBinding().clockView.setBackup(-1);


    }


    /**
     * Draws one stats reply; the two mains branches overwrite every label they share, so switching
     * between mains states leaves no stale text.
     */
    private void setUI(@NonNull Stats stats) {


        // Save stats
        ZelioStatsManager.getInstance().setStats(stats);


        getViewDataBinding().lastUpdated.setText(getViewModel().getLastUpdatedTimeFormat(getContext(), stats.getLastUpdatedTime()));


        if (stats.isMainsOn()) {
            setMainsONData(stats);
        } else {
            setMainsOFFData(stats);
        }




        // A strength of "0" hides the icon but keeps its space (INVISIBLE); any other value shows
        // it, and values outside "1" to "5" keep the previously set icon.
        if(!stats.getWifiSignalStrength().equalsIgnoreCase("0")){
            getViewDataBinding().wifiSignalStrength.setVisibility(View.VISIBLE);
            setWifiSignalStrengthIndicator(stats.getWifiSignalStrength());
        }
        else
        {
            getViewDataBinding().wifiSignalStrength.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Mains-on rendering: brown mains icon, charging labels, a blinking charging icon, time to
     * full charge and input voltage.
     */
    private void setMainsONData(Stats stats) {
         getViewDataBinding().mains.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.grid_green));
        getViewDataBinding().mains.setColorFilter(getContext().getResources().getColor(R.color.brown));
        getViewDataBinding().mainValue.setText(R.string.mains_on);

         getViewDataBinding().batteryChargePercentText.setText(getString(R.string.battery_charging));
         getViewDataBinding().backupStatus.setText(getString(R.string.time_to_charge));
         getViewDataBinding().batteryCharging.setVisibility(View.VISIBLE);
         setBatteryChargingAnimation();


        String timeToCharge = stats.getTimeRemainingForCharging();
        if (timeToCharge != null) {
            // A null charge time shows the time_00_00 text and clears the clock through
            // setBackupFromValue(0).
            setBackupTimeText(timeToCharge);
        } else {
             getViewDataBinding().backupTime.setText(getString(R.string.time_00_00));
            setBackupFromValue(0);

        }
        int batteryCharge = stats.getBatteryChargePercentageValue();
        // Runs after the label set above, so its charging or fully-charged text replaces the
        // generic battery_charging label.
        setBatteryChargeUI(batteryCharge, stats.getMainsOkFlagValue());

         // Any reading of 100 or more shows the fixed percentage_100 string; for example 104
         // displays as that string rather than the raw value.
         getViewDataBinding().batteryChargePercentage.setText(batteryCharge >= 100 ? getString(R.string.percentage_100) : stats.getBatteryChargePercentageWithSymbol());

         getViewDataBinding().voltage.setText(getString(R.string.input_voltage));
         getViewDataBinding().voltageUnit.setText(getString(R.string.volt));

        double inputVoltage = stats.getInputVoltageValue();
        // A zero voltage leaves both gauges as they were, so the load gauge from the reset or an
        // earlier mains-off reply stays visible.
        if (inputVoltage != 0) {
             getViewDataBinding().inputVoltage.setVisibility(View.VISIBLE);
             getViewDataBinding().inputLoadPercent.setVisibility(View.GONE);
             getViewDataBinding().voltageValue.setText(String.valueOf(inputVoltage));


             // The voltage is truncated before mapping, so 229.8 reaches getVoltageValue as 229.
             getViewDataBinding().inputVoltage.speedTo(getViewModel().getVoltageValue((int) inputVoltage));
        }


    }

    /**
     * Mains-off rendering: red mains icon, discharging labels, remaining backup time, and the
     * running load shown in the voltage slot with a percent unit.
     */
    private void setMainsOFFData(Stats stats) {

         getViewDataBinding().mains.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.grid_green));
        getViewDataBinding().mains.setColorFilter(Objects.requireNonNull(getContext()).getResources().getColor(R.color.red));
         getViewDataBinding().mainValue.setText(getString(R.string.mains_off));
         getViewDataBinding().batteryChargePercentText.setText(getString(R.string.battery_discharging));


         getViewDataBinding().backupStatus.setText(getString(R.string.available_backup));
         getViewDataBinding().batteryCharging.setVisibility(View.GONE);
         // Hiding alone does not stop the infinite blink started in mains-on mode, so the
         // animation is cleared explicitly.
         getViewDataBinding().batteryCharging.clearAnimation();


        String availableBackup = stats.getTimeRemainingForDischarging();

        if (availableBackup != null) {

            setBackupTimeText(availableBackup);

        } else {
             getViewDataBinding().backupTime.setText(getString(R.string.time_00_00));
            setBackupFromValue(0);

        }

        int batteryDischarge = stats.getBatteryDischargePercentageValue();
         getViewDataBinding().batteryChargePercentage.setText(batteryDischarge >= 100 ? getString(R.string.percentage_100) : stats.getBatteryDischargePercentageWithSymbol());

        setBatteryChargeUI(batteryDischarge, stats.getMainsOkFlagValue());
         getViewDataBinding().voltage.setText(getString(R.string.load_percent));
         getViewDataBinding().voltageUnit.setText(getString(R.string.percrntage_in_use));

        setRunningLoad(stats);


    }



    private void setRunningLoad(Stats stats) {
         getViewDataBinding().inputVoltage.setVisibility(View.GONE);
         getViewDataBinding().inputLoadPercent.setVisibility(View.VISIBLE);

         getViewDataBinding().voltageValue.setText(stats.getCurrentRunningLoadPercentage());

         getViewDataBinding().inputLoadPercent.setAngleValue((int) stats.getCurrentRunningLoadPercentageValue());
    }

    /**
     * Picks the battery image for the percentage, then the status text: with mainsFlag 0 the view
     * model's text, otherwise the charging string.
     */
    private void setBatteryChargeUI(int percentage, int mainsFlag) {

         getViewDataBinding().batteryLevel.setImageDrawable(ContextCompat.getDrawable(getContext(), getViewModel().getBatteryImageRegaliaICruze(percentage)));


         getViewDataBinding().batteryChargePercentText.setText(mainsFlag == 0 ? getViewModel().getBatteryChargingText(getActivity(), percentage) : getString(R.string.charging));

        // Mains flag 1 at exactly 100 overrides the text with fully_charged; 99, or any other flag
        // value, keeps the text chosen above.
        if ((mainsFlag == 1) && percentage == 100) {
             getViewDataBinding().batteryChargePercentText.setText(getString(R.string.fully_charged));
        }


    }

    /**
     * Only ever called with 0 in this class, which marks the clock as having no backup by passing
     * -1 and returns.
     */
    private void setBackupFromValue(int value) {

        if (value == 0) {
             getViewDataBinding().clockView.setBackup(-1);
            return;
        }

        double dVal = value / 100.0;
        try {

             getViewDataBinding().clockView.setBackup((int) dVal);
             getViewDataBinding().backupTime.setText(dVal < 10 ? String.format("0%s", dVal) : String.valueOf(dVal).replace(".", ":"));
        } catch (Exception e) {
            Log.e(TAG, "Error on parse available backup , available backup : " + value + " Error  : " + e.getMessage());
        }
    }


    /**
     * Normalises an "H:MM" or "HH:MM" time, sets the clock to its hour and shows the text. For
     * example, "5:3" becomes "05:3" and then "05:30", with hour 5; "12:45" passes unchanged with
     * hour 12.
     */
    private void setBackupTimeText(String value) {


        // A null value clears the clock with -1; both callers pass non-null values, so this guards
        // direct use.
        if (value == null) {
             getViewDataBinding().clockView.setBackup(-1);
            return;
        }

        try {

            if (value.charAt(1) == ':') {
                value = "0" + value;
            }
            if (value.length() == 4) {
                value += "0";
            }
            int mTime = Integer.parseInt(value.substring(0, 2));

             getViewDataBinding().clockView.setBackup(mTime);
             getViewDataBinding().backupTime.setText(value);
        } catch (Exception e) {
            Log.e(TAG, "Error on parse available backup , available backup : " + value + " Error  : " + e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Cancels the queued refresh so no stats request is sent after the view has been
            // destroyed.
            mHandler.removeCallbacks(refreshDashboard);
        }
    }




    /**
     * Maps the strength strings "1" to "5" to their five Wi-Fi icons; any other value changes
     * nothing.
     */
    private void setWifiSignalStrengthIndicator(String signalStrength)
    {
        switch(signalStrength){
            case "1":
                getViewDataBinding().wifiSignalStrength.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.wifi_icon_1));
                break;
            case "2":
                getViewDataBinding().wifiSignalStrength.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.wifi_icon_2));
                break;
            case "3":
                getViewDataBinding().wifiSignalStrength.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.wifi_icon_3));
                break;
            case "4":
                getViewDataBinding().wifiSignalStrength.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.wifi_icon_4));
                break;
            case "5":
                getViewDataBinding().wifiSignalStrength.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.wifi_icon_5));
                break;
            default:
                break;

        }
    }



}
