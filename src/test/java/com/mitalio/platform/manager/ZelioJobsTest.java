/*
 * Drives the app's Zelio screens end to end under Robolectric, against the BACKEND server and a
 * ZelioInverter object installed at one MAC address whose public fields the tests set before
 * connecting and read afterwards. radioOn turns Bluetooth, location and permissions on and logs a
 * user in before each test. Most tests then reach a connected dashboard through zelioDashboard,
 * which creates the product and waits for the first inverter answers. The tests alternate advance,
 * which moves the main looper's clock so delayed work runs, with waitFor, which polls until
 * background answers reach the views, the managers or the backend.
 */
package com.mitalio.platform.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.calterex.csrmesh2.ZelioInverter;
import com.google.gson.JsonObject;
import com.zenlabex.luminousiot.persistencemodel.ZelioData;
import com.warkiz.widget.IndicatorSeekBar;
import com.mitalio.platform.base.BaseApplication;
import com.mitalio.platform.database.dao.OfflineStatsDao;
import com.mitalio.platform.model.analytics.Stats;
import com.zenlabex.luminous.AppTest;
import com.zenlabex.luminous.R;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.notbytes.barcode_reader.BarcodeReaderActivity;
import com.zenlabex.luminous.activity.AddProductActivity;
import com.zenlabex.luminous.activity.AddZelioBatteryActivity;
import com.zenlabex.luminous.activity.BluetoothSearchActivity;
import com.zenlabex.luminous.activity.DashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The Zelio inverter over the Bluetooth mesh (the mesh stand-in plays the inverter). */
@RunWith(RobolectricTestRunner.class)
public class ZelioJobsTest extends AppTest {

    /**
     * Installed fresh in radioOn; tests set its charge, voltage, power-cut, mains and advertising
     * fields before the app reads them, and check its switch, mode and voltage-reference fields
     * after UI actions.
     */
    private ZelioInverter inverter;
    private String user;
    /**
     * Set only by zelioDashboard, so only tests that call it may look the product up in BACKEND.
     */
    private String productId;
    /**
     * JSON fragment with its trailing comma, spliced into the product body by zelioDashboard;
     * assigning "" drops the battery from the product and has to happen before zelioDashboard
     * runs.
     */
    private String battery = "\"battery\":{\"brand\":\"Exide\",\"type\":\"TUBULAR\",\"capacity\":{\"value\":\"150\",\"unit\":\"Ah\"}},";

    @Before
    public void radioOn() {
        // System properties are JVM-wide, so radioOff clears this one after each test.
        System.setProperty("robolectric.bindRealServices", "true");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // iControlChangesTheInvertersSettings switches the adapter off partway through, so each
        // test turns it back on here.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The same MAC as the product's mac_id in zelioDashboard and the one AppTest.reset
        // installs.
        inverter = ZelioInverter.install("C4:7F:51:0A:12:9E");
        // User type 1 here matches the type that storeLogin stores on the next line.
        user = BACKEND.addUser("+91-9800000150", "secret1", "Meera Iyer", 1, null);
        // storeLogin returns only once UserManager holds the user, so each test begins logged in.
        storeLogin(user, 1);
    }

    @After
    public void radioOff() {
        System.clearProperty("robolectric.bindRealServices");
    }

    /** A paired Zelio product, its owner started from the launcher: the dashboard brings the Bluetooth link up. */
    private DashboardActivity zelioDashboard() {
        // mac_id must equal the MAC installed in radioOn, and switchboard_id the id passed to
        // associatedAs below, for the dashboard to reach this inverter.
        productId = BACKEND.addProduct(user, "{\"name_of_system\":\"Home Zelio\",\"product_category\":\"ZELIO\",\"product_type\":\"4\","
                + "\"model\":\"1100\",\"charging_profile\":\"0\"," + battery
                + "\"switchboard_id\":\"32770\",\"mac_id\":\"C4:7F:51:0A:12:9E\",\"address\":{\"city\":\"Pune\",\"lat\":18.5,\"lng\":73.8}}");
        inverter.associatedAs(32770);
        // The splash opens the dashboard because a login is stored; the cast throws if the splash
        // opens another screen.
        DashboardActivity a = (DashboardActivity) startFromLauncher();
        waitFor("the Bluetooth channel", () -> ZelioBLEManager.getInstance().isChannelReady());
        // the dashboard queries the inverter once it hears that the channel is ready, a little after the flag is set
        waitFor("the inverter's first answers", () -> {
            // The queries are delayed main-thread work that idling alone does not run, so each
            // poll moves the clock on by 100 ms.
            advance(100);
            return ZelioBLEManager.getInstance().getStats().getBatteryChargePercentageValue() > 0;
        });
        return a;
    }

