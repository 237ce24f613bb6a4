package com.mitalio.platform.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calterex.csrmesh2.ZelioInverter;
import com.google.gson.JsonObject;
import com.warkiz.widget.IndicatorSeekBar;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.zenlabex.luminous.AppTest;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.BluetoothSearchActivity;
import com.zenlabex.luminous.activity.DashboardActivity;

import androidx.navigation.Navigation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 15: the Zelio inverter over the Bluetooth mesh (the mesh stand-in plays the inverter). */
@RunWith(RobolectricTestRunner.class)
public class ZelioJobsTest extends AppTest {

    static {
        System.setProperty("robolectric.bindRealServices", "true");
    }

    private ZelioInverter inverter;
    private String user;
    private String productId;

    @Before
    public void radioOn() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        inverter = ZelioInverter.install("C4:7F:51:0A:12:9E");
        user = BACKEND.addUser("+91-9800000150", "secret1", "Meera Iyer", 1, null);
        AppPreferences.getInstance().setUserId(user);
        AppPreferences.getInstance().setAuthorizationToken(BACKEND.newSession(user));
        AppPreferences.getInstance().setUserType((byte) 1);
        AppPreferences.getInstance().setLogin(true);
    }

    /** A paired Zelio product as the current product on the dashboard, which shows its alerts view (that starts Bluetooth). */
    private DashboardActivity zelioDashboard() {
        productId = BACKEND.addProduct(user, "{\"name_of_system\":\"Home Zelio\",\"product_category\":\"ZELIO\",\"product_type\":\"4\","
                + "\"model\":\"1100\",\"charging_profile\":\"0\",\"battery\":{\"brand\":\"Exide\",\"type\":\"TUBULAR\",\"capacity\":{\"value\":\"150\",\"unit\":\"Ah\"}},"
                + "\"switchboard_id\":\"32770\",\"mac_id\":\"C4:7F:51:0A:12:9E\",\"address\":{\"city\":\"Pune\",\"lat\":18.5,\"lng\":73.8}}");
        inverter.associatedAs(32770);
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitFor("the product", () -> ProductManager.getInstance().getCurrentProduct() != null);
        Navigation.findNavController(a, R.id.nav_host_fragment).navigate(R.id.alertFragment);
        waitFor("the Bluetooth channel", () -> ZelioBLEManager.getInstance().isChannelReady());
        return a;
    }

    private static boolean shows(View root, String text) {
        return texts(root).contains(text);
    }

    @Test
    public void searchesAndPairsTheInverter() {
        BluetoothSearchActivity search = Robolectric.buildActivity(BluetoothSearchActivity.class,
                BluetoothSearchActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        View root = search.getWindow().getDecorView();
        waitFor("the inverter in the list", () -> root.findViewById(R.id.product_rv) != null
                && ((RecyclerView) root.findViewById(R.id.product_rv)).getChildCount() > 0);
        System.out.println(texts(root));
        ((RecyclerView) root.findViewById(R.id.product_rv)).getChildAt(0).findViewById(R.id.button_connect).performClick();
        waitFor("Next enabled", () -> root.findViewById(R.id.btnNext).isEnabled());
        root.findViewById(R.id.btnNext).performClick();
        waitFor("associated", () -> ((com.daimajia.numberprogressbar.NumberProgressBar) root.findViewById(R.id.number_progress_bar)).getProgress() == 100);
        advance(5000);
        waitFor("finished", search::isFinishing);
        System.out.println(ZelioBLEManager.getInstance().getTempDevice());
    }

    @Test
    public void showsTheInvertersLiveValues() {
        inverter.batteryCharge = 80;
        inverter.inputVoltage = 231.5;
        DashboardActivity a = zelioDashboard();
        advance(5000);
        waitFor("the stats", () -> "80".equals(ProductManager.getInstance().getCurrentProduct().getStats().getBatteryChargePercentage()));
        a.findViewById(R.id.bottom_nav_system_information).performClick();
        advance(100);
        System.out.println(texts(a.getWindow().getDecorView()));
    }

    /** Taps a setting and lets the fragment read the inverter back. */
    private static void tap(View root, View control, String shown) {
        control.performClick();
        advance(2000);
        waitFor(shown, () -> shows(root, shown));
    }

    @Test
    public void iControlChangesTheInvertersSettings() {
        DashboardActivity a = zelioDashboard();
        a.findViewById(R.id.bottom_nav_icontrol).performClick();
        advance(2000);
        View root = a.getWindow().getDecorView();
        waitFor("the read state", () -> shows(root, a.getString(R.string.zelio_on)));
        tap(root, root.findViewById(R.id.ll_switch), a.getString(R.string.zelio_off));
        tap(root, root.findViewById(R.id.ll_high_power), a.getString(R.string.high_power_on));
        tap(root, root.findViewById(R.id.ll_holiday_mode), a.getString(R.string.holiday_mode_on));
        assertTrue(!inverter.switchedOn && inverter.highPowerMode && inverter.holidayMode);
        IndicatorSeekBar bar = root.findViewById(R.id.seek_bar_backup);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(67f);
        drag.onStopTrackingTouch(bar);
        advance(2000);
        waitFor("the performance setting", () -> inverter.voltageReference == 2);
        JsonObject saved = BACKEND.product(productId).getAsJsonObject("iControl");
        waitFor("the settings mirrored", () -> BACKEND.product(productId).getAsJsonObject("iControl").get("inverter_volt_reference").getAsInt() == 2);
        saved = BACKEND.product(productId).getAsJsonObject("iControl");
        assertTrue(!saved.get("switch_status").getAsBoolean() && saved.get("holiday_mode").getAsBoolean() && saved.get("high_power_mode").getAsBoolean());
        find(root, "Reset").performClick();
        advance(2000);
        waitFor("the reset", () -> inverter.voltageReference == 0);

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
        advance(5000);
        waitFor("the inverter's details", () -> ProductManager.getInstance().getCurrentProduct().getChargingProfile() != null);
        View root = a.getWindow().getDecorView();
        a.findViewById(R.id.bottom_nav_system_information).performClick();
        advance(100);
        find(root, "Icontrol").performClick();
        advance(100);
        return root;
    }

    @Test
    public void batteryHealthTestRunsUntilItsResult() {
        DashboardActivity a = zelioDashboard();
        View root = batteryHealthTab(a);
        find(root, "Begin test").performClick();
        advance(10000);
        waitFor("the running test", () -> shows(root, a.getString(R.string.test_going)));
        View batteryTab = find(root, "Icontrol");
        ((ViewGroup) batteryTab.getParent()).getChildAt(0).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.back_will_stop_battery_test), shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        for (int i = 0; i < 18 && !shows(root, a.getString(R.string.battery_is_good)); i++) {
            advance(3000);
            waitFor("a reading", () -> true);
        }
        waitFor("the result", () -> shows(root, a.getString(R.string.battery_is_good)));
    }

    @Test
    public void batteryHealthTestNeedsAFullBattery() {
        inverter.batteryCharge = 90;
        DashboardActivity a = zelioDashboard();
        View root = batteryHealthTab(a);
        find(root, "Begin test").performClick();
        assertEquals(a.getString(R.string.charge_battery_to_100), ShadowToast.getTextOfLatestToast());
        assertTrue(!ZelioBLEManager.getInstance().isBatteryTestStarted());
    }

    @Test
    public void readsThePowerCutsOfTheLastDays() {
        inverter.powerCutCount[0] = 2;
        inverter.powerCutMinutes[0] = 90;
        inverter.powerCutCount[2] = 1;
        inverter.powerCutMinutes[2] = 30;
        DashboardActivity a = zelioDashboard();
        advance(5000);
        a.findViewById(R.id.bottom_nav_generation_trend).performClick();
        advance(5000);
        waitFor("the power cuts stored", () -> BACKEND.dayPowerCuts(productId).size() >= 15);
        java.util.Map<Long, Integer> days = BACKEND.dayPowerCuts(productId);
        assertTrue(days.containsValue(90) && days.containsValue(30));
        assertEquals(120, days.values().stream().mapToInt(Integer::intValue).sum());
        System.out.println(texts(a.getWindow().getDecorView()));
    }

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
