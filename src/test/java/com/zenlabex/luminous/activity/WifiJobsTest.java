/*
 * Robolectric tests drive the add-product wizard and the Wi-Fi connection screen against a
 * simulated RegaliaDevice and the shared test backend. setUp registers and logs in a user, starts
 * a device under a fresh serial, turns GPS on, sets a loopback DHCP gateway and records the key of
 * every broadcast event; tearDown closes the device. sendRouterConfig chains addRegalia, open and
 * tapRow to reach the router dialog and checks the config the device receives. The tests then
 * split into a faked Wi-Fi rejoin, an empty password, and a scan with no device access point.
 * backToAddProduct relies on the add and wifi fields that sendRouterConfig leaves set, so it can
 * only follow that call.
 */
package com.zenlabex.luminous.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.utils.Constants;
import com.notbytes.barcode_reader.BarcodeReaderActivity;
import com.zenlabex.backend.RegaliaDevice;
import com.zenlabex.luminous.AppTest;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.device.regalia.AddProductRegaliaFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Provisioning a Regalia device onto the home network over its own access point. */
@RunWith(RobolectricTestRunner.class)
public class WifiJobsTest extends AppTest {

    /**
     * Static, so it counts test instances across the whole run: the first instance gets serial
     * i7000110, the next i7000111, and so on.
     */
    private static int run;
    private final String serial = "i70001" + (10 + run++); // the replacement keeps earlier tests' devices
    private final Application app = RuntimeEnvironment.getApplication();
    private RegaliaDevice device;
    /**
     * Kept so backToAddProduct can restart the wizard that addRegalia left stopped.
     */
    private ActivityController<AddProductActivity> add;
    /**
     * The intent the wizard used to start the Wi-Fi screen; the screen's result must be delivered
     * against this same intent.
     */
    private Intent wifi;
    /**
     * Keys of every broadcast event since setUp, in arrival order; tests count one key with
     * Collections.frequency to tell how many timer polls have run.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        String id = BACKEND.addUser("+91-9800000170", "secret1", "Meera Iyer", 1, null);
        storeLogin(id, 1);
        device = new RegaliaDevice((int) Constants.TIME_DELAY_5000_MILLISEC, serial, BACKEND);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007F; // 127.0.0.1, low byte first as DHCP gives it
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        // observeForever needs no lifecycle owner, so events keep being recorded while the wizard
        // is stopped behind the Wi-Fi screen.
        DataRepository.getInstance().getBroadCastEvent().observeForever(e -> events.add(e.peekContent().getKey()));
    }

    @After
    public void tearDown() throws Exception {
        // The device is recreated for each test, so it is closed after each test.
        device.close();
    }

    /** Sets the scan the phone sees; the Wi-Fi screen then gets its panel answered and the scan comes in. */
    private WifiConnectActivity open(Intent intent, String... ssids) {
        // Builds one scan entry per SSID, all with the same signal, frequency and capabilities;
        // only the last BSSID digit changes, set from the index, so the third SSID gets
        // 00:11:22:33:44:52.
        ScanResult[] scan = new ScanResult[ssids.length];
        for (int i = 0; i < ssids.length; i++) {
            scan[i] = ShadowScanResult.newInstance(ssids[i], "00:11:22:33:44:5" + i, "[WPA2-PSK-CCMP][ESS]", -40, 2437);
        }
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(scan));
        WifiConnectActivity a = Robolectric.buildActivity(WifiConnectActivity.class, intent).setup().get();
        // On setup the screen starts an activity for a result; cancelling it lets the screen go on
        // to the scan.
        Intent panel = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(panel, Activity.RESULT_CANCELED, null);
        // Gives the screen time to take in the scan set above.
        advance(1000);
        return a;
    }

    /**
     * The add-product flow for a Regalia whose IoT serial the admin registry does not know yet: it
     * opens the Wi-Fi screen for a result, and is stopped behind it as on a device.
     */
    private Intent addRegalia() {
        // The barcode reader is built by hand from the intent the wizard started, and its result
        // is handed back as the system would.
        add = addProductWizard();
        AddProductActivity a = add.get();
        pickCategory(a, "REGALIA");
        Intent scan = shadowOf(a).getNextStartedActivity();
        Activity reader = Robolectric.buildActivity(BarcodeReaderActivity.class, scan).setup().get();
        // The reader's form is the first child of the content view: its first child is the serial
        // field and its second is the submit button.
        ViewGroup form = (ViewGroup) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(serial);
        form.getChildAt(1).performClick();
        shadowOf(a).receiveResult(scan, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        // Lets the wizard handle the scanned serial before the add button is pressed.
        advance(10);
        a.getViewDataBinding().addProductBtn.performClick();
        // One-element array so the lambda below can store the intent it finds.
        Intent[] opened = new Intent[1];
        waitFor("the Wi-Fi screen", () -> {
            // Each poll takes one started-for-result intent off the queue; any that do not target
            // WifiConnectActivity are dropped.
            ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent().getClassName().equals(WifiConnectActivity.class.getName())) {
                opened[0] = next.intent;
            }
            return opened[0] != null;
        });
        // Pausing and stopping mirrors the wizard being covered by the Wi-Fi screen;
        // backToAddProduct undoes this.
        add.pause().stop();
        return opened[0];
    }

    /** Taps the button of the list row named name. */
    private static void tapRow(Activity a, String name) {
        RecyclerView list = a.findViewById(R.id.product_rv);
        // Waits until the row exists, then clicks the connect button of every row with exactly
        // this name.
        waitFor("row " + name, () -> texts(list).contains(name));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.name)).getText().toString().equals(name)) {
                row.findViewById(R.id.button_connect).performClick();
            }
        }
        advance(10);
    }

    /** From the add-product flow: picks the device and the home network and types the password. */
    private WifiConnectActivity sendRouterConfig(String password) {
        wifi = addRegalia();
        WifiConnectActivity a = open(wifi, "LUMINOUS_IOT_7000123", "HomeNet", "Neighbour");
        // Of the three scanned networks, only one counts as a device access point, and the header
        // reports that count.
        assertTrue(texts(a.findViewById(R.id.zelio_search_host_fragment)).contains(
                a.getString(R.string.str_found) + " 1 " + a.getString(R.string.luminous_device_access_point)));
        tapRow(a, "LUMINOUS_IOT_7000123");
        // Once picked, the device's access point is no longer offered in the list.
        assertFalse(texts(a.findViewById(R.id.product_rv)).contains("LUMINOUS_IOT_7000123"));
        tapRow(a, "HomeNet");
        waitFor("router dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText ssid = dialog.findViewById(R.id.et_ssid);
        assertEquals("HomeNet", ssid.getText().toString());
        // The dialog carries the tapped network's SSID and does not let it be edited.
        assertFalse(ssid.isEnabled());
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.findViewById(R.id.button_connect).performClick();
        // Passes only after the simulated device has received the config; its ssid and passwd
        // fields must match what was entered.
        waitFor("device reads the config", () -> device.lastConfig() != null);
        assertEquals("HomeNet", device.lastConfig().get("ssid").getAsString());
        assertEquals(password, device.lastConfig().get("passwd").getAsString());
        advance(13000); // the socket checks, after which the device has left its access point
        return a;
    }

    /** The add-product flow gets the Wi-Fi screen's result back. */
    private void backToAddProduct(int result) {
        // The result arrives between start and resume, in the same order as when a covering
        // activity finishes.
        add.start();
        shadowOf(add.get()).receiveResult(wifi, result, null);
        add.resume();
    }

    @Test
    public void provisionsARegaliaOntoTheHomeNetwork() {
        WifiConnectActivity a = sendRouterConfig("home-pass-1");
        // A receiver for NETWORK_STATE_CHANGED_ACTION is registered only once the screen waits for
        // the phone to rejoin, so this wait marks that stage.
        waitFor("the phone rejoins the home network", () -> shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.intentFilter.hasAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)));
        waitFor("the timer's last poll", () -> Collections.frequency(events, 364) >= 2); // before the rejoin ends
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Fakes a connected Wi-Fi network before the broadcast, so the receiver finds a live
        // connection when it checks.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        advance(1000); // the receiver looks at the connection a second after the broadcast
        waitFor("the screen closes", a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(a.getString(R.string.successfully_configured_luminous_device), ShadowToast.getTextOfLatestToast());
        backToAddProduct(Activity.RESULT_OK);
        // The host's last child fragment shows which wizard step is open after the successful
        // result.
        Fragment host = add.get().getSupportFragmentManager().findFragmentById(R.id.add_product_host_fragment);
        List<Fragment> shown = host.getChildFragmentManager().getFragments();
        assertTrue(shown.get(shown.size() - 1) instanceof AddProductRegaliaFragment);
        // The stored device id is the serial scanned in addRegalia.
        assertEquals(serial, AppPreferences.getInstance().getDeviceId());
    }

    @Test
    public void anEmptyPasswordLeavesTheDeviceOfflineAndTheFlowUnsuccessful() {
        WifiConnectActivity a = sendRouterConfig("");
        // the first poll of the admin registry finds the device still unknown (the first 365 sent the user here)
        waitFor("the first poll", () -> Collections.frequency(events, 365) == 2);
        // The screen is still polling, so it has not finished yet.
        assertFalse(a.isFinishing());
        // when the polls run out the screen ends with code 0 (RESULT_CANCELED), which the flow reports
        backToAddProduct(Activity.RESULT_CANCELED);
        // The toast is checked with showedToast rather than the latest toast because other toasts
        // may have followed it.
        assertTrue(ShadowToast.showedToast(a.getString(R.string.wifi_device_provisioning_unsuccessful)));
        assertTrue(add.get().isFinishing());
        // the screen's poll timer would outlive the test: let its next run stop it
        a.setDeviceProvisionedValue(true);
        waitFor("the timer's last poll", () -> Collections.frequency(events, 365) == 3);
    }

    @Test
    public void showsTheEmptyViewWithoutADeviceAccessPoint() {
        // Opened straight from createIntent, outside the add-product flow, and the scan holds no
        // device access point.
        WifiConnectActivity a = open(WifiConnectActivity.createIntent(app), "HomeNet", "Neighbour");
        assertEquals(a.getString(R.string.error_no_regalia_device), ShadowToast.getTextOfLatestToast());
        assertEquals(a.getString(R.string.not_found), a.getViewDataBinding().toolbar.getTitle().toString());
        assertTrue(a.findViewById(R.id.txtHeyThanks).isShown());
    }
}