    /**
     * Exact match against visible texts only, so "80%" does not match "80 %" and hidden views
     * never count.
     */
    private static boolean shows(View root, String text) {
        return texts(root).contains(text);
    }

    @Test
    public void searchesAndPairsTheInverterFromAddProduct() {
        ActivityController<AddProductActivity> adding = addProductWizard();
        AddProductActivity add = adding.get();
        pickCategory(add, "ZELIO BLE");
        Intent started = shadowOf(add).getNextStartedActivity();
        assertEquals(BluetoothSearchActivity.class.getName(), started.getComponent().getClassName());
        adding.pause().stop();
        BluetoothSearchActivity search = Robolectric.buildActivity(BluetoothSearchActivity.class, started).setup().get();
        View root = search.getWindow().getDecorView();
        waitFor("the inverter in the list", () -> root.findViewById(R.id.product_rv) != null
                && ((RecyclerView) root.findViewById(R.id.product_rv)).getChildCount() > 0);
        assertTrue(shows(root, ZelioInverter.SHORT_NAME));
        ((RecyclerView) root.findViewById(R.id.product_rv)).getChildAt(0).findViewById(R.id.button_connect).performClick();
        // Next is expected to become enabled only after the listed inverter's connect button is
        // pressed.
        waitFor("Next enabled", () -> root.findViewById(R.id.btnNext).isEnabled());
        root.findViewById(R.id.btnNext).performClick();
        NumberProgressBar progress = root.findViewById(R.id.number_progress_bar);
        // Progress reaching 100 marks association, after which the inverter should hold device id
        // 32770.
        waitFor("associated", () -> progress.getProgress() == 100);
        assertEquals(32770, inverter.getDeviceId());
        // Gives delayed work after association time to run; the search screen finishes once it has
        // read the MAC.
        advance(5000);
        waitFor("the MAC read", search::isFinishing);
        adding.restart().resume();
        advance(10);
        Intent scan = shadowOf(add).getNextStartedActivity();
        assertEquals(BarcodeReaderActivity.class.getName(), scan.getComponent().getClassName());
        BarcodeReaderActivity reader = Robolectric.buildActivity(BarcodeReaderActivity.class, scan).setup().get();
        View scanner = reader.getWindow().getDecorView();
        find(scanner, EditText.class).setText("ZL1100A123");
        find(scanner, Button.class).performClick();
        // The reader's result is handed to the wizard by hand, since two activities built
        // separately with Robolectric do not pass results to each other.
        shadowOf(add).receiveResult(scan, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        advance(10);
        waitFor("the Zelio form", () -> add.findViewById(R.id.edtMacId) != null);
        assertEquals(inverter.getMacAddress(), ((EditText) add.findViewById(R.id.edtMacId)).getText().toString());
        assertEquals("32770", ((EditText) add.findViewById(R.id.edtDeviceId)).getText().toString());
        assertEquals("Zelio-i 1", ((EditText) add.findViewById(R.id.name_of_system)).getText().toString());
        assertTrue(((EditText) add.findViewById(R.id.edtUuId)).getText().length() > 0);
    }

    @Test
    public void showsTheInvertersLiveValues() {
        // Set before zelioDashboard so the first answers already carry these values.
        inverter.batteryCharge = 80;
        inverter.inputVoltage = 231.5;
        DashboardActivity a = zelioDashboard();
        advance(5000);
        // The product's stats keep the charge as a string, hence the comparison with "80".
        waitFor("the stats", () -> "80".equals(ProductManager.getInstance().getCurrentProduct().getStats().getBatteryChargePercentage()));
        Stats live = ProductManager.getInstance().getCurrentProduct().getStats();
        assertEquals("231.5", live.getInputVoltage());
        assertEquals("1", live.getMainsOkFlag());
        a.findViewById(R.id.bottom_nav_system_information).performClick();
        advance(2000);
        View root = a.getWindow().getDecorView();
        // Both the charging current and the charge percentage must be shown before the device-info
        // check.
        waitFor("the charging current", () -> shows(root, "15 A") && shows(root, "80%"));
        assertTrue(shows(root, a.getString(R.string.device_info)));
        inverter.mainsOn = false;
        // 2.1 s passes the screen's 2 s refresh, so the next read sees mains off and a load
        // current of "0 A".
        advance(2100);
        waitFor("mains off", () -> shows(root, a.getString(R.string.load_current)) && shows(root, "0 A"));
        a.findViewById(R.id.bottom_nav_dashboard).performClick(); // the screen's 2 s refresh ends with it
        // Runs any refresh already scheduled before the dashboard tab replaced the screen.
        advance(2100);
    }

    /** Taps a setting and lets the fragment read the inverter back. */
    private static void tap(View root, View control, String shown) {
        control.performClick();
        // Gives the fragment 2 s to send the setting and read the inverter back before polling for
        // the new label.
        advance(2000);
        waitFor(shown, () -> shows(root, shown));
    }

    @Test
    public void iControlChangesTheInvertersSettings() {
        DashboardActivity a = zelioDashboard();
        a.findViewById(R.id.bottom_nav_icontrol).performClick();
        advance(2000);
        View root = a.getWindow().getDecorView();
        // zelio_on appears once the iControl tab has read the inverter's state.
        waitFor("the read state", () -> shows(root, a.getString(R.string.zelio_on)));
        tap(root, root.findViewById(R.id.ll_switch), a.getString(R.string.zelio_off));
        tap(root, root.findViewById(R.id.ll_high_power), a.getString(R.string.high_power_on));
        tap(root, root.findViewById(R.id.ll_holiday_mode), a.getString(R.string.holiday_mode_on));
        // Each tap flipped one setting: the switch to off, high power on and holiday mode on.
        assertTrue(!inverter.switchedOn && inverter.highPowerMode && inverter.holidayMode);
        IndicatorSeekBar bar = root.findViewById(R.id.seek_bar_backup);
        // The listener's start and stop calls wrap setProgress as a user's drag would, rather than
        // a bare progress change.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(67f);
        drag.onStopTrackingTouch(bar);
        advance(2000);
        waitFor("the performance setting", () -> inverter.voltageReference == 2);
        // The test expects the settings copied to the product's iControl object on the backend,
        // checked here through the voltage reference.
        waitFor("the settings mirrored", () -> BACKEND.product(productId).getAsJsonObject("iControl").get("inverter_volt_reference").getAsInt() == 2);
        JsonObject saved = BACKEND.product(productId).getAsJsonObject("iControl");
        assertTrue(!saved.get("switch_status").getAsBoolean() && saved.get("holiday_mode").getAsBoolean() && saved.get("high_power_mode").getAsBoolean());
        // Reset is expected to bring the inverter's voltage reference back from 2 to 0.
        find(root, "Reset").performClick();
        advance(2000);
        waitFor("the reset", () -> inverter.voltageReference == 0);

        // With the adapter off, leaving and reopening the iControl tab builds it again under the
        // new state.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        a.findViewById(R.id.bottom_nav_dashboard).performClick();
        a.findViewById(R.id.bottom_nav_icontrol).performClick();
        advance(3000);
        a.findViewById(R.id.ll_switch).performClick();
        assertEquals(a.getString(R.string.bluetooth_alert), ShadowToast.getTextOfLatestToast());
        assertTrue(!inverter.switchedOn);
    }

    /** The battery health tab of the system information screen. */
    private static View batteryHealthTab(DashboardActivity a) {
        // The charging profile and the charge come in separate answers, so both are awaited before
        // the tab is opened.
        advance(5000);
        // the test's checks read the charge, which comes in a later answer than the details
        waitFor("the inverter's details and charge", () -> ProductManager.getInstance().getCurrentProduct().getChargingProfile() != null
                && ZelioBLEManager.getInstance().getStats().getBatteryChargePercentageValue() > 0);
        View root = a.getWindow().getDecorView();
        a.findViewById(R.id.bottom_nav_system_information).performClick();
        advance(100);
        // find(View, String) needs a clickable TextView with exactly this label, here the tab
        // labelled "Icontrol".
        find(root, "Icontrol").performClick();
        advance(100);
        return root;
    }

    @Test
    public void batteryHealthTestRunsUntilItsResult() {
        DashboardActivity a = zelioDashboard();
        View root = batteryHealthTab(a);
        // A full battery lets the test start; 10 s of looper time then passes before the
        // running-test label is polled for.
        find(root, "Begin test").performClick();
        advance(10000);
        waitFor("the running test", () -> shows(root, a.getString(R.string.test_going)));
        View batteryTab = find(root, "Icontrol");
        ((ViewGroup) batteryTab.getParent()).getChildAt(0).performClick();
        // Tapping the tab's first sibling while a test runs asks for confirmation; the negative
        // button leaves the test running.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.back_will_stop_battery_test), shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Up to 18 rounds of 3 s, 54 s of looper time, each followed by one idle pass from
        // waitFor, stopping early once the good-battery result shows.
        for (int i = 0; i < 18 && !shows(root, a.getString(R.string.battery_is_good)); i++) {
            advance(3000);
            waitFor("a reading", () -> true);
        }
        waitFor("the result", () -> shows(root, a.getString(R.string.battery_is_good)));
    }

    @Test
    public void batteryHealthTestNeedsAFullBattery() {
        // At 90 % the app refuses to start the test, showing the charge-to-100 toast and leaving
        // the manager's started flag false.
        inverter.batteryCharge = 90;
        DashboardActivity a = zelioDashboard();
        View root = batteryHealthTab(a);
        find(root, "Begin test").performClick();
        assertEquals(a.getString(R.string.charge_battery_to_100), ShadowToast.getTextOfLatestToast());
        assertTrue(!ZelioBLEManager.getInstance().isBatteryTestStarted());
    }

    @Test
    public void readsThePowerCutsOfTheLastDays() {
        // Two days carry cuts: index 0 with 90 minutes and index 2 with 30 minutes.
        inverter.powerCutCount[0] = 2;
        inverter.powerCutMinutes[0] = 90;
        inverter.powerCutCount[2] = 1;
        inverter.powerCutMinutes[2] = 30;
        DashboardActivity a = zelioDashboard();
        advance(5000);
        a.findViewById(R.id.bottom_nav_generation_trend).performClick();
        advance(5000);
        // At least 15 days have to be stored before the totals are checked.
        waitFor("the power cuts stored", () -> BACKEND.dayPowerCuts(productId).size() >= 15);
        java.util.Map<Long, Integer> days = BACKEND.dayPowerCuts(productId);
        assertTrue(days.containsValue(90) && days.containsValue(30));
        // 90 + 30 = 120, so the check passes only if every other stored day holds 0 minutes.
        assertEquals(120, days.values().stream().mapToInt(Integer::intValue).sum());
        System.out.println(texts(a.getWindow().getDecorView()));
    }

    @Test
    public void storesStatsWhileOfflineAndSendsThemWhenTheNetworkReturns() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored later; a null active network puts the app offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        zelioDashboard();
        advance(5000);
        OfflineStatsDao dao = BaseApplication.getInstance().getDatabase().offlineStatsDao();
        // The count runs on the app's disk executor and FutureTask.get blocks until it has run, so
        // the query stays off the main thread.
        java.util.concurrent.Callable<Integer> rows = () -> {
            java.util.concurrent.FutureTask<Integer> count = new java.util.concurrent.FutureTask<>(() -> dao.loadOfflineStats().size());
            BaseApplication.getInstance().getAppExecutors().diskIO().execute(count);
            return count.get();
        };
        // Exactly one stats row is expected while offline.
        waitFor("stats stored offline", () -> call(rows) == 1);
        shadowOf(cm).setActiveNetworkInfo(online);
        // Restoring the network info alone notifies nothing; the broadcast tells the app the
        // network is back.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("stats replayed", () -> call(rows) == 0);
        // The DataRepository log line confirms that the replayed stats were sent, not only removed
        // from the table.
        waitFor("the replayed stats sent", () -> ShadowLog.getLogsForTag("DataRepository").stream()
                .anyMatch(l -> l.msg.startsWith("STATS_SENT_TIMESTAMP")));
    }

    /**
     * Turns the checked exception into an unchecked one so the count can be used inside waitFor's
     * BooleanSupplier lambdas.
     */
    private static int call(java.util.concurrent.Callable<Integer> c) {
        try {
            return c.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void addsTheZelioBatteryAndRefusesAnIncompleteOne() {
        // Has to precede zelioDashboard so the product is created without a battery.
        battery = "";
        DashboardActivity dashboard = zelioDashboard();
        find(batteryHealthTab(dashboard), "Add battery").performClick();
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        AddZelioBatteryActivity a = Robolectric.buildActivity(AddZelioBatteryActivity.class, opened).setup().get();
        // Next with no type chosen is refused with the select-type toast.
        a.findViewById(R.id.btn_next).performClick();
        assertEquals(a.getString(R.string.select_the_battery_type), ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.ll_other_or_local).performClick();
        Spinner brand = a.findViewById(R.id.sp_battery_brand);
        brand.setSelection(4);
        advance(10);
        a.findViewById(R.id.btn_next).performClick();
        // With this brand the form demands a written name and stays open.
        assertEquals(a.getString(R.string.please_specify_battery), ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());
        ((EditText) a.findViewById(R.id.et_specify_battery)).setText("Sukam");
        ((Spinner) a.findViewById(R.id.sp_battey_capacity)).setSelection(2);
        a.findViewById(R.id.btn_next).performClick();
        // With the name and a capacity filled in, the activity finishes and stores the battery on
        // the manager's temporary device.
        assertTrue(a.isFinishing());
        ZelioData saved = ZelioBLEManager.getInstance().getTempDevice().getZelioData();
        assertEquals(a.getString(R.string.other_or_local), saved.getZelioBatteryType());
        assertEquals("Sukam", saved.getBatteryBrand());
        assertEquals("150Ah", saved.getBatteryCapacity());
    }

    @Test
    public void searchShowsNotFoundWhenNoInverterAdvertises() {
        // With nothing advertising, 50 s of looper time lets the search end with the not-found
        // toast and label.
        inverter.advertising = false;
        BluetoothSearchActivity search = Robolectric.buildActivity(BluetoothSearchActivity.class,
                BluetoothSearchActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        advance(50000);
        assertEquals(search.getString(R.string.no_zelio_device_found), ShadowToast.getTextOfLatestToast());
        View root = search.getWindow().getDecorView();
        assertTrue(shows(root, search.getString(R.string.no_device_found)));
        inverter.advertising = true;
        find(root, "Search again").performClick();
        advance(1000);
        waitFor("the inverter in the list", () -> root.findViewById(R.id.product_rv) != null
                && ((RecyclerView) root.findViewById(R.id.product_rv)).getChildCount() > 0);
        ((RecyclerView) root.findViewById(R.id.product_rv)).getChildAt(0).findViewById(R.id.button_connect).performClick();
        waitFor("Next enabled", () -> root.findViewById(R.id.btnNext).isEnabled());
        // The inverter stops advertising after being listed, so pressing Next leads to the
        // association timeout and it stays unassociated.
        inverter.advertising = false;
        root.findViewById(R.id.btnNext).performClick();
        advance(10000);
        waitFor("the timeout", () -> shows(root, search.getString(R.string.zelio_device_association_timeout)));
        assertTrue(!inverter.isAssociated());
    }

    /**
     * Depth-first search for a TextView whose text equals the label exactly and that has a click
     * listener; it returns null when none matches, so a changed label makes the caller's
     * performClick throw.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
